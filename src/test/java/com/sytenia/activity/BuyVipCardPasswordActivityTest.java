package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * Buying a VIP level or card codes from the VIP centre: the order is made and handed to WeChat
 * pay, which is absent, so it stays unpaid; the quantity of card codes is kept within 1 to 99.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyVipCardPasswordActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Opens the VIP centre from the mine tab and waits for the levels. */
    private static RecyclerView goodsLoaded(BuyVipCardPasswordActivity buy, int count) {
        RecyclerView goods = buy.findViewById(R.id.rlv);
        assertTrue("goods loaded", AppHost.idleUntil(() -> goods.getAdapter().getItemCount() == count));
        return goods;
    }

    @Test
    public void buyingSuperMembershipLeavesAnUnpaidOrderAndTheLevel() {
        MainActivity[] main = new MainActivity[1];
        View mine = AppHost.signInToMineTab("13600007201", main);
        VipCenterActivity vip = AppHost.openVipCentre(main[0], mine, "我的LV1特权");
        String customerId = (String) SpUtils.get(vip, "consumerId", "");
        AppHost.tap(vip.findViewById(R.id.fl_daili));
        assertEquals("温馨提示，当前等级不支持购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vip).peekNextStartedActivity());

        AppHost.tap(vip.findViewById(R.id.fl_super));
        BuyVipCardPasswordActivity buy = AppHost.follow(vip, BuyVipCardPasswordActivity.class);
        RecyclerView goods = goodsLoaded(buy, 2);
        View screen = buy.getWindow().getDecorView();
        assertEquals("开通超级会员", text(screen, R.id.tv_title));
        assertEquals("用户账号：13600007201", text(screen, R.id.tv_password));
        assertEquals("19.90", text(screen, R.id.tv_money));
        goods.scrollToPosition(1);
        assertTrue(AppHost.idleUntil(() -> goods.findViewHolderForAdapterPosition(1) != null));
        AppHost.tap(goods.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("168", text(screen, R.id.tv_money));
        AppHost.show("vip-buy-super", buy);

        // The order is made and handed to WeChat pay; WeChat is absent, so nothing comes back.
        AppHost.tap(buy.findViewById(R.id.tv_pay));
        assertTrue("order made", AppHost.idleUntil(() -> !backend.upgradeOrdersOf(customerId).isEmpty()));
        assertEquals(Collections.singletonList("vg6y x1 168.00 unpaid"), backend.upgradeOrdersOf(customerId));
        assertFalse(buy.isFinishing());
        assertNull(shadowOf(buy).peekNextStartedActivity());

        buy.finish();
        vip.finish();
        VipCenterActivity again = AppHost.openVipCentre(main[0], mine, "我的LV1特权");
        assertEquals("我的LV1特权", text(again.getWindow().getDecorView(), R.id.tv_privilege));

        // The success screen, which nothing starts, opens by its Intent and leads home.
        BuyVipSuccessActivity success = Robolectric.buildActivity(BuyVipSuccessActivity.class).setup().get();
        assertEquals("提交成功", text(success.getWindow().getDecorView(), R.id.tv_title));
        AppHost.tap(success.findViewById(R.id.iv_home));
        AppHost.follow(success, MainActivity.class);
    }

    @Test
    public void anAgentBuysOneToNinetyNineCardCodes() {
        MainActivity[] main = new MainActivity[1];
        View mine = AppHost.signInToMineTab("13600007202", main);
        VipCenterActivity vip = AppHost.openVipCentre(main[0], mine, "我的LV1特权");
        AppHost.redeemCard(vip, backend.issueUpgradeCard(7));
        assertTrue(AppHost.idleUntil(() -> "兑换成功，当前等级：代理".equals(ShadowToast.getTextOfLatestToast())));
        vip.finish();
        VipCenterActivity agent = AppHost.openVipCentre(main[0], mine, "我的代理特权");

        AppHost.tap(agent.findViewById(R.id.tv_buy_cardpassword));
        BuyVipCardPasswordActivity buy = AppHost.follow(agent, BuyVipCardPasswordActivity.class);
        goodsLoaded(buy, 2);
        View screen = buy.getWindow().getDecorView();
        assertEquals("购买卡密", text(screen, R.id.tv_title));
        assertTrue(buy.findViewById(R.id.fl_num).isShown());
        EditText number = buy.findViewById(R.id.et_num);
        assertEquals("1", number.getText().toString());
        AppHost.tap(buy.findViewById(R.id.tv_minus));
        assertEquals("1", number.getText().toString());
        number.setText("150");
        assertEquals("99", number.getText().toString());
        assertEquals("980.10", text(screen, R.id.tv_money));
        AppHost.tap(buy.findViewById(R.id.tv_add));
        assertEquals("99", number.getText().toString());
        number.setText("0");
        assertEquals("1", number.getText().toString());
        number.setText("");
        assertEquals("1", number.getText().toString());
        number.setText("3");
        assertEquals("29.70", text(screen, R.id.tv_money));

        AppHost.tap(buy.findViewById(R.id.tv_pay));
        String customerId = (String) SpUtils.get(buy, "consumerId", "");
        assertTrue("order made", AppHost.idleUntil(() -> !backend.upgradeOrdersOf(customerId).isEmpty()));
        assertEquals(Arrays.asList("vc6m x3 29.70 unpaid"), backend.upgradeOrdersOf(customerId));
        assertFalse(buy.isFinishing());
    }
}
