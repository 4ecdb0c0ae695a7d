/*
 * Holds the app Resources statically; sResources stays null until init runs.
 */
package com.base.framwork.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourcseUtil {
    public static Resources sResources;

    public static void init(Context context){
        sResources=context.getResources();
    }
}
