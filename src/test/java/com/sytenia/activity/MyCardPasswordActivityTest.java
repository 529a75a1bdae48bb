package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An agent's card codes from the VIP centre: by used state, copy and share. */
@RunWith(RobolectricTestRunner.class)
public class MyCardPasswordActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    private static void redeem(VipCenterActivity vip, String code, String toast) {
        AppHost.redeemCard(vip, code);
        assertTrue(toast, AppHost.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Each row as "code state". */
    private static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            sb.append(i == 0 ? "" : " | ").append(text(row, R.id.tv_card_password)).append(' ').append(text(row, R.id.tv_bind));
        }
        return sb.toString();
    }

    @Test
    public void anAgentSeesTheCardsIssuedToThemByUsedStateAndCopiesOne() {
        MainActivity main = AppHost.follow(AppHost.signIn("13600007301"), MainActivity.class);
        String customerId = (String) SpUtils.get(main, "consumerId", "");
        View mine = AppHost.mineTab(main);
        VipCenterActivity vip = AppHost.openVipCentre(main, mine, "我的LV1特权");
        RecyclerView cards = vip.findViewById(R.id.rlv_lv);
        cards.smoothScrollToPosition(5);
        assertTrue(AppHost.idleUntil(() -> vip.findViewById(R.id.ll_card_password).isShown()));
        AppHost.tap(vip.findViewById(R.id.tv_my_cardpassword));
        assertEquals("该功能仅为代理开放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vip).peekNextStartedActivity());

        // Becomes an agent; two super member cards are issued to them and they use one.
        redeem(vip, backend.issueUpgradeCard(7), "兑换成功，当前等级：代理");
        String used = backend.issueUpgradeCard(customerId, 6);
        String unused = backend.issueUpgradeCard(customerId, 6);
        backend.issueUpgradeCard(6);
        redeem(vip, used, "兑换成功，当前等级：代理");
        vip.finish();

        VipCenterActivity agent = AppHost.openVipCentre(main, mine, "我的代理特权");
        AppHost.tap(agent.findViewById(R.id.tv_my_cardpassword));
        MyCardPasswordActivity codes = AppHost.follow(agent, MyCardPasswordActivity.class);
        RecyclerView list = codes.findViewById(R.id.rlv);
        assertTrue("cards loaded", AppHost.idleUntil(() -> list.getChildCount() == 2));
        AppHost.show("card-codes", codes);
        View screen = codes.getWindow().getDecorView();
        assertEquals("(2)", text(screen, R.id.tv_all_num));
        assertEquals("(1)", text(screen, R.id.tv_not_use_num));
        assertEquals("(1)", text(screen, R.id.tv_use_num));
        assertEquals(unused + " 未绑定 | " + used + " 已绑定", rows(list));

        AppHost.tap(codes.findViewById(R.id.ll_use));
        assertTrue("used", AppHost.idleUntil(() -> (used + " 已绑定").equals(rows(list))));
        AppHost.tap(codes.findViewById(R.id.ll_not_use));
        assertTrue("unused", AppHost.idleUntil(() -> (unused + " 未绑定").equals(rows(list))));

        AppHost.tap(list.getChildAt(0).findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) codes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(unused, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Sharing hands the code to WeChat, which is absent: nothing opens.
        AppHost.tap(list.getChildAt(0).findViewById(R.id.tv_share));
        assertNull(shadowOf(codes).peekNextStartedActivity());
    }
}
