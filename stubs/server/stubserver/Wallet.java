/*
 * Stand-in for the app's backend (which can't be had here): the wallet services of port 5666.
 *   30709 cash balance, 30710 cash records, 30711 add a bank card, 30712 my bank cards,
 *   30713 withdraw to a card, 30715 wallet summary, 30716 change the pay password,
 *   30717 SMS code for resetting it, 30718 reset it, 30727 set the first one, 30728 whether one is set.
 * The cash balance is the sum of the user's cash records; a withdrawal adds a negative record.
 * Seed section "wallet": "users", the wallets that exist before the app runs, by phone: the pay
 * password, the bank cards and the cash records (newest first).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wallet {

    /** One user's wallet. */
    public static class Purse {
        /** null until the user sets one. */
        public String payPassword;
        /** Cash records, newest first: cash (signed amount), remark, time. */
        public final List<JsonObject> records = new ArrayList<>();
        /** Bank cards: cardGUID, bankName, cardHolder, cardIssuingBank, cardNum, cardType. */
        public final List<JsonObject> cards = new ArrayList<>();

        public BigDecimal cash() {
            BigDecimal sum = new BigDecimal("0.00");
            for (JsonObject r : records) {
                sum = sum.add(new BigDecimal(r.get("cash").getAsString()));
            }
            return sum;
        }
    }

    private static final String PAY_PWD = "paypwd";
    /** The pay password is wrong or not set. */
    private static final String WRONG_PAY_PWD = "100706";
    /** The amount is not a positive number within the balance. */
    private static final String BAD_AMOUNT = "100707";
    /** No such card of the user. */
    private static final String NO_CARD = "100708";
    /** A new pay password that is not 6 digits. */
    private static final String BAD_PAY_PWD = "100709";
    /** A first pay password when one is set already. */
    private static final String PAY_PWD_SET = "100710";

    private final Backend mBackend;
    private final Map<String, JsonObject> mSeed = new HashMap<>();
    /** phone -> wallet. */
    private final Map<String, Purse> mPurses = new HashMap<>();

    public Wallet(Backend backend) {
        mBackend = backend;
        JsonObject seed = backend.seed("wallet");
        if (seed.has("users")) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                mSeed.put(e.getAsJsonObject().get("phone").getAsString(), e.getAsJsonObject());
            }
        }
        backend.service("30709", this::balance);
        backend.service("30710", this::records);
        backend.service("30711", this::addCard);
        backend.service("30712", this::cards);
        backend.service("30713", this::withdraw);
        backend.service("30715", this::summary);
        backend.service("30716", this::changePayPwd);
        backend.service("30717", this::payPwdSms);
        backend.service("30718", this::resetPayPwd);
        backend.service("30727", this::setPayPwd);
        backend.service("30728", this::payPwdState);
    }

    /** The wallet of the phone's user, made from the seed on first use. */
    public Purse purse(String phone) {
        Purse p = mPurses.get(phone);
        if (p == null) {
            p = new Purse();
            JsonObject s = mSeed.get(phone);
            if (s != null) {
                p.payPassword = s.has("payPassword") ? s.get("payPassword").getAsString() : null;
                for (JsonElement e : s.getAsJsonArray("records")) {
                    p.records.add(e.getAsJsonObject().deepCopy());
                }
                for (JsonElement e : s.getAsJsonArray("cards")) {
                    JsonObject card = e.getAsJsonObject().deepCopy();
                    card.addProperty("cardGUID", Backend.newGuid());
                    p.cards.add(card);
                }
            }
            mPurses.put(phone, p);
        }
        return p;
    }

    /** The wallet of the form's session, or null. */
    private Purse purse(Map<String, String> form) {
        Accounts.Account a = mBackend.group(Accounts.class).sessionAccount(form);
        return a == null ? null : purse(a.phone);
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static boolean isPayPwd(String pwd) {
        return pwd != null && pwd.matches("\\d{6}");
    }

    /** 30709 {checkCode, clientGUID}: currentCash. */
    private JsonObject balance(Map<String, String> form) {
        Purse p = purse(form);
        if (p == null) {
            return Backend.notLoggedIn();
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("currentCash", p.cash().toPlainString());
        return reply;
    }

    /** 30710 {cashType, count, id, checkCode, clientGUID}: a page of cashRecord. */
    private JsonObject records(Map<String, String> form) {
        Purse p = purse(form);
        if (p == null) {
            return Backend.notLoggedIn();
        }
        JsonObject reply = Backend.ok();
        reply.add("cashRecord", array(Backend.page(p.records, form)));
        return reply;
    }

    /** 30711 {bankName, cardHolder, cardIssuingBank, cardNum, cardType, checkCode, clientGUID}. */
    private JsonObject addCard(Map<String, String> form) {
        Purse p = purse(form);
        if (p == null) {
            return Backend.notLoggedIn();
        }
        String num = Backend.text(form.get("cardNum"));
        for (JsonObject card : p.cards) {
            if (card.get("cardNum").getAsString().equals(num)) {
                return Backend.result("100705");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("cardGUID", Backend.newGuid());
        for (String key : new String[]{"bankName", "cardHolder", "cardIssuingBank", "cardNum", "cardType"}) {
            card.addProperty(key, Backend.text(form.get(key)));
        }
        p.cards.add(card);
        return Backend.ok();
    }

    /** 30712 {count, id, checkCode, clientGUID}: a page of cardList. */
    private JsonObject cards(Map<String, String> form) {
        Purse p = purse(form);
        if (p == null) {
            return Backend.notLoggedIn();
        }
        JsonObject reply = Backend.ok();
        reply.add("cardList", array(Backend.page(p.cards, form)));
        return reply;
    }

    /** 30713 {cardGUID, cashPassword, cash, checkCode, clientGUID}: takes the cash to the card. */
    private JsonObject withdraw(Map<String, String> form) {
        Purse p = purse(form);
        if (p == null) {
            return Backend.notLoggedIn();
        }
        JsonObject card = null;
        for (JsonObject c : p.cards) {
            if (c.get("cardGUID").getAsString().equals(form.get("cardGUID"))) {
                card = c;
            }
        }
        if (card == null) {
            return Backend.result(NO_CARD);
        }
        if (p.payPassword == null || !p.payPassword.equals(form.get("cashPassword"))) {
            return Backend.result(WRONG_PAY_PWD);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(Backend.text(form.get("cash")).trim()).setScale(2);
        } catch (ArithmeticException | NumberFormatException e) {
            return Backend.result(BAD_AMOUNT);
        }
        if (amount.signum() <= 0 || amount.compareTo(p.cash()) > 0) {
            return Backend.result(BAD_AMOUNT);
        }
        String num = card.get("cardNum").getAsString();
        JsonObject record = new JsonObject();
        record.addProperty("cash", amount.negate().toPlainString());
        record.addProperty("remark", "提现到" + card.get("bankName").getAsString() + "尾号"
                + num.substring(Math.max(0, num.length() - 4)));
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        p.records.add(0, record);
        return Backend.ok();
    }

    /** 30715 {checkCode, clientGUID}: points, cash, card count and valid coupon count. */
    private JsonObject summary(Map<String, String> form) {
        Accounts.Account a = mBackend.group(Accounts.class).sessionAccount(form);
        if (a == null) {
            return Backend.notLoggedIn();
        }
        Purse p = purse(a.phone);
        Points points = mBackend.group(Points.class);
        JsonObject reply = Backend.ok();
        reply.addProperty("currentScore", String.valueOf(points.currentScore(a.phone)));
        reply.addProperty("cash", p.cash().toPlainString());
        reply.addProperty("bankCard", String.valueOf(p.cards.size()));
        reply.addProperty("coupon", String.valueOf(points.coupons(a.phone, false).size()));
        return reply;
    }

    /** 30716 {oldPassword, newPassword, checkCode, clientGUID}. */
    private JsonObject changePayPwd(Map<String, String> form) {
        Purse p = purse(form);
        if (p == null) {
            return Backend.notLoggedIn();
        }
        if (p.payPassword == null || !p.payPassword.equals(form.get("oldPassword"))) {
            return Backend.result(WRONG_PAY_PWD);
        }
        if (!isPayPwd(form.get("newPassword"))) {
            return Backend.result(BAD_PAY_PWD);
        }
        p.payPassword = form.get("newPassword");
        return Backend.ok();
    }

    /**
     * The result code that stops a reset of the session user's pay password through the phone:
     * "100401" an unknown phone, "100712" another user's phone; null when the phone is the user's.
     */
    private String checkPhone(Map<String, String> form, Accounts.Account a) {
        Accounts.Account owner = mBackend.group(Accounts.class).account(form.get("phoneNum"));
        if (owner == null) {
            return "100401";
        }
        return owner == a ? null : "100712";
    }

    /** 30717 {phoneNum, checkCode, clientGUID}: an SMS code to the user's phone. */
    private JsonObject payPwdSms(Map<String, String> form) {
        Accounts.Account a = mBackend.group(Accounts.class).sessionAccount(form);
        if (a == null) {
            return Backend.notLoggedIn();
        }
        String refused = checkPhone(form, a);
        if (refused != null) {
            return Backend.result(refused);
        }
        mBackend.sendSms(PAY_PWD, a.phone);
        return Backend.ok();
    }

    /** 30718 {securityCode, newPassword, phoneNum, checkCode, clientGUID}. */
    private JsonObject resetPayPwd(Map<String, String> form) {
        Accounts.Account a = mBackend.group(Accounts.class).sessionAccount(form);
        if (a == null) {
            return Backend.notLoggedIn();
        }
        String refused = checkPhone(form, a);
        if (refused != null) {
            return Backend.result(refused);
        }
        String code = mBackend.smsCode(PAY_PWD, a.phone);
        if (code == null || !code.equals(form.get("securityCode"))) {
            return Backend.result("100201");
        }
        if (!isPayPwd(form.get("newPassword"))) {
            return Backend.result(BAD_PAY_PWD);
        }
        purse(a.phone).payPassword = form.get("newPassword");
        mBackend.useSms(PAY_PWD, a.phone);
        return Backend.ok();
    }

    /** 30727 {password, checkCode, clientGUID}: the first pay password. */
    private JsonObject setPayPwd(Map<String, String> form) {
        Purse p = purse(form);
        if (p == null) {
            return Backend.notLoggedIn();
        }
        if (p.payPassword != null) {
            return Backend.result(PAY_PWD_SET);
        }
        if (!isPayPwd(form.get("password"))) {
            return Backend.result(BAD_PAY_PWD);
        }
        p.payPassword = form.get("password");
        return Backend.ok();
    }

    /** 30728 {checkCode, clientGUID}: state 1 when a pay password is set, else 0. */
    private JsonObject payPwdState(Map<String, String> form) {
        Purse p = purse(form);
        if (p == null) {
            return Backend.notLoggedIn();
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("state", p.payPassword == null ? 0 : 1);
        return reply;
    }
}
