/*
 * Connects SelectedDetailsActivity's layout to its fields. The constructor looks up the switch and
 * the six image views by ID, fails if any of them is missing, casts each one into the target's
 * field, and routes its click to target.onClick through a debouncing listener. Each view is also
 * kept in its own field so that unbind can later detach the listeners and null both the activity's
 * fields and these references. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class SelectedDetailsActivity_ViewBinding implements Unbinder {
  private SelectedDetailsActivity target;

  /**
   * These seven view references are kept only so unbind can remove the click listeners set on
   * them.
   */
  private View view7f0803e5;

  private View view7f080208;

  private View view7f08020b;

  private View view7f080209;

  private View view7f08020d;

  private View view7f08020c;

  private View view7f08020a;

  public SelectedDetailsActivity_ViewBinding(SelectedDetailsActivity target) {
    // The one-argument form binds against the activity window's decor view, so IDs anywhere in its
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectedDetailsActivity_ViewBinding(final SelectedDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent; the description text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.switch_bell, "field 'switchBell' and method 'onClick'");
    target.switchBell = Utils.castView(view, R.id.switch_bell, "field 'switchBell'", Switch.class);
    view7f0803e5 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wm_ele, "field 'ivWmEle' and method 'onClick'");
    target.ivWmEle = Utils.castView(view, R.id.iv_wm_ele, "field 'ivWmEle'", ImageView.class);
    view7f080208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wm_mt, "field 'ivWmMt' and method 'onClick'");
    target.ivWmMt = Utils.castView(view, R.id.iv_wm_mt, "field 'ivWmMt'", ImageView.class);
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wm_gs, "field 'ivWmGs' and method 'onClick'");
    target.ivWmGs = Utils.castView(view, R.id.iv_wm_gs, "field 'ivWmGs'", ImageView.class);
    view7f080209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wm_yh, "field 'ivWmYh' and method 'onClick'");
    target.ivWmYh = Utils.castView(view, R.id.iv_wm_yh, "field 'ivWmYh'", ImageView.class);
    view7f08020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wm_sc, "field 'ivWmSc' and method 'onClick'");
    target.ivWmSc = Utils.castView(view, R.id.iv_wm_sc, "field 'ivWmSc'", ImageView.class);
    view7f08020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wm_jd, "field 'ivWmJd' and method 'onClick'");
    target.ivWmJd = Utils.castView(view, R.id.iv_wm_jd, "field 'ivWmJd'", ImageView.class);
    view7f08020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectedDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBell = null;
    target.ivWmEle = null;
    target.ivWmMt = null;
    target.ivWmGs = null;
    target.ivWmYh = null;
    target.ivWmSc = null;
    target.ivWmJd = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    view7f0803e5.setOnClickListener(null);
    view7f0803e5 = null;
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f08020d.setOnClickListener(null);
    view7f08020d = null;
    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
  }
}
