/*
 * Binds UploadImgActivity's eight view fields to the views in its layout and sends clicks on five
 * of them to the activity's onClick(View). The one-argument constructor searches the activity
 * window's decor view. Each clickable view gets a debouncing listener and is also kept in a
 * private field of this class. unbind nulls the activity's fields, removes those listeners and may
 * be called only once.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.R;

public class UploadImgActivity_ViewBinding implements Unbinder {
  private UploadImgActivity target;

  /**
   * These five views are kept only so that unbind can remove their click listeners.
   */
  private View tvSeeView;

  private View ivImgView;

  private View ivDelView;

  private View ivUploadSubmitView;

  private View ivView;

  @UiThread
  public UploadImgActivity_ViewBinding(UploadImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImgActivity_ViewBinding(final UploadImgActivity target, View source) {
    this.target = target;

    View view;
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The view is found and cast in separate steps because it serves both a field and the click
    // method. The error message for a missing id names both of them.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    tvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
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
    // The note field only receives text, so it is looked up without a listener.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_submit, "field 'ivUploadSubmit' and method 'onClick'");
    target.ivUploadSubmit = Utils.castView(view, R.id.iv_upload_submit, "field 'ivUploadSubmit'", ImageView.class);
    ivUploadSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivView = view;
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
    UploadImgActivity target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.tvShopName = null;
    target.tvSee = null;
    target.ivImg = null;
    target.ivDel = null;
    target.etNote = null;
    target.ivUploadSubmit = null;
    target.iv = null;

    // Removing the listeners stops these views from keeping references to the activity after
    // unbind.
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivUploadSubmitView.setOnClickListener(null);
    ivUploadSubmitView = null;
    ivView.setOnClickListener(null);
    ivView = null;
  }
}
