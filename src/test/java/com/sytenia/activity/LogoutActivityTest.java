package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 账户注销: deleting the account from 关于我们. */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    @Test
    public void deletesTheAccountAndTheNumberStartsAfresh() {
        MainActivity main = AppHost.follow(AppHost.signIn("13800006666"), MainActivity.class);
        String id = (String) SpUtils.get(main, "consumerId", "");
        SpUtils.put(main, "isShowMsg", "0");
        AppHost.tap(main.findViewById(R.id.ll_mine));
        AppHost.tap(main.findViewById(R.id.tv_gywm));
        AboutActivity about = AppHost.follow(main, AboutActivity.class);

        AppHost.tap(about.findViewById(R.id.rl_logout));
        LogoutActivity first = AppHost.follow(about, LogoutActivity.class);
        AppHost.tap(first.findViewById(R.id.tv_logout));
        Logout2Activity confirm = AppHost.follow(first, Logout2Activity.class);
        AppHost.show("logout-confirm", confirm);
        AppHost.tap(confirm.findViewById(R.id.tv_logout_config));
        assertTrue("deleted", AppHost.idleUntil(() -> "".equals(SpUtils.get(confirm, "consumerId", ""))));

        // The stored state is reset as after a first start: signed out, the guide seen, the
        // message switch kept; the main screen opens.
        assertEquals(false, SpUtils.get(confirm, "is_login", false));
        assertEquals(true, SpUtils.get(confirm, "guide", false));
        assertEquals("0", SpUtils.get(confirm, "isShowMsg", "1"));
        AppHost.follow(confirm, MainActivity.class);

        // The number no longer reaches the old account: signing in with it makes a new one.
        MainActivity again = AppHost.follow(AppHost.signIn("13800006666"), MainActivity.class);
        String newId = (String) SpUtils.get(again, "consumerId", "");
        assertNotEquals(id, newId);
        assertTrue(newId.length() > 0);
    }
}
