package com.sytenia.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own name for the consecutive scroller layout of the home shop page. It adds nothing;
 * callers use the inherited setOnVerticalScrollChangeListener and setStickyOffset.
 */
public class ConsecutiveScrollerLayout extends com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout {

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
