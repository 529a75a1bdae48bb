/*
 * Feedback form with a text box, a live remaining-count label and a submit button. initView
 * installs the counter. The submit click, wired by YJFKAcitivity_ViewBinding, rejects empty input
 * and otherwise posts the text together with the saved customer id. The server's message comes
 * back as a toast on both success and failure.
 */
package com.sytenia.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * describe:意见反馈
 */
public class YJFKAcitivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int setLayout() {
        return R.layout.activity_yjfk_layout;
    }

    @Override
    public void initView() {
        setTitle_back("建议反馈");

        // Recounts after each edit against a 300-character budget; for example, 12 typed
        // characters show 288. Only afterTextChanged does any work.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvNum.setText("您还能输入" + (300 - editable.toString().length()) + "个字");
            }
        });
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.tv_submit)
    public void onClick() {
        String string = et.getText().toString();
        // TextUtils.isEmpty rejects only zero-length text, so whitespace-only input is still sent.
        if (TextUtils.isEmpty(string)) {
            ToastUtil.showLong(mContext, "不可为空");
        } else {
            // The customer id is read under the key "consumerId", defaulting to an empty string.
            customer_customerCenter_feedback((String) SpUtils.get(mContext, "consumerId", ""), string);
        }
    }


    /**
     * 建议反馈
     */
    public void customer_customerCenter_feedback(String customerId, String feedback) {
        Map<String, String> systemInfoMap = new HashMap<>();
        systemInfoMap.put("customerId", customerId);
        systemInfoMap.put("feedback", feedback);
        HttpAction.getInstance().customer_customerCenter_feedback(systemInfoMap).
                subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // On success the response's msg field is shown, so the wording comes from
                        // the server.
                        ToastUtil.showLong(mContext, baseBean.msg);
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }

                    @Override
                    public void onFail(BaseBean baseBean) {
                        ToastUtil.showLong(mContext, baseBean.getMsg());

                    }
                });
    }


}
