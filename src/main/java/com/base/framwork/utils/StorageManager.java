package com.base.framwork.utils;

import android.content.Context;

import java.io.File;

public class StorageManager {

    /**
     * The folder name in the app's cache, made when missing; the path ends with "/".
     */
    public static String getCachedFolder(Context context, String name) {
        File folder = new File(context.getCacheDir(), name);
        folder.mkdirs();
        return folder.getAbsolutePath() + "/";
    }
}
