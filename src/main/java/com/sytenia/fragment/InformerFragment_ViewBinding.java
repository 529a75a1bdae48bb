/*
 * Binds InformerFragment's rlvGoods to the rlv_goods view of the given root, throwing at
 * construction if that view is absent; unbind clears the field and throws IllegalStateException if
 * called a second time.
 */
package com.sytenia.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;

public class InformerFragment_ViewBinding implements Unbinder {
  private InformerFragment target;

  public InformerFragment_ViewBinding(InformerFragment target, View source) {
    this.target = target;

    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InformerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvGoods = null;
  }
}
