/*
 * Binds LoginActivity's views into its annotated fields and sends clicks on five of them to the
 * activity's single onClick. unbind() clears those fields and removes the listeners. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * supplied root. Each clickable view is kept in a private field only so unbind can reach it;
 * calling unbind a second time throws.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These five fields mirror the views that get click listeners and exist only so unbind can
   * detach them.
   */
  private View tvPhoneView;

  private View flCbView;

  private View tvGetCodeView;

  private View llWxView;

  private View llAcountView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view must already contain the inflated layout, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to its field type, then
    // given the listener. The cast fails with a message naming the field if the layout's type
    // differs.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cb, "field 'fl_cb' and method 'onClick'");
    target.fl_cb = Utils.castView(view, R.id.fl_cb, "field 'fl_cb'", FrameLayout.class);
    flCbView = view;
    // All listeners call the same target.onClick, which switches on the view id to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only and get no click listener from the binding.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tv_xy_zc = Utils.findRequiredViewAsType(source, R.id.tv_xy_zc, "field 'tv_xy_zc'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_acount, "field 'll_acount' and method 'onClick'");
    target.ll_acount = Utils.castView(view, R.id.ll_acount, "field 'll_acount'", LinearLayout.class);
    llAcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before the fields are, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.fl_cb = null;
    target.cb = null;
    target.tv_xy_zc = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.llWx = null;
    target.ivTips = null;
    target.ll_acount = null;

    // Removing each listener drops the anonymous class, which captures the activity, from the
    // view.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    flCbView.setOnClickListener(null);
    flCbView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llAcountView.setOnClickListener(null);
    llAcountView = null;
  }
}
