/*
 * Connects the fields of WxActiveSearchActivity to the views in its layout and routes clicks on
 * three of those views to its single onClick. unbind undoes all of this. Views are looked up by id
 * under the given root; for the one-argument constructor that root is the window's decor view, so
 * the activity's content must already be set. Every lookup is required, so a missing id or a view
 * of the wrong type fails at bind time with a message naming the field.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WxActiveSearchActivity_ViewBinding implements Unbinder {
  private WxActiveSearchActivity target;

  /**
   * These three clickable views are kept so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View tvSearchClickView;
  private View flTvClickView;
  private View ivDelClickView;

  public WxActiveSearchActivity_ViewBinding(WxActiveSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxActiveSearchActivity_ViewBinding(final WxActiveSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // A debouncing listener ignores a click that arrives before the previous one has been
    // released, so rapid taps reach onClick only once. All three views share that one onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_tv, "field 'flTv' and method 'onClick'");
    target.flTv = Utils.castView(view, R.id.fl_tv, "field 'flTv'", FrameLayout.class);
    flTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labelsHistory = Utils.findRequiredViewAsType(source, R.id.labels_history, "field 'labelsHistory'", LabelsView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.llGroups = Utils.findRequiredViewAsType(source, R.id.ll_groups, "field 'llGroups'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WxActiveSearchActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.flTv = null;
    target.ivDel = null;
    target.labelsHistory = null;
    target.labels = null;
    target.ivIcon = null;
    target.tvWxName = null;
    target.rlv = null;
    target.llGroups = null;
    target.refreshLayout = null;

    // Each listener is detached from its stored view so the views no longer hold a reference back
    // to the activity.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    flTvClickView.setOnClickListener(null);
    flTvClickView = null;
    ivDelClickView.setOnClickListener(null);
    ivDelClickView = null;
  }
}
