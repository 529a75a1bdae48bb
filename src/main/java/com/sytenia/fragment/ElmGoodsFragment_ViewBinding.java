/*
 * Binds the fragment's rlvGoods field to the rlv_goods view found in the given root, failing if
 * that view is missing or of another type, and clears the field on unbind.
 */
package com.sytenia.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;

public class ElmGoodsFragment_ViewBinding implements Unbinder {
  private ElmGoodsFragment target;

  public ElmGoodsFragment_ViewBinding(ElmGoodsFragment target, View source) {
    this.target = target;

    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ElmGoodsFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvGoods = null;
  }
}
