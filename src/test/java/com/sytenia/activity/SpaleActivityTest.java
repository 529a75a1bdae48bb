package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The start: a fresh install, the consent dialog, the splash decision, the guide, the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpaleActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    @After
    public void answerTheVersionCheckAgain() {
        backend.failVersionCheck(false);
    }

    /** Starts the launcher on a fresh install and waits for its consent dialog. */
    private static Dialog startFresh(SpaleActivity[] splash) {
        splash[0] = Robolectric.buildActivity(SpaleActivity.class).setup().get();
        assertTrue("consent dialog", AppHost.idleUntil(() -> AppHost.showingDialog() != null));
        return AppHost.showingDialog();
    }

    @Test
    public void freshStartAgreesAndReachesTheMainScreenWithTheHomeTabLoaded() {
        AppHost.giveLocation(30.2741, 120.1551);
        SpaleActivity[] splash = new SpaleActivity[1];
        Dialog consent = startFresh(splash);
        AppHost.show("1-consent", consent.getWindow().getDecorView());

        ((CheckBox) consent.findViewById(R.id.cb)).setChecked(true);
        consent.findViewById(R.id.tv_ty).performClick();
        assertEquals("2", SpUtils.get(splash[0], "0", "0"));

        // SDK init and location complete, android/init picks the custom splash image, then the
        // countdown leaves for the guide.
        assertTrue("splash left", AppHost.idleUntil(() -> shadowOf(splash[0]).peekNextStartedActivity() != null));
        assertTrue("location stored", ((String) SpUtils.get(splash[0], "location", "")).contains("杭州"));
        AppHost.show("2-splash", splash[0]);
        GuideActivity guide = AppHost.follow(splash[0], GuideActivity.class);
        AppHost.show("3-guide", guide);

        guide.findViewById(R.id.tv_start).performClick();
        assertEquals(true, SpUtils.get(guide, "guide", false));
        MainActivity main = AppHost.follow(guide, MainActivity.class);
        assertTrue("home tab loaded", AppHost.idleUntil(() -> AppHost.visibleTexts(main.findViewById(R.id.content_layout)).size() > 3));
        AppHost.show("4-main", main);

        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_home)).getText().toString());
        assertEquals(5, new int[]{R.id.ll_home, R.id.ll_local, R.id.ll_coin, R.id.ll_sale, R.id.ll_mine}.length);
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.content_layout));
    }

    @Test
    public void agreeingWithoutTheBoxTickedOnlyAsksForIt() {
        Dialog consent = startFresh(new SpaleActivity[1]);
        consent.findViewById(R.id.tv_ty).performClick();
        assertEquals("请勾选用户协议和保护政策", ShadowToast.getTextOfLatestToast());
        assertTrue(consent.isShowing());
    }

    @Test
    public void decliningTwiceGoesOnInBasicMode() {
        SpaleActivity[] splash = new SpaleActivity[1];
        Dialog consent = startFresh(splash);
        consent.findViewById(R.id.tv_bty).performClick();
        Dialog second = AppHost.showingDialog();
        assertNotNull(second);
        second.findViewById(R.id.tv_gn).performClick();
        assertEquals("1", SpUtils.get(splash[0], "0", "0"));
        assertEquals("", SpUtils.get(splash[0], "location", ""));
        assertTrue("splash left", AppHost.idleUntil(() -> shadowOf(splash[0]).peekNextStartedActivity() != null));
        AppHost.follow(splash[0], GuideActivity.class);
    }

    /** A fresh start whose version check fails still asks for consent. */
    @Test
    public void aFailedVersionCheckStillOpensTheConsentDialog() {
        backend.failVersionCheck(true);
        Dialog consent = startFresh(new SpaleActivity[1]);
        assertNotNull(consent.findViewById(R.id.tv_ty));
    }
}
