package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.bean.CityBean;
import com.sytenia.fragment.LocalLifeFragment;
import com.sytenia.fragment.RedPacketEleFragment;
import com.sytenia.utils.SpUtils;
import com.sytenia.view.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Choosing an address (选择定位地址) and a city, and the local tab reloading for the chosen place. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationActivityTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    private static List<String> addresses(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_address)).getText().toString());
        }
        return texts;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** Types a keyword into the search box and picks the first place found. */
    private static void pick(LocationActivity location, String keyword) {
        ((EditText) location.findViewById(R.id.et_search_city)).setText(keyword);
        RecyclerView places = location.findViewById(R.id.rlv_fj);
        assertTrue(keyword, AppHost.idleUntil(() -> places.getChildCount() > 0 && addresses(places).get(0).contains(keyword)));
        AppHost.tap(places.getChildAt(0));
    }

    @Test
    public void theHomeTabsPickerTakesAPlaceInAnotherCityAndTheLocalTabReloadsThere() {
        AppHost.giveLocation(30.2600, 120.1310);
        MainActivity main = AppHost.follow(AppHost.signIn("13700014201"), MainActivity.class);
        assertTrue("home tab", AppHost.idleUntil(() -> fragment(main, RedPacketEleFragment.class) != null
                && fragment(main, RedPacketEleFragment.class).getView() != null));
        View home = fragment(main, RedPacketEleFragment.class).getView();
        // The first tap locates; the next opens the picker at the fix.
        AppHost.tap(home.findViewById(R.id.iv_top_location));
        assertTrue("located", AppHost.idleUntil(() -> !((String) SpUtils.get(main, "location", "")).isEmpty()));
        AppHost.tap(home.findViewById(R.id.iv_top_location));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, request.intent).setup().get();
        RecyclerView nearby = location.findViewById(R.id.rlv_fj);
        assertTrue("nearby", AppHost.idleUntil(() -> nearby.getChildCount() > 0));
        AppHost.show("location-1-picker", location);
        assertEquals("杭州市", ((TextView) location.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("杭州市西湖区", addresses(nearby).get(0));

        // Another city from the hot cities, then a place there by keyword.
        AppHost.tap(location.findViewById(R.id.ll_city));
        ShadowActivity.IntentForResult cityRequest = shadowOf(location).getNextStartedActivityForResult();
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, cityRequest.intent).setup().get();
        ListView list = cities.findViewById(R.id.listView);
        GridView hot = list.findViewById(R.id.gv);
        assertTrue("hot cities", AppHost.idleUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 6));
        hot.performItemClick(null, 0, 0);
        assertEquals("北京", shadowOf(cities).getResultIntent().getStringExtra("cityName"));
        shadowOf(location).receiveResult(cityRequest.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("北京市", ((TextView) location.findViewById(R.id.tv_city)).getText().toString());
        pick(location, "朝阳");
        assertEquals("北京市朝阳区", shadowOf(location).getResultIntent().getStringExtra("address"));

        // The home tab keeps the place and turns to the local tab, which reloads there: no flash
        // sale near it.
        shadowOf(main).receiveResult(request.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertTrue("local tab", AppHost.idleUntil(() -> fragment(main, LocalLifeFragment.class) != null
                && fragment(main, LocalLifeFragment.class).getView() != null
                && ((TextView) fragment(main, LocalLifeFragment.class).getView().findViewById(R.id.tv_current_location)).getText().toString().equals("北京市朝阳区")
                && ((RecyclerView) fragment(main, LocalLifeFragment.class).getView().findViewById(R.id.rlv_menu)).getChildCount() == 5));
        AppHost.idleUntil(() -> fragment(main, LocalLifeFragment.class).getView().findViewById(R.id.ll_ms).getVisibility() == View.GONE);
        assertEquals(View.GONE, fragment(main, LocalLifeFragment.class).getView().findViewById(R.id.ll_ms).getVisibility());
    }

    /** The picker as the home tab starts it, at a fix in Hangzhou. */
    private static LocationActivity picker() {
        Intent intent = new Intent().putExtra("cityName", "杭州市").putExtra("cityCode", "0571").putExtra("address", "杭州市西湖区")
                .putExtra("lat", "30.26").putExtra("lng", "120.131");
        intent.setClassName("com.sytenia", LocationActivity.class.getName());
        return Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
    }

    @Test
    public void theHistoryKeepsTheLastFivePlacesLocatingAgainTakesTheFixAndCitiesGoByLetterAndName() {
        AppHost.giveLocation(30.2600, 120.1310);
        for (String keyword : new String[]{"海淀", "徐汇", "天河", "福田", "锦江", "雁塔"}) {
            pick(picker(), keyword);
        }
        LocationActivity location = picker();
        RecyclerView history = location.findViewById(R.id.rlv_history);
        assertTrue("history", AppHost.idleUntil(() -> history.getChildCount() == 5));
        assertEquals(List.of("西安市雁塔区", "成都市锦江区", "深圳市福田区", "广州市天河区", "上海市徐汇区"), addresses(history));
        // Picking one again moves it to the top, once.
        pick(location, "福田");
        assertEquals(List.of("深圳市福田区", "西安市雁塔区", "成都市锦江区", "广州市天河区", "上海市徐汇区"), addresses(picker().findViewById(R.id.rlv_history)));

        // 重新定位: allowed, it takes the fix.
        LocationActivity again = picker();
        AppHost.tap(again.findViewById(R.id.rl_get_location));
        String[] asked = shadowOf(again).getLastRequestedPermission().requestedPermissions;
        again.onRequestPermissionsResult(10004, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue("located", AppHost.idleUntil(again::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("30.26", shadowOf(again).getResultIntent().getStringExtra("lat"));
        assertEquals("杭州市西湖区", shadowOf(again).getResultIntent().getStringExtra("address"));

        // The city list: the letter bar H brings the first city under H to the top.
        Intent intent = new Intent().putExtra("city", "杭州市");
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, intent).setup().get();
        ListView list = cities.findViewById(R.id.listView);
        SideBar letters = cities.findViewById(R.id.side_bar);
        AppHost.idleUntil(() -> letters.getHeight() > 0);
        float atH = letters.getPaddingTop() + (letters.getHeight() - letters.getPaddingTop() - letters.getPaddingBottom()) * 7.5f / 26;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, atH, 0));
        assertTrue("at H", AppHost.idleUntil(() -> list.getFirstVisiblePosition() > 0));
        CityBean.DataBean.CitiesBean top = (CityBean.DataBean.CitiesBean) list.getItemAtPosition(list.getFirstVisiblePosition());
        CityBean.DataBean.CitiesBean before = (CityBean.DataBean.CitiesBean) list.getItemAtPosition(list.getFirstVisiblePosition() - 1);
        assertEquals("H", top.getFirstLetter());
        assertEquals("G", before.getFirstLetter());
        // Typing keeps the cities with the text and hides the letter bar.
        ((EditText) cities.findViewById(R.id.et_search_city)).setText("州");
        assertEquals(View.GONE, cities.findViewById(R.id.side_bar).getVisibility());
        assertTrue(list.getCount() > 3);
        for (int i = 1; i < list.getCount(); i++) {
            assertTrue(((CityBean.DataBean.CitiesBean) list.getItemAtPosition(i)).getName().contains("州"));
        }
        list.performItemClick(null, 1, 1);
        assertTrue(shadowOf(cities).getResultIntent().getStringExtra("cityName").contains("州"));
        // The city's code from the list goes back with its name.
        assertEquals(((CityBean.DataBean.CitiesBean) list.getItemAtPosition(1)).getId(), shadowOf(cities).getResultIntent().getStringExtra("cityCode"));
        assertTrue(shadowOf(cities).getResultIntent().getStringExtra("cityCode").matches("\\d{6}"));
    }
}
