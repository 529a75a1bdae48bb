package com.sytenia.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.activity.MsgPreferentialActivity;
import com.sytenia.adapter.MsgAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.MessageOverviewBean;
import com.sytenia.event.EventsForMsgEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message overview: one row per category (messageType 1 to 4) with its unread count, latest title
 * and time. A row opens MsgPreferentialActivity for that category, which marks it read and posts
 * EventsForMsgEntiy, so the counts reload here.
 */
public class MsgFragment extends BaseFragment {

    RecyclerView rlv;

    private MsgAdapter msgAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_msg_layout;
    }

    @Override
    protected void initView() {
        // No binding class exists for this fragment, so the list is looked up directly.
        rlv = getView().findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        msgAdapter = new MsgAdapter();
        rlv.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageOverviewBean.MallMessage item = (MessageOverviewBean.MallMessage) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("messageType", item.getMessageType());
                IntentUtils.toClass(mContext, MsgPreferentialActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        message_overview();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForMsgEntiy entiy) {
        message_overview();
    }

    public void message_overview() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().message_overview(map).subscribe(new BaseObserver<MessageOverviewBean>() {
            @Override
            public void onSuccess(MessageOverviewBean bean) {
                msgAdapter.replaceData(bean.getMessages());
            }

            @Override
            public void onFail(MessageOverviewBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }
}
