/*
 * Attaches FriendsActivity's views and click handling to a layout: the constructor looks up every
 * required view by id, stores it in the activity's fields, and routes clicks on five of them to
 * the activity's single onClick. It also keeps references to those five clickable views so unbind
 * can later detach their listeners. unbind must be called at most once: it clears the activity's
 * fields, drops the listeners, and marks the binding as used by nulling target.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FriendsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private FriendsActivity target;

  /**
   * This and the next four fields keep the clickable views themselves, because unbind must remove
   * their listeners after the activity's own fields have been nulled.
   */
  private View tvSjView;

  private View tvGmView;

  private View llWdtyView;

  private View llJrxzView;

  private View llJrhyView;

  @UiThread
  public FriendsActivity_ViewBinding(FriendsActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window
    // rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // requested class, so the layout must contain every id bound here.
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'etSerch'", EditText.class);
    target.tvFriendsNum = Utils.findRequiredViewAsType(source, R.id.tv_friends_num, "field 'tvFriendsNum'", TextView.class);
    target.tvXz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvXz'", TextView.class);
    target.tvHy = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'tvHy'", TextView.class);
    // Clickable views are found once, cast into the activity field, kept in a local field for
    // unbinding, and given a listener that forwards to target.onClick; all five share that method,
    // so it has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tvSj' and method 'onClick'");
    target.tvSj = Utils.castView(view, R.id.tv_sj, "field 'tvSj'", TextView.class);
    tvSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSjTop = Utils.findRequiredViewAsType(source, R.id.iv_sj_top, "field 'ivSjTop'", ImageView.class);
    target.ivSjDown = Utils.findRequiredViewAsType(source, R.id.iv_sj_down, "field 'ivSjDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_gm, "field 'tvGm' and method 'onClick'");
    target.tvGm = Utils.castView(view, R.id.tv_gm, "field 'tvGm'", TextView.class);
    tvGmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGmTop = Utils.findRequiredViewAsType(source, R.id.iv_gm_top, "field 'ivGmTop'", ImageView.class);
    target.ivGmDown = Utils.findRequiredViewAsType(source, R.id.iv_gm_down, "field 'ivGmDown'", ImageView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wdty, "field 'll_wdty' and method 'onClick'");
    target.ll_wdty = Utils.castView(view, R.id.ll_wdty, "field 'll_wdty'", LinearLayout.class);
    llWdtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jrxz, "field 'll_jrxz' and method 'onClick'");
    target.ll_jrxz = Utils.castView(view, R.id.ll_jrxz, "field 'll_jrxz'", LinearLayout.class);
    llJrxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jrhy, "field 'll_jrhy' and method 'onClick'");
    target.ll_jrhy = Utils.castView(view, R.id.ll_jrhy, "field 'll_jrhy'", LinearLayout.class);
    llJrhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsActivity target = this.target;
    // A second call to unbind fails here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerch = null;
    target.tvFriendsNum = null;
    target.tvXz = null;
    target.tvHy = null;
    target.tvSj = null;
    target.ivSjTop = null;
    target.ivSjDown = null;
    target.tvGm = null;
    target.ivGmTop = null;
    target.ivGmDown = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.ll_wdty = null;
    target.ll_jrxz = null;
    target.ll_jrhy = null;

    // Each anonymous listener holds the activity, so clearing them ensures these views no longer
    // keep it reachable.
    tvSjView.setOnClickListener(null);
    tvSjView = null;
    tvGmView.setOnClickListener(null);
    tvGmView = null;
    llWdtyView.setOnClickListener(null);
    llWdtyView = null;
    llJrxzView.setOnClickListener(null);
    llJrxzView = null;
    llJrhyView.setOnClickListener(null);
    llJrhyView = null;
  }
}
