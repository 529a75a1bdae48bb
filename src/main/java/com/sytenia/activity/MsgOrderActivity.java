/*
 * Shows the paged list of type-1 messages for a customer id passed in the launching intent under
 * "customerId", with pull-to-refresh and load-more. initData loads page 1, and both refresh and
 * load-more go through message_getList. That method reads the shared currentPage field to decide
 * whether to replace or append rows. Every successful list load posts EventsForMsgEntiy on the
 * default EventBus, and message_readAll and message_getById post it on success too.
 */
package com.sytenia.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.R;
import com.sytenia.adapter.MsgOrderAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.MessageGetByIdBean;
import com.sytenia.bean.MessageGetListBean;
import com.sytenia.event.EventsForMsgEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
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

public class MsgOrderActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_empty)
    FrameLayout fl_empty;

    private MsgOrderAdapter msgOrderAdapter;
    /**
     * 1-based page index: refresh sets it to 1, load-more raises it first, and onFail and
     * onErrorMsg lower it back when it is above 1.
     */
    private int currentPage = 1;
    private int pageSize = 20;

    @Override
    public int setLayout() {
        return R.layout.activity_msg_order_layout;
    }

    @Override
    public void initView() {
        setTitle_back("订单消息");

        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        msgOrderAdapter = new MsgOrderAdapter();
        rlv.setAdapter(msgOrderAdapter);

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
                currentPage++;
                message_getList();
            }
        });
    }

    @Override
    public void initData() {
        message_getList();
    }

    public void message_getList() {
        Map<String, String> map = new HashMap<>();
        // The id comes from the intent extra rather than from SpUtils, so the caller must put
        // "customerId" in the intent.
        map.put("customerId", getIntent().getStringExtra("customerId"));
        map.put("messageType", "1");
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().message_getList(map).subscribe(new BaseObserver<MessageGetListBean>() {
            @Override
            public void onSuccess(MessageGetListBean bean) {
                List<MessageGetListBean.MessagesBean> messages = bean.getMessages();
                // Page 1 replaces the rows and sets the empty view from the result size; later
                // pages only append.
                if (currentPage == 1) {
                    msgOrderAdapter.replaceData(messages);
                    if (messages.size() > 0) {
                        fl_empty.setVisibility(View.GONE);
                    } else {
                        fl_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    msgOrderAdapter.addData(messages);
                }
                // Posted after each successful load, before the indicators close, so subscribers
                // hear of every page fetched.
                EventBus.getDefault().post(new EventsForMsgEntiy());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(MessageGetListBean bean) {
                // Rolls back the load-more increment so that a retry requests the same page; e.g.
                // a failed page 4 leaves currentPage at 3.
                if (currentPage > 1) {
                    currentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
                if (currentPage > 1) {
                    currentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Marks every type-1 message read on the server, reloads the first page, then posts the
     * event.
     */
    public void message_readAll() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", getIntent().getStringExtra("customerId"));
        map.put("messageType", "1");
        HttpAction.getInstance().message_readAll(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                // Resets to page 1 and starts the reload before posting the event. The reload is
                // asynchronous, so subscribers may run before the new list arrives.
                currentPage = 1;
                message_getList();
                EventBus.getDefault().post(new EventsForMsgEntiy());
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
     * Fetches one message by id, shows its title and description in a centred dialog that its
     * tv_config button closes, and posts EventsForMsgEntiy. Failures toast the server message, and
     * transport errors are silent.
     */
    public void message_getById(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpAction.getInstance().message_getById(map).subscribe(new BaseObserver<MessageGetByIdBean>() {
            @Override
            public void onSuccess(MessageGetByIdBean bean) {
                //是否显示提示框
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_detail, null, false);
                TextView tv_msg_title = view.findViewById(R.id.tv_msg_title);
                TextView tv_msg_content = view.findViewById(R.id.tv_msg_content);
                tv_msg_title.setText(bean.getMessage().getTitle());
                tv_msg_content.setText(bean.getMessage().getDescription());
                CommonOutDialog boxDialog = new CommonOutDialog(mContext, view, false, false, CommonOutDialog.LocationView.CENTER);
                boxDialog.show();
                // The listener captures boxDialog, so the dialog is built and shown before the
                // listener is attached.
                view.findViewById(R.id.tv_config).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boxDialog.dismiss();
                    }
                });
                EventBus.getDefault().post(new EventsForMsgEntiy());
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
