/*
 * Loading dialog that inflates a layout with an animated image, starts its frame animation once
 * the view is built, and stops the animation before dismissing.
 */
package com.sytenia.loading;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.sytenia.R;

public class MyBaseDialog extends BaseDialog {

    private ImageView iv;
    private AnimationDrawable mLoadingAnimationDrawable;//加载动画

    @Override
    protected int getlayoutId() {
        return R.layout.loading_dialog;
    }

    @Override
    protected void initView(View view) {

        iv = (ImageView) view.findViewById(R.id.loading_img);

        // The cast requires the loading_img drawable to be an AnimationDrawable, or it throws
        // ClassCastException.
        mLoadingAnimationDrawable = (AnimationDrawable) iv.getDrawable();

        mLoadingAnimationDrawable.start();

    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }

    @Override
    public void dismiss() {
        // The null check covers a dismiss that happens before initView has run.
        if (mLoadingAnimationDrawable != null) {
            mLoadingAnimationDrawable.stop();
        }
        super.dismiss();
    }
}
