package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.fragment.Home4Fragment;
import com.sytenia.fragment.RedPacketEleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The message centre: a new customer reads the welcome notice and the unread counts drop; pushed
 * deals and activities open their screens; the older screen's read-all and order messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgNewActivityTest {

    private static final String TEL = "13700000301";
    private static final String TEL_OLDER_SCREEN = "13700000302";
    private static final String TEL_PUSHES = "13700000303";
    private static final String TEL_READ_ALL = "13700000304";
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
        assertTrue("dialog", AppHost.idleUntil(() -> AppHost.showingDialog(R.id.tv_msg_title) != null));
        View dialog = AppHost.showingDialog(R.id.tv_msg_title).getWindow().getDecorView();
        assertEquals("欢迎加入", ((TextView) dialog.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("新人红包已放入你的账户，下单前记得先领券", ((TextView) dialog.findViewById(R.id.tv_msg_content)).getText().toString());
        AppHost.tap(dialog.findViewById(R.id.tv_config));
        assertFalse(rows.getChildAt(0).findViewById(R.id.v1).isShown());

        // Back on the two rows, the reload on resume finds nothing unread.
        list.finish();
        opened.pause().resume();
        assertTrue("count dropped", AppHost.idleUntil(() -> !notices.isShown()));
    }

    /** The view of main's fragment of that class. */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The badge shows count (null: no badge), also on a tab that is not in front. */
    private static boolean badgeReads(TextView badge, String count) {
        boolean shows = badge.getVisibility() == View.VISIBLE;
        return count == null ? !shows : shows && count.equals(badge.getText().toString());
    }

    /** Taps the row of the list whose texts hold text, and returns the screen it started. */
    private static Intent open(MsgPreferentialActivity category, String text) {
        RecyclerView list = category.findViewById(R.id.rlv);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                AppHost.tap(list.getChildAt(i));
                AppHost.idleUntil(() -> shadowOf(category).peekNextStartedActivity() != null);
                return shadowOf(category).getNextStartedActivity();
            }
        }
        throw new AssertionError(text + " not listed");
    }

    @Test
    public void pushedDealsAndActivitiesOpenTheirScreensAndTheTabBadgesFollowTheCounts() {
        LoginActivity login = AppHost.signIn(TEL_PUSHES);
        assertTrue(backend.pushDeal(1, "1001"));
        backend.pushActivity("双十二狂欢", "全场满减，叠加神券", "/h5/double12");
        backend.pushActivity("今日精选", "编辑挑选的好物", null);
        MainActivity main = AppHost.follow(login, MainActivity.class);
        TextView homeBadge = tab(main, RedPacketEleFragment.class).findViewById(R.id.tv_msg_num);
        assertTrue("home tab's badge", AppHost.idleUntil(() -> badgeReads(homeBadge, "4")));
        AppHost.tap(main.findViewById(R.id.ll_mine));
        View mine = tab(main, Home4Fragment.class);
        TextView mineBadge = mine.findViewById(R.id.tv_msg_num);
        assertTrue("mine tab's badge", AppHost.idleUntil(() -> badgeReads(mineBadge, "4")));

        AppHost.tap(mine.findViewById(R.id.iv_msg));
        MsgNewActivity centre = AppHost.follow(main, MsgNewActivity.class);
        assertTrue("categories", AppHost.idleUntil(() -> row(centre, "精选活动") != null && badge(row(centre, "精选活动")).isShown()));
        assertEquals("1", badge(row(centre, "优惠爆料")).getText().toString());
        assertEquals("2", badge(row(centre, "精选活动")).getText().toString());

        // A deal opens its goods.
        AppHost.tap(row(centre, "优惠爆料"));
        MsgPreferentialActivity deals = AppHost.follow(centre, MsgPreferentialActivity.class);
        RecyclerView dealRows = deals.findViewById(R.id.rlv);
        assertTrue("deal listed", AppHost.idleUntil(() -> dealRows.getChildCount() == 1));
        AppHost.show("msg-3-deals", deals);
        List<String> deal = AppHost.visibleTexts(dealRows.getChildAt(0));
        assertTrue(deal.toString(), deal.contains("京东自营 坚果礼盒1.2kg 每日坚果混合装") && deal.contains("券后69.00元，领券立减20元"));
        Intent goods = open(deals, "京东自营 坚果礼盒1.2kg 每日坚果混合装");
        assertEquals(ProductDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("platform", 0));
        assertEquals("1001", goods.getStringExtra("goodsId"));
        deals.finish();

        // An activity opens its page; the selected goods their screen.
        assertTrue("deals read", AppHost.idleUntil(() -> !badge(row(centre, "优惠爆料")).isShown()));
        AppHost.tap(row(centre, "精选活动"));
        MsgPreferentialActivity activities = AppHost.follow(centre, MsgPreferentialActivity.class);
        RecyclerView activityRows = activities.findViewById(R.id.rlv);
        assertTrue("activities listed", AppHost.idleUntil(() -> activityRows.getChildCount() == 2));
        Intent page = open(activities, "双十二狂欢");
        assertEquals(NoTitleWebView1Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/h5/double12"));
        assertEquals("双十二狂欢", page.getStringExtra("title"));
        Intent selected = open(activities, "今日精选");
        assertEquals(SelectedDetailsActivity.class.getName(), selected.getComponent().getClassName());

        // Read-all of both categories: the welcome notice is what stays unread.
        assertTrue("mine tab's count", AppHost.idleUntil(() -> badgeReads(mineBadge, "1")));
        assertTrue("home tab's count", AppHost.idleUntil(() -> badgeReads(homeBadge, "1")));
    }

    /** The older screen's 通知消息 clears its unread marks; its 订单消息 lists none here. */
    @Test
    public void theOlderScreenReadsAllNoticesAndListsOrderMessages() {
        signIn(TEL_READ_ALL);
        ActivityController<MsgActivity> opened = Robolectric.buildActivity(MsgActivity.class).setup();
        MsgActivity box = opened.get();
        TextView notices = box.findViewById(R.id.tv_notice_num);
        assertTrue("notice count", AppHost.idleUntil(() -> badgeReads(notices, "1")));

        AppHost.tap(box.findViewById(R.id.rl_notice));
        MsgNormalActivity list = AppHost.follow(box, MsgNormalActivity.class);
        RecyclerView rows = list.findViewById(R.id.rlv);
        assertTrue("notice listed", AppHost.idleUntil(() -> rows.getChildCount() == 1));
        assertTrue(rows.getChildAt(0).findViewById(R.id.v1).isShown());
        AppHost.tap(list.findViewById(R.id.tv_right));
        assertTrue(AppHost.idleUntil(() -> "已清除未读".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("marks cleared", AppHost.idleUntil(() -> rows.getChildCount() == 1 && !rows.getChildAt(0).findViewById(R.id.v1).isShown()));
        list.finish();
        opened.pause().resume();
        assertTrue("count dropped", AppHost.idleUntil(() -> !notices.isShown()));

        AppHost.tap(box.findViewById(R.id.rl_order));
        MsgOrderActivity orders = AppHost.follow(box, MsgOrderActivity.class);
        assertTrue("empty", AppHost.idleUntil(() -> orders.findViewById(R.id.fl_empty).isShown()));
        assertEquals("订单消息", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
    }
}
