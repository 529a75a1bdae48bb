package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home tab's 品牌特卖: a brand's goods, then subscribing the brand under 我的关注. */
@RunWith(RobolectricTestRunner.class)
public class BrandSaleActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Signs in on the login screen with the SMS code the stand-in sent. */
    private void signIn(String tel) {
        LoginActivity login = AppHost.signIn(tel);
    }

    /** The list's row at position, once it is laid out. */
    private static View row(RecyclerView list, int position) {
        assertTrue("row " + position, AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsABrandsGoodsAndSubscribesTheBrand() {
        signIn("13811119001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("home tab loaded", AppHost.idleUntil(() -> main.findViewById(R.id.ll_more) != null
                && AppHost.visibleTexts(main.findViewById(R.id.content_layout)).size() > 3));
        AppHost.tap(main.findViewById(R.id.ll_more));
        BrandSaleActivity sale = AppHost.follow(main, BrandSaleActivity.class);
        RecyclerView brands = sale.findViewById(R.id.rlv_brand);
        RecyclerView products = sale.findViewById(R.id.rlv_product);
        // The menu: the material 大牌精选, then the brands 京东超市, 美妆旗舰店, 优选女装店.
        assertTrue("page loaded", AppHost.idleUntil(() -> brands.getAdapter().getItemCount() == 4));

        // The brand 京东超市 (after the one material): its shop's goods.
        AppHost.tap(row(brands, 1));
        assertTrue("brand goods", AppHost.idleUntil(() -> AppHost.visibleTexts(products).contains("东北大米 5kg 当季新米")));
        List<String> goods = AppHost.visibleTexts(products);
        AppHost.show("brand-goods", sale);
        assertTrue(goods.contains("京东超市"));
        assertTrue(!goods.contains("优选女装店"));

        // 我的关注 lists the brands; subscribing 京东超市 turns its button and counts it.
        AppHost.tap(sale.findViewById(R.id.tv_manage));
        TextView button = row(products, 0).findViewById(R.id.tv_add_star);
        assertEquals("京东超市", ((TextView) row(products, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+订阅", button.getText().toString());
        AppHost.tap(button);
        TextView count = sale.findViewById(R.id.tv_manage_brand);
        assertTrue("subscribed", AppHost.idleUntil(() -> count.getText().toString().equals("管理我的订阅品牌(1)")));
        assertTrue("button turned", AppHost.idleUntil(() -> "取消订阅".equals(((TextView) row(products, 0)
                .findViewById(R.id.tv_add_star)).getText().toString())));
        assertEquals(1, ((RecyclerView) sale.findViewById(R.id.rlv_brand_manage)).getAdapter().getItemCount());
        AppHost.show("brand-subscribed", sale);
    }
}
