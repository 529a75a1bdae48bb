/*
 * Connects AboutActivity's annotated fields to views found under a root view, and routes clicks on
 * seven of those views to the activity's onClick. The constructor must run after the layout is
 * inflated, and unbind reverses it. unbind nulls every field, detaches each listener, and can run
 * only once.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as cleared.
     */
    private AboutActivity target;

    /**
     * Keeps the clickable views so unbind can detach their listeners even after the activity's
     * fields are cleared.
     */
    private View rlVersionView;
    private View rlFwtkView;
    private View rlYszcView;
    private View rlDsfView;
    private View rlLogoutView;
    private View ivUpdateView;
    private View ivCloseView;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the description text in the message;
        // castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.rl_version, "field 'rl_version' and method 'onClick'");
        target.rl_version = Utils.castView(view, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
        rlVersionView = view;
        // Wraps the forwarded click in ButterKnife's debouncing listener, so rapid repeat taps are
        // dropped rather than handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fwtk, "field 'rlFwtk' and method 'onClick'");
        target.rlFwtk = Utils.castView(view, R.id.rl_fwtk, "field 'rlFwtk'", RelativeLayout.class);
        rlFwtkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yszc, "field 'rlYszc' and method 'onClick'");
        target.rlYszc = Utils.castView(view, R.id.rl_yszc, "field 'rlYszc'", RelativeLayout.class);
        rlYszcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dsf, "field 'rlDsf' and method 'onClick'");
        target.rlDsf = Utils.castView(view, R.id.rl_dsf, "field 'rlDsf'", RelativeLayout.class);
        rlDsfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvCode, fl and v_nw are only looked up and assigned; they receive no click listener.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onClick'");
        target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
        rlLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_update, "field 'iv_update' and method 'onClick'");
        target.iv_update = Utils.castView(view, R.id.iv_update, "field 'iv_update'", ImageView.class);
        ivUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // v_nw is stored as a plain View, so no cast check is made.
        target.v_nw = Utils.findRequiredView(source, R.id.v_nw, "field 'v_nw'");
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_version = null;
        target.rlFwtk = null;
        target.rlYszc = null;
        target.rlDsf = null;
        target.tvCode = null;
        target.rlLogout = null;
        target.fl = null;
        target.iv_update = null;
        target.v_nw = null;
        target.iv_close = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        rlVersionView.setOnClickListener(null);
        rlVersionView = null;
        rlFwtkView.setOnClickListener(null);
        rlFwtkView = null;
        rlYszcView.setOnClickListener(null);
        rlYszcView = null;
        rlDsfView.setOnClickListener(null);
        rlDsfView = null;
        rlLogoutView.setOnClickListener(null);
        rlLogoutView = null;
        ivUpdateView.setOnClickListener(null);
        ivUpdateView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
