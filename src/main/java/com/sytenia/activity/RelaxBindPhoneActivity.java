/*
 * Phone-binding screen. The user enters a phone number and taps to request a verification code,
 * which disables that button for a 60-second countdown. The user then enters the code and taps
 * next. The phone number, the code and the customerId received in the launching intent are sent to
 * the server. When the server reports success, the screen posts refresh events for the settings
 * and home screens and opens SettingActivity.
 */
package com.sytenia.activity;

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
import com.sytenia.event.Home4FragmentRefreshEvent;
import com.sytenia.event.SettingRefreshEvent;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RelaxBindPhoneActivity extends BaseActivity {


    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Read from the "customerId" intent extra in initView. It is sent as "id" when binding, and it
     * is null if the extra was not supplied.
     */
    private String customerId;

    /**
     * Runs for 60000 ms in all, ticking every 1000 ms, and shows whole seconds left in the button
     * text. For example, 59400 ms left divided by 1000 shows 59s. Created once per activity, it is
     * restarted by each code request.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes the button clickable again. This is the only
            // place it becomes clickable after a request.
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_relax_bind_phone;
    }

    @Override
    public void initView() {
        setTitle_back("认证");
        // customerId must be read here, before any bind request can use it.
        customerId = getIntent().getStringExtra("customerId");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The request is sent and the countdown started whatever the phone text is and
                // whatever the server later answers. The button stays disabled until onFinish.
                appLogin_sendVerificationCode(etPhone.getText().toString());
                tvGetCode.setClickable(false);
                timer.start();
                break;
            case R.id.tv_next:
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // An empty code does nothing. The phone number is not checked here.
                if (!TextUtils.isEmpty(code))
                    appLogin_bindTel(phone, code);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to the
        // button after the screen is destroyed.
        if (timer != null) timer.cancel();
    }


    /**
     * 获取验证码
     *
     * @param tel 手机号
     */
    public void appLogin_sendVerificationCode(String tel) {
        // The server receives the number under the key "tel".
        Map<String, String> map = new HashMap<>();
        map.put("tel", tel);
        HttpAction.getInstance().appLogin_sendVerificationCode(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Both success and failure show the server's message. A network error shows
                // nothing, and the countdown keeps running.
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
            }
        });
    }

    /**
     * 绑定手机号
     * @param phone 手机号
     * @param code 验证码
     */
    public void appLogin_bindTel(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        // The keys "id", "tel" and "verificationCode" form the bind request. customerId may be
        // null here.
        map.put("id", customerId);
        map.put("tel", phone);
        map.put("verificationCode", code);
        HttpAction.getInstance().appLogin_bindTel(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                // Sends the new phone number to listeners of SettingRefreshEvent, and also
                // notifies the home fragment.
                EventBus.getDefault().post(new SettingRefreshEvent(phone));
                EventBus.getDefault().post(new Home4FragmentRefreshEvent());
                // Opens SettingActivity. This screen is not finished here.
                IntentUtils.toClass(mContext, SettingActivity.class);
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
            }
        });
    }


}
