package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.fragment.LocalLifeFragment;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The nearby shop search (团购搜索): Meituan shops by keyword with paging, a new keyword, a shop's deals, Ele.me shops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class GroupSearchActivityTest {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void findsMeituanShopsNearTheFixPageByPageAndOpensOnesDeals() {
        AppHost.giveLocation(30.2741, 120.1551);
        MainActivity main = AppHost.follow(AppHost.signIn("13700014301"), MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_local));
        LocalLifeFragment tab = (LocalLifeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalLifeFragment).findFirst().get();
        assertTrue("place known", AppHost.idleUntil(() -> ((String) SpUtils.get(main, "location", "")).contains("30.2741")));
        AppHost.tap(tab.getView().findViewById(R.id.home_search_click));
        GroupSearchActivity search = AppHost.follow(main, GroupSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rlv);

        ((EditText) search.findViewById(R.id.et_search)).setText("餐");
        AppHost.tap(search.findViewById(R.id.tv_search));
        assertTrue("first page", AppHost.idleUntil(() -> rows(list) == 6));
        AppHost.show("group-1-meituan", search);
        assertEquals("川渝老火锅", titles(list).get(0));
        ((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue("second page", AppHost.idleUntil(() -> rows(list) == 7));
        // Another keyword after paging is a new search from its first page.
        ((EditText) search.findViewById(R.id.et_search)).setText("火锅");
        AppHost.tap(search.findViewById(R.id.tv_search));
        assertTrue("new search", AppHost.idleUntil(() -> titles(list).equals(List.of("川渝老火锅", "老杭帮火锅", "牛肉火锅"))));

        AppHost.tap(list.getChildAt(0));
        ShopDetailActivity shop = AppHost.follow(search, ShopDetailActivity.class);
        RecyclerView deals = shop.findViewById(R.id.rlv);
        assertTrue("shop", AppHost.idleUntil(() -> deals.getChildCount() == 1));
        AppHost.show("group-2-shop", shop);
        assertEquals("川渝老火锅", ((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("火锅", ((TextView) shop.findViewById(R.id.tv_product_type)).getText().toString());
        assertEquals("四人火锅套餐", titles(deals).get(0));
        // The coupon button shows the saving (398 - 298), not the energy.
        assertEquals("领券省100元", AppHost.text(deals.getChildAt(0), R.id.tv_yq));

        // The Ele.me tab searches the take-out shops with the same box.
        ((EditText) search.findViewById(R.id.et_search)).setText("果");
        AppHost.tap(search.findViewById(R.id.tv_elm));
        assertTrue("ele.me", AppHost.idleUntil(() -> titles(list).equals(List.of("鲜榨果汁铺", "当季水果铺", "精品果切"))));
    }

    @Test
    public void theSearchScreensMeituanEntryLocatesFirstAndAnEmptyBoxAsksForText() {
        MainActivity main = AppHost.follow(AppHost.signIn("13700014302"), MainActivity.class);
        assertTrue("home tab", AppHost.idleUntil(() -> AppHost.visibleTexts(main.findViewById(R.id.content_layout)).size() > 3));
        AppHost.tap(main.findViewById(R.id.content_layout).findViewById(R.id.home_search_click));
        SearchActivity searchScreen = AppHost.follow(main, SearchActivity.class);
        // No place saved yet: the entry asks for location, and once allowed, locates and opens
        // the nearby search there.
        AppHost.tap(searchScreen.findViewById(R.id.ll_c4));
        assertEquals(LOCATION[1], shadowOf(searchScreen).getLastRequestedPermission().requestedPermissions[1]);
        AppHost.giveLocation(30.2741, 120.1551);
        searchScreen.onRequestPermissionsResult(10004, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue("located", AppHost.idleUntil(() -> shadowOf(searchScreen).peekNextStartedActivity() != null));
        GroupSearchActivity search = AppHost.follow(searchScreen, GroupSearchActivity.class);
        assertEquals("30.2741", search.getIntent().getStringExtra("lat"));
        assertTrue(searchScreen.isFinishing());

        AppHost.tap(search.findViewById(R.id.tv_search));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(search.findViewById(R.id.rlv)));
    }
}
