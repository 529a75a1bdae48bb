package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Sharing a goods: the detail page's share opens the poster, pictures and text blocks to copy and save. */
@RunWith(RobolectricTestRunner.class)
public class ProductShareActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Signs in, opens the JD power bank's detail page and its share screen; waits for the pictures. */
    private ProductShareActivity openShare(String tel) {
        AppHost.signIn(tel);
        ProductDetailActivity detail = ProductDetailBuyTest.openDetail(1, "1003", "充电宝 20000毫安 快充双向");
        AppHost.tap(detail.findViewById(R.id.iv_share));
        assertTrue("share screen", AppHost.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null
                && shadowOf(detail).peekNextStartedActivity().getComponent().getClassName().endsWith("ProductShareActivity")));
        ProductShareActivity share = AppHost.follow(detail, ProductShareActivity.class);
        assertTrue("pictures", AppHost.idleUntil(() -> ((RecyclerView) share.findViewById(R.id.rlv)).getChildCount() == 2));
        return share;
    }

    private static List<ProductShareActivity.ImageBean> pictures(ProductShareActivity share) {
        return ((com.sytenia.adapter.ProductShareImgAdapter) ((RecyclerView) share.findViewById(R.id.rlv)).getAdapter()).getData();
    }

    @Test
    public void thePosterAndTextBlocksAreCopiedAndSaved() {
        ProductShareActivity share = openShare("13811110041");
        String link = backend.baseUrl().replace("/app/", "/h5/goods-1-1003?inviteCode=");
        String inviteCode = (String) SpUtils.get(share, "inviteCode", "");
        AppHost.show("share-1-poster", share);

        assertNotNull("the poster comes first, chosen", pictures(share).get(0).btm);
        assertTrue(pictures(share).get(0).isSelector);
        assertFalse(pictures(share).get(1).isSelector);
        assertEquals("保存图片(1/2)", text(share, R.id.tv_save_img));
        assertTrue(text(share, R.id.et_content).startsWith("【充电宝 20000毫安 快充双向】\n【价格】99.00元\n【券后价】89.00元"));
        assertTrue(text(share, R.id.tv_kl1).matches("￥[0-9A-F]+￥"));

        AppHost.tap(share.findViewById(R.id.cb_down_address));
        AppHost.tap(share.findViewById(R.id.cb_invite_code));
        String content = text(share, R.id.et_content);
        assertTrue(content.contains("\n\n【下单地址】" + link));
        assertTrue(content.endsWith("【下载地址】" + backend.baseUrl().replace("/app/", "/h5/download?inviteCode=")
                + inviteCode + "\n【邀请码】" + inviteCode));
        AppHost.tap(share.findViewById(R.id.cb_down_address));
        assertFalse(text(share, R.id.et_content).contains("【下单地址】"));

        AppHost.tap(share.findViewById(R.id.ll_copy_content));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(share, R.id.et_content), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.tap(share.findViewById(R.id.ll_save_pic));
        assertTrue("saved", AppHost.idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void sharingToWechatTakesExactlyOnePicture() {
        ProductShareActivity share = openShare("13811110042");
        RecyclerView list = share.findViewById(R.id.rlv);

        AppHost.tap(list.getChildAt(1).findViewById(R.id.cb));
        assertEquals("保存图片(2/2)", text(share, R.id.tv_save_img));
        AppHost.tap(share.findViewById(R.id.ll_wx));
        assertEquals("只能分享一张图片", ShadowToast.getTextOfLatestToast());

        AppHost.tap(list.getChildAt(0).findViewById(R.id.cb));
        AppHost.tap(list.getChildAt(1).findViewById(R.id.cb));
        assertEquals("保存图片(0/2)", text(share, R.id.tv_save_img));
        AppHost.tap(share.findViewById(R.id.ll_wxment));
        assertEquals("请选择一张图片进行分享", ShadowToast.getTextOfLatestToast());
    }
}
