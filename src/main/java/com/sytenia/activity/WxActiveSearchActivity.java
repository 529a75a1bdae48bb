/*
 * Search screen for group chat messages. The user types a term, or taps a hot word or history
 * label, and search() resets paging and calls wechatSearch_search. That call swaps the label panel
 * (llSearch) for the result list (llGroups), turns on pull-to-refresh and load-more, and fills the
 * adapter page by page. The hotWords field holds the term whose position is marked in each result,
 * and it is passed to WxChatActivity when a result is tapped. When the intent carries a
 * wechatGroupId, the screen shows flTv and searches at once within that group; tapping flTv or
 * clearing the box returns to the label panel.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.sytenia.R;
import com.sytenia.adapter.WxActiveSearchAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.WechatSearchHotWordsBean;
import com.sytenia.bean.WechatSearchSearchBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.KeyboardUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WxActiveSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fl_tv)
    FrameLayout flTv;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.labels_history)
    LabelsView labelsHistory;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.ll_groups)
    LinearLayout llGroups;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read once from the intent in initView. When non-empty, it is added to every search request
     * and makes initData search straight away.
     */
    private String wechatGroupId;//微信群ID
    private WxActiveSearchAdapter wxActiveSearchAdapter;
    /**
     * Page numbers start at 1 and are sent with each search. search() resets the page to 1,
     * load-more increments it before its request, and a failed request steps it back by one unless
     * it is already 1.
     */
    private int currentPage = 1;//当前页数
    private int pageSize = 20;//页面大小
    /**
     * The term marked in each result and passed on to the chat screen. search() does not set it,
     * so callers assign it first; when it is null or empty, no match positions are computed.
     */
    private String hotWords;

    @Override
    public int setLayout() {
        return R.layout.activity_wx_active_search_layout;
    }

    @Override
    public void initView() {
        wechatGroupId = getIntent().getStringExtra("wechatGroupId");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the group id when it is created, so it stays fixed for the life of
        // the screen.
        rlv.setAdapter(wxActiveSearchAdapter = new WxActiveSearchAdapter(wechatGroupId));
        wxActiveSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the chat at the tapped message, passing that message's own group id rather
                // than wechatGroupId, along with the current hotWords.
                WechatSearchSearchBean.WechatMessages messages = (WechatSearchSearchBean.WechatMessages) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("wechatGroupId", messages.getWechatGroupId());
                bundle.putString("messageId", messages.getId());
                bundle.putString("hotWords", hotWords);
                IntentUtils.toClass(mContext, WxChatActivity.class, bundle);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Only the keyboard's search action is handled. An empty box is ignored,
                        // and hotWords keeps its earlier value.
                        String hotWords = etSearch.getText().toString();
                        if (!hotWords.equals("")) {
                            WxActiveSearchActivity.this.hotWords = hotWords;
                            search();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fully clearing the box returns to the label panel and turns off both gestures,
                // so a swipe cannot re-run an empty search. Any other edit leaves the current
                // results on screen.
                if (s.toString().equals("")) {
                    llSearch.setVisibility(View.VISIBLE);
                    llGroups.setVisibility(View.GONE);
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // setText fires afterTextChanged before the search runs; that listener only resets
                // the panel when the new text is empty.
                etSearch.setText(data.toString());
                String hotWords = etSearch.getText().toString();
                WxActiveSearchActivity.this.hotWords = hotWords;
                search();
            }
        });
        labelsHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                etSearch.setText(data.toString());
                String hotWords = etSearch.getText().toString();
                WxActiveSearchActivity.this.hotWords = hotWords;
                search();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh re-reads the box, so the refreshed query is whatever text is there now,
                // even if it was never submitted.
                hotWords = etSearch.getText().toString();
                search();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page uses the stored hotWords, not the box, so text typed since the
                // last search does not change the paged query. A null term is sent as an empty
                // string.
                currentPage++;
                wechatSearch_search(hotWords == null ? "" : hotWords);
            }
        });
        // Both gestures stay off until a search shows the result list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Hot words and history are requested on every start, whether or not a group id is
        // present.
        wechatSearch_hotWords();
        if (TextUtils.isEmpty(wechatGroupId)) {
            flTv.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            llGroups.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        } else {
            // With a group id, the search runs at once on the box's current text. hotWords is
            // still null at this point, so no match positions are set.
            flTv.setVisibility(View.VISIBLE);
            search();
        }
    }

    @OnClick({R.id.fl_tv, R.id.tv_search, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Unlike the keyboard action, this button searches even when the box is empty.
                hotWords = etSearch.getText().toString();
                search();
                break;
            case R.id.iv_del:
                wechatSearch_clearSearchHistory();
                break;
            // Returns to the label panel but leaves wechatGroupId unchanged, so later searches are
            // still sent with the group id.
            case R.id.fl_tv:
                flTv.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                llGroups.setVisibility(View.GONE);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                break;
        }
    }

    /**
     * Starts a fresh search. It hides the keyboard and resets to page 1 so the reply replaces the
     * list instead of being appended. It sends the box text, whereas load-more sends hotWords.
     */
    public void search() {
        KeyboardUtils.hideKeyboard(this);
        currentPage = 1;
        wechatSearch_search(etSearch.getText().toString());
    }

    /**
     * 微信聊天界面-微信搜索-热搜专属
     */
    public void wechatSearch_hotWords() {
        // customerId comes from the stored "consumerId" value and defaults to an empty string. All
        // three requests read it this way.
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().wechatSearch_hotWords(map)
                .subscribe(new BaseObserver<WechatSearchHotWordsBean>() {

                    @Override
                    public void onSuccess(WechatSearchHotWordsBean wechatSearchHotWordsBean) {
                        // Both label rows are replaced from one reply. Failures and errors are
                        // ignored, leaving the labels as they were.
                        labelsHistory.setLabels(wechatSearchHotWordsBean.getSearchHistory());
                        labels.setLabels(wechatSearchHotWordsBean.getHotWords());
                    }

                    @Override
                    public void onFail(WechatSearchHotWordsBean wechatSearchHotWordsBean) {

                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
    }

    /**
     * 微信聊天界面-微信搜索-清空搜索历史
     */
    public void wechatSearch_clearSearchHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().wechatSearch_clearSearchHistory(map)
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // After a successful clear, the labels are reloaded from the server rather
                        // than emptied locally.
                        wechatSearch_hotWords();
                    }

                    @Override
                    public void onFail(BaseBean baseBean) {

                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
    }

    /**
     * 微信聊天界面-微信搜索
     */
    public void wechatSearch_search(String message) {
        // The wait dialog and the switch to the results panel happen before the request. The list
        // is therefore visible, still holding any earlier results, while the request is in flight.
        WaitUI.show(mContext);
        llSearch.setVisibility(View.GONE);
        llGroups.setVisibility(View.VISIBLE);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("message", message);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        // Without a group id, the parameter is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(wechatGroupId)) {
            map.put("wechatGroupId", wechatGroupId);
        }
        HttpAction.getInstance().wechatSearch_search(map)
                .subscribe(new BaseObserver<WechatSearchSearchBean>() {

                    @Override
                    public void onSuccess(WechatSearchSearchBean wechatSearchSearchBean) {
                        WaitUI.cancel();
                        List<WechatSearchSearchBean.WechatMessages> list = wechatSearchSearchBean.getWechatMessages();
                        // For each message, start_index is where hotWords first occurs in the
                        // content, and end_index is that start plus the term's length. For
                        // example, "tea" in "green tea" gives 6 and 9.
                        if (!TextUtils.isEmpty(hotWords)) {
                            for (int i = 0; i < list.size(); i++) {
                                int start = list.get(i).getContent().indexOf(hotWords);
                                list.get(i).setStart_index(start);
                                list.get(i).setEnd_index(start + hotWords.length());
                            }
                        }
                        // Page 1 replaces the list and ends the refresh. A short page, such as 12
                        // items with pageSize 20, marks the end of the data; an empty first page
                        // leaves load-more available.
                        if (currentPage == 1) {
                            wxActiveSearchAdapter.replaceData(list);
                            refreshLayout.finishRefresh();
                            if (list.size() > 0 && list.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages are appended only when non-empty. A short page is
                            // appended and then blocks further loads; an empty page just blocks
                            // them.
                            if (list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                if (list.size() < pageSize) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                wxActiveSearchAdapter.addData(list);
                                wxActiveSearchAdapter.loadMoreComplete();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFail(WechatSearchSearchBean wechatSearchSearchBean) {
                        WaitUI.cancel();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the load-more increment so the next swipe asks for the same page
                        // again. Page 1 is never decremented.
                        if (currentPage > 1) currentPage--;
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        WaitUI.cancel();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (currentPage > 1) currentPage--;
                    }
                });
    }

}
