/*
 * Connects CollectActivity's annotated fields and click method to the views of its layout, and
 * disconnects them again. The constructor looks up each view by id, casts it to the field's type
 * and stores it in the activity. The six clickable views also get a listener that forwards to
 * target.onClick, and they are kept here so unbind can remove those listeners. unbind nulls every
 * field and listener and succeeds only once per binding.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second call is detected.
   */
  private CollectActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View tvRightView;
  private View llTbView;
  private View llJdView;
  private View llPddView;
  private View cbAllView;
  private View ivDelView;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent from the layout; the text names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's shared
    // handler, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tb, "field 'llTb' and method 'onClick'");
    target.llTb = Utils.castView(view, R.id.ll_tb, "field 'llTb'", LinearLayout.class);
    llTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jd, "field 'llJd' and method 'onClick'");
    target.llJd = Utils.castView(view, R.id.ll_jd, "field 'llJd'", LinearLayout.class);
    llJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pdd, "field 'llPdd' and method 'onClick'");
    target.llPdd = Utils.castView(view, R.id.ll_pdd, "field 'llPdd'", LinearLayout.class);
    llPddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are looked up and cast in one step and are not kept in this
    // object.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flDel = Utils.findRequiredViewAsType(source, R.id.fl_del, "field 'flDel'", FrameLayout.class);
    target.ivTb = Utils.findRequiredViewAsType(source, R.id.iv_tb, "field 'ivTb'", ImageView.class);
    target.ivJd = Utils.findRequiredViewAsType(source, R.id.iv_jd, "field 'ivJd'", ImageView.class);
    target.ivPdd = Utils.findRequiredViewAsType(source, R.id.iv_pdd, "field 'ivPdd'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llTb = null;
    target.llJd = null;
    target.llPdd = null;
    target.rlv = null;
    target.cbAll = null;
    target.ivDel = null;
    target.flDel = null;
    target.ivTb = null;
    target.ivJd = null;
    target.ivPdd = null;
    target.flEmpty = null;

    // Removing the listeners stops these views from holding the activity through the forwarding
    // callbacks.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llTbView.setOnClickListener(null);
    llTbView = null;
    llJdView.setOnClickListener(null);
    llJdView = null;
    llPddView.setOnClickListener(null);
    llPddView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
