package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.adapter.WxChatAdapter;
import com.sytenia.fragment.WxGroupActiveFragment;
import com.sytenia.http.URLContacts;
import com.sytenia.utils.CopyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A deal group's chat: older pages, the goods tab, a message's goods, its rebate link, saving a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WxChatActivityTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    /** The row of the message with this id, scrolled into view. */
    static View row(RecyclerView messages, String id) {
        WxChatAdapter adapter = (WxChatAdapter) messages.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getId().equals(id)) {
                messages.scrollToPosition(i);
                int position = i;
                AppHost.idleUntil(() -> messages.getLayoutManager().findViewByPosition(position) != null);
                return messages.getLayoutManager().findViewByPosition(position);
            }
        }
        throw new AssertionError("no message " + id);
    }

    /** Long-presses a message and picks 去购买 (tv_shop) or 复制链接 (tv_copy) in its menu. */
    private static void menu(View row, int item) {
        row.performLongClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(pop.getContentView().findViewById(item));
    }

    @Test
    public void pagesBackShowsGoodsCopiesTheLinkAndSavesAPicture() {
        MainActivity main = AppHost.follow(AppHost.signIn("13700007131"), MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_coin));
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WxGroupActiveFragment).findFirst().get().getView();
        RecyclerView groups = tab.findViewById(R.id.rlv);
        assertTrue(AppHost.idleUntil(() -> groups.getChildCount() == 3));
        assertEquals("每日好价速递群", text(groups.getChildAt(2), R.id.tv_wx_name));
        AppHost.tap(groups.getChildAt(2));
        WxChatActivity chat = AppHost.follow(main, WxChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.rlv);
        WxChatAdapter adapter = (WxChatAdapter) messages.getAdapter();

        // The latest 45 of 60 messages, the newest in view; scrolling to the top loads the 15 older.
        assertTrue("latest page", AppHost.idleUntil(() -> adapter.getData().size() == 45));
        assertEquals("wm316", adapter.getData().get(0).getId());
        AppHost.show("wxchat-1-latest", chat);
        messages.smoothScrollToPosition(0);
        assertTrue("older page", AppHost.idleUntil(() -> adapter.getData().size() == 60));
        assertEquals("wm301", adapter.getData().get(0).getId());

        // One goods opens its detail; several open the list of them.
        menu(row(messages, "wm359"), R.id.tv_shop);
        assertTrue(AppHost.idleUntil(() -> shadowOf(chat).peekNextStartedActivity() != null));
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1020", detail.getStringExtra("goodsId"));
        menu(row(messages, "wm358"), R.id.tv_shop);
        assertTrue(AppHost.idleUntil(() -> shadowOf(chat).peekNextStartedActivity() != null));
        WxGoodsListActivity list = AppHost.follow(chat, WxGoodsListActivity.class);
        RecyclerView listed = list.findViewById(R.id.rlv_goodsList);
        assertEquals(2, listed.getAdapter().getItemCount());
        assertTrue(text(listed.getChildAt(1), R.id.tv_title).startsWith("充电宝 20000毫安"));

        // The message's rebate link goes to the clipboard.
        menu(row(messages, "wm359"), R.id.tv_copy);
        assertTrue("copied", AppHost.idleUntil(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast())));
        String copied = CopyUtils.getClipboardContent(chat);
        assertTrue(copied, copied.startsWith("纯棉四件套 1.8m床 简约条纹 家庭装 券后406.2元 "
                + URLContacts.BASE_URL.replace("/app/", "/h5/goods?platform=1&goodsId=1020&inviteCode=")));

        // A picture opens full screen and is saved to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.tap(row(messages, "wm356").findViewById(R.id.iv_img));
        View full = chat.iv_img;
        assertEquals(View.VISIBLE, full.getVisibility());
        full.performLongClick();
        AppHost.tap(AppHost.showingDialog().findViewById(R.id.tv_save));
        assertTrue("saved", AppHost.idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast())));

        // The goods tab: the goods the messages name, the latest first; one opens its detail.
        AppHost.tap(chat.findViewById(R.id.ll_wx_goods));
        RecyclerView goods = chat.findViewById(R.id.rlv_goodsList);
        assertTrue("goods tab", AppHost.idleUntil(() -> goods.getChildCount() > 0));
        assertTrue(text(goods.getChildAt(0), R.id.tv_title).startsWith("牛仔短裤"));
        AppHost.show("wxchat-2-goods", chat);
        AppHost.tap(goods.getChildAt(0));
        assertEquals("2016", shadowOf(chat).getNextStartedActivity().getStringExtra("goodsId"));
    }
}
