/*
 * Every instance opens the same named preferences file, so instances made from any Context of the
 * app read and write one store. Each put opens its own editor and commits at once, so the value is
 * written before put returns.
 */
package com.base.framwork.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage kept in the app's shared preferences, so it lasts across restarts.
 */
public class ValueStorage {
    /**
     * The preferences file name; changing it would leave values written earlier behind in the old
     * file.
     */
    private static final String NAME = "value_storage";
    private final SharedPreferences mPreferences;

    private ValueStorage(Context context) {
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static ValueStorage newInstance(Context context) {
        return new ValueStorage(context);
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    /**
     * A key written here as a long can't be read back through getString, since shared preferences
     * throw ClassCastException for a value of another type.
     */
    public void put(String key, long value) {
        mPreferences.edit().putLong(key, value).commit();
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    /**
     * defValue is returned only when the key is missing.
     */
    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    /**
     * A key that was never stored reads as false.
     */
    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }
}
