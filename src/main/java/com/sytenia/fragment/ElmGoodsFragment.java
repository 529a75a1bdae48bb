/*
 * Shows a vertical, paged list of goods for one category and location, fetched from the server,
 * and hands a tapped item's mini-program ID and path to WxLaunchMiniProgramUtils.wxMini. The host
 * calls setData first. The first onResume then loads page 1 with the wait dialog, and scrolling
 * near the end loads the next page without it. Each response stores the returned session ID for
 * the next request, replaces or appends the adapter data, and enables load-more only when a full
 * page came back. It also reports success, failure or end of data to the registered listener.
 */
package com.sytenia.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.adapter.HomeElmGoodsAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.FrontpageElemeInitBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.WaitUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElmGoodsFragment extends BaseFragment {
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    private String categoryId;    //分类ID
    /**
     * 1-based page index sent with each request. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int currentPage=1;
    /**
     * Compared against each response's size to decide whether more pages may exist. The request
     * sends the literal "20", so both must change together.
     */
    private int pageSize=20;
    private String lng;
    /**
     * Replaced by the value in every successful response and sent back with the next request when
     * non-empty.
     */
    private String pageSessionId;    //会话ID
    private String lat;
    private HomeElmGoodsAdapter homeElmGoodsAdapter;
    private OnLoadingDataListener onLoadingDataListener;
    private OnLoadMoreListener onLoadMoreListener;

    public void setData(String lat, String lng, String categoryId, String pageSessionId) {
        this.lat = lat;
        this.lng = lng;
        this.categoryId = categoryId;
        this.pageSessionId = pageSessionId;
        // Back on page 1, the next response replaces the list instead of appending to it. This
        // method does not start a request itself.
        currentPage=1;
    }

    //当前分页是否有数据
    protected boolean isFragmentNoData = false;
    public boolean fragmentIsEmpty() {
        return isFragmentNoData;
    }

    public void setOnLoadingDataListener(OnLoadingDataListener onLoadingDataListener){
        this.onLoadingDataListener = onLoadingDataListener;
    }

    public interface OnLoadingDataListener{
        void onSuccess();
        void onFail();
        void onNoMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mt_goods_layout;
    }

    @Override
    protected void initView() {
        //设置商品列表布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlvGoods.setLayoutManager(layoutManager);
        rlvGoods.setNestedScrollingEnabled(false); //防止滑动卡顿
        homeElmGoodsAdapter = new HomeElmGoodsAdapter();
        // The adapter asks for more once the list is scrolled within 10 items of its end.
        homeElmGoodsAdapter.setPreLoadNumber(10);
        rlvGoods.setAdapter(homeElmGoodsAdapter);

        homeElmGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request so the map carries the next page. The failure
                // handlers step it back.
                currentPage++;
                Log.e("当前分页", currentPage + "");
                frontpageEleme_init(false);
            }
        });

        homeElmGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter only ever receives WaterfallFlowDataList
                // lists from this fragment's responses.
                FrontpageElemeInitBean.WaterfallFlowDataList item = (FrontpageElemeInitBean.WaterfallFlowDataList) adapter.getData().get(position);
                WxLaunchMiniProgramUtils.wxMini(item.getWechatMiniProgramOriginalId(), item.getWechatMiniProgramPath());
            }
        });
    }

    @Override
    protected void initData() {
    }

    //是否允许懒加载数据
    public boolean needLazyLoadData() {
        return true;
    }
    //是否已执行懒加载
    protected boolean hasDataLoaded = false;
    @Override
    public void onResume() {
        super.onResume();
        // The flag is set as soon as the request is issued, so later resumes never request again,
        // whatever the outcome.
        if(needLazyLoadData() && !hasDataLoaded) {
            Log.i("", getClass().getName() + " 正在加载数据（懒加载）");
            frontpageEleme_init(true);
            hasDataLoaded = true;
        }
    }

    /**
     * 饿了么商品列表
     * isShow:为true时显示加载框
     */
    public void frontpageEleme_init(boolean isShow) {
        // Skipped when a dialog is already up, so two calls don't open two dialogs.
        if (isShow && !WaitUI.isShow()){
            WaitUI.show(mContext);
        }

        Map<String, String> map = new HashMap<>();
        // The customer ID is read from preferences key "consumerId" and defaults to an empty
        // string.
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        //第一页不给
        if (!TextUtils.isEmpty(pageSessionId)){
            map.put("pageSessionId", pageSessionId);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("pageSize", "20");
        map.put("currentPage", currentPage+"");
        map.put("categoryId", categoryId);
        map.put("disableWaterfallFlow", "1");
        HttpAction.getInstance().frontpageEleme_init(map).subscribe(new BaseObserver<FrontpageElemeInitBean>() {
            @Override
            public void onSuccess(FrontpageElemeInitBean bean) {
                onLoadingDataListener.onSuccess();

                // Ends the adapter's loading-footer state for this request, whatever page size
                // came back.
                homeElmGoodsAdapter.loadMoreComplete();
                if (WaitUI.isShow()){
                    WaitUI.cancel();
                }
                pageSessionId = bean.getPageSessionId();
                List<FrontpageElemeInitBean.WaterfallFlowDataList> waterfallFlowDataList = bean.getWaterfallFlowDataList();
                //当前分页的商品数据长度是否等于20
                if (waterfallFlowDataList.size()==pageSize){
                    //能加载
                    homeElmGoodsAdapter.setEnableLoadMore(true);
                }else {
                    //隐藏加载更多
                    homeElmGoodsAdapter.setEnableLoadMore(false);
                }

                // On page 1 the list is replaced. With 20 items load-more stays on; with 12 it
                // turns off and onNoMore fires. With 0 it turns off and the list is cleared, but
                // onNoMore is not called.
                if (currentPage==1){
                    if (waterfallFlowDataList.size()>0 && waterfallFlowDataList.size()<pageSize){
                        onLoadingDataListener.onNoMore();
                    }
                    homeElmGoodsAdapter.replaceData(waterfallFlowDataList);
                }else {
                    // On later pages, 7 items are appended and onNoMore fires. 0 items change
                    // nothing in the list but also fire onNoMore.
                    if (waterfallFlowDataList.size()>0){
                        homeElmGoodsAdapter.addData(waterfallFlowDataList);
                        //不等于，无更多数据
                        if (waterfallFlowDataList.size()<pageSize){
                            onLoadingDataListener.onNoMore();
                        }
                    }else {
                        //无更多数据
                        onLoadingDataListener.onNoMore();
                    }
                }
                if (!isShow) {
                    WaitUI.cancel();
                }
            }

            @Override
            public void onFail(FrontpageElemeInitBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                // Only pages after the first are rolled back, so a retry asks for the same page
                // again. loadMoreFail switches the footer to its failed state.
                if (currentPage > 1) {
                    currentPage--;
                    homeElmGoodsAdapter.loadMoreFail();
                }
                onLoadingDataListener.onFail();

                //关闭加载中
                WaitUI.cancel();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                // Same rollback as onFail, but with no server message there is no toast.
                if (currentPage > 1) {
                    currentPage--;
                    homeElmGoodsAdapter.loadMoreFail();
                }
                onLoadingDataListener.onFail();
                //异常关闭加载中
                WaitUI.cancel();
            }
        });
    }

    //加载更多回调
    public interface OnLoadMoreListener{
        void getCurrentPage(int currentPage);
    }
}
