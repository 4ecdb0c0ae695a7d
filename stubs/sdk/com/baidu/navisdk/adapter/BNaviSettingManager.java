/*
 * Stand-in for the Baidu Navigation SDK's com.baidu.navisdk.adapter.BNaviSettingManager. Navigation
 * is a device, so this is a plain stand-in: there is no guidance engine to apply the settings to.
 */
package com.baidu.navisdk.adapter;

public class BNaviSettingManager {
    public static void setDayNightMode(int mode) {
    }

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setPowerSaveMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }
}
