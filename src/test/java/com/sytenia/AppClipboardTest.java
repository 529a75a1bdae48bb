package com.sytenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.MainActivity;
import com.sytenia.activity.NoTitleWebView1Activity;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.activity.SearchActivity;
import com.sytenia.activity.SpaleActivity;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * The app's look at the clipboard each time a screen comes up (after the consent): a copied goods
 * opens its card, other text the no-goods dialog, a friend's help link the help dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppClipboardTest {

    private BackendStandIn backend;
    private final ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CLIPBOARD_SERVICE);

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /**
     * Agrees to the consent dialog of a fresh start; the start goes on to the guide (not followed),
     * and the finished splash is destroyed, as the system does (its 8 s timeout would start the
     * guide again).
     */
    private static void agree() {
        ActivityController<SpaleActivity> start = Robolectric.buildActivity(SpaleActivity.class).setup();
        SpaleActivity splash = start.get();
        assertTrue("consent dialog", AppHost.idleUntil(() -> AppHost.showingDialog() != null));
        Dialog consent = AppHost.showingDialog();
        ((CheckBox) consent.findViewById(R.id.cb)).setChecked(true);
        consent.findViewById(R.id.tv_ty).performClick();
        assertTrue("splash left", AppHost.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        shadowOf(splash).getNextStartedActivity();
        start.pause().stop().destroy();
    }

    private void copy(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", text));
    }

    private String clip() {
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The signed-in customer's id once the login has stored it (in place of the one before). */
    private static String customerId(Activity login, String before) {
        assertTrue("customer stored", AppHost.idleUntil(() -> !SpUtils.get(login, "consumerId", "").equals(before)));
        return (String) SpUtils.get(login, "consumerId", "");
    }

    /** The dialog the check showed: the showing one that has this view. */
    private static Dialog dialogWith(int id) {
        assertTrue("dialog", AppHost.idleUntil(() -> AppHost.showingDialog() != null
                && AppHost.showingDialog().findViewById(id) != null));
        return AppHost.showingDialog();
    }

    /** Lets 3 s of the app's time pass (the check waits 700 ms after a resume). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    private static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void opensTheCopiedGoodsTheSearchOrTheFriendsHelp() {
        agree();
        LoginActivity first = AppHost.signIn("13811116011");
        String initiator = customerId(first, "");
        shadowOf(first).getNextStartedActivity();
        LoginActivity login = AppHost.signIn("13811116012");
        String helper = customerId(login, initiator);

        // A goods' title: its card; 立即领取 opens its detail and clears the clipboard.
        copy("【京东】蓝牙耳机 真无线降噪 长续航 券后149元");
        MainActivity main = AppHost.follow(login, MainActivity.class);
        Dialog card = dialogWith(R.id.tv_price_big);
        AppHost.show("clipboard-goods", card.getWindow().getDecorView());
        assertEquals("蓝牙耳机 真无线降噪 长续航", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("149", ((TextView) card.findViewById(R.id.tv_price_big)).getText().toString());
        AppHost.tap(card.findViewById(R.id.tv_lq));
        Intent detail = started(main, ProductDetailActivity.class);
        assertEquals("1002", detail.getStringExtra("goodsId"));
        assertEquals(1, detail.getIntExtra("platform", 0));
        assertEquals("", clip());

        // Text of no goods: the no-goods dialog; 去搜索 searches it.
        copy("小米 无线充电器 三合一");
        ProductDetailActivity product = AppHost.follow(main, ProductDetailActivity.class);
        Dialog none = dialogWith(R.id.tv_content);
        assertEquals("小米 无线充电器 三合一", ((TextView) none.findViewById(R.id.tv_content)).getText().toString());
        AppHost.tap(none.findViewById(R.id.tv_lq));
        assertEquals("小米 无线充电器 三合一", started(product, SearchActivity.class).getStringExtra("keyword"));

        // The first customer's help link: the help dialog; helping counts and opens the help page.
        copy("帮我助力领话费券 http://app.example/friends-help/activity-info?friendsHelpActivityId=fh1&initiatingCustomerId=" + initiator);
        SearchActivity search = AppHost.follow(product, SearchActivity.class);
        Dialog help = dialogWith(R.id.iv_go_help);
        assertEquals("用户6011", ((TextView) help.findViewById(R.id.tv_nickname)).getText().toString());
        AppHost.tap(help.findViewById(R.id.iv_go_help));
        assertTrue(started(search, NoTitleWebView1Activity.class).getStringExtra("url").contains("initiatingCustomerId=" + initiator));
        assertTrue("helped", AppHost.idleUntil(() -> backend.friendsHelpersOf(initiator, "fh1").equals(Collections.singletonList(helper))));
    }

    @Test
    public void looksOnlyAfterTheConsentAndOutsideTheScreensItSkips() throws Exception {
        // Before the consent: the main screen reads nothing.
        copy("【京东】蓝牙耳机 真无线降噪 长续航 券后149元");
        AppHost.follow(AppHost.signIn("13811116013"), MainActivity.class);
        settle();
        assertEquals(null, AppHost.showingDialog() == null ? null : AppHost.showingDialog().findViewById(R.id.tv_price_big));

        // After it, an H5 page (a screen it skips) reads nothing either.
        agree();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), NoTitleWebView1Activity.class).putExtra("url", backend.baseUrl().replace("/app/", "/h5/none"));
        Robolectric.buildActivity(NoTitleWebView1Activity.class, page).setup();
        settle();
        assertEquals(null, AppHost.showingDialog() == null ? null : AppHost.showingDialog().findViewById(R.id.tv_price_big));
        assertEquals("【京东】蓝牙耳机 真无线降噪 长续航 券后149元", clip());
    }
}
