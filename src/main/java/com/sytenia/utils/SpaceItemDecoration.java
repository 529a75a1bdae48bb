/*
 * Gives RecyclerView items equal vertical padding and horizontal spacing with separate insets at
 * the list's two ends. Every item gets normal above and below. Inner sides get margin, so
 * neighbours are 2 × margin apart, while the outer ends get normal. For example, normal 16 and
 * margin 8 give 16 at the ends and 16 between items.
 */
package com.sytenia.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int normal;
    private final int margin;

    public SpaceItemDecoration(int normal,int margin) {
        this.normal = normal;

        this.margin = margin;
    }

    /**
     * A single-item list takes only the first-position branch, leaving margin on its right.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = normal;
        outRect.bottom = normal;
        //判断是否是第一个view
        if (parent.getChildAdapterPosition(view) == 0) {
            //设置右边距
            outRect.right = margin;
            //设置左边距
            outRect.left = normal;
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount()-1) { //判断是否是最后一个view
            //设置右边距
            outRect.right = normal;
            //设置左边距
            outRect.left = margin;
        } else {
            //设置右边距
            outRect.right = margin;
            //设置左边距
            outRect.left = margin;
        }

    }
}
