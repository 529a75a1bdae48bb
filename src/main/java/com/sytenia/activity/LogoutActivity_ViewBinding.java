/*
 * Binds LogoutActivity's confirm and cancel text views and sends both clicks to the same onClick,
 * which tells them apart by id. The constructor fills the activity's fields and keeps its own
 * reference to each clickable view. unbind clears those fields, removes both listeners and may run
 * only once.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private LogoutActivity target;

  private View tvLogoutView;

  private View tvLogoutNoView;

  public LogoutActivity_ViewBinding(LogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    // Reused for each lookup. The per-view fields keep each view so its listener can be removed
    // later.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If tv_logout_no is missing, findRequiredView throws after tv_logout has already been bound
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_logout_no, "field 'tv_logout_no' and method 'onClick'");
    target.tv_logout_no = Utils.castView(view, R.id.tv_logout_no, "field 'tv_logout_no'", TextView.class);
    tvLogoutNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_logout = null;
    target.tv_logout_no = null;

    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvLogoutNoView.setOnClickListener(null);
    tvLogoutNoView = null;
  }
}
