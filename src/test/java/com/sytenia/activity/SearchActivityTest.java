package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Searching goods from the home tab's search box; the customer's search history. On a phone tall
 * enough to show three result rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SearchActivityTest {

    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Signs in with the SMS code and waits for the main screen's home tab. */
    private void signIn(String tel) {
        LoginActivity login = AppHost.signIn(tel);
        main = AppHost.follow(login, MainActivity.class);
        assertTrue("home tab loaded", AppHost.idleUntil(() -> AppHost.visibleTexts(main.findViewById(R.id.content_layout)).size() > 3));
    }

    /** Taps the home tab's search box and waits for the search page (hot words) to load. */
    private SearchActivity openSearch() {
        AppHost.tap(main.findViewById(R.id.content_layout).findViewById(R.id.home_search_click));
        SearchActivity search = AppHost.follow(main, SearchActivity.class);
        assertTrue("search page loaded", AppHost.idleUntil(() -> labels(search, R.id.labels).size() > 0));
        return search;
    }

    private static void searchFor(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        AppHost.tap(search.findViewById(R.id.iv_search));
    }

    private static List<String> labels(SearchActivity search, int id) {
        return AppHost.visibleTexts(search.findViewById(id));
    }

    /** The titles and prices of the result rows on screen. */
    private static List<String> shown(SearchActivity search, int textId) {
        RecyclerView rlv = search.findViewById(R.id.rlv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rlv.getChildCount(); i++) {
            TextView text = rlv.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static double price(SearchActivity search, int row) {
        RecyclerView rlv = search.findViewById(R.id.rlv);
        View item = rlv.getChildAt(row);
        return Double.parseDouble(((TextView) item.findViewById(R.id.tv_price1)).getText().toString()
                + ((TextView) item.findViewById(R.id.tv_price2)).getText().toString());
    }

    @Test
    public void searchesAKeywordAndShowsTheMatchingGoodsOfThePlatform() {
        signIn("13855550001");
        SearchActivity search = openSearch();
        AppHost.show("search-1-page", search);

        searchFor(search, "连衣裙");
        assertTrue("results", AppHost.idleUntil(() -> shown(search, R.id.tv_title).size() == 3));
        AppHost.show("search-2-results", search);
        for (String title : shown(search, R.id.tv_title)) {
            assertTrue(title, title.contains("连衣裙"));
        }
        assertTrue(search.findViewById(R.id.ll_list).isShown());

        // Price, falling.
        AppHost.tap(search.findViewById(R.id.ll_3));
        assertTrue(AppHost.idleUntil(() -> price(search, 0) > price(search, 1) && price(search, 1) > price(search, 2)));

        // The same keyword on JD finds nothing: the empty state.
        AppHost.tap(search.findViewById(R.id.ll_c2));
        assertTrue("empty", AppHost.idleUntil(() -> search.findViewById(R.id.fl_empty).isShown()));
        assertTrue(AppHost.visibleTexts(search.findViewById(R.id.ll_list)).contains("暂无商品"));
        assertEquals(0, shown(search, R.id.tv_title).size());
    }

    @Test
    public void keepsTheCustomersHistoryUntilItIsCleared() {
        signIn("13855550002");
        SearchActivity search = openSearch();
        assertEquals(Collections.emptyList(), labels(search, R.id.labels_history));
        searchFor(search, "面膜");
        assertTrue(AppHost.idleUntil(() -> shown(search, R.id.tv_title).size() > 0));
        searchFor(search, "口红");
        assertTrue(AppHost.idleUntil(() -> shown(search, R.id.tv_title).get(0).startsWith("口红")));
        search.finish();

        SearchActivity again = openSearch();
        assertTrue(AppHost.idleUntil(() -> labels(again, R.id.labels_history).equals(Arrays.asList("口红", "面膜"))));
        AppHost.tap(again.findViewById(R.id.iv_del));
        assertTrue(AppHost.idleUntil(() -> "搜索历史已清空".equals(ShadowToast.getTextOfLatestToast())));
        again.finish();

        SearchActivity third = openSearch();
        assertEquals(Collections.emptyList(), labels(third, R.id.labels_history));
    }
}
