/*
 * Binds WebViewYsActivity's title text, progress bar and web view through ButterKnife, searching
 * the decor view when given only the activity. There are no listeners, so unbind just nulls the
 * three fields.
 */
package com.sytenia.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.R;

public class WebViewYsActivity_ViewBinding implements Unbinder {
  private WebViewYsActivity target;

  public WebViewYsActivity_ViewBinding(WebViewYsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewYsActivity_ViewBinding(WebViewYsActivity target, View source) {
    this.target = target;

    // Uses the same pb_progress and wv_content ids as the plain web view screen, plus tv_title, so
    // this layout must carry all three.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewYsActivity target = this.target;
    // The target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.progressBar = null;
    target.webView = null;
  }
}
