/*
 * Four overloads start an activity of the given class from the given activity. Two call
 * startActivity and two call startActivityForResult with the caller's request code. The Bundle
 * overloads build their Intent through the shared helper.
 */
package com.base.framwork.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts screens. Only starts activities, so it may be called off the UI thread.
 */
public class ActivityUtil {

    public static void AccordingToActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void AccordingToActivity(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(intent(activity, cls, bundle));
    }

    public static void AccordingToActivity(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void AccordingToActivity(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
    }

    /**
     * A null bundle gives an Intent with no extras, the same Intent the overloads without a bundle
     * build.
     */
    private static Intent intent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
