package com.sytenia.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.activity.InputCodeActivity;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.MainActivity;
import com.sytenia.fragment.Home4Fragment;
import com.sytenia.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in with WeChat from the login screen: WeChat (absent here) answers with a code, WeChat's
 * sign-in (its stand-in) turns it into the user's openid and profile, and the backend signs the
 * customer in; a new one names an inviter by invite code first.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private static final String CODE = "071wXzGa1QbNwK0bDmHa1dW1aX3wXzGE";
    private AutoCloseable wechatSignIn;

    @Before
    public void pointAtStandIns() throws Exception {
        AppHost.pointAtBackend();
        wechatSignIn = AppHost.pointWechatSignInAtStandIn();
    }

    @After
    public void restoreSettings() throws Exception {
        wechatSignIn.close();
    }

    @Test
    public void aNewWechatUserNamesAnInviterAndIsKnownTheNextTime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.tap(main.findViewById(R.id.ll_mine));             // not signed in: consent first
        Dialog consent = AppHost.showingDialog();
        AppHost.tap(consent.findViewById(R.id.cb));
        AppHost.tap(consent.findViewById(R.id.tv_ty));
        assertTrue(AppHost.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        LoginActivity login = AppHost.follow(main, LoginActivity.class);
        AppHost.tap(login.findViewById(R.id.fl_cb));
        AppHost.tap(login.findViewById(R.id.ll_wx));               // the request goes to the SDK
        assertTrue(login.isFinishing());

        WXEntryActivity wx = AppHost.wechatAuthorizes(CODE);
        assertTrue(AppHost.idleUntil(() -> shadowOf(wx).peekNextStartedActivity() != null));
        InputCodeActivity input = AppHost.follow(wx, InputCodeActivity.class);
        assertTrue(wx.isFinishing());
        String customerId = (String) SpUtils.get(input, "consumerId", "");
        assertFalse(customerId.isEmpty());
        assertEquals(customerId, input.getSharedPreferences("jpush", 0).getString("alias", null));    // the push alias

        EditText code = input.findViewById(R.id.et_code);
        code.setText("ZZZZ99");                                    // nobody's code
        AppHost.tap(input.findViewById(R.id.tv_query));
        assertTrue(AppHost.idleUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(input.findViewById(R.id.ll_inviter).isShown());
        code.setText("LIN888");                                    // the catalogue's 老会员小林
        AppHost.tap(input.findViewById(R.id.tv_query));
        TextView inviter = input.findViewById(R.id.tv_name);
        assertTrue(AppHost.idleUntil(() -> "邀请人：老会员小林".equals(inviter.getText().toString())));
        AppHost.tap(input.findViewById(R.id.tv_bind));
        assertTrue(AppHost.idleUntil(input::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // Back on the main screen, signed in: the mine tab opens and shows the WeChat name.
        AppHost.tap(main.findViewById(R.id.ll_mine));
        assertNull(shadowOf(main).getNextStartedActivity());
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Home4Fragment).findFirst().get().getView();
        String nickname = AppHost.wechatNickname(CODE);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(mine).contains(nickname)));
        AppHost.show("wechat-signed-in", main);

        // The same WeChat user again: known, signed in straight away as the same customer.
        WXEntryActivity again = AppHost.wechatAuthorizes(CODE);
        assertTrue(AppHost.idleUntil(again::isFinishing));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(customerId, SpUtils.get(again, "consumerId", ""));
        assertEquals(true, SpUtils.get(again, "is_login", false));
    }
}
