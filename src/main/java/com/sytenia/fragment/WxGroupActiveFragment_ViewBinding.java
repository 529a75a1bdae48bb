/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and routes clicks
 * on the search bar, close icon and banner frame to the fragment's onClick. Each lookup uses
 * Butter Knife's required-view helpers, which throw when the id is absent or the view has another
 * type. The three clickable views are also kept here so unbind can remove their listeners. unbind
 * clears everything and marks the binding as spent.
 */
package com.sytenia.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.sytenia.view.MyHorseRaceLampView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WxGroupActiveFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private WxGroupActiveFragment target;

  private View llSearchView;

  private View ivCloseAutoView;

  private View flAutoView;

  public WxGroupActiveFragment_ViewBinding(WxGroupActiveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener drops rapid repeat taps and passes the clicked view on, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_auto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tv_auto'", MyHorseRaceLampView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_auto, "field 'iv_close_auto' and method 'onClick'");
    target.iv_close_auto = Utils.castView(view, R.id.iv_close_auto, "field 'iv_close_auto'", ImageView.class);
    ivCloseAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_auto, "field 'fl_auto' and method 'onClick'");
    target.fl_auto = Utils.castView(view, R.id.fl_auto, "field 'fl_auto'", FrameLayout.class);
    flAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxGroupActiveFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views of a layout that is being torn down.
    target.llSearch = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.tv_auto = null;
    target.iv_close_auto = null;
    target.fl_auto = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivCloseAutoView.setOnClickListener(null);
    ivCloseAutoView = null;
    flAutoView.setOnClickListener(null);
    flAutoView = null;
  }
}
