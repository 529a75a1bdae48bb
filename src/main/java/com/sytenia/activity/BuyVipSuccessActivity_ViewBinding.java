/*
 * Binds BuyVipSuccessActivity's home icon field and its click handler to the layout, and clears
 * both on unbind. The icon view is kept in view7f0801b6 so its listener can be removed later.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class BuyVipSuccessActivity_ViewBinding implements Unbinder {
  private BuyVipSuccessActivity target;

  private View view7f0801b6;

  public BuyVipSuccessActivity_ViewBinding(BuyVipSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipSuccessActivity_ViewBinding(final BuyVipSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClick'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    view7f0801b6 = view;
    // Clicks pass through a debouncing listener to the activity's no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BuyVipSuccessActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;

    view7f0801b6.setOnClickListener(null);
    view7f0801b6 = null;
  }
}
