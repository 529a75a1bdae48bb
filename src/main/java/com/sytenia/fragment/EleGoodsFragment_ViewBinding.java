/*
 * Binding that, on construction, looks up the required RecyclerView by id and puts it into
 * rlvGoods, then clears it in unbind.
 */
package com.sytenia.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;

public class EleGoodsFragment_ViewBinding implements Unbinder {
  private EleGoodsFragment target;

  public EleGoodsFragment_ViewBinding(EleGoodsFragment target, View source) {
    this.target = target;

    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EleGoodsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvGoods = null;
  }
}
