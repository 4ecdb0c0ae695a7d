/*
 * Stand-in for the Baidu Location SDK's com.baidu.location.BDLocation: a plain stand-in holding
 * one fix made by the stand-in LocationClient.
 */
package com.baidu.location;

/**
 * One fix: coordinates in the option's coordinate type and, when an address was asked for and
 * found, its Chinese address parts. Without an address every address getter returns null.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String streetNumber;

    BDLocation(double latitude, double longitude, float radius, String province, String city,
               String district, String street, String streetNumber) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Accuracy radius in metres.
     */
    public float getRadius() {
        return radius;
    }

    /**
     * The whole address, country first, or null when the fix has no address.
     */
    public String getAddrStr() {
        if (province == null) {
            return null;
        }
        return "中国" + province + city + district + street + streetNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
