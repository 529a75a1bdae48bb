package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

/**
 * Binds GroupSearchActivity's @BindView fields and routes its @OnClick views' clicks to onClick();
 * unbind() undoes it and may run only once.
 */
public class GroupSearchActivity_ViewBinding implements Unbinder {
  private GroupSearchActivity target;

  private View tvMtView;

  private View tvElmView;

  private View tvSearchView;

  public GroupSearchActivity_ViewBinding(GroupSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupSearchActivity_ViewBinding(final GroupSearchActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mt, "field 'tvMt' and method 'onClick'");
    target.tvMt = Utils.castView(view, R.id.tv_mt, "field 'tvMt'", TextView.class);
    tvMtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elm, "field 'tvElm' and method 'onClick'");
    target.tvElm = Utils.castView(view, R.id.tv_elm, "field 'tvElm'", TextView.class);
    tvElmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvMt = null;
    target.tvElm = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivEmpty = null;
    target.rlv = null;
    target.refreshLayout = null;

    tvMtView.setOnClickListener(null);
    tvMtView = null;
    tvElmView.setOnClickListener(null);
    tvElmView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
