/*
 * Drives a phone login screen: the user requests an SMS code, types it in and must tick the
 * agreement box before logging in by phone or starting WeChat authorization. A 60-second
 * CountDownTimer locks the code button between requests and is cancelled in onDestroy. When a
 * registered user logs in, the customer data is saved through SpUtils, a JPush alias is set, two
 * EventBus events are posted and MainActivity opens. An unregistered user instead gets a dialog
 * that sends a WeChat request carrying the phone and code. initView makes two spans of the
 * agreement text clickable and keeps the login button's background in step with the field lengths.
 */
package com.sytenia.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.LoginByTelBean;
import com.sytenia.event.EventsForMainChooseMsgEntiy;
import com.sytenia.event.EventsForMainHbEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.VerificationUtils;
import com.sytenia.view.CommonDialog;
import com.sytenia.view.WaitUI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.cb)
    CheckBox cb;

    @BindView(R.id.ll_acount)
    LinearLayout ll_acount;


    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.fl_cb)
    FrameLayout fl_cb;
    @BindView(R.id.tv_xy_zc)
    TextView tv_xy_zc;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;

    @OnClick({R.id.tv_get_code,
            R.id.tv_phone, R.id.ll_wx,
            R.id.fl_cb, R.id.ll_acount})
    public void onClick(View v) {

        // Every id listed in @OnClick arrives here; the binding class routes all five views to
        // this method.
        switch (v.getId()) {

            case R.id.ll_wx:

                // WeChat login is refused until the agreement box is ticked; the tip icon is shown
                // and shaken instead.
                if (!cb.isChecked()) {
                    ivTips.setVisibility(View.VISIBLE);
                    sTips();
                    return;
                }

                // scope asks for user info and state is a fixed tag; the activity finishes right
                // after sending, without waiting for the authorization result.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";//应用授权作用域
                req.state = "wx_login_zhushou";
                App.getIWXAPI().sendReq(req);
                finish();
                break;
            case R.id.fl_cb:
                // fl_cb wraps the checkbox, so taps on it toggle the box by hand; the tip icon is
                // visible exactly when the box is unchecked.
                if (cb.isChecked()) {
                    cb.setChecked(false);
                    ivTips.setVisibility(View.VISIBLE);
                } else {
                    cb.setChecked(true);
                    ivTips.setVisibility(View.GONE);
                }

                break;
            case R.id.ll_acount:
                IntentUtils.toClass(mContext, AconutLoginActivity.class);
                break;
            case R.id.tv_get_code:
                // Only the timer's onFinish makes the button clickable again. The timer starts only
                // when a code is requested, locking the button for 60 s.
                String phone = etPhone.getText().toString();
                // Checks run in order, empty first and then format, and only a number passing both
                // starts a request.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showLong(mContext, "请输入手机号码");
                } else if (!VerificationUtils.isChinaPhoneLegal(phone)) {
                    ToastUtil.showLong(mContext, "请输入正确的手机号");
                } else {
                    tvGetCode.setClickable(false);
                    // The request's outcome does not touch the lock: even when sending fails, the
                    // button stays disabled until the timer ends.
                    appLogin_sendVerificationCode(phone);
                    timer.start();
                }
                break;
            case R.id.tv_phone:
                String phone2 = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // Validation stops at the first failure: phone empty, phone format, code empty,
                // then the agreement. The code's length is not checked here, only by the
                // background watchers below.
                if (TextUtils.isEmpty(phone2)) {
                    ToastUtil.showLong(mContext, "请输入手机号码");
                } else if (!VerificationUtils.isChinaPhoneLegal(phone2)) {
                    ToastUtil.showLong(mContext, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showLong(mContext, "请输入验证码");
                } else if (!cb.isChecked()) {
                    ivTips.setVisibility(View.VISIBLE);
                    sTips();
                    return;
                } else {
                    appLogin_loginByTel(phone2, code);
                }
                break;

        }
    }


    public void sTips() {

        // Seventeen keyframes give 16 intervals over 1000 ms, so each step between 0, 10 and -10
        // degrees takes about 62.5 ms, for four full wiggles.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivTips, "rotation", 0f, 10f, 0f, -10f, 0f, 10f, 0f, -10f, 0f, 10f, 0f, -10f, 0f, 10f, 0f, -10f, 0f);
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to tvGetCode after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Runs 60000 ms with 1000 ms ticks; integer division shows whole seconds, so 59400 ms left
     * reads as 59s.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText("重新获取(" + (millisUntilFinished / 1000) + "s)");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);

        }
    };

    @Override
    public void initView() {

        // Span offsets are counted from the end of the layout's current text, so that text must
        // end with the two link labels in this order.
        SpannableString spannableString = new SpannableString(tv_xy_zc.getText().toString());

        // First link covers the last 6 characters; for a 20-character text that is indices 14 to
        // 20.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私权政策");
                bundle.putString("url", "http://legal.example/protocol.html");
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState replaces the default link colour and removes the
                // underline.
                ds.setColor(getResources().getColor(R.color.ef2a2a));   //设置颜色
                ds.setUnderlineText(false);      //是否下划线
            }
        }, tv_xy_zc.length() - 6, tv_xy_zc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户服务协议");
                bundle.putString("url", "http://legal.example/index.html");
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.ef2a2a));   //设置颜色
                ds.setUnderlineText(false);      //是否下划线
            }
        }, tv_xy_zc.length() - 13, tv_xy_zc.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xy_zc.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        tv_xy_zc.setMovementMethod(LinkMovementMethod.getInstance());

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // The button turns solid only when the phone is exactly 11 characters and the
                // trimmed code exactly 4. This is visual only: the button stays clickable and
                // onClick validates on its own.
                int s2 = etCode.getText().toString().trim().length();
                if (s.length() == 11 && s2 == 4) {
                    tvPhone.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ff0000_22));
                } else {
                    tvPhone.setBackground(mContext.getResources().getDrawable(R.drawable.shape_40ff0000_22));
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Mirror of the phone watcher; each watcher reads the other field, so an edit to
                // either one refreshes the button.
                int s1 = etPhone.getText().toString().trim().length();
                if (s1 == 11 && s.length() == 4) {
                    tvPhone.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ff0000_22));
                } else {
                    tvPhone.setBackground(mContext.getResources().getDrawable(R.drawable.shape_40ff0000_22));

                }


            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_login_layout;
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public void appLogin_sendVerificationCode(String phone) {
        // The server's message is shown on success and on failure; a network error shows nothing.
        Map<String, String> map = new HashMap<>();
        map.put("tel", phone);
        HttpAction.getInstance().appLogin_sendVerificationCode(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respond) {
                ToastUtil.showLong(mContext, respond.getMsg());
            }

            @Override
            public void onFail(BaseBean respond) {
                ToastUtil.showLong(mContext, respond.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * 手机号登录
     *
     * @param phone
     * @param code
     */
    public void appLogin_loginByTel(String phone, String code) {
        // The wait dialog opened here is cancelled in each of the three callbacks below.
        WaitUI.show(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("tel", phone);
        map.put("verificationCode", code);
        HttpAction.getInstance().appLogin_loginByTel(map).subscribe(new BaseObserver<LoginByTelBean>() {
            @Override
            public void onSuccess(LoginByTelBean response) {
                WaitUI.cancel();
                // Only a registered customer is logged in directly; otherwise the user is sent to
                // WeChat authorization.
                if (response.isHasRegistered()) {
                    SpUtils.put(mContext, "consumerId", response.getCustomer().getId());
                    SpUtils.put(mContext, "isSuper", response.getCustomer().getVipLevelId());
                    JPushInterface.setAlias(mContext, response.getCustomer().getId(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            Log.e("设置成功", "状态码：" + i + "/" + s);

                        }
                    });

                    // relationId is written only when non-empty, so an empty value leaves any
                    // earlier stored relationId in place.
                    if (!TextUtils.isEmpty(response.getCustomer().getTaobaoRelationId())) {
                        SpUtils.put(mContext, "relationId", response.getCustomer().getTaobaoRelationId());
                    }

                    SpUtils.put(mContext, "is_login", true);
                    SpUtils.put(mContext, "inviteCode", response.getCustomer().getDefaultInviteCode());
                    // The events are posted before MainActivity is started, then this screen
                    // finishes.
                    EventBus.getDefault().post(new EventsForMainHbEntiy());
                    EventBus.getDefault().post(new EventsForMainChooseMsgEntiy());
                    IntentUtils.toClass(mContext, MainActivity.class);
                    finish();
                } else {
                    // The dialog ignores the back key and outside taps, so it closes only through
                    // the close icon or the go button.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_wx_authorize, null, false);

                    CommonDialog goWebDialog = new CommonDialog(mContext, view, false, false, CommonDialog.LocationView.CENTER);
                    goWebDialog.setCancelable(false);
                    goWebDialog.setCanceledOnTouchOutside(false);
                    goWebDialog.show();
                    view.findViewById(R.id.iv_close).setOnClickListener(v -> goWebDialog.dismiss());
                    view.findViewById(R.id.tv_go).setOnClickListener(v -> {
                        goWebDialog.dismiss();
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";//应用授权作用域
                        req.state = "wx_login_zhushou";
                        // transaction joins phone and code with a comma, e.g. code 1234 gives
                        // "<phone>,1234". The code is re-read from etCode at tap time, not taken
                        // from the code parameter.
                        req.transaction = phone + "," + etCode.getText().toString();
                        App.getIWXAPI().sendReq(req);
                        finish();
                    });

                }
            }

            @Override
            public void onFail(LoginByTelBean response) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, response.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, "网络异常，请稍后重试");
            }
        });
    }
}
