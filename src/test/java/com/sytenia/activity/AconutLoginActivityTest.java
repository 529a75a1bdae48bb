package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in with a password: the login screen's 账号登录 opens the password screen; the stand-in's
 * catalogue gives 13500000001 the password sytenia123.
 */
@RunWith(RobolectricTestRunner.class)
public class AconutLoginActivityTest {

    private static final String TEL = "13500000001";
    private AconutLoginActivity account;

    @Before
    public void open() throws Exception {
        AppHost.pointAtBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.tap(login.findViewById(R.id.ll_acount));
        account = AppHost.follow(login, AconutLoginActivity.class);
    }

    private void fill(String tel, String password) {
        ((EditText) account.findViewById(R.id.et_acount)).setText(tel);
        ((EditText) account.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void signsInWithThePasswordAndOpensTheMainScreen() {
        fill(TEL, "sytenia123");
        AppHost.tap(account.findViewById(R.id.cb));
        AppHost.tap(account.findViewById(R.id.tv_login));
        assertTrue("signed in", AppHost.idleUntil(() -> (boolean) SpUtils.get(account, "is_login", false)));

        assertFalse(((String) SpUtils.get(account, "consumerId", "")).isEmpty());
        assertEquals("LIN888", SpUtils.get(account, "inviteCode", ""));
        AppHost.follow(account, MainActivity.class);
        assertTrue(account.isFinishing());
    }

    @Test
    public void aWrongPasswordGetsTheServersMessage() {
        fill(TEL, "sytenia124");
        AppHost.tap(account.findViewById(R.id.cb));
        AppHost.tap(account.findViewById(R.id.tv_login));
        assertTrue(AppHost.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(false, SpUtils.get(account, "is_login", false));
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void checksNumberPasswordAndTermsBeforeAnyRequest() {
        fill("", "sytenia123");
        AppHost.tap(account.findViewById(R.id.tv_login));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        fill("1350000000", "sytenia123");                          // ten digits
        AppHost.tap(account.findViewById(R.id.tv_login));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        fill(TEL, "");
        AppHost.tap(account.findViewById(R.id.tv_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        fill(TEL, "sytenia123");
        AppHost.tap(account.findViewById(R.id.tv_login));             // terms not ticked
        assertTrue(account.findViewById(R.id.iv_tips).isShown());
    }
}
