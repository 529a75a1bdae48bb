package com.sytenia.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 微信分享用的工具方法
 */
public class Util {

    /**
     * Bitmap 转 byte[] (JPEG), e.g. for WXMediaMessage.thumbData, which the WeChat SDK rejects
     * above 64 KB. needRecycle recycles the bitmap afterwards, so the caller must not use it again.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
