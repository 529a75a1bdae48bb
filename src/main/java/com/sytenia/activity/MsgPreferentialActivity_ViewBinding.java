/*
 * Looks up the list and refresh layout views of MsgPreferentialActivity by id and stores them in
 * its fields, then clears those fields again on unbind.
 */
package com.sytenia.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgPreferentialActivity_ViewBinding implements Unbinder {
    private MsgPreferentialActivity target;

    @UiThread
    public MsgPreferentialActivity_ViewBinding(MsgPreferentialActivity target) {
        // With only the activity given, its window's decor view is the root searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgPreferentialActivity_ViewBinding(MsgPreferentialActivity target, View source) {
        this.target = target;

        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgPreferentialActivity target = this.target;
        // A second unbind fails here, because the first one set target to null before clearing any
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv = null;
        target.refreshLayout = null;
    }
}
