package com.sytenia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.activity.MainActivity;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.bean.MallGoodsNewsBean;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mall tab: the sales ranking per platform and category, and the live feed with its copy. */
@RunWith(RobolectricTestRunner.class)
public class HomeShopFragmentTest {

    private String customerId;

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    /** The list of the page the mall tab shows (the one resumed page of its pager), once it has rows. */
    private static RecyclerView shownPage(MainActivity main) {
        RecyclerView[] shown = new RecyclerView[1];
        assertTrue("page loaded", AppHost.idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeShopFragment) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        if (page.isResumed() && page.getView() != null) {
                            shown[0] = page.getView().findViewById(R.id.rlv_goods);
                            return shown[0].getAdapter().getItemCount() > 0;
                        }
                    }
                }
            }
            return false;
        }));
        return shown[0];
    }

    private static BaseQuickAdapter<?, ?> shownList(MainActivity main) {
        return (BaseQuickAdapter<?, ?>) shownPage(main).getAdapter();
    }

    private static String firstTitle(MainActivity main) {
        return ((MallGoodsListBean.GoodsDTO) shownList(main).getData().get(0)).getTitle();
    }

    @Test
    public void ranksEachPlatformsSalesAndCopiesTheLiveFeed() {
        MainActivity main = AppHost.follow(AppHost.signIn("13811116002"), MainActivity.class);
        customerId = (String) SpUtils.get(main, "consumerId", "");
        AppHost.tap(main.findViewById(R.id.ll_sale));
        // Taobao first: its goods sold most in the last two hours first.
        assertEquals("手机支架 桌面 懒人 可调节", firstTitle(main));
        AppHost.show("mall-taobao", main);

        // The platform switch: JD, then its category 数码.
        AppHost.tap(main.findViewById(R.id.iv_gif));
        PopupWindow platforms = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(platforms.getContentView().findViewById(R.id.ll_jd));
        assertTrue("JD ranking", AppHost.idleUntil(() -> firstTitle(main).equals("东北大米 5kg 当季新米")));
        TabLayout tabs = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tabs = f instanceof HomeShopFragment ? f.getView().findViewById(R.id.tab) : tabs;
        }
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("数码".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        assertTrue("JD 数码", AppHost.idleUntil(() -> firstTitle(main).equals("充电宝 20000毫安 快充双向")));
        for (Object goods : shownList(main).getData()) {
            assertEquals(1, (int) ((MallGoodsListBean.GoodsDTO) goods).getPlatform());
        }

        // The live feed: JD's and Taobao's news, newest first; 复制文案 copies it with the customer's link.
        AppHost.tap(main.findViewById(R.id.tv_ssxb));
        BaseQuickAdapter<?, ?> news = shownList(main);
        assertEquals(20, news.getData().size());
        MallGoodsNewsBean.GoodsNewsList newest = (MallGoodsNewsBean.GoodsNewsList) news.getData().get(0);
        assertEquals("京东线报", newest.getLabel());
        RecyclerView feed = shownPage(main);
        AppHost.show("mall-news", main);
        AppHost.tap(feed.getChildAt(0).findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue("copied", AppHost.idleUntil(() -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("goodsId=1001&relationId=" + customerId)));
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("京东自营 坚果礼盒1.2kg 每日坚果混合装"));
    }
}
