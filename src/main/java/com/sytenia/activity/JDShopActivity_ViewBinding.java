/*
 * Connects the annotated fields of JDShopActivity to views found by id in the given root, or in
 * the window's decor view by default. Clicks on the search box and the platform icon are routed to
 * its onClick through debouncing listeners. unbind clears those fields and listeners once, and a
 * second call throws.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JDShopActivity_ViewBinding implements Unbinder {
  private JDShopActivity target;

  /**
   * Kept so unbind can remove the click listener from the search box.
   */
  private View view7f0801f3;

  /**
   * Kept so unbind can remove the click listener from the platform icon.
   */
  private View view7f080187;

  public JDShopActivity_ViewBinding(JDShopActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public JDShopActivity_ViewBinding(final JDShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the view is missing or has the wrong type.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.llWhiteBg = Utils.findRequiredViewAsType(source, R.id.ll_white_bg, "field 'llWhiteBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_platm, "field 'iv_platm' and method 'onClick'");
    target.iv_platm = Utils.castView(view, R.id.iv_platm, "field 'iv_platm'", ImageView.class);
    view7f080187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JDShopActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.iv_back = null;
    target.llWhiteBg = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.iv_platm = null;
    target.rlv = null;
    target.refreshLayout = null;

    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f080187.setOnClickListener(null);
    view7f080187 = null;
  }
}
