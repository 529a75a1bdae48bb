package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The favourites' manage mode: select all under 京东 and remove them. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    /** Collects a JD goods on its detail page. */
    private static void collect(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("platform", 1);
        intent.putExtra("goodsId", goodsId);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertTrue("detail loaded", AppHost.idleUntil(() -> AppHost.showingDialog() == null
                && !((TextView) detail.findViewById(R.id.tv_title)).getText().toString().isEmpty()));
        AppHost.tap(detail.findViewById(R.id.ll_collect));
        assertTrue(AppHost.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
        detail.finish();
    }

    @Test
    public void selectAllAndRemoveEmptiesTheJdFavourites() {
        AppHost.signIn("13811110011");
        collect("1003");
        collect("1006");

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        AppHost.idleUntil(() -> AppHost.showingDialog() == null);
        AppHost.tap(collect.findViewById(R.id.ll_jd));
        assertTrue("JD tab loaded", AppHost.idleUntil(() -> AppHost.visibleTexts(collect.findViewById(R.id.rlv)).contains("东北大米 5kg 当季新米")));

        AppHost.tap(collect.findViewById(R.id.tv_right));
        assertEquals("完成", ((TextView) collect.findViewById(R.id.tv_right)).getText().toString());
        assertTrue(collect.findViewById(R.id.fl_del).isShown());
        AppHost.tap(collect.findViewById(R.id.cb_all));
        AppHost.show("collect-1-manage", collect);
        AppHost.tap(collect.findViewById(R.id.iv_del));

        assertTrue("removed", AppHost.idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast())
                && collect.findViewById(R.id.fl_empty).isShown()));
        assertFalse(AppHost.visibleTexts(collect.findViewById(R.id.rlv)).contains("东北大米 5kg 当季新米"));
        assertEquals("管理", ((TextView) collect.findViewById(R.id.tv_right)).getText().toString());
    }

    /** A guest is told to sign in, the wait dialog goes, and 管理 stays put with nothing to manage. */
    @Test
    public void aGuestIsToldToSignInAndManageDoesNothing() {
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertTrue("refused", AppHost.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        assertNull("wait dialog gone", AppHost.showingDialog());

        AppHost.tap(collect.findViewById(R.id.tv_right));
        assertEquals("管理", ((TextView) collect.findViewById(R.id.tv_right)).getText().toString());
        assertFalse(collect.findViewById(R.id.fl_del).isShown());
    }
}
