/*
 * Builds the home screen as one RecyclerView that vlayout splits into four stacked sections: a
 * layout block, a flash-sale block, a sticky platform and category tab bar, and a goods list.
 * frontPage_init fetches the platform list and builds these adapters. With location permission it
 * then gets a fix, which leads to the flash-sale request, then the category request, then the
 * goods request; without permission it selects the second platform and loads mall categories and
 * goods. The fields currentPage, goodsDataSourceId_, categoryId, isMt, limit and previousShopId
 * carry selection and paging state between these chained callbacks, the tab listeners,
 * pull-to-refresh and load-more. RxBus events open the city picker or force a full reload after
 * consumerId changes.
 */
package com.sytenia.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sytenia.R;
import com.sytenia.activity.LocationActivity;
import com.sytenia.activity.ShopDetailActivity;
import com.sytenia.activity.TimeMsActivity;
import com.sytenia.adapter.Home1Adapter;
import com.sytenia.adapter.Home2Adapter;
import com.sytenia.adapter.Home2MsAdapter;
import com.sytenia.adapter.HomeTabAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.FrontPageInitBean;
import com.sytenia.bean.MallCategoriesBean;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListCategoryInitBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListInitBean;
import com.sytenia.bean.SecondKillBean;
import com.sytenia.event.EventsForLocationEntiy;
import com.sytenia.event.EventsForMainHbEntiy;
import com.sytenia.event.EventsForMsgEntiy;
import com.sytenia.event.EventsForTitle;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.listener.RxBusObserverImpl;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PermissionUtil;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.RxBus;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.CommonDialog;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*首页*/
public class HomeBodyFragment extends BaseFragment {
    /**
     * Pull-to-refresh on this layout rebuilds the whole page from frontPage_init. Load-more
     * advances currentPage for the goods list.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The single list that hosts every section through delegateAdapter, so scroll offsets read
     * from virtualLayoutManager cover the whole page.
     */
    @BindView(R.id.home_vp)
    RecyclerView homeVp;
    /**
     * Back-to-top button. The scroll listener shows it only past 1000 px of offset.
     */
    @BindView(R.id.iv_top)
    ImageView iv_top;

    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    private Home1Adapter home1Adapter;
    private Home2MsAdapter home2MsAdapter;
    private HomeTabAdapter homeTabAdapter;
    private Home2Adapter home2Adapter;
    private StickyLayoutHelper stickyLayoutHelper3;
    /**
     * Read from SpUtils with "" as the fallback and read again on EventsForMainHbEntiy. It is sent
     * as customerId by frontPage_init, the flash-sale request and the mall goods request.
     */
    private String consumerId;
    /**
     * Created in setLocationSet and released in onDestroy. It stays null if construction throws,
     * which is why each use checks it or is reached only through the listener it registers.
     */
    private AMapLocationClient mClient;
    /**
     * RequestCode3_location tags the LocationActivity result read in onActivityResult.
     * RequestCode3_1 and RequestCode3_2 pick which permission listener onRequestPermissionsResult
     * calls.
     */
    private final int RequestCode3_location = 10003, RequestCode3_1 = 10004, RequestCode3_2 = 10005;
    /**
     * Coarse and fine location. If either one is denied, initView sets isLocation to false.
     */
    private String[] persissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Location values are filled from an AMap fix or from the LocationActivity result. limit and
     * previousShopId are paging cursors taken from each isMt list response and sent back with the
     * next page. They are cleared to "" whenever the location changes.
     */
    private String cityName, cityCody, lat, lng, previousShopId, limit;
    /**
     * One-based page index. It is reset to 1 on refresh, tab change and location change, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Data source id of the selected platform. Both category requests and both goods requests use
     * it.
     */
    private String goodsDataSourceId_;
    private String categoryId;
    /**
     * Chooses the isMt deal-list path over the mall path. frontPage_init sets it from platform
     * code 41 of the first platform, and tab clicks update it.
     */
    private boolean isMt;
    private List<FrontPageInitBean.FrontpagePlatforms> frontpagePlatforms;
    /**
     * frontPage_init sets isRefresh to true. The first page-1 goods load after that clears it
     * instead of jumping the list to the tab bar, so a fresh page stays at the top.
     */
    private boolean isLocation, isRefresh = false;

    /**
     * Returns null until a fix or a city pick has filled cityName.
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * Reports whether location permission was granted, as tracked by isLocation. It returns no
     * coordinates.
     */
    public boolean getLocation() {
        return isLocation;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment1_body_layout;
    }

    /**
     * setLocationSet runs first so mClient exists before any open_location call. The permission
     * check fixes isLocation before initData starts loading, and the RxBus subscriptions come
     * last.
     */
    @Override
    protected void initView() {

        setLocationSet();
        consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        homeVp.setLayoutManager(virtualLayoutManager);
        // A dedicated pool that keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        homeVp.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        homeVp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Title events are posted only while the offset is at most 400. At offset 250 the
                // value 250 is posted, and past 400 nothing more is sent.
                if (virtualLayoutManager.getOffsetToStart() <= 400) {
                    RxBus.getInstance().post(new EventsForTitle(virtualLayoutManager.getOffsetToStart()));
                }
                // The back-to-top button appears only after the page has scrolled more than 1000
                // px.
                if (virtualLayoutManager.getOffsetToStart() > 1000) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
            }
        });
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeVp.scrollToPosition(0);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh clears every section adapter before frontPage_init runs.
                // frontPage_init adds four new adapters each time, so without the clear the
                // sections would pile up twice.
                currentPage = 1;
                delegateAdapter.clear();
                RxBus.getInstance().post(new EventsForMsgEntiy());
                frontPage_init();
            }
        });
        // A zero-height footer hides the footer view, while reaching the end still fires
        // load-more.
        refreshLayout.setFooterHeight(0);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page follows the current path. isMt goes to the deal list, and anything
                // else goes to mall goods with isUpdate false, which only matters on page 1. When
                // there is no location and isMt is set, no request is made.
                currentPage++;
                if (isLocation) {
                    if (isMt) {
                        meituanDealSearch_meituanDealListInit(goodsDataSourceId_, categoryId, true);
                    } else {
                        mall_goodsList(goodsDataSourceId_, categoryId, false);
                    }
                } else {
                    if (!isMt) {
                        mall_goodsList(goodsDataSourceId_, categoryId, false);
                    }
                }
            }
        });
        // isLocation is true only when neither location permission is denied.
        if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
            isLocation = false;
        } else {
            isLocation = true;
        }
        initRxBus();
    }

    @Override
    protected void initData() {
        frontPage_init();
    }

    private void initRxBus() {
        // When location is allowed, a city pick opens LocationActivity for a result with the
        // current values. Otherwise a dialog is shown, and its set button requests the permissions
        // under RequestCode3_1, so mListener3_1 handles the outcome.
        RxBus.getInstance().toObservable(EventsForLocationEntiy.class).subscribe(new RxBusObserverImpl<EventsForLocationEntiy>() {
            @Override
            protected void success(EventsForLocationEntiy entiy) {
                if (isLocation) {
                    Intent intent = new Intent(mContext, LocationActivity.class);
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("cityCody", cityCody);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    startActivityForResult(intent, RequestCode3_location);
                } else {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_location, null, false);
                    CommonDialog commonDialog = new CommonDialog(mContext, inflate, false, false, CommonDialog.LocationView.CENTER);
                    commonDialog.show();
                    inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> commonDialog.dismiss());
                    inflate.findViewById(R.id.tv_set).setOnClickListener(v -> {
                        commonDialog.dismiss();
                        requestPermissions(persissions, RequestCode3_1);
                    });
                }
            }
        });
        // Used after the stored consumerId changes. The new id is read again, then autoRefresh
        // fires the refresh listener, which clears and rebuilds the page.
        RxBus.getInstance().toObservable(EventsForMainHbEntiy.class).subscribe(new RxBusObserverImpl<EventsForMainHbEntiy>() {
            @Override
            protected void success(EventsForMainHbEntiy entiy) {
                consumerId = (String) SpUtils.get(mContext, "consumerId", "");
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because mClient stays null when setLocationSet failed to build it.
        if (mClient != null) {
            mClient.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored. A new city or position makes the old paging cursors
        // meaningless, so they are cleared and page 1 is reloaded through the flash-sale, category
        // and goods chain.
        if (requestCode == RequestCode3_location && data != null) {
            cityName = data.getStringExtra("cityName");
            cityCody = data.getStringExtra("cityCode");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            currentPage = 1;
            limit = "";
            previousShopId = "";
            meituan_meituanSecondKill_frontPage_initSecondKill();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only RequestCode3_1 and RequestCode3_2 are routed here. Other codes fall through without
        // action.
        switch (requestCode) {
            case RequestCode3_1:
                PermissionUtil.onRequestPermissionsResult(getActivity(), permissions, grantResults, mListener3_1, false);
                break;
            case RequestCode3_2:
                PermissionUtil.onRequestPermissionsResult(getActivity(), permissions, grantResults, mListener3_2, false);
                break;
        }
    }

    /*初始化首页*/
    public void frontPage_init() {
        // Marks this load so the first page-1 goods result does not scroll the list.
        isRefresh = true;
        // The wait dialog is shown only if it is not already up. The goods callbacks or any error
        // callback cancel it.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> params = new HashMap<>();
        params.put("customerId", consumerId);
        HttpAction.getInstance().frontPage_init(params).subscribe(new BaseObserver<FrontPageInitBean>() {
            @Override
            public void onSuccess(FrontPageInitBean frontPageInitBean) {
                // Platform 0 is the default selection. isMt is true when its platform code is 41.
                frontpagePlatforms = frontPageInitBean.getFrontpagePlatforms();
                goodsDataSourceId_ = frontPageInitBean.getFrontpagePlatforms().get(0).getGoodsDataSourceId();
                isMt = frontPageInitBean.getFrontpagePlatforms().get(0).getPlatform() == 41;
                if (frontpagePlatforms.size() > 0) {
                    frontpagePlatforms.get(0).setSelector(true);
                }
                // Sections appear in the order their adapters are added: layouts block,
                // flash-sale, tab bar, goods. Each helper gets its own item count.
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                linearLayoutHelper.setItemCount(1);
                home1Adapter = new Home1Adapter(getActivity(), linearLayoutHelper, 1, false, frontPageInitBean.getFrontstageLayouts());
                delegateAdapter.addAdapter(home1Adapter);

                //秒杀
                LinearLayoutHelper linearLayoutHelper_ms = new LinearLayoutHelper();
                linearLayoutHelper_ms.setItemCount(2);
                // Starts with no data. The flash-sale request fills it later through update.
                home2MsAdapter = new Home2MsAdapter(getActivity(), linearLayoutHelper_ms, 1, false, null);
                delegateAdapter.addAdapter(home2MsAdapter);

                //tab切换
                stickyLayoutHelper3 = new StickyLayoutHelper();
                stickyLayoutHelper3.setItemCount(3);
                homeTabAdapter = new HomeTabAdapter(getActivity(), stickyLayoutHelper3, 1, false, isMt, frontpagePlatforms, null, null);
                delegateAdapter.addAdapter(homeTabAdapter);

                //商品
                LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
                linearLayoutHelper2.setItemCount(4);
                // Starts empty. The goods callbacks later fill it or replace it.
                home2Adapter = new Home2Adapter(getActivity(), linearLayoutHelper2, 1, isMt, isLocation, null, null);

                delegateAdapter.addAdapter(home2Adapter);

                // Set after all four adapters are added, so the list first lays out with every
                // section present.
                homeVp.setAdapter(delegateAdapter);
                if (home2MsAdapter != null) {
                    // "More" on the flash-sale block goes through the login check. It then opens
                    // TimeMsActivity with the current lat, lng and cityName.
                    home2MsAdapter.setMoreClickListener(new Home2MsAdapter.MoreClickListener() {
                        @Override
                        public void click() {
                            IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                                @Override
                                public void login() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("lat", lat);
                                    bundle.putString("lng", lng);
                                    bundle.putString("cityName", cityName);
                                    IntentUtils.toClass(mContext, TimeMsActivity.class, bundle);
                                }
                            });
                        }
                    });
                }
                //切换平台
                if (homeTabAdapter != null) {
                    homeTabAdapter.setTabItemOnClick(new HomeTabAdapter.OnTabItemClickListener() {
                        @Override
                        public void onTabClick(boolean isMeituan, String goodsDataSourceId, int position) {
                            if (!WaitUI.isShow()) {
                                WaitUI.show(mContext);
                            }
                            currentPage = 1;
                            for (int i = 0; i < frontpagePlatforms.size(); i++) {
                                frontpagePlatforms.get(i).setSelector(false);
                            }
                            frontpagePlatforms.get(position).setSelector(true);
                            goodsDataSourceId_ = goodsDataSourceId;
                            isMt = isMeituan;
                            if (isLocation) {
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadMore(true);
                                if (isMt) {
                                    meituanDealSearch_meituanDealListCategoryInit(frontpagePlatforms, true);
                                } else {
                                    mall_categories(frontpagePlatforms, true);
                                }
                            } else {
                                // Without location, the isMt platform loads nothing. Refresh and
                                // load-more are switched off, the tab bar is redrawn without
                                // categories, and the goods adapter is told isMt and no location.
                                // The mall platform still loads normally.
                                if (isMt) {
                                    refreshLayout.setEnableRefresh(false);
                                    refreshLayout.setEnableLoadMore(false);
                                    WaitUI.cancel();
                                    homeTabAdapter.setUpdate(isMeituan, frontpagePlatforms, null, null);
                                    home2Adapter.setIsMt(isMt);
                                    home2Adapter.setIsLocation(isLocation);
                                    home2Adapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.setEnableRefresh(true);
                                    refreshLayout.setEnableLoadMore(true);
                                    mall_categories(frontpagePlatforms, true);
                                }
                            }

                        }
                    });
                    homeTabAdapter.setTabOnClick(new HomeTabAdapter.OnTabClickListener() {
                        @Override
                        public void onClick(boolean isMeituan, String categoryCode) {
                            if (!WaitUI.isShow()) {
                                WaitUI.show(mContext);
                            }
                            categoryId = categoryCode;
                            currentPage = 1;
                            if (isMt) {
                                home2Adapter.setCurrentPage(currentPage);
                                meituanDealSearch_meituanDealListInit(goodsDataSourceId_, categoryId, true);
                            } else {
                                home2Adapter.setCurrentPage(currentPage);
                                mall_goodsList(goodsDataSourceId_, categoryId, true);
                            }
                        }
                    });
                }
                if (home2Adapter != null) {
                    home2Adapter.setMtItemClickListener(new Home2Adapter.MtItemClickListener() {
                        @Override
                        public void mtItemClick(MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean frontstageMeituanShopsBean) {
                            Bundle bundle = new Bundle();
                            bundle.putString("searchIndex", frontstageMeituanShopsBean.getSearchIndex());
                            bundle.putString("shopId", frontstageMeituanShopsBean.getShopId());
                            bundle.putString("goodsDataSourceId", goodsDataSourceId_);
                            bundle.putString("lat", lat);
                            bundle.putString("lng", lng);
                            bundle.putString("level1CategoryCode", categoryId);
                            bundle.putString("pageSize", "10");
                            bundle.putString("currentPage", currentPage + "");
                            if (!TextUtils.isEmpty(limit)) {
                                bundle.putString("limit", limit);
                            }
                            if (!TextUtils.isEmpty(previousShopId)) {
                                bundle.putString("previousShopId", previousShopId);
                            }
                            IntentUtils.toClass(mContext, ShopDetailActivity.class, bundle);
                        }
                    });
                    home2Adapter.setOpenLocationListener(new Home2Adapter.OpenLocationListener() {
                        @Override
                        public void openLocation() {
                            IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                                @Override
                                public void login() {
                                    requestPermissions(persissions, RequestCode3_1);
                                }
                            });

                        }
                    });
                }
                // With location, open_location starts the flash-sale, category and goods chain.
                // Without it, the second platform is forced as a mall selection, the same fallback
                // mListener3_1 uses on denial.
                if (isLocation) {
                    open_location();
                } else {
                    currentPage = 1;
                    for (int i = 0; i < frontpagePlatforms.size(); i++) {
                        frontpagePlatforms.get(i).setSelector(false);
                    }
                    frontpagePlatforms.get(1).setSelector(true);
                    goodsDataSourceId_ = frontpagePlatforms.get(1).getGoodsDataSourceId();
                    isMt = false;
                    mall_categories(frontpagePlatforms, true);
                }
            }

            // Clears the wait dialog and ends the refresh spinner. No section adapters are added,
            // so the page stays empty until the next refresh.
            @Override
            public void onError(String error) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, error);
                refreshLayout.finishRefresh();
            }
        });
    }


    /*获取秒杀数据*/
    public void meituan_meituanSecondKill_frontPage_initSecondKill() {
        // Sends the customer and location values for the flash-sale block. Success and failure
        // both continue to the category request for the current type, so a failed flash-sale load
        // only costs a toast.
        Map<String, String> params = new HashMap<>();
        params.put("customerId", consumerId);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("cityName", cityName);
        HttpAction.getInstance().meituan_meituanSecondKill_frontPage_initSecondKill(params).subscribe(new BaseObserver<SecondKillBean>() {
            @Override
            public void onSuccess(SecondKillBean secondKillBean) {
                // Fills the flash-sale adapter created in frontPage_init, so this must run after
                // that method's success.
                home2MsAdapter.update(secondKillBean);
                if (isMt) {
                    meituanDealSearch_meituanDealListCategoryInit(frontpagePlatforms, true);
                } else {
                    mall_categories(frontpagePlatforms, true);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showShort(mContext, error);
                if (isMt) {
                    meituanDealSearch_meituanDealListCategoryInit(frontpagePlatforms, true);
                } else {
                    mall_categories(frontpagePlatforms, true);
                }
            }
        });
    }

    /*美团 查询分类数据*/
    public void meituanDealSearch_meituanDealListCategoryInit(List<FrontPageInitBean.FrontpagePlatforms> frontpagePlatforms, boolean isInitGoodsData) {
        // Categories are requested by city code. Without a fix, cityCody may still be null.
        Map<String, String> params = new HashMap<>();
        params.put("cityCode", cityCody);
        HttpAction.getInstance().meituanDealSearch_meituanDealListCategoryInit(params).subscribe(new BaseObserver<MeituanDealSearchMeituanDealListCategoryInitBean>() {
            @Override
            public void onSuccess(MeituanDealSearchMeituanDealListCategoryInitBean bean) {
                List<MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories> data = bean.getLevel1Categories();
                // Redraws the tab bar with these categories and no mall categories.
                homeTabAdapter.setUpdate(isMt, frontpagePlatforms, data, null);
                // The first category becomes the default. An empty list still loads goods, using
                // "" as the category code. An error stops both spinners and requests no goods.
                if (data != null && data.size() > 0) {
                    categoryId = data.get(0).getCode();
                    meituanDealSearch_meituanDealListInit(goodsDataSourceId_, categoryId, isInitGoodsData);
                } else {
                    meituanDealSearch_meituanDealListInit(goodsDataSourceId_, "", isInitGoodsData);
                }
            }

            @Override
            public void onError(String error) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /*商城获取分类*/
    public void mall_categories(List<FrontPageInitBean.FrontpagePlatforms> frontpagePlatforms, boolean isInitGoodsData) {
        // The request uses the goodsDataSourceId_ field. The list argument is only passed on to
        // the tab bar.
        Map<String, String> params = new HashMap<>();
        params.put("goodsDataSourceId", goodsDataSourceId_);
        HttpAction.getInstance().mall_categories(params).subscribe(new BaseObserver<MallCategoriesBean>() {
            @Override
            public void onSuccess(MallCategoriesBean bean) {
                List<MallCategoriesBean.CategoriesDTO> data = bean.getCategories();
                homeTabAdapter.setUpdate(isMt, frontpagePlatforms, null, data);
                // The first category id is the default. An empty or null list falls back to "", so
                // goods are still requested.
                if (data != null && data.size() > 0) {
                    categoryId = data.get(0).getId();
                    mall_goodsList(goodsDataSourceId_, categoryId, isInitGoodsData);
                } else {
                    categoryId = "";
                    mall_goodsList(goodsDataSourceId_, categoryId, isInitGoodsData);
                }
            }

            @Override
            public void onError(String error) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /*查询美团商品数据*/
    public void meituanDealSearch_meituanDealListInit(String goodsDataSourceId, String level1CategoryCode, boolean isUpdate) {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        // The customer id is read again from storage rather than from consumerId, and it is sent
        // only when non-empty.
        String customerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(customerId)) {
            params.put("customerId", customerId);
        }
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("level1CategoryCode", level1CategoryCode);
        params.put("pageSize", "10");
        params.put("currentPage", currentPage + "");
        // Cursors are sent only when a previous response supplied them. After a location change
        // they are "", so they are left out.
        if (!TextUtils.isEmpty(limit)) {
            params.put("limit", limit);
        }
        if (!TextUtils.isEmpty(previousShopId)) {
            params.put("previousShopId", previousShopId);
        }
        params.put("goodsDataSourceId", goodsDataSourceId);
        HttpAction.getInstance().meituanDealSearch_meituanDealListInit(params).subscribe(new BaseObserver<MeituanDealSearchMeituanDealListInitBean>() {
            @Override
            public void onSuccess(MeituanDealSearchMeituanDealListInitBean bean) {
                WaitUI.cancel();
                // Saved for the next page and for the shop detail bundle.
                previousShopId = bean.getLastShopId();
                limit = bean.getLimit();
                List<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean> frontstageMeituanShops = bean.getFrontstageMeituanShops();
                if (currentPage == 1) {
                    // Page 1 with isUpdate reuses the goods adapter. Outside a fresh init, a list
                    // scrolled past 400 jumps back: to position 2 when the combined item count is
                    // exactly 4, otherwise to position 1.
                    if (isUpdate) {
                        home2Adapter.setIsMt(true);
                        home2Adapter.setIsLocation(isLocation);
                        if (isRefresh) {
                            isRefresh = false;
                        } else {
                            if (virtualLayoutManager.getOffsetToStart() > 400) {
                                homeVp.scrollToPosition(delegateAdapter.getItemCount() == 4 ? 2 : 1);
                            }
                        }
                        home2Adapter.reseMtData(frontstageMeituanShops);
                    } else {
                        /*移除原来的商品适配器后重新添加*/
                        if (home2Adapter != null) {
                            delegateAdapter.removeAdapter(home2Adapter);
                        }
                        /*更新商品数据*/
                        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
                        linearLayoutHelper2.setItemCount(9);
                        home2Adapter = new Home2Adapter(getActivity(), linearLayoutHelper2, 1, isMt, isLocation, frontstageMeituanShops, null);
                        delegateAdapter.addAdapter(home2Adapter);
                        homeVp.setAdapter(delegateAdapter);
                    }
                } else {
                    // An empty later page sets the no-more-data state, which blocks further
                    // load-more until a page-1 load calls resetNoMoreData.
                    if (frontstageMeituanShops.size() > 0) {
                        home2Adapter.setIsMt(true);
                        home2Adapter.setIsLocation(isLocation);
                        home2Adapter.setCurrentPage(currentPage);
                        home2Adapter.addMtData(frontstageMeituanShops);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // A fresh first page clears any earlier no-more-data state.
                if (currentPage == 1) {
                    refreshLayout.resetNoMoreData();
                }
                // Both are finished because the call may have come from either refresh or
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, error);
                refreshLayout.resetNoMoreData();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed later page is rolled back so the next load-more asks for it again. If
                // page 3 fails, currentPage returns to 2, and the next load-more requests 3.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }

    /*商城获取商品列表*/
    public void mall_goodsList(String goodsDataSourceId, String categoryId, boolean isUpdate) {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> params = new HashMap<>();
        // Mall goods are always requested with sortType "1". customerId is the cached consumerId
        // field.
        params.put("customerId", consumerId);
        params.put("goodsDataSourceId", goodsDataSourceId);
        params.put("categoryId", categoryId);
        params.put("currentPage", currentPage + "");
        params.put("sortType", "1");
        HttpAction.getInstance().mall_goodsList(params).subscribe(new BaseObserver<MallGoodsListBean>() {
            @Override
            public void onSuccess(MallGoodsListBean bean) {
                WaitUI.cancel();
                List<MallGoodsListBean.GoodsDTO> goods = bean.getGoods();
                if (currentPage == 1) {
                    // Page 1 with isUpdate resets the adapter to page 1 and the mall type. It
                    // applies the same scroll rule as the deal list before replacing the data.
                    if (isUpdate) {
                        home2Adapter.setCurrentPage(1);
                        home2Adapter.setIsMt(false);
                        if (isRefresh) {
                            isRefresh = false;
                        } else {
                            if (virtualLayoutManager.getOffsetToStart() > 400) {
                                homeVp.scrollToPosition(delegateAdapter.getItemCount() == 4 ? 2 : 1);
                            }
                        }
                        home2Adapter.resetData(goods);
                    } else {
                        /*移除原来的商品适配器后重新添加*/
                        if (home2Adapter != null) {
                            delegateAdapter.removeAdapter(home2Adapter);
                        }
                        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
                        linearLayoutHelper2.setItemCount(9);
                        home2Adapter = new Home2Adapter(getActivity(), linearLayoutHelper2, 1, isMt, isLocation, null, goods);
                        delegateAdapter.addAdapter(home2Adapter);
                        homeVp.setAdapter(delegateAdapter);
                    }
                } else {
                    // An empty later page sets the no-more-data state. A non-empty one is appended
                    // with the page number passed along.
                    if (goods.size() > 0) {
                        home2Adapter.setIsMt(false);
                        home2Adapter.setCurrentPage(currentPage);
                        home2Adapter.addData(goods);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if (currentPage == 1) {
                    refreshLayout.resetNoMoreData();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Same rollback as the deal list, so a retry requests the failed page again.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }


    /**
     * 配置定位参数
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * The privacy calls come before the client is created. Construction sits in the try, and if it
     * throws, mClient stays null and the listener is never registered.
     */
    public void setLocationSet() {
        AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
        AMapLocationClient.updatePrivacyAgree(getActivity(), true);
        try {
            //初始化定位
            mClient = new AMapLocationClient(getActivity());
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            // 为AMapLocationClient赋值配置信息
            mClient.setLocationOption(mLocationOption);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //Device_Sensors仅设备（Gps）
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            //设置是否是单次定位
            mLocationOption.setOnceLocation(true);
            //单次定位时获取最近的定位结果
            mLocationOption.setOnceLocationLatest(true);
            if (mClient != null) {
                //设置定位回调监听
                mClient.setLocationListener(mLocationListener);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Receives the result of startLocation.
        @Override
        public void onLocationChanged(AMapLocation loc) {
            Log.e("结束定位时间", "," + System.currentTimeMillis());
            Log.e("定位", loc.getLatitude() + "," + loc.getLongitude() + "," + loc.getCity());
            // On a nonzero error code, location stops and the list loads for the current type
            // without the flash-sale step, so the page is not left empty.
            if (loc.getErrorCode() != 0) {
                mClient.stopLocation();
                ToastUtil.showShort(mContext, loc.getErrorInfo());
                if (isMt) {
                    meituanDealSearch_meituanDealListCategoryInit(frontpagePlatforms, true);
                } else {
                    mall_categories(frontpagePlatforms, true);
                }
                return;
            }
            // Coordinates are stored as strings for the request maps, and the cursors are cleared
            // for the new position before the flash-sale chain starts.
            lat = "" + loc.getLatitude();
            lng = "" + loc.getLongitude();
            limit = "";
            previousShopId = "";
            cityCody = loc.getCityCode();
            cityName = loc.getCity();
            mClient.stopLocation();
            meituan_meituanSecondKill_frontPage_initSecondKill();
        }
    };

    /**
     * 开启定位
     */
    public void open_location() {
        // A cached last-known fix is tried first. If there is none, startLocation runs and the
        // chain resumes in mLocationListener. If there is one, it is used the same way the
        // listener's success branch would use it.
        if (mClient != null) {
            long timeStart = System.currentTimeMillis();
            AMapLocation loc = mClient.getLastKnownLocation();
            long timeEnd = System.currentTimeMillis();
            // Logs how long the cached-location lookup took, in milliseconds.
            Log.e("定位时间", (timeEnd - timeStart) + "," + timeEnd + "," + timeStart);
            if (loc == null) {
                mClient.startLocation();
            } else {
                Log.e("上次定位", loc.getLatitude() + "," + loc.getLongitude() + "," + loc.getCity());
                lat = "" + loc.getLatitude();
                lng = "" + loc.getLongitude();
                limit = "";
                previousShopId = "";
                cityCody = loc.getCityCode();
                cityName = loc.getCity();
                mClient.stopLocation();
                meituan_meituanSecondKill_frontPage_initSecondKill();
            }
        }
    }


    /**
     * 开启定位
     */
    public void open_locationRestart() {
        // Always asks for a fresh fix, skipping the cache. The result arrives through
        // mLocationListener.
        if (mClient != null) {
            long timeStart = System.currentTimeMillis();
            mClient.startLocation();
            Log.e("开始定位时间", "," + timeStart);
        }
    }

    /**
     * Handles location permission outcomes for RequestCode3_1. Denial falls back to the mall path
     * on the second platform. A grant sets isLocation and starts open_location, which leads into
     * the flash-sale chain.
     */
    private PermissionUtil.OnPermissionsListener mListener3_1 = new PermissionUtil.OnPermissionsListener() {
        //必须已经拥有的权限
        @Override
        public void onPermissionsOwned() {
            Log.e("权限", "该权限已拥有");
        }

        //被禁止权限的处理
        @Override
        public void onPermissionsForbidden(String[] permissions, int[] grantResults, ArrayList<String> forbiddens) {
            Log.e("权限", "以下权限被禁止：" + forbiddens.toString());
            // Permanently blocked permissions can only be enabled in system settings, so the
            // button opens the app settings page.
            new AlertDialog.Builder(mContext)
                    .setTitle("警告")
                    .setMessage("请前往设置中手动打开位置权限！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionUtils.startAppSettings();
                        }
                    })
                    .create().show();
        }

        //被拒绝授权的结果处理
        @Override
        public void onPermissionsDenied(String[] permissions, int[] grantResults, ArrayList<String> denieds) {
            Log.e("权限", "以下权限被拒绝授权：" + denieds.toString());
            // Same fallback frontPage_init uses without permission: page 1, second platform
            // selected, mall categories and goods.
            currentPage = 1;
            /*定位权限被拒绝授权,默认选中第二个平台并加载商城数据*/
            for (int i = 0; i < frontpagePlatforms.size(); i++) {
                frontpagePlatforms.get(i).setSelector(false);
            }
            frontpagePlatforms.get(1).setSelector(true);
            goodsDataSourceId_ = frontpagePlatforms.get(1).getGoodsDataSourceId();
            isMt = false;
            mall_categories(frontpagePlatforms, true);
        }

        //申请权限通过返回的结果处理
        @Override
        public void onPermissionsSucceed() {
            Log.e("权限", "权限申请成功");
            if (!WaitUI.isShow()) {
                WaitUI.show(mContext);
            }
            // isLocation is set before open_location, so later tab and load-more checks take the
            // location paths.
            isLocation = true;
            open_location();
        }
    };

    /**
     * Requests the sensor, SMS and storage permission groups under RequestCode3_1, handing
     * mListener3_1 directly to PermissionUtil.
     */
    public void requestPermission3_1() {
        String[] permissions = {Manifest.permission_group.SENSORS, Manifest.permission_group.SMS, Manifest.permission_group.STORAGE};
        ToastUtil.showShort(mContext, "进行[传感器+短信+存储]权限申请...");
        PermissionUtil.requestByGroupName(getActivity(), permissions, RequestCode3_1, mListener3_1);
    }

    /**
     * Handles outcomes for RequestCode3_2. Only a grant does anything: it opens the city picker.
     * Denial just logs.
     */
    private PermissionUtil.OnPermissionsListener mListener3_2 = new PermissionUtil.OnPermissionsListener() {
        //必须已经拥有的权限
        @Override
        public void onPermissionsOwned() {
            Log.e("权限", "该权限已拥有");
        }

        //被禁止权限的处理
        @Override
        public void onPermissionsForbidden(String[] permissions, int[] grantResults, ArrayList<String> forbiddens) {
            Log.e("权限", "以下权限被禁止：" + forbiddens.toString());
            new AlertDialog.Builder(mContext)
                    .setTitle("警告")
                    .setMessage("请前往设置中手动打开定位权限权限！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionUtils.startAppSettings();
                        }
                    })
                    .create().show();
        }

        //被拒绝授权的结果处理
        @Override
        public void onPermissionsDenied(String[] permissions, int[] grantResults, ArrayList<String> denieds) {
            Log.e("权限", "以下权限被拒绝授权：" + denieds.toString());
        }

        //申请权限通过返回的结果处理
        @Override
        public void onPermissionsSucceed() {
            Log.e("权限", "权限申请成功");
            // The bundle is sent with RequestCode3_location, the code onActivityResult checks
            // before reading the chosen city and coordinates.
            Bundle bundle = new Bundle();
            bundle.putString("cityName", cityName);
            bundle.putString("cityCody", cityCody);
            bundle.putString("lat", lat);
            bundle.putString("lng", lng);
            IntentUtils.toClass(getActivity(), LocationActivity.class, bundle, RequestCode3_location);
        }
    };

}
