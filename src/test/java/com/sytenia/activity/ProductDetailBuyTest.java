package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying from a goods' detail page: the rebate link opened where each platform's path opens it; recommended goods. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailBuyTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    static ProductDetailActivity openDetail(int platform, String goodsId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("platform", platform);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("searchId", "");
        return loaded(Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get(), title);
    }

    private static ProductDetailActivity loaded(ProductDetailActivity detail, String title) {
        assertTrue(title + " loaded", AppHost.idleUntil(() -> AppHost.showingDialog() == null
                && ((TextView) detail.findViewById(R.id.tv_title)).getText().toString().contains(title)));
        return detail;
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingAJdGoodsOpensItsLinkInJdsAppAndARecommendationOpensItsOwnDetail() {
        AppHost.signIn("13811110031");
        ProductDetailActivity detail = openDetail(1, "1003", "充电宝 20000毫安 快充双向");
        String link = backend.baseUrl().replace("/app/", "/h5/goods-1-1003?inviteCode=");

        AppHost.tap(detail.findViewById(R.id.tv_gm_fx));
        assertTrue("JD's app asked to open the link", AppHost.idleUntil(
                () -> toast().startsWith("您未安装京东app，你可以手动打开以下链接地址：" + link)));

        RecyclerView recommended = detail.findViewById(R.id.rlv);
        assertTrue(AppHost.idleUntil(() -> recommended.getChildCount() > 0));
        View first = recommended.getChildAt(0);
        assertTrue(AppHost.visibleTexts(first).contains("蓝牙耳机 真无线降噪 长续航"));   // same category, best selling
        AppHost.tap(first);
        loaded(AppHost.follow(detail, ProductDetailActivity.class), "蓝牙耳机 真无线降噪 长续航");
    }

    @Test
    public void pinduoduoAsksForItsAuthorisationFirstThenOpensTheLink() {
        AppHost.signIn("13811110032");
        ProductDetailActivity detail = openDetail(3, "3001", "水果 新鲜 当季 5斤装 产地直发");
        shadowOf(detail).clearNextStartedActivities();

        AppHost.tap(detail.findViewById(R.id.tv_gm_fx));
        assertTrue(AppHost.idleUntil(() -> AppHost.showingDialog() != null));
        Dialog auth = AppHost.showingDialog();
        assertEquals("请完成拼多多授权", ((TextView) auth.findViewById(R.id.tv_platm)).getText().toString());
        AppHost.tap(auth.findViewById(R.id.tv_go_auth));
        assertEquals("尚未安装拼多多App", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        backend.recordPinduoduoAuth((String) SpUtils.get(detail, "consumerId", ""));
        AppHost.tap(detail.findViewById(R.id.tv_gm_fx));
        assertTrue("link opened", AppHost.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith(backend.baseUrl().replace("/app/", "/h5/goods-3-3001?inviteCode=")));
    }
}
