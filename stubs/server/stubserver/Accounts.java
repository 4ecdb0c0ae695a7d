/*
 * Stand-in for the app's backend (which can't be had here): the account services of port 5666.
 *   90001 log in, 90002 SMS code (type 0 register, 1 reset), 90003 register, 90004 reset password,
 *   30719 about info, 30720 my profile, 30721 edit my profile.
 * Seed section "accounts": "about" (what 30719 answers besides result) and "users" (accounts that
 * exist before the app runs: phone, password and profile fields).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class Accounts {

    /** One user account with its profile (30720/30721). */
    public static class Account {
        public final String userGUID = Backend.newGuid();
        public String phone;
        public String password;
        public String uuid = "";
        public String recommend = "";
        public String nickName = "";
        public String iconUrl = "";
        public String sex = "";
        public String birth = "";
        public String location = "";
        public String message = "";
        public String operationRange = "";
    }

    private static final String REGISTER = "register";
    private static final String RESET = "reset";

    private final Backend mBackend;
    /** phone -> account. */
    private final Map<String, Account> mAccounts = new LinkedHashMap<>();
    private final JsonObject mAbout;

    public Accounts(Backend backend) {
        mBackend = backend;
        JsonObject seed = backend.seed("accounts");
        mAbout = seed.has("about") ? seed.getAsJsonObject("about") : new JsonObject();
        if (seed.has("users")) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                Account a = new Account();
                a.phone = string(u, "phone");
                a.password = string(u, "password");
                a.nickName = string(u, "nickName");
                a.iconUrl = string(u, "iconUrl");
                a.sex = string(u, "sex");
                a.birth = string(u, "birth");
                a.location = string(u, "location");
                a.message = string(u, "message");
                mAccounts.put(a.phone, a);
            }
        }
        backend.service("90001", this::login);
        backend.service("90002", this::smsCode);
        backend.service("90003", this::register);
        backend.service("90004", this::resetPassword);
        backend.service("30719", this::about);
        backend.service("30720", this::userInfo);
        backend.service("30721", this::editUserInfo);
    }

    private static String string(JsonObject obj, String key) {
        return obj.has(key) ? obj.get(key).getAsString() : "";
    }

    /** The account of the phone number, or null. */
    public Account account(String phone) {
        return phone == null ? null : mAccounts.get(phone);
    }

    /** The account of the user GUID, or null. */
    public Account accountByGuid(String userGUID) {
        for (Account a : mAccounts.values()) {
            if (a.userGUID.equals(userGUID)) {
                return a;
            }
        }
        return null;
    }

    /** The account of the form's session ("clientGUID" + "checkCode"), or null. */
    public Account sessionAccount(Map<String, String> form) {
        return accountByGuid(mBackend.sessionUser(form));
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 90001 {user, password, type}: a new session on each login. */
    private JsonObject login(Map<String, String> form) {
        Account a = account(form.get("user"));
        if (a == null) {
            return Backend.result("100100");
        }
        if (!a.password.equals(form.get("password"))) {
            return Backend.result("100101");
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("userGUID", a.userGUID);
        reply.addProperty("checkCode", mBackend.newSession(a.userGUID));
        reply.addProperty("imagePath", a.iconUrl);
        return reply;
    }

    /** 90002 {telephone, type}: type "0" a code to register, "1" a code to reset the password. */
    private JsonObject smsCode(Map<String, String> form) {
        String phone = form.get("telephone");
        if ("1".equals(form.get("type"))) {
            if (account(phone) == null) {
                return Backend.result("100401");
            }
            mBackend.sendSms(RESET, phone);
        } else {
            if (!isPhone(phone)) {
                return Backend.result("100300");
            }
            if (account(phone) != null) {
                return Backend.result("100301");
            }
            mBackend.sendSms(REGISTER, phone);
        }
        return Backend.ok();
    }

    /** 90003 {user, password, securityCode, recommend, type, uuid}. */
    private JsonObject register(Map<String, String> form) {
        String phone = form.get("user");
        String recommend = Backend.text(form.get("recommend"));
        String uuid = Backend.text(form.get("uuid"));
        if (!isPhone(phone)) {
            return Backend.result("100300");
        }
        if (account(phone) != null) {
            return Backend.result("100301");
        }
        String code = mBackend.smsCode(REGISTER, phone);
        if (code == null || !code.equals(form.get("securityCode"))) {
            return Backend.result("100201");
        }
        if (!recommend.isEmpty() && account(recommend) == null) {
            return Backend.result("100204");
        }
        if (!uuid.isEmpty()) {
            for (Account other : mAccounts.values()) {
                if (uuid.equals(other.uuid)) {
                    return Backend.result("100203");
                }
            }
        }
        Account a = new Account();
        a.phone = phone;
        a.password = Backend.text(form.get("password"));
        a.recommend = recommend;
        a.uuid = uuid;
        mAccounts.put(phone, a);
        mBackend.useSms(REGISTER, phone);
        return Backend.ok();
    }

    /** 90004 {telephone, securityCode, password}. */
    private JsonObject resetPassword(Map<String, String> form) {
        String phone = form.get("telephone");
        Account a = account(phone);
        if (a == null) {
            return Backend.result("100401");
        }
        String code = mBackend.smsCode(RESET, phone);
        if (code == null) {
            return Backend.result("100201");
        }
        if (!code.equals(form.get("securityCode"))) {
            return Backend.result("100500");
        }
        String password = Backend.text(form.get("password"));
        if (password.isEmpty()) {
            return Backend.result("100501");
        }
        a.password = password;
        mBackend.useSms(RESET, phone);
        return Backend.ok();
    }

    /** 30719 {userType}: the seed's about info (website, hotline). */
    private JsonObject about(Map<String, String> form) {
        JsonObject reply = Backend.ok();
        for (Entry<String, JsonElement> e : mAbout.entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    /** 30720 {checkCode, clientGUID, userType}: my profile. */
    private JsonObject userInfo(Map<String, String> form) {
        Account a = sessionAccount(form);
        if (a == null) {
            return Backend.notLoggedIn();
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("nickName", a.nickName);
        reply.addProperty("iconUrl", a.iconUrl);
        reply.addProperty("sex", a.sex);
        reply.addProperty("birth", a.birth);
        reply.addProperty("location", a.location);
        reply.addProperty("message", a.message);
        return reply;
    }

    /** 30721 {checkCode, clientGUID, birth, iconUrl, location, message, nickName, operationRange, sex}. */
    private JsonObject editUserInfo(Map<String, String> form) {
        Account a = sessionAccount(form);
        if (a == null) {
            return Backend.notLoggedIn();
        }
        a.birth = form.getOrDefault("birth", a.birth);
        a.iconUrl = form.getOrDefault("iconUrl", a.iconUrl);
        a.location = form.getOrDefault("location", a.location);
        a.message = form.getOrDefault("message", a.message);
        a.nickName = form.getOrDefault("nickName", a.nickName);
        a.operationRange = form.getOrDefault("operationRange", a.operationRange);
        a.sex = form.getOrDefault("sex", a.sex);
        return Backend.ok();
    }
}
