package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The VIP centre from the mine tab: redeeming an upgrade card code raises the customer's level. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    @Test
    public void anIssuedCardRaisesTheLevelAndIsUsedUp() {
        MainActivity[] main = new MainActivity[1];
        View mine = AppHost.signInToMineTab("13600000801", main);
        VipCenterActivity vip = AppHost.openVipCentre(main[0], mine, "我的LV1特权");
        AppHost.show("vip-1-lv1", vip);

        String code = backend.issueUpgradeCard(6);
        AppHost.redeemCard(vip, code);
        assertTrue("redeemed", AppHost.idleUntil(() -> "兑换成功，当前等级：超级会员".equals(ShadowToast.getTextOfLatestToast())));

        vip.finish();
        VipCenterActivity again = AppHost.openVipCentre(main[0], mine, "我的超级会员特权");
        AppHost.show("vip-2-super", again);
        assertTrue(AppHost.visibleTexts(again.getWindow().getDecorView()).contains("当前等级"));

        AppHost.redeemCard(again, code);
        assertTrue("used code refused", AppHost.idleUntil(() -> "该卡密已被使用".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("我的超级会员特权", text(again.getWindow().getDecorView(), R.id.tv_privilege));
    }
}
