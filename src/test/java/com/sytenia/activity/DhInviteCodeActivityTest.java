package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 修改邀请码 from the mine tab: a customer chooses their own invite code, unique across customers. */
@RunWith(RobolectricTestRunner.class)
public class DhInviteCodeActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Taps 修改邀请码 on the mine tab, types code and taps 确定. */
    private DhInviteCodeActivity tryCode(MainActivity main, View mine, String code) {
        AppHost.tap(mine.findViewById(R.id.tv_xgyqm));
        DhInviteCodeActivity screen = AppHost.follow(main, DhInviteCodeActivity.class);
        assertEquals("当前邀请码：" + text(mine, R.id.tv_invite_code).substring(4), text(screen.getWindow().getDecorView(), R.id.tv_code));
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        AppHost.tap(screen.findViewById(R.id.tv_true));
        return screen;
    }

    @Test
    public void setsANewCodeThatNoOtherCustomerCanTakeThen() {
        MainActivity[] first = new MainActivity[1];
        View mine = AppHost.signInToMineTab("13600000701", first);
        DhInviteCodeActivity screen = tryCode(first[0], mine, "MY2026");
        assertTrue("set", AppHost.idleUntil(screen::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("MY2026", SpUtils.get(screen, "inviteCode", ""));
        assertTrue("mine tab refreshed", AppHost.idleUntil(() -> text(mine, R.id.tv_invite_code).equals("邀请码：MY2026")));
        AppHost.show("invite-code-1-mine", first[0]);

        MainActivity[] second = new MainActivity[1];
        View otherMine = AppHost.signInToMineTab("13600000702", second);
        String ownCode = text(otherMine, R.id.tv_invite_code);
        DhInviteCodeActivity refused = tryCode(second[0], otherMine, "MY2026");
        assertTrue(AppHost.idleUntil(() -> "该邀请码已被使用".equals(ShadowToast.getTextOfLatestToast())));
        AppHost.show("invite-code-2-taken", refused);
        assertFalse(refused.isFinishing());
        assertEquals(ownCode.substring(4), SpUtils.get(refused, "inviteCode", ""));
    }

    @Test
    public void aCodeNotOfSixLettersOrDigitsIsRefusedWithTheRule() {
        MainActivity[] main = new MainActivity[1];
        View mine = AppHost.signInToMineTab("13600000703", main);
        String ownCode = text(mine, R.id.tv_invite_code);
        DhInviteCodeActivity screen = tryCode(main[0], mine, "AB-12");
        assertTrue(AppHost.idleUntil(() -> "邀请码须为6位字母或数字".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertEquals(ownCode.substring(4), SpUtils.get(screen, "inviteCode", ""));
    }
}
