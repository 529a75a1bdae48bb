package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

/**
 * Binds JDShopActivity1's @BindView fields and routes its @OnClick views' clicks to onClick();
 * unbind() undoes it and may run only once.
 */
public class JDShopActivity1_ViewBinding implements Unbinder {
  private JDShopActivity1 target;

  private View ivPlatmView;

  private View llSearchView;

  private View ivCkjcView;

  private View tvRelaxView;

  private View ivTopView;

  public JDShopActivity1_ViewBinding(JDShopActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDShopActivity1_ViewBinding(final JDShopActivity1 target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.llWhiteBg = Utils.findRequiredViewAsType(source, R.id.ll_white_bg, "field 'llWhiteBg'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ConsecutiveViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.csll = Utils.findRequiredViewAsType(source, R.id.csll, "field 'csll'", ConsecutiveScrollerLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.llTabBg = Utils.findRequiredViewAsType(source, R.id.ll_tab_bg, "field 'llTabBg'", LinearLayout.class);
    target.spaceTab = Utils.findRequiredViewAsType(source, R.id.space_tab, "field 'spaceTab'", Space.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_platm, "field 'ivPlatm' and method 'onClick'");
    target.ivPlatm = Utils.castView(view, R.id.iv_platm, "field 'ivPlatm'", ImageView.class);
    ivPlatmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ckjc, "field 'ivCkjc' and method 'onClick'");
    target.ivCkjc = Utils.castView(view, R.id.iv_ckjc, "field 'ivCkjc'", ImageView.class);
    ivCkjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relax, "field 'tvRelax' and method 'onClick'");
    target.tvRelax = Utils.castView(view, R.id.tv_relax, "field 'tvRelax'", TextView.class);
    tvRelaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDShopActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivPlatm = null;
    target.tvSearch = null;
    target.ivBack = null;
    target.llSearch = null;
    target.ll1 = null;
    target.llError = null;
    target.tvRelax = null;
    target.llWhiteBg = null;
    target.tab = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.csll = null;
    target.ivCkjc = null;
    target.fl = null;
    target.llTabBg = null;
    target.spaceTab = null;
    target.flTop = null;
    target.ivTop = null;

    ivPlatmView.setOnClickListener(null);
    ivPlatmView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivCkjcView.setOnClickListener(null);
    ivCkjcView = null;
    tvRelaxView.setOnClickListener(null);
    tvRelaxView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
