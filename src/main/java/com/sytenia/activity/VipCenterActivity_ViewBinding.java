/*
 * Wires VipCenterActivity to its layout through ButterKnife. The two-argument constructor looks up
 * every required view by id and stores each one in the matching activity field. The nine tappable
 * views also get a debouncing click listener that forwards the tapped view to the activity's
 * single onClick(View). unbind clears every field and detaches those nine listeners, and it can
 * run only once.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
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

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is what marks the bindings as already released.
   */
  private VipCenterActivity target;

  /**
   * These nine fields keep the clickable views only so unbind can remove their listeners; the
   * activity's own field for each view is nulled separately.
   */
  private View tvLeagueMemberView;

  private View tvOrderView;

  private View flWmView;

  private View flTixingView;

  private View flSuperView;

  private View flDailiView;

  private View tvExchangeView;

  private View tvMyCardpasswordView;

  private View tvBuyCardpasswordView;

  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Binding straight from an activity searches its window's decor view, so every id must be
    // present in the content that activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves both the field and the listener.
    View view;
    // A missing id or a wrong type throws at the first failure, which leaves the fields bound
    // before it set and the later ones unset.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlvLv = Utils.findRequiredViewAsType(source, R.id.rlv_lv, "field 'rlvLv'", RecyclerView.class);
    target.rlvLvSel = Utils.findRequiredViewAsType(source, R.id.rlv_lv_sel, "field 'rlvLvSel'", RecyclerView.class);
    target.tvLvTasks = Utils.findRequiredViewAsType(source, R.id.tv_lv_tasks, "field 'tvLvTasks'", TextView.class);
    target.tvLeagueMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_league_member_title, "field 'tvLeagueMemberTitle'", TextView.class);
    target.tvLeagueMemberGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_league_member_growth_value, "field 'tvLeagueMemberGrowthValue'", TextView.class);
    // For clickable views the plain lookup is followed by castView, which checks the type; the
    // description names both the field and the onClick method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_league_member, "field 'tvLeagueMember' and method 'onClick'");
    target.tvLeagueMember = Utils.castView(view, R.id.tv_league_member, "field 'tvLeagueMember'", TextView.class);
    tvLeagueMemberView = view;
    // The debouncing listener suppresses taps that arrive in quick succession after one has been
    // handled, so a fast double tap does not necessarily reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the activity's one onClick must branch on which of
        // the nine views it received.
        target.onClick(p0);
      }
    });
    // Display-only views get a typed lookup and no listener, and no extra reference is stored for
    // them.
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_order_growth_value, "field 'tvOrderGrowthValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWm = Utils.findRequiredViewAsType(source, R.id.tv_wm, "field 'tvWm'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    // The flWm, flTixing, flSuper and flDaili frames are bound as FrameLayout and forward taps
    // exactly as the text views above do.
    view = Utils.findRequiredView(source, R.id.fl_wm, "field 'flWm' and method 'onClick'");
    target.flWm = Utils.castView(view, R.id.fl_wm, "field 'flWm'", FrameLayout.class);
    flWmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tixing, "field 'flTixing' and method 'onClick'");
    target.flTixing = Utils.castView(view, R.id.fl_tixing, "field 'flTixing'", FrameLayout.class);
    flTixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unlock and money labels for the super frame are plain fields; only the frame itself is
    // tappable.
    target.tvSuperUnlock = Utils.findRequiredViewAsType(source, R.id.tv_super_unlock, "field 'tvSuperUnlock'", TextView.class);
    target.tvSuperMoney = Utils.findRequiredViewAsType(source, R.id.tv_super_money, "field 'tvSuperMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_super, "field 'flSuper' and method 'onClick'");
    target.flSuper = Utils.castView(view, R.id.fl_super, "field 'flSuper'", FrameLayout.class);
    flSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDailiMoney = Utils.findRequiredViewAsType(source, R.id.tv_daili_money, "field 'tvDailiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_daili, "field 'flDaili' and method 'onClick'");
    target.flDaili = Utils.castView(view, R.id.fl_daili, "field 'flDaili'", FrameLayout.class);
    flDailiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lock icon is the only ImageView bound here.
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.tvPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'tvPrivilege'", TextView.class);
    target.llPrivilegePart2 = Utils.findRequiredViewAsType(source, R.id.ll_privilege_part2, "field 'llPrivilegePart2'", LinearLayout.class);
    target.llTasks = Utils.findRequiredViewAsType(source, R.id.ll_tasks, "field 'llTasks'", LinearLayout.class);
    // The card password input is bound as an EditText with no listener; tapping tvExchange, bound
    // next, reaches onClick with that view.
    target.etCardPassword = Utils.findRequiredViewAsType(source, R.id.et_card_password, "field 'etCardPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCardPassword = Utils.findRequiredViewAsType(source, R.id.ll_card_password, "field 'llCardPassword'", LinearLayout.class);
    // The two card password entries are the last tappable views; everything bound after them is
    // display-only.
    view = Utils.findRequiredView(source, R.id.tv_my_cardpassword, "field 'tvMyCardpassword' and method 'onClick'");
    target.tvMyCardpassword = Utils.castView(view, R.id.tv_my_cardpassword, "field 'tvMyCardpassword'", TextView.class);
    tvMyCardpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_cardpassword, "field 'tvBuyCardpassword' and method 'onClick'");
    target.tvBuyCardpassword = Utils.castView(view, R.id.tv_buy_cardpassword, "field 'tvBuyCardpassword'", TextView.class);
    tvBuyCardpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTixingUnlock = Utils.findRequiredViewAsType(source, R.id.tv_tixing_unlock, "field 'tvTixingUnlock'", TextView.class);
    target.tvDailiUnlock = Utils.findRequiredViewAsType(source, R.id.tv_daili_unlock, "field 'tvDailiUnlock'", TextView.class);
    // The snake_case names are the activity's field names as they stand, and the description
    // strings must match them for the error text.
    target.tv_privilege_commission = Utils.findRequiredViewAsType(source, R.id.tv_privilege_commission, "field 'tv_privilege_commission'", TextView.class);
    target.tv_privilege_cat_food = Utils.findRequiredViewAsType(source, R.id.tv_privilege_cat_food, "field 'tv_privilege_cat_food'", TextView.class);
    target.ll_card_manager = Utils.findRequiredViewAsType(source, R.id.ll_card_manager, "field 'll_card_manager'", LinearLayout.class);
    target.tvSuperBt = Utils.findRequiredViewAsType(source, R.id.tv_super_bt, "field 'tvSuperBt'", TextView.class);
    target.tvDailiBt = Utils.findRequiredViewAsType(source, R.id.tv_daili_bt, "field 'tvDailiBt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared first, so a repeated call sees null and throws
    // before touching any view.
    VipCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; this block and the listener
    // removal read nothing from each other, so their order is free.
    target.rlTitle = null;
    target.rlvLv = null;
    target.rlvLvSel = null;
    target.tvLvTasks = null;
    target.tvLeagueMemberTitle = null;
    target.tvLeagueMemberGrowthValue = null;
    target.tvLeagueMember = null;
    target.tvOrderTitle = null;
    target.tvOrderGrowthValue = null;
    target.tvOrder = null;
    target.tvWm = null;
    target.tvCommission = null;
    target.flWm = null;
    target.flTixing = null;
    target.tvSuperUnlock = null;
    target.tvSuperMoney = null;
    target.flSuper = null;
    target.tvDailiMoney = null;
    target.flDaili = null;
    target.ivLock = null;
    target.tvPrivilege = null;
    target.llPrivilegePart2 = null;
    target.llTasks = null;
    target.etCardPassword = null;
    target.tvExchange = null;
    target.llCardPassword = null;
    target.tvMyCardpassword = null;
    target.tvBuyCardpassword = null;
    target.tvTixingUnlock = null;
    target.tvDailiUnlock = null;
    target.tv_privilege_commission = null;
    target.tv_privilege_cat_food = null;
    target.ll_card_manager = null;
    target.tvSuperBt = null;
    target.tvDailiBt = null;

    // Each listener captured the final target, so the views would keep referencing the activity
    // until the listener is removed, even though this.target is already null.
    tvLeagueMemberView.setOnClickListener(null);
    tvLeagueMemberView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    flWmView.setOnClickListener(null);
    flWmView = null;
    flTixingView.setOnClickListener(null);
    flTixingView = null;
    flSuperView.setOnClickListener(null);
    flSuperView = null;
    flDailiView.setOnClickListener(null);
    flDailiView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    tvMyCardpasswordView.setOnClickListener(null);
    tvMyCardpasswordView = null;
    tvBuyCardpasswordView.setOnClickListener(null);
    tvBuyCardpasswordView = null;
  }
}
