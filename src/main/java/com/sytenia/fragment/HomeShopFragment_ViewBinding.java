/*
 * Connects HomeShopFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the fragment. For the six clickable views
 * it also attaches a debounced listener that forwards clicks to onClick. It keeps its own
 * references to those six views so unbind can detach their listeners after clearing every field.
 * The constructor runs on the UI thread once the layout exists, and unbind works only once per
 * binding.
 */
package com.sytenia.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;
import com.sytenia.view.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeShopFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is also how a second unbind is detected.
   */
  private HomeShopFragment target;

  /**
   * Holds a clickable view so unbind can remove its listener after the fragment's field has been
   * cleared; the five fields below serve the other clickable views the same way.
   */
  private View view7f080298;

  private View view7f0801a7;

  private View view7f0805cf;

  private View view7f080598;

  private View view7f0801f3;

  private View view7f080572;

  /**
   * Each cast checks the view's class and throws with the quoted field name on a mismatch, so a
   * layout change that swaps a widget type fails here rather than later.
   */
  @UiThread
  public HomeShopFragment_ViewBinding(final HomeShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, naming
    // both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f080298 = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread
    // re-enables it, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gif, "field 'ivGif' and method 'onClick'");
    target.ivGif = Utils.castView(view, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xlpd, "field 'tvXlpd' and method 'onClick'");
    target.tvXlpd = Utils.castView(view, R.id.tv_xlpd, "field 'tvXlpd'", TextView.class);
    view7f0805cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ssxb, "field 'tvSsxb' and method 'onClick'");
    target.tvSsxb = Utils.castView(view, R.id.tv_ssxb, "field 'tvSsxb'", TextView.class);
    view7f080598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ConsecutiveViewPager.class);
    target.csll = Utils.findRequiredViewAsType(source, R.id.csll, "field 'csll'", ConsecutiveScrollerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relax, "field 'tvRelax' and method 'onClick'");
    target.tvRelax = Utils.castView(view, R.id.tv_relax, "field 'tvRelax'", TextView.class);
    view7f080572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShopFragment target = this.target;
    // A second unbind fails at once instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.ivGif = null;
    target.tvXlpd = null;
    target.tvSsxb = null;
    target.tab = null;
    target.viewPager = null;
    target.csll = null;
    target.refreshLayout = null;
    target.ivTop = null;
    target.tvRelax = null;
    target.llError = null;
    target.flTop = null;

    // Removing the listeners drops the path from each view to the fragment through the captured
    // target, so the fragment can be collected even if the views outlive it.
    view7f080298.setOnClickListener(null);
    view7f080298 = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
    view7f0805cf.setOnClickListener(null);
    view7f0805cf = null;
    view7f080598.setOnClickListener(null);
    view7f080598 = null;
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f080572.setOnClickListener(null);
    view7f080572 = null;
  }
}
