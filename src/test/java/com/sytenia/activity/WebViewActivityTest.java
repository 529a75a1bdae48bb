package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The legal and help pages: from the consent dialog, the login screen's terms and 设置. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Taps the link-th link (0 first) of a text, as a person tapping that part of it. */
    private static void tapLink(TextView text, int link) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        java.util.Arrays.sort(spans, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        spans[link].onClick(text);
    }

    /**
     * The page screen the tap opened: its title, and the url its WebView loaded, which the
     * stand-in serves (asked as an HTTP proxy, by the page's own address).
     */
    private <T extends Activity> T opens(Activity from, Class<T> screen, String title, String page) throws Exception {
        T web = AppHost.follow(from, screen);
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_back).getVisibility());
        String url = shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl();
        URI server = URI.create(backend.baseUrl());
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.getHost(), server.getPort()));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
        assertEquals(url, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertTrue(url, out.toString(StandardCharsets.UTF_8.name()).contains("<h1>" + page + "</h1>"));
        }
        return web;
    }

    @Test
    public void theConsentDialogTheLoginTermsAndTheSettingsOpenTheirPages() throws Exception {
        SpaleActivity splash = Robolectric.buildActivity(SpaleActivity.class).setup().get();
        assertTrue("consent dialog", AppHost.idleUntil(() -> AppHost.showingDialog() != null));
        Dialog consent = AppHost.showingDialog();
        tapLink(consent.findViewById(R.id.tv_xy), 0);
        AppHost.show("web-1-terms", opens(splash, WebViewActivity.class, "用户服务协议", "用户服务协议"));
        tapLink(consent.findViewById(R.id.tv_xy), 1);
        opens(splash, WebViewActivity.class, "隐私权政策", "隐私政策");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapLink(login.findViewById(R.id.tv_xy_zc), 0);
        opens(login, WebViewActivity.class, "用户服务协议", "用户服务协议");
        tapLink(login.findViewById(R.id.tv_xy_zc), 1);
        opens(login, WebViewActivity.class, "隐私权政策", "隐私政策");

        MainActivity main = AppHost.follow(AppHost.signIn("13800007777"), MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_mine));
        AppHost.tap(main.findViewById(R.id.tv_xsjc));
        opens(main, WebViewActivity.class, "新手教程", "新手教程");
        View set = main.findViewById(R.id.iv_set);
        assertTrue("mine tab loaded", AppHost.idleUntil(() -> {
            AppHost.tap(set);
            return shadowOf(main).peekNextStartedActivity() != null;
        }));
        SettingActivity setting = AppHost.follow(main, SettingActivity.class);
        AppHost.tap(setting.findViewById(R.id.rl_dsf));
        AppHost.show("web-2-sdk-list", opens(setting, WebViewYsActivity.class, "第三方SDK包隐私条款", "第三方SDK包隐私条款"));
        AppHost.tap(setting.findViewById(R.id.rl_yszc));
        opens(setting, WebViewYsActivity.class, "隐私政策", "隐私政策");
    }
}
