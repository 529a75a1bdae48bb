/*
 * Binds TimeMsActivity's seven view fields to the views with matching ids and clears them again on
 * unbind.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TimeMsActivity_ViewBinding implements Unbinder {
    private TimeMsActivity target;

    /**
     * Looks the views up inside the activity window's decor view.
     */
    public TimeMsActivity_ViewBinding(TimeMsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimeMsActivity_ViewBinding(TimeMsActivity target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view
        // has the wrong type, and names the field in its message.
        target.rlvTime = Utils.findRequiredViewAsType(source, R.id.rlv_time, "field 'rlvTime'", RecyclerView.class);
        target.tvMsHour = Utils.findRequiredViewAsType(source, R.id.tv_ms_hour, "field 'tvMsHour'", TextView.class);
        target.tvMsMinus = Utils.findRequiredViewAsType(source, R.id.tv_ms_minus, "field 'tvMsMinus'", TextView.class);
        target.tvMsSecond = Utils.findRequiredViewAsType(source, R.id.tv_ms_second, "field 'tvMsSecond'", TextView.class);
        target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_product, "field 'rlvProduct'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeMsActivity target = this.target;
        // A second unbind throws because the first one cleared the target. Nulling the fields
        // drops the activity's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvTime = null;
        target.tvMsHour = null;
        target.tvMsMinus = null;
        target.tvMsSecond = null;
        target.rlvProduct = null;
        target.refreshLayout = null;
        target.tv_jl = null;
    }
}
