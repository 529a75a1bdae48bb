/*
 * Scales and layers the pages of a LoopViewPager whose padding leaves neighbouring cards visible.
 * Position is first shifted by the left padding as a fraction of the content width, so it is
 * measured from the padded content edge. Pages within one page of that point scale between 0.85
 * and 1.0, and farther pages stay at 0.85. The offset and the item width are computed only while
 * they are still zero, so they reflect the pager and the page seen at that moment.
 */
package com.sytenia.listener;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.sytenia.view.LoopViewPager;

public class InvitedFriendViewPagerTransformer implements ViewPager.PageTransformer {

    private LoopViewPager mViewPager;

    private float reduceX = 0f;
    private float itemWidth = 0f;
    private float offsetPosition = 0f;
    private float mScaleMax = 1.0f;//放大比例
    private float mScaleMin = 0.85f;// 缩小比例
    private int mCoverWidth;

    public InvitedFriendViewPagerTransformer(LoopViewPager viewPager) {
        mViewPager = viewPager;
    }

    public InvitedFriendViewPagerTransformer(LoopViewPager viewPager, int coverWidth) {
        mViewPager = viewPager;
        //卡片宽度
        mCoverWidth = coverWidth;
    }

    //切换view动画
    @Override
    public void transformPage(@NonNull View view, float position) {

        //position // 当前item在容器中的左边位置
        if (offsetPosition == 0) {
            float pagerWidth = mViewPager.getPaddingLeft();
            int measuredWidth = mViewPager.getMeasuredWidth();
            float pagerOffsetWidth = measuredWidth - pagerWidth - mViewPager.getPaddingRight();
            // Left padding as a fraction of the content width; e.g. padding 100 on each side of a
            // 1080-wide pager gives 100 / 880 ≈ 0.114.
            offsetPosition = pagerWidth / pagerOffsetWidth;
        }
        position = position - offsetPosition;// 当前item左边位置圆容器左边界的偏移
        if (itemWidth == 0) {
            itemWidth = view.getWidth();
            reduceX = (2 - mScaleMax - mScaleMin) * itemWidth / 2;// 两个边child，左右平移距离
        }

        if (position <= -1f) {
            view.setScaleX(mScaleMin);
            view.setScaleY(mScaleMin);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setElevation(1f);
            }
        } else if (position <= 1) {
            // Extra scale above the minimum; e.g. a shifted position of 0.4 gives 0.6 * 0.15 =
            // 0.09, for a total scale of 0.94.
            float scaleFactor = (1 - Math.abs(position)) * (mScaleMax - mScaleMin);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Central pages get elevation 1.1 against 1 for side pages, so on API 21+ they
                // draw above their neighbours.
                view.setElevation(1.1f);
            }
            view.setScaleX(mScaleMin + scaleFactor);
            view.setScaleY(mScaleMin + scaleFactor);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setElevation(1f);
            }
            view.setScaleX(mScaleMin);
            view.setScaleY(mScaleMin);
        }
    }
}
