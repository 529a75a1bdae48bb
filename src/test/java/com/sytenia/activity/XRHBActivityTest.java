package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static com.sytenia.activity.GlodCoinsActivityTest.settle;
import static com.sytenia.activity.GlodCoinsActivityTest.yesterdayAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Date;

/** The new-user red packet (新人红包): what the days the customer signed in earned. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XRHBActivityTest extends CoinScreens {

    private static final String TEL = "13700000131";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void eachDaySignedInAddsToTheRedPacket() {
        backend.setClock(new Date(yesterdayAt(10, 0).getTime() - DAY));
        AppHost.signIn(TEL);
        // The next day the customer signs in again, with the new code sent to the phone.
        backend.setClock(yesterdayAt(10, 0));
        LoginActivity login = AppHost.signIn(TEL);
        screen = GlodCoinsActivityTest.openFromMine(login);
        settle();
        AppHost.tap(screen.get().findViewById(R.id.iv_home_xrhb));
        XRHBActivity packet = AppHost.follow(screen.get(), XRHBActivity.class);
        RecyclerView rows = packet.findViewById(R.id.rlv);
        assertTrue("days", AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 2));
        settle();
        AppHost.show("xrhb", packet);
        assertTrue(text(packet, R.id.tv_tips).contains("你可以在第一天获得1.00元后续每天登录获得0.10元，最多获得3.90元"));
        assertEquals("¥0.00", text(packet, R.id.tv_yhd));
        assertEquals("¥1.10", text(packet, R.id.tv_rzz));
        assertTrue(AppHost.visibleTexts(rows.getChildAt(0)).contains("¥ 0.10"));
        assertTrue(AppHost.visibleTexts(rows.getChildAt(1)).contains("¥ 1.00"));
    }
}
