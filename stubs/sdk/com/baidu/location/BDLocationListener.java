/*
 * Stand-in for the Baidu Location SDK's com.baidu.location.BDLocationListener (plain stand-in,
 * written from the app's callers; see LocationClient).
 */
package com.baidu.location;

/**
 * Receives the fixes of a LocationClient it is registered with.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
