/*
 * Closes the user's account: one tap on the confirm view sends a logout request carrying the
 * stored consumerId. On success it finishes every activity tracked by AppManager and wipes SpUtils
 * storage except for a few restored keys. It then clears the JPush alias, posts an EventBus event
 * and opens MainActivity. On failure the wait dialog is closed and a message is shown.
 */
package com.sytenia.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.constant.Constants;
import com.sytenia.event.EventsForMainChooseMsgEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppManager;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class Logout2Activity extends BaseActivity {


    @BindView(R.id.tv_logout_config)
    TextView tv_logout_config;

    @Override
    public void initView() {
        setTitle_back("账户注销");
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_logout2_layout;
    }

    @OnClick({R.id.tv_logout_config})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logout_config:
                appLogin_logout();
                break;
        }
    }

    public void appLogin_logout() {
        // The wait dialog is shown only if none is already showing, so repeated taps do not stack
        // dialogs.
        if (!WaitUI.isShow()){
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        // consumerId falls back to an empty string when nothing was saved, and is sent as is.
        map.put("id",(String) SpUtils.get(mContext,"consumerId",""));
        HttpAction.getInstance().appLogin_logout(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WaitUI.cancel();
                AppManager.finishAllActivity();
                // isShowMsg is read before the clear, with default "1", and written back
                // afterwards, so it survives logout. guide and key "0" are set to fixed values and
                // every other key is wiped.
                String isShow = (String) SpUtils.get(mContext,"isShowMsg","1");
                SpUtils.clear(mContext);
                SpUtils.put(mContext, "guide", true);
                SpUtils.put(mContext, "0", "2");
                SpUtils.put(mContext, "isShowMsg", isShow);
                // The JPush alias is deleted and then set to empty, so the old customer id stops
                // being used as the alias.
                JPushInterface.deleteAlias(mContext, Constants.sequence);
                JPushInterface.setAlias(mContext, "", new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        Log.e("设置成功", "状态码：" + i + "/" + s);
                    }

                });

                EventBus.getDefault().post(new EventsForMainChooseMsgEntiy());
                IntentUtils.toClass(mContext, MainActivity.class);
            }

            @Override
            public void onFail(BaseBean baseBean) {
                // On failure nothing local is cleared; the server's message is shown and the user
                // stays on this screen.
                WaitUI.cancel();
                ToastUtil.showLong(mContext, baseBean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, "注销失败");
            }
        });
    }
}
