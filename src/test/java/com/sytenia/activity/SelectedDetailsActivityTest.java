package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.dialog.LocationDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The take-out hub from the coin screen: its entries to the red-envelope page and its reminder switch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectedDetailsActivityTest {

    private ActivityController<GlodCoinsActivity> coinScreen;

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    /** Closes the coin screen, whose moving coins always have a frame due, and the home tab's popup. */
    @After
    public void closeWindows() {
        if (coinScreen != null) {
            coinScreen.pause().stop().destroy();
        }
        RedPacketEleFragment.dissActiveDialog();
    }

    /** The title (and the cityName handed on) of the red-envelope page that the tap on entry opens. */
    private static String entry(Activity hub, int entry) {
        tapLater(hub.findViewById(entry));
        Intent next = shadowOf(hub).peekNextStartedActivity();
        EleOrMtWmActivity page = AppHost.follow(hub, EleOrMtWmActivity.class);
        return AppHost.text(page, R.id.tv_title) + (next.hasExtra("cityName") ? " " + next.getStringExtra("cityName") : "");
    }

    /** A tap a frame after the last: with the frames paused, a tap right after another is not let through. */
    private static void tapLater(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHost.tap(view);
    }

    private SelectedDetailsActivity openHub(GlodCoinsActivity coins) {
        tapLater(coins.findViewById(R.id.tv_znl_4));
        return AppHost.follow(coins, SelectedDetailsActivity.class);
    }

    @Test
    public void theEntriesOpenTheirActivitiesAndTheSwitchKeepsTheReminders() {
        MainActivity main = AppHost.follow(AppHost.signIn("13600007501"), MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_mine));
        // The coin screen's coins move for ever: frames come only as the waits move the clock.
        ShadowChoreographer.setPaused(true);
        AppHost.tap(main.findViewById(R.id.rl_sign));
        coinScreen = Robolectric.buildActivity(GlodCoinsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        GlodCoinsActivity coins = coinScreen.get();
        SelectedDetailsActivity hub = openHub(coins);
        assertEquals("外卖", ((TextView) hub.findViewById(R.id.tv_title)).getText().toString());

        // The Meituan entries pass the activity alone, once the guide has come; each page shows its own.
        assertTrue("guide loaded", AppHost.idleUntil(() -> {
            AppHost.tap(hub.findViewById(R.id.iv_wm_mt));
            return shadowOf(hub).getNextStartedActivity() != null;
        }));
        assertEquals("美团外卖", entry(hub, R.id.iv_wm_mt));
        assertEquals("美团优惠券", entry(hub, R.id.iv_wm_yh));
        assertEquals("美团商超生鲜", entry(hub, R.id.iv_wm_sc));
        assertEquals("美团酒店", entry(hub, R.id.iv_wm_jd));

        // The Ele.me entries need location: without it the location dialog asks for it.
        tapLater(hub.findViewById(R.id.iv_wm_ele));
        Dialog asked = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof LocationDialog && d.isShowing()).findFirst().orElse(null);
        assertNotNull("location dialog", asked);
        assertNull(shadowOf(hub).peekNextStartedActivity());
        tapLater(asked.findViewById(R.id.tv_cancel));
        AppHost.giveLocation(30.2741, 120.1551);
        assertTrue(entry(hub, R.id.iv_wm_ele).startsWith("饿了么外卖"));
        assertTrue(entry(hub, R.id.iv_wm_gs).startsWith("饿了么果蔬"));
        AppHost.show("takeout-hub", hub);

        Switch bell = hub.findViewById(R.id.switch_bell);
        tapLater(bell);
        assertTrue(AppHost.idleUntil(() -> "提醒已开启".equals(ShadowToast.getTextOfLatestToast())));
        hub.finish();
        SelectedDetailsActivity again = openHub(coins);
        Switch bellAgain = again.findViewById(R.id.switch_bell);
        assertTrue("reminders kept on", AppHost.idleUntil(bellAgain::isChecked));
        tapLater(bellAgain);
        assertTrue(AppHost.idleUntil(() -> "提醒已关闭".equals(ShadowToast.getTextOfLatestToast())));
    }
}
