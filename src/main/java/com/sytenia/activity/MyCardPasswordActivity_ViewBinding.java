/*
 * Binds MyCardPasswordActivity's views by id into its fields and routes clicks on the clear,
 * search and three tab views to its onClick. Each clickable view is also kept in a private field
 * here, so unbind can remove its listener. Until the constructor runs, the activity's view fields
 * are null. unbind may be called only once; it nulls the activity's fields and detaches every
 * listener this class set.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCardPasswordActivity_ViewBinding implements Unbinder {
    private MyCardPasswordActivity target;

    /**
     * Views that received click listeners; unbind needs them because the activity's own fields are
     * cleared first.
     */
    private View ivClearView;
    private View ivSearchView;
    private View llAllView;
    private View llNotUseView;
    private View llUseView;

    @UiThread
    public MyCardPasswordActivity_ViewBinding(MyCardPasswordActivity target) {
        // Uses the activity window's decor view as the root, so ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCardPasswordActivity_ViewBinding(final MyCardPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view is of another type; the quoted
        // text names the field in that message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Clickable views are fetched untyped first, so the same instance can be cast for the
        // field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable
        // runs, so a rapid double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view through lets onClick switch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search row and the tab labels get no listeners; only their fields are set.
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
        target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        llAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNotUse = Utils.findRequiredViewAsType(source, R.id.tv_not_use, "field 'tvNotUse'", TextView.class);
        target.tvNotUseNum = Utils.findRequiredViewAsType(source, R.id.tv_not_use_num, "field 'tvNotUseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_not_use, "field 'llNotUse' and method 'onClick'");
        target.llNotUse = Utils.castView(view, R.id.ll_not_use, "field 'llNotUse'", LinearLayout.class);
        llNotUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
        target.tvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'tvUseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_use, "field 'llUse' and method 'onClick'");
        target.llUse = Utils.castView(view, R.id.ll_use, "field 'llUse'", LinearLayout.class);
        llUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCardPasswordActivity target = this.target;
        // A second call fails here, since the first call set target to null before clearing
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the activity's view fields are null, so any code that still uses them must
        // not run.
        target.etSearch = null;
        target.ivClear = null;
        target.ivSearch = null;
        target.llSearch = null;
        target.tvAll = null;
        target.tvAllNum = null;
        target.llAll = null;
        target.tvNotUse = null;
        target.tvNotUseNum = null;
        target.llNotUse = null;
        target.tvUse = null;
        target.tvUseNum = null;
        target.llUse = null;
        target.rlv = null;
        target.refreshLayout = null;

        // Listeners are removed through the stored views because the activity's fields were just
        // nulled; each view reference is then released.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        llAllView.setOnClickListener(null);
        llAllView = null;
        llNotUseView.setOnClickListener(null);
        llNotUseView = null;
        llUseView.setOnClickListener(null);
        llUseView = null;
    }
}
