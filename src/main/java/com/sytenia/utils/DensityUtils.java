package com.sytenia.utils;

import android.content.Context;

/**
 * 屏幕单位换算
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入。
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
