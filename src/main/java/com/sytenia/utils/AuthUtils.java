/*
 * Gates actions behind a Taobao authorization that ends with a stored relationId. taobaoLoginAuth
 * calls the callback at once when a relationId is already saved. Otherwise it shows a prompt
 * dialog, signs the user in through AlibcLogin if needed, then hands off to goAuth. goAuth runs
 * the TopAuth dialog, sends the resulting openId with the saved consumerId to the bind endpoint,
 * and saves the returned relationId before calling success. The callback is invoked only on those
 * success paths; closing the dialog, a login failure, an auth error or a failed request leaves it
 * uncalled.
 */
package com.sytenia.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.sytenia.R;
import com.sytenia.bean.CustomerBindTaobaoRelationIdBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.view.CommonDialog;
import com.randy.alibcextend.auth.AuthCallback;
import com.randy.alibcextend.auth.TopAuth;

import java.util.HashMap;
import java.util.Map;

public class AuthUtils {

    public static void taobaoLoginAuth(Activity mContext, CallBack callBack){
        // An empty or missing relationId (default "") means the account is not yet bound, so the
        // prompt is shown.
        if (TextUtils.isEmpty((String) SpUtils.get(mContext, "relationId", ""))) {
            final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth, null, false);
            final ImageView iv_logo = dialogView.findViewById(R.id.iv_logo);
            final ImageView iv_close = dialogView.findViewById(R.id.iv_close);
            final TextView tv_platm = dialogView.findViewById(R.id.tv_platm);
            final TextView tv_platm_auth = dialogView.findViewById(R.id.tv_platm_auth);
            final TextView tv_go_auth = dialogView.findViewById(R.id.tv_go_auth);

            iv_logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_tb));
            tv_platm.setText("请完成淘宝授权");
            tv_platm_auth.setText("淘宝授权后下单或分享可以获得收益哦");
            tv_go_auth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ff5a00_10));

            final CommonDialog commonDialog = new CommonDialog(mContext, dialogView, false, false, CommonDialog.LocationView.CENTER);
            commonDialog.show();

            iv_close.setOnClickListener(v -> commonDialog.dismiss());

            tv_go_auth.setOnClickListener(v -> {
                commonDialog.dismiss();

                // Users already logged in skip the login step and go straight to authorization.
                if (AlibcLogin.getInstance().isLogin()) {
                    goAuth(mContext, callBack);
                } else {
                    // 调用淘宝登录
                    AlibcLogin.getInstance().showLogin(new AlibcLoginCallback(){
                        @Override
                        public void onSuccess(String openId, String nickName) {
                            Log.e("AlibcLogin", "login success - " + openId + " - " +nickName);

                            goAuth(mContext, callBack);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            Log.e("AlibcLogin", "login fail: code = " + code + ", msg = " + msg);

                            // Only code 111 gets a toast; every other login failure is just logged
                            // and the flow stops there.
                            if(code == 111){
                                ToastUtil.showLong(mContext, "请不要频繁登录，稍后再试！");
                            }
                        }
                    });
                }
            });
        } else {
            callBack.success();
        }
    }

    /**
     * Also callable on its own: it does not check for an existing relationId, so each call reruns
     * authorization and, on success, posts a new bind request.
     */
    public static void goAuth(Activity mContext, CallBack callBack) {
        TopAuth.showAuthDialog(mContext, R.mipmap.logo, mContext.getResources().getString(R.string.app_name),
            "YOUR_TAOBAO_APP_KEY", new AuthCallback() {
                    @Override
                    public void onError(String s, String s1) {
                        Log.e("AlibcLogin", "Auth onError");
                    }

                    @Override
                    public void onSuccess(String openId, String openSid) {
                        Log.e("AlibcLogin", "Auth success - " + openId + " - " + openSid);

                        // consumerId defaults to "" when nothing is stored, and that value is sent
                        // as id unchanged.
                        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
                        Map<String, String> params = new HashMap<>();
                        params.put("id", consumerId);
                        // The openId from authorization travels as accessToken; openSid is only
                        // logged.
                        params.put("accessToken", openId);
                        HttpAction.getInstance().customer_bindTaobaoRelationId(params).subscribe(new BaseObserver<CustomerBindTaobaoRelationIdBean>() {
                            @Override
                            public void onSuccess(CustomerBindTaobaoRelationIdBean bean) {
                                // Saving relationId here is what makes later taobaoLoginAuth calls
                                // skip the prompt and succeed at once.
                                SpUtils.put(mContext, "relationId", bean.getRelationId());

                                callBack.success();
                            }

                            // Request errors are swallowed: no toast and no callback.
                            @Override
                            public void onErrorMsg(Throwable e) {

                            }

                            @Override
                            public void onFail(CustomerBindTaobaoRelationIdBean bean) {
                                // A server-reported failure shows its message, and the callback is
                                // not called.
                                ToastUtil.showLong(mContext, bean.getMsg());
                            }
                        });
                    }
                });
    }

    /**
     * Single-method callback fired once binding is known, either from a saved relationId or from a
     * fresh bind.
     */
    public interface CallBack{
        void success();
    }
}
