/*
 * Small replacement of the consecutive scrolling layout library (com.donkingliang.consecutivescroller),
 * which the Maven registry does not serve. Written from the app's calls; only what the app uses.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager placed last in a ConsecutiveScrollerLayout. A plain ViewPager here: give it
 * layout_height="match_parent" as a direct child of the layout, which then sizes it to the screen
 * under the sticky child above it, and its pages' lists scroll on from where the layout stops.
 */
public class ConsecutiveViewPager extends ViewPager {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
