/*
 * Shows a short toast; like any Toast, call it from a thread with a Looper.
 */
package com.base.framwork.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT)
                .show();
    }
}
