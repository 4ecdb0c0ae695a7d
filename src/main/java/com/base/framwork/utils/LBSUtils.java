/*
 * Wraps the Baidu location SDK in a lazily created singleton. getInstance builds a LocationClient
 * set for high-accuracy fixes in bd09ll coordinates with address data. startLocation shows an
 * optional dialog, stores the caller's Handler and starts the client. Each fix that carries an
 * address becomes a Location posted to that Handler with what 18, until stopLocation dismisses the
 * dialog and stops the client. getCodeFromAddr runs a separate one-time geocode lookup.
 */
package com.base.framwork.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.base.framwork.model.Location;

public class LBSUtils {
    private Context mContext;
    private static LBSUtils lbsUtils = null;

    private LBSUtils() {
    }

    public static LBSUtils getInstance(Context context) {

        // Only the first call's context is used and later contexts are ignored; the check is not
        // synchronized.
        if (lbsUtils == null) {
            lbsUtils = new LBSUtils();
            lbsUtils.onCreate(context);
        }
        return lbsUtils;
    }

    public LocationClient mLocationClient = null;

    public BDLocationListener myListener = new MyLocationListener();

    public void onCreate(final Context context) {
        // The client holds the application context rather than the caller's context.
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        this.mContext = context;
        InitLocation();
    }

    /**
     * startLocation sets this and the listener reads it, so startLocation must run before any fix
     * arrives. stopLocation leaves it in place.
     */
    private Handler handler;

    public void poiSearch(String city, String keyword, OnGetPoiSearchResultListener listener) {
    }

    public void startLocation(Dialog proDialog, Handler handler) {
        if (proDialog != null) {
            proDialog.show();
        }
        this.handler = handler;
        // Fixes arrive later through the listener, and the dialog stays on screen until
        // stopLocation is called.
        mLocationClient.start();
    }

    public void stopLocation(Dialog proDialog) {
        if (proDialog != null) {
            proDialog.dismiss();
        }
        mLocationClient.stop();
    }

    private void InitLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    public static void getCodeFromAddr(String city, String addr, OnGetGeoCoderResultListener listener) {
        GeoCodeOption option = new GeoCodeOption();
        option.address(addr);
        option.city(city);
        // Each call makes a new GeoCoder, and the result comes back later through listener.
        GeoCoder geocode = GeoCoder.newInstance();
        geocode.setOnGetGeoCodeResultListener(listener);
        geocode.geocode(option);
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Location loc = new Location();
            loc.setLat(location.getLatitude());
            loc.setLng(location.getLongitude());
            loc.setRadius(location.getRadius());
            // Fixes without an address string are dropped, and no message is sent for them.
            if (location.getAddrStr() != null) {
                Log.d("经纬度", location.getLatitude() + "   "
                        + location.getLongitude());
                Log.d("经纬度", "" + location.getAddrStr());
                loc.setProvince(location.getProvince());
                loc.setCity(location.getCity());
                loc.setDistrict(location.getDistrict());
                loc.setDetail(location.getStreet()+location.getStreetNumber());
                Message locationMsg = new Message();
                // Receivers check for 18 to pick out location messages.
                locationMsg.what = 18;
                locationMsg.obj = loc;
                handler.sendMessage(locationMsg);
            }
        }

    }

}
