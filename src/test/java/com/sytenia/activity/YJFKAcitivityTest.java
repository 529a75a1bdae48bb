package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** 意见反馈 from the mine tab: the feedback is sent for the signed-in customer. */
@RunWith(RobolectricTestRunner.class)
public class YJFKAcitivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Signs in with tel and the SMS code sent to it, and opens 意见反馈 from the mine tab. */
    private YJFKAcitivity openFeedback(String tel) {
        LoginActivity login = AppHost.signIn(tel);
        MainActivity main = AppHost.follow(login, MainActivity.class);
        View mine = AppHost.mineTabView(main);
        AppHost.tap(mine.findViewById(R.id.tv_yjfk));
        return AppHost.follow(main, YJFKAcitivity.class);
    }

    private static void type(YJFKAcitivity screen, String text) {
        ((EditText) screen.findViewById(R.id.et)).setText(text);
    }

    @Test
    public void sendsTheFeedbackAndShowsTheServersMessage() {
        YJFKAcitivity screen = openFeedback("13600009101");
        String customerId = (String) SpUtils.get(screen, "consumerId", "");
        assertEquals("建议反馈", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        type(screen, "希望多些外卖优惠");
        assertEquals("您还能输入292个字", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
        AppHost.tap(screen.findViewById(R.id.tv_submit));
        assertTrue(AppHost.idleUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
        AppHost.show("feedback-1-sent", screen);
        assertEquals(Collections.singletonList("希望多些外卖优惠"), backend.feedbackOf(customerId));
        assertTrue(!screen.isFinishing());                     // the screen stays open
    }

    @Test
    public void anEmptyTextIsRefusedOnTheScreenAndABlankOneByTheServer() {
        YJFKAcitivity screen = openFeedback("13600009102");
        String customerId = (String) SpUtils.get(screen, "consumerId", "");

        AppHost.tap(screen.findViewById(R.id.tv_submit));      // nothing typed
        assertEquals("不可为空", ShadowToast.getTextOfLatestToast());
        type(screen, "   ");                                    // only spaces pass the screen
        AppHost.tap(screen.findViewById(R.id.tv_submit));
        assertTrue(AppHost.idleUntil(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Collections.emptyList(), backend.feedbackOf(customerId));
    }
}
