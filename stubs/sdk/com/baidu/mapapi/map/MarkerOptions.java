/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MarkerOptions (plain stand-in; the map is a
 * renderer): builds the Marker that BaiduMap.addOverlay adds.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Drawing order; the stand-in draws nothing.
     */
    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    /**
     * The stand-in's markers are never dragged.
     */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    @Override
    Overlay build() {
        return new Marker(position, icon);
    }
}
