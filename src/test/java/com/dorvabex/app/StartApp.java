/*
 * Drives the app by visible text. For each requested tap it settles the app and prints the
 * screen's texts whenever the top activity changes. It then looks through the shown views for an
 * exact text match and clicks that view or its nearest clickable ancestor.
 */
package com.dorvabex.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (README): the backend stand-in, then the app from its launcher activity. It
 * follows each screen the app opens, prints its texts, taps the texts named in -Dtap (comma
 * separated, in order, as a user would), launches the app a second time and saves the screen
 * reached to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = AppDriver.launch();
        String taps = System.getProperty("tap", "");
        Activity shown = null;
        for (String tap : (taps + ",").split(",")) {
            // Each tap gets about eight seconds. Since every settle below takes at least three
            // seconds, that allows roughly three searches before the tap is skipped without
            // failing.
            long end = System.currentTimeMillis() + 8000;
            while (System.currentTimeMillis() < end) {
                app.settle(3000);
                if (app.current() != shown) {
                    shown = app.current();
                    System.out.println("== " + shown.getClass().getSimpleName() + ": " + app.texts());
                }
                View target = tap.isEmpty() ? null : find(shown.getWindow().getDecorView(), tap);
                if (target != null || tap.isEmpty()) {
                    if (target != null) {
                        // A label is often inside a clickable row, and clicking the label alone
                        // would not reach the row's listener; the climb stops at the root if
                        // nothing above is clickable.
                        while (!target.isClickable() && target.getParent() instanceof View) {
                            target = (View) target.getParent();
                        }
                        System.out.println("-- tap " + tap);
                        target.performClick();
                    }
                    break;
                }
            }
        }
        app.settle(3000);
        System.out.println("== " + app.current().getClass().getSimpleName() + ": " + app.texts());
        System.out.println("second launch");
        // A fresh driver builds a new activity stack in the same application, so this shows where
        // the app lands when it is started again.
        app = AppDriver.launch().settle(3000);
        System.out.println("== " + app.current().getClass().getSimpleName() + ": " + app.texts());
        app.savePng(new File("target/screen.png"));
        System.out.println("screen saved to target/screen.png");
    }

    /**
     * Searches depth-first in child order, so the first shown TextView whose whole text equals the
     * given text wins; views inside hidden groups never match because isShown checks the ancestors
     * too.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
