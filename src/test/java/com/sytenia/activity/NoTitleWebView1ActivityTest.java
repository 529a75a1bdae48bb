package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The home menu's 签到 page: the H5 page the stand-in serves for the customer, and the JS bridge
 * calls its buttons make (copy, share, back, hand-off; the JVM's WebView runs no script: the test
 * makes the page's calls).
 */
@RunWith(RobolectricTestRunner.class)
public class NoTitleWebView1ActivityTest {

    private static final Pattern BRIDGE_CALL = Pattern.compile("Android\\.(\\w+)\\('(.*?)'\\)");

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    @Test
    public void loadsTheSignInPageAndAnswersItsBridgeCalls() throws Exception {
        MainActivity main = AppHost.follow(AppHost.signIn("13811116003"), MainActivity.class);
        String customerId = (String) SpUtils.get(main, "consumerId", "");
        assertTrue("home menu", AppHost.idleUntil(() -> AppHost.homeMenuItem(main, "签到") != null));
        AppHost.tap(AppHost.homeMenuItem(main, "签到"));
        NoTitleWebView1Activity page = AppHost.follow(main, NoTitleWebView1Activity.class);
        android.webkit.WebView webView = (android.webkit.WebView)
                ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv_content)).getView();
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/h5/signin?customerId=" + customerId + "&android=1"));

        // The page the stand-in serves at that address, and the calls its buttons make.
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> calls = new HashMap<>();
        for (Matcher m = BRIDGE_CALL.matcher(html); m.find(); ) {
            calls.put(m.group(1), m.group(2));
        }
        Object bridge = shadowOf(webView).getJavascriptInterface("Android");

        // 复制邀请口令: the customer's invite text on the clipboard.
        bridge.getClass().getMethod("copyText", String.class).invoke(bridge, calls.get("copyText"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("用户6003邀你一起领券省钱，邀请码 " + SpUtils.get(main, "inviteCode", "?"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // 邀好友签到: the share sheet; 微信好友 copies the text to go with the poster.
        onBridgeThread(bridge, "takeoutShare", calls.get("takeoutShare"));
        AppHost.tap(AppHost.showingDialog().findViewById(R.id.ll_wx));
        assertEquals("用户6003邀你每天签到领金币，邀请码 " + SpUtils.get(main, "inviteCode", "?"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // 返回 with no page to go back to closes the page; 去签到 hands off to the gold-coins screen.
        onBridgeThread(bridge, "backPreviousPage", calls.get("backPreviousPage"));
        assertTrue(page.isFinishing());
        bridge.getClass().getMethod("jump2GoldcoinsActivityFrontpage", String.class).invoke(bridge, calls.get("jump2GoldcoinsActivityFrontpage"));
        assertEquals(GlodCoinsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Makes a page's call on a thread of its own, as the web view's bridge does, then idles the UI thread. */
    private static void onBridgeThread(Object bridge, String method, String json) throws Exception {
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                bridge.getClass().getMethod(method, String.class).invoke(bridge, json);
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (failure[0] != null) {
            throw new AssertionError(method + " on the bridge thread", failure[0]);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
