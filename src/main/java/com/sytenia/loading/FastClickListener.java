/*
 * Click listener that sends each click to onSingleClick or onFastClick, based on the time since
 * the last accepted click on the same view; the default window is 500 ms.
 */
package com.sytenia.loading;

import android.view.View;

public class FastClickListener implements View.OnClickListener{
    private long timeInterval = 500L;//点击间隔时间
    private long mLastClickTime;//点击的时间
    private FastClickCallBack callBack;
    private View oldView;

    public FastClickListener(long timeInterval, FastClickCallBack callBack) {
        this.timeInterval = timeInterval;
        this.callBack = callBack;
    }

    public FastClickListener( FastClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {
        // A click on a different view is always accepted and restarts the timer.
        if (oldView != view) {//点击了另一个view
            oldView = view;
            mLastClickTime = System.currentTimeMillis();
            callBack.onSingleClick(view);
        } else {
            long newTime = System.currentTimeMillis();
            //判断两次点击的时间差
            if (newTime - mLastClickTime > timeInterval) {
                callBack.onSingleClick(view);
                // The timer resets only on accepted clicks; e.g. taps at 0, 300 and 600 ms are
                // accepted, fast and accepted.
                mLastClickTime = newTime;
            } else {
                callBack.onFastClick(view);
            }
        }
    }


}
