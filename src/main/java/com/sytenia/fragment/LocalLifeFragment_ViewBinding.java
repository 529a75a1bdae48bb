/*
 * Wires LocalLifeFragment's view fields to views found by resource id in a root view, and sends
 * the clicks of thirteen of them to the fragment's single onClick(View), which receives the
 * clicked view to tell them apart. All lookups happen in the constructor, so a missing id or a
 * view of the wrong class fails there, before the fragment can use any field. unbind undoes the
 * work in two passes, nulling every fragment field and then detaching each stored listener, and
 * throws if called a second time.
 */
package com.sytenia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LocalLifeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LocalLifeFragment target;

  /**
   * Each ...ClickView field holds the plain view that got a click listener, so unbind can still
   * reach it to detach the listener after the fragment's own field is nulled.
   */
  private View llCurrentLocationClickView;

  private View homeSearchClickClickView;

  private View ivMtClickView;

  private View ivElmClickView;

  private View tvMtClickView;

  private View tvElmClickView;

  private View ivRestaurantTopClickView;

  private View llRestaurantClickView;

  private View llTradingAreaClickView;

  private View llDefaultClickView;

  private View ivGetLocationClickView;

  private View ivTopClickView;

  private View tvRelaxClickView;

  /**
   * source is the root searched for every id; each lookup below that fails throws
   * IllegalStateException naming the field, so the layout must hold all of them.
   */
  public LocalLifeFragment_ViewBinding(final LocalLifeFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a typed field and a click listener.
    View view;
    target.homeStatusBar = Utils.findRequiredViewAsType(source, R.id.home_status_bar, "field 'homeStatusBar'", TextView.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the untyped view, with an error
    // that names both the field and onClick, then castView checks its class before it is stored.
    view = Utils.findRequiredView(source, R.id.ll_current_location, "field 'llCurrentLocation' and method 'onClick'");
    target.llCurrentLocation = Utils.castView(view, R.id.ll_current_location, "field 'llCurrentLocation'", LinearLayout.class);
    llCurrentLocationClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks: once one click is
    // handled, clicks on any debounced view are dropped until the main thread runs the re-enable
    // it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so this listener can use it; the listener keeps the fragment reachable
        // until unbind removes it.
        target.onClick(v);
      }
    });
    // homeLogoImg and homeSearchIcon are plain ImageView lookups; a class mismatch here also
    // throws IllegalStateException.
    target.homeLogoImg = Utils.findRequiredViewAsType(source, R.id.home_logo_img, "field 'homeLogoImg'", ImageView.class);
    target.homeSearchIcon = Utils.findRequiredViewAsType(source, R.id.home_search_icon, "field 'homeSearchIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Only the search wrapper takes clicks; the icon and tv_search text bound just above get no
    // listener of their own.
    view = Utils.findRequiredView(source, R.id.home_search_click, "field 'homeSearchClick' and method 'onClick'");
    target.homeSearchClick = Utils.castView(view, R.id.home_search_click, "field 'homeSearchClick'", RelativeLayout.class);
    homeSearchClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // homeTitleTop and homeTitleBg are containers bound without listeners, held only for the
    // fragment to reach.
    target.homeTitleTop = Utils.findRequiredViewAsType(source, R.id.home_title_top, "field 'homeTitleTop'", RelativeLayout.class);
    target.homeTitleBg = Utils.findRequiredViewAsType(source, R.id.home_title_bg, "field 'homeTitleBg'", LinearLayout.class);
    // Image and text views of each pair (iv_mt and tv_mt, iv_elm and tv_elm) all get listeners, so
    // all four ids reach onClick.
    view = Utils.findRequiredView(source, R.id.iv_mt, "field 'ivMt' and method 'onClick'");
    target.ivMt = Utils.castView(view, R.id.iv_mt, "field 'ivMt'", ImageView.class);
    ivMtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_elm, "field 'ivElm' and method 'onClick'");
    target.ivElm = Utils.castView(view, R.id.iv_elm, "field 'ivElm'", ImageView.class);
    ivElmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views found with findRequiredViewAsType alone carry no listener; unbind only nulls their
    // fields.
    target.rlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_menu, "field 'rlvMenu'", RecyclerView.class);
    target.homeMenuBar = Utils.findRequiredViewAsType(source, R.id.home_menu_bar, "field 'homeMenuBar'", TextView.class);
    target.homeMenuBarBack = Utils.findRequiredViewAsType(source, R.id.home_menu_bar_back, "field 'homeMenuBarBack'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mt, "field 'tvMt' and method 'onClick'");
    target.tvMt = Utils.castView(view, R.id.tv_mt, "field 'tvMt'", TextView.class);
    tvMtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elm, "field 'tvElm' and method 'onClick'");
    target.tvElm = Utils.castView(view, R.id.tv_elm, "field 'tvElm'", TextView.class);
    tvElmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMsHour = Utils.findRequiredViewAsType(source, R.id.tv_ms_hour, "field 'tvMsHour'", TextView.class);
    target.tvMsMinus = Utils.findRequiredViewAsType(source, R.id.tv_ms_minus, "field 'tvMsMinus'", TextView.class);
    target.tvMsSecond = Utils.findRequiredViewAsType(source, R.id.tv_ms_second, "field 'tvMsSecond'", TextView.class);
    // rlv is a second RecyclerView, distinct from rlvMenu bound above; each needs its own id in
    // the layout.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.llMs = Utils.findRequiredViewAsType(source, R.id.ll_ms, "field 'llMs'", LinearLayout.class);
    target.tvRestaurant = Utils.findRequiredViewAsType(source, R.id.tv_restaurant, "field 'tvRestaurant'", TextView.class);
    // Among the three groups, the restaurant group alone has a clickable top arrow; its down arrow
    // and both arrows of the trading-area and default groups are display only, while every group
    // row (ll_restaurant, ll_trading_area, ll_default) takes clicks.
    view = Utils.findRequiredView(source, R.id.iv_restaurant_top, "field 'ivRestaurantTop' and method 'onClick'");
    target.ivRestaurantTop = Utils.castView(view, R.id.iv_restaurant_top, "field 'ivRestaurantTop'", ImageView.class);
    ivRestaurantTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRestaurantDown = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_down, "field 'ivRestaurantDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_restaurant, "field 'llRestaurant' and method 'onClick'");
    target.llRestaurant = Utils.castView(view, R.id.ll_restaurant, "field 'llRestaurant'", LinearLayout.class);
    llRestaurantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTradingArea = Utils.findRequiredViewAsType(source, R.id.tv_trading_area, "field 'tvTradingArea'", TextView.class);
    target.ivTradingAreaTop = Utils.findRequiredViewAsType(source, R.id.iv_trading_area_top, "field 'ivTradingAreaTop'", ImageView.class);
    target.ivTradingAreaDown = Utils.findRequiredViewAsType(source, R.id.iv_trading_area_down, "field 'ivTradingAreaDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_trading_area, "field 'llTradingArea' and method 'onClick'");
    target.llTradingArea = Utils.castView(view, R.id.ll_trading_area, "field 'llTradingArea'", LinearLayout.class);
    llTradingAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.ivDefaultTop = Utils.findRequiredViewAsType(source, R.id.iv_default_top, "field 'ivDefaultTop'", ImageView.class);
    target.ivDefaultDown = Utils.findRequiredViewAsType(source, R.id.iv_default_down, "field 'ivDefaultDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onClick'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMtChoose = Utils.findRequiredViewAsType(source, R.id.ll_mt_choose, "field 'llMtChoose'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // viewPager must be a ConsecutiveViewPager, or a subclass, for the class check to pass; tab
    // likewise must be a TabLayout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ConsecutiveViewPager.class);
    // Tapping ivGetLocation also goes to onClick; llLocation, found just after, takes no clicks.
    view = Utils.findRequiredView(source, R.id.iv_get_location, "field 'ivGetLocation' and method 'onClick'");
    target.ivGetLocation = Utils.castView(view, R.id.iv_get_location, "field 'ivGetLocation'", ImageView.class);
    ivGetLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    // csll and refreshLayout are checked against the library classes ConsecutiveScrollerLayout and
    // SmartRefreshLayout in the same way.
    target.csll = Utils.findRequiredViewAsType(source, R.id.csll, "field 'csll'", ConsecutiveScrollerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivTop is clickable, while the refresh and scroller containers found just before it are not.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relax, "field 'tvRelax' and method 'onClick'");
    target.tvRelax = Utils.castView(view, R.id.tv_relax, "field 'tvRelax'", TextView.class);
    tvRelaxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The final three lookups have no listeners, so the thirteen click views are complete once
    // tvRelax is wired.
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.llMtElm = Utils.findRequiredViewAsType(source, R.id.ll_mt_elm, "field 'llMtElm'", LinearLayout.class);
    target.ll_sticky = Utils.findRequiredViewAsType(source, R.id.ll_sticky, "field 'll_sticky'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind throw at once instead
    // of touching the fragment again.
    LocalLifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the fragment's hold on the view tree; fragment code that
    // reads them after unbind sees null.
    target.homeStatusBar = null;
    target.tvCurrentLocation = null;
    target.llCurrentLocation = null;
    target.homeLogoImg = null;
    target.homeSearchIcon = null;
    target.tvSearch = null;
    target.homeSearchClick = null;
    target.homeTitleTop = null;
    target.homeTitleBg = null;
    target.ivMt = null;
    target.ivElm = null;
    target.rlvMenu = null;
    target.homeMenuBar = null;
    target.homeMenuBarBack = null;
    target.llMenu = null;
    target.llTop = null;
    target.tvMt = null;
    target.tvElm = null;
    target.tvMsHour = null;
    target.tvMsMinus = null;
    target.tvMsSecond = null;
    target.rlv = null;
    target.llMs = null;
    target.tvRestaurant = null;
    target.ivRestaurantTop = null;
    target.ivRestaurantDown = null;
    target.llRestaurant = null;
    target.tvTradingArea = null;
    target.ivTradingAreaTop = null;
    target.ivTradingAreaDown = null;
    target.llTradingArea = null;
    target.tvDefault = null;
    target.ivDefaultTop = null;
    target.ivDefaultDown = null;
    target.llDefault = null;
    target.llMtChoose = null;
    target.tab = null;
    target.viewPager = null;
    target.ivGetLocation = null;
    target.llLocation = null;
    target.csll = null;
    target.refreshLayout = null;
    target.ivTop = null;
    target.tvRelax = null;
    target.llError = null;
    target.llMtElm = null;
    target.ll_sticky = null;

    // Listeners are removed through the stored views because the fragment fields are already null
    // by now; removing them also drops each listener's reference to the fragment.
    llCurrentLocationClickView.setOnClickListener(null);
    llCurrentLocationClickView = null;
    homeSearchClickClickView.setOnClickListener(null);
    homeSearchClickClickView = null;
    // Each listener is cleared and then its holder field, in the order the constructor wired them;
    // the pairs are independent, so the order itself carries no meaning.
    ivMtClickView.setOnClickListener(null);
    ivMtClickView = null;
    ivElmClickView.setOnClickListener(null);
    ivElmClickView = null;
    tvMtClickView.setOnClickListener(null);
    tvMtClickView = null;
    tvElmClickView.setOnClickListener(null);
    tvElmClickView = null;
    ivRestaurantTopClickView.setOnClickListener(null);
    ivRestaurantTopClickView = null;
    llRestaurantClickView.setOnClickListener(null);
    llRestaurantClickView = null;
    llTradingAreaClickView.setOnClickListener(null);
    llTradingAreaClickView = null;
    llDefaultClickView.setOnClickListener(null);
    llDefaultClickView = null;
    ivGetLocationClickView.setOnClickListener(null);
    ivGetLocationClickView = null;
    ivTopClickView.setOnClickListener(null);
    ivTopClickView = null;
    tvRelaxClickView.setOnClickListener(null);
    tvRelaxClickView = null;
  }
}
