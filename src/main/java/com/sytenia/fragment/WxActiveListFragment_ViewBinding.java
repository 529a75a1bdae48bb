/*
 * Attaches WxActiveListFragment's rlv to R.id.rlv and throws if that view is missing or is not a
 * RecyclerView. unbind nulls the field, and a second unbind throws IllegalStateException.
 */
package com.sytenia.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;

public class WxActiveListFragment_ViewBinding implements Unbinder {
  private WxActiveListFragment target;

  public WxActiveListFragment_ViewBinding(WxActiveListFragment target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WxActiveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
  }
}
