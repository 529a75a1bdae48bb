package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.fragment.GoodsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop channel the home menu's 淘宝 opens (type 1), switched to 京东 (2) and 拼多多 (3): each
 * platform's layout row and its goods pages.
 */
@RunWith(RobolectricTestRunner.class)
public class JDShopActivity1Test {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    /** The goods of the page shown (the resumed GoodsFragment), once it has this first goods. */
    private static BaseQuickAdapter<?, ?> shownGoods(JDShopActivity1 shop, String firstTitle) {
        BaseQuickAdapter<?, ?>[] shown = new BaseQuickAdapter<?, ?>[1];
        assertTrue(firstTitle, AppHost.idleUntil(() -> {
            for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
                if (f instanceof GoodsFragment && f.isResumed() && f.getView() != null) {
                    shown[0] = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rlv_goods)).getAdapter();
                    return shown[0].getData().size() > 0
                            && firstTitle.equals(((MallGoodsListBean.GoodsDTO) shown[0].getData().get(0)).getTitle());
                }
            }
            return false;
        }));
        return shown[0];
    }

    @Test
    public void showsEachPlatformsChannelWithItsGoodsPages() {
        MainActivity main = AppHost.follow(AppHost.signIn("13811116004"), MainActivity.class);
        assertTrue("home menu", AppHost.idleUntil(() -> AppHost.homeMenuItem(main, "淘宝") != null));
        AppHost.tap(AppHost.homeMenuItem(main, "淘宝"));
        JDShopActivity1 shop = AppHost.follow(main, JDShopActivity1.class);

        // 淘宝: its row of three, its categories, its hot goods first with the configured entries mixed in.
        BaseQuickAdapter<?, ?> goods = shownGoods(shop, "手机支架 桌面 懒人 可调节");
        AppHost.show("shop-taobao", shop);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_1).getVisibility());
        assertTrue(AppHost.visibleTexts(shop.findViewById(R.id.tab)).containsAll(java.util.Arrays.asList("精选", "女装", "美妆")));
        assertEquals(1, ((MallGoodsListBean.GoodsDTO) goods.getData().get(3)).getWaterfallFlowItemDataType());
        assertEquals(20, goods.getData().size());
        // Pulling up: the rest of the 24 goods and 2 entries.
        ((SmartRefreshLayout) shop.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue("second page", AppHost.idleUntil(() -> goods.getData().size() == 26));

        // 京东 from the platform switch.
        AppHost.tap(shop.findViewById(R.id.iv_platm));
        AppHost.tap(AppHost.showingDialog().findViewById(R.id.ll_jd));
        shownGoods(shop, "东北大米 5kg 当季新米");
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_1).getVisibility());

        // 拼多多: no layouts, so no row; its goods.
        AppHost.tap(shop.findViewById(R.id.iv_platm));
        AppHost.tap(AppHost.showingDialog().findViewById(R.id.ll_pdd));
        BaseQuickAdapter<?, ?> pdd = shownGoods(shop, "辣条 怀旧零食 20包");
        assertEquals(View.GONE, shop.findViewById(R.id.ll_1).getVisibility());
        for (Object g : pdd.getData()) {
            MallGoodsListBean.GoodsDTO item = (MallGoodsListBean.GoodsDTO) g;
            assertTrue(item.getWaterfallFlowItemDataType() == 1 || item.getPlatform() == 3);
        }
    }
}
