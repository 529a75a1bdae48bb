package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

/** 我的收益: the signed-in user's rebate orders and the income computed from them. */
@RunWith(RobolectricTestRunner.class)
public class MySyActivity1Test {

    private static final String TEL = "13600003333";
    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    @Test
    public void showsTheUsersOrderAndTheIncomeFromIt() {
        LoginActivity login = AppHost.signIn(TEL);
        MainActivity main = AppHost.follow(login, MainActivity.class);

        // The platform reports a settled order: 京东 goods 1001, ¥89 less a ¥20 coupon, 6 %.
        String customerId = (String) SpUtils.get(login, "consumerId", "");
        String orderNo = backend.recordOrder(customerId, 1, "1001", 1, true);
        assertNotNull(orderNo);

        AppHost.tap(main.findViewById(R.id.ll_mine));
        AppHost.tap(main.findViewById(R.id.tv_sydd));
        MySyActivity1 income = AppHost.follow(main, MySyActivity1.class);
        RecyclerView list = income.findViewById(R.id.rlv);
        assertTrue("orders loaded", AppHost.idleUntil(() -> list.getChildCount() > 0));
        AppHost.show("my-income", income);
        View screen = income.getWindow().getDecorView();

        assertEquals("4.14", text(screen, R.id.tv_zhye));     // balance
        assertEquals("4.14", text(screen, R.id.tv_ljsy));     // total income
        assertEquals("4.14", text(screen, R.id.tv_ydz));      // settled
        assertEquals("0.00", text(screen, R.id.tv_rzz));      // pending
        View row = list.getChildAt(0);
        assertEquals("京东自营 坚果礼盒1.2kg 每日坚果混合装", text(row, R.id.tv_title));
        assertEquals("订单编号：" + orderNo, text(row, R.id.tv_order_no));
        assertEquals("已入账", text(row, R.id.tv_status));
        assertEquals("69.00", text(row, R.id.tv_money));
        assertEquals(View.GONE, income.findViewById(R.id.fl_empty).getVisibility());
    }
}
