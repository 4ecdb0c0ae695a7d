/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
 * (plain stand-in): nothing in the app implements it, so it has no members.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
}
