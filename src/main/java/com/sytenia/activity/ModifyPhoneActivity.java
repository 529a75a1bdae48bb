/*
 * The first step of changing the bound phone number. It shows a masked form of the phone passed in
 * the intent, sends an SMS code to that number on request, and submits the entered code with the
 * customerId for checking. A 60-second CountDownTimer keeps the get-code view disabled and shows
 * the seconds left, and onDestroy cancels it. When the check succeeds it opens
 * RelaxBindPhoneActivity with the customerId.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends BaseActivity {


    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_code)
    EditText etCode;//验证码
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;//获取验证码
    @BindView(R.id.tv_next)
    TextView tvNext;//下一步

    /**
     * Both values are read from the launching intent in initView and reused by the two request
     * methods.
     */
    private String phone;
    private String customerId;


    @Override
    public int setLayout() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initView() {
        setTitle_back("认证");
        phone = getIntent().getStringExtra("phone");
        customerId = getIntent().getStringExtra("customerId");
        // Shows only the first three and last three characters, so "13812345678" appears as
        // "138*****678". A number shorter than 11 characters closes the screen with a toast.
        if (phone.length() >= 11) {
            tvTip.setText("请输入" + phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3) + "收到的短信验证码");
        } else {
            ToastUtil.showLong(mContext, "手机号不正确");
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:  //获取验证码
                // The request is sent and the countdown started without waiting for the response,
                // so a failed send still locks the view for the full 60 seconds.
                appLogin_sendVerificationCode(phone);
                // setClickable(false) blocks further taps until onFinish makes the view clickable
                // again.
                tvGetCode.setClickable(false);
                timer.start();
                break;
            case R.id.tv_next: //下一步
                // Not trimmed, so a code of spaces is still submitted. An empty code is ignored
                // without a message.
                String code = etCode.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    appLogin_checkTel(phone, code); //验证手机号
                }
                break;
        }
    }

    /**
     * Created with the activity as a field initializer. It ticks every 1000 ms over 60000 ms.
     * onTick receives the milliseconds left, and integer division shows 59500 ms as "59s".
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long l) {
            tvGetCode.setText("重新获取(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls that would update tvGetCode after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 功能描述：发送验证码
     *
     * @param phoneNum
     */
    public void appLogin_sendVerificationCode(String phoneNum) {
        Map<String, String> map = new HashMap<>();
        // Only the tel key is sent. The server's message is shown for both success and failure.
        map.put("tel", phoneNum);
        HttpAction.getInstance().appLogin_sendVerificationCode(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable throwable) {
            }
        });
    }

    /**
     * 功能描述：验证手机号
     *
     * @param phone
     * @param verificationCode
     */
    public void appLogin_checkTel(String phone, String verificationCode) {
        Map<String, String> map = new HashMap<>();
        // customerId comes from the field set in initView, not from a parameter.
        map.put("customerId", customerId);
        map.put("tel", phone);
        map.put("verificationCode", verificationCode);
        HttpAction.getInstance().appLogin_checkTel(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                Bundle bundle = new Bundle();
                bundle.putString("customerId", customerId);
                // Only customerId is forwarded in the bundle. The phone and the code are not
                // passed on.
                IntentUtils.toClass(mContext, RelaxBindPhoneActivity.class, bundle);

            }

            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable throwable) {
            }
        });
    }

}
