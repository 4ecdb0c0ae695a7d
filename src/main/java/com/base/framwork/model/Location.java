/*
 * Plain data holder for one position and its address. Each field is read and written only through
 * its getter and setter pair, and no value is checked or derived.
 */
package com.base.framwork.model;

/**
 * A location fix with its address.
 */
public class Location {
    /**
     * Coordinates are kept exactly as given, with no range check, so any double, NaN included, is
     * stored.
     */
    private double lat;
    private double lng;
    private float radius;
    /**
     * The address parts are independent of each other and of the coordinates; each stays null
     * until its setter is called.
     */
    private String province;
    private String city;
    private String district;
    private String detail;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
