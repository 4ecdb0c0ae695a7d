/*
 * Stand-in for the app's backend (which can't be had here): selling my car to dealers, and my car.
 *   30101 my unfinished sale, 30103 sale details, 30104 attach its photos, 30105 my sale orders,
 *   30112 cancel (state 8) or delete (state 9) an order, 30107 the quotes on an order, 30108 one quote,
 *   30116 rate its dealer, 30119 accept a quote, 30117 figures for a one-off price (type 1) or a
 *   counter-offer (type 0), 30111 offer at a one-off price, 30118 counter a quote,
 *   30722 my car, 30725 save my car.
 * Order states as the app shows them: 0 bidding (24 h from addTime), 1 expired without quotes,
 * 2 waiting for me to accept (7 days from addTime), 3 countered (24 h from bargainingTime),
 * 4 not accepted in time, 5 accepted (inspection and hand-over codes), 6 inspected, 7 sold,
 * 8 cancelled, 10 one-off price (24 h from aPriceTime), 11 one-off price expired, 12 counter expired;
 * deleted orders (9) and orders still without photos are not listed.
 * Dealers act in the real system, not in the app: seed section "selling" lists the dealers
 * ("dealers": businessName, businessAddress, businessGPS "lng,lat", businessTel, imagePath), and a run
 * acts for them, the inspector and time with the admin calls quote, inspect, complete and age.
 * My car's model name comes from the catalogue of the seed section "carMarket".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Selling {

    /** A dealer who quotes on sale orders (seed). */
    public static class Dealer {
        public String businessName = "";
        public String businessAddress = "";
        public String businessGPS = "";
        public String businessTel = "";
        public String imagePath = "";
    }

    /** A dealer's quote on an order. */
    public static class Quote {
        public final String priceGUID = Backend.newGuid();
        public Dealer dealer;
        public String price;
        public long priceTime;
        public boolean read;
        /** My rating of the dealer for this quote, "1".."5", or "". */
        public String grade = "";
        /** My counter-offer on this quote (万), or "". */
        public String counterPrice = "";
    }

    /** One sale order of a user. */
    public static class Order {
        public final String saleGUID = Backend.newGuid();
        public String userGUID;
        public String vehicle, vehicleGUID, city, licenseTime, kilometer, transfer, effluent, color;
        public String forceInsurance, insurance, check, message;
        /** Photo slot (left45, center, right45, top, driverLic, lic1..lic3) -> stored image name. */
        public final Map<String, String> photos = new HashMap<>();
        /** PENDING until the photos are attached. */
        public String state = PENDING;
        public long addTime, bargainingTime, aPriceTime, acceptTime;
        public String price = "";
        public String validateCode = "", completeCode = "";
        public boolean onePriceUsed, counterUsed;
        public final List<Quote> quotes = new ArrayList<>();
    }

    /** A user's car (30722/30725). */
    private static class Car {
        String carModule = "", buyTime = "", engCode = "", licensePlate = "", vehicleGUID = "", vin = "";
    }

    static final String PENDING = "pending";
    /** The app shows a failure for any code but 100000; this one says the order or quote doesn't allow it. */
    static final String REFUSED = "100800";
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;
    private static final String[] PHOTO_SLOTS = {"left45", "center", "right45", "top", "driverLic", "lic1", "lic2", "lic3"};

    private final Backend mBackend;
    private final List<Dealer> mDealers = new ArrayList<>();
    /** Every order, oldest first. */
    private final List<Order> mOrders = new ArrayList<>();
    private final Map<String, Car> mCars = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();

    public Selling(Backend backend) {
        mBackend = backend;
        JsonObject seed = backend.seed("selling");
        if (seed.has("dealers")) {
            for (JsonElement e : seed.getAsJsonArray("dealers")) {
                JsonObject o = e.getAsJsonObject();
                Dealer d = new Dealer();
                d.businessName = string(o, "businessName");
                d.businessAddress = string(o, "businessAddress");
                d.businessGPS = string(o, "businessGPS");
                d.businessTel = string(o, "businessTel");
                d.imagePath = string(o, "imagePath");
                mDealers.add(d);
            }
        }
        backend.service("30101", this::progress);
        backend.service("30103", this::submitInfo);
        backend.service("30104", this::submitPhotos);
        backend.service("30105", this::orders);
        backend.service("30112", this::cancelOrDelete);
        backend.service("30107", this::quotes);
        backend.service("30108", this::quoteDetail);
        backend.service("30116", this::rate);
        backend.service("30119", this::accept);
        backend.service("30117", this::priceFigures);
        backend.service("30111", this::onePrice);
        backend.service("30118", this::counter);
        backend.service("30722", this::myCar);
        backend.service("30725", this::saveMyCar);
    }

    private static String string(JsonObject obj, String key) {
        return obj.has(key) ? obj.get(key).getAsString() : "";
    }

    private static String time(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static boolean isPrice(String price) {
        try {
            return new BigDecimal(price.trim()).signum() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- admin calls (other parties)

    /** The next seeded dealer not yet quoting on the order quotes the price (万); its priceGUID, or null. */
    public synchronized String quote(String saleGUID, String price) {
        Order o = order(saleGUID);
        if (o == null || !"0".equals(o.state)) {
            return null;
        }
        for (Dealer d : mDealers) {
            boolean quoted = false;
            for (Quote q : o.quotes) {
                quoted |= q.dealer == d;
            }
            if (!quoted) {
                Quote q = new Quote();
                q.dealer = d;
                q.price = price;
                q.priceTime = System.currentTimeMillis();
                o.quotes.add(q);
                return q.priceGUID;
            }
        }
        return null;
    }

    /** The inspector has checked the car of an accepted order (5 -> 6). */
    public synchronized boolean inspect(String saleGUID) {
        return move(saleGUID, "5", "6");
    }

    /** The dealer has bought the inspected car (6 -> 7). */
    public synchronized boolean complete(String saleGUID) {
        return move(saleGUID, "6", "7");
    }

    /** Lets the given hours pass for the order: its times move back. */
    public synchronized void age(String saleGUID, long hours) {
        Order o = order(saleGUID);
        long by = hours * HOUR;
        o.addTime -= by;
        o.bargainingTime -= o.bargainingTime == 0 ? 0 : by;
        o.aPriceTime -= o.aPriceTime == 0 ? 0 : by;
        for (Quote q : o.quotes) {
            q.priceTime -= by;
        }
    }

    /** The order, its state brought up to date, or null. */
    public synchronized Order order(String saleGUID) {
        for (Order o : mOrders) {
            if (o.saleGUID.equals(saleGUID)) {
                return expire(o);
            }
        }
        return null;
    }

    /** The user's orders, newest first. */
    public synchronized List<Order> ordersOf(String userGUID) {
        List<Order> list = new ArrayList<>();
        for (Order o : mOrders) {
            if (o.userGUID.equals(userGUID)) {
                list.add(0, expire(o));
            }
        }
        return list;
    }

    private boolean move(String saleGUID, String from, String to) {
        Order o = order(saleGUID);
        if (o == null || !from.equals(o.state)) {
            return false;
        }
        o.state = to;
        return true;
    }

    /** Applies the periods that have run out. */
    private static Order expire(Order o) {
        long now = System.currentTimeMillis();
        if ("0".equals(o.state) && now - o.addTime >= DAY) {
            o.state = o.quotes.isEmpty() ? "1" : "2";
        }
        if ("2".equals(o.state) && now - o.addTime >= 7 * DAY) {
            o.state = "4";
        }
        if ("3".equals(o.state) && now - o.bargainingTime >= DAY) {
            o.state = "12";
        }
        if ("10".equals(o.state) && now - o.aPriceTime >= DAY) {
            o.state = "11";
        }
        return o;
    }

    // ---------------------------------------------------------------- services

    /** The user's order of the form's saleGUID, or null. */
    private Order ownOrder(String user, Map<String, String> form) {
        Order o = order(form.get("saleGUID"));
        return o != null && o.userGUID.equals(user) ? o : null;
    }

    /** The user's quote of the form's priceGUID with its order, or null. */
    private Object[] ownQuote(String user, Map<String, String> form) {
        for (Order o : ordersOf(user)) {
            for (Quote q : o.quotes) {
                if (q.priceGUID.equals(form.get("priceGUID"))) {
                    return new Object[]{o, q};
                }
            }
        }
        return null;
    }

    /** 30101 {checkCode, clientGUID}: process "1" with the guid of my latest order still without photos. */
    private JsonObject progress(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        JsonObject reply = Backend.ok();
        for (Order o : ordersOf(user)) {
            if (PENDING.equals(o.state)) {
                reply.addProperty("process", "1");
                reply.addProperty("guid", o.saleGUID);
                return reply;
            }
        }
        reply.addProperty("process", "0");
        return reply;
    }

    /** 30103 {check, city, color, effluent, forceInsurance, insurance, licenseTime, message, mileage, transfer, vehicle, vehicleGUID}. */
    private JsonObject submitInfo(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        if (Backend.text(form.get("vehicleGUID")).isEmpty()) {
            return Backend.result(REFUSED);
        }
        Order o = new Order();
        o.userGUID = user;
        o.vehicle = Backend.text(form.get("vehicle"));
        o.vehicleGUID = form.get("vehicleGUID");
        o.city = Backend.text(form.get("city"));
        o.licenseTime = Backend.text(form.get("licenseTime"));
        o.kilometer = Backend.text(form.get("mileage"));
        o.transfer = Backend.text(form.get("transfer"));
        o.effluent = Backend.text(form.get("effluent"));
        o.color = Backend.text(form.get("color"));
        o.forceInsurance = Backend.text(form.get("forceInsurance"));
        o.insurance = Backend.text(form.get("insurance"));
        o.check = Backend.text(form.get("check"));
        o.message = Backend.text(form.get("message"));
        mOrders.add(o);
        JsonObject reply = Backend.ok();
        reply.addProperty("guid", o.saleGUID);
        return reply;
    }

    /** 30104 {saleGUID, left45, center, right45, top, driverLic, lic1, lic2, lic3}: the order goes out to the dealers. */
    private JsonObject submitPhotos(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Order o = ownOrder(user, form);
        if (o == null || !PENDING.equals(o.state)) {
            return Backend.result(REFUSED);
        }
        for (String slot : PHOTO_SLOTS) {
            String name = Backend.text(form.get(slot));
            if (!name.isEmpty() && mBackend.storedImage(name) == null) {
                return Backend.result(REFUSED);
            }
            o.photos.put(slot, name);
        }
        o.state = "0";
        o.addTime = System.currentTimeMillis();
        return Backend.ok();
    }

    /** 30105 {count, id}: my orders, newest first. */
    private JsonObject orders(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        List<Order> listed = new ArrayList<>();
        for (Order o : ordersOf(user)) {
            if (!PENDING.equals(o.state) && !"9".equals(o.state)) {
                listed.add(o);
            }
        }
        JsonArray datas = new JsonArray();
        for (Order o : Backend.page(listed, form)) {
            JsonObject r = new JsonObject();
            r.addProperty("saleGUID", o.saleGUID);
            r.addProperty("state", o.state);
            r.addProperty("vehicle", o.vehicle);
            r.addProperty("vehicleGUID", o.vehicleGUID);
            r.addProperty("city", o.city);
            r.addProperty("licenseTime", o.licenseTime);
            r.addProperty("kilometer", o.kilometer);
            r.addProperty("imagePath", listPhoto(o));
            r.addProperty("addTime", time(o.addTime));
            r.addProperty("bargainingTime", time(o.bargainingTime));
            r.addProperty("aPriceTime", time(o.aPriceTime));
            r.addProperty("acceptTime", time(o.acceptTime));
            r.addProperty("price", o.price);
            r.addProperty("validateCode", o.validateCode);
            r.addProperty("completeCode", o.completeCode);
            datas.add(r);
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("count", datas.size());
        reply.add("datas", datas);
        return reply;
    }

    private static String listPhoto(Order o) {
        for (String slot : PHOTO_SLOTS) {
            String name = Backend.text(o.photos.get(slot));
            if (!name.isEmpty()) {
                return name;
            }
        }
        return "";
    }

    /** 30112 {saleGUID, state}: "8" cancels a bidding order, "9" deletes a finished one. */
    private JsonObject cancelOrDelete(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Order o = ownOrder(user, form);
        String to = Backend.text(form.get("state"));
        List<String> from = "8".equals(to) ? Collections.singletonList("0")
                : "9".equals(to) ? Arrays.asList("1", "4", "7", "8", "11", "12")
                : Collections.<String>emptyList();
        if (o == null || !from.contains(o.state)) {
            return Backend.result(REFUSED);
        }
        o.state = to;
        return Backend.ok();
    }

    /** 30107 {saleGUID, count, id}: the quotes on my order, newest first. */
    private JsonObject quotes(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Order o = ownOrder(user, form);
        if (o == null) {
            return Backend.result(REFUSED);
        }
        List<Quote> all = new ArrayList<>(o.quotes);
        Collections.reverse(all);
        int read = 0;
        for (Quote q : all) {
            read += q.read ? 1 : 0;
        }
        JsonArray datas = new JsonArray();
        for (Quote q : Backend.page(all, form)) {
            JsonObject r = new JsonObject();
            r.addProperty("priceGUID", q.priceGUID);
            r.addProperty("businessName", q.dealer.businessName);
            r.addProperty("price", q.price);
            r.addProperty("priceTime", time(q.priceTime));
            r.addProperty("imagePath", q.dealer.imagePath);
            r.addProperty("readState", q.read ? "1" : "0");
            datas.add(r);
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("count", all.size());
        reply.addProperty("readCount", read);
        reply.addProperty("businessCount", String.valueOf(mDealers.size()));
        reply.add("datas", datas);
        return reply;
    }

    /** 30108 {priceGUID}: one quote with its dealer; it counts as read from now on. */
    private JsonObject quoteDetail(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Object[] found = ownQuote(user, form);
        if (found == null) {
            return Backend.result(REFUSED);
        }
        Order o = (Order) found[0];
        Quote q = (Quote) found[1];
        q.read = true;
        JsonObject reply = Backend.ok();
        reply.addProperty("businessAddress", q.dealer.businessAddress);
        reply.addProperty("businessGPS", q.dealer.businessGPS);
        reply.addProperty("businessName", q.dealer.businessName);
        reply.addProperty("businessTel", q.dealer.businessTel);
        reply.addProperty("grade", q.grade);
        reply.addProperty("imagePath", q.dealer.imagePath);
        reply.addProperty("price", q.price);
        reply.addProperty("priceGUID", q.priceGUID);
        reply.addProperty("priceTime", time(q.priceTime));
        reply.addProperty("vehicle", o.vehicle);
        return reply;
    }

    /** 30116 {priceGUID, star}: my rating, 1 to 5, of the quote's dealer. */
    private JsonObject rate(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Object[] found = ownQuote(user, form);
        int star = Backend.number(form.get("star"), 0);
        if (found == null || star < 1 || star > 5) {
            return Backend.result(REFUSED);
        }
        ((Quote) found[1]).grade = String.valueOf(star);
        return Backend.ok();
    }

    /** 30119 {priceGUID, saleGUID}: I accept a quote of a bidding order, or one waiting for me. */
    private JsonObject accept(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Object[] found = ownQuote(user, form);
        if (found == null || !((Order) found[0]).saleGUID.equals(form.get("saleGUID"))) {
            return Backend.result(REFUSED);
        }
        Order o = (Order) found[0];
        if (!"0".equals(o.state) && !"2".equals(o.state)) {
            return Backend.result(REFUSED);
        }
        o.state = "5";
        o.price = ((Quote) found[1]).price;
        o.acceptTime = System.currentTimeMillis();
        o.validateCode = String.format("%06d", mRandom.nextInt(1000000));
        o.completeCode = String.format("%06d", mRandom.nextInt(1000000));
        return Backend.ok();
    }

    /**
     * 30117 {saleGUID, type, priceGUID, carID}: how many users have used a one-off price (type "1")
     * or a counter-offer (type "0"), under the key "conut", and the highest quote (万) dealers have
     * made on the platform for this order's model. The app sends the car's name as carID, so the
     * model is the order's.
     */
    private JsonObject priceFigures(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Order own = ownOrder(user, form);
        if (own == null) {
            return Backend.result(REFUSED);
        }
        boolean onePrice = "1".equals(form.get("type"));
        Set<String> users = new HashSet<>();
        BigDecimal highest = BigDecimal.ZERO;
        for (Order o : mOrders) {
            if (onePrice ? o.onePriceUsed : o.counterUsed) {
                users.add(o.userGUID);
            }
            if (o.vehicleGUID.equals(own.vehicleGUID)) {
                for (Quote q : o.quotes) {
                    if (isPrice(q.price) && new BigDecimal(q.price.trim()).compareTo(highest) > 0) {
                        highest = new BigDecimal(q.price.trim());
                    }
                }
            }
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("conut", users.size());
        reply.addProperty("highestPrice", highest.toPlainString());
        return reply;
    }

    /** 30111 {saleGUID, price, type "1"}: my bidding order is offered at a one-off price (万) for 24 h. */
    private JsonObject onePrice(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Order o = ownOrder(user, form);
        String price = Backend.text(form.get("price")).trim();
        if (o == null || !"0".equals(o.state) || !isPrice(price)) {
            return Backend.result(REFUSED);
        }
        o.state = "10";
        o.price = price;
        o.aPriceTime = System.currentTimeMillis();
        o.onePriceUsed = true;
        return Backend.ok();
    }

    /** 30118 {priceGUID, price}: I counter a quote with my price (万); the dealer has 24 h to answer. */
    private JsonObject counter(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Object[] found = ownQuote(user, form);
        String price = Backend.text(form.get("price")).trim();
        if (found == null || !isPrice(price)) {
            return Backend.result(REFUSED);
        }
        Order o = (Order) found[0];
        if (!"0".equals(o.state) && !"2".equals(o.state)) {
            return Backend.result(REFUSED);
        }
        ((Quote) found[1]).counterPrice = price;
        o.state = "3";
        o.bargainingTime = System.currentTimeMillis();
        o.counterUsed = true;
        return Backend.ok();
    }

    /** 30722 {userType}: my car; empty values until it is saved. */
    private JsonObject myCar(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Car car = mCars.getOrDefault(user, new Car());
        JsonObject reply = Backend.ok();
        reply.addProperty("carModule", car.carModule);
        reply.addProperty("buyTime", car.buyTime);
        reply.addProperty("engCode", car.engCode);
        reply.addProperty("licensePlate", car.licensePlate);
        reply.addProperty("vehicleGUID", car.vehicleGUID);
        reply.addProperty("VIN", car.vin);
        return reply;
    }

    /** 30725 {VIN, buyTime, engCode, licensePlate, vehicleGUID, userType}: saves my car; the model's name comes from the catalogue. */
    private JsonObject saveMyCar(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        String vehicleGUID = Backend.text(form.get("vehicleGUID"));
        Car old = mCars.getOrDefault(user, new Car());
        String module = vehicleGUID.equals(old.vehicleGUID) ? old.carModule : modelName(vehicleGUID);
        if (vehicleGUID.isEmpty() || module == null) {
            return Backend.result(REFUSED);
        }
        Car car = new Car();
        car.carModule = module;
        car.vehicleGUID = vehicleGUID;
        car.vin = Backend.text(form.get("VIN"));
        car.buyTime = Backend.text(form.get("buyTime"));
        car.engCode = Backend.text(form.get("engCode"));
        car.licensePlate = Backend.text(form.get("licensePlate"));
        mCars.put(user, car);
        return Backend.ok();
    }

    /** "brand series model", as the app labels a picked model, of the catalogue's model number, or null. */
    private String modelName(String number) {
        JsonObject catalogue = mBackend.seed("carMarket").getAsJsonObject("catalogue");
        for (String brand : catalogue == null ? Collections.<String>emptySet() : catalogue.keySet()) {
            JsonObject series = catalogue.getAsJsonObject(brand);
            for (String sub : series.keySet()) {
                for (JsonElement model : series.getAsJsonArray(sub)) {
                    if (number.equals(string(model.getAsJsonObject(), "number"))) {
                        return brand + " " + sub + " " + string(model.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return null;
    }
}
