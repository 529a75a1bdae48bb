package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.fragment.LocalLifeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The flash sale (限时秒杀) from the local tab's strip: the periods by the clock and their deals. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimeMsActivityTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    @Test
    public void theRunningPeriodSellsAndALaterOneIsNotOpenYet() {
        AppHost.giveLocation(30.2741, 120.1551);
        MainActivity main = AppHost.follow(AppHost.signIn("13700014401"), MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_local));
        LocalLifeFragment tab = (LocalLifeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalLifeFragment).findFirst().get();
        RecyclerView strip = tab.getView().findViewById(R.id.rlv);
        assertTrue("strip", AppHost.idleUntil(() -> strip.getChildCount() > 0));
        String firstOnStrip = text(strip.getChildAt(0), R.id.tv_title);

        AppHost.tap(strip.getChildAt(0));
        TimeMsActivity sale = AppHost.follow(main, TimeMsActivity.class);
        RecyclerView periods = sale.findViewById(R.id.rlv_time);
        RecyclerView deals = sale.findViewById(R.id.rlv_product);
        assertTrue("periods", AppHost.idleUntil(() -> periods.getChildCount() == 5 && deals.getChildCount() > 0));
        AppHost.show("timems-1-running", sale);
        // The running period comes first and sells the strip's deals, the nearest first.
        assertEquals("抢购中", text(periods.getChildAt(0), R.id.tv_tips));
        assertEquals("即将开抢", text(periods.getChildAt(1), R.id.tv_tips));
        assertEquals(firstOnStrip, text(deals.getChildAt(0), R.id.tv_title));
        assertEquals("立即抢购", text(deals.getChildAt(0), R.id.tv_ljqg));

        // A later period: its own deals, not open yet, counting down to its start.
        AppHost.tap(periods.getChildAt(1));
        assertTrue("later period", AppHost.idleUntil(() -> deals.getChildCount() > 0
                && !text(deals.getChildAt(0), R.id.tv_title).equals(firstOnStrip)));
        AppHost.show("timems-2-later", sale);
        assertEquals("未开抢", text(deals.getChildAt(0), R.id.tv_ljqg));
        assertEquals("距离开始", ((TextView) sale.findViewById(R.id.tv_jl)).getText().toString());
        assertNotEquals("00", ((TextView) sale.findViewById(R.id.tv_ms_hour)).getText().toString()
                + ((TextView) sale.findViewById(R.id.tv_ms_minus)).getText());
    }
}
