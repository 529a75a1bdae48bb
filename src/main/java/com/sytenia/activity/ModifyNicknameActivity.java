/*
 * Lets the user change their display name. The confirm click trims and checks the text, reads the
 * stored consumerId from SpUtils and sends both to the server through HttpAction. On success it
 * returns the new name to the caller as a result extra, posts Home4FragmentRefreshEvent on the
 * default EventBus and closes. On a failed response it only shows the server's message.
 */
package com.sytenia.activity;

import android.content.Intent;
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
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class ModifyNicknameActivity extends BaseActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_true)
    TextView tvTrue;

    @Override
    public int setLayout() {
        return R.layout.activity_modify_nickname_layout;
    }

    @Override
    public void initView() {
        setTitle_back("修改昵称");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_true})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_true://确定
                // The text is trimmed, so a name made only of spaces counts as empty.
                String nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.showLong(mContext, "不可为空");
                    return;
                }
                // Length is counted in chars after trimming. "ab" (2) and a 12-char name pass,
                // while "a" or a 13-char name shows the range toast and nothing is sent.
                if (nickname.length() < 2 || nickname.length() > 12) {
                    ToastUtil.showLong(mContext, "名称请控制在2-12位之间");
                } else {
                    // If no consumerId is stored this falls back to an empty string, and the
                    // request is still sent with it.
                    String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
                    customer_updateDisplayName(consumerId, nickname);
                }
                break;
        }
    }

    /**
     * 功能描述：修改显示昵称
     *
     * @param consumerId
     * @param nickName
     */
    public void customer_updateDisplayName(String consumerId, String nickName) {
        // The request map uses the keys id and displayName.
        Map<String, String> map = new HashMap<>();
        map.put("id", consumerId);
        map.put("displayName", nickName);
        HttpAction.getInstance().customer_updateDisplayName(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.msg);
                Intent intent = new Intent();
                // Reads the edit text again, trimmed, instead of using nickName, so the result
                // holds what the field contains when the response arrives.
                intent.putExtra("nickname", etNickname.getText().toString().trim());
                setResult(RESULT_OK, intent);
                // Posted before finish. The event carries no data, so subscribers must fetch the
                // new name themselves.
                EventBus.getDefault().post(new Home4FragmentRefreshEvent());
                finish();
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
