/*
 * Scales ViewPager pages by their distance from the centre: a page at position 0 gets MAX_SCALE,
 * pages at -1, 1 or beyond get MIN_SCALE, and pages in between are also shifted slightly toward
 * the centre.
 */
package com.sytenia.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.6f;
    private static final float MAX_SCALE = 0.8f;

    public void transformPage(View invitedFriendViewPager, float position) {
        if (position >= -1 && position <= 1) {
            // Linear blend between the two scales; e.g. position 0.5 gives 0.5 * 0.2 + 0.6 = 0.7.
            float scaleFactor = (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
            invitedFriendViewPager.setScaleX(scaleFactor);
            if (position > 0) {
                invitedFriendViewPager.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                invitedFriendViewPager.setTranslationX(scaleFactor * 2);
            }
            invitedFriendViewPager.setScaleY(scaleFactor);
        } else {
            invitedFriendViewPager.setScaleX(MIN_SCALE);
            invitedFriendViewPager.setScaleY(MIN_SCALE);
        }
    }
}
