/*
 * Assigns AconutLoginActivity's seven annotated fields from views under a root view and forwards
 * clicks on three of them (tv_login, tv_xy, tv_sm) to onClick; unbind later nulls those fields and
 * detaches the listeners.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class AconutLoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind therefore throws.
     */
    private AconutLoginActivity target;

    /**
     * Held so unbind can remove the click listeners from these three views.
     */
    private View tvLoginView;
    private View tvXyView;
    private View tvSmView;

    public AconutLoginActivity_ViewBinding(AconutLoginActivity target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public AconutLoginActivity_ViewBinding(final AconutLoginActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw if an id is missing from the layout or the view has the wrong type.
        target.etAcount = Utils.findRequiredViewAsType(source, R.id.et_acount, "field 'etAcount'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        // Debounced, so a quick double tap on login sends a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checkbox gets its own listener in initView, not here.
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onClick'");
        target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
        tvXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sm, "field 'tvSm' and method 'onClick'");
        target.tvSm = Utils.castView(view, R.id.tv_sm, "field 'tvSm'", TextView.class);
        tvSmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    }

    @Override
    public void unbind() {
        AconutLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAcount = null;
        target.etPassword = null;
        target.tvLogin = null;
        target.cb = null;
        target.tvXy = null;
        target.tvSm = null;
        target.ivTips = null;

        // Detaching the listeners releases their references to the activity.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvXyView.setOnClickListener(null);
        tvXyView = null;
        tvSmView.setOnClickListener(null);
        tvSmView = null;
    }
}
