/*
 * Shows the paged list of type-0 messages for the customer id stored in SpUtils, with
 * pull-to-refresh, load-more and a right-title action that marks them all read. initView wires the
 * list and the refresh listeners, and initData fetches page 1. Every fetch goes through
 * message_getList, which reads the shared currentPage field to decide whether to replace or append
 * rows. Tapping a row opens its detail through message_getById in dialog mode, while tapping its
 * tv_dlsj child fetches the same detail and then opens MainActivity. Read-state changes are
 * announced by posting EventsForMsgEntiy on the default EventBus.
 */
package com.sytenia.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.adapter.MsgNormalAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.MessageGetByIdBean;
import com.sytenia.bean.MessageGetListBean;
import com.sytenia.event.EventsForMsgEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.CommonOutDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgNormalActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_empty)
    FrameLayout fl_empty;

    private MsgNormalAdapter msgNormalAdapter;
    /**
     * 1-based page index shared by all listeners: refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * Rows asked for per request; sent as a string in the query map.
     */
    private int pageSize = 20;

    @Override
    public int setLayout() {
        return R.layout.activity_msg_normal_layout;
    }

    @Override
    public void initView() {
        // The second argument is the right-hand title text, whose taps reach onRightTvClick.
        setTitle_back_right("通知消息", "清除未读");

        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        msgNormalAdapter = new MsgNormalAdapter();
        rlv.setAdapter(msgNormalAdapter);
        msgNormalAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageGetListBean.MessagesBean item = (MessageGetListBean.MessagesBean) adapter.getData().get(position);
            // Marks the row read locally and redraws before the server call, so the read state
            // shows at once and stays even if message_getById fails.
            item.setReadStatus(1);
            msgNormalAdapter.notifyDataSetChanged();
            // Mode 0 opens the detail dialog once the request succeeds.
            message_getById(item.getId(), 0);
        });
        msgNormalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageGetListBean.MessagesBean item = (MessageGetListBean.MessagesBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_dlsj:
                        // Mode 1 skips the dialog and opens MainActivity once the detail request
                        // succeeds.
                        message_getById(item.getId(), 1);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                message_getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the fetch so that message_getList sends the next page; e.g. with
                // pages 1 and 2 shown, this requests page 3.
                currentPage++;
                message_getList();
            }
        });
    }

    @Override
    public void initData() {
        message_getList();
    }

    @Override
    public void onRightTvClick(View view) {
        message_readAll();
    }

    /**
     * Fetches currentPage of type-0 messages. Page 1 replaces the adapter data and any later page
     * is appended. Both the refresh and the load-more indicators are closed on success, on failure
     * and on error.
     */
    public void message_getList() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("messageType", "0");
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().message_getList(map).subscribe(new BaseObserver<MessageGetListBean>() {
            @Override
            public void onSuccess(MessageGetListBean bean) {
                List<MessageGetListBean.MessagesBean> messages = bean.getMessages();
                // Only a page-1 result toggles the empty view; an empty later page leaves it as it
                // was.
                if (currentPage == 1) {
                    msgNormalAdapter.replaceData(messages);
                    if (messages.size() > 0) {
                        fl_empty.setVisibility(View.GONE);
                    } else {
                        fl_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    msgNormalAdapter.addData(messages);
                }

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(MessageGetListBean bean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; e.g. a failed page 3 returns the index to 2, and page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Same rollback as onFail, but no message is shown here.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }


    /**
     * Marks every type-0 message read on the server. On success it tells EventsForMsgEntiy
     * subscribers, then reloads from page 1.
     */
    public void message_readAll() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("messageType", "0");
        HttpAction.getInstance().message_readAll(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                EventBus.getDefault().post(new EventsForMsgEntiy());
                // Reloading from page 1 replaces all rows, so they reflect the new read state.
                currentPage = 1;
                message_getList();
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
     * Fetches one message by id and posts EventsForMsgEntiy on success. Type 0 then shows the
     * title and description in a centred dialog, type 1 opens MainActivity, and any other value
     * does nothing more. Failures toast the server message, and transport errors are silent.
     */
    public void message_getById(String id, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpAction.getInstance().message_getById(map).subscribe(new BaseObserver<MessageGetByIdBean>() {
            @Override
            public void onSuccess(MessageGetByIdBean bean) {

                EventBus.getDefault().post(new EventsForMsgEntiy());
                if (type == 0) {
                    //是否显示提示框
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_detail, null, false);
                    TextView tv_msg_title = view.findViewById(R.id.tv_msg_title);
                    TextView tv_msg_content = view.findViewById(R.id.tv_msg_content);
                    tv_msg_title.setText(bean.getMessage().getTitle());
                    tv_msg_content.setText(bean.getMessage().getDescription());
                    // boxDialog is captured by the button listener below, so the dialog must exist
                    // before that listener is set.
                    CommonOutDialog boxDialog = new CommonOutDialog(mContext, view, false, false, CommonOutDialog.LocationView.CENTER);
                    boxDialog.show();
                    view.findViewById(R.id.tv_config).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boxDialog.dismiss();
                        }
                    });
                    EventBus.getDefault().post(new EventsForMsgEntiy());
                } else if (type == 1) {
                    IntentUtils.toClass(mContext, MainActivity.class);
                }
            }

            @Override
            public void onFail(MessageGetByIdBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

}
