/*
 * Callback pair that separates an accepted click from one arriving too soon after it.
 */
package com.sytenia.loading;

import android.view.View;

public interface FastClickCallBack {
    public void onSingleClick(View v);

    public void onFastClick(View v);
}
