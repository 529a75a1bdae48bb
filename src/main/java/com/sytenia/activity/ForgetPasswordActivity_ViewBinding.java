/*
 * Binds the four views of the ForgetPasswordActivity layout into its annotated fields and sends
 * taps on the code and confirm views to its onClick. Both clickable views are also held here, so
 * unbind can remove their listeners after clearing the activity fields. unbind may run only once.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View tvCodeClickView;
  private View tvTrueClickView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the window decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etYPassword = Utils.findRequiredViewAsType(source, R.id.et_y_password, "field 'etYPassword'", EditText.class);
    // The lookup and the cast are split so the same View can be stored for later listener removal.
    // A missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'tvTrue' and method 'onClick'");
    target.tvTrue = Utils.castView(view, R.id.tv_true, "field 'tvTrue'", TextView.class);
    tvTrueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // The first call nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etYPassword = null;
    target.tvCode = null;
    target.etCode = null;
    target.tvTrue = null;

    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvTrueClickView.setOnClickListener(null);
    tvTrueClickView = null;
  }
}
