package com.sytenia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 保存图片（本地 Bitmap 或网络图片）到系统相册
 */
public class SavePicUtils {

    /**
     * Same as SaveImageUtils.saveImageToGallery.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        SaveImageUtils.saveImageToGallery(context, bitmap);
    }

    /**
     * Downloads the picture at url on a background thread, then saves it to the gallery. A failed
     * download is toasted as a failed save.
     */
    public static void savePic(final Context context, final String url) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(6000);
                    conn.setReadTimeout(10000);
                    InputStream in = conn.getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                SaveImageUtils.saveImageToGallery(appContext, bitmap);
            }
        }).start();
    }
}
