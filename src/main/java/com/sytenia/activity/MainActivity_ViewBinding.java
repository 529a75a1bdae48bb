/*
 * Binds MainActivity's main layout: two frame containers, an update banner with a progress bar,
 * and a five-tab bar in which each tab has an icon, a label and a clickable FrameLayout. Seven
 * views send clicks to the activity's single onClick: the update and close icons and the five tab
 * containers. The other views are only assigned to fields. Each clickable view is also stored
 * here, so unbind can remove its listener after nulling the activity's 21 view fields. A second
 * unbind call throws.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The seven View fields hold only the clickable views. They exist so unbind can detach
   * listeners, and views without a handler need no copy.
   */
  private View ivUpdateView;

  private View ivCloseView;

  private View llHomeView;

  private View llLocalView;

  private View llCoinView;

  private View llSaleView;

  private View llMineView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. The first missing or wrongly typed id throws from Utils, and any
   * fields assigned before it keep their values.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It is used for every view here that
    // has no click handler.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ll_update = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", LinearLayout.class);
    // For clickable views the lookup and the cast are separate, so the raw View can be kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_update, "field 'iv_update' and method 'onClick'");
    target.iv_update = Utils.castView(view, R.id.iv_update, "field 'iv_update'", ImageView.class);
    ivUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every tab follows the same pattern: the icon and label are plain fields, and the surrounding
    // FrameLayout is the click target, so a tap anywhere on the tab reaches onClick.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onClick'");
    // castView checks against FrameLayout, so the ll_home element in the layout must be a
    // FrameLayout or a subclass, or binding throws.
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", FrameLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLocal = Utils.findRequiredViewAsType(source, R.id.iv_local, "field 'ivLocal'", ImageView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_local, "field 'llLocal' and method 'onClick'");
    target.llLocal = Utils.castView(view, R.id.ll_local, "field 'llLocal'", FrameLayout.class);
    llLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coin, "field 'llCoin' and method 'onClick'");
    target.llCoin = Utils.castView(view, R.id.ll_coin, "field 'llCoin'", FrameLayout.class);
    llCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", ImageView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onClick'");
    target.llSale = Utils.castView(view, R.id.ll_sale, "field 'llSale'", FrameLayout.class);
    llSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onClick'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", FrameLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 21 activity view fields first. After unbind returns, the activity reads null from
    // each of them.
    target.contentLayout = null;
    target.fl = null;
    target.ll_update = null;
    target.iv_update = null;
    target.pb_progress = null;
    target.iv_close = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivLocal = null;
    target.tvLocal = null;
    target.llLocal = null;
    target.ivCoin = null;
    target.tvCoin = null;
    target.llCoin = null;
    target.ivSale = null;
    target.tvSale = null;
    target.llSale = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llMine = null;

    // Each anonymous listener captures the target activity. Clearing the listeners drops those
    // references from the seven views.
    ivUpdateView.setOnClickListener(null);
    ivUpdateView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llLocalView.setOnClickListener(null);
    llLocalView = null;
    llCoinView.setOnClickListener(null);
    llCoinView = null;
    llSaleView.setOnClickListener(null);
    llSaleView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
