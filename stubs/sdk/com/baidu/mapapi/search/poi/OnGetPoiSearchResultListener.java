/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener (plain
 * stand-in): the app names it only as a parameter type and never searches, so it has no members.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
}
