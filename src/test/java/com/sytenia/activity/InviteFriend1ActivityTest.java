package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 邀请好友 from the mine tab: the user's own invite code on the poster screen, and 复制. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriend1ActivityTest {

    private static final String TEL = "13700005555";
    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    @Test
    public void showsTheUsersInviteCodeAndCopiesIt() {
        LoginActivity login = AppHost.signIn(TEL);
        MainActivity main = AppHost.follow(login, MainActivity.class);
        View mine = AppHost.mineTab(main);
        String code = text(mine, R.id.tv_invite_code).substring(4);

        AppHost.tap(mine.findViewById(R.id.tv_yqhy));
        InviteFriend1Activity invite = AppHost.follow(main, InviteFriend1Activity.class);
        assertTrue("invite code shown", AppHost.idleUntil(() -> text(invite.getWindow().getDecorView(), R.id.tv_kl).equals(code)));
        assertTrue(AppHost.visibleTexts(invite.getWindow().getDecorView()).contains("邀请好友"));
        ViewPager posters = invite.findViewById(R.id.viewpager);
        assertEquals(2, posters.getAdapter().getCount());
        assertTrue("QR code drawn", ((ImageView) posters.getChildAt(0).findViewById(R.id.iv)).getDrawable() != null);
        AppHost.show("invite-1-posters", invite);

        AppHost.tap(invite.findViewById(R.id.tv_copy_kl));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
