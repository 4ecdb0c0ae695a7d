/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapPoi (plain stand-in; the map is a
 * renderer and shows no points of interest, so none is ever made).
 */
package com.baidu.mapapi.map;

public class MapPoi {
    private MapPoi() {
    }
}
