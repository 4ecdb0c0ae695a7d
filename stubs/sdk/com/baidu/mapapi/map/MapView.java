/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView. The map is a renderer, so this is
 * a plain stand-in that lets the app's code run: an empty view, usable from a layout, holding the
 * BaiduMap the app adds its markers to. It draws no map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain light area where the map would be.
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    // The SDK's lifecycle calls, which the screens forward; this view holds nothing to pause or
    // release.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
