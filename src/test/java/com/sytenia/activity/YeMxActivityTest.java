package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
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
import org.robolectric.RobolectricTestRunner;

/** 余额明细 from 我的收益: the balance's income and withdrawals, by tab. */
@RunWith(RobolectricTestRunner.class)
public class YeMxActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Each row as "reason amount balance". */
    private static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            sb.append(i == 0 ? "" : " | ").append(text(row, R.id.tv_name)).append(' ')
                    .append(text(row, R.id.tv_money)).append(' ').append(text(row, R.id.tv_ye));
        }
        return sb.toString();
    }

    @Test
    public void listsTheIncomeAndTheWithdrawalByTab() {
        LoginActivity login = AppHost.signIn("13600007101");
        MainActivity main = AppHost.follow(login, MainActivity.class);
        String customerId = (String) SpUtils.get(login, "consumerId", "");
        String first = backend.recordOrder(customerId, 1, "1001", 1, true);
        backend.recordOrder(customerId, 1, "1001", 2, true);
        backend.recordOrder(customerId, 1, "1001", 1, false);

        AppHost.tap(main.findViewById(R.id.ll_mine));
        AppHost.tap(main.findViewById(R.id.tv_sydd));
        MySyActivity1 income = AppHost.follow(main, MySyActivity1.class);
        assertTrue(AppHost.idleUntil(() -> "12.42".equals(text(income.getWindow().getDecorView(), R.id.tv_zhye))));
        // Withdraws the first amount, 1 元.
        AppHost.tap(income.findViewById(R.id.tv_tx));
        YeTxActivity withdraw = AppHost.follow(income, YeTxActivity.class);
        GridView amounts = withdraw.findViewById(R.id.gv);
        assertTrue("amounts loaded", AppHost.idleUntil(() -> amounts.getChildCount() > 0));
        AppHost.tap(withdraw.findViewById(R.id.tv_tx));
        assertTrue("withdrawn", AppHost.idleUntil(withdraw::isFinishing));

        AppHost.tap(income.findViewById(R.id.ll_mx));
        YeMxActivity history = AppHost.follow(income, YeMxActivity.class);
        RecyclerView list = history.findViewById(R.id.rlv);
        assertTrue("all loaded", AppHost.idleUntil(() -> list.getChildCount() == 3));
        AppHost.show("balance-history", history);
        assertEquals("余额提现 -1.00 余额11.42 | 订单返利 +8.28 余额12.42 | 订单返利 +4.14 余额4.14", rows(list));
        assertEquals("订单编号：" + first, text(list.getChildAt(2), R.id.tv_order_no));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_order_no).getVisibility());

        AppHost.tap(history.findViewById(R.id.fl_js));
        assertTrue("income tab", AppHost.idleUntil(() -> list.getChildCount() == 2));
        assertEquals("订单返利 +8.28 余额12.42 | 订单返利 +4.14 余额4.14", rows(list));
        AppHost.tap(history.findViewById(R.id.fl_tx));
        assertTrue("withdrawals tab", AppHost.idleUntil(() -> list.getChildCount() == 1));
        assertEquals("余额提现 -1.00 余额11.42", rows(list));
    }
}
