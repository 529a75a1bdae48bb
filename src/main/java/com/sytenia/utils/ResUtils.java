package com.sytenia.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.sytenia.App;

public class ResUtils {

    /**
     * 获取 Drawable 类型的属性 兼容 api<21 和 api>=21
     *
     * @param context 上下文
     * @param array   属性数组
     * @param param   属性下标
     * @return Drawable，没有时为 null
     */
    public static Drawable getDrawableAttrRes(Context context, TypedArray array, int param) {
        Drawable drawable;
        // From API 21 the TypedArray can resolve the drawable attribute itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //api>=21
            drawable = array.getDrawable(param);//合并后的属性
        } else {//api<21
            // Below API 21 the resource id is read and loaded through AppCompatResources; -1 means
            // the attribute is absent, which gives null.
            int resourceId = array.getResourceId(param, -1);//合并后的属性
            if (resourceId != -1) {
                drawable = AppCompatResources.getDrawable(context, resourceId);
            } else {
                drawable = null;
            }
        }
        return drawable;
    }

    public static int getColor(@ColorRes int color){
        // Resolves against the application's resources, so callers need no Context.
        return App.getApp().getResources().getColor(color);
    }
}
