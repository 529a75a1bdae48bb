package com.sytenia.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one line of a list at a time and every timer ms slides the next line in from below,
 * wrapping round at the end. Set the data, then call start(); it stops when the view leaves the
 * window.
 */
public class HomeLogoMarquee extends AppCompatTextView {

    private static final long ANIM_DURATION = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> data = new ArrayList<>();
    private int index;
    private long timer = 3000;
    private boolean isStart;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (!canScroll()) {
                return;
            }
            index = (index + 1) % data.size();
            setText(data.get(index));
            TranslateAnimation animation = new TranslateAnimation(0, 0, getHeight(), 0);
            animation.setDuration(ANIM_DURATION);
            startAnimation(animation);
            handler.postDelayed(this, timer);
        }
    };

    public HomeLogoMarquee(Context context) {
        super(context);
        setSingleLine(true);
    }

    public HomeLogoMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public HomeLogoMarquee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }

    /**
     * Replaces the lines and shows the first one at once.
     */
    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        index = 0;
        setText(data.isEmpty() ? "" : data.get(0));
    }

    public void setmTextColor(int color) {
        setTextColor(color);
    }

    /**
     * How long each line stays, in ms. It applies from the next flip on.
     */
    public void setTimer(long timer) {
        this.timer = timer;
    }

    /**
     * True once there are at least two lines to flip between.
     */
    public boolean canScroll() {
        return data.size() > 1;
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * Starts flipping. With fewer than two lines it only marks the marquee started; calling it
     * again while started does nothing.
     */
    public void start() {
        if (isStart) {
            return;
        }
        isStart = true;
        handler.removeCallbacks(flip);
        handler.postDelayed(flip, timer);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending flip would keep the view alive, so it goes with the window; a later
        // start() resumes.
        handler.removeCallbacks(flip);
        isStart = false;
    }
}
