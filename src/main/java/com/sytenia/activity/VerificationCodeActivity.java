/*
 * Verifies a phone number by code. On start it reads the number and a bindPhone flag from the
 * launching intent and asks the server to send a code. It then submits the number, the entered
 * code and the stored consumer id to the bind endpoint. A submit comes either from the PhoneCode
 * view reporting a finished code or from the login button when exactly four characters are
 * entered. The binding flag joins these two paths, and bindPhone decides which refresh events are
 * posted and where the screen goes after success.
 */
package com.sytenia.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.event.EventsForHome3Entiy;
import com.sytenia.event.Home4FragmentRefreshEvent;
import com.sytenia.event.SettingRefreshEvent;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.PhoneCode;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.pc)
    PhoneCode pc;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Taken from the "phone" extra and sent with both the code request and the bind request.
     */
    private String phone;
    /**
     * Read from the "bindPhone" extra, with 0 when it is absent; only the value 1 selects the
     * settings path after a successful bind, and any other value selects the finish path.
     */
    private int bindPhone;
    /**
     * Set when a bind request starts and cleared only on failure or error, so after a success this
     * instance ignores every further submit.
     */
    private boolean binding;

    @Override
    public void initView() {
          // A completed code is submitted at once. The login button offers the same submit by
          // hand, but a submit is not repeated while one is still in flight.
          pc.setOnInputListener(new PhoneCode.OnInputListener() {
              @Override
              public void onSucess(String code) {
                  appLogin_bindTel(phone, code);
              }

              @Override
              public void onInput() {

              }
          });
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
        bindPhone = getIntent().getIntExtra("bindPhone", 0);
       // The code is requested at once, with no user action; the outcome is only shown as the
       // server's message in a toast, and an error does nothing visible.
       appLogin_sendVerificationCode(phone);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_verification_code_layout;
    }


    @OnClick(R.id.tv_login)
    public void onClick() {
        // A tap with three characters typed does nothing; with four it submits through the same
        // guarded method the input listener uses.
        if (pc.getPhoneCode().length() == 4) {
            appLogin_bindTel(phone, pc.getPhoneCode());
        }
    }

    /**
     * 发送验证码
     */
    public void appLogin_sendVerificationCode(String tel) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", tel);
        HttpAction.getInstance().appLogin_sendVerificationCode(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean msgBean) {
                ToastUtil.showLong(mContext, msgBean.getMsg());
            }

            @Override
            public void onFail(BaseBean msgBean) {
                ToastUtil.showLong(mContext, msgBean.getMsg());

            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * 绑定手机号
     */
    public void appLogin_bindTel(String phone, String code) {
        if (binding) {
            return;
        }
        binding = true;
        Map<String, String> map = new HashMap<>();
        // The consumer id is read through SpUtils under "consumerId" and falls back to an empty
        // string when nothing is stored.
        map.put("id", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("tel", phone);
        map.put("verificationCode", code);
        HttpAction.getInstance().appLogin_bindTel(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean msgBean) {
                ToastUtil.showLong(mContext, msgBean.getMsg());
                // With 1, settings gets the new number and the home screen is told to refresh,
                // then SettingActivity is opened while this activity stays open.
                if (bindPhone == 1) {
                    EventBus.getDefault().post(new SettingRefreshEvent(phone));
                    EventBus.getDefault().post(new Home4FragmentRefreshEvent());
                    IntentUtils.toClass(mContext, SettingActivity.class);


                } else {
                    // For any other bindPhone value, different refresh events are posted and this
                    // screen closes.
                    EventBus.getDefault().post(new EventsForHome3Entiy());
                    EventBus.getDefault().post(new Home4FragmentRefreshEvent());
                    finish();

                }

            }
            @Override
            public void onFail(BaseBean msgBean) {
                // Clearing the flag on failure or error is what allows a retry with a new code.
                binding = false;
                ToastUtil.showLong(mContext, msgBean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
                binding = false;
            }
        });
    }
}
