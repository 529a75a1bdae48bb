package com.sytenia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.sytenia.utils.SpUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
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

    /** The goods list of the category page now selected; null while the pages are rebuilt. */
    private static RecyclerView shownGoods(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        try {
            return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter())
                    .getItem(pager.getCurrentItem()).getView().findViewById(R.id.rlv_goods);
        } catch (IndexOutOfBoundsException | NullPointerException rebuilding) {
            return null;
        }
    }

    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static List<String> shownTexts(MainActivity main) {
        RecyclerView list = shownGoods(main);
        return list == null ? Collections.emptyList() : AppHost.visibleTexts(list);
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

        // The 拼多多 menu entry needs the Pinduoduo authorisation, which this customer has not given.
        AppHost.tap(AppHost.homeMenuItem(main, "拼多多"));
        assertTrue(AppHost.idleUntil(() -> AppHost.showingDialog(R.id.tv_platm) != null));
        assertEquals("请完成拼多多授权", AppHost.text(AppHost.showingDialog(R.id.tv_platm).getWindow().getDecorView(), R.id.tv_platm));
        assertNull(shadowOf(main).peekNextStartedActivity());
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

    @Test
    public void withPinduoduosAuthorisationRecordedItsPopUpOpensItsPage() {
        MainActivity main = signInToHome("13811110053");
        backend.recordPinduoduoAuth((String) SpUtils.get(main, "consumerId", ""));
        assertTrue("newcomer pop-up", AppHost.idleUntil(() -> AppHost.showingDialog() instanceof ActiveDialog));
        Dialog active = AppHost.showingDialog();
        AppHost.tap(active.findViewById(R.id.tv_close));
        AppHost.tap(active.findViewById(R.id.tv_close));
        AppHost.tap(active.findViewById(R.id.iv));

        assertTrue(AppHost.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(NoTitleWebView1Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.baseUrl().replace("/app/", "/h5/pdd-redpacket"), page.getStringExtra("url"));
    }

    @Test
    public void theElemeTabAsksForTheLocationThenListsTheShopsNearestFirst() {
        AppHost.giveLocation(30.2741, 120.1551);
        MainActivity main = signInToHome("13811110054");
        RecyclerView platforms = main.findViewById(R.id.rlv_tab);
        assertTrue("home loaded", AppHost.idleUntil(() -> platforms.getChildCount() == 4 && count(shownGoods(main)) > 0));
        AppHost.tap(platforms.getChildAt(3));
        assertTrue("location asked for", main.findViewById(R.id.ll_location).isShown());

        AppHost.tap(main.findViewById(R.id.iv_get_location));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue("shops", AppHost.idleUntil(() -> count(shownGoods(main)) > 0));
        assertEquals(Arrays.asList("便利24小时", "月售2600", "4%", "老街牛肉面"), shownTexts(main).subList(0, 4));

        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals("水果", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(4).select();
        assertTrue("水果 page", AppHost.idleUntil(() -> shownTexts(main).contains("当季水果铺")));
        assertFalse(shownTexts(main).contains("老街牛肉面"));
        AppHost.show("home-2-eleme", main);
    }
}
