/*
 * Wires GlodCoinsActivity to its layout. The constructor looks up each view by resource id under a
 * root view, type-checks it and stores it in a field of the activity. For a subset of views it
 * also installs a debouncing click listener that hands the clicked view to the activity's single
 * onClick method. Those clickable views are also kept in private fields here, so unbind can detach
 * their listeners after the activity's own fields are cleared. The expected order is to construct
 * once, after the activity's content view is in place, then call unbind once; a second unbind
 * throws.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all bound view references in one
 * call; the binding holds the activity only between construction and unbind.
 */
public class GlodCoinsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and never reassigned until unbind, which nulls it first and then treats
   * that null as its already-cleared marker.
   */
  private GlodCoinsActivity target;

  /**
   * Each ...View field keeps the same View that got a click listener, separate from the activity's
   * field. unbind nulls the activity's fields before it detaches listeners, and without these
   * fields it would have nothing left to call setOnClickListener(null) on.
   */
  private View ivJbMxView;

  private View llNlView;

  private View tvNlNumView;

  private View tv3View;

  private View tv4View;

  private View tv2View;

  private View tv5View;

  private View tv1View;

  private View tv6View;

  /**
   * Refers to the same object as the activity's view_coin, the one clickable view that is kept as
   * a plain View with no cast.
   */
  private View viewCoinView;

  private View tvJbDhView;

  private View ivSignNlView;

  private View tvBindPhoneView;

  private View tvZnl1View;

  private View tvZnl2View;

  private View tvZnl3View;

  private View tvZnl4View;

  private View tvZnl5View;

  private View tvYwcView;

  private View tvLjyqView;

  private View tvXsLq1View;

  private View tvXsLq2View;

  private View tvXsLq3View;

  private View tvXsLq4View;

  private View tv7View;

  private View ivHomeXrhbView;

  private View tvGuide1NlView;

  private View ivGuide4XrView;

  private View ivGuide1View;

  private View ivGuide3View;

  private View ivGuide2View;

  private View ivGuide4View;

  private View ivVideoCoinCloseView;

  private View ivGlView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. It has
   * to run after the activity's content view is set, because the required lookups throw when an id
   * is absent from the tree.
   */
  public GlodCoinsActivity_ViewBinding(GlodCoinsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in source order. Each required lookup throws IllegalStateException if the id is missing
   * or the view has the wrong class, and the quoted description becomes part of that message.
   * Fields are assigned as it goes, so a failure part way leaves earlier activity fields set and
   * earlier listeners installed, with no binding object returned to unbind them.
   */
  public GlodCoinsActivity_ViewBinding(final GlodCoinsActivity target, View source) {
    // Saved before any lookup so unbind can reach the activity later. The anonymous listeners
    // below capture the final parameter, not this field, so nulling this field alone does not cut
    // them off from the activity.
    this.target = target;

    // Views without a click handler use the one-step find-and-cast helper, which leaves no raw
    // View to keep.
    target.ivEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    // Scratch variable reused for each clickable view: it holds the uncast View so the same object
    // can be cast into the activity field, saved in the matching ...View field and given a
    // listener.
    View view;
    // The description names both the field and onClick, so a missing id reports both bindings that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.iv_jb_mx, "field 'ivJbMx' and method 'onClick'");
    // castView checks the found view against ImageView and turns a mismatch into an
    // IllegalStateException carrying the description, instead of a bare ClassCastException.
    target.ivJbMx = Utils.castView(view, R.id.iv_jb_mx, "field 'ivJbMx'", ImageView.class);
    ivJbMxView = view;
    // DebouncingOnClickListener ignores further clicks, from any listener of this kind, until it
    // re-enables itself through a task posted to the main thread, so a rapid second tap is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onClick and passes the clicked
        // view, so anything that differs per control has to be decided inside onClick from that
        // argument.
        target.onClick(p0);
      }
    });
    // A LinearLayout is made clickable here, so taps inside it that its children do not consume
    // also reach onClick with this layout as the argument.
    view = Utils.findRequiredView(source, R.id.ll_nl, "field 'll_nl' and method 'onClick'");
    target.ll_nl = Utils.castView(view, R.id.ll_nl, "field 'll_nl'", LinearLayout.class);
    llNlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nl_num, "field 'tvNlNum' and method 'onClick'");
    target.tvNlNum = Utils.castView(view, R.id.tv_nl_num, "field 'tvNlNum'", TextView.class);
    tvNlNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The numbered TextViews are bound in the order 3, 4, 2, 5, 1, 6, with 7 much later. The order
    // only affects which missing id is reported first, because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored without castView, so the only check is that the id exists; any View subclass is
    // accepted.
    view = Utils.findRequiredView(source, R.id.view_coin, "field 'view_coin' and method 'onClick'");
    target.view_coin = view;
    viewCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // RecyclerView lookups are type-checked like the others. Nothing here sets an adapter or a
    // layout manager on either list.
    target.rlvJb = Utils.findRequiredViewAsType(source, R.id.rlv_jb, "field 'rlvJb'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jb_dh, "field 'tvJbDh' and method 'onClick'");
    target.tvJbDh = Utils.castView(view, R.id.tv_jb_dh, "field 'tvJbDh'", TextView.class);
    tvJbDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignNlNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_nl_num, "field 'tvSignNlNum'", TextView.class);
    target.rlvNl = Utils.findRequiredViewAsType(source, R.id.rlv_nl, "field 'rlvNl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_nl, "field 'ivSignNl' and method 'onClick'");
    target.ivSignNl = Utils.castView(view, R.id.iv_sign_nl, "field 'ivSignNl'", ImageView.class);
    ivSignNlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onClick'");
    target.tvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    tvBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only layouts are bound without listeners, so clicks on them reach no handler from
    // this class.
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    target.llBindPhoneEd = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone_ed, "field 'llBindPhoneEd'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.llMrTask = Utils.findRequiredViewAsType(source, R.id.ll_mr_task, "field 'llMrTask'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znl_1, "field 'tvZnl1' and method 'onClick'");
    target.tvZnl1 = Utils.castView(view, R.id.tv_znl_1, "field 'tvZnl1'", TextView.class);
    tvZnl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znl_2, "field 'tvZnl2' and method 'onClick'");
    target.tvZnl2 = Utils.castView(view, R.id.tv_znl_2, "field 'tvZnl2'", TextView.class);
    tvZnl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znl_3, "field 'tvZnl3' and method 'onClick'");
    target.tvZnl3 = Utils.castView(view, R.id.tv_znl_3, "field 'tvZnl3'", TextView.class);
    tvZnl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znl_4, "field 'tvZnl4' and method 'onClick'");
    target.tvZnl4 = Utils.castView(view, R.id.tv_znl_4, "field 'tvZnl4'", TextView.class);
    tvZnl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znl_5, "field 'tvZnl5' and method 'onClick'");
    target.tvZnl5 = Utils.castView(view, R.id.tv_znl_5, "field 'tvZnl5'", TextView.class);
    tvZnl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYwcrw = Utils.findRequiredViewAsType(source, R.id.tv_ywcrw, "field 'tvYwcrw'", TextView.class);
    target.tvJljbs = Utils.findRequiredViewAsType(source, R.id.tv_jljbs, "field 'tvJljbs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ywc, "field 'tvYwc' and method 'onClick'");
    target.tvYwc = Utils.castView(view, R.id.tv_ywc, "field 'tvYwc'", TextView.class);
    tvYwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ljyq, "field 'tvLjyq' and method 'onClick'");
    target.tvLjyq = Utils.castView(view, R.id.tv_ljyq, "field 'tvLjyq'", TextView.class);
    tvLjyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each time label is bound just before its paired clickable view, one pair for each index from
    // 1 to 4. Both views of every pair must exist in the layout for binding to succeed.
    target.tvXsTime1 = Utils.findRequiredViewAsType(source, R.id.tv_xs_time1, "field 'tvXsTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xs_lq1, "field 'tvXsLq1' and method 'onClick'");
    target.tvXsLq1 = Utils.castView(view, R.id.tv_xs_lq1, "field 'tvXsLq1'", TextView.class);
    tvXsLq1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXsTime2 = Utils.findRequiredViewAsType(source, R.id.tv_xs_time2, "field 'tvXsTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xs_lq2, "field 'tvXsLq2' and method 'onClick'");
    target.tvXsLq2 = Utils.castView(view, R.id.tv_xs_lq2, "field 'tvXsLq2'", TextView.class);
    tvXsLq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXsTime3 = Utils.findRequiredViewAsType(source, R.id.tv_xs_time3, "field 'tvXsTime3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xs_lq3, "field 'tvXsLq3' and method 'onClick'");
    target.tvXsLq3 = Utils.castView(view, R.id.tv_xs_lq3, "field 'tvXsLq3'", TextView.class);
    tvXsLq3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXsTime4 = Utils.findRequiredViewAsType(source, R.id.tv_xs_time4, "field 'tvXsTime4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xs_lq4, "field 'tvXsLq4' and method 'onClick'");
    target.tvXsLq4 = Utils.castView(view, R.id.tv_xs_lq4, "field 'tvXsLq4'", TextView.class);
    tvXsLq4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYun1 = Utils.findRequiredViewAsType(source, R.id.iv_yun_1, "field 'ivYun1'", ImageView.class);
    target.ivYun2 = Utils.findRequiredViewAsType(source, R.id.iv_yun_2, "field 'ivYun2'", ImageView.class);
    target.ivYun3 = Utils.findRequiredViewAsType(source, R.id.iv_yun_3, "field 'ivYun3'", ImageView.class);
    target.tvJlspNlNum = Utils.findRequiredViewAsType(source, R.id.tv_jlsp_nl_num, "field 'tvJlspNlNum'", TextView.class);
    target.tvJlspNlSyNum = Utils.findRequiredViewAsType(source, R.id.tv_jlsp_nl_sy_num, "field 'tvJlspNlSyNum'", TextView.class);
    target.tvJlspNlSyTime = Utils.findRequiredViewAsType(source, R.id.tv_jlsp_nl_sy_time, "field 'tvJlspNlSyTime'", TextView.class);
    target.tvXcxNlNum = Utils.findRequiredViewAsType(source, R.id.tv_xcx_nl_num, "field 'tvXcxNlNum'", TextView.class);
    target.tvXcxNlSyNum = Utils.findRequiredViewAsType(source, R.id.tv_xcx_nl_sy_num, "field 'tvXcxNlSyNum'", TextView.class);
    target.tvYlspNlNum = Utils.findRequiredViewAsType(source, R.id.tv_ylsp_nl_num, "field 'tvYlspNlNum'", TextView.class);
    target.tvYlspNlSyNum = Utils.findRequiredViewAsType(source, R.id.tv_ylsp_nl_sy_num, "field 'tvYlspNlSyNum'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_xrhb, "field 'ivHomeXrhb' and method 'onClick'");
    target.ivHomeXrhb = Utils.castView(view, R.id.iv_home_xrhb, "field 'ivHomeXrhb'", ImageView.class);
    ivHomeXrhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two RelativeLayouts are type-checked, while their ..._line companions on the following
    // lines are stored as plain View with only a presence check.
    target.rl_jlsp = Utils.findRequiredViewAsType(source, R.id.rl_jlsp, "field 'rl_jlsp'", RelativeLayout.class);
    target.rl_jlsp_line = Utils.findRequiredView(source, R.id.rl_jlsp_line, "field 'rl_jlsp_line'");
    target.rl_xcxsp = Utils.findRequiredViewAsType(source, R.id.rl_xcxsp, "field 'rl_xcxsp'", RelativeLayout.class);
    target.rl_xcxsp_line = Utils.findRequiredView(source, R.id.rl_xcxsp_line, "field 'rl_xcxsp_line'");
    // The FrameLayout is bound without a listener. The guide TextView and guide ImageViews that
    // follow are all clickable and forwarded to onClick.
    target.fl_guide_1 = Utils.findRequiredViewAsType(source, R.id.fl_guide_1, "field 'fl_guide_1'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_1_nl, "field 'tv_guide_1_nl' and method 'onClick'");
    target.tv_guide_1_nl = Utils.castView(view, R.id.tv_guide_1_nl, "field 'tv_guide_1_nl'", TextView.class);
    tvGuide1NlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_4_xr, "field 'iv_guide_4_xr' and method 'onClick'");
    target.iv_guide_4_xr = Utils.castView(view, R.id.iv_guide_4_xr, "field 'iv_guide_4_xr'", ImageView.class);
    ivGuide4XrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_1, "field 'iv_guide_1' and method 'onClick'");
    target.iv_guide_1 = Utils.castView(view, R.id.iv_guide_1, "field 'iv_guide_1'", ImageView.class);
    ivGuide1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_3, "field 'iv_guide_3' and method 'onClick'");
    target.iv_guide_3 = Utils.castView(view, R.id.iv_guide_3, "field 'iv_guide_3'", ImageView.class);
    ivGuide3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_2, "field 'iv_guide_2' and method 'onClick'");
    target.iv_guide_2 = Utils.castView(view, R.id.iv_guide_2, "field 'iv_guide_2'", ImageView.class);
    ivGuide2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_4, "field 'iv_guide_4' and method 'onClick'");
    target.iv_guide_4 = Utils.castView(view, R.id.iv_guide_4, "field 'iv_guide_4'", ImageView.class);
    ivGuide4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These FrameLayouts and the TextViews bound after each are display-only and get no listener.
    target.fl_nl = Utils.findRequiredViewAsType(source, R.id.fl_nl, "field 'fl_nl'", FrameLayout.class);
    target.tv_product_nl_num = Utils.findRequiredViewAsType(source, R.id.tv_product_nl_num, "field 'tv_product_nl_num'", TextView.class);
    target.fl_coin = Utils.findRequiredViewAsType(source, R.id.fl_coin, "field 'fl_coin'", FrameLayout.class);
    target.tv_cion_num = Utils.findRequiredViewAsType(source, R.id.tv_cion_num, "field 'tv_cion_num'", TextView.class);
    // The close button is wired like the other clickable views; what closing does is left to
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_video_coin_close, "field 'iv_video_coin_close' and method 'onClick'");
    target.iv_video_coin_close = Utils.castView(view, R.id.iv_video_coin_close, "field 'iv_video_coin_close'", ImageView.class);
    ivVideoCoinCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding. Once it returns, the activity's fields and every listener are in
    // place and the binding object reaches its caller.
    view = Utils.findRequiredView(source, R.id.iv_gl, "field 'iv_gl' and method 'onClick'");
    target.iv_gl = Utils.castView(view, R.id.iv_gl, "field 'iv_gl'", ImageView.class);
    ivGlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Works in two passes: it first clears the activity's view fields, then detaches listeners
   * through this class's own View fields. Callers need to track whether it has already run,
   * because a repeat call throws.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is nulled before the activity's fields are cleared
    // through it.
    GlodCoinsActivity target = this.target;
    // The null check is the only guard against a repeat call, and it throws before any field or
    // listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later call is rejected by the check above.
    this.target = null;

    // Sets each bound activity field back to null, so the activity stops holding views of the old
    // layout; code that uses them after unbind meets null.
    target.ivEyes = null;
    target.ivJbMx = null;
    target.ll_nl = null;
    target.tvNlNum = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv2 = null;
    target.tv5 = null;
    target.tv1 = null;
    target.tv6 = null;
    target.view_coin = null;
    target.rlvJb = null;
    target.tvJbDh = null;
    target.tvSignNlNum = null;
    target.rlvNl = null;
    target.ivSignNl = null;
    target.tvBindPhone = null;
    target.llBindPhone = null;
    target.llBindPhoneEd = null;
    target.ll1 = null;
    target.llMrTask = null;
    target.tvZnl1 = null;
    target.ll2 = null;
    target.tvZnl2 = null;
    target.ll3 = null;
    target.tvZnl3 = null;
    target.ll4 = null;
    target.tvZnl4 = null;
    target.ll5 = null;
    target.tvZnl5 = null;
    target.tvYwcrw = null;
    target.tvJljbs = null;
    target.tvYwc = null;
    target.tvInviteNum = null;
    target.tvLjyq = null;
    target.tvXsTime1 = null;
    target.tvXsLq1 = null;
    target.tvXsTime2 = null;
    target.tvXsLq2 = null;
    target.tvXsTime3 = null;
    target.tvXsLq3 = null;
    target.tvXsTime4 = null;
    target.tvXsLq4 = null;
    target.ivYun1 = null;
    target.ivYun2 = null;
    target.ivYun3 = null;
    target.tvJlspNlNum = null;
    target.tvJlspNlSyNum = null;
    target.tvJlspNlSyTime = null;
    target.tvXcxNlNum = null;
    target.tvXcxNlSyNum = null;
    target.tvYlspNlNum = null;
    target.tvYlspNlSyNum = null;
    target.v1 = null;
    target.tv7 = null;
    target.ivHomeXrhb = null;
    target.rl_jlsp = null;
    target.rl_jlsp_line = null;
    target.rl_xcxsp = null;
    target.rl_xcxsp_line = null;
    target.fl_guide_1 = null;
    target.tv_guide_1_nl = null;
    target.iv_guide_4_xr = null;
    target.iv_guide_1 = null;
    target.iv_guide_3 = null;
    target.iv_guide_2 = null;
    target.iv_guide_4 = null;
    target.fl_nl = null;
    target.tv_product_nl_num = null;
    target.fl_coin = null;
    target.tv_cion_num = null;
    target.iv_video_coin_close = null;
    target.iv_gl = null;

    // Removing each listener breaks the path from the view to the anonymous listener, which still
    // captures the activity. Nulling only the field here would leave that path intact.
    ivJbMxView.setOnClickListener(null);
    ivJbMxView = null;
    llNlView.setOnClickListener(null);
    llNlView = null;
    tvNlNumView.setOnClickListener(null);
    tvNlNumView = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    viewCoinView.setOnClickListener(null);
    viewCoinView = null;
    tvJbDhView.setOnClickListener(null);
    tvJbDhView = null;
    ivSignNlView.setOnClickListener(null);
    ivSignNlView = null;
    tvBindPhoneView.setOnClickListener(null);
    tvBindPhoneView = null;
    tvZnl1View.setOnClickListener(null);
    tvZnl1View = null;
    tvZnl2View.setOnClickListener(null);
    tvZnl2View = null;
    tvZnl3View.setOnClickListener(null);
    tvZnl3View = null;
    tvZnl4View.setOnClickListener(null);
    tvZnl4View = null;
    tvZnl5View.setOnClickListener(null);
    tvZnl5View = null;
    tvYwcView.setOnClickListener(null);
    tvYwcView = null;
    tvLjyqView.setOnClickListener(null);
    tvLjyqView = null;
    tvXsLq1View.setOnClickListener(null);
    tvXsLq1View = null;
    tvXsLq2View.setOnClickListener(null);
    tvXsLq2View = null;
    tvXsLq3View.setOnClickListener(null);
    tvXsLq3View = null;
    tvXsLq4View.setOnClickListener(null);
    tvXsLq4View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    ivHomeXrhbView.setOnClickListener(null);
    ivHomeXrhbView = null;
    tvGuide1NlView.setOnClickListener(null);
    tvGuide1NlView = null;
    ivGuide4XrView.setOnClickListener(null);
    ivGuide4XrView = null;
    ivGuide1View.setOnClickListener(null);
    ivGuide1View = null;
    ivGuide3View.setOnClickListener(null);
    ivGuide3View = null;
    ivGuide2View.setOnClickListener(null);
    ivGuide2View = null;
    ivGuide4View.setOnClickListener(null);
    ivGuide4View = null;
    ivVideoCoinCloseView.setOnClickListener(null);
    ivVideoCoinCloseView = null;
    // This is the last listener cleared. Any view added to the constructor's clickable set needs
    // its pair of lines here as well, or it keeps a listener that reaches the activity.
    ivGlView.setOnClickListener(null);
    ivGlView = null;
  }
}
