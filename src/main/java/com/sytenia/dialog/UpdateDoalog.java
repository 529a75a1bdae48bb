/*
 * Shows an update dialog whose button starts a download-style flow and then gives way to a
 * progress bar. Callers set the maximum before show, since it is applied in refreshView, and push
 * progress afterwards through setProgress. Tapping outside closes the dialog.
 */
package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sytenia.R;

/**
 * describe 版本信息更新
 */

public class UpdateDoalog extends Dialog {

    public interface OnClickListener {
        void click();
    }

    private OnClickListener onClickListener;

    private Activity context;
    private int maxProgress;
    private int progress;
    private ProgressBar progressBar;
    private ImageView tv_set;

    public UpdateDoalog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so that onCreate has already bound progressBar.
        refreshView();
    }

    private void refreshView() {
        progressBar.setMax(maxProgress);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView() {
        progressBar = findViewById(R.id.pb_progress);
        tv_set = findViewById(R.id.tv_set);
        // On a tap the callback runs first, then the button is hidden and the progress bar shown,
        // so the button cannot be pressed twice.
        tv_set.setOnClickListener(v -> {
            onClickListener.click();
            tv_set.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        });
    }

    public UpdateDoalog setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        return this;
    }

    /**
     * Writes straight to progressBar, which is null until onCreate has run, so this must be called
     * only after show.
     */
    public UpdateDoalog setProgress(int progress) {
        this.progress = progress;
        progressBar.setProgress(progress);
        return this;
    }
}
