/*
 * A password login screen that checks the phone number, the password and agreement to the terms
 * before calling the login API. The checkbox state gates the request: while it is unchecked, a
 * login tap shows the ivTips hint, and checking the box hides that hint again. A successful
 * response saves the customer's values in SpUtils, sets the push alias, notifies subscribers
 * through EventBus, then opens MainActivity and closes this screen.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.AppLoginLoginByPasswordBean;
import com.sytenia.event.EventsForMainChooseMsgEntiy;
import com.sytenia.event.EventsForMainHbEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.VerificationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class AconutLoginActivity extends BaseActivity {
    @BindView(R.id.et_acount)
    EditText etAcount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.tv_sm)
    TextView tvSm;
    @BindView(R.id.iv_tips)
    ImageView ivTips;

    @Override
    public int setLayout() {
        return R.layout.activity_acount_login_layout;
    }

    @Override
    public void initView() {
        // The tip is only hidden here; unchecking the box does not show it again.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    ivTips.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_login, R.id.tv_xy, R.id.tv_sm})
    public void onClick(View view) {
        // The checks run in order and stop at the first failure. For example, an empty account
        // shows the phone prompt, an account that fails isChinaPhoneLegal shows the format prompt,
        // and a valid phone with an empty password shows the password prompt. If everything is
        // valid but the box is unchecked, the tip appears and no request is sent.
        switch (view.getId()) {
            case R.id.tv_login:
                String consumerName = etAcount.getText().toString();
                String consumerPwd = etPassword.getText().toString();
                if (TextUtils.isEmpty(consumerName)) {
                    ToastUtil.showLong(mContext, "请输入手机号码");
                } else if (!VerificationUtils.isChinaPhoneLegal(consumerName)) {
                    ToastUtil.showLong(mContext, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(consumerPwd)) {
                    ToastUtil.showLong(mContext, "请输入密码");
                } else if (cb.isChecked()) {
                    appLogin_loginByPassword(consumerName, consumerPwd);
                } else {
                    ivTips.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_xy:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户服务协议");
                bundle.putString("url", "http://privacy.example/index.html");
                // Both links open WebViewActivity with a title and url in the bundle.
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
                break;
            case R.id.tv_sm:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "隐私权政策");
                bundle2.putString("url", "http://privacy.example/protocol.html");
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle2);
                break;
        }
    }


    public void appLogin_loginByPassword(String consumerName, String consumerPwd) {
        // The server expects the keys userName and password.
        Map map = new HashMap<String, String>();
        map.put("userName", consumerName);
        map.put("password", consumerPwd);
        HttpAction.getInstance().appLogin_loginByPassword(map).subscribe(new BaseObserver<AppLoginLoginByPasswordBean>() {
            @Override
            public void onSuccess(AppLoginLoginByPasswordBean bean) {
                // Stored under fixed keys that other screens read back through SpUtils.
                SpUtils.put(mContext, "consumerId", bean.getCustomer().getId());
                SpUtils.put(mContext, "isSuper", bean.getCustomer().getVipLevelId());
                // The alias is the customer id; the callback only logs the response code, so a
                // failed alias is neither retried nor reported to the user.
                JPushInterface.setAlias(mContext, bean.getCustomer().getId(), new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> set) {
                        Log.e("设置成功", "状态码：" + responseCode + "/" + alias);
                    }
                });
                // relationId is written only when non-empty, so an earlier stored value is kept
                // otherwise.
                if (!TextUtils.isEmpty(bean.getCustomer().getTaobaoRelationId())) {
                    SpUtils.put(mContext, "relationId", bean.getCustomer().getTaobaoRelationId());
                }
                SpUtils.put(mContext, "is_login", true);
                SpUtils.put(mContext, "inviteCode", bean.getCustomer().getDefaultInviteCode());
                // Notifies any registered subscribers before navigating away.
                EventBus.getDefault().post(new EventsForMainHbEntiy());
                EventBus.getDefault().post(new EventsForMainChooseMsgEntiy());

                IntentUtils.toClass(mContext, MainActivity.class);
                // Closing this screen keeps it out of the back stack behind MainActivity.
                finish();
            }

            @Override
            public void onFail(AppLoginLoginByPasswordBean bean) {
                // Shows the server's message for a rejected login.
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            // Network errors produce no message on this screen.
            @Override
            public void onErrorMsg(Throwable s) {
            }

        });
    }
}
