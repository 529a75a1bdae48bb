/*
 * Collects a phone number and checks it. A valid number is forwarded, with the bindPhone value
 * from the launching intent, to VerificationCodeActivity, and this screen then closes.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.VerificationUtils;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private int bindPhone;

    @Override
    public int setLayout() {
        return R.layout.activity_bindphone_layout;
    }

    @Override
    public void initView() {
        // Read from the intent with 0 when absent; it is only passed on to the next screen.
        bindPhone = getIntent().getIntExtra("bindPhone", 0);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        String phone = etPhone.getText().toString();
        // An empty entry and one rejected by isChinaPhoneLegal each show their own toast and keep
        // the screen open.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLong(mContext, "请输入手机号码");
        } else if (!VerificationUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.showLong(mContext, "请输入正确的手机号");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            bundle.putInt("bindPhone", bindPhone);
            IntentUtils.toClass(mContext, VerificationCodeActivity.class, bundle);
            // Finishing removes this screen from the back stack, so going back from the code
            // screen skips it.
            finish();
        }
    }
}
