package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.dialog.ReceiveByDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The VIP centre's takeout card (外卖多返卡): claimed once. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTakeoutCardTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    /** The takeout card's dialog, if one is showing. */
    private static Dialog receiveBy() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ReceiveByDialog && d.isShowing()).findFirst().orElse(null);
    }

    @Test
    public void anOrdinaryMemberClaimsTheTakeoutCardOnce() {
        MainActivity main = AppHost.follow(AppHost.signIn("13811110061"), MainActivity.class);
        View mine = AppHost.mineTab(main);
        VipCenterActivity vip = AppHost.openVipCentre(main, mine, "我的LV1特权");

        AppHost.tap(vip.findViewById(R.id.fl_wm));
        assertTrue("claimed", AppHost.idleUntil(() -> receiveBy() != null));
        Dialog claimed = receiveBy();
        assertEquals("外卖多返卡30天特权 \n点外卖完成可提现至微信", ((TextView) claimed.findViewById(R.id.tv_)).getText().toString());
        AppHost.tap(claimed.findViewById(R.id.iv_hb_nologin));

        AppHost.tap(vip.findViewById(R.id.fl_wm));
        assertTrue("claimed before", AppHost.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已领取过外卖多返卡，有效期至")));
    }
}
