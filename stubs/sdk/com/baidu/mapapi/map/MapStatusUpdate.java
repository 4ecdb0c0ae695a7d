/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate (plain stand-in; the map is
 * a renderer): a change of the map's zoom or of its centre.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    /** The new zoom level, or null to keep it. */
    final Float zoom;
    /** The new centre, or null to keep it. */
    final LatLng target;

    MapStatusUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
