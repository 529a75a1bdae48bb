package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.fragment.Home4Fragment;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An order's detail from 我的收益's order row and from its order message; an invitee's order and
 * the inviter's first-order reward.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    private static RecyclerView loaded(MySyActivity1 income) {
        RecyclerView list = income.findViewById(R.id.rlv);
        assertTrue("rows loaded", AppHost.idleUntil(() -> list.getChildCount() > 0));
        return list;
    }

    @Test
    public void theOrderRowAndItsMessageOpenTheDetailAndTheInviterSeesTheInviteesOrder() {
        // The invitee signs in first, then the inviter; the invitee came with the inviter's code.
        String inviteeId = (String) SpUtils.get(AppHost.signIn("13600007001"), "consumerId", "");
        LoginActivity login = AppHost.signIn("13600007002");
        MainActivity main = AppHost.follow(login, MainActivity.class);
        String customerId = (String) SpUtils.get(login, "consumerId", "");
        assertTrue(backend.recordInvite(customerId, inviteeId));
        String orderNo = backend.recordOrder(customerId, 1, "1001", 1, false);
        String inviteeOrderNo = backend.recordOrder(inviteeId, 1, "1001", 1, true);
        assertNotNull(inviteeOrderNo);

        AppHost.tap(main.findViewById(R.id.ll_mine));
        AppHost.tap(main.findViewById(R.id.tv_sydd));
        MySyActivity1 income = AppHost.follow(main, MySyActivity1.class);
        AppHost.tap(loaded(income).getChildAt(0));
        OrderDetailsActivity detail = AppHost.follow(income, OrderDetailsActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertTrue("detail loaded", AppHost.idleUntil(() -> orderNo.equals(text(screen, R.id.tv_order_no))));
        AppHost.show("order-detail", detail);
        assertEquals("京东", text(screen, R.id.tv_pt));
        assertEquals("69.00元", text(screen, R.id.tv_order_money));
        assertEquals("预计返4.14元", text(screen, R.id.tv_fan));
        assertEquals("待确认收货", text(screen, R.id.tv_fan_status));
        assertEquals("去确认收货", text(screen, R.id.tv_sh));

        AppHost.tap(detail.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The order's message in 订单消息 opens the same order.
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Home4Fragment).findFirst().get().getView();
        AppHost.tap(mine.findViewById(R.id.iv_msg));
        MsgNewActivity centre = AppHost.follow(main, MsgNewActivity.class);
        RecyclerView categories = centre.findViewById(R.id.rlv);
        assertTrue("categories", AppHost.idleUntil(() -> categories.getChildCount() == 4));
        AppHost.tap(categories.getChildAt(2));
        MsgPreferentialActivity messages = AppHost.follow(centre, MsgPreferentialActivity.class);
        assertEquals("订单消息", text(messages.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rows = messages.findViewById(R.id.rlv);
        assertTrue("order message", AppHost.idleUntil(() -> rows.getChildCount() == 1));
        AppHost.tap(rows.getChildAt(0));
        OrderDetailsActivity fromMessage = AppHost.follow(messages, OrderDetailsActivity.class);
        assertTrue(AppHost.idleUntil(() -> orderNo.equals(text(fromMessage.getWindow().getDecorView(), R.id.tv_order_no))));

        // 好友订单: the invitee's settled order, whose detail is the inviter's sub-order.
        AppHost.tap(income.findViewById(R.id.tv_hy));
        RecyclerView friends = income.findViewById(R.id.rlv);
        assertTrue(AppHost.idleUntil(() -> friends.getChildCount() == 1
                && ("订单编号：" + inviteeOrderNo).equals(text(friends.getChildAt(0), R.id.tv_order_no))));
        assertEquals("团员【用户7001】下单成功", text(friends.getChildAt(0), R.id.tv_title));
        AppHost.tap(friends.getChildAt(0));
        OrderDetailsActivity sub = AppHost.follow(income, OrderDetailsActivity.class);
        View subScreen = sub.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> "返利已入账".equals(text(subScreen, R.id.tv_fan_status))));
        assertEquals("预计赚4.14元", text(subScreen, R.id.tv_fan));
        assertEquals(View.GONE, sub.findViewById(R.id.tv_sh).getVisibility());

        // 拉新: the invitee's first order earned the inviter a reward, in the balance too.
        AppHost.tap(income.findViewById(R.id.tv_laxin));
        assertTrue(AppHost.idleUntil(() -> friends.getChildCount() == 1
                && "奖励金额：2.00".equals(text(friends.getChildAt(0), R.id.tv_money))));
        assertEquals("团员【用户7001】首单奖励", text(friends.getChildAt(0), R.id.tv_title));
        AppHost.show("order-laxin", income);
        assertEquals("2.00", text(income.getWindow().getDecorView(), R.id.tv_zhye));
    }

    /** An order the server doesn't know: its message is told, and the row and copy do nothing. */
    @Test
    public void anUnknownOrderIsToldAndItsRowAndCopyDoNothing() {
        AppHost.signIn("13600007003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("id", "no-such-order");
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        assertTrue("refused", AppHost.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast())));

        AppHost.tap(detail.findViewById(R.id.rl));
        AppHost.tap(detail.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
    }
}
