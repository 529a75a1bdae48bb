/*
 * Binds BindPhoneActivity's phone input and next button and routes button clicks to onClick
 * through a debouncing listener. unbind clears both fields and detaches the listener.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View tvNextView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // One lookup serves both the field and the click binding; the description names both for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the code
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of running
    // twice.
    this.target = null;

    target.etPhone = null;
    target.tvNext = null;

    // Removing the listener drops its reference to the activity captured in the anonymous class.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
