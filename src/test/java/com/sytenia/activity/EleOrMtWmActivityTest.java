package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.fragment.LocalLifeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** A take-out red-envelope page (饿了么 / 美团): its settings, going to order, and the share poster. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EleOrMtWmActivityTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    /** The requests the WeChat SDK was given and could not send (no WeChat app on the device). */
    private static long weChatRequests() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(log -> log.msg.startsWith("sendReq failed")).count();
    }

    @Test
    public void theLocalTabsEleMePageGoesToOrderAndSharesItsPoster() {
        AppHost.giveLocation(30.2741, 120.1551);
        MainActivity main = AppHost.follow(AppHost.signIn("13700014601"), MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_local));
        LocalLifeFragment tab = (LocalLifeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalLifeFragment).findFirst().get();
        assertTrue("image row", AppHost.idleUntil(() -> tab.getView().findViewById(R.id.ll_mt_elm).getVisibility() == View.VISIBLE));
        AppHost.tap(tab.getView().findViewById(R.id.iv_elm));
        EleOrMtWmActivity page = AppHost.follow(main, EleOrMtWmActivity.class);
        assertTrue("settings", AppHost.idleUntil(() -> page.findViewById(R.id.iv_wu_go).getVisibility() == View.VISIBLE));
        AppHost.show("wm-1-ele", page);
        assertEquals("饿了么", ((TextView) page.findViewById(R.id.tv_pt)).getText().toString());

        // Going to order hands the customer's mini program link to the WeChat SDK, which finds
        // no WeChat app here and sends nothing.
        AppHost.tap(page.findViewById(R.id.ll_go));
        assertTrue("to WeChat", AppHost.idleUntil(() -> weChatRequests() == 1));

        // The share poster: the activity's picture with the customer's QR code, to a WeChat chat.
        AppHost.tap(page.findViewById(R.id.iv_share));
        assertTrue("share dialog", AppHost.idleUntil(() -> AppHost.showingDialog(R.id.ll_wx) != null));
        Dialog share = AppHost.showingDialog(R.id.ll_wx);
        AppHost.show("wm-2-share", share.getWindow().getDecorView());
        AppHost.tap(share.findViewById(R.id.ll_wx));
        assertTrue("poster to WeChat", AppHost.idleUntil(() -> weChatRequests() == 2));
        assertEquals(750, page.bitmap2.getWidth());
        assertEquals(1334, page.bitmap2.getHeight());
        // The customer's QR code sits on the picture at the place the poster leaves for it.
        assertEquals(page.bitmap1.getPixel(0, 0), page.bitmap2.getPixel(251 + 125, 791 + 125));
        assertNotEquals(page.bitmap2.getPixel(10, 10), page.bitmap2.getPixel(251 + 125, 791 + 125));
    }

    @Test
    public void theMeituanPageAsksToRegisterOnceThenGoesToOrder() {
        AppHost.signIn("13700014602");
        Intent intent = new Intent().putExtra("activityId", "4");
        intent.setClassName("com.sytenia", EleOrMtWmActivity.class.getName());
        EleOrMtWmActivity page = Robolectric.buildActivity(EleOrMtWmActivity.class, intent).setup().get();
        assertTrue("settings", AppHost.idleUntil(() -> page.findViewById(R.id.iv_wu_go).getVisibility() == View.VISIBLE));
        assertEquals("美团外卖", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        AppHost.tap(page.findViewById(R.id.ll_go));
        assertTrue("register dialog", AppHost.idleUntil(() -> AppHost.showingDialog(R.id.iv_zdl) != null));
        Dialog register = AppHost.showingDialog(R.id.iv_zdl);
        AppHost.tap(register.findViewById(R.id.iv_zdl));
        assertTrue("to WeChat", AppHost.idleUntil(() -> weChatRequests() == 1));
        // Registered: the next tap goes to order at once.
        AppHost.tap(page.findViewById(R.id.ll_go));
        assertTrue("again", AppHost.idleUntil(() -> weChatRequests() == 2));
        assertEquals(null, AppHost.showingDialog(R.id.iv_zdl));
    }

    @Test
    public void withoutAnActivityIdThePageSaysSoAndCloses() {
        EleOrMtWmActivity page = Robolectric.buildActivity(EleOrMtWmActivity.class, new Intent()).setup().get();
        assertEquals("页面错误", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
