/*
 * Connects VerificationCodeActivity to its layout with ButterKnife. The constructor looks up the
 * code input and the login button, stores them in the activity's fields and routes button taps to
 * the activity's onClick; unbind undoes all of that and works once only.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.sytenia.view.PhoneCode;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  /**
   * Kept so unbind can detach the click listener, which captures the activity.
   */
  private View tvLoginView;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Given only an activity, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.pc = Utils.findRequiredViewAsType(source, R.id.pc, "field 'pc'", PhoneCode.class);
    // One lookup serves both the field and the listener; the description names both in the error
    // raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // A null target marks the bindings as released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pc = null;
    target.tvLogin = null;

    // Until this listener is removed, the button still references the activity through the
    // captured target.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
