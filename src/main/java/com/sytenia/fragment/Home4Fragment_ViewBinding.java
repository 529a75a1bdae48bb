/*
 * Wires a Home4Fragment to the views of an already inflated layout and later undoes that wiring.
 * The constructor finds each view by resource id under the given source view, casts it to the
 * class the fragment field declares and stores it on the fragment. For 34 of those views it also
 * keeps its own reference and installs a debouncing click listener, and every listener forwards to
 * the fragment's single onClick method. unbind nulls every fragment field, detaches each listener
 * and drops this class's references, and it may succeed only once per instance. The constructor
 * must run before any code reads the fragment's view fields.
 */
package com.sytenia.fragment;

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
import com.sytenia.view.MyHorseRaceLampView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder so the owner can release every binding through one unbind call
 * once the view hierarchy is no longer in use.
 */
public class Home4Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as its marker that
   * the bindings were already cleared.
   */
  private Home4Fragment target;

  /**
   * Each of these fields keeps the exact view that got a click listener in the constructor, so
   * unbind can detach that listener without looking the view up again; one is kept per clickable
   * id, and none for views that are only assigned to the fragment.
   */
  private View ivMsgView;

  private View ivSetView;

  private View tvCopyView;

  private View tvSyddView;

  private View tvScView;

  private View tvHyView;

  private View tvYqhyView;

  private View tvXsjcView;

  private View tvXgyqmView;

  private View tvYjzlView;

  private View tvCjwtView;

  private View tvLxkfView;

  private View tvYjfkView;

  private View tvGywmView;

  private View rlSignView;

  private View rlSuperView;

  private View rlDailiView;

  private View ivWechatQunView;

  private View ivWechatView;

  private View ivTranslateView;

  private View tvActiveOrderView;

  private View tvGoVipView;

  private View tvActivityCenterView;

  private View tvActivityRechargeView;

  private View tvActivityPhoneView;

  private View tvGoneView;

  private View llLjsyView;

  private View llLjjbView;

  private View llJrygView;

  private View llZrsyView;

  private View llByygView;

  private View llSyygView;

  private View ivCloseAutoView;

  private View flAutoView;

  /**
   * source must contain every id used below; a missing id or a view of the wrong class throws
   * IllegalStateException at that step, leaving the fields assigned before it set and all later
   * ones unassigned.
   */
  public Home4Fragment_ViewBinding(Home4Fragment target, View source) {
    this.target = target;

    // Reused scratch variable that holds the looked-up view for each clickable id just long enough
    // to cast it, store it and attach its listener.
    View view;
    // The description string only feeds the exception message when the id is absent, naming both
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the layout uses another
    // class, so changing a view's type in the layout needs the matching change in the fragment
    // field and in this cast.
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    // Saved before the listener is set so the instance that gets the listener is the one unbind
    // later clears.
    ivMsgView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its reset runs on the
    // main thread, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor parameter captured by the anonymous class, not the field, so the
        // listener keeps a reference to the fragment even after unbind nulls this.target; that is
        // why unbind also removes the listeners.
        target.onClick(v);
      }
    });
    // Views without click handling are found and cast in one call and are not kept in this class;
    // unbind only nulls them on the fragment.
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onClick'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // Every clickable view, whatever its id, calls the same target.onClick, so the view passed in
    // is the only thing the fragment has to tell these clicks apart; adding a clickable id here
    // means handling it there too.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvLjsy = Utils.findRequiredViewAsType(source, R.id.tv_ljsy, "field 'tvLjsy'", TextView.class);
    target.tvLjjb = Utils.findRequiredViewAsType(source, R.id.tv_ljjb, "field 'tvLjjb'", TextView.class);
    target.tvJryg = Utils.findRequiredViewAsType(source, R.id.tv_jryg, "field 'tvJryg'", TextView.class);
    target.tvZryg = Utils.findRequiredViewAsType(source, R.id.tv_zryg, "field 'tvZryg'", TextView.class);
    target.tvByyg = Utils.findRequiredViewAsType(source, R.id.tv_byyg, "field 'tvByyg'", TextView.class);
    target.tvSyyg = Utils.findRequiredViewAsType(source, R.id.tv_syyg, "field 'tvSyyg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sydd, "field 'tvSydd' and method 'onClick'");
    target.tvSydd = Utils.castView(view, R.id.tv_sydd, "field 'tvSydd'", TextView.class);
    tvSyddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onClick'");
    target.tvSc = Utils.castView(view, R.id.tv_sc, "field 'tvSc'", TextView.class);
    tvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hy, "field 'tvHy' and method 'onClick'");
    target.tvHy = Utils.castView(view, R.id.tv_hy, "field 'tvHy'", TextView.class);
    tvHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yqhy, "field 'tvYqhy' and method 'onClick'");
    target.tvYqhy = Utils.castView(view, R.id.tv_yqhy, "field 'tvYqhy'", TextView.class);
    tvYqhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mBanner is typed as the Banner class from com.youth.banner; a layout that puts any other
    // view at R.id.banner fails the cast here.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_xsjc, "field 'tvXsjc' and method 'onClick'");
    target.tvXsjc = Utils.castView(view, R.id.tv_xsjc, "field 'tvXsjc'", TextView.class);
    tvXsjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xgyqm, "field 'tvXgyqm' and method 'onClick'");
    target.tvXgyqm = Utils.castView(view, R.id.tv_xgyqm, "field 'tvXgyqm'", TextView.class);
    tvXgyqmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yjzl, "field 'tvYjzl' and method 'onClick'");
    target.tvYjzl = Utils.castView(view, R.id.tv_yjzl, "field 'tvYjzl'", TextView.class);
    tvYjzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cjwt, "field 'tvCjwt' and method 'onClick'");
    target.tvCjwt = Utils.castView(view, R.id.tv_cjwt, "field 'tvCjwt'", TextView.class);
    tvCjwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "field 'tvLxkf' and method 'onClick'");
    target.tvLxkf = Utils.castView(view, R.id.tv_lxkf, "field 'tvLxkf'", TextView.class);
    tvLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yjfk, "field 'tvYjfk' and method 'onClick'");
    target.tvYjfk = Utils.castView(view, R.id.tv_yjfk, "field 'tvYjfk'", TextView.class);
    tvYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gywm, "field 'tvGywm' and method 'onClick'");
    target.tvGywm = Utils.castView(view, R.id.tv_gywm, "field 'tvGywm'", TextView.class);
    tvGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlv and refreshLayout are only located and stored; nothing here sets an adapter, layout
    // manager or refresh listener on them.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    // SmartRefreshLayout comes from the com.scwang library, so the layout must use that class at
    // R.id.refreshLayout for the cast to pass.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    // From here on, whole layout containers are bound as click targets, not only text and image
    // views; the cast is to RelativeLayout, and a different container class in the layout would
    // throw here.
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rl_sign' and method 'onClick'");
    target.rl_sign = Utils.castView(view, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_super, "field 'rl_super' and method 'onClick'");
    target.rl_super = Utils.castView(view, R.id.rl_super, "field 'rl_super'", RelativeLayout.class);
    rlSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daili, "field 'rl_daili' and method 'onClick'");
    target.rl_daili = Utils.castView(view, R.id.rl_daili, "field 'rl_daili'", RelativeLayout.class);
    rlDailiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_super is stored without a listener; only the containers that get a
    // DebouncingOnClickListener in this constructor forward clicks to onClick.
    target.ll_super = Utils.findRequiredViewAsType(source, R.id.ll_super, "field 'll_super'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat_qun, "field 'ivWechatQun' and method 'onClick'");
    target.ivWechatQun = Utils.castView(view, R.id.iv_wechat_qun, "field 'ivWechatQun'", ImageView.class);
    ivWechatQunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onClick'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_translate, "field 'ivTranslate' and method 'onClick'");
    target.ivTranslate = Utils.castView(view, R.id.iv_translate, "field 'ivTranslate'", ImageView.class);
    ivTranslateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_active is another container kept on the fragment for its own use, with no listener
    // attached here.
    target.ll_active = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'll_active'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_active_order, "field 'tvActiveOrder' and method 'onClick'");
    target.tvActiveOrder = Utils.castView(view, R.id.tv_active_order, "field 'tvActiveOrder'", TextView.class);
    tvActiveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCurrentLv = Utils.findRequiredViewAsType(source, R.id.tv_current_lv, "field 'tvCurrentLv'", TextView.class);
    target.tvGroupValues = Utils.findRequiredViewAsType(source, R.id.tv_group_values, "field 'tvGroupValues'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_vip, "field 'tvGoVip' and method 'onClick'");
    target.tvGoVip = Utils.castView(view, R.id.tv_go_vip, "field 'tvGoVip'", TextView.class);
    tvGoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWmDays = Utils.findRequiredViewAsType(source, R.id.tv_wm_days, "field 'tvWmDays'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.llWm = Utils.findRequiredViewAsType(source, R.id.ll_wm, "field 'llWm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_center, "field 'tvActivityCenter' and method 'onClick'");
    target.tvActivityCenter = Utils.castView(view, R.id.tv_activity_center, "field 'tvActivityCenter'", TextView.class);
    tvActivityCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_recharge, "field 'tvActivityRecharge' and method 'onClick'");
    target.tvActivityRecharge = Utils.castView(view, R.id.tv_activity_recharge, "field 'tvActivityRecharge'", TextView.class);
    tvActivityRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_phone, "field 'tvActivityPhone' and method 'onClick'");
    target.tvActivityPhone = Utils.castView(view, R.id.tv_activity_phone, "field 'tvActivityPhone'", TextView.class);
    tvActivityPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivLvBg and flVip are plain lookups; flVip must be a FrameLayout in the layout, or the cast
    // throws.
    target.ivLvBg = Utils.findRequiredViewAsType(source, R.id.iv_lv_bg, "field 'ivLvBg'", ImageView.class);
    target.flVip = Utils.findRequiredViewAsType(source, R.id.fl_vip, "field 'flVip'", FrameLayout.class);
    // The binding sets no visibility, text or image on any view, tv_gone included; it only
    // locates, casts and wires them.
    view = Utils.findRequiredView(source, R.id.tv_gone, "field 'tv_gone' and method 'onClick'");
    target.tv_gone = Utils.castView(view, R.id.tv_gone, "field 'tv_gone'", TextView.class);
    tvGoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The six LinearLayout containers from here through ll_syyg each get their own listener, while
    // the earlier TextViews tvLjsy, tvLjjb, tvJryg, tvByyg and tvSyyg get none.
    view = Utils.findRequiredView(source, R.id.ll_ljsy, "field 'll_ljsy' and method 'onClick'");
    target.ll_ljsy = Utils.castView(view, R.id.ll_ljsy, "field 'll_ljsy'", LinearLayout.class);
    llLjsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ljjb, "field 'll_ljjb' and method 'onClick'");
    target.ll_ljjb = Utils.castView(view, R.id.ll_ljjb, "field 'll_ljjb'", LinearLayout.class);
    llLjjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jryg, "field 'll_jryg' and method 'onClick'");
    target.ll_jryg = Utils.castView(view, R.id.ll_jryg, "field 'll_jryg'", LinearLayout.class);
    llJrygView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zrsy, "field 'll_zrsy' and method 'onClick'");
    target.ll_zrsy = Utils.castView(view, R.id.ll_zrsy, "field 'll_zrsy'", LinearLayout.class);
    llZrsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_byyg, "field 'll_byyg' and method 'onClick'");
    target.ll_byyg = Utils.castView(view, R.id.ll_byyg, "field 'll_byyg'", LinearLayout.class);
    llByygView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_syyg, "field 'll_syyg' and method 'onClick'");
    target.ll_syyg = Utils.castView(view, R.id.ll_syyg, "field 'll_syyg'", LinearLayout.class);
    llSyygView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_auto must be a MyHorseRaceLampView in the layout; it is stored without a listener, while
    // its neighbours iv_close_auto and fl_auto both get one.
    target.tv_auto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tv_auto'", MyHorseRaceLampView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_auto, "field 'iv_close_auto' and method 'onClick'");
    target.iv_close_auto = Utils.castView(view, R.id.iv_close_auto, "field 'iv_close_auto'", ImageView.class);
    ivCloseAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // fl_auto is the last lookup, so a layout that lacks it fails only after every other fragment
    // field has been assigned.
    view = Utils.findRequiredView(source, R.id.fl_auto, "field 'fl_auto' and method 'onClick'");
    target.fl_auto = Utils.castView(view, R.id.fl_auto, "field 'fl_auto'", FrameLayout.class);
    flAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * May succeed at most once per instance; afterwards the fragment's bound fields read null, so
   * fragment code that runs after unbind must not rely on them.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the rest of the method can still reach the fragment after
    // the field is cleared on the next lines.
    Home4Fragment target = this.target;
    // A second call lands here because the first call nulled the field; this exception is the only
    // signal of double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same set of fragment fields the constructor assigned, so the fragment no longer
    // holds the old views; any field added to the constructor needs a matching null here.
    target.ivMsg = null;
    target.tvMsgNum = null;
    target.ivSet = null;
    target.civHead = null;
    target.tvNickname = null;
    target.tvFriends = null;
    target.tvInviteCode = null;
    target.tvCopy = null;
    target.tvSign = null;
    target.tvLjsy = null;
    target.tvLjjb = null;
    target.tvJryg = null;
    target.tvZryg = null;
    target.tvByyg = null;
    target.tvSyyg = null;
    target.tvSydd = null;
    target.tvSc = null;
    target.tvHy = null;
    target.tvYqhy = null;
    target.mBanner = null;
    target.tvXsjc = null;
    target.tvXgyqm = null;
    target.tvYjzl = null;
    target.tvCjwt = null;
    target.tvLxkf = null;
    target.tvYjfk = null;
    target.tvGywm = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.iv_vip = null;
    target.rl_sign = null;
    target.rl_super = null;
    target.rl_daili = null;
    target.ll_super = null;
    target.ivWechatQun = null;
    target.ivWechat = null;
    target.ivTranslate = null;
    target.ll_active = null;
    target.tvActiveOrder = null;
    target.tvCurrentLv = null;
    target.tvGroupValues = null;
    target.tvGoVip = null;
    target.tvWmDays = null;
    target.tvCommission = null;
    target.llWm = null;
    target.tvActivityCenter = null;
    target.tvActivityRecharge = null;
    target.tvActivityPhone = null;
    target.ivLvBg = null;
    target.flVip = null;
    target.tv_gone = null;
    target.ll_ljsy = null;
    target.ll_ljjb = null;
    target.ll_jryg = null;
    target.ll_zrsy = null;
    target.ll_byyg = null;
    target.ll_syyg = null;
    target.tv_auto = null;
    target.iv_close_auto = null;
    target.fl_auto = null;

    // Each listener is removed before this class drops its reference to the view, which breaks the
    // path from the view, through the captured listener, back to the fragment.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvSyddView.setOnClickListener(null);
    tvSyddView = null;
    tvScView.setOnClickListener(null);
    tvScView = null;
    tvHyView.setOnClickListener(null);
    tvHyView = null;
    tvYqhyView.setOnClickListener(null);
    tvYqhyView = null;
    tvXsjcView.setOnClickListener(null);
    tvXsjcView = null;
    tvXgyqmView.setOnClickListener(null);
    tvXgyqmView = null;
    tvYjzlView.setOnClickListener(null);
    tvYjzlView = null;
    tvCjwtView.setOnClickListener(null);
    tvCjwtView = null;
    tvLxkfView.setOnClickListener(null);
    tvLxkfView = null;
    tvYjfkView.setOnClickListener(null);
    tvYjfkView = null;
    tvGywmView.setOnClickListener(null);
    tvGywmView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    rlSuperView.setOnClickListener(null);
    rlSuperView = null;
    rlDailiView.setOnClickListener(null);
    rlDailiView = null;
    ivWechatQunView.setOnClickListener(null);
    ivWechatQunView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivTranslateView.setOnClickListener(null);
    ivTranslateView = null;
    tvActiveOrderView.setOnClickListener(null);
    tvActiveOrderView = null;
    tvGoVipView.setOnClickListener(null);
    tvGoVipView = null;
    tvActivityCenterView.setOnClickListener(null);
    tvActivityCenterView = null;
    tvActivityRechargeView.setOnClickListener(null);
    tvActivityRechargeView = null;
    tvActivityPhoneView.setOnClickListener(null);
    tvActivityPhoneView = null;
    tvGoneView.setOnClickListener(null);
    tvGoneView = null;
    llLjsyView.setOnClickListener(null);
    llLjsyView = null;
    llLjjbView.setOnClickListener(null);
    llLjjbView = null;
    llJrygView.setOnClickListener(null);
    llJrygView = null;
    llZrsyView.setOnClickListener(null);
    llZrsyView = null;
    llByygView.setOnClickListener(null);
    llByygView = null;
    llSyygView.setOnClickListener(null);
    llSyygView = null;
    ivCloseAutoView.setOnClickListener(null);
    ivCloseAutoView = null;
    // After this last pair, this instance holds no views and no fragment; any further unbind call
    // only reaches the exception in the guard above.
    flAutoView.setOnClickListener(null);
    flAutoView = null;
  }
}
