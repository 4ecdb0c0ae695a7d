/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Overlay (plain stand-in; the map is a
 * renderer): what BaiduMap.addOverlay gives back.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
