package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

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

/** Sign-in with a mobile number and the SMS code the server sent to it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String TEL = "13812345678";
    private BackendStandIn backend;
    private LoginActivity login;

    @Before
    public void open() throws Exception {
        backend = AppHost.pointAtBackend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void signsInWithTheSmsCodeAndOpensTheMainScreen() {
        type(R.id.et_phone, TEL);
        AppHost.tap(login.findViewById(R.id.tv_get_code));
        assertTrue("code sent", AppHost.idleUntil(() -> backend.lastSmsCode(TEL) != null));

        type(R.id.et_code, backend.lastSmsCode(TEL));
        AppHost.tap(login.findViewById(R.id.fl_cb));          // agree to the terms
        AppHost.tap(login.findViewById(R.id.tv_phone));
        assertTrue("signed in", AppHost.idleUntil(() -> (boolean) SpUtils.get(login, "is_login", false)));

        assertTrue(!((String) SpUtils.get(login, "consumerId", "")).isEmpty());
        assertTrue(!((String) SpUtils.get(login, "inviteCode", "")).isEmpty());
        AppHost.follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        type(R.id.et_phone, TEL);
        AppHost.tap(login.findViewById(R.id.tv_get_code));
        // The send's answer lands first: its toast must not come after the wrong code's.
        assertTrue(AppHost.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        String wrong = backend.lastSmsCode(TEL).equals("000000") ? "111111" : "000000";

        type(R.id.et_code, wrong);
        AppHost.tap(login.findViewById(R.id.fl_cb));
        AppHost.tap(login.findViewById(R.id.tv_phone));
        assertTrue(AppHost.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(false, SpUtils.get(login, "is_login", false));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void checksTheNumberAndTheTermsBeforeAnyRequest() {
        type(R.id.et_phone, "1381234567");                        // ten digits
        AppHost.tap(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.tv_get_code).isClickable());        // not locked for 60 s
        assertEquals("获取验证码", AppHost.text(login, R.id.tv_get_code));

        String tel = "13900001111";
        type(R.id.et_phone, tel);
        type(R.id.et_code, "123456");
        AppHost.tap(login.findViewById(R.id.tv_phone));        // terms not ticked
        assertTrue(login.findViewById(R.id.iv_tips).isShown());
        assertNull(backend.lastSmsCode(tel));
    }
}
