package com.sytenia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.activity.EleOrMtWmActivity;
import com.sytenia.activity.LocationActivity;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.MainActivity;
import com.sytenia.dialog.SystemServiceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The local tab (身边): MainActivity's location checks, the tab's menu and flash-sale strip for
 * the fix, the Meituan category pages with their shops near the fix, paging, the sort and area
 * popups, the menu, and the address picker the tab reloads from.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalLifeFragmentTest {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    static LocalLifeFragment localTab(MainActivity main) {
        return (LocalLifeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalLifeFragment).findFirst().orElse(null);
    }

    /** The shop names of the Meituan page on show. */
    private static RecyclerView shownPage(LocalLifeFragment tab) {
        ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        MtGoodsFragment page = (MtGoodsFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MtGoodsFragment && f.isResumed()).findFirst().orElse(null);
        return page == null || pager.getVisibility() != View.VISIBLE ? null : page.getView().findViewById(R.id.rlv_goods);
    }

    private static int shops(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String name(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void theTabShowsTheFixItsMenuFlashSaleAndTheMeituanShopsNearIt() {
        AppHost.giveLocation(30.2741, 120.1551);
        MainActivity main = AppHost.follow(AppHost.signIn("13700014101"), MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_local));
        LocalLifeFragment tab = localTab(main);
        View root = tab.getView();
        RecyclerView menu = root.findViewById(R.id.rlv_menu);
        TabLayout tabs = root.findViewById(R.id.tab);
        // The menu, the place of the fix, the flash-sale strip and the Ele.me pages come first.
        assertTrue("tab loaded", AppHost.idleUntil(() -> menu.getChildCount() == 5 && tabs.getTabCount() == 5));
        assertEquals("杭州市西湖区", ((TextView) root.findViewById(R.id.tv_current_location)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_ms).getVisibility());
        assertTrue(((RecyclerView) root.findViewById(R.id.rlv)).getAdapter().getItemCount() > 0);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());

        // Meituan: 全部 and the level-2 categories of 美食; ten shops a page, the nearest first.
        AppHost.tap(root.findViewById(R.id.tv_mt));
        assertTrue("meituan pages", AppHost.idleUntil(() -> tabs.getTabCount() == 4 && shownPage(tab) != null
                && shops(shownPage(tab)) == 10));
        AppHost.show("local-1-meituan", main);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("火锅", tabs.getTabAt(1).getText().toString());
        RecyclerView shops = shownPage(tab);
        assertEquals("馄饨大王", name(shops, 0));
        assertTrue(((TextView) shops.getChildAt(0).findViewById(R.id.tv_address)).getText().toString().startsWith("杭州市西湖区文三路"));
        // The next page brings the other three shops of 美食 within reach of the fix.
        shops.scrollToPosition(10);
        AppHost.idleUntil(() -> shops(shops) == 13);
        assertEquals(13, shops(shops));

        // The sort popup: 门店评分降序 rebuilds the pages, the best-rated shop first.
        AppHost.tap(root.findViewById(R.id.ll_default));
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView options = sort.getContentView().findViewById(R.id.mgv_restaurant_content);
        options.performItemClick(null, 8, 8);
        AppHost.tap(sort.getContentView().findViewById(R.id.tv_config));
        assertTrue("sorted", AppHost.idleUntil(() -> shownPage(tab) != null && shownPage(tab).getChildCount() > 0
                && name(shownPage(tab), 0).equals("西湖奶茶")));
        assertEquals("门店评分降序", ((TextView) root.findViewById(R.id.tv_default)).getText().toString());

        // The area popup: 上城区 湖滨 keeps the shops there, still best-rated first.
        AppHost.tap(root.findViewById(R.id.ll_trading_area));
        View areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView areaList = areas.findViewById(R.id.rlv_restaurant_classify);
        assertTrue("areas", AppHost.idleUntil(() -> areaList.getChildCount() == 3));
        AppHost.tap(areaList.getChildAt(2));
        ((GridView) areas.findViewById(R.id.mgv_restaurant_content)).performItemClick(null, 0, 0);
        AppHost.tap(areas.findViewById(R.id.tv_config));
        assertTrue("area", AppHost.idleUntil(() -> shownPage(tab) != null && shops(shownPage(tab)) == 4
                && name(shownPage(tab), 0).equals("西湖奶茶")));
        assertEquals("湖滨", ((TextView) root.findViewById(R.id.tv_trading_area)).getText().toString());

        // A menu entry of a take-out activity opens its red-envelope page.
        AppHost.tap(menu.getChildAt(1).findViewById(R.id.ll));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EleOrMtWmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("activityId"));

        // 当前位置 opens the address picker at the fix; the tab reloads for the place chosen.
        AppHost.tap(root.findViewById(R.id.ll_current_location));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("30.2741", request.intent.getStringExtra("lat"));
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, request.intent).setup().get();
        ((EditText) picker.findViewById(R.id.et_search_city)).setText("上城");
        RecyclerView found = picker.findViewById(R.id.rlv_fj);
        assertTrue("found", AppHost.idleUntil(() -> found.getChildCount() == 1));
        AppHost.tap(found.getChildAt(0));
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("杭州市上城区", ((TextView) root.findViewById(R.id.tv_current_location)).getText().toString());
        assertTrue("reloaded there", AppHost.idleUntil(() -> eleMeFirst(tab).equals("烘焙蛋糕房")));
    }

    /** The first shop of the Ele.me page on show, "" while there is none. */
    private static String eleMeFirst(LocalLifeFragment tab) {
        ElmGoodsFragment page = (ElmGoodsFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ElmGoodsFragment && f.isResumed()).findFirst().orElse(null);
        RecyclerView list = page == null ? null : page.getView().findViewById(R.id.rlv_goods);
        return list == null || list.getChildCount() == 0 ? "" : name(list, 0);
    }

    @Test
    public void locationSwitchedOffAsksToSwitchItOnAndADeniedPermissionShowsTheLocationPrompt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        LoginActivity login = AppHost.signIn("13700014102");
        MainActivity main = AppHost.follow(login, MainActivity.class);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        AppHost.tap(main.findViewById(R.id.ll_local));
        // (The home tab's own popup may come up over it.)
        Dialog gpsOff = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SystemServiceDialog && d.isShowing())
                .findFirst().get();
        assertEquals("位置开关已关闭！需要打开？", ((TextView) gpsOff.findViewById(R.id.tv)).getText().toString());
        assertEquals(null, localTab(main));
        gpsOff.findViewById(R.id.tv_set).performClick();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        // Switched on but not allowed: the app asks, the person refuses; the tab opens without a
        // place and asks for one.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppHost.tap(main.findViewById(R.id.ll_local));
        assertEquals(List.of(LOCATION), List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        for (String permission : LOCATION) {
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        main.onRequestPermissionsResult(10004, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue("prompt", AppHost.idleUntil(() -> localTab(main) != null && localTab(main).getView() != null
                && localTab(main).getView().findViewById(R.id.ll_location).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, localTab(main).getView().findViewById(R.id.viewPager).getVisibility());
    }
}
