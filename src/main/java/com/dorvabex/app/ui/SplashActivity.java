/*
 * Shows the splash layout for two seconds. It then opens the guide on the first launch and the
 * main screen on later launches. A Timer task makes that choice on the timer's own thread, records
 * that the guide has been shown in the stored values, and finishes the splash.
 */
package com.dorvabex.app.ui;

import android.os.Bundle;

import com.base.framwork.utils.ActivityUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.util.DataUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            // 倒计时方法
            @Override
            public void run() {

                // The flag is written true only in the else branch. Once the guide has opened,
                // every later launch takes this branch to MainActivity.
                if (DataUtil.sValueStorage.getBoolean("first_login")) {
                    ActivityUtil.AccordingToActivity(SplashActivity.this, MainActivity.class);
                } else {
                    ActivityUtil.AccordingToActivity(
                            SplashActivity.this,
                            GuideActivity.class
                    );
                    DataUtil.sValueStorage.put("first_login", true);
                }
                // The splash finishes after either screen is started, so pressing back from that
                // screen does not return here.
                finish();
            }
        }, 2000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer's thread, and the pending task if the splash is left before it ran.
        mTimer.cancel();
    }
}
