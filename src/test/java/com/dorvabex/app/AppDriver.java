package com.dorvabex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvabex.app.api.ApiService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.Backend;

/**
 * Runs the app as Android would under Robolectric: starts the backend stand-in, launches the
 * manifest's launcher activity, starts each activity the app starts, hands results back to the
 * activity that asked for them, and lets a caller read and tap what is on screen.
 */
public class AppDriver {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    public final Backend backend;

    private AppDriver() {
        try {
            backend = Backend.start();
            // ButterKnife turns clicks off until a task it posts has run; a test that ended before
            // it ran would leave them off for the next one
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (IOException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Launches the app from its launcher activity.
     */
    public static AppDriver launch() {
        AppDriver driver = new AppDriver();
        Application app = RuntimeEnvironment.getApplication();
        driver.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        return driver;
    }

    /**
     * Opens a screen by its intent, as another app or a notification would.
     */
    public static AppDriver open(Intent intent) {
        AppDriver driver = new AppDriver();
        driver.start(intent, -1);
        return driver;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                Entry top = stack.get(stack.size() - 1);
                if (!top.controller.get().isFinishing()) {
                    top.controller.pause().stop();
                }
            }
            stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public Activity current() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /**
     * One step of the app: runs what is due on the main thread, starts the activities started, and
     * closes finished ones, handing their results back. Returns whether anything changed.
     */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
        if (next != null) {
            // an intent without a class goes to another app (browser, dialler): not followed
            if (next.intent.getComponent() != null) {
                start(next.intent, next.requestCode);
            }
            return true;
        }
        Entry top = stack.get(stack.size() - 1);
        if (top.controller.get().isFinishing() && stack.size() > 1) {
            stack.remove(stack.size() - 1);
            Activity done = top.controller.get();
            top.controller.pause().stop().destroy();
            Entry below = stack.get(stack.size() - 1);
            if (top.requestCode >= 0) {
                shadowOf(below.controller.get()).callOnActivityResult(top.requestCode,
                        shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            if (!below.controller.get().isFinishing()) {
                below.controller.restart().resume();
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the app until nothing has changed for quietMillis (the network and timers go on meanwhile).
     */
    public AppDriver settle(long quietMillis) {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            if (step()) {
                quietSince = System.currentTimeMillis();
            } else {
                sleep(20);
            }
        }
        return this;
    }

    public AppDriver settle() {
        return settle(600);
    }

    /**
     * Runs the app until the given screen is on top, for at most timeoutMillis.
     */
    public <T extends Activity> T waitFor(Class<T> cls, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!(cls.isInstance(current()) && !current().isFinishing())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("screen " + cls.getSimpleName() + " not reached; on " + current().getClass().getSimpleName());
            }
            if (!step()) {
                sleep(20);
            }
        }
        settle();
        return cls.cast(current());
    }

    /**
     * The texts shown on the current screen, in view order.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The text of the view with the given id on the current screen.
     */
    public String text(int id) {
        return ((TextView) current().findViewById(id)).getText().toString();
    }

    /**
     * The texts of every text view under the view, shown or not, empty ones included, in view order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Registers an account through the stand-in's own calls (an SMS code, then register), as the
     * app on another phone would.
     */
    public static void register(String phone, String password) throws IOException {
        Backend backend = Backend.start(); // a test may register before it launches the app
        post("service=90002&type=0&telephone=" + phone);
        post("service=90003&type=0&recommend=&uuid=&user=" + phone + "&password=" + password
                + "&securityCode=" + backend.lastSmsCode(phone));
    }

    private static void post(String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiService.SERVER_ADDRESS + "/566CarServer").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            if (!new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("100000")) {
                throw new AssertionError("refused: " + form);
            }
        }
    }

    /**
     * Taps the view with the given id on the current screen, then lets the app run.
     */
    public AppDriver tap(int id) {
        View view = current().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + current().getClass().getSimpleName());
        }
        view.performClick();
        return settle();
    }

    /**
     * Types into the text field with the given id on the current screen.
     */
    public AppDriver type(int id, String text) {
        ((TextView) current().findViewById(id)).setText(text);
        return this;
    }

    public void savePng(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
