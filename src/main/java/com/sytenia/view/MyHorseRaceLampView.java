package com.sytenia.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways without end (the notice bar). A TextView only runs its
 * marquee while focused, so this one always reports itself focused.
 */
public class MyHorseRaceLampView extends AppCompatTextView {

    public MyHorseRaceLampView(Context context) {
        super(context);
        init();
    }

    public MyHorseRaceLampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyHorseRaceLampView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee for ever.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
