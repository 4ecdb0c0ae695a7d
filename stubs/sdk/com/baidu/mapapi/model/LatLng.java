/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.model.LatLng (plain stand-in, written from the
 * app's callers): a point, latitude first.
 */
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
