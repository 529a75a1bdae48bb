package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A goods' detail page and the favourites: collect it there, find it under 收藏. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    private static final String TITLE = "充电宝 20000毫安 快充双向";
    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Signs in on the login screen with the SMS code the stand-in sent. */
    private void signIn(String tel) {
        LoginActivity login = AppHost.signIn(tel);
    }

    /** Opens the JD power bank's detail page with the extras a goods list item passes. */
    private static ProductDetailActivity openDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("platform", 1);
        intent.putExtra("goodsId", "1003");
        intent.putExtra("taobaoBizSceneId", "");
        intent.putExtra("searchId", "");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertTrue("detail loaded", AppHost.idleUntil(() -> text(detail, R.id.tv_title).contains(TITLE)));
        return detail;
    }

    /** Opens the favourites (they open on the 淘宝 tab), switches to 京东 and waits for its list. */
    private static CollectActivity openFavouritesOnJd() {
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertTrue("淘宝 tab empty", AppHost.idleUntil(() -> collect.findViewById(R.id.fl_empty).isShown()));
        AppHost.tap(collect.findViewById(R.id.ll_jd));
        assertTrue("JD tab loaded", AppHost.idleUntil(() -> AppHost.showingDialog() == null));
        return collect;
    }

    @Test
    public void collectsAGoodsOnItsDetailPageAndFindsItUnderTheJdTab() {
        signIn("13811110001");
        ProductDetailActivity detail = openDetail();
        assertEquals("京东", text(detail, R.id.tv_pt));
        assertEquals("89", text(detail, R.id.tv_price));              // 99.00 less a 10.00 coupon
        assertEquals(".00", text(detail, R.id.tv_price2));

        AppHost.tap(detail.findViewById(R.id.ll_collect));
        assertTrue(AppHost.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        CollectActivity collect = openFavouritesOnJd();
        assertTrue(AppHost.visibleTexts(collect.findViewById(R.id.rlv)).contains(TITLE));
        assertFalse(collect.findViewById(R.id.fl_empty).isShown());
    }

    @Test
    public void tappingTheCollectControlAgainRemovesItFromTheFavourites() {
        signIn("13811110002");
        ProductDetailActivity detail = openDetail();
        AppHost.tap(detail.findViewById(R.id.ll_collect));
        assertTrue(AppHost.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        AppHost.tap(detail.findViewById(R.id.ll_collect));
        assertTrue(AppHost.idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast())));

        CollectActivity collect = openFavouritesOnJd();
        assertTrue(collect.findViewById(R.id.fl_empty).isShown());
        assertFalse(AppHost.visibleTexts(collect.findViewById(R.id.rlv)).contains(TITLE));
    }
}
