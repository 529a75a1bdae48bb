/*
 * Connects TxMXActivity's money text, list and refresh layout fields to the views with matching
 * ids in its layout. The one-argument constructor searches the activity window's decor view. A
 * missing id or a view of the wrong type fails the lookup, and the error message names the field.
 * unbind nulls the fields and may be called only once.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TxMXActivity_ViewBinding implements Unbinder {
  private TxMXActivity target;

  @UiThread
  public TxMXActivity_ViewBinding(TxMXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxMXActivity_ViewBinding(TxMXActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxMXActivity target = this.target;
    // The first unbind nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.rlv = null;
    target.refreshLayout = null;
  }
}
