/*
 * Looks up the single goods RecyclerView of WxGoodsListActivity by id under the given root,
 * failing with the field name if it is missing. unbind clears that field, and a second unbind
 * throws because the target has already been cleared.
 */
package com.sytenia.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;

public class WxGoodsListActivity_ViewBinding implements Unbinder {
  private WxGoodsListActivity target;

  public WxGoodsListActivity_ViewBinding(WxGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxGoodsListActivity_ViewBinding(WxGoodsListActivity target, View source) {
    this.target = target;

    target.rlv_goodsList = Utils.findRequiredViewAsType(source, R.id.rlv_goodsList, "field 'rlv_goodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WxGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_goodsList = null;
  }
}
