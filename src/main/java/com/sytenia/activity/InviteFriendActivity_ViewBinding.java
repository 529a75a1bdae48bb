/*
 * Wires the activity to its layout: the constructor looks up each bound view by id, casts it into
 * the matching activity field, and sends clicks on the copy, create and share views to onClick
 * through debouncing listeners. unbind reverses this by clearing every bound field and listener;
 * it may run only once per binding.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View ivCopyKlView;

  private View tvCreateLjView;

  private View tvShareHbView;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_copy_kl, "field 'ivCopyKl' and method 'onClick'");
    target.ivCopyKl = Utils.castView(view, R.id.iv_copy_kl, "field 'ivCopyKl'", ImageView.class);
    ivCopyKlView = view;
    // DebouncingOnClickListener drops a click that comes too soon after an earlier one, so quick
    // repeated taps do not each call onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKl = Utils.findRequiredViewAsType(source, R.id.tv_kl, "field 'tvKl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_lj, "field 'tvCreateLj' and method 'onClick'");
    target.tvCreateLj = Utils.castView(view, R.id.tv_create_lj, "field 'tvCreateLj'", TextView.class);
    tvCreateLjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_hb, "field 'tvShareHb' and method 'onClick'");
    target.tvShareHb = Utils.castView(view, R.id.tv_share_hb, "field 'tvShareHb'", TextView.class);
    tvShareHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iviv = Utils.findRequiredViewAsType(source, R.id.iviv, "field 'iviv'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field 'mViewPagerContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second call to unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCopyKl = null;
    target.tvKl = null;
    target.tvCreateLj = null;
    target.tvShareHb = null;
    target.iviv = null;
    target.mViewPager = null;
    target.mViewPagerContainer = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    ivCopyKlView.setOnClickListener(null);
    ivCopyKlView = null;
    tvCreateLjView.setOnClickListener(null);
    tvCreateLjView = null;
    tvShareHbView.setOnClickListener(null);
    tvShareHbView = null;
  }
}
