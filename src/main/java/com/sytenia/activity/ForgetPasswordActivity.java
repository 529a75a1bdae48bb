/*
 * Shows a verification screen whose title depends on the "iswx" intent extra, and runs a
 * five-second countdown on the code view when it is tapped. The timer is a field shared by the
 * click handler and onDestroy, which cancels it so that ticks stop updating a destroyed view.
 */
package com.sytenia.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_y_password)
    EditText etYPassword;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_true)
    TextView tvTrue;

    @Override
    public int setLayout() {
        return R.layout.activity_forget_password_layout;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, which selects the first title; any nonzero value selects
        // the second.
        int isgiw = getIntent().getIntExtra("iswx", 0);
        if (isgiw == 0) {
            setTitle_back("当前手机验证");
        } else {
            setTitle_back("解绑微信");
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_code, R.id.tv_true})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                timer.start();
                break;
        }
    }


    /**
     * 验证码倒计时
     */
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //显示秒数
            tvCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick runs against views that are being torn down.
        timer.cancel();
        super.onDestroy();
    }
}
