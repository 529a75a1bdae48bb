/*
 * Binds YeMxActivity's eleven view fields and makes the three tab containers call onClick with the
 * tapped view, which the activity switches on by id. The three tab views are also kept in their
 * own fields so unbind can detach their listeners after nulling the activity's fields. unbind may
 * run only once.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * describe:余额明细
 */
public class YeMxActivity_ViewBinding implements Unbinder {
    private YeMxActivity target;

    private View allView;
    private View jsView;
    private View txView;

    public YeMxActivity_ViewBinding(YeMxActivity target) {
        // Without an explicit root, the decor view is searched, so the activity's content must
        // already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public YeMxActivity_ViewBinding(final YeMxActivity target, View source) {
        this.target = target;

        View view;
        // Each tab container is looked up once and used for the field, the kept reference and the
        // listener, so the error text names both the field and onClick.
        view = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all' and method 'onClick'");
        target.fl_all = Utils.castView(view, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
        allView = view;
        // Passing the clicked view lets one onClick method serve all three tabs through its switch
        // on view id; the debouncing listener suppresses rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        // The indicator views are bound as plain View without a cast, since the activity only
        // changes their visibility.
        target.v_all = Utils.findRequiredView(source, R.id.v_all, "field 'v_all'");
        view = Utils.findRequiredView(source, R.id.fl_js, "field 'fl_js' and method 'onClick'");
        target.fl_js = Utils.castView(view, R.id.fl_js, "field 'fl_js'", FrameLayout.class);
        jsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_js = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tv_js'", TextView.class);
        target.v_js = Utils.findRequiredView(source, R.id.v_js, "field 'v_js'");
        view = Utils.findRequiredView(source, R.id.fl_tx, "field 'fl_tx' and method 'onClick'");
        target.fl_tx = Utils.castView(view, R.id.fl_tx, "field 'fl_tx'", FrameLayout.class);
        txView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
        target.v_tx = Utils.findRequiredView(source, R.id.v_tx, "field 'v_tx'");
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        // A missing id or wrong view type here makes binding fail at once, with the field name in
        // the message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YeMxActivity target = this.target;
        if (target == null) {
            // Nulling target first makes any second unbind throw instead of touching fields that
            // are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fl_all = null;
        target.tv_all = null;
        target.v_all = null;
        target.fl_js = null;
        target.tv_js = null;
        target.v_js = null;
        target.fl_tx = null;
        target.tv_tx = null;
        target.v_tx = null;
        target.rlv = null;
        target.refreshLayout = null;

        // Each listener captures the activity, so it is removed from its tab view before the
        // reference is dropped.
        allView.setOnClickListener(null);
        allView = null;
        jsView.setOnClickListener(null);
        jsView = null;
        txView.setOnClickListener(null);
        txView = null;
    }
}
