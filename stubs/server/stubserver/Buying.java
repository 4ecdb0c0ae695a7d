/*
 * Stand-in for the app's backend (which can't be had here): the buying services of port 5666.
 *   30203 send a wanted-car request, 30204 my requests (paged, newest first),
 *   30205 delete my requests ("a,b", or "" for all), 30207 the cars dealers recommend for one.
 * A request is active (state "0") for 24 hours on the stand-in's clock, then expired ("1").
 * A request goes to the car market's shops in its city (seed section "carMarket", businessCount in
 * 30207). Dealers are another party: a run acting as one calls recommend(buyGUID, carGuid) to
 * recommend one of the car market's listed cars to a request.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Buying {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** One wanted-car request of a user. */
    public static class Request {
        public final String buyGUID = Backend.newGuid();
        public String userGUID;
        public String carID;
        public String model;
        public String price;
        public String buyCity;
        public String buyTime;
        public String state = "0";
        public long created = System.currentTimeMillis();
        /** The rows of 30207, with whether the buyer has seen each. */
        final List<JsonObject> recommended = new ArrayList<>();
        final List<Boolean> seen = new ArrayList<>();
    }

    private final Backend mBackend;
    private final List<Request> mRequests = new ArrayList<>();

    public Buying(Backend backend) {
        mBackend = backend;
        backend.service("30203", this::send);
        backend.service("30204", this::list);
        backend.service("30205", this::delete);
        backend.service("30207", this::recommendations);
    }

    /** The user's requests, newest first (expired ones marked so). */
    public List<Request> requests(String userGUID) {
        synchronized (mBackend) {
            List<Request> mine = new ArrayList<>();
            for (int i = mRequests.size() - 1; i >= 0; i--) {
                Request r = mRequests.get(i);
                if (r.userGUID.equals(userGUID)) {
                    if ("0".equals(r.state) && System.currentTimeMillis() - r.created >= DAY) {
                        r.state = "1";
                    }
                    mine.add(r);
                }
            }
            return mine;
        }
    }

    /** Admin: moves a request's creation time back by the given milliseconds. */
    public void backdate(String buyGUID, long millis) {
        synchronized (mBackend) {
            request(buyGUID).created -= millis;
        }
    }

    /** Admin, acting as the dealer of a listed car of the car market: recommends it to the request. */
    public void recommend(String buyGUID, String carGuid) {
        synchronized (mBackend) {
            JsonObject car = find("cars", carGuid);
            JsonObject row = new JsonObject();
            row.addProperty("guid", carGuid);
            row.addProperty("businessname", string(find("shops", string(car, "shop")), "businessName"));
            row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            for (String key : new String[]{"title", "licensetime", "driverange", "city", "nowprice"}) {
                row.addProperty(key, string(car, key));
            }
            JsonArray photos = car.has("photos") ? car.getAsJsonArray("photos") : new JsonArray();
            row.addProperty("imagepath", photos.size() > 0 ? photos.get(0).getAsString() : "");
            Request r = request(buyGUID);
            r.recommended.add(row);
            r.seen.add(false);
        }
    }

    /** The car market's listed car or shop (seed section "carMarket") with that guid. */
    private JsonObject find(String list, String guid) {
        for (JsonElement e : mBackend.seed("carMarket").getAsJsonArray(list)) {
            if (guid.equals(string(e.getAsJsonObject(), "guid"))) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no " + list + " " + guid);
    }

    /** The dealers a request is sent to: the car market's shops in its city. */
    private int dealers(String city) {
        int count = 0;
        for (JsonElement e : mBackend.seed("carMarket").getAsJsonArray("shops")) {
            count += city.equals(string(e.getAsJsonObject(), "city")) ? 1 : 0;
        }
        return count;
    }

    private static String string(JsonObject obj, String key) {
        return obj != null && obj.has(key) ? obj.get(key).getAsString() : "";
    }

    private Request request(String buyGUID) {
        for (Request r : mRequests) {
            if (r.buyGUID.equals(buyGUID)) {
                return r;
            }
        }
        return null;
    }

    /** 30203 {buyCity, buyTime, carID, carName, price}. */
    private JsonObject send(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Request r = new Request();
        r.userGUID = user;
        r.carID = Backend.text(form.get("carID"));
        r.model = Backend.text(form.get("carName"));
        r.price = Backend.text(form.get("price"));
        r.buyCity = Backend.text(form.get("buyCity"));
        r.buyTime = Backend.text(form.get("buyTime"));
        mRequests.add(r);
        return Backend.ok();
    }

    /** 30204 {count, id, state}: state "" lists every state. */
    private JsonObject list(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        String state = Backend.text(form.get("state"));
        List<Request> rows = new ArrayList<>();
        for (Request r : requests(user)) {
            if (state.isEmpty() || state.equals(r.state)) {
                rows.add(r);
            }
        }
        JsonArray datas = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Request r : Backend.page(rows, form)) {
            JsonObject row = new JsonObject();
            row.addProperty("buyGUID", r.buyGUID);
            row.addProperty("model", r.model);
            row.addProperty("price", r.price);
            row.addProperty("buyCity", r.buyCity);
            row.addProperty("buyTime", r.buyTime);
            row.addProperty("state", r.state);
            row.addProperty("addTime", format.format(new Date(r.created)));
            row.addProperty("imagePath", r.recommended.isEmpty() ? "" : string(r.recommended.get(0), "imagepath"));
            row.addProperty("recommend", String.valueOf(r.recommended.size()));
            datas.add(row);
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("count", datas.size());
        reply.add("datas", datas);
        return reply;
    }

    /** 30205 {buyGUID}: the listed requests, or all of the user's when empty. */
    private JsonObject delete(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        String ids = Backend.text(form.get("buyGUID"));
        List<String> chosen = Arrays.asList(ids.split(","));
        mRequests.removeIf(r -> r.userGUID.equals(user) && (ids.isEmpty() || chosen.contains(r.buyGUID)));
        return Backend.ok();
    }

    /** 30207 {buyGUID, count, id}: the recommended cars; those returned count as seen. */
    private JsonObject recommendations(Map<String, String> form) {
        String user = mBackend.sessionUser(form);
        if (user == null) {
            return Backend.notLoggedIn();
        }
        Request r = request(form.get("buyGUID"));
        if (r == null || !r.userGUID.equals(user)) {
            return Backend.result("100001");
        }
        int unread = 0;
        for (boolean s : r.seen) {
            unread += s ? 0 : 1;
        }
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < r.recommended.size(); i++) {
            indices.add(i);
        }
        JsonArray datas = new JsonArray();
        for (int i : Backend.page(indices, form)) {
            datas.add(r.recommended.get(i));
            r.seen.set(i, true);
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("businessCount", dealers(r.buyCity));
        reply.addProperty("totalCount", r.recommended.size());
        reply.addProperty("unreadCount", unread);
        reply.addProperty("count", datas.size());
        reply.add("datas", datas);
        return reply;
    }
}
