/*
 * Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient. A plain stand-in for the
 * positioning device: each start() gives one fix, taken from settings a run can set, to the
 * registered listeners on the main looper, as the real client does.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fix comes from these system properties (bd09ll coordinates; defaults: the Bell Tower of
 * 西安): baidu.location.lat, baidu.location.lng, baidu.location.radius, baidu.location.province,
 * baidu.location.city, baidu.location.district, baidu.location.street,
 * baidu.location.streetNumber. An empty province means no address was found for the fix.
 */
public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = makeFix();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Asks for one fix; it reaches the listeners later on the main looper unless stop() comes
     * first.
     */
    public void start() {
        mainHandler.post(deliver);
    }

    /**
     * Drops the fixes not yet delivered.
     */
    public void stop() {
        mainHandler.removeCallbacks(deliver);
    }

    private BDLocation makeFix() {
        double lat = Double.parseDouble(System.getProperty("baidu.location.lat", "34.265472"));
        double lng = Double.parseDouble(System.getProperty("baidu.location.lng", "108.953418"));
        float radius = Float.parseFloat(System.getProperty("baidu.location.radius", "40"));
        String province = System.getProperty("baidu.location.province", "陕西省");
        if (!option.isNeedAddress || province.isEmpty()) {
            return new BDLocation(lat, lng, radius, null, null, null, null, null);
        }
        return new BDLocation(lat, lng, radius, province,
                System.getProperty("baidu.location.city", "西安市"),
                System.getProperty("baidu.location.district", "碑林区"),
                System.getProperty("baidu.location.street", "东大街"),
                System.getProperty("baidu.location.streetNumber", "1号"));
    }
}
