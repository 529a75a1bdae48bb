/*
 * Binds ModifyPasswordActivity's three password fields and its forgot and confirm text views. The
 * two text views send clicks to the activity's onClick and are also kept here, so unbind can
 * remove their listeners. The edit texts are only assigned. unbind nulls all five activity fields
 * and throws if it is called again.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View tvForgetView;

  private View tvTrueView;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // None of the edit texts has a handler, so one call looks up and casts each. A missing id or
    // wrong type throws, and the message names the field.
    target.etYPassword = Utils.findRequiredViewAsType(source, R.id.et_y_password, "field 'etYPassword'", EditText.class);
    target.etXPassword = Utils.findRequiredViewAsType(source, R.id.et_x_password, "field 'etXPassword'", EditText.class);
    target.etCxPassword = Utils.findRequiredViewAsType(source, R.id.et_cx_password, "field 'etCxPassword'", EditText.class);
    // The description names both the field and onClick, so a lookup failure says which binding
    // needed this view.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'tvTrue' and method 'onClick'");
    target.tvTrue = Utils.castView(view, R.id.tv_true, "field 'tvTrue'", TextView.class);
    tvTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // The target reference is the only marker of whether the bindings are live. It is cleared
    // before the fields, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etYPassword = null;
    target.etXPassword = null;
    target.etCxPassword = null;
    target.tvForget = null;
    target.tvTrue = null;

    // Removing the listeners drops the anonymous classes that capture the target activity.
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
  }
}
