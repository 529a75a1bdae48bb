/*
 * Binds Logout2Activity's tv_logout_config text view from a view tree and sends its clicks to the
 * activity's onClick, and unbind reverses both steps. The one-argument constructor searches the
 * window's decor view, so the activity's layout must already be set or findRequiredView throws.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class Logout2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so unbind can use null here to detect a second
   * call and throw.
   */
  private Logout2Activity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is nulled.
   */
  private View tvLogoutConfigView;

  public Logout2Activity_ViewBinding(Logout2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Logout2Activity_ViewBinding(final Logout2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_logout_config, "field 'tv_logout_config' and method 'onClick'");
    target.tv_logout_config = Utils.castView(view, R.id.tv_logout_config, "field 'tv_logout_config'", TextView.class);
    tvLogoutConfigView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has run
    // again, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Logout2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_logout_config = null;

    tvLogoutConfigView.setOnClickListener(null);
    tvLogoutConfigView = null;
  }
}
