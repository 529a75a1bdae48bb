/*
 * Lists the messages of one category chosen by the "messageType" intent extra (default 1), picks a
 * title and row layout for it, and marks that category read on entry. initView must run before
 * initData, because it sets messageType and the adapter that message_getList and message_readAll
 * use. Paging shares currentPage across refresh, load-more and the request callbacks, and
 * finishFreshLayout closes both indicators after each response. A row tap goes to click_to, which
 * opens a screen chosen by the row's operation type.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.adapter.PreferentialAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.MessageGetListNewBean;
import com.sytenia.event.EventsForMsgEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgPreferentialActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PreferentialAdapter preferentialAdapter;
    /**
     * Category sent as messageType in both the list and the read-all requests; it is read once in
     * initView.
     */
    private int messageType;
    private int currentPage = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_msg_preferential_layout;
    }

    @Override
    public void initView() {
        // The switch below sets preferentialAdapter only for values 1 to 4, so the extra must be
        // one of those.
        messageType = getIntent().getIntExtra("messageType", 1);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(manager);
        switch (messageType) {
            case 1:
                setTitle_back("优惠爆料");
                preferentialAdapter = new PreferentialAdapter(R.layout.item_msg_preferential_layout);
                rlv.setAdapter(preferentialAdapter);
                break;
            case 2:
                setTitle_back("精选活动");
                preferentialAdapter = new PreferentialAdapter(R.layout.item_msg_selected_layout);
                rlv.setAdapter(preferentialAdapter);
                break;
            case 3:
                setTitle_back("订单消息");
                preferentialAdapter = new PreferentialAdapter(R.layout.item_msg_order_new_layout);
                rlv.setAdapter(preferentialAdapter);
                break;
            case 4:
                setTitle_back("账户资产");
                preferentialAdapter = new PreferentialAdapter(R.layout.item_msg_assets_layout);
                rlv.setAdapter(preferentialAdapter);
                break;
        }
        // Registered once, on whichever adapter the switch created.
        preferentialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageGetListNewBean.MessagesBean item = (MessageGetListNewBean.MessagesBean) adapter.getData().get(position);
                click_to(item);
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
                currentPage++;
                message_getList();
            }
        });
    }

    /**
     * Maps the operation type to a destination: 0 GlodCoinsActivity, 1 ProductDetailActivity with
     * platform, goods id and scene id, 2 a web view with dataId as the url plus the title, 3
     * SelectedDetailsActivity, 4 OrderDetailsActivity by dataId, and 5 TxMXActivity. Any other
     * value does nothing.
     */
    public void click_to(MessageGetListNewBean.MessagesBean item) {
        // A fresh Bundle on each tap; only cases 1, 2 and 4 fill it.
        Bundle bundle = new Bundle();
        switch (item.getOperationType()) {
            case 0:
                //金币 跳转金币页面
                IntentUtils.toClass(mContext, GlodCoinsActivity.class);
                break;
            case 1://商品详情
                bundle.putInt("platform", item.getPlatform());
                bundle.putString("goodsId", item.getDataId());
                bundle.putString("taobaoBizSceneId", item.getTaobaoBizSceneId());
                IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
                break;
            case 2://精选活动 跳转h5
                bundle.putString("url", item.getDataId());
                bundle.putString("title", item.getTitle());
                IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                break;
            case 3://精选详情
                IntentUtils.toClass(mContext, SelectedDetailsActivity.class);
                break;
            case 4://订单详情
                bundle.putString("id", item.getDataId());
                IntentUtils.toClass(mContext, OrderDetailsActivity.class, bundle);
                break;
            case 5://提现明细
                IntentUtils.toClass(mContext, TxMXActivity.class);
                break;
        }

    }

    @Override
    public void initData() {
        // Both requests start at once, and neither waits for the other.
        message_getList();
        message_readAll();
    }

    public void message_getList() {
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);
        map.put("messageType", "" + messageType);
        map.put("currentPage", "" + currentPage);
        // The page size is fixed at 20 here rather than held in a field.
        map.put("pageSize", "20");
        HttpAction.getInstance().message_getList1(map).subscribe(new BaseObserver<MessageGetListNewBean>() {
            @Override
            public void onSuccess(MessageGetListNewBean bean) {
                // Clears any earlier no-more-data state before the empty check below can set it
                // again; reversing the two would undo that flag.
                finishFreshLayout();
                if (currentPage == 1) {
                    preferentialAdapter.replaceData(bean.getMessages());
                } else {
                    preferentialAdapter.addData(bean.getMessages());
                }
                // An empty page, including an empty first page, disables further load-more until
                // the next response resets it. E.g. page 5 returns zero rows, so the footer shows
                // no more data while currentPage stays 5.
                if (bean.getMessages().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFail(MessageGetListNewBean bean) {
                // Rolls the page back after a failed load-more, so the next attempt asks for the
                // same page.
                if (currentPage > 1) currentPage--;
                finishFreshLayout();
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
                if (currentPage > 1) currentPage--;
                finishFreshLayout();
            }
        });
    }

    /**
     * Marks the whole current category read. Only success has an effect, posting
     * EventsForMsgEntiy; failures and errors are ignored.
     */
    public void message_readAll() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("messageType", "" + messageType);

        HttpAction.getInstance().message_readAll(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                EventBus.getDefault().post(new EventsForMsgEntiy());
            }

            @Override
            public void onFail(BaseBean bean) {

            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * resetNoMoreData runs first, so a later finishLoadMoreWithNoMoreData is the only way the
     * no-more state outlasts a response.
     */
    public void finishFreshLayout() {
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
