/*
 * Attaches WxActiveFragment's llSearch, tab and viewPager to their view ids and sends clicks on
 * the search row to onClick. unbind clears those fields and the click listener, and it may run
 * only once.
 */
package com.sytenia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class WxActiveFragment_ViewBinding implements Unbinder {
  private WxActiveFragment target;

  /**
   * This reference is kept so unbind can remove the click listener from the same view.
   */
  private View llSearchView;

  public WxActiveFragment_ViewBinding(final WxActiveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps call
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.rlv_tab, "field 'tab'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WxActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.tab = null;
    target.viewPager = null;

    // Removing the listener drops its reference to target, so the fragment can be released after
    // unbinding.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
