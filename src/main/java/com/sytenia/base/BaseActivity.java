/*
 * Base for activities that sets up each screen in a fixed order in onCreate. That order is status
 * bar, content view from setLayout, ButterKnife binding, registration with AppManager, then the
 * hooks initIntentData, initView, initAdapter, initData and initClick. It overrides getResources
 * so the font scale is reset to the default whenever it is not 1. Its title and error helpers look
 * views up by id in the subclass layout, so a layout using them must contain those ids.
 */
package com.sytenia.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.sytenia.R;
import com.sytenia.loading.MyBaseDialog;
import com.sytenia.utils.AppManager;
import com.sytenia.utils.screen.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    private MyBaseDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("current activity is", "(" + getClass().getSimpleName() + ".java:0)");

        super.onCreate(savedInstanceState);

        setStatusBar();

        setContentView(setLayout());

        // Binding must come after setContentView, since ButterKnife looks up fields in the content
        // view that was just set.
        ButterKnife.bind(this);

        // mContext is set only here, after setLayout and the status bar step have run, so those
        // must not rely on it, while every init hook can.
        mContext = this;
        //添加Activity到堆栈
        AppManager.addActivity(this);

        // The hooks run in this order on every creation, so initData can rely on views and
        // adapters prepared by the earlier hooks.
        initIntentData();
        initView();
        initAdapter();
        initData();
        initClick();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the new configuration carries a non-default font scale, calling getResources resets
        // it before the superclass handles the change.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // keep the font scale fixed at the default regardless of system settings
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public abstract int setLayout();

    private void setStatusBar() {


        // Transparent bar and light status-bar icons are only applied from API 23 up, and older
        // devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.transparencyBar(this);
            StatusBarUtil.setLightStatusBar(this, true, true);
        }

    }

    public void initIntentData() {
    }

    public abstract void initView();

    public void initAdapter() {
    }

    public abstract void initData();

    public void initClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so AppManager's stack drops activities as they are
        // destroyed.
        AppManager.removeActivity(this);

    }

    /**
     * Taking a String, this overload is chosen over Activity.setTitle(CharSequence) for String
     * arguments. It needs a tv_title view in the layout.
     */
    public void setTitle(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    public void setTitle_back(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView imageView = findViewById(R.id.iv_back);
        imageView.setVisibility(View.VISIBLE);
    }

    public void setNoTitle_back() {
        RelativeLayout title_bar = findViewById(R.id.rl_title);
        title_bar.setVisibility(View.GONE);

    }

    /**
     * Performs the same steps as setTitle_back.
     */
    public void setTitle_back_record(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView imageView = findViewById(R.id.iv_back);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Also needs a tv_right view, and shows it together with the back icon.
     */
    public void setTitle_back_right(String title, String right){
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_right = findViewById(R.id.tv_right);
        tv_right.setText(right);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
    }

    /**
     * Needs an ll_error view in the layout; without it, findViewById returns null and the call
     * throws.
     */
    public void showError() {
        findViewById(R.id.ll_error).setVisibility(View.VISIBLE);
    }

    public void hideError() {
        findViewById(R.id.ll_error).setVisibility(View.GONE);
    }

    /**
     * Default back handling just finishes the activity.
     */
    public void onLeftClick(View view) {
        finish();
    }

    /**
     * Empty by default, for subclasses to override.
     */
    public void onRelaxClick(View view) {

    }

    public void onRightTvClick(View view) {

    }

}
