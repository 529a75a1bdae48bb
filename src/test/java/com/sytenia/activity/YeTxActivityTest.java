package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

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

/** 提现: withdrawing the rebate balance and the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class YeTxActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    private MainActivity signIn(String tel) {
        LoginActivity login = AppHost.signIn(tel);
        return AppHost.follow(login, MainActivity.class);
    }

    @Test
    public void withdrawsFromTheBalanceAndListsTheRecord() {
        MainActivity main = signIn("13600004444");
        // A settled 京东 order gives the balance: ¥4.14.
        String customerId = (String) SpUtils.get(main, "consumerId", "");
        assertNotNull(backend.recordOrder(customerId, 1, "1001", 1, true));

        AppHost.tap(main.findViewById(R.id.ll_mine));
        AppHost.tap(main.findViewById(R.id.tv_sydd));
        MySyActivity1 income = AppHost.follow(main, MySyActivity1.class);
        View incomeScreen = income.getWindow().getDecorView();
        assertTrue("income loaded", AppHost.idleUntil(() -> "4.14".equals(text(incomeScreen, R.id.tv_zhye))));

        AppHost.tap(income.findViewById(R.id.tv_tx));
        YeTxActivity withdraw = AppHost.follow(income, YeTxActivity.class);
        GridView amounts = withdraw.findViewById(R.id.gv);
        assertTrue("amounts loaded", AppHost.idleUntil(() -> amounts.getChildCount() > 0));
        AppHost.show("withdraw", withdraw);
        assertEquals("4.14", text(withdraw.getWindow().getDecorView(), R.id.tv_ye));
        View first = amounts.getChildAt(0);
        assertEquals("1元", text(first, R.id.tv_num));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv).getVisibility());

        // No ad is required: the first amount (selected) is withdrawn and the screen closes.
        AppHost.tap(withdraw.findViewById(R.id.tv_tx));
        assertTrue("withdrawn", AppHost.idleUntil(withdraw::isFinishing));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue("balance drops", AppHost.idleUntil(() -> "3.14".equals(text(incomeScreen, R.id.tv_zhye))));

        // The records list (明细) shows the withdrawal.
        AppHost.tap(income.findViewById(R.id.tv_tx));
        YeTxActivity again = AppHost.follow(income, YeTxActivity.class);
        assertTrue(AppHost.idleUntil(() -> "3.14".equals(text(again.getWindow().getDecorView(), R.id.tv_ye))));
        AppHost.tap(again.findViewById(R.id.tv_right));
        TxMXActivity records = AppHost.follow(again, TxMXActivity.class);
        RecyclerView list = records.findViewById(R.id.rlv);
        assertTrue("records loaded", AppHost.idleUntil(() -> list.getChildCount() > 0));
        AppHost.show("withdraw-records", records);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("¥1.00", text(records.getWindow().getDecorView(), R.id.tv_money));
        View row = list.getChildAt(0);
        assertEquals("-1.00", text(row, R.id.tv_money));
        assertEquals("审核中", text(row, R.id.tv_status));
    }

    @Test
    public void refusesAnAmountAboveTheBalance() {
        signIn("13600005555");
        YeTxActivity withdraw = Robolectric.buildActivity(YeTxActivity.class).setup().get();
        GridView amounts = withdraw.findViewById(R.id.gv);
        assertTrue("amounts loaded", AppHost.idleUntil(() -> amounts.getChildCount() > 0));
        assertEquals("0.00", text(withdraw.getWindow().getDecorView(), R.id.tv_ye));

        AppHost.tap(withdraw.findViewById(R.id.tv_tx));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
        assertTrue(withdraw.findViewById(R.id.tv_tx).isEnabled());
    }
}
