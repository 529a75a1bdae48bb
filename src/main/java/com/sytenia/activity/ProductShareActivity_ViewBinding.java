/*
 * Connects ProductShareActivity to the views of its layout. The constructor looks up each view by
 * id and stores it in the activity's fields. On twelve of those views it attaches a debounced
 * click listener that calls the activity's single onClick method. It keeps its own references to
 * those twelve views so that unbind() can later remove the listeners. unbind() nulls every
 * activity field and each kept view, and it may be called only once.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class ProductShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind(), and that null value marks the binding
   * as cleared.
   */
  private ProductShareActivity target;

  /**
   * Views with a click listener attached, kept here only so unbind() can detach each listener. The
   * activity's own fields are nulled separately.
   */
  private View tvSaveImgView;
  private View ivCopyContentView;
  private View cbKlView;
  private View cbDownAddressView;
  private View cbSqView;
  private View cbInviteCodeView;
  private View tvCopyKl1View;
  private View tvCopyKl2View;
  private View llWxView;
  private View llWxmentView;
  private View llCopyContentView;
  private View llSavePicView;

  /**
   * Searches the whole window's decor view. The activity's layout must already be set, or the
   * required lookups below cannot find their ids.
   */
  public ProductShareActivity_ViewBinding(ProductShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required id that is missing, or a view of the wrong class, makes ButterKnife's Utils throw
   * an exception whose message names the field. Binding stops at the first failure.
   */
  public ProductShareActivity_ViewBinding(final ProductShareActivity target, View source) {
    this.target = target;

    View view;
    // Views that only fill a field use findRequiredViewAsType, which finds the view and casts it
    // in one call.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Clickable views are found once, cast into the field, stored for unbind() and then given a
    // listener, all through the same local variable.
    view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'tvSaveImg' and method 'onClick'");
    target.tvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
    tvSaveImgView = view;
    // Every listener forwards to the same target.onClick, so the activity must tell clicks apart
    // by view id. The debouncing base class drops repeated clicks that arrive before it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_copy_content, "field 'ivCopyContent' and method 'onClick'");
    target.ivCopyContent = Utils.castView(view, R.id.iv_copy_content, "field 'ivCopyContent'", ImageView.class);
    ivCopyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_kl, "field 'cbKl' and method 'onClick'");
    // When this CheckBox is clicked, its checked state has already changed by the time onClick
    // runs, because the toggle happens before the listener is called.
    target.cbKl = Utils.castView(view, R.id.cb_kl, "field 'cbKl'", CheckBox.class);
    cbKlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llKl = Utils.findRequiredViewAsType(source, R.id.ll_kl, "field 'llKl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_down_address, "field 'cbDownAddress' and method 'onClick'");
    target.cbDownAddress = Utils.castView(view, R.id.cb_down_address, "field 'cbDownAddress'", CheckBox.class);
    cbDownAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llDownAddress = Utils.findRequiredViewAsType(source, R.id.ll_down_address, "field 'llDownAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_sq, "field 'cbSq' and method 'onClick'");
    target.cbSq = Utils.castView(view, R.id.cb_sq, "field 'cbSq'", CheckBox.class);
    cbSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSq = Utils.findRequiredViewAsType(source, R.id.ll_sq, "field 'llSq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_invite_code, "field 'cbInviteCode' and method 'onClick'");
    target.cbInviteCode = Utils.castView(view, R.id.cb_invite_code, "field 'cbInviteCode'", CheckBox.class);
    cbInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    target.flPl1 = Utils.findRequiredViewAsType(source, R.id.fl_pl1, "field 'flPl1'", FrameLayout.class);
    target.flPl2 = Utils.findRequiredViewAsType(source, R.id.fl_pl2, "field 'flPl2'", FrameLayout.class);
    target.tvKl1 = Utils.findRequiredViewAsType(source, R.id.tv_kl1, "field 'tvKl1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_kl1, "field 'tvCopyKl1' and method 'onClick'");
    // The layout element with this id must be an ImageView for castView to succeed.
    target.tvCopyKl1 = Utils.castView(view, R.id.tv_copy_kl1, "field 'tvCopyKl1'", ImageView.class);
    tvCopyKl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvKl2 = Utils.findRequiredViewAsType(source, R.id.tv_kl2, "field 'tvKl2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_kl2, "field 'tvCopyKl2' and method 'onClick'");
    target.tvCopyKl2 = Utils.castView(view, R.id.tv_copy_kl2, "field 'tvCopyKl2'", ImageView.class);
    tvCopyKl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxment, "field 'llWxment' and method 'onClick'");
    target.llWxment = Utils.castView(view, R.id.ll_wxment, "field 'llWxment'", LinearLayout.class);
    llWxmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_content, "field 'llCopyContent' and method 'onClick'");
    target.llCopyContent = Utils.castView(view, R.id.ll_copy_content, "field 'llCopyContent'", LinearLayout.class);
    llCopyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_pic, "field 'llSavePic' and method 'onClick'");
    target.llSavePic = Utils.castView(view, R.id.ll_save_pic, "field 'llSavePic'", LinearLayout.class);
    llSavePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // iv is found last and has no click handler.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after this.target is set to null.
    ProductShareActivity target = this.target;
    // A second call to unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the other fields, so that even a partial failure below leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be garbage-collected, even if the
    // activity object itself lives on.
    target.fl = null;
    target.rlTitle = null;
    target.tvSaveImg = null;
    target.rlv = null;
    target.etContent = null;
    target.ivCopyContent = null;
    target.cbKl = null;
    target.llKl = null;
    target.cbDownAddress = null;
    target.llDownAddress = null;
    target.cbSq = null;
    target.llSq = null;
    target.cbInviteCode = null;
    target.llInviteCode = null;
    target.flPl1 = null;
    target.flPl2 = null;
    target.tvKl1 = null;
    target.tvCopyKl1 = null;
    target.tvKl2 = null;
    target.tvCopyKl2 = null;
    target.llWx = null;
    target.llWxment = null;
    target.llCopyContent = null;
    target.llSavePic = null;
    target.iv = null;

    // Each anonymous listener captures target. Until the listener is detached, the view still
    // holds a reference to the activity, so each one is removed before its reference is dropped.
    tvSaveImgView.setOnClickListener(null);
    tvSaveImgView = null;
    ivCopyContentView.setOnClickListener(null);
    ivCopyContentView = null;
    cbKlView.setOnClickListener(null);
    cbKlView = null;
    cbDownAddressView.setOnClickListener(null);
    cbDownAddressView = null;
    cbSqView.setOnClickListener(null);
    cbSqView = null;
    cbInviteCodeView.setOnClickListener(null);
    cbInviteCodeView = null;
    tvCopyKl1View.setOnClickListener(null);
    tvCopyKl1View = null;
    tvCopyKl2View.setOnClickListener(null);
    tvCopyKl2View = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llWxmentView.setOnClickListener(null);
    llWxmentView = null;
    llCopyContentView.setOnClickListener(null);
    llCopyContentView = null;
    llSavePicView.setOnClickListener(null);
    llSavePicView = null;
  }
}
