/*
 * Fills the activity's progress bar and web view fields by looking up their ids in a view tree,
 * throwing if a view is missing or has the wrong type. unbind clears both fields and may run only
 * once.
 */
package com.sytenia.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;

public class NoTitleWebViewActivity_ViewBinding implements Unbinder {
  private NoTitleWebViewActivity target;

  public NoTitleWebViewActivity_ViewBinding(NoTitleWebViewActivity target) {
    // Uses the window's decor view as the tree searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public NoTitleWebViewActivity_ViewBinding(NoTitleWebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NoTitleWebViewActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
