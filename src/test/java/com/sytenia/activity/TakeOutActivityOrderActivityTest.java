package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** A photo app's provider that gives a picture's bytes and name, but no file path. */
    public static class PathlessPictures extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{picture.getName(), picture.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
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
        // A picture from an app whose provider gives no file path is uploaded too; then removed.
        PathlessPictures.picture = new File(AppHost.picture("cloud-screenshot.png", Color.rgb(40, 80, 230)).getPath());
        Robolectric.setupContentProvider(PathlessPictures.class, "com.example.cloudphotos");
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.cloudphotos/shot/1")));
        assertTrue("cloud picture uploaded", AppHost.idleUntil(() -> upload.findViewById(R.id.iv_del).getVisibility() == View.VISIBLE));
        AppHost.tap(upload.findViewById(R.id.iv_del));
        assertEquals(View.GONE, upload.findViewById(R.id.iv_del).getVisibility());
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
