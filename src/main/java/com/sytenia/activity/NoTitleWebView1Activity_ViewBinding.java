/*
 * Binds the progress bar and web view fields of NoTitleWebView1Activity to views found by id,
 * failing if either is missing or has the wrong type. unbind clears both fields.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.tencent.smtt.sdk.WebView;

public class NoTitleWebView1Activity_ViewBinding implements Unbinder {
  private NoTitleWebView1Activity target;

  public NoTitleWebView1Activity_ViewBinding(NoTitleWebView1Activity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public NoTitleWebView1Activity_ViewBinding(NoTitleWebView1Activity target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NoTitleWebView1Activity target = this.target;
    // Because the target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
