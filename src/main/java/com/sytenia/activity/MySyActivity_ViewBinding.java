/*
 * Binds MySyActivity's two view fields to views found by id under a source view, which is the
 * window decor view by default; findRequiredViewAsType fails if a view is missing or has the wrong
 * type. unbind clears the fields and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.sytenia.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MySyActivity_ViewBinding implements Unbinder {
  private MySyActivity target;

  public MySyActivity_ViewBinding(MySyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySyActivity_ViewBinding(MySyActivity target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.refreshLayout = null;
  }
}
