package com.sytenia;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sytenia.activity.LoginActivity;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.fragment.RedPacketEleFragment;
import com.sytenia.http.URLContacts;
import com.sytenia.view.WaitUI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host side of a run: the backend stand-in on 127.0.0.1, the settings that point the app at
 * it, the device's state (location), and what a person would see of each screen.
 */
public final class AppHost {

    private static BackendStandIn backend;
    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    private AppHost() {
    }

    /**
     * Starts the backend stand-in once per run and points the app's base URLs at it. Each test is a
     * fresh start of the app, but the JVM keeps the app's static fields: the dialogs that an
     * earlier test left on its (gone) windows are forgotten, not closed.
     */
    public static BackendStandIn pointAtBackend() throws Exception {
        // Bugly's crash handler, which an earlier test's start installed, would end the test JVM
        // on any uncaught exception: a test fails instead.
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        forget(RedPacketEleFragment.class, "activeDialog");
        forget(WaitUI.class, "dialog");
        if (backend == null) {
            backend = BackendStandIn.start();
        }
        URLContacts.BASE_URL = backend.baseUrl();
        URLContacts.BASE_URL_WX = backend.baseUrlWx();
        return backend;
    }

    private static void forget(Class<?> owner, String staticField) throws Exception {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Signs in on the login screen with tel and the SMS code the backend stand-in sent to it, as a
     * person reading the SMS would; returns the login screen, which has started the main screen.
     */
    public static LoginActivity signIn(String tel) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(tel);
        tap(login.findViewById(R.id.tv_get_code));
        if (!idleUntil(() -> backend.lastSmsCode(tel) != null)) {
            throw new AssertionError("no SMS code sent to " + tel);
        }
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.lastSmsCode(tel));
        tap(login.findViewById(R.id.fl_cb));
        tap(login.findViewById(R.id.tv_phone));
        if (!idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null)) {
            throw new AssertionError(tel + " not signed in");
        }
        return login;
    }

    /** A device with location allowed and a GPS fix at the given place. */
    public static void giveLocation(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Runs the main looper, in steps of virtual time, while the app's requests are answered on
     * other threads, until done holds or 15 s of real time pass.
     */
    public static boolean idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return true;
    }

    /**
     * A person's tap: the click, then the frame after it (ButterKnife's click listeners take one
     * tap a frame).
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Follows the activity that {@code from} started last: creates, starts and resumes it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        return (T) Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts a person sees on the screen, top to bottom. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Prints what is on the screen (and on a dialog over it) and writes a picture of it to
     * target/screens/NAME.png.
     */
    public static void show(String name, View root) {
        System.out.println("== " + name + ": " + visibleTexts(root));
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }

    public static void show(String name, Activity activity) {
        show(name, activity.getWindow().getDecorView());
    }

    /**
     * Signs in once more with tel, which signed in before: as signIn, with the new SMS code, not the
     * one sent for the earlier sign-in.
     */
    public static LoginActivity signInAgain(String tel) {
        String oldCode = backend.lastSmsCode(tel);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(tel);
        tap(login.findViewById(R.id.tv_get_code));
        if (!idleUntil(() -> backend.lastSmsCode(tel) != null && !backend.lastSmsCode(tel).equals(oldCode))) {
            throw new AssertionError("no new SMS code sent to " + tel);
        }
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.lastSmsCode(tel));
        tap(login.findViewById(R.id.fl_cb));
        tap(login.findViewById(R.id.tv_phone));
        if (!idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null)) {
            throw new AssertionError(tel + " not signed in");
        }
        return login;
    }
}
