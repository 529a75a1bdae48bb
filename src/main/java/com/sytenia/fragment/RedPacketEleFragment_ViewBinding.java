/*
 * Binds a RedPacketEleFragment to its inflated layout. The constructor looks up each view by
 * resource id under source, casts it to the widget type declared on the fragment and stores it in
 * the fragment's field. For fourteen clickable views it also attaches a debounced listener that
 * forwards every click to the fragment's single onClick(View). Those clickable views are kept in
 * this object's own fields so that unbind can detach their listeners. Build one binding per
 * inflated layout and call unbind once when the views go away; a second call throws.
 */
package com.sytenia.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;
import com.sytenia.view.HomeLogoMarquee;
import com.sytenia.view.MyHorseRaceLampView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RedPacketEleFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null here means the bindings were already
   * released, and unbind checks for that.
   */
  private RedPacketEleFragment target;

  /**
   * Each field holds the untyped View of one clickable widget, kept only so unbind can remove
   * exactly the listeners the constructor attached. They stay non-null from construction until
   * unbind.
   */
  private View ivJcView;
  private View homeSearchClickView;
  private View ivTopLocationView;
  private View ivTopMsgView;
  private View ivHgTmView;
  private View ivHgJdView;
  private View llMoreView;
  private View ivTopJc1View;
  private View ivTopJc2View;
  private View ivTopView;
  private View tvRelaxView;
  private View ivGetLocationView;
  private View ivCloseAutoView;
  private View flAutoView;

  /**
   * source is the root the ids are searched under. Every lookup is a required one, so a layout
   * missing any of these ids throws during construction. A view whose class does not match the
   * requested type fails the cast the same way. The quoted description strings appear only in
   * those exception messages.
   */
  public RedPacketEleFragment_ViewBinding(final RedPacketEleFragment target, View source) {
    this.target = target;

    target.homeStatusBar = Utils.findRequiredViewAsType(source, R.id.home_status_bar, "field 'homeStatusBar'", TextView.class);
    target.home_logo_img = Utils.findRequiredViewAsType(source, R.id.home_logo_img, "field 'home_logo_img'", ImageView.class);
    target.home_logo_tex = Utils.findRequiredViewAsType(source, R.id.home_logo_tex, "field 'home_logo_tex'", HomeLogoMarquee.class);
    // Clickable views take two steps, an untyped lookup and then castView, because the plain View
    // is needed both for the listener and for the private field that unbind uses. The typed copy
    // goes to the fragment.
    ivJcView = Utils.findRequiredView(source, R.id.iv_jc, "field 'ivJc' and method 'onClick'");
    target.ivJc = Utils.castView(ivJcView, R.id.iv_jc, "field 'ivJc'", ImageView.class);
    // The listener passes the clicked View straight through, so the fragment's onClick must branch
    // on v.getId() to tell the fourteen sources apart. The debouncing base class suppresses a
    // rapid repeat click before it reaches doClick.
    ivJcView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeSearchIcon = Utils.findRequiredViewAsType(source, R.id.home_search_icon, "field 'homeSearchIcon'", ImageView.class);
    // Here the whole search row, a RelativeLayout, receives the click, not the search icon bound
    // just above.
    homeSearchClickView = Utils.findRequiredView(source, R.id.home_search_click, "field 'home_search_click' and method 'onClick'");
    target.home_search_click = Utils.castView(homeSearchClickView, R.id.home_search_click, "field 'home_search_click'", RelativeLayout.class);
    homeSearchClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.home_title_top = Utils.findRequiredViewAsType(source, R.id.home_title_top, "field 'home_title_top'", RelativeLayout.class);
    target.home_title_bg = Utils.findRequiredViewAsType(source, R.id.home_title_bg, "field 'home_title_bg'", LinearLayout.class);
    ivTopLocationView = Utils.findRequiredView(source, R.id.iv_top_location, "field 'iv_top_location' and method 'onClick'");
    target.iv_top_location = Utils.castView(ivTopLocationView, R.id.iv_top_location, "field 'iv_top_location'", ImageView.class);
    ivTopLocationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ivTopMsgView = Utils.findRequiredView(source, R.id.iv_top_msg, "field 'iv_top_msg' and method 'onClick'");
    target.iv_top_msg = Utils.castView(ivTopMsgView, R.id.iv_top_msg, "field 'iv_top_msg'", ImageView.class);
    ivTopMsgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups like this attach no listener and keep no local reference. unbind only nulls
    // the fragment's field for them.
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivHBg = Utils.findRequiredViewAsType(source, R.id.iv_h_bg, "field 'ivHBg'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvSecod = Utils.findRequiredViewAsType(source, R.id.tv_secod, "field 'tvSecod'", TextView.class);
    // Same pattern as ivJc: the plain view is kept for unbind, the typed copy goes to the
    // fragment, and clicks go to onClick.
    ivHgTmView = Utils.findRequiredView(source, R.id.iv_hg_tm, "field 'ivHgTm' and method 'onClick'");
    target.ivHgTm = Utils.castView(ivHgTmView, R.id.iv_hg_tm, "field 'ivHgTm'", ImageView.class);
    ivHgTmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ivHgJdView = Utils.findRequiredView(source, R.id.iv_hg_jd, "field 'ivHgJd' and method 'onClick'");
    target.ivHgJd = Utils.castView(ivHgJdView, R.id.iv_hg_jd, "field 'ivHgJd'", ImageView.class);
    ivHgJdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flHb = Utils.findRequiredViewAsType(source, R.id.fl_hb, "field 'flHb'", FrameLayout.class);
    target.rlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_menu, "field 'rlvMenu'", RecyclerView.class);
    target.homeMenuBar = Utils.findRequiredViewAsType(source, R.id.home_menu_bar, "field 'homeMenuBar'", TextView.class);
    target.homeMenuBarBack = Utils.findRequiredViewAsType(source, R.id.home_menu_bar_back, "field 'homeMenuBarBack'", LinearLayout.class);
    target.spaceMenu = Utils.findRequiredViewAsType(source, R.id.space_menu, "field 'spaceMenu'", Space.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.spaceBanner = Utils.findRequiredViewAsType(source, R.id.space_banner, "field 'spaceBanner'", Space.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // llMore is a LinearLayout, so the click target here is a container rather than a single image
    // or text view.
    llMoreView = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(llMoreView, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlvTab = Utils.findRequiredViewAsType(source, R.id.rlv_tab, "field 'rlvTab'", RecyclerView.class);
    // The layout must supply the exact library widget types requested for these ids, such as this
    // TabLayout. Otherwise the cast throws while the fragment is being bound.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.csll = Utils.findRequiredViewAsType(source, R.id.csll, "field 'csll'", ConsecutiveScrollerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flTopJc1 = Utils.findRequiredViewAsType(source, R.id.fl_top_jc1, "field 'flTopJc1'", FrameLayout.class);
    target.ivTopJc1Bg = Utils.findRequiredViewAsType(source, R.id.iv_top_jc1_bg, "field 'ivTopJc1Bg'", ImageView.class);
    // ivTopJc1 and ivTopJc2 each get their own listener, while their frames and background images
    // above and below are bound without one.
    ivTopJc1View = Utils.findRequiredView(source, R.id.iv_top_jc1, "field 'ivTopJc1' and method 'onClick'");
    target.ivTopJc1 = Utils.castView(ivTopJc1View, R.id.iv_top_jc1, "field 'ivTopJc1'", ImageView.class);
    ivTopJc1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flTopJc2 = Utils.findRequiredViewAsType(source, R.id.fl_top_jc2, "field 'flTopJc2'", FrameLayout.class);
    target.ivTopJc2Bg = Utils.findRequiredViewAsType(source, R.id.iv_top_jc2_bg, "field 'ivTopJc2Bg'", ImageView.class);
    ivTopJc2View = Utils.findRequiredView(source, R.id.iv_top_jc2, "field 'ivTopJc2' and method 'onClick'");
    target.ivTopJc2 = Utils.castView(ivTopJc2View, R.id.iv_top_jc2, "field 'ivTopJc2'", ImageView.class);
    ivTopJc2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ivTopView = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(ivTopView, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvRelaxView = Utils.findRequiredView(source, R.id.tv_relax, "field 'tvRelax' and method 'onClick'");
    target.tvRelax = Utils.castView(tvRelaxView, R.id.tv_relax, "field 'tvRelax'", TextView.class);
    tvRelaxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    // viewPager is bound as the scroller library's ConsecutiveViewPager so that it matches the
    // ConsecutiveScrollerLayout bound as csll.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ConsecutiveViewPager.class);
    ivGetLocationView = Utils.findRequiredView(source, R.id.iv_get_location, "field 'ivGetLocation' and method 'onClick'");
    target.ivGetLocation = Utils.castView(ivGetLocationView, R.id.iv_get_location, "field 'ivGetLocation'", ImageView.class);
    ivGetLocationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tv_pptm_eg = Utils.findRequiredViewAsType(source, R.id.tv_pptm_eg, "field 'tv_pptm_eg'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_search_ = Utils.findRequiredViewAsType(source, R.id.tv_search_, "field 'tv_search_'", TextView.class);
    // tv_auto must be a MyHorseRaceLampView in the layout, even though its id and name suggest
    // text.
    target.tv_auto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tv_auto'", MyHorseRaceLampView.class);
    ivCloseAutoView = Utils.findRequiredView(source, R.id.iv_close_auto, "field 'iv_close_auto' and method 'onClick'");
    target.iv_close_auto = Utils.castView(ivCloseAutoView, R.id.iv_close_auto, "field 'iv_close_auto'", ImageView.class);
    ivCloseAutoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last clickable binding. fl_auto and iv_close_auto above are separate click
    // sources, and onClick receives whichever view was clicked.
    flAutoView = Utils.findRequiredView(source, R.id.fl_auto, "field 'fl_auto' and method 'onClick'");
    target.fl_auto = Utils.castView(flAutoView, R.id.fl_auto, "field 'fl_auto'", FrameLayout.class);
    flAutoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind must run at most once per binding. It first releases the fragment's view fields and
   * then detaches the listeners this binding installed.
   */
  @Override
  public void unbind() {
    // Copying target to a local keeps it usable for the rest of the method after the field is
    // cleared.
    RedPacketEleFragment target = this.target;
    // Guards against a second unbind. Calling it again would otherwise null fields that may
    // already belong to a newer binding of the same fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later line throws, this binding is
    // already marked as released.
    this.target = null;

    // Nulling each view field stops the fragment from keeping the old view hierarchy reachable
    // after the views are torn down. Fragment code that reads these fields after unbind sees null
    // and must check for it.
    target.homeStatusBar = null;
    target.home_logo_img = null;
    target.home_logo_tex = null;
    target.ivJc = null;
    target.homeSearchIcon = null;
    target.home_search_click = null;
    target.home_title_top = null;
    target.home_title_bg = null;
    target.iv_top_location = null;
    target.iv_top_msg = null;
    target.tv_msg_num = null;
    target.tv_search = null;
    target.llTop = null;
    target.ivHBg = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinus = null;
    target.tvSecod = null;
    target.ivHgTm = null;
    target.ivHgJd = null;
    target.flHb = null;
    target.rlvMenu = null;
    target.homeMenuBar = null;
    target.homeMenuBarBack = null;
    target.spaceMenu = null;
    target.llMenu = null;
    target.spaceBanner = null;
    target.banner = null;
    target.llMore = null;
    target.rlv = null;
    target.ll = null;
    target.rlvTab = null;
    target.tab = null;
    target.csll = null;
    target.refreshLayout = null;
    target.flTopJc1 = null;
    target.ivTopJc1Bg = null;
    target.ivTopJc1 = null;
    target.flTopJc2 = null;
    target.ivTopJc2Bg = null;
    target.ivTopJc2 = null;
    target.ivTop = null;
    target.tvRelax = null;
    target.llError = null;
    target.viewPager = null;
    target.ivGetLocation = null;
    target.llLocation = null;
    target.tv_pptm_eg = null;
    target.ll_view = null;
    target.rl = null;
    target.tv_search_ = null;
    target.tv_auto = null;
    target.iv_close_auto = null;
    target.fl_auto = null;

    // Each anonymous listener captures the fragment through the final target parameter. If the
    // listeners were left on views that outlive unbind, the fragment would stay reachable, and a
    // late click would call onClick on a fragment whose view fields are already null.
    ivJcView.setOnClickListener(null);
    ivJcView = null;
    homeSearchClickView.setOnClickListener(null);
    homeSearchClickView = null;
    ivTopLocationView.setOnClickListener(null);
    ivTopLocationView = null;
    ivTopMsgView.setOnClickListener(null);
    ivTopMsgView = null;
    ivHgTmView.setOnClickListener(null);
    ivHgTmView = null;
    ivHgJdView.setOnClickListener(null);
    ivHgJdView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    ivTopJc1View.setOnClickListener(null);
    ivTopJc1View = null;
    ivTopJc2View.setOnClickListener(null);
    ivTopJc2View = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvRelaxView.setOnClickListener(null);
    tvRelaxView = null;
    ivGetLocationView.setOnClickListener(null);
    ivGetLocationView = null;
    ivCloseAutoView.setOnClickListener(null);
    ivCloseAutoView = null;
    // The last clickable view is released the same way. After this line the binding holds no views
    // and no fragment.
    flAutoView.setOnClickListener(null);
    flAutoView = null;
  }
}
