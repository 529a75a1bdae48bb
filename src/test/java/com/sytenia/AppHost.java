package com.sytenia;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sytenia.activity.LoginActivity;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.backend.WechatSignInStandIn;
import com.sytenia.fragment.RedPacketEleFragment;
import com.sytenia.http.URLContacts;
import com.sytenia.utils.OssUtil;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.view.WaitUI;
import com.sytenia.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
     * earlier test left on its (gone) windows are forgotten, not closed, and so are its screens
     * (see forgetEarlierScreens), which would otherwise answer this test's events with their own
     * (signed-out) customer.
     */
    public static BackendStandIn pointAtBackend() throws Exception {
        // Bugly's crash handler, which an earlier test's start installed, would end the test JVM
        // on any uncaught exception: a test fails instead.
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        forget(RedPacketEleFragment.class, "activeDialog");
        forget(WaitUI.class, "dialog");
        forgetEarlierScreens();
        if (backend == null) {
            backend = BackendStandIn.start();
        }
        URLContacts.BASE_URL = backend.baseUrl();
        URLContacts.BASE_URL_WX = backend.baseUrlWx();
        OssUtil.ENDPOINT = backend.ossEndpoint();
        OssUtil.BUCKET_NAME = backend.ossBucket();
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
        // A number that had a code before gets a different one: wait for it.
        String before = backend.lastSmsCode(tel);
        tap(login.findViewById(R.id.tv_get_code));
        if (!idleUntil(() -> backend.lastSmsCode(tel) != null && !backend.lastSmsCode(tel).equals(before))) {
            throw new AssertionError("no SMS code sent to " + tel);
        }
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.lastSmsCode(tel));
        tap(login.findViewById(R.id.fl_cb));
        tap(login.findViewById(R.id.tv_phone));
        // Started activities are one queue for the whole test (an earlier sign-in's main screen may
        // still be in it): this login screen finishes once it has signed in and started its own.
        if (!idleUntil(() -> login.isFinishing() && shadowOf(login).peekNextStartedActivity() != null)) {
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

    /**
     * The dialog on show that holds the view id, shown last or not: a screen of an earlier step
     * (the home tab's popup, a loading dialog) may show its own over it.
     */
    public static Dialog showingDialog(int id) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null)
                .findFirst().orElse(null);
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
     * A picture in the device's gallery (Pictures/Screenshots), 300x600 of one colour, and the
     * file Uri that a picker hands back for it.
     */
    public static Uri picture(String name, int colour) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static WechatSignInStandIn wechatSignIn;

    /**
     * Points the app's WeChat sign-in calls (https://api.weixin.qq.com, as WXEntryActivity names
     * it) at the WeChat sign-in stand-in, for one test: a ProxySelector that sends that host, and
     * no other, through the stand-in, and a trust store holding the stand-in's certificate alone.
     * Closing the handle puts the run's proxy and trust settings back.
     */
    public static AutoCloseable pointWechatSignInAtStandIn() throws Exception {
        if (wechatSignIn == null) {
            wechatSignIn = WechatSignInStandIn.start(new File("target/wechat-sign-in"));
        }
        ProxySelector previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return WechatSignInStandIn.HOST.equals(uri.getHost())
                        ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, wechatSignIn.proxyAddress()))
                        : previous.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                previous.connectFailed(uri, address, e);
            }
        });
        String[] keys = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};
        String[] values = {wechatSignIn.trustStore().getAbsolutePath(), wechatSignIn.trustStorePassword(), "PKCS12"};
        String[] before = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            before[i] = System.setProperty(keys[i], values[i]);
        }
        return () -> {
            ProxySelector.setDefault(previous);
            for (int i = 0; i < keys.length; i++) {
                if (before[i] == null) {
                    System.clearProperty(keys[i]);
                } else {
                    System.setProperty(keys[i], before[i]);
                }
            }
        };
    }

    /** The nickname of the WeChat user whose WeChat hands over this code. */
    public static String wechatNickname(String code) {
        return wechatSignIn.nickname(code);
    }

    /**
     * The WeChat app's part: it answers the app's sign-in request as WeChat does, through the
     * SDK's message channel, by starting the app's WXEntryActivity with a SendAuth.Resp that holds
     * the code; returns that screen, created.
     */
    public static WXEntryActivity wechatAuthorizes(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wx_login_zhushou";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?code=" + code;
        args.bundle = answer;
        args.launchMode = 1;
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        if (!MMessageActV2.send(wechat, args)) {
            throw new AssertionError("WeChat's answer not delivered");
        }
        Intent delivered = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, delivered).setup().get();
    }

    /**
     * Forgets what earlier tests left in the app's static state that would act in this one:
     * PermissionUtils' activity (whose gone application still holds that test's permissions) and
     * EventBus' subscribers (that test's screens, which would answer this test's events).
     */
    private static void forgetEarlierScreens() throws Exception {
        forget(PermissionUtils.class, "permissionsUtils");
        forget(PermissionUtils.class, "activity");
        forget(EventBus.class, "defaultInstance");
    }

    /** The home tab's menu item with this title (a row of a menu list on the screen); null if none is laid out. */
    public static View homeMenuItem(Activity main, String title) {
        return menuItem(main.getWindow().getDecorView(), title);
    }

    private static View menuItem(View view, String title) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.getId() == R.id.rlv_menu) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (visibleTexts(list.getChildAt(i)).contains(title)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = menuItem(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the main screen's mine tab (我的) and gives its view, loaded or not. */
    public static View mineTabView(com.sytenia.activity.MainActivity main) {
        tap(main.findViewById(R.id.ll_mine));
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.sytenia.fragment.Home4Fragment).findFirst().get().getView();
    }

    /** Taps the main screen's mine tab (我的) and waits for it to show the customer's invite code. */
    public static View mineTab(com.sytenia.activity.MainActivity main) {
        View mine = mineTabView(main);
        org.junit.Assert.assertTrue("mine tab loaded", idleUntil(() -> text(mine, R.id.tv_invite_code).startsWith("邀请码：")));
        return mine;
    }

    /** Signs in with tel and the SMS code and opens the mine tab; main[0] is the main screen. */
    public static View signInToMineTab(String tel, com.sytenia.activity.MainActivity[] main) {
        main[0] = follow(signIn(tel), com.sytenia.activity.MainActivity.class);
        return mineTab(main[0]);
    }

    /** Taps the mine tab's VIP entry and waits until the VIP centre shows the customer's level's privilege. */
    public static com.sytenia.activity.VipCenterActivity openVipCentre(com.sytenia.activity.MainActivity main, View mine, String privilege) {
        tap(mine.findViewById(R.id.tv_go_vip));
        com.sytenia.activity.VipCenterActivity vip = follow(main, com.sytenia.activity.VipCenterActivity.class);
        org.junit.Assert.assertTrue("levels loaded", idleUntil(() -> privilege.equals(text(vip.getWindow().getDecorView(), R.id.tv_privilege))));
        return vip;
    }

    /** Swipes the VIP centre's level cards to the super member card, where the card code field is, and redeems code. */
    public static void redeemCard(com.sytenia.activity.VipCenterActivity vip, String code) {
        vip.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.rlv_lv).smoothScrollToPosition(5);
        org.junit.Assert.assertTrue("super member card shown", idleUntil(() -> vip.findViewById(R.id.ll_card_password).isShown()));
        ((EditText) vip.findViewById(R.id.et_card_password)).setText(code);
        tap(vip.findViewById(R.id.tv_exchange));
    }
}
