/*
 * Binds the feedback form's three views, routes taps on the submit view to YJFKAcitivity.onClick,
 * and undoes both on unbind. The submit view is kept in its own field so unbind can remove its
 * listener.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

/**
 * describe:意见反馈
 */
public class YJFKAcitivity_ViewBinding implements Unbinder {
    private YJFKAcitivity target;

    private View submitView;

    public YJFKAcitivity_ViewBinding(YJFKAcitivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YJFKAcitivity_ViewBinding(YJFKAcitivity target, View source) {
        this.target = target;

        View view;
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // One lookup serves both the tvSubmit field and the click binding, which is why the error
        // text names both.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener ignores repeat clicks until the current one has been handled,
        // which limits duplicate submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        YJFKAcitivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et = null;
        target.tvNum = null;
        target.tvSubmit = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
