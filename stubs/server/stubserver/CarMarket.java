/*
 * Stand-in for the app's backend, which can't be had here: the car market services the app calls
 * on port 5666 (the car list and its filters, shops, a car's detail, bargains, viewings and
 * instalments: 30301-30304, 30307, 30309, 30310, 30313-30318, 30322-30325) and the brand catalogue
 * on port 5660 (1026-1028).
 * The listed cars with their inspection data, the shops and the catalogue are what dealers and
 * inspectors create in the real system: they come from the "carMarket" section of seed.json.
 * Bargains and viewing appointments the app makes are kept in memory. Each photo the seed names
 * is stored at start as a small one-colour PNG, so the image store serves it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class CarMarket {

    private final Backend mBackend;
    private final List<JsonObject> mCars = new ArrayList<>();
    private final Map<String, JsonObject> mShops = new LinkedHashMap<>();
    private final JsonObject mCatalogue;
    private final JsonObject mFinance;
    /** The offers of 30324 and the viewing appointments of 30322, oldest first. */
    private final List<JsonObject> mBargains = new ArrayList<>();
    private final List<JsonObject> mAppointments = new ArrayList<>();
    private final SecureRandom mRandom = new SecureRandom();

    /** The drive check of the report: each phase with the parts it tests, in the app's order. */
    private static final String[][] DRIVE = {
            {"启动", "发动机", "制动系统"},
            {"起步", "发动机", "变速箱", "悬挂系统"},
            {"加速", "发动机", "变速箱", "传动系统"},
            {"匀速", "发动机", "变速箱", "悬挂系统", "转向系统", "制动系统"},
            {"减速制动", "发动机", "变速箱", "悬挂系统", "传动系统"}};

    public CarMarket(Backend backend) {
        mBackend = backend;
        JsonObject seed = backend.seed("carMarket");
        for (JsonElement car : array(seed, "cars")) {
            mCars.add(car.getAsJsonObject());
        }
        for (JsonElement shop : array(seed, "shops")) {
            mShops.put(shop.getAsJsonObject().get("guid").getAsString(), shop.getAsJsonObject());
        }
        mCatalogue = seed.has("catalogue") ? seed.getAsJsonObject("catalogue") : new JsonObject();
        mFinance = seed.has("finance") ? seed.getAsJsonObject("finance") : new JsonObject();
        for (JsonObject car : mCars) {
            for (JsonElement photo : array(car, "photos")) {
                backend.storeImage(photo.getAsString(), png(photo.getAsString()));
            }
        }

        backend.service("30301", form -> cars(form, car -> true, sort(Backend.number(form.get("sortType"), 0))));
        backend.service("30302", form -> cars(form, car -> is(car, "brand", form.get("brand")), null));
        backend.service("30303", form -> cars(form, car -> within(car, "nowprice", form.get("minPrice"), form.get("maxPrice")), null));
        backend.service("30304", form -> cars(form, car -> within(age(car), form.get("minYear"), form.get("maxYear")), null));
        backend.service("30307", form -> cars(form, car -> within(car, "driverange", form.get("min"), form.get("max")), null));
        backend.service("30309", form -> cars(form, car -> any(form.get("type"), "不限") || is(car, "effluent", form.get("type")), null));
        backend.service("30310", form -> cars(form, car -> any(form.get("color"), "不限") || is(car, "color", form.get("color")), null));
        backend.service("30313", form -> cars(form, car -> any(form.get("type"), "默认") || is(car, "cartype", form.get("type")), null));
        backend.service("30314", form -> cars(form, car -> is(car, "shop", form.get("businessId")), null));
        backend.service("30315", this::shops);
        backend.service("30316", this::detail);
        backend.service("30317", this::recommended);
        backend.service("30318", this::shopInfo);
        backend.service("30322", this::appoint);
        backend.service("30323", this::appointments);
        backend.service("30324", this::bargain);
        backend.service("30325", this::instalments);
        backend.catalogue("1026", this::brands);
        backend.catalogue("1027", this::series);
        backend.catalogue("1028", this::models);
    }

    /** The offers made on a car through 30324 (each: car, user, price, time), for tests. */
    public List<JsonObject> bargains(String carGuid) {
        return select(mBargains, "car", carGuid);
    }

    /** The viewings a user booked through 30322, oldest first, with their codes, for tests. */
    public List<JsonObject> appointments(String userGuid) {
        return select(mAppointments, "user", userGuid);
    }

    private static List<JsonObject> select(List<JsonObject> rows, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (is(row, key, value)) {
                found.add(row);
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- the car list

    /** One page of the city's cars that pass the filter, in the given order (null: as listed). */
    private JsonObject cars(Map<String, String> form, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject car : mCars) {
            if (is(car, "city", form.get("city")) && keep.test(car)) {
                found.add(car);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        JsonArray datas = new JsonArray();
        for (JsonObject car : Backend.page(found, form)) {
            datas.add(row(car));
        }
        JsonObject reply = Backend.ok();
        reply.add("datas", datas);
        return reply;
    }

    /** The sort of 30301: 0 as listed, 1 price, 2 age, 3 mileage (each lowest first), 4 newest listing first. */
    private static Comparator<JsonObject> sort(int sortType) {
        switch (sortType) {
            case 1:
                return Comparator.comparingDouble(car -> decimal(car, "nowprice"));
            case 2:
                return Comparator.comparingDouble(CarMarket::age);
            case 3:
                return Comparator.comparingDouble(car -> decimal(car, "driverange"));
            case 4:
                return Comparator.comparing((JsonObject car) -> str(car, "date")).reversed();
            default:
                return null;
        }
    }

    /** A car as the list shows it (data/model/Car). */
    private JsonObject row(JsonObject car) {
        JsonObject row = new JsonObject();
        row.addProperty("guid", str(car, "guid"));
        row.addProperty("title", str(car, "title"));
        row.addProperty("nowprice", str(car, "nowprice"));
        row.addProperty("businessname", businessName(car));
        row.addProperty("imagepath", photo(car, 0));
        row.addProperty("state", "0");
        row.addProperty("licensetime", str(car, "licensetime"));
        row.addProperty("driverange", str(car, "driverange"));
        row.addProperty("date", str(car, "date"));
        row.addProperty("cartype", str(car, "cartype"));
        row.addProperty("city", str(car, "city"));
        return row;
    }

    // ---------------------------------------------------------------- shops

    /** 30315: the shops of a city; with a reportGUID, the older report screen's valuation report. */
    private JsonObject shops(Map<String, String> form) {
        if (form.containsKey("reportGUID")) {
            return mBackend.group(Valuation.class).report(form);
        }
        JsonArray datas = new JsonArray();
        for (JsonObject shop : mShops.values()) {
            if (is(shop, "city", form.get("city"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"guid", "businessName", "businessDetail", "businessNum", "businessGPS"}) {
                    row.addProperty(key, str(shop, key));
                }
                datas.add(row);
            }
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("count", datas.size());
        reply.add("datas", datas);
        return reply;
    }

    /** The shop of that guid or of that staff user id, or null. */
    private JsonObject shopOf(String id) {
        for (JsonObject shop : mShops.values()) {
            if (is(shop, "guid", id) || is(shop, "userId", id)) {
                return shop;
            }
        }
        return null;
    }

    /** 30318: a shop by its guid or by the user id of its staff; without "guid" when there is none. */
    private JsonObject shopInfo(Map<String, String> form) {
        JsonObject reply = Backend.ok();
        JsonObject shop = shopOf(form.get("guid"));
        if (shop == null) {
            return reply;
        }
        int onsale = 0;
        for (JsonObject car : mCars) {
            onsale += is(car, "shop", str(shop, "guid")) ? 1 : 0;
        }
        reply.addProperty("guid", str(shop, "guid"));
        reply.add("operationrange", array(shop, "operationrange"));
        reply.addProperty("businessaddress", str(shop, "businessDetail"));
        reply.addProperty("businessname", str(shop, "businessName"));
        reply.addProperty("businessperson", str(shop, "businessPerson"));
        reply.addProperty("businesstelphone", str(shop, "businessNum"));
        reply.addProperty("position", str(shop, "businessGPS"));
        reply.addProperty("onsale", String.valueOf(onsale));
        return reply;
    }

    // ---------------------------------------------------------------- one car

    /** 30316: the car with its use, warranty, photos and inspection report; each view is counted. */
    private JsonObject detail(Map<String, String> form) {
        JsonObject car = car(form.get("guid"));
        if (car == null) {
            return Backend.result("100001");
        }
        car.addProperty("browsecount", Backend.number(str(car, "browsecount"), 0) + 1);
        JsonObject shop = shop(car);
        JsonObject reply = Backend.ok();
        for (String key : new String[]{"title", "nowprice", "newprice", "browsecount", "attentioncount",
                "installentSupport", "bargain", "effluent"}) {
            reply.addProperty(key, str(car, key));
        }
        JsonObject plan = plan(car);
        reply.addProperty("firstpayment", str(plan, "firstpayment"));
        reply.addProperty("monthpayment", str(plan, "monthpayment"));
        reply.addProperty("licencetime", str(car, "licensetime"));
        reply.addProperty("driverangeinfo", str(car, "driverange"));
        reply.addProperty("address", str(car, "city"));
        JsonObject checkinfo = report(car, shop);
        reply.add("qualityInfo", array(shopOf(str(checkinfo, "userId")), "warranty"));
        reply.addProperty("businessname", businessName(car));
        reply.addProperty("businessGuid", str(car, "shop"));
        JsonObject use = car.has("useInfo") ? car.getAsJsonObject("useInfo") : new JsonObject();
        JsonObject useInfo = new JsonObject();
        for (String key : new String[]{"yearly", "insurancetime", "businessinsurancetime", "transfercount", "useful", "maintenance"}) {
            useInfo.addProperty(key, str(use, key));
        }
        reply.add("useInfo", useInfo);
        reply.add("checkinfo", checkinfo);
        String[] slots = {"left45", "right45", "top", "center"};
        for (int i = 0; i < slots.length; i++) {
            reply.addProperty(slots[i], photo(car, i));
        }
        for (String slot : new String[]{"driverLic", "lic1", "lic2", "lic3"}) {
            reply.addProperty(slot, "");
        }
        JsonArray more = new JsonArray();
        JsonArray photos = array(car, "photos");
        for (int i = slots.length; i < photos.size(); i++) {
            more.add(photos.get(i));
        }
        reply.add("carImage", more);
        return reply;
    }

    /**
     * The inspection report: every item of each section, "1" where it passed and the inspector's
     * finding (seed "check"."faults", by section and item) where it did not, with a summary a part.
     */
    private static JsonObject report(JsonObject car, JsonObject shop) {
        JsonObject check = car.has("check") ? car.getAsJsonObject("check") : new JsonObject();
        JsonObject faults = check.has("faults") ? check.getAsJsonObject("faults") : new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("checker", str(check, "checker"));
        info.addProperty("checktime", str(check, "checktime"));
        info.addProperty("userId", str(shop, "userId"));
        String[] sections = {"collision", "fire", "water", "appearance", "interior", "tire", "brakesystem",
                "electricsytem", "safesystem", "transmissionBox", "engineCompartment", "engineOil"};
        int[] sizes = {18, 2, 11, 17, 5, 4, 6, 8, 5, 7, 15, 9};
        for (int s = 0; s < sections.length; s++) {
            JsonObject found = faults.has(sections[s]) ? faults.getAsJsonObject(sections[s]) : new JsonObject();
            JsonArray items = new JsonArray();
            for (int i = 0; i < sizes[s]; i++) {
                JsonObject item = new JsonObject();
                item.addProperty(String.valueOf(i), found.has(String.valueOf(i)) ? str(found, String.valueOf(i)) : "1");
                items.add(item);
            }
            info.add(sections[s], items);
        }
        JsonObject driveFaults = faults.has("drive") ? faults.getAsJsonObject("drive") : new JsonObject();
        JsonArray drive = new JsonArray();
        for (String[] phase : DRIVE) {
            JsonObject found = driveFaults.has(phase[0]) ? driveFaults.getAsJsonObject(phase[0]) : new JsonObject();
            JsonObject parts = new JsonObject();
            for (int i = 1; i < phase.length; i++) {
                parts.addProperty(phase[i], found.has(phase[i]) ? str(found, phase[i]) : "1");
            }
            JsonObject entry = new JsonObject();
            entry.add(phase[0], parts);
            drive.add(entry);
        }
        info.add("drive", drive);
        info.addProperty("accidentSummary", summary(faults, "未发现事故、火烧、泡水痕迹", "collision", "fire", "water"));
        info.addProperty("engineSummary", summary(faults, "发动机舱、机油、变速箱正常", "engineCompartment", "engineOil", "transmissionBox"));
        info.addProperty("appearanceSummary", summary(faults, "外观、内饰、轮胎良好", "appearance", "interior", "tire"));
        info.addProperty("systemSummary", summary(faults, "制动、电气、安全系统正常", "brakesystem", "electricsytem", "safesystem"));
        info.addProperty("driveSummary", summary(faults, "驾驶各项正常", "drive"));
        return info;
    }

    /** The text for a part of the report: all well, or how many items were found wanting. */
    private static String summary(JsonObject faults, String allWell, String... sections) {
        int count = 0;
        for (String section : sections) {
            if (faults.has(section)) {
                for (Map.Entry<String, JsonElement> item : faults.getAsJsonObject(section).entrySet()) {
                    count += item.getValue().isJsonObject() ? item.getValue().getAsJsonObject().size() : 1;
                }
            }
        }
        return count == 0 ? allWell : "发现" + count + "项问题";
    }

    /** 30317: other cars of the city, nearest in price first. */
    private JsonObject recommended(Map<String, String> form) {
        JsonObject car = car(form.get("guid"));
        if (car == null) {
            return Backend.result("100001");
        }
        double price = decimal(car, "nowprice");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject other : mCars) {
            if (other != car && is(other, "city", str(car, "city"))) {
                found.add(other);
            }
        }
        found.sort(Comparator.comparingDouble(other -> Math.abs(decimal(other, "nowprice") - price)));
        JsonArray datas = new JsonArray();
        for (JsonObject other : Backend.page(found, form)) {
            datas.add(row(other));
        }
        JsonObject reply = Backend.ok();
        reply.add("datas", datas);
        return reply;
    }

    /** 30325: the instalment plan of a car that offers one. */
    private JsonObject instalments(Map<String, String> form) {
        JsonObject car = car(form.get("guid"));
        if (car == null || !is(car, "installentSupport", "1")) {
            return Backend.result("100001");
        }
        JsonObject reply = plan(car);
        reply.addProperty("result", "100000");
        return reply;
    }

    /**
     * The plan of the finance terms (seed "finance": share paid down, months, yearly rate in %):
     * down payment and loan in 万元, flat interest over the months and the monthly payment in 元.
     */
    private JsonObject plan(JsonObject car) {
        double price = decimal(car, "nowprice");
        int times = Backend.number(str(mFinance, "times"), 12);
        double rate = decimal(str(mFinance, "interestRate"), 0);
        double first = Math.round(price * decimal(str(mFinance, "share"), 0.3) * 10) / 10.0;
        double loan = Math.round((price - first) * 10) / 10.0;
        long interest = Math.round(loan * 10000 * rate / 100 * times / 12);
        JsonObject plan = new JsonObject();
        plan.addProperty("firstpayment", String.valueOf(first));
        plan.addProperty("loan", String.valueOf(loan));
        plan.addProperty("interest", String.valueOf(interest));
        plan.addProperty("monthpayment", String.valueOf(Math.round((loan * 10000 + interest) / times)));
        plan.addProperty("times", String.valueOf(times));
        plan.addProperty("interestRate", str(mFinance, "interestRate"));
        return plan;
    }

    // ---------------------------------------------------------------- the user's bargains and viewings

    /** 30324: an offer on a car that may be bargained, below its price. Note the fields clientGuid, carGuid. */
    private JsonObject bargain(Map<String, String> form) {
        String user = mBackend.sessionUser(form.get("clientGuid"), form.get("checkCode"));
        if (user == null) {
            return Backend.notLoggedIn();
        }
        JsonObject car = car(form.get("carGuid"));
        double price = decimal(form.get("price"), 0);
        if (car == null || !is(car, "bargain", "1") || price <= 0 || price >= decimal(car, "nowprice")) {
            return Backend.result("100001");
        }
        JsonObject offer = new JsonObject();
        offer.addProperty("car", str(car, "guid"));
        offer.addProperty("user", user);
        offer.addProperty("price", Backend.text(form.get("price")));
        offer.addProperty("time", now());
        mBargains.add(offer);
        return Backend.ok();
    }

    /** 30322: books a viewing of a car; the viewing and trading codes are made here. */
    private JsonObject appoint(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        JsonObject car = car(form.get("carGuid"));
        if (car == null) {
            return Backend.result("100001");
        }
        JsonObject appointment = new JsonObject();
        appointment.addProperty("user", user);
        appointment.addProperty("car", str(car, "guid"));
        appointment.addProperty("appointtime", Backend.text(form.get("seetime")));
        appointment.addProperty("name", Backend.text(form.get("name")));
        appointment.addProperty("lock", Backend.text(form.get("lock")));
        appointment.addProperty("addTime", now());
        appointment.addProperty("appointcode", String.format("%06d", mRandom.nextInt(1000000)));
        appointment.addProperty("tradingcode", String.format("%06d", mRandom.nextInt(1000000)));
        mAppointments.add(appointment);
        return Backend.ok();
    }

    /** 30323: the user's viewing appointments, newest first, with their cars. */
    private JsonObject appointments(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        List<JsonObject> mine = appointments(user);
        Collections.reverse(mine);
        JsonArray datas = new JsonArray();
        for (JsonObject appointment : Backend.page(mine, form)) {
            JsonObject car = car(str(appointment, "car"));
            JsonObject row = new JsonObject();
            row.addProperty("business", businessName(car));
            row.addProperty("addTime", str(appointment, "addTime"));
            row.addProperty("vehicle", str(car, "title"));
            row.addProperty("appointtime", str(appointment, "appointtime"));
            row.addProperty("driverange", str(car, "driverange"));
            row.addProperty("city", str(car, "city"));
            row.addProperty("nowprice", str(car, "nowprice"));
            row.addProperty("imagePath", photo(car, 0));
            row.addProperty("appointcode", str(appointment, "appointcode"));
            row.addProperty("tradingcode", str(appointment, "tradingcode"));
            row.addProperty("carType", str(car, "cartype"));
            datas.add(row);
        }
        JsonObject reply = Backend.ok();
        reply.add("datas", datas);
        return reply;
    }

    // ---------------------------------------------------------------- the brand catalogue (port 5660)

    /** 1026: the brands. */
    private JsonObject brands(Map<String, String> form) {
        return catalogueReply("BRAND", mCatalogue);
    }

    /** 1027: the series of a brand. */
    private JsonObject series(Map<String, String> form) {
        JsonElement brand = mCatalogue.get(Backend.text(form.get("BRAND")));
        return catalogueReply("SERIES", brand != null && brand.isJsonObject() ? brand.getAsJsonObject() : new JsonObject());
    }

    /** 1028: the models of a brand's series, each with its name and model number. */
    private JsonObject models(Map<String, String> form) {
        JsonElement brand = mCatalogue.get(Backend.text(form.get("BRAND")));
        JsonElement series = brand != null && brand.isJsonObject() ? brand.getAsJsonObject().get(Backend.text(form.get("SERIES"))) : null;
        JsonObject reply = new JsonObject();
        reply.addProperty("RESULT", "100000");
        reply.add("DATAS", series != null && series.isJsonArray() ? series.getAsJsonArray() : new JsonArray());
        return reply;
    }

    private static JsonObject catalogueReply(String key, JsonObject names) {
        JsonArray datas = new JsonArray();
        for (String name : names.keySet()) {
            JsonObject row = new JsonObject();
            row.addProperty(key, name);
            datas.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("RESULT", "100000");
        reply.add("DATAS", datas);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject car(String guid) {
        for (JsonObject car : mCars) {
            if (is(car, "guid", guid)) {
                return car;
            }
        }
        return null;
    }

    /** The selling shop's name. */
    private String businessName(JsonObject car) {
        return str(shop(car), "businessName");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A small PNG of one colour, the colour taken from the name. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 12; y++) {
                image.setRGB(x, y, name.hashCode() & 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }


    private JsonObject shop(JsonObject car) {
        if (car == null) {
            return new JsonObject();
        }
        JsonObject shop = mShops.get(str(car, "shop"));
        return shop == null ? new JsonObject() : shop;
    }

    /** The car's photo at that place in its list, or "". */
    private static String photo(JsonObject car, int index) {
        JsonArray photos = array(car, "photos");
        return index < photos.size() ? photos.get(index).getAsString() : "";
    }

    /** Years since the car's first licence ("yyyy-MM"). */
    private static double age(JsonObject car) {
        try {
            LocalDate licensed = YearMonth.parse(str(car, "licensetime")).atDay(1);
            return ChronoUnit.DAYS.between(licensed, LocalDate.now()) / 365.25;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** min <= value < max; an unreadable bound leaves that side open. */
    private static boolean within(double value, String min, String max) {
        return value >= decimal(min, Double.NEGATIVE_INFINITY) && value < decimal(max, Double.POSITIVE_INFINITY);
    }

    private static boolean within(JsonObject car, String key, String min, String max) {
        return within(decimal(car, key), min, max);
    }

    /** Whether the filter value is empty or the one that means "no filter". */
    private static boolean any(String value, String all) {
        return value == null || value.isEmpty() || value.equals(all);
    }

    private static boolean is(JsonObject obj, String key, String value) {
        return obj != null && value != null && value.equals(str(obj, key));
    }

    private static String str(JsonObject obj, String key) {
        JsonElement e = obj == null ? null : obj.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double decimal(JsonObject obj, String key) {
        return decimal(str(obj, key), 0);
    }

    private static double decimal(String text, double orElse) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return orElse;
        }
    }

    private static JsonArray array(JsonObject obj, String key) {
        JsonElement e = obj == null ? null : obj.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
