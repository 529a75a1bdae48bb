package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.fragment.RedPacketEleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The gold-coins screen: the balances, and the daily sign-in that adds the day's 猫粮 (energy). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlodCoinsActivityTest {

    private BackendStandIn backend;
    private ActivityController<GlodCoinsActivity> screen;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /**
     * Closes the coin screen, whose moving coins always have a frame due, and the home tab's
     * activity popup (kept in a static field), so that no window of this test outlives it.
     */
    @After
    public void closeWindows() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        RedPacketEleFragment.dissActiveDialog();
    }

    /** Signs in with tel and the SMS code, then opens the coin screen from the mine tab's 签到. */
    private GlodCoinsActivity openCoinScreen(String tel) {
        LoginActivity login = AppHost.signIn(tel);

        MainActivity main = AppHost.follow(login, MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_mine));
        // The coin screen's coins and clouds move for ever. A frame that moves the clock on by
        // itself would keep idle() from ever ending, so from here frames come only as the waits
        // move the clock.
        ShadowChoreographer.setPaused(true);
        AppHost.tap(main.findViewById(R.id.rl_sign));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GlodCoinsActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(GlodCoinsActivity.class, next).setup();
        GlodCoinsActivity coins = screen.get();
        assertTrue("coin screen loaded", AppHost.idleUntil(() -> !balance(coins).isEmpty()));
        return coins;
    }

    /** The coin balance as its row of digits reads. */
    private static String balance(GlodCoinsActivity coins) {
        return String.join("", AppHost.visibleTexts(coins.findViewById(R.id.rlv_jb)));
    }

    private static String text(GlodCoinsActivity coins, int id) {
        return ((TextView) coins.findViewById(id)).getText().toString();
    }

    @Test
    public void signsInForTheDayAndTheEnergyGrowsByTheDaysAmount() {
        GlodCoinsActivity coins = openCoinScreen("13700000101");
        AppHost.show("coins-1-open", coins);
        assertEquals("0.00", balance(coins));
        assertEquals("猫粮0.00", text(coins, R.id.tv_nl_num));
        assertEquals("今天", AppHost.visibleTexts(coins.findViewById(R.id.rlv_nl)).get(0));

        AppHost.tap(coins.findViewById(R.id.iv_sign_nl));
        assertTrue("sign-in popup", AppHost.idleUntil(() -> coins.findViewById(R.id.fl_nl).getVisibility() == View.VISIBLE));
        assertEquals("猫粮+1", text(coins, R.id.tv_product_nl_num));
        assertTrue("energy reloaded", AppHost.idleUntil(() -> "猫粮1.00".equals(text(coins, R.id.tv_nl_num))));
        AppHost.show("coins-2-signed", coins);
        assertEquals("0.00", balance(coins));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        GlodCoinsActivity coins = openCoinScreen("13700000102");
        AppHost.tap(coins.findViewById(R.id.iv_sign_nl));
        assertTrue(AppHost.idleUntil(() -> "猫粮1.00".equals(text(coins, R.id.tv_nl_num))));

        AppHost.tap(coins.findViewById(R.id.iv_sign_nl));
        assertTrue(AppHost.idleUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("猫粮1.00", text(coins, R.id.tv_nl_num));
    }
}
