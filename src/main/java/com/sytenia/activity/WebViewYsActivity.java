package com.sytenia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytenia.R;

/**
 * Shows a privacy or service terms page from the "url" extra, with the "title" extra in its own
 * title bar. Back steps through the page history before it closes the screen.
 */
public class WebViewYsActivity extends WebViewActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int setLayout() {
        return R.layout.activity_web_view_ys;
    }

    @Override
    void showTitle(String title) {
        tv_title.setText(title);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
    }
}
