/*
 * Binds NlActivity's four view fields by id through ButterKnife's Utils, throwing if a view is
 * missing or of the wrong class. unbind nulls them again and is allowed once; a second call throws
 * IllegalStateException.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NlActivity_ViewBinding implements Unbinder {
  private NlActivity target;

  public NlActivity_ViewBinding(NlActivity target) {
    // Uses the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NlActivity_ViewBinding(NlActivity target, View source) {
    this.target = target;

    target.tvNlAll = Utils.findRequiredViewAsType(source, R.id.tv_nl_all, "field 'tvNlAll'", TextView.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the already-cleared check catches any later unbind.
    this.target = null;

    target.tvNlAll = null;
    target.tvJj = null;
    target.rlv = null;
    target.refreshLayout = null;
  }
}
