package com.sytenia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.MainActivity;
import com.sytenia.activity.NoTitleWebView1Activity;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.dialog.ActiveDialog;
import com.sytenia.dialog.ReceiveByDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home tab: the goods pages of the first platform tab, the pop-up queue and its takeout card, component taps. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketEleFragmentTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    private static MainActivity signInToHome(String tel) {
        LoginActivity login = AppHost.signIn(tel);
        MainActivity main = AppHost.follow(login, MainActivity.class);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The goods list of the category page now selected; null while the pages are not built yet. */
    private static RecyclerView shownGoods(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        if (pager.getAdapter() == null) {
            return null;
        }
        View page = ((GoodsFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem())).getView();
        return page == null ? null : page.findViewById(R.id.rlv_goods);
    }

    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void theFirstPlatformPagesByCategoryAndComponentsOpenWhatTheServerResolves() {
        MainActivity main = signInToHome("13811110051");
        assertTrue("first page", AppHost.idleUntil(() -> count(shownGoods(main)) == 20));
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);

        refresh.autoLoadMore();
        assertTrue("second page", AppHost.idleUntil(() -> count(shownGoods(main)) == 26));   // 24 Taobao goods, 2 entries
        refresh.autoRefresh();
        assertTrue("refreshed to page 1", AppHost.idleUntil(() -> count(shownGoods(main)) == 20));

        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals("女装", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        assertTrue("女装 page", AppHost.idleUntil(() -> count(shownGoods(main)) == 11));   // 9 goods, 2 entries
        AppHost.show("home-1-category", main);

        AppHost.tap(main.findViewById(R.id.ll_view).findViewById(R.id.ll_elm_2));
        assertTrue(AppHost.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(NoTitleWebView1Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith(backend.baseUrl().replace("/app/", "/h5/eleme-daily?inviteCode=")));

        AppHost.tap(main.findViewById(R.id.ll_view).findViewById(R.id.ll_elm_3));
        assertTrue(AppHost.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertTrue(app.getDataString().startsWith(backend.baseUrl().replace("/app/", "/h5/pdd-market?inviteCode=")));
    }

    @Test
    public void thePopUpQueueClaimsTheTakeoutCardAndAsksForPinduoduosAuthorisation() {
        MainActivity main = signInToHome("13811110052");
        assertTrue("newcomer pop-up", AppHost.idleUntil(() -> AppHost.showingDialog() instanceof ActiveDialog));
        Dialog active = AppHost.showingDialog();
        AppHost.tap(active.findViewById(R.id.tv_close));
        assertTrue("takeout card pop-up", active.isShowing());

        AppHost.tap(active.findViewById(R.id.iv));
        assertTrue("claimed", AppHost.idleUntil(() -> AppHost.showingDialog() instanceof ReceiveByDialog));
        Dialog claimed = AppHost.showingDialog();
        assertEquals("外卖多返卡30天特权 \n点外卖完成可提现至微信", ((TextView) claimed.findViewById(R.id.tv_)).getText().toString());
        AppHost.tap(claimed.findViewById(R.id.iv_hb_nologin));

        assertTrue("Pinduoduo pop-up", AppHost.showingDialog() == active);
        AppHost.tap(active.findViewById(R.id.iv));
        assertTrue(AppHost.idleUntil(() -> AppHost.showingDialog() != null && AppHost.showingDialog() != active));
        Dialog auth = AppHost.showingDialog();
        assertEquals("请完成拼多多授权", ((TextView) auth.findViewById(R.id.tv_platm)).getText().toString());
        AppHost.tap(auth.findViewById(R.id.tv_go_auth));
        assertEquals("尚未安装拼多多App", ShadowToast.getTextOfLatestToast());
    }
}
