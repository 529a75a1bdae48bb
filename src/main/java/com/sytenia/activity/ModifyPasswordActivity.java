/*
 * Shows the change-password form with old, new and repeat password fields. The forgot-password
 * link opens ForgetPasswordActivity. The fields and both clickable views are bound by
 * ModifyPasswordActivity_ViewBinding.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.utils.IntentUtils;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.et_y_password)
    EditText etYPassword;//原密码
    @BindView(R.id.et_x_password)
    EditText etXPassword;//新密码
    @BindView(R.id.et_cx_password)
    EditText etCxPassword;//重新输入密码
    @BindView(R.id.tv_forget)
    TextView tvForget;//忘记密码
    @BindView(R.id.tv_true)
    TextView tvTrue;//确定

    @Override
    public int setLayout() {
        return R.layout.activity_modify_password_layout;
    }

    @Override
    public void initView() {
        setTitle_back("修改密码");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_forget, R.id.tv_true})
    public void onClick(View view) {
        // Both views listed in @OnClick arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_forget:  //忘记密码
                IntentUtils.toClass(mContext, ForgetPasswordActivity.class);
                break;
            case R.id.tv_true: //确定
                break;
        }
    }

}
