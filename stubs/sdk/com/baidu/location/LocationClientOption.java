/*
 * Stand-in for the Baidu Location SDK's com.baidu.location.LocationClientOption (plain stand-in,
 * written from the app's callers; see LocationClient).
 */
package com.baidu.location;

/**
 * Options of a LocationClient. The stand-in has one positioning mode and gives its fix in bd09ll,
 * the only coordinate type the app asks for; whether the fix carries an address is kept.
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
