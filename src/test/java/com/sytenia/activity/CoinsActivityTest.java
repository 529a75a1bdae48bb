package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static com.sytenia.activity.GlodCoinsActivityTest.balance;
import static com.sytenia.activity.GlodCoinsActivityTest.settle;
import static com.sytenia.activity.GlodCoinsActivityTest.yesterdayAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenia.AppHost;
import com.sytenia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The coin history (金币明细) and its guide (金币攻略), and the energy history (猫粮明细). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoinsActivityTest extends CoinScreens {

    /** Taps the coin screen's heaps tv_1 .. tv_6, each once. */
    private static void collectSixHeaps(GlodCoinsActivity coins) {
        for (int heap : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6}) {
            AppHost.tap(coins.findViewById(heap));
            settle();
        }
    }

    /** The texts of the list's last row, after scrolling to it. */
    private static List<String> lastRow(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idleUntil(() -> true);
        settle();
        return AppHost.visibleTexts(list.getChildAt(list.getChildCount() - 1));
    }

    @Test
    public void theCoinHistoryPagesToItsEndRowAndTheEnergyHistoryHasItsTotal() {
        // A day's coins: a fixed-time gift and twelve heaps make thirteen changes of coins.
        backend.setClock(yesterdayAt(8, 30));
        screen = GlodCoinsActivityTest.openFromMine("13700000111");
        GlodCoinsActivity coins = screen.get();
        AppHost.tap(coins.findViewById(R.id.iv_sign_nl));
        assertTrue(AppHost.idleUntil(() -> "猫粮1.00".equals(text(coins, R.id.tv_nl_num))));
        AppHost.tap(coins.findViewById(R.id.tv_xs_lq1));
        assertTrue(AppHost.idleUntil(() -> "20.00".equals(balance(coins))));
        GlodCoinsActivityTest.laterAt(backend, screen, 14, 30);
        collectSixHeaps(coins);
        assertTrue(AppHost.idleUntil(() -> "20.60".equals(balance(coins))));
        GlodCoinsActivityTest.laterAt(backend, screen, 20, 30);
        collectSixHeaps(coins);
        assertTrue(AppHost.idleUntil(() -> "21.20".equals(balance(coins))));

        settle();
        AppHost.tap(coins.findViewById(R.id.iv_gl));
        CoinGlActivity guide = AppHost.follow(coins, CoinGlActivity.class);
        assertTrue(AppHost.visibleTexts(guide.getWindow().getDecorView()).contains("金币攻略"));

        settle();
        AppHost.tap(coins.findViewById(R.id.iv_jb_mx));
        CoinsActivity history = AppHost.follow(coins, CoinsActivity.class);
        RecyclerView rows = history.findViewById(R.id.rlv);
        assertTrue("first page", AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 10));
        settle();
        AppHost.show("coins-history-1", history);
        assertEquals("21.20", text(history, R.id.tv_coins_all));
        List<String> newest = AppHost.visibleTexts(rows.getChildAt(0));
        assertTrue(newest.toString(), newest.contains("幸运金币") && newest.contains("+0.10") && newest.contains("当前金币21.20"));
        assertTrue(text(history, R.id.tv_jj).contains("100金币≈1元"));

        SmartRefreshLayout refresh = history.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        assertTrue("second page", AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 13));
        List<String> oldest = lastRow(rows);
        assertTrue(oldest.toString(), oldest.contains("限时领金币") && oldest.contains("+20.00") && oldest.contains("当前金币20"));
        refresh.autoLoadMore();
        assertTrue("end row", AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 14));
        assertEquals("[——仅支持查看近三个月的明细——]", lastRow(rows).toString());

        // A withdrawal's reload shows the first page again, the withdrawal on top.
        TxCoinActivity tx = TxCoinActivityTest.openWithdrawal(history);
        TxCoinActivityTest.pick(tx, 0);
        AppHost.tap(tx.findViewById(R.id.iv_wx_tx));
        assertTrue("history reloaded", AppHost.idleUntil(() -> "11.20".equals(text(history, R.id.tv_coins_all))));
        settle();
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.scrollToPosition(0);
        settle();
        List<String> withdrawal = AppHost.visibleTexts(rows.getChildAt(0));
        assertTrue(withdrawal.toString(), withdrawal.contains("金币提现") && withdrawal.contains("-10.00"));
        history.finish();

        settle();
        AppHost.tap(coins.findViewById(R.id.ll_nl));
        NlActivity energy = AppHost.follow(coins, NlActivity.class);
        RecyclerView energyRows = energy.findViewById(R.id.rlv);
        assertTrue("energy history", AppHost.idleUntil(() -> energyRows.getAdapter().getItemCount() == 1));
        settle();
        AppHost.show("coins-energy", energy);
        assertEquals("1.00", text(energy, R.id.tv_nl_all));
        List<String> signIn = AppHost.visibleTexts(energyRows.getChildAt(0));
        assertTrue(signIn.toString(), signIn.contains("每日签到") && signIn.contains("永久猫粮+1.00") && signIn.contains("永久"));
    }
}
