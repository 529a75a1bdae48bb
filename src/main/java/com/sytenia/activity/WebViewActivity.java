package com.sytenia.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;

/**
 * Shows the page in the "url" extra under the "title" extra (agreements, tutorials, H5
 * components). Back steps through the page history before it closes the screen.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.wv_content)
    WebView webView;

    @Override
    public int setLayout() {
        return R.layout.activity_web_view;
    }

    /**
     * The "title" extra in the title bar, with the back button.
     */
    void showTitle(String title) {
        setTitle_back(title);
    }

    @Override
    public void initView() {
        showTitle(getIntent().getStringExtra("title"));
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // Links open in this WebView rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
