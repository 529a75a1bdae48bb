package com.sytenia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.activity.ShopDetailActivity;
import com.sytenia.adapter.HomeMtGoodsAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.MeituanDealSearchMeituanDealListInitBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazily loaded list of Meituan group-buy shops for one category page, paged by currentPage with
 * the limit and lastShopId cursors of the previous response. Its callbacks call
 * onLoadingDataListener and onLoadMoreListener without null checks, so the host must set both
 * before the first load.
 */
public class MtGoodsFragment extends BaseFragment {

    RecyclerView rlvGoods;

    private String lat, lng, level1CategoryCode, level2CategoryCode, areaId, regionId, sortType;
    /**
     * Cursors returned by each response and sent back with the next page.
     */
    private String limit, previousShopId;
    /**
     * pageSize is also the "full page" test: a reply of exactly 10 shops enables load more.
     */
    private int currentPage = 1, pageSize = 10;
    private HomeMtGoodsAdapter homeMtGoodsAdapter;

    /**
     * Only stores the query. Call it before the first onResume, because the lazy load reads these
     * fields.
     */
    public void setData(String lat, String lng, String level1CategoryCode, String level2CategoryCode, String areaId, String regionId, String sortType) {
        this.lat = lat;
        this.lng = lng;
        this.level1CategoryCode = level1CategoryCode;
        this.level2CategoryCode = level2CategoryCode;
        this.areaId = areaId;
        this.regionId = regionId;
        this.sortType = sortType;
        currentPage = 1;
    }

    /**
     * Loads the given page with the cursors the host got from getCurrentPage. Page 1 replaces the
     * list instead of appending to it.
     */
    public void setData(int currentPage, String limit, String previousShopId) {
        this.currentPage = currentPage;
        this.limit = limit;
        this.previousShopId = previousShopId;
        meituanDealSearch_meituanDealListInit(false);
    }

    //当前分页是否有数据
    protected boolean isFragmentNoData = false;

    public boolean fragmentIsEmpty() {
        return isFragmentNoData;
    }

    private OnLoadingDataListener onLoadingDataListener;

    public void setOnLoadingDataListener(OnLoadingDataListener onLoadingDataListener) {
        this.onLoadingDataListener = onLoadingDataListener;
    }

    public interface OnLoadingDataListener {
        void onSuccess();
        void onFail();
        void onNoMore();
    }

    private OnLoadMoreListener onLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    //加载更多回调
    public interface OnLoadMoreListener {
        void getCurrentPage(int currentPage, String limit, String previousShopId);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mt_goods_layout;
    }

    @Override
    protected void initView() {
        // No binding class exists for this fragment, so the list is looked up directly.
        rlvGoods = getView().findViewById(R.id.rlv_goods);
        rlvGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlvGoods.setNestedScrollingEnabled(false); //防止滑动卡顿
        homeMtGoodsAdapter = new HomeMtGoodsAdapter();
        rlvGoods.setAdapter(homeMtGoodsAdapter);

        homeMtGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request and reported to the host with the
                // cursors that go with it.
                currentPage++;
                onLoadMoreListener.getCurrentPage(currentPage, limit, previousShopId);
                meituanDealSearch_meituanDealListInit(false);
            }
        });

        homeMtGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean item = (MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("shopId", item.getShopId());
                bundle.putString("level1CategoryCode", level1CategoryCode);
                IntentUtils.toClass(mContext, ShopDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
    }

    //是否已执行懒加载
    protected boolean hasDataLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // The first load runs once per fragment instance, with the loading dialog, on the first
        // resume.
        if (!hasDataLoaded) {
            meituanDealSearch_meituanDealListInit(true);
            hasDataLoaded = true;
        }
    }

    /**
     * 美团团购店铺列表
     * isShow:为true时显示加载框
     */
    public void meituanDealSearch_meituanDealListInit(boolean isShow) {
        if (isShow && !WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        // The customer id and the optional filters are left out when they are empty.
        Map<String, String> params = new HashMap<>();
        String customerId = (String) SpUtils.get(mContext, "consumerId", "");
        if (!TextUtils.isEmpty(customerId)) {
            params.put("customerId", customerId);
        }
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("level1CategoryCode", level1CategoryCode);
        if (!TextUtils.isEmpty(level2CategoryCode)) {
            params.put("level2CategoryCode", level2CategoryCode);
        }
        if (!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }
        if (!TextUtils.isEmpty(regionId)) {
            params.put("regionId", regionId);
        }
        if (!TextUtils.isEmpty(sortType)) {
            params.put("sortType", sortType);
        }
        params.put("pageSize", "" + pageSize);
        params.put("currentPage", "" + currentPage);
        if (currentPage > 1 && !TextUtils.isEmpty(limit)) {
            params.put("limit", limit);
        }
        if (currentPage > 1 && !TextUtils.isEmpty(previousShopId)) {
            params.put("previousShopId", previousShopId);
        }
        HttpAction.getInstance().meituanDealSearch_meituanDealListInit(params).subscribe(new BaseObserver<MeituanDealSearchMeituanDealListInitBean>() {
            @Override
            public void onSuccess(MeituanDealSearchMeituanDealListInitBean bean) {
                onLoadingDataListener.onSuccess();
                homeMtGoodsAdapter.loadMoreComplete();
                if (WaitUI.isShow()) {
                    WaitUI.cancel();
                }
                limit = bean.getLimit();
                previousShopId = bean.getLastShopId();
                List<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean> shops = bean.getFrontstageMeituanShops();
                homeMtGoodsAdapter.setEnableLoadMore(shops.size() == pageSize);

                // Page 1 replaces the list; an empty first page marks this page empty. Later pages
                // append, and a short or empty page reports that the end is reached.
                if (currentPage == 1) {
                    isFragmentNoData = shops.size() == 0;
                    if (shops.size() > 0 && shops.size() < pageSize) {
                        onLoadingDataListener.onNoMore();
                    }
                    homeMtGoodsAdapter.replaceData(shops);
                } else {
                    if (shops.size() > 0) {
                        homeMtGoodsAdapter.addData(shops);
                    }
                    if (shops.size() < pageSize) {
                        onLoadingDataListener.onNoMore();
                    }
                }
            }

            @Override
            public void onFail(MeituanDealSearchMeituanDealListInitBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                WaitUI.cancel();
                if (currentPage > 1) {
                    currentPage--;
                    homeMtGoodsAdapter.loadMoreFail();
                }
                onLoadingDataListener.onFail();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                if (currentPage > 1) {
                    currentPage--;
                    homeMtGoodsAdapter.loadMoreFail();
                }
                onLoadingDataListener.onFail();
            }
        });
    }
}
