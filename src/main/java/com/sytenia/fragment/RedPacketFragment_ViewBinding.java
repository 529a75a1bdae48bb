/*
 * Binds RedPacketFragment's layout. Each view the layout must contain is looked up by resource id
 * and stored in the fragment's matching field. Seventeen clickable views are wired so that every
 * tap reaches the fragment's single onClick(View) method. The constructor does all binding in one
 * pass over the source view. unbind reverses that work: it nulls the fragment's fields, detaches
 * every listener and drops the binding's own view references. target links the two and stays
 * non-null from construction until the first unbind, so unbind succeeds only once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RedPacketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; non-null between the constructor and the first unbind,
   * and its null state is what makes a second unbind fail.
   */
  private RedPacketFragment target;

  /**
   * This and the sixteen View fields after it keep the exact views that were given click
   * listeners. They are separate from the fragment's fields, so unbind can still detach each
   * listener after it has nulled those fields, or after fragment code has reassigned them.
   */
  private View ivJcView;

  private View home_search_clickView;

  private View iv_top_locationView;

  private View iv_top_msgView;

  private View ivHgTmView;

  private View ivHgJdView;

  private View ll_mt_1View;

  private View ll_mt_2View;

  private View ll_mt_3View;

  private View ll_mt_4View;

  private View ll_elm_1View;

  private View ll_elm_2View;

  private View ll_elm_3View;

  private View llMoreView;

  private View iv_topView;

  private View tvRelaxView;

  private View iv_get_locationView;

  /**
   * source must be the root of a layout holding every id used below. The required-view helpers
   * throw with the quoted field description in the message when an id is absent or a view has a
   * different type, so dropping or retyping a view in the layout fails here at once instead of
   * leaving a null field. target is final because every anonymous listener below captures it.
   */
  public RedPacketFragment_ViewBinding(final RedPacketFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: looked up untyped, cast for the fragment
    // field, kept in this binding's own field, then given a listener.
    View view;
    target.homeStatusBar = Utils.findRequiredViewAsType(source, R.id.home_status_bar, "field 'homeStatusBar'", TextView.class);
    target.home_logo_img = Utils.findRequiredViewAsType(source, R.id.home_logo_img, "field 'home_logo_img'", ImageView.class);
    target.home_logo_tex = Utils.findRequiredViewAsType(source, R.id.home_logo_tex, "field 'home_logo_tex'", HomeLogoMarquee.class);
    // Clickable views are looked up with findRequiredView and castView in two steps so the same
    // untyped instance can be both stored and given a listener; the description names the field
    // and the method, so an error message points to either use.
    view = Utils.findRequiredView(source, R.id.iv_jc, "field 'ivJc' and method 'onClick'");
    target.ivJc = Utils.castView(view, R.id.iv_jc, "field 'ivJc'", ImageView.class);
    ivJcView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled, so a quick double tap runs onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seventeen listeners call this same method, and p0 is the tapped view, so the
        // fragment can tell the sources apart only by the view passed in.
        target.onClick(p0);
      }
    });
    // homeSearchIcon is bound without a listener; taps in the search area reach onClick through
    // home_search_click, bound next.
    target.homeSearchIcon = Utils.findRequiredViewAsType(source, R.id.home_search_icon, "field 'homeSearchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_search_click, "field 'home_search_click' and method 'onClick'");
    target.home_search_click = Utils.castView(view, R.id.home_search_click, "field 'home_search_click'", RelativeLayout.class);
    home_search_clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.home_title_top = Utils.findRequiredViewAsType(source, R.id.home_title_top, "field 'home_title_top'", RelativeLayout.class);
    target.home_title_bg = Utils.findRequiredViewAsType(source, R.id.home_title_bg, "field 'home_title_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_location, "field 'iv_top_location' and method 'onClick'");
    target.iv_top_location = Utils.castView(view, R.id.iv_top_location, "field 'iv_top_location'", ImageView.class);
    iv_top_locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_msg, "field 'iv_top_msg' and method 'onClick'");
    target.iv_top_msg = Utils.castView(view, R.id.iv_top_msg, "field 'iv_top_msg'", ImageView.class);
    iv_top_msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields such as this one get no listener and need no entry in the cleanup list at the
    // end of unbind, only a null assignment.
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivHBg = Utils.findRequiredViewAsType(source, R.id.iv_h_bg, "field 'ivHBg'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvSecod = Utils.findRequiredViewAsType(source, R.id.tv_secod, "field 'tvSecod'", TextView.class);
    // ivHgTm and ivHgJd are the clickable views in this group; the countdown text fields bound
    // just above are display-only.
    view = Utils.findRequiredView(source, R.id.iv_hg_tm, "field 'ivHgTm' and method 'onClick'");
    target.ivHgTm = Utils.castView(view, R.id.iv_hg_tm, "field 'ivHgTm'", ImageView.class);
    ivHgTmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hg_jd, "field 'ivHgJd' and method 'onClick'");
    target.ivHgJd = Utils.castView(view, R.id.iv_hg_jd, "field 'ivHgJd'", ImageView.class);
    ivHgJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flHb = Utils.findRequiredViewAsType(source, R.id.fl_hb, "field 'flHb'", FrameLayout.class);
    target.rlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_menu, "field 'rlvMenu'", RecyclerView.class);
    target.homeMenuBar = Utils.findRequiredViewAsType(source, R.id.home_menu_bar, "field 'homeMenuBar'", TextView.class);
    target.homeMenuBarBack = Utils.findRequiredViewAsType(source, R.id.home_menu_bar_back, "field 'homeMenuBarBack'", LinearLayout.class);
    target.spaceMenu = Utils.findRequiredViewAsType(source, R.id.space_menu, "field 'spaceMenu'", Space.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.ivMtBg = Utils.findRequiredViewAsType(source, R.id.iv_mt_bg, "field 'ivMtBg'", ImageView.class);
    target.ivMt1 = Utils.findRequiredViewAsType(source, R.id.iv_mt_1, "field 'ivMt1'", ImageView.class);
    // Of the mt views, only the ll_mt_* layouts receive listeners; the iv_mt_* images are bound as
    // plain fields, so a tap reaches onClick with the layout as p0.
    view = Utils.findRequiredView(source, R.id.ll_mt_1, "field 'llMt1' and method 'onClick'");
    target.llMt1 = Utils.castView(view, R.id.ll_mt_1, "field 'llMt1'", LinearLayout.class);
    ll_mt_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMt2 = Utils.findRequiredViewAsType(source, R.id.iv_mt_2, "field 'ivMt2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mt_2, "field 'llMt2' and method 'onClick'");
    target.llMt2 = Utils.castView(view, R.id.ll_mt_2, "field 'llMt2'", LinearLayout.class);
    ll_mt_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMt3 = Utils.findRequiredViewAsType(source, R.id.iv_mt_3, "field 'ivMt3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mt_3, "field 'llMt3' and method 'onClick'");
    target.llMt3 = Utils.castView(view, R.id.ll_mt_3, "field 'llMt3'", LinearLayout.class);
    ll_mt_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMt4 = Utils.findRequiredViewAsType(source, R.id.iv_mt_4, "field 'ivMt4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mt_4, "field 'llMt4' and method 'onClick'");
    target.llMt4 = Utils.castView(view, R.id.ll_mt_4, "field 'llMt4'", LinearLayout.class);
    ll_mt_4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spaceMt = Utils.findRequiredViewAsType(source, R.id.space_mt, "field 'spaceMt'", Space.class);
    // llMt is a FrameLayout here, so the layout's ll_mt view must be a FrameLayout or castView
    // fails despite the ll prefix.
    target.llMt = Utils.findRequiredViewAsType(source, R.id.ll_mt, "field 'llMt'", FrameLayout.class);
    target.ivElmBg = Utils.findRequiredViewAsType(source, R.id.iv_elm_bg, "field 'ivElmBg'", ImageView.class);
    target.ivElm1 = Utils.findRequiredViewAsType(source, R.id.iv_elm_1, "field 'ivElm1'", ImageView.class);
    // The elm group follows the mt pattern: ll_elm_* layouts are clickable, iv_elm_* images are
    // not, and llElm must be a FrameLayout.
    view = Utils.findRequiredView(source, R.id.ll_elm_1, "field 'llElm1' and method 'onClick'");
    target.llElm1 = Utils.castView(view, R.id.ll_elm_1, "field 'llElm1'", LinearLayout.class);
    ll_elm_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivElm2 = Utils.findRequiredViewAsType(source, R.id.iv_elm_2, "field 'ivElm2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_elm_2, "field 'llElm2' and method 'onClick'");
    target.llElm2 = Utils.castView(view, R.id.ll_elm_2, "field 'llElm2'", LinearLayout.class);
    ll_elm_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivElm3 = Utils.findRequiredViewAsType(source, R.id.iv_elm_3, "field 'ivElm3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_elm_3, "field 'llElm3' and method 'onClick'");
    target.llElm3 = Utils.castView(view, R.id.ll_elm_3, "field 'llElm3'", LinearLayout.class);
    ll_elm_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spaceElm = Utils.findRequiredViewAsType(source, R.id.space_elm, "field 'spaceElm'", Space.class);
    target.llElm = Utils.findRequiredViewAsType(source, R.id.ll_elm, "field 'llElm'", FrameLayout.class);
    target.spaceBanner = Utils.findRequiredViewAsType(source, R.id.space_banner, "field 'spaceBanner'", Space.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // llMore is the only clickable view between the banner and the lists bound below.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlvTab = Utils.findRequiredViewAsType(source, R.id.rlv_tab, "field 'rlvTab'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // csll, refreshLayout and viewPager are library container types; a mismatch between the layout
    // tag and these classes is caught by the same type check as the plain widgets.
    target.csll = Utils.findRequiredViewAsType(source, R.id.csll, "field 'csll'", ConsecutiveScrollerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivTop, tvRelax and ivGetLocation are the last three click sources, and each has a matching
    // cleanup step in unbind.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    iv_topView = view;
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
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ConsecutiveViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_get_location, "field 'ivGetLocation' and method 'onClick'");
    target.ivGetLocation = Utils.castView(view, R.id.iv_get_location, "field 'ivGetLocation'", ImageView.class);
    iv_get_locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    // tv_pptm_eg is the last binding. Any view added to this constructor also needs a null
    // assignment in unbind, and a listener-clearing step there if it is clickable.
    target.tv_pptm_eg = Utils.findRequiredViewAsType(source, R.id.tv_pptm_eg, "field 'tv_pptm_eg'", TextView.class);
  }

  /**
   * Captures target in a local, then clears the field before touching anything else. A second call
   * finds null and throws IllegalStateException straight away instead of rerunning the cleanup
   * against views already released.
   */
  @Override
  public void unbind() {
    RedPacketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field bound in the constructor, so the fragment stops holding views.
    // Fragment code that runs after unbind will see null in each of these fields.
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
    target.ivMtBg = null;
    target.ivMt1 = null;
    target.llMt1 = null;
    target.ivMt2 = null;
    target.llMt2 = null;
    target.ivMt3 = null;
    target.llMt3 = null;
    target.ivMt4 = null;
    target.llMt4 = null;
    target.spaceMt = null;
    target.llMt = null;
    target.ivElmBg = null;
    target.ivElm1 = null;
    target.llElm1 = null;
    target.ivElm2 = null;
    target.llElm2 = null;
    target.ivElm3 = null;
    target.llElm3 = null;
    target.spaceElm = null;
    target.llElm = null;
    target.spaceBanner = null;
    target.banner = null;
    target.llMore = null;
    target.rlv = null;
    target.ll = null;
    target.rlvTab = null;
    target.tab = null;
    target.csll = null;
    target.refreshLayout = null;
    target.ivTop = null;
    target.tvRelax = null;
    target.llError = null;
    target.viewPager = null;
    target.ivGetLocation = null;
    target.llLocation = null;
    target.tv_pptm_eg = null;

    // Listeners are removed through this binding's own references because each anonymous listener
    // captures target. A view that kept its listener would keep the fragment reachable for as long
    // as the view lives. Every field here is set by the constructor, so each call has a view to
    // act on.
    ivJcView.setOnClickListener(null);
    ivJcView = null;
    home_search_clickView.setOnClickListener(null);
    home_search_clickView = null;
    iv_top_locationView.setOnClickListener(null);
    iv_top_locationView = null;
    iv_top_msgView.setOnClickListener(null);
    iv_top_msgView = null;
    ivHgTmView.setOnClickListener(null);
    ivHgTmView = null;
    ivHgJdView.setOnClickListener(null);
    ivHgJdView = null;
    ll_mt_1View.setOnClickListener(null);
    ll_mt_1View = null;
    ll_mt_2View.setOnClickListener(null);
    ll_mt_2View = null;
    ll_mt_3View.setOnClickListener(null);
    ll_mt_3View = null;
    ll_mt_4View.setOnClickListener(null);
    ll_mt_4View = null;
    ll_elm_1View.setOnClickListener(null);
    ll_elm_1View = null;
    ll_elm_2View.setOnClickListener(null);
    ll_elm_2View = null;
    ll_elm_3View.setOnClickListener(null);
    ll_elm_3View = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    iv_topView.setOnClickListener(null);
    iv_topView = null;
    tvRelaxView.setOnClickListener(null);
    tvRelaxView = null;
    iv_get_locationView.setOnClickListener(null);
    // After this line the binding holds no views and no fragment, so it can be discarded; it
    // cannot be rebound, because a new binding needs a new constructor call.
    iv_get_locationView = null;
  }
}
