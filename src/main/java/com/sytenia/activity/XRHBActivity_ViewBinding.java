/*
 * Binds XRHBActivity's four view fields to their layout views and clears them again on unbind; it
 * holds the activity only between construction and unbind.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;

/**
 * describe:新人红包
 */
public class XRHBActivity_ViewBinding implements Unbinder {
    private XRHBActivity target;

    public XRHBActivity_ViewBinding(XRHBActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public XRHBActivity_ViewBinding(XRHBActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the field name in its message if the id is missing or
        // the view has a different type.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvYhd = Utils.findRequiredViewAsType(source, R.id.tv_yhd, "field 'tvYhd'", TextView.class);
        target.tvRzz = Utils.findRequiredViewAsType(source, R.id.tv_rzz, "field 'tvRzz'", TextView.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        XRHBActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTips = null;
        target.tvYhd = null;
        target.tvRzz = null;
        target.rlv = null;
    }
}
