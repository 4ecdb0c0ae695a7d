/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCodeOption (plain stand-in,
 * written from the app's callers): the address to look up and its city.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String address;
    String city;

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }
}
