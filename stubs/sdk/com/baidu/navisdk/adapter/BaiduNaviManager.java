/*
 * Stand-in for the Baidu Navigation SDK's com.baidu.navisdk.adapter.BaiduNaviManager. Navigation is
 * a device, so this is a plain stand-in that lets the app's code run: init reports success, and a
 * route between two valid points is planned, both answered on the main looper as the real engine
 * does.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNaviManager {
    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private static boolean inited;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    /**
     * The stand-in needs no storage folder, key or voice player; it starts at once.
     */
    public void init(Activity activity, String sdcardRootPath, String appFolderName,
                     final NaviInitListener listener, Object ttsCallback, Handler ttsStateHandler,
                     Object ttsStateListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.initStart();
                listener.onAuthResult(0, "");
                inited = true;
                listener.initSuccess();
            }
        });
    }

    public void uninit() {
        inited = false;
    }

    /**
     * Plans a route through the nodes, start first. It fails unless the engine is started and
     * there are at least two nodes with real coordinates.
     */
    public void launchNavigator(Activity activity, final List<BNRoutePlanNode> nodes, int preference,
                                boolean isGPSNav, final RoutePlanListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (inited && canPlan(nodes)) {
                    listener.onJumpToNavigator();
                } else {
                    listener.onRoutePlanFailed();
                }
            }
        });
    }

    private static boolean canPlan(List<BNRoutePlanNode> nodes) {
        if (nodes == null || nodes.size() < 2) {
            return false;
        }
        for (BNRoutePlanNode node : nodes) {
            double lng = node.getLongitude();
            double lat = node.getLatitude();
            if (!(Math.abs(lng) <= 180 && Math.abs(lat) <= 90) || (lng == 0 && lat == 0)) {
                return false;
            }
        }
        return true;
    }
}
