/*
 * Stand-in for the app's backend (which can't be had here): the valuation services of port 5666.
 *   30001 valuate a car, 30002 a report's figures, 30003 a model's price trend, 30004 a model's
 *   stock, 30005 my valuations (paged), 30006 delete valuations (type "1" the listed, "0" all);
 *   report(form) also answers the older report call, 30315 with a reportGUID (CarMarket's handler).
 * Seed section "valuation", the price data: "models" maps a catalogue model number to its name,
 * new-car price "factoryPrice" (万元), "samples" (traded cars analysed) and "stock" (cars in stock,
 * last 5 months); "yearRate" (share of value kept a year), "kmPerYear" (usual mileage, 万公里),
 * "kmRate" (share lost per 万公里 above it), "conditions" (bad/normal/good factors), "dealerRate"
 * (dealers' buying price to the normal price), "vat" and "taxRate" (purchase tax) and "cities"
 * (factor of a city named in licCity). Result "100001": unknown model or report, or a bad field.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class Valuation {

    /** One valuation a user ran (30001). */
    private static class Report {
        final String reportGUID = Backend.newGuid();
        String userGUID;
        String carID;
        String carName;
        String licTime;
        String kilometer;
        String licCity;
        String reportTime;
        double normal;
        double bad;
        double good;
        double purchase;
        double factory;
        long tax;
    }

    private static final String BAD = "100001";

    private final Backend mBackend;
    private final JsonObject mPrices;
    private final JsonObject mModels;
    /** Newest first. */
    private final List<Report> mReports = new ArrayList<>();

    public Valuation(Backend backend) {
        mBackend = backend;
        mPrices = backend.seed("valuation");
        mModels = mPrices.has("models") ? mPrices.getAsJsonObject("models") : new JsonObject();
        backend.service("30001", this::valuate);
        backend.service("30002", this::report);
        backend.service("30003", this::trend);
        backend.service("30004", this::stock);
        backend.service("30005", this::list);
        backend.service("30006", this::delete);
    }

    private double rate(String key) {
        return mPrices.get(key).getAsDouble();
    }

    private double condition(String name) {
        return mPrices.getAsJsonObject("conditions").get(name).getAsDouble();
    }

    private JsonObject model(String carID) {
        return carID == null || !mModels.has(carID) ? null : mModels.getAsJsonObject(carID);
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** 30001 {carID, kilometer (万公里), licCity, licTime "yyyy-M-d"}: stores a report. */
    private JsonObject valuate(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        JsonObject model = model(form.get("carID"));
        double km;
        Date lic;
        try {
            km = Double.parseDouble(form.get("kilometer").trim());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            format.setLenient(false);
            lic = format.parse(form.get("licTime"));
        } catch (ParseException | RuntimeException e) {
            return Backend.result(BAD);
        }
        if (model == null || km < 0 || lic.after(new Date())) {
            return Backend.result(BAD);
        }
        Calendar from = Calendar.getInstance();
        from.setTime(lic);
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        double years = Math.max(0, months) / 12.0;
        double mileage = 1 - rate("kmRate") * (km - rate("kmPerYear") * years);
        double city = 1;
        String licCity = Backend.text(form.get("licCity"));
        for (Entry<String, JsonElement> e : mPrices.getAsJsonObject("cities").entrySet()) {
            if (licCity.contains(e.getKey())) {
                city = e.getValue().getAsDouble();
            }
        }
        Report r = new Report();
        r.userGUID = user;
        r.carID = form.get("carID");
        r.carName = model.get("name").getAsString();
        r.licTime = form.get("licTime");
        r.kilometer = form.get("kilometer").trim();
        r.licCity = licCity;
        r.reportTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        r.factory = model.get("factoryPrice").getAsDouble();
        double price = r.factory * Math.pow(rate("yearRate"), years)
                * Math.min(1.1, Math.max(0.5, mileage)) * city;
        r.normal = price * condition("normal");
        r.bad = price * condition("bad");
        r.good = price * condition("good");
        r.purchase = r.normal * rate("dealerRate");
        r.tax = Math.round(r.factory * 10000 / (1 + rate("vat")) * rate("taxRate"));
        mReports.add(0, r);
        JsonObject reply = Backend.ok();
        reply.addProperty("reportGUID", r.reportGUID);
        return reply;
    }

    private JsonObject record(Report r) {
        JsonObject obj = new JsonObject();
        obj.addProperty("reportGUID", r.reportGUID);
        obj.addProperty("reportTime", r.reportTime);
        obj.addProperty("licTime", r.licTime);
        obj.addProperty("price", money(r.normal));
        obj.addProperty("carID", r.carID);
        obj.addProperty("carName", r.carName);
        obj.addProperty("kilometer", r.kilometer);
        obj.addProperty("licCity", r.licCity);
        return obj;
    }

    /**
     * 30002 {reportGUID}: the user's report with its figures (万元; tax in yuan). It also answers
     * 30315 when that call carries a reportGUID (the older report screen).
     */
    public JsonObject report(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        for (Report r : mReports) {
            if (r.reportGUID.equals(form.get("reportGUID")) && r.userGUID.equals(user)) {
                JsonObject reply = record(r);
                reply.addProperty("result", "100000");
                reply.addProperty("purchasePrice", money(r.purchase));
                reply.addProperty("factoryPrice", money(r.factory));
                reply.addProperty("normalCondition", money(r.normal));
                reply.addProperty("badCondition", money(r.bad));
                reply.addProperty("goodCondition", money(r.good));
                reply.addProperty("tax", String.valueOf(r.tax));
                return reply;
            }
        }
        return Backend.result(BAD);
    }

    /** 30003 {carID}: the model's price after 1 to 5 years in each condition, at usual mileage. */
    private JsonObject trend(Map<String, String> form) {
        JsonObject model = model(form.get("carID"));
        if (model == null) {
            return Backend.result(BAD);
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("count", model.get("samples").getAsInt());
        reply.addProperty("message", "该车型每年保值约" + Math.round(rate("yearRate") * 100) + "%");
        String[][] series = {{"BadConditions", "bad"}, {"NormalConditions", "normal"}, {"GoodConditions", "good"}};
        for (String[] s : series) {
            JsonArray values = new JsonArray();
            for (int year = 1; year <= 5; year++) {
                values.add(Math.round(model.get("factoryPrice").getAsDouble()
                        * Math.pow(rate("yearRate"), year) * condition(s[1]) * 100) / 100.0);
            }
            reply.add(s[0], values);
        }
        return reply;
    }

    /** 30004 {carID}: cars of the model in stock, month by month, and where the stock is going. */
    private JsonObject stock(Map<String, String> form) {
        JsonObject model = model(form.get("carID"));
        if (model == null) {
            return Backend.result(BAD);
        }
        JsonArray months = model.getAsJsonArray("stock");
        int first = months.get(0).getAsInt();
        int last = months.get(months.size() - 1).getAsInt();
        JsonObject reply = Backend.ok();
        reply.addProperty("count", last);
        reply.addProperty("state", last > first ? "库存上升" : last < first ? "库存下降" : "库存平稳");
        reply.add("mounthCount", months);
        return reply;
    }

    private List<Report> mine(String user) {
        List<Report> rows = new ArrayList<>();
        for (Report r : mReports) {
            if (r.userGUID.equals(user)) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** 30005 {count, id}: a page of my valuations, newest first; "count" is how many I have. */
    private JsonObject list(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        List<Report> rows = mine(user);
        JsonArray datas = new JsonArray();
        for (Report r : Backend.page(rows, form)) {
            datas.add(record(r));
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("count", rows.size());
        reply.add("datas", datas);
        return reply;
    }

    /** 30006 {reportGUIDArray (JSON array text), type}: "1" deletes the listed, "0" all of mine. */
    private JsonObject delete(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Set<String> ids = new HashSet<>();
        if (!"0".equals(form.get("type"))) {
            try {
                for (JsonElement e : JsonParser.parseString(form.get("reportGUIDArray")).getAsJsonArray()) {
                    ids.add(e.getAsString());
                }
            } catch (RuntimeException e) {
                return Backend.result(BAD);
            }
        }
        mReports.removeIf(r -> r.userGUID.equals(user) && ("0".equals(form.get("type")) || ids.contains(r.reportGUID)));
        return Backend.ok();
    }
}
