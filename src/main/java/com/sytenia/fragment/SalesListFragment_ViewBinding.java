/*
 * Attaches SalesListFragment's rlvGoods to R.id.rlv_goods in the given root view. The lookup
 * throws if that view is missing or is not a RecyclerView.
 */
package com.sytenia.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;

public class SalesListFragment_ViewBinding implements Unbinder {
  private SalesListFragment target;

  public SalesListFragment_ViewBinding(SalesListFragment target, View source) {
    this.target = target;

    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalesListFragment target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvGoods = null;
  }
}
