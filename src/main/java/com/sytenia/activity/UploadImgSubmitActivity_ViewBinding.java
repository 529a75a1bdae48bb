/*
 * Binds UploadImgSubmitActivity's home icon field and sends its clicks to the activity's
 * no-argument onClick. The one-argument constructor searches the activity window's decor view.
 * unbind nulls the field, removes the listener and throws if it is called a second time.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class UploadImgSubmitActivity_ViewBinding implements Unbinder {
  private UploadImgSubmitActivity target;

  private View ivHomeView;

  @UiThread
  public UploadImgSubmitActivity_ViewBinding(UploadImgSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImgSubmitActivity_ViewBinding(final UploadImgSubmitActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast separately because it serves both the field and the click method.
    // A missing id fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClick'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImgSubmitActivity target = this.target;
    // The first unbind nulls target, so this check is what rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;

    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
