/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCoder: a plain stand-in for
 * Baidu's online address search. The app takes no result from it (nothing implements the listener),
 * so a search answers nothing.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
    }

    public void geocode(GeoCodeOption option) {
    }
}
