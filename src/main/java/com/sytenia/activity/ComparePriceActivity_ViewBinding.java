/*
 * Binds ComparePriceActivity's views by id and routes clicks on the title text, the select-all box
 * and the delete icon to its onClick through debouncing listeners. The constructor fills the
 * activity's fields. unbind reverses this once, clearing those fields and detaching the three
 * listeners.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class ComparePriceActivity_ViewBinding implements Unbinder {
  private ComparePriceActivity target;

  private View viewTvRight;

  private View viewCbAll;

  private View viewIvDel;

  public ComparePriceActivity_ViewBinding(ComparePriceActivity target) {
    // This form looks every id up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ComparePriceActivity_ViewBinding(final ComparePriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    viewCbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flDel = Utils.findRequiredViewAsType(source, R.id.fl_del, "field 'flDel'", FrameLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ComparePriceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.rlv = null;
    target.cbAll = null;
    target.ivDel = null;
    target.flDel = null;
    target.flEmpty = null;

    // The stored view references let the listeners be removed, so the views stop holding the
    // activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
