package com.sytenia.activity;

import com.sytenia.AppHost;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.fragment.RedPacketEleFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

/** What the coin tests share: the stand-in, and the coin screen a test opens, closed after it. */
abstract class CoinScreens {

    BackendStandIn backend;
    ActivityController<GlodCoinsActivity> screen;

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
        backend.setClock(null);
    }
}
