/*
 * Launches the app twice in one test: the first launch passes the guide, whose start button opens
 * the main screen with the "index" fragment visible, and the second launch is expected to reach
 * the main screen within six seconds.
 */
package com.dorvabex.app.ui;

import static org.junit.Assert.assertTrue;

import com.dorvabex.app.AppDriver;
import com.dorvabex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A1: the start, from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchShowsTheGuideThenMainAndLaterLaunchesGoStraightToMain() {
        AppDriver app = AppDriver.launch();
        app.waitFor(GuideActivity.class, 6000);
        app.tap(R.id.guide_start);
        MainActivity main = app.waitFor(MainActivity.class, 3000);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("index").isVisible());

        AppDriver again = AppDriver.launch();
        again.waitFor(MainActivity.class, 6000);
    }
}
