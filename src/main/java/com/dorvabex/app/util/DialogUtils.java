/*
 * Shows a prompt that the account was signed in elsewhere and offers to go to the login screen.
 * The dialog is built on the activity's UI thread, so the method can be called from any thread.
 * The latest dialog is kept in a static field, so each new call first dismisses the previous one.
 */
package com.dorvabex.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.base.framwork.utils.ActivityUtil;
import com.dorvabex.app.ui.LoginActivity;

/**
 * 公用方法的工具类
 */

public class DialogUtils {

    /**
     * Tracks at most one dialog across all activities; each call replaces it rather than queueing
     * another.
     */
    private static AlertDialog dialog;

    public static void showLoginOutDialog(final Activity activity) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new AlertDialog.Builder(activity)
                        .setTitle("温馨提示")
                        .setMessage("\n您的账号已在别处登录，是否重新登录？\n")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            // The dialog here is the callback's parameter, which shadows the
                            // static field. Login is started before this dialog is dismissed, and
                            // the field keeps pointing at the closed dialog until the next call
                            // replaces it.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityUtil.AccordingToActivity(activity, LoginActivity.class);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.show();

            }
        });

    }

}
