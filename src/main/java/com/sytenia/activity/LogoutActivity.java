/*
 * Shows the first account-cancellation screen. Confirming opens Logout2Activity and declining
 * closes this screen. Both text views are bound and wired to onClick by
 * LogoutActivity_ViewBinding.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.utils.IntentUtils;

/**
 * 账户注销1
 */
public class LogoutActivity extends BaseActivity {

    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_logout_no)
    TextView tv_logout_no;

    @Override
    public int setLayout() {
        return R.layout.activity_logout_layout;
    }

    @Override
    public void initView() {
        setTitle_back("账户注销");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_logout, R.id.tv_logout_no})
    public void onClick(View view) {
        // Both bound views share this handler, so it tells them apart by view id. Only the two ids
        // listed in @OnClick reach it.
        switch (view.getId()) {
            case R.id.tv_logout://注销
                IntentUtils.toClass(mContext, Logout2Activity.class);
                break;
            case R.id.tv_logout_no: //不注销
                finish();
                break;
        }
    }

}
