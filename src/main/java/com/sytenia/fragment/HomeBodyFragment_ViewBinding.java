/*
 * Binds three views of the layout to fields of a HomeBodyFragment and clears them on unbind; no
 * listeners are attached, so unbind only has fields to null.
 */
package com.sytenia.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeBodyFragment_ViewBinding implements Unbinder {
  private HomeBodyFragment target;

  /**
   * source must contain all three IDs; the first missing or mistyped one throws
   * IllegalStateException.
   */
  public HomeBodyFragment_ViewBinding(HomeBodyFragment target, View source) {
    this.target = target;

    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", RecyclerView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeBodyFragment target = this.target;
    // Once target is null, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeVp = null;
    target.iv_top = null;
    target.refreshLayout = null;
  }
}
