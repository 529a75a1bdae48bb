package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.dialog.CompareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Price compare: the detail page's CompareDialog adds the goods, ComparePriceActivity lists and removes it. */
@RunWith(RobolectricTestRunner.class)
public class ComparePriceActivityTest {

    private static final String TITLE = "水果 新鲜 当季 5斤装 产地直发 升级款";

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    @Test
    public void aGoodsAddedOnItsDetailPageIsListedAndRemoved() {
        AppHost.signIn("13811110021");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("platform", 3);
        intent.putExtra("goodsId", "3009");
        intent.putExtra("searchId", "");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertTrue("compare dialog", AppHost.idleUntil(() -> AppHost.showingDialog() instanceof CompareDialog));
        Dialog compare = AppHost.showingDialog();
        assertEquals("比价30分钟", ((TextView) compare.findViewById(R.id.tv_time)).getText().toString());
        AppHost.show("compare-1-dialog", compare.getWindow().getDecorView());
        AppHost.tap(compare.findViewById(R.id.tv_set));
        assertTrue("added", AppHost.idleUntil(() -> "已加入比价，30分钟后可查看".equals(ShadowToast.getTextOfLatestToast())));
        detail.finish();

        ComparePriceActivity list = Robolectric.buildActivity(ComparePriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComparePriceActivity.class)).setup().get();
        assertTrue("listed", AppHost.idleUntil(() -> AppHost.visibleTexts(list.findViewById(R.id.rlv)).contains(TITLE)));
        AppHost.show("compare-2-list", list);

        AppHost.tap(list.findViewById(R.id.tv_right));
        AppHost.tap(list.findViewById(R.id.cb_all));
        AppHost.tap(list.findViewById(R.id.iv_del));
        assertTrue("removed", AppHost.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
                && list.findViewById(R.id.fl_empty).isShown()));
        assertTrue(!AppHost.visibleTexts(list.findViewById(R.id.rlv)).contains(TITLE));
    }

    /** A guest's list is refused with the server's message, and 管理 and 完成 still switch on the empty list. */
    @Test
    public void aGuestIsToldToSignInAndManageStillSwitches() {
        ComparePriceActivity list = Robolectric.buildActivity(ComparePriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComparePriceActivity.class)).setup().get();
        assertTrue("refused", AppHost.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())
                && AppHost.showingDialog() == null));

        AppHost.tap(list.findViewById(R.id.tv_right));
        assertEquals("完成", ((TextView) list.findViewById(R.id.tv_right)).getText().toString());
        AppHost.tap(list.findViewById(R.id.tv_right));
        assertEquals("管理", ((TextView) list.findViewById(R.id.tv_right)).getText().toString());
    }
}
