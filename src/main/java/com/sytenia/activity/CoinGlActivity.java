/*
 * Shows a fixed layout under a titled bar; initData loads nothing.
 */
package com.sytenia.activity;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;

public class CoinGlActivity extends BaseActivity {

    @Override
    public void initView() {
        setTitle_back("金币攻略");
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_coin_gl_layout;
    }
}
