/*
 * Binds BY99Activity's list, refresh layout and back-to-top image fields to views looked up by id
 * in the decor view or a given root, failing if a view is missing or of another type. unbind
 * clears those fields and throws when called a second time.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BY99Activity_ViewBinding implements Unbinder {
  private BY99Activity target;

  public BY99Activity_ViewBinding(BY99Activity target) {
    // The decor view is the root, so the content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public BY99Activity_ViewBinding(BY99Activity target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    BY99Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.rlv = null;
    target.refreshLayout = null;
    target.ivTop = null;
  }
}
