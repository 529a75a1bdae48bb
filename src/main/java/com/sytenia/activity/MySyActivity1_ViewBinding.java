/*
 * Binds the views of a MySyActivity1 layout to the activity's fields through ButterKnife's Utils,
 * and wires click handling for some of them. The two-argument constructor looks up each required
 * id in the source view tree, casts it to the expected type and stores it on the target. For the
 * nine clickable views it also keeps the view in a private field and installs a debouncing
 * listener that forwards to target.onClick. unbind reverses both steps and may run only once per
 * binding; a second call throws IllegalStateException.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MySyActivity1_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is what marks the bindings as already
   * cleared.
   */
  private MySyActivity1 target;

  /**
   * Each of these View fields is kept only so unbind can detach the click listener it set; the
   * typed view itself lives on the target.
   */
  private View tvTxView;

  private View tvYdzWhView;

  private View tvRzzWhView;

  private View tvMyView;

  private View tvHyView;

  private View tvLaxinView;

  private View tvMoreView;

  private View tvRelaxView;

  private View llMxView;

  /**
   * Searches the activity's window decor view, so the activity's content view must already be set
   * when this runs.
   */
  public MySyActivity1_ViewBinding(MySyActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes Utils throw, and the
   * quoted description names the field or method in that error.
   */
  public MySyActivity1_ViewBinding(final MySyActivity1 target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once, then cast into the target
    // field, remembered for unbind and given a listener.
    View view;
    target.tvZhye = Utils.findRequiredViewAsType(source, R.id.tv_zhye, "field 'tvZhye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onClick'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    tvTxView = view;
    // The debouncing wrapper ignores a tap that arrives before its previous click is reset, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine views share the activity's single onClick, which gets the tapped view and must
        // tell them apart from it.
        target.onClick(clicked);
      }
    });
    target.tvLjsy = Utils.findRequiredViewAsType(source, R.id.tv_ljsy, "field 'tvLjsy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ydz_wh, "field 'tvYdzWh' and method 'onClick'");
    target.tvYdzWh = Utils.castView(view, R.id.tv_ydz_wh, "field 'tvYdzWh'", TextView.class);
    tvYdzWhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvYdz = Utils.findRequiredViewAsType(source, R.id.tv_ydz, "field 'tvYdz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rzz_wh, "field 'tvRzzWh' and method 'onClick'");
    target.tvRzzWh = Utils.castView(view, R.id.tv_rzz_wh, "field 'tvRzzWh'", TextView.class);
    tvRzzWhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRzz = Utils.findRequiredViewAsType(source, R.id.tv_rzz, "field 'tvRzz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onClick'");
    target.tvMy = Utils.castView(view, R.id.tv_my, "field 'tvMy'", TextView.class);
    tvMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hy, "field 'tvHy' and method 'onClick'");
    target.tvHy = Utils.castView(view, R.id.tv_hy, "field 'tvHy'", TextView.class);
    tvHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_laxin, "field 'tv_laxin' and method 'onClick'");
    target.tv_laxin = Utils.castView(view, R.id.tv_laxin, "field 'tv_laxin'", TextView.class);
    tvLaxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.csll = Utils.findRequiredViewAsType(source, R.id.csll, "field 'csll'", ConsecutiveScrollerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_relax, "field 'tvRelax' and method 'onClick'");
    target.tvRelax = Utils.castView(view, R.id.tv_relax, "field 'tvRelax'", TextView.class);
    tvRelaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mx, "field 'llMx' and method 'onClick'");
    target.llMx = Utils.castView(view, R.id.ll_mx, "field 'llMx'", LinearLayout.class);
    llMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copy to a local first so this.target can be cleared before the target's fields are nulled.
    MySyActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping the old layout's views alive after
    // unbinding.
    target.tvZhye = null;
    target.tvTx = null;
    target.tvLjsy = null;
    target.tvYdzWh = null;
    target.tvYdz = null;
    target.tvRzzWh = null;
    target.tvRzz = null;
    target.tvMy = null;
    target.tvHy = null;
    target.tv_laxin = null;
    target.tab2 = null;
    target.tvMore = null;
    target.ll = null;
    target.rlv = null;
    target.csll = null;
    target.refreshLayout = null;
    target.tvRelax = null;
    target.llError = null;
    target.flEmpty = null;
    target.llMx = null;
    target.ll_tab = null;

    // The anonymous listeners capture the final target, so each must be removed or the views would
    // still point back to the activity.
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    tvYdzWhView.setOnClickListener(null);
    tvYdzWhView = null;
    tvRzzWhView.setOnClickListener(null);
    tvRzzWhView = null;
    tvMyView.setOnClickListener(null);
    tvMyView = null;
    tvHyView.setOnClickListener(null);
    tvHyView = null;
    tvLaxinView.setOnClickListener(null);
    tvLaxinView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvRelaxView.setOnClickListener(null);
    tvRelaxView = null;
    llMxView.setOnClickListener(null);
    llMxView = null;
  }
}
