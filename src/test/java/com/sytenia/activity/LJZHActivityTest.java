package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.http.URLContacts;
import com.sytenia.utils.CopyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 一键转链: a pasted goods link becomes the customer's rebate link, which is copied. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LJZHActivityTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    @Test
    public void convertsAPastedLinkFromTheMineTabAndFromApp() {
        MainActivity main = AppHost.follow(AppHost.signIn("13700007121"), MainActivity.class);
        View mine = AppHost.mineTabView(main);
        assertTrue(AppHost.idleUntil(() -> text(mine, R.id.tv_invite_code).length() > 4));
        String inviteCode = text(mine, R.id.tv_invite_code).substring(4);
        AppHost.tap(mine.findViewById(R.id.tv_yjzl));
        LJZHActivity ljzh = AppHost.follow(main, LJZHActivity.class);
        View screen = ljzh.getWindow().getDecorView();

        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "坚果礼盒 https://item.jd.com/1001.html 快抢"));
        AppHost.tap(screen.findViewById(R.id.tv_paste));
        AppHost.tap(screen.findViewById(R.id.tv_convert));
        assertTrue("converted", AppHost.idleUntil(() -> screen.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE));
        String rebateLink = URLContacts.BASE_URL.replace("/app/", "/h5/goods?platform=1&goodsId=1001&inviteCode=" + inviteCode);
        assertEquals("坚果礼盒 " + rebateLink + " 快抢", text(screen, R.id.tv_result));
        RecyclerView goods = screen.findViewById(R.id.rlv);
        assertEquals("京东自营 坚果礼盒1.2kg 每日坚果混合装", text(goods.getChildAt(0), R.id.tv_title));
        AppHost.show("ljzh-1-converted", ljzh);
        AppHost.tap(screen.findViewById(R.id.tv_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("坚果礼盒 " + rebateLink + " 快抢", CopyUtils.getClipboardContent(app));

        // App's clipboard dialog opens the screen with the copied text under "key": converted at once.
        LJZHActivity fromApp = Robolectric.buildActivity(LJZHActivity.class,
                new Intent(app, LJZHActivity.class).putExtra("key", "https://detail.tmall.com/item.htm?id=2007")).setup().get();
        View second = fromApp.getWindow().getDecorView();
        assertTrue("converted", AppHost.idleUntil(() -> second.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE));
        assertEquals(URLContacts.BASE_URL.replace("/app/", "/h5/goods?platform=2&goodsId=2007&inviteCode=" + inviteCode),
                text(second, R.id.tv_result));
    }
}
