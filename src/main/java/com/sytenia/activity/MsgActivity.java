package com.sytenia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.MessageGetUnreadMessageCountBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Older message screen: two rows, notices (MsgNormalActivity) and order messages
 * (MsgOrderActivity), each with the unread count from message_getUnreadMessageCount. The counts
 * reload on every resume, so they drop after a list was read.
 */
public class MsgActivity extends BaseActivity {

    TextView tv_notice_num;
    TextView tv_order_num;

    @Override
    public int setLayout() {
        return R.layout.activity_msg_layout;
    }

    @Override
    public void initView() {
        setTitle_back("消息");
        // No binding class exists for this screen, so the views are looked up directly.
        tv_notice_num = findViewById(R.id.tv_notice_num);
        tv_order_num = findViewById(R.id.tv_order_num);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {
        findViewById(R.id.rl_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toClass(mContext, MsgNormalActivity.class);
            }
        });
        findViewById(R.id.rl_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MsgOrderActivity reads the customer id from its intent, not from preferences.
                Bundle bundle = new Bundle();
                bundle.putString("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
                IntentUtils.toClass(mContext, MsgOrderActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        message_getUnreadMessageCount();
    }

    public void message_getUnreadMessageCount() {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().message_getUnreadMessageCount(params).subscribe(new BaseObserver<MessageGetUnreadMessageCountBean>() {
            @Override
            public void onSuccess(MessageGetUnreadMessageCountBean data) {
                setNum(tv_notice_num, data.getNoticeUnreadCount());
                setNum(tv_order_num, data.getOrderMessageUnreadCount());
            }

            @Override
            public void onFail(MessageGetUnreadMessageCountBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * The badge shows only a positive count.
     */
    private void setNum(TextView tv, int num) {
        if (num > 0) {
            tv.setText(num + "");
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }
}
