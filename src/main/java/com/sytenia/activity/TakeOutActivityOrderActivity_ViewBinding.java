/*
 * Connects `TakeOutActivityOrderActivity` to its layout. It looks up each view by id, casts it,
 * and stores it in the activity's fields. It routes clicks on the five tab containers to the
 * activity's `onClick` through debouncing listeners. Those five views are also kept here so that
 * `unbind` can detach their listeners. After that, `unbind` nulls every bound field and releases
 * the activity. Lookups are "required", so a missing id or wrong view type fails during
 * construction rather than later.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TakeOutActivityOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in `unbind`; while it is null, the bindings are treated as
   * already released.
   */
  private TakeOutActivityOrderActivity target;

  /**
   * The tab containers are kept separately from the activity's fields so that their listeners can
   * be removed in `unbind` even after those fields are nulled.
   */
  private View llAllView;

  private View llNotUploadView;

  private View llReviewView;

  private View llCompleteView;

  private View llRejectView;

  public TakeOutActivityOrderActivity_ViewBinding(TakeOutActivityOrderActivity target) {
    // When no root view is given, the search for views starts at the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TakeOutActivityOrderActivity_ViewBinding(final TakeOutActivityOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    // One lookup fills both the `llAll` field and the click binding; the description string names
    // both so that a failure message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    // The debouncing listener drops rapid repeat clicks and then hands the clicked view to
    // `onClick`, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNotUpload = Utils.findRequiredViewAsType(source, R.id.tv_not_upload, "field 'tvNotUpload'", TextView.class);
    target.ivNotUpload = Utils.findRequiredViewAsType(source, R.id.iv_not_upload, "field 'ivNotUpload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_not_upload, "field 'llNotUpload' and method 'onClick'");
    target.llNotUpload = Utils.castView(view, R.id.ll_not_upload, "field 'llNotUpload'", LinearLayout.class);
    llNotUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.ivReview = Utils.findRequiredViewAsType(source, R.id.iv_review, "field 'ivReview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_review, "field 'llReview' and method 'onClick'");
    target.llReview = Utils.castView(view, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    llReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_complete, "field 'llComplete' and method 'onClick'");
    target.llComplete = Utils.castView(view, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
    llCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.ivReject = Utils.findRequiredViewAsType(source, R.id.iv_reject, "field 'ivReject'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reject, "field 'llReject' and method 'onClick'");
    target.llReject = Utils.castView(view, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    llRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TakeOutActivityOrderActivity target = this.target;
    // Calling `unbind` a second time throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.ivAll = null;
    target.llAll = null;
    target.tvNotUpload = null;
    target.ivNotUpload = null;
    target.llNotUpload = null;
    target.tvReview = null;
    target.ivReview = null;
    target.llReview = null;
    target.tvComplete = null;
    target.ivComplete = null;
    target.llComplete = null;
    target.tvReject = null;
    target.ivReject = null;
    target.llReject = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.flEmpty = null;

    // Listeners are detached before the references are dropped, so the five tab views no longer
    // hold callbacks into the activity.
    llAllView.setOnClickListener(null);
    llAllView = null;
    llNotUploadView.setOnClickListener(null);
    llNotUploadView = null;
    llReviewView.setOnClickListener(null);
    llReviewView = null;
    llCompleteView.setOnClickListener(null);
    llCompleteView = null;
    llRejectView.setOnClickListener(null);
    llRejectView = null;
  }
}
