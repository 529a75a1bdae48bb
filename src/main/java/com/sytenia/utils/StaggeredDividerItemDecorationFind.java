/*
 * Spaces a two-column staggered grid by splitting a dp interval between the columns. Even span
 * indexes get half the interval on the right and odd ones half on the left, so the column gap is
 * one full interval and the outer edges get none. Every item gets the full interval below it.
 */
package com.sytenia.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecorationFind extends
        RecyclerView.ItemDecoration {
    private Context context;
    private int interval;

    public StaggeredDividerItemDecorationFind(Context context, int interval) {
        this.context = context;
        this.interval = interval;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,RecyclerView.State state) {
        // The cast throws unless the RecyclerView uses a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        // The conversion runs on every call: 10 dp at density 2.0 gives 20 px, so 10 px per side,
        // and an odd pixel count loses one to the halving.
        int interval_pix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval, context.getResources().getDisplayMetrics());
        //根据所在列设置左右间隔
        if (spanIndex % 2 == 0) {// 左列
            outRect.left = 0;
            outRect.right = interval_pix / 2;
        } else {// 右列
            outRect.left = interval_pix / 2;
            outRect.right = 0;
        }
        outRect.bottom = interval_pix;
    }
}
