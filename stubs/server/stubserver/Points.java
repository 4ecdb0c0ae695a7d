/*
 * Stand-in for the app's backend (which can't be had here): points, promo codes and coupons on
 * port 5666.
 *   30701 redeem a promo code into a coupon, 30702 create a promo code, 30704 current and total
 *   points, 30705 points history, 30707 my coupons (couponType 0 valid, 1 expired).
 * The current points are the sum of the user's points history, the total the sum of what was gained.
 * Seed section "points": "promoCodes" (made by dealers before the app runs; "daysAgo" is how long
 * before the stand-in's start each was made) and "users" by phone: the points "history" (newest
 * first) and the "coupons" (with "days" left from the stand-in's start, negative when expired).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Points {

    /** One user's points and coupons. */
    private static class Holder {
        /** score (signed), remark, time; newest first. */
        final List<JsonObject> history = new ArrayList<>();
        /** couponTitle, price, limPrice, limPay, limPlatform, and deadline (yyyy-MM-dd). */
        final List<JsonObject> coupons = new ArrayList<>();
        /** The promo codes this user has redeemed. */
        final Set<String> redeemed = new HashSet<>();
    }

    private static final String[] COUPON_KEYS = {"couponTitle", "price", "limPrice", "limPay", "limPlatform"};
    private static final String[] PROMO_KEYS = {"couponTitle", "couponValidity", "forWhom", "limPay",
            "limPlatform", "limPrice", "price", "whoAdded", "promoCode", "promoValidity"};

    private final Backend mBackend;
    private final Map<String, JsonObject> mSeed = new HashMap<>();
    /** promoCode -> the code's fields and "created" (yyyy-MM-dd). */
    private final Map<String, JsonObject> mPromoCodes = new LinkedHashMap<>();
    /** phone -> points and coupons. */
    private final Map<String, Holder> mHolders = new HashMap<>();

    public Points(Backend backend) {
        mBackend = backend;
        JsonObject seed = backend.seed("points");
        if (seed.has("promoCodes")) {
            for (JsonElement e : seed.getAsJsonArray("promoCodes")) {
                JsonObject code = e.getAsJsonObject().deepCopy();
                code.addProperty("created", LocalDate.now().minusDays(code.remove("daysAgo").getAsInt()).toString());
                mPromoCodes.put(code.get("promoCode").getAsString(), code);
            }
        }
        if (seed.has("users")) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                mSeed.put(e.getAsJsonObject().get("phone").getAsString(), e.getAsJsonObject());
            }
        }
        backend.service("30701", this::redeem);
        backend.service("30702", this::createPromoCode);
        backend.service("30704", this::score);
        backend.service("30705", this::history);
        backend.service("30707", this::couponList);
    }

    /** The points and coupons of the phone's user, made from the seed on first use. */
    private Holder holder(String phone) {
        Holder h = mHolders.get(phone);
        if (h == null) {
            h = new Holder();
            JsonObject s = mSeed.get(phone);
            if (s != null) {
                for (JsonElement e : s.getAsJsonArray("history")) {
                    h.history.add(e.getAsJsonObject().deepCopy());
                }
                for (JsonElement e : s.getAsJsonArray("coupons")) {
                    JsonObject coupon = e.getAsJsonObject().deepCopy();
                    coupon.addProperty("deadline", LocalDate.now().plusDays(coupon.remove("days").getAsInt()).toString());
                    h.coupons.add(coupon);
                }
            }
            mHolders.put(phone, h);
        }
        return h;
    }

    /** The phone of the form's session, or null. */
    private String phone(Map<String, String> form) {
        Accounts.Account a = mBackend.group(Accounts.class).sessionAccount(form);
        return a == null ? null : a.phone;
    }

    /** The stored fields of a promo code (30702 or the seed), or null. */
    public JsonObject promoCode(String code) {
        return mPromoCodes.get(code);
    }

    /** The user's current points. */
    public int currentScore(String phone) {
        int sum = 0;
        for (JsonObject row : holder(phone).history) {
            sum += row.get("score").getAsInt();
        }
        return sum;
    }

    /** The user's coupons as 30707 gives them: the expired ones, or the valid ones with days left. */
    public List<JsonObject> coupons(String phone, boolean expired) {
        List<JsonObject> rows = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonObject coupon : holder(phone).coupons) {
            long left = ChronoUnit.DAYS.between(today, LocalDate.parse(coupon.get("deadline").getAsString()));
            if ((left < 0) == expired) {
                JsonObject row = coupon.deepCopy();
                row.addProperty("effectiveTime", expired ? "" : String.valueOf(left));
                rows.add(row);
            }
        }
        return rows;
    }

    /** 30701 {promoCode, checkCode, clientGUID}: the code's coupon, valid couponValidity days. */
    private JsonObject redeem(Map<String, String> form) {
        String phone = phone(form);
        if (phone == null) {
            return Backend.notLoggedIn();
        }
        JsonObject code = mPromoCodes.get(Backend.text(form.get("promoCode")).trim());
        if (code == null) {
            return Backend.result("100700");
        }
        LocalDate end = LocalDate.parse(code.get("created").getAsString())
                .plusDays(Backend.number(code.get("promoValidity").getAsString(), 0));
        if (end.isBefore(LocalDate.now())) {
            return Backend.result("100701");
        }
        Holder h = holder(phone);
        if (!h.redeemed.add(code.get("promoCode").getAsString())) {
            return Backend.result("100702");
        }
        JsonObject coupon = new JsonObject();
        for (String key : COUPON_KEYS) {
            coupon.add(key, code.get(key));
        }
        coupon.addProperty("deadline", LocalDate.now()
                .plusDays(Backend.number(code.get("couponValidity").getAsString(), 0)).toString());
        h.coupons.add(0, coupon);
        return Backend.ok();
    }

    /** 30702 {couponTitle, couponValidity, forWhom, limPay, limPlatform, limPrice, price, whoAdded,
     *  promoCode, promoValidity, checkCode, clientGUID}: a new promo code, "100704" when it exists. */
    private JsonObject createPromoCode(Map<String, String> form) {
        if (phone(form) == null) {
            return Backend.notLoggedIn();
        }
        String promoCode = Backend.text(form.get("promoCode")).trim();
        if (mPromoCodes.containsKey(promoCode)) {
            return Backend.result("100704");
        }
        JsonObject code = new JsonObject();
        for (String key : PROMO_KEYS) {
            code.addProperty(key, Backend.text(form.get(key)).trim());
        }
        code.addProperty("created", LocalDate.now().toString());
        mPromoCodes.put(promoCode, code);
        return Backend.ok();
    }

    /** 30704 {checkCode, clientGUID}: currentScore and totalScore (all points gained). */
    private JsonObject score(Map<String, String> form) {
        String phone = phone(form);
        if (phone == null) {
            return Backend.notLoggedIn();
        }
        int total = 0;
        for (JsonObject row : holder(phone).history) {
            total += Math.max(0, row.get("score").getAsInt());
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("currentScore", String.valueOf(currentScore(phone)));
        reply.addProperty("totalScore", String.valueOf(total));
        return reply;
    }

    /** 30705 {count, id, type, checkCode, clientGUID}: a page of the history, under "cardList". */
    private JsonObject history(Map<String, String> form) {
        String phone = phone(form);
        if (phone == null) {
            return Backend.notLoggedIn();
        }
        JsonObject reply = Backend.ok();
        reply.add("cardList", array(Backend.page(holder(phone).history, form)));
        return reply;
    }

    /** 30707 {couponType, count, id, type, checkCode, clientGUID}: count and a page of couponsList. */
    private JsonObject couponList(Map<String, String> form) {
        String phone = phone(form);
        if (phone == null) {
            return Backend.notLoggedIn();
        }
        List<JsonObject> rows = Backend.page(coupons(phone, "1".equals(form.get("couponType"))), form);
        JsonObject reply = Backend.ok();
        reply.addProperty("count", rows.size());
        reply.add("couponsList", array(rows));
        return reply;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
