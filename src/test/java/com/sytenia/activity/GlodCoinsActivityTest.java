package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

/**
 * The gold-coins screen: the balances, the daily sign-in that adds the day's 猫粮 (energy), and the
 * coin tasks: heaps, fixed-time gifts, the daily-task bonus, the reward video, the other rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlodCoinsActivityTest extends CoinScreens {

    /** Yesterday at hour:minute: a time of day the app's own clock has passed. */
    static Date yesterdayAt(int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }

    /**
     * Lets any request a tap sent come back, and the frames pass (half a second): a frame that
     * waits holds back what the tap posted, such as ButterKnife's "may tap again".
     */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        AppHost.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private void laterAt(int hour, int minute, GlodCoinsActivity coins) {
        laterAt(backend, screen, hour, minute);
    }

    /** Moves the stand-in's clock on, and the screen reloads as it does when it comes back. */
    static void laterAt(BackendStandIn backend, ActivityController<GlodCoinsActivity> screen, int hour, int minute) {
        GlodCoinsActivity coins = screen.get();
        backend.setClock(yesterdayAt(hour, minute));
        String before = text(coins, R.id.tv_xs_lq1) + text(coins, R.id.tv_xs_lq2) + text(coins, R.id.tv_xs_lq3);
        screen.pause().resume();
        AppHost.idleUntil(() -> !before.equals(text(coins, R.id.tv_xs_lq1) + text(coins, R.id.tv_xs_lq2) + text(coins, R.id.tv_xs_lq3)));
    }

    private GlodCoinsActivity openCoinScreen(String tel) {
        screen = openFromMine(tel);
        return screen.get();
    }

    /** Signs in with tel and the SMS code, then opens the coin screen from the mine tab's 签到. */
    static ActivityController<GlodCoinsActivity> openFromMine(String tel) {
        return openFromMine(AppHost.signIn(tel));
    }

    /** Opens the coin screen from the mine tab's 签到 of the main screen login started. */
    static ActivityController<GlodCoinsActivity> openFromMine(LoginActivity login) {

        MainActivity main = AppHost.follow(login, MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_mine));
        // The coin screen's coins and clouds move for ever. A frame that moves the clock on by
        // itself would keep idle() from ever ending, so from here frames come only as the waits
        // move the clock.
        ShadowChoreographer.setPaused(true);
        AppHost.tap(main.findViewById(R.id.rl_sign));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GlodCoinsActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<GlodCoinsActivity> screen = Robolectric.buildActivity(GlodCoinsActivity.class, next).setup();
        GlodCoinsActivity coins = screen.get();
        assertTrue("coin screen loaded", AppHost.idleUntil(() -> !balance(coins).isEmpty()));
        return screen;
    }

    /** The coin balance as its row of digits reads. */
    static String balance(GlodCoinsActivity coins) {
        return String.join("", AppHost.visibleTexts(coins.findViewById(R.id.rlv_jb)));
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

    /**
     * A day of coin tasks: a fixed-time gift inside its window, the heaps the energy produced
     * (all taken, the screen asks for new ones), a second gift, and with five tasks done the
     * daily-task bonus; rows already done or still to come ignore taps.
     */
    @Test
    public void claimsTheHeapsTheFixedTimeGiftsAndTheDailyBonus() {
        backend.setClock(yesterdayAt(8, 30));
        GlodCoinsActivity coins = openCoinScreen("13700000103");
        AppHost.tap(coins.findViewById(R.id.iv_sign_nl));
        assertTrue(AppHost.idleUntil(() -> "猫粮1.00".equals(text(coins, R.id.tv_nl_num))));
        assertEquals("08:00~09:00", text(coins, R.id.tv_xs_time1));
        assertEquals("领取", text(coins, R.id.tv_xs_lq1));
        assertEquals("待领取", text(coins, R.id.tv_xs_lq2));

        AppHost.tap(coins.findViewById(R.id.tv_xs_lq1));
        assertTrue("gift claimed", AppHost.idleUntil(() -> "20.00".equals(balance(coins))));
        assertEquals("恭喜您获取20个金币", text(coins, R.id.tv_cion_num));
        assertTrue(AppHost.idleUntil(() -> "已领取".equals(text(coins, R.id.tv_xs_lq1))));
        AppHost.tap(coins.findViewById(R.id.tv_xs_lq1));                     // done: ignored
        AppHost.tap(coins.findViewById(R.id.tv_xs_lq2));                     // to come: ignored
        AppHost.tap(coins.findViewById(R.id.tv_ywc));                        // 未完成: ignored
        settle();
        assertEquals("20.00", balance(coins));
        assertEquals("待领取", text(coins, R.id.tv_xs_lq2));

        // Four hours later the energy (1) has made four heaps of 0.1.
        laterAt(12, 30, coins);
        int[] heaps = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4};
        for (int heap : heaps) {
            assertTrue(coins.findViewById(heap).isShown());
        }
        assertFalse(coins.findViewById(R.id.tv_5).isShown());
        for (int heap : heaps) {
            AppHost.tap(coins.findViewById(heap));
            settle();
        }
        assertTrue("heaps collected", AppHost.idleUntil(() -> "20.40".equals(balance(coins))));
        assertTrue("new heaps asked for", AppHost.idleUntil(() -> coins.findViewById(R.id.tv_7).isShown()));
        AppHost.show("coins-3-heaps", coins);

        AppHost.tap(coins.findViewById(R.id.tv_xs_lq2));
        assertTrue(AppHost.idleUntil(() -> "40.40".equals(balance(coins))));
        laterAt(18, 30, coins);
        AppHost.tap(coins.findViewById(R.id.tv_xs_lq3));
        assertTrue(AppHost.idleUntil(() -> "70.40".equals(balance(coins))));
        assertTrue("five tasks", AppHost.idleUntil(() -> "领取".equals(text(coins, R.id.tv_ywc))));
        assertEquals("已完成(5)个", text(coins, R.id.tv_ywcrw));
        AppHost.tap(coins.findViewById(R.id.tv_ywc));
        assertTrue("bonus", AppHost.idleUntil(() -> "80.40".equals(balance(coins))));
        assertEquals("猫粮1.00", text(coins, R.id.tv_nl_num));
    }

    /** The gift whose window closed while the screen still offered it is refused. */
    @Test
    public void aFixedTimeGiftOutsideItsWindowIsRefused() {
        backend.setClock(yesterdayAt(8, 50));
        GlodCoinsActivity coins = openCoinScreen("13700000104");
        assertEquals("领取", text(coins, R.id.tv_xs_lq1));
        backend.setClock(yesterdayAt(9, 5));
        AppHost.tap(coins.findViewById(R.id.tv_xs_lq1));
        assertTrue(AppHost.idleUntil(() -> "不在领取时间内".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0.00", balance(coins));
    }

    /**
     * The reward video finds no ad (the ad stand-in) and gives nothing; the other rows open what
     * the code opens.
     */
    @Test
    public void theVideoFindsNoAdAndTheOtherRowsOpenTheirScreens() {
        GlodCoinsActivity coins = openCoinScreen("13700000105");
        assertEquals("看视频", text(coins, R.id.tv_znl_1));
        AppHost.tap(coins.findViewById(R.id.tv_znl_1));
        assertTrue(AppHost.idleUntil(() -> "没有合适的广告".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(coins.findViewById(R.id.tv_znl_1).isEnabled());
        assertEquals("猫粮0.00", text(coins, R.id.tv_nl_num));
        assertEquals("5", text(coins, R.id.tv_jlsp_nl_sy_num));

        int[] rows = {R.id.tv_znl_4, R.id.tv_ljyq, R.id.iv_gl, R.id.iv_home_xrhb, R.id.ll_nl, R.id.iv_jb_mx, R.id.tv_jb_dh};
        Class<?>[] opened = {SelectedDetailsActivity.class, InviteFriend1Activity.class, CoinGlActivity.class,
                XRHBActivity.class, NlActivity.class, CoinsActivity.class, TxCoinActivity.class};
        for (int i = 0; i < rows.length; i++) {
            AppHost.tap(coins.findViewById(rows[i]));
            settle();
            Intent next = shadowOf(coins).getNextStartedActivity();
            assertNotNull(opened[i].getSimpleName(), next);
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
        }
        // 逛外卖 switches the main screen's tab and closes the coin screen.
        AppHost.tap(coins.findViewById(R.id.tv_znl_3));
        settle();
        assertTrue(coins.isFinishing());
    }
}
