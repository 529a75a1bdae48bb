/*
 * Shows a 提交成功 confirmation page whose home icon opens MainActivity.
 */
package com.sytenia.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.utils.IntentUtils;

public class BuyVipSuccessActivity extends BaseActivity {


    @BindView(R.id.iv_home)
    ImageView ivHome;

    @Override
    public int setLayout() {
        return R.layout.activity_buy_vip_success_layout;
    }

    @Override
    public void initView() {
        setTitle_back("提交成功");

    }

    @Override
    public void initData() {

    }

    /**
     * Bound to iv_home; it takes no View because only one view triggers it.
     */
    @OnClick(R.id.iv_home)
    public void onClick() {
        IntentUtils.toClass(mContext, MainActivity.class);
    }
}
