/*
 * Loads a list of chat groups for the stored consumer id into a vertical RecyclerView, and tapping
 * a row opens WxChatActivity for that group. It also loads a notice text into a scrolling banner,
 * which stays hidden while it matches the text the user last dismissed (stored under "auto_chat").
 * Both requests run on first load and on each pull-down refresh. The list alone is reloaded when
 * an EventsForWxGroupRefreshEntiy arrives over EventBus, which is only possible while registered,
 * from onResume to onDestroyView.
 */
package com.sytenia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.activity.WxActiveSearchActivity;
import com.sytenia.activity.WxChatActivity;
import com.sytenia.adapter.WxActiveListAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.NoticeBarNoticeBarBean;
import com.sytenia.bean.WechatGroupListBean;
import com.sytenia.event.EventsForWxGroupRefreshEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.view.MyHorseRaceLampView;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WxGroupActiveFragment extends BaseFragment {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_auto)
    MyHorseRaceLampView tv_auto;
    @BindView(R.id.iv_close_auto)
    ImageView iv_close_auto;
    @BindView(R.id.fl_auto)
    FrameLayout fl_auto;

    /**
     * Created once in initView; each successful list request replaces its whole contents rather
     * than appending.
     */
    private WxActiveListAdapter wxActiveListAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_wx_group_active_layout;
    }

    /**
     * Takes no arguments, so the fragment gets all its state from SpUtils and the two requests.
     */
    public static WxGroupActiveFragment getInstance() {
        WxGroupActiveFragment fragment = new WxGroupActiveFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        wxActiveListAdapter = new WxActiveListAdapter();
        rlv.setAdapter(wxActiveListAdapter);
        wxActiveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data, so the position refers to the
                // list last passed to replaceData.
                WechatGroupListBean.WechatGroups data = (WechatGroupListBean.WechatGroups) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // WxChatActivity receives the group's id string under the "wechatGroupId" key.
                bundle.putString("wechatGroupId", data.getId());
                IntentUtils.toClass(mContext, WxChatActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                noticeBar_noticeBar();
                wechatGroup_list();
            }
        });
        // Only pull-down refresh is used; the list request carries no paging parameters and
        // returns the whole list.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        noticeBar_noticeBar();
        wechatGroup_list();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times for one view, and EventBus throws if the same subscriber
        // registers twice, so registration happens only when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration follows the view's lifetime, so refresh events stop reaching this fragment
        // once its view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because wechatGroup_list shows a dialog and updates views; the
     * notice banner is not reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForWxGroupRefreshEntiy eventsForWxGroupRefreshEntiy) {
        wechatGroup_list();
    }


    @OnClick({R.id.ll_search, R.id.iv_close_auto, R.id.fl_auto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                IntentUtils.toClass(mContext, WxActiveSearchActivity.class);
                break;
            case R.id.iv_close_auto:
                // Saves the shown text as dismissed. If the server later returns "A" and "A" was
                // dismissed, the banner stays hidden; if it returns "B", the banner shows again.
                SpUtils.put(mContext, "auto_chat", tv_auto.getText().toString());
                fl_auto.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 微信小组列表
     */
    public void wechatGroup_list() {
        // Shown for every call, including pull refresh; each of the three callbacks cancels it and
        // ends the refresh animation so neither stays on screen.
        WaitUI.show(mContext);
        Map<String, String> param = new HashMap<>();
        // Defaults to an empty string when nothing is stored; it is sent under the key
        // "customerId".
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        param.put("customerId", consumerId);
        HttpAction.getInstance().wechatGroup_list(param).subscribe(new BaseObserver<WechatGroupListBean>() {
            @Override
            public void onSuccess(WechatGroupListBean wechatGroupListBean) {
                WaitUI.cancel();
                refreshLayout.finishRefresh();
                wxActiveListAdapter.replaceData(wechatGroupListBean.getWechatGroups());
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(WechatGroupListBean wechatGroupListBean) {
                WaitUI.cancel();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 微信小组置顶公告
     */
    public void noticeBar_noticeBar() {
        Map<String, String> param = new HashMap<>();
        String token = (String) SpUtils.get(mContext, "consumerId", "");
        param.put("positionType", "3");
        HttpAction.getInstance().noticeBar_noticeBar(param).subscribe(new BaseObserver<NoticeBarNoticeBarBean>() {
            @Override
            public void onSuccess(NoticeBarNoticeBarBean noticeListBean) {
                String auto_chat = (String) SpUtils.get(mContext, "auto_chat", "");
                // TextUtils.isEmpty covers null, so a missing or empty notice hides the banner, as
                // does a notice equal to the dismissed text.
                if (!TextUtils.isEmpty(noticeListBean.getNoticeBar()) && !noticeListBean.getNoticeBar().equals(auto_chat)) {
                    fl_auto.setVisibility(View.VISIBLE);
                    tv_auto.setText(noticeListBean.getNoticeBar());
                } else {
                    fl_auto.setVisibility(View.GONE);
                }
            }

            // On failure, the banner keeps whatever visibility it had before.
            @Override
            public void onFail(NoticeBarNoticeBarBean noticeListBean) {

            }

            @Override
            public void onErrorMsg(Throwable e) {
                // This request never shows the wait dialog, so this cancel can close the one
                // opened by the wechatGroup_list call that runs alongside it.
                WaitUI.cancel();
            }
        });
    }
}
