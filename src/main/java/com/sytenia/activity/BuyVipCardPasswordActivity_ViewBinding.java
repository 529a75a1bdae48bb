/*
 * Connects BuyVipCardPasswordActivity's annotated fields and click handler to views in its layout,
 * and undoes that on unbind. The constructor looks up each view by id in the given root and fails
 * if one is missing or has the wrong type. The minus, add and pay views also get a debouncing
 * listener that forwards to the activity's onClick(View). Those three views are kept in fields so
 * unbind can detach their listeners after clearing the activity's references.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class BuyVipCardPasswordActivity_ViewBinding implements Unbinder {
  private BuyVipCardPasswordActivity target;

  private View view7f08052b;

  private View view7f08049a;

  private View view7f080553;

  public BuyVipCardPasswordActivity_ViewBinding(BuyVipCardPasswordActivity target) {
    // Uses the activity's window decor view as the root to search, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipCardPasswordActivity_ViewBinding(final BuyVipCardPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    // Clickable views go through findRequiredView and then castView, so the same View instance can
    // be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onClick'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    view7f08052b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f08049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f080553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.fl_num, "field 'flNum'", FrameLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyVipCardPasswordActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.tvNickname = null;
    target.tvPassword = null;
    target.tvMinus = null;
    target.etNum = null;
    target.tvAdd = null;
    target.tvMoney = null;
    target.tvPay = null;
    target.tvXieyi = null;
    target.flNum = null;
    target.tvTip = null;

    view7f08052b.setOnClickListener(null);
    view7f08052b = null;
    view7f08049a.setOnClickListener(null);
    view7f08049a = null;
    view7f080553.setOnClickListener(null);
    view7f080553 = null;
  }
}
