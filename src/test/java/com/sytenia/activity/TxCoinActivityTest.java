package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static com.sytenia.activity.GlodCoinsActivityTest.balance;
import static com.sytenia.activity.GlodCoinsActivityTest.settle;
import static com.sytenia.activity.GlodCoinsActivityTest.yesterdayAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Withdrawing coins (提现) from the coin history, the checks before it, and its records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TxCoinActivityTest extends CoinScreens {

    /** Opens the withdrawal screen from the coin history's 立即兑换 and waits for its amounts. */
    static TxCoinActivity openWithdrawal(CoinsActivity history) {
        settle();
        AppHost.tap(history.findViewById(R.id.tv_ljdh));
        TxCoinActivity tx = AppHost.follow(history, TxCoinActivity.class);
        GridView amounts = tx.findViewById(R.id.gv);
        assertTrue("amounts", AppHost.idleUntil(() -> amounts.getChildCount() == 3));
        settle();
        return tx;
    }

    static void pick(TxCoinActivity tx, int amount) {
        GridView amounts = tx.findViewById(R.id.gv);
        AppHost.tap(amounts.getChildAt(amount).findViewById(R.id.fl));
        settle();
    }

    @Test
    public void withdrawsCoinsOnceADayForAnAmountTheCustomerIsEligibleFor() {
        backend.setClock(yesterdayAt(8, 30));
        screen = GlodCoinsActivityTest.openFromMine("13700000121");
        GlodCoinsActivity coins = screen.get();
        AppHost.tap(coins.findViewById(R.id.tv_xs_lq1));
        assertTrue(AppHost.idleUntil(() -> "20.00".equals(balance(coins))));
        settle();
        AppHost.tap(coins.findViewById(R.id.iv_jb_mx));
        CoinsActivity history = AppHost.follow(coins, CoinsActivity.class);
        assertTrue(AppHost.idleUntil(() -> "20".equals(text(history, R.id.tv_coins_all))));

        TxCoinActivity tx = openWithdrawal(history);
        AppHost.show("coins-withdraw-1", tx);
        assertEquals("20≈0.20元", text(tx, R.id.tv_cion));
        List<String> amounts = AppHost.visibleTexts(tx.findViewById(R.id.gv));
        assertTrue(amounts.toString(), amounts.containsAll(List.of("0.10元", "首次提现", "1元", "满1元可提", "5元", "今日获得猫粮>10")));

        // 1 yuan is more than the coins are worth: not eligible, nothing is taken.
        pick(tx, 1);
        AppHost.tap(tx.findViewById(R.id.iv_wx_tx));
        assertEquals("不满足提现条件", ShadowToast.getTextOfLatestToast());
        pick(tx, 0);
        AppHost.tap(tx.findViewById(R.id.iv_wx_tx));
        assertTrue("withdrawn", AppHost.idleUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(tx.isFinishing());

        // The coin history reloads by the event the withdrawal posted.
        RecyclerView rows = history.findViewById(R.id.rlv);
        assertTrue("history reloaded", AppHost.idleUntil(() -> "10".equals(text(history, R.id.tv_coins_all))));
        settle();
        List<String> newest = AppHost.visibleTexts(rows.getChildAt(0));
        assertTrue(newest.toString(), newest.contains("金币提现") && newest.contains("-10.00") && newest.contains("当前金币10"));

        // The records tab; a second withdrawal the same day is refused.
        TxCoinActivity again = openWithdrawal(history);
        AppHost.tap(again.findViewById(R.id.ll_jl_tx));
        RecyclerView records = again.findViewById(R.id.rlv);
        assertTrue("records", AppHost.idleUntil(() -> records.getAdapter().getItemCount() == 1));
        settle();
        AppHost.show("coins-withdraw-2", again);
        List<String> record = AppHost.visibleTexts(records.getChildAt(0));
        assertTrue(record.toString(), record.contains("-0.10") && record.contains("审核中"));
        AppHost.tap(again.findViewById(R.id.ll_jb_tx));
        settle();
        AppHost.tap(again.findViewById(R.id.iv_wx_tx));
        assertEquals("今日已提现", ShadowToast.getTextOfLatestToast());
        again.finish();
        history.finish();
        settle();

        screen.pause().resume();
        assertTrue("coin screen", AppHost.idleUntil(() -> "10.00".equals(balance(coins))));
    }
}
