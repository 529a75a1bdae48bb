package com.sytenia.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;
import java.util.Map;

/**
 * 二维码生成工具类
 */
public class QRCode {

    /**
     * 创建二维码位图 (支持自定义配置和自定义样式)
     *
     * @param content                字符串内容
     * @param width                  位图宽度(要求>=0)
     * @param height                 位图高度(要求>=0)
     * @param character_set          字符集/字符转码格式 (支持ISO-8859-1、GB2312 等。传null时，zxing源码默认使用ISO-8859-1)
     * @param error_correction       容错级别 (支持   L，M，Q，H  4个参数，其中参数 H 容错最高。传null时，zxing源码默认使用 L)
     * @param margin                 空白边距 (可修改，要求 >=0)
     * @param color_black            黑色色块的自定义颜色值
     * @param color_white            白色色块的自定义颜色值 <br>
     *                               <b>传参推荐</b>: 内容content、宽width、高height、字符集character_set传null和容错级别level传null，颜色可自定义. <br>
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set, String error_correction, String margin, int color_black, int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Null or empty content yields null instead of an encoded code.
            return null;
        }

        // 宽和高>0
        if (width <= 0 || height <= 0) {
            // Zero or negative sizes are rejected here, since no bitmap can be created for them.
            return null;
        }

        try {
            /** 配置参数 */
            Map<EncodeHintType, Object> hints = new Hashtable();
            // 字符集配置 key为 EncodeHintType.CHARACTER_SET
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 容错级别 key为 EncodeHintType.ERROR_CORRECTION
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 空白边距 key为 EncodeHintType.MARGIN
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            /** 生成二维码 */
            QRCodeWriter writer = new QRCodeWriter();
            // The loops below read only the requested width by height area of the returned matrix,
            // one matrix cell per pixel.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 根据 bitMatrix 位矩阵创建一维颜色数组 */
            int[] colors = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // 第 y 行第 x 列映射到一维数组下标 y * width + x
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row: with width 300, the pixel at x=5, y=2 goes
                        // to index 2*300+5 = 605.
                        colors[y * width + x] = color_black;
                    } else {
                        colors[y * width + x] = color_white;
                    }
                }
            }

            /** 创建完毕返回位图 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the colors array has no padding between rows.
            bitmap.setPixels(colors, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // An encoding failure is logged and returned as null, the same result as invalid input.
        return null;
    }
}
