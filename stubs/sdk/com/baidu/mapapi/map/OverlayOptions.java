/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.OverlayOptions (plain stand-in; the map is
 * a renderer): the description of an overlay that BaiduMap.addOverlay makes.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay build();
}
