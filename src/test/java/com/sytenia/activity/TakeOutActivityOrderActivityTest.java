package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 活动订单: free-takeout orders, the poster, and the screenshot that sends an order to review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakeOutActivityOrderActivityTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    @Test
    public void anUploadedScreenshotSendsTheOrderToReview() throws Exception {
        LoginActivity login = AppHost.signIn("13700007111");
        String orderNo = backend.recordFreeTakeoutOrder((String) SpUtils.get(login, "consumerId", ""), 4, "s01");
        MainActivity main = AppHost.follow(login, MainActivity.class);
        View mine = AppHost.mineTabView(main);
        assertTrue(AppHost.idleUntil(() -> text(mine, R.id.tv_nickname).length() > 0));
        AppHost.tap(mine.findViewById(R.id.tv_active_order));
        TakeOutActivityOrderActivity orders = AppHost.follow(main, TakeOutActivityOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rlv);
        assertTrue("orders loaded", AppHost.idleUntil(() -> list.getChildCount() == 1));
        View row = list.getChildAt(0);
        assertEquals("订单编号" + orderNo, text(row, R.id.tv_order_no));
        assertEquals("待上传", text(row, R.id.tv_order_status));
        assertEquals("活动平台：美团", text(row, R.id.tv_platm));
        AppHost.show("takeout-1-orders", orders);

        // The poster with the invite code, saved to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        AppHost.tap(row.findViewById(R.id.tv_share));
        AppHost.tap(AppHost.showingDialog().findViewById(R.id.ll_save_pic));
        assertTrue("poster saved", AppHost.idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast())));

        AppHost.tap(row.findViewById(R.id.tv_upload));
        UploadImgActivity upload = AppHost.follow(orders, UploadImgActivity.class);
        assertEquals("老街牛肉面", text(upload.getWindow().getDecorView(), R.id.tv_shop_name));
        // Check: submitting before a screenshot is chosen.
        AppHost.tap(upload.findViewById(R.id.iv_upload_submit));
        assertEquals("未找到图片，请重新上传图片", ShadowToast.getTextOfLatestToast());

        AppHost.tap(upload.findViewById(R.id.iv_img));
        upload.onRequestPermissionsResult(10004, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(AppHost.picture("takeout-screenshot.png", Color.rgb(230, 80, 40))));
        assertTrue("screenshot uploaded", AppHost.idleUntil(() -> upload.findViewById(R.id.iv_del).getVisibility() == View.VISIBLE));

        AppHost.tap(upload.findViewById(R.id.iv_upload_submit));
        Dialog confirm = AppHost.showingDialog();
        assertNotNull(confirm);
        AppHost.tap(confirm.findViewById(R.id.iv_submit));
        assertTrue("submitted", AppHost.idleUntil(upload::isFinishing));
        UploadImgSubmitActivity done = AppHost.follow(upload, UploadImgSubmitActivity.class);
        AppHost.show("takeout-2-submitted", done);

        assertTrue("in review", AppHost.idleUntil(() -> list.getChildCount() == 1
                && text(list.getChildAt(0), R.id.tv_order_status).equals("审核中")));
        AppHost.tap(orders.findViewById(R.id.ll_not_upload));
        assertTrue("none left to upload", AppHost.idleUntil(() -> list.getChildCount() == 0));
    }
}
