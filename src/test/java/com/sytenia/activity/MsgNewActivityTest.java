package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.fragment.Home4Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message centre: a new customer reads the welcome notice and the unread counts drop. */
@RunWith(RobolectricTestRunner.class)
public class MsgNewActivityTest {

    private static final String TEL = "13700000301";
    private static final String TEL_OLDER_SCREEN = "13700000302";
    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Signs in with the SMS code (a new customer) and follows the main screen. */
    private MainActivity signIn(String tel) {
        LoginActivity login = AppHost.signIn(tel);
        return AppHost.follow(login, MainActivity.class);
    }

    /** The row of the message centre whose title is the category's name; null if not shown. */
    private static View row(MsgNewActivity centre, String category) {
        RecyclerView list = centre.findViewById(R.id.rlv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (category.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static TextView badge(View row) {
        return row.findViewById(R.id.tv_preferential_msgs);
    }

    @Test
    public void theWelcomeNoticeIsReadInItsCategoryAndTheCountsDrop() {
        MainActivity main = signIn(TEL);
        AppHost.tap(main.findViewById(R.id.ll_mine));
        Fragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof Home4Fragment ? f : mine;
        }
        assertNotNull("mine tab", mine);
        TextView mineBadge = mine.getView().findViewById(R.id.tv_msg_num);
        assertTrue("mine tab's badge", AppHost.idleUntil(() -> mineBadge.isShown() && "1".equals(mineBadge.getText().toString())));

        AppHost.tap(mine.getView().findViewById(R.id.iv_msg));
        MsgNewActivity centre = AppHost.follow(main, MsgNewActivity.class);
        assertTrue("categories", AppHost.idleUntil(() -> row(centre, "账户资产") != null));
        AppHost.show("msg-1-centre", centre);
        for (String category : new String[]{"优惠爆料", "精选活动", "订单消息"}) {
            assertFalse(category, badge(row(centre, category)).isShown());
        }
        View account = row(centre, "账户资产");
        assertEquals("1", badge(account).getText().toString());
        assertTrue(AppHost.visibleTexts(account).contains("欢迎加入"));

        AppHost.tap(account);
        MsgPreferentialActivity category = AppHost.follow(centre, MsgPreferentialActivity.class);
        assertTrue("message shown", AppHost.idleUntil(
                () -> AppHost.visibleTexts(category.findViewById(R.id.rlv)).contains("新人红包已放入你的账户，下单前记得先领券")));
        AppHost.show("msg-2-account", category);
        assertEquals("账户资产", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(AppHost.visibleTexts(category.findViewById(R.id.rlv)).contains("欢迎加入"));

        // Opening the category marked it read: the centre's row and the mine tab's badge go.
        assertTrue("centre's count dropped", AppHost.idleUntil(() -> !badge(row(centre, "账户资产")).isShown()));
        assertTrue("mine tab's count dropped", AppHost.idleUntil(() -> !mineBadge.isShown()));
    }

    /** The older two-row message screen: the notice opens in a dialog and is counted read. */
    @Test
    public void theOlderScreenOpensTheNoticeInADialogAndItsCountDrops() {
        signIn(TEL_OLDER_SCREEN);
        ActivityController<MsgActivity> opened = Robolectric.buildActivity(MsgActivity.class).setup();
        MsgActivity box = opened.get();
        TextView notices = box.findViewById(R.id.tv_notice_num);
        assertTrue("notice count", AppHost.idleUntil(() -> notices.isShown() && "1".equals(notices.getText().toString())));
        assertFalse(box.findViewById(R.id.tv_order_num).isShown());

        AppHost.tap(box.findViewById(R.id.rl_notice));
        MsgNormalActivity list = AppHost.follow(box, MsgNormalActivity.class);
        RecyclerView rows = list.findViewById(R.id.rlv);
        assertTrue("notice listed", AppHost.idleUntil(() -> rows.getChildCount() == 1));
        View notice = rows.getChildAt(0);
        assertTrue(notice.findViewById(R.id.v1).isShown());                        // unread mark

        AppHost.tap(notice);
        assertTrue("dialog", AppHost.idleUntil(
                () -> AppHost.showingDialog() != null && AppHost.showingDialog().findViewById(R.id.tv_msg_title) != null));
        View dialog = AppHost.showingDialog().getWindow().getDecorView();
        assertEquals("欢迎加入", ((TextView) dialog.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("新人红包已放入你的账户，下单前记得先领券", ((TextView) dialog.findViewById(R.id.tv_msg_content)).getText().toString());
        AppHost.tap(dialog.findViewById(R.id.tv_config));
        assertFalse(rows.getChildAt(0).findViewById(R.id.v1).isShown());

        // Back on the two rows, the reload on resume finds nothing unread.
        list.finish();
        opened.pause().resume();
        assertTrue("count dropped", AppHost.idleUntil(() -> !notices.isShown()));
    }
}
