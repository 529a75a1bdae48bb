/*
 * Looks up the three view fields of MsgOrderActivity by id and nulls them on unbind.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgOrderActivity_ViewBinding implements Unbinder {
  private MsgOrderActivity target;

  public MsgOrderActivity_ViewBinding(MsgOrderActivity target) {
    // Without an explicit source, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MsgOrderActivity_ViewBinding(MsgOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so
    // activity_msg_order_layout must provide rlv, refreshLayout and fl_empty.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MsgOrderActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.refreshLayout = null;
    target.fl_empty = null;
  }
}
