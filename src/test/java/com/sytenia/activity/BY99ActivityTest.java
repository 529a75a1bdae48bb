package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.adapter.By99GoodsAdapter;
import com.sytenia.bean.MallGoodsListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home menu's 9.9包邮: the campaign's goods by category, in the sort chosen, page by page. */
@RunWith(RobolectricTestRunner.class)
public class BY99ActivityTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    /** The campaign's goods list (the list inside the goods section), once it has rows. */
    private static By99GoodsAdapter goods(BY99Activity by99) {
        assertTrue("goods shown", AppHost.idleUntil(() -> goodsList(by99.findViewById(R.id.rlv)) != null
                && goodsList(by99.findViewById(R.id.rlv)).getItemCount() > 0));
        return goodsList(by99.findViewById(R.id.rlv));
    }

    private static By99GoodsAdapter goodsList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof By99GoodsAdapter) {
            return (By99GoodsAdapter) ((RecyclerView) view).getAdapter();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                By99GoodsAdapter found = goodsList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String first(By99GoodsAdapter goods) {
        return ((MallGoodsListBean.GoodsDTO) goods.getData().get(0)).getTitle();
    }

    @Test
    public void listsTheCampaignFromTheHomeMenuSortedAndPaged() {
        MainActivity main = AppHost.follow(AppHost.signIn("13811116001"), MainActivity.class);
        assertTrue("home menu", AppHost.idleUntil(() -> AppHost.homeMenuItem(main, "9.9包邮") != null));
        AppHost.tap(AppHost.homeMenuItem(main, "9.9包邮"));
        BY99Activity by99 = AppHost.follow(main, BY99Activity.class);
        By99GoodsAdapter goods = goods(by99);
        AppHost.show("by99", by99);
        // The campaign's 30 goods under 60 yuan after the coupon, hot ones first, 20 a page.
        assertEquals(20, goods.getData().size());
        assertEquals("辣条 怀旧零食 20包", first(goods));
        assertTrue(AppHost.visibleTexts(by99.findViewById(R.id.tab)).containsAll(java.util.Arrays.asList("精选", "食品", "美妆")));

        // 返现: the biggest rebate first.
        AppHost.tap(by99.findViewById(R.id.ll_4));
        assertTrue("sorted by rebate", AppHost.idleUntil(() -> first(goods).equals("洗面奶 氨基酸 温和洁面 家庭装")));

        // Pulling up loads the second page: the last 10.
        ((SmartRefreshLayout) by99.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue("second page", AppHost.idleUntil(() -> goods.getData().size() == 30));
    }
}
