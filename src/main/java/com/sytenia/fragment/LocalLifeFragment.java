/*
 * Shows a local deals screen with a shrinking search header, a menu strip, two switchable deal
 * sources (setMt and setElm), a flash-sale countdown row and a tabbed pager of goods pages.
 * initData calls localLife_init, which lays out the menu and the two source images and then
 * settles a location: from the saved "location" preference, from a one-shot AMap fix, or by
 * reverse geocoding when the fix lacks names. Each settled location runs
 * meituan_meituanSecondKill_frontPage_initSecondKill, which fills the flash-sale row and then
 * calls setMt or setElm depending on isMt; those requests rebuild the pager with MtGoodsFragment
 * or ElmGoodsFragment pages. The location fields lat, lng, cityName, cityCody and aoiName are
 * shared state, stored as JSON under "location", and can also be replaced by EventBus messages or
 * by the location picker result. Menu taps pass through v1Click, which checks login and
 * authorization, and then v2Click, which dispatches on the component's operationType.
 */
package com.sytenia.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.activity.BY99Activity;
import com.sytenia.activity.EleOrMtWmActivity;
import com.sytenia.activity.GroupSearchActivity;
import com.sytenia.activity.InviteFriend1Activity;
import com.sytenia.activity.JDShopActivity1;
import com.sytenia.activity.LocationActivity;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.NoTitleWebView1Activity;
import com.sytenia.activity.TimeMsActivity;
import com.sytenia.adapter.HomeMSAdapter;
import com.sytenia.adapter.localLifeMenuAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.FrontpageElemeInitBean;
import com.sytenia.bean.FrontstageComponentParseBean;
import com.sytenia.bean.LocalLifeInitBean;
import com.sytenia.bean.LocationBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListCategoryInitBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListLevel2CategoryInitBean;
import com.sytenia.bean.SecondKillBean;
import com.sytenia.dialog.DefaultPopupWindow;
import com.sytenia.dialog.LocationDialog;
import com.sytenia.dialog.RestaurantPopupWindow;
import com.sytenia.dialog.TradingAreaPopupWindow;
import com.sytenia.event.EventsForLifeRefreshEntiy;
import com.sytenia.event.EventsForLocationEntiy;
import com.sytenia.event.EventsForLocationLifeEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.AuthUtils;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.LogUtils;
import com.sytenia.utils.PermissionUtil;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SDKInitUtil;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Implements the AMap geocode listener so that reverse-geocode lookups started for incomplete
 * location fixes report back to onRegeocodeSearched on this fragment.
 */
public class LocalLifeFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.iv_elm)
    ImageView ivElm;
    @BindView(R.id.iv_mt)
    ImageView ivMt;
    @BindView(R.id.tv_elm)
    TextView tvElm;
    @BindView(R.id.tv_mt)
    TextView tvMt;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_mt_choose)
    LinearLayout llMtChoose;
    @BindView(R.id.ll_mt_elm)
    LinearLayout llMtElm;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.home_title_top)
    RelativeLayout homeTitleTop;
    /**
     * Horizontal list of flash-sale deals, filled by
     * meituan_meituanSecondKill_frontPage_initSecondKill through homeMSAdapter.
     */
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Container of the flash-sale row; it is hidden whenever the flash-sale response has no deals.
     */
    @BindView(R.id.ll_ms)
    LinearLayout llMs;
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * Panel shown in place of the pager when location permission is denied and no location is
     * known; the location code hides it again once one is set.
     */
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_current_location)
    LinearLayout llCurrentLocation;
    @BindView(R.id.iv_get_location)
    ImageView ivGetLocation;
    /**
     * Pull-to-refresh container; its refresh and load-more switches are turned on and off by the
     * permission and location paths below.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Pager holding one goods page per category; its adapter is replaced on every category load.
     */
    @BindView(R.id.viewPager)
    ConsecutiveViewPager viewPager;
    /**
     * Hour, minute and second text of the flash-sale countdown, written on each timer tick.
     */
    @BindView(R.id.tv_ms_hour)
    TextView tvMsHour;
    @BindView(R.id.tv_ms_minus)
    TextView tvMsMinus;
    @BindView(R.id.tv_ms_second)
    TextView tvMsSecond;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.home_status_bar)
    TextView homeStatusBar;
    @BindView(R.id.home_search_icon)
    ImageView homeSearchIcon;
    @BindView(R.id.home_search_click)
    RelativeLayout homeSearchClick;
    @BindView(R.id.home_title_bg)
    LinearLayout homeTitleBg;
    @BindView(R.id.home_logo_img)
    ImageView homeLogoImg;
    /**
     * Filter bar entries for area, category and sort order; each opens a popup anchored under
     * tvRestaurant.
     */
    @BindView(R.id.ll_trading_area)
    LinearLayout llTradingArea;
    @BindView(R.id.tv_trading_area)
    TextView tvTradingArea;
    @BindView(R.id.ll_restaurant)
    LinearLayout llRestaurant;
    @BindView(R.id.tv_restaurant)
    TextView tvRestaurant;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_error)
    LinearLayout llError;

    /**
     * Each filter has a down/up arrow pair; onClick swaps which of the two is visible, and the
     * popup's dismiss listener restores the up arrow.
     */
    @BindView(R.id.iv_restaurant_down)
    ImageView ivRestaurantDown;
    @BindView(R.id.iv_restaurant_top)
    ImageView ivRestaurantTop;
    @BindView(R.id.iv_trading_area_down)
    ImageView ivTradingAreaDown;
    @BindView(R.id.iv_trading_area_top)
    ImageView ivTradingAreaTop;
    @BindView(R.id.iv_default_down)
    ImageView ivDefaultDown;
    @BindView(R.id.iv_default_top)
    ImageView ivDefaultTop;
    /**
     * Outer scroller whose vertical position drives changeTitle and the back-to-top button.
     */
    @BindView(R.id.csll)
    ConsecutiveScrollerLayout csll;
    /**
     * Menu strip built from the layout with dataType 8; it is a two-row horizontal grid or a
     * single row depending on item count.
     */
    @BindView(R.id.rlv_menu)
    RecyclerView rlvMenu;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Track and thumb of the menu strip's scroll indicator; the thumb is moved sideways by
     * menuScrollListener.
     */
    @BindView(R.id.home_menu_bar_back)
    LinearLayout homeMenuBarBack;
    @BindView(R.id.home_menu_bar)
    TextView homeMenuBar;
    /**
     * Sticky filter bar; each filter click scrolls the outer scroller to it before opening its
     * popup.
     */
    @BindView(R.id.ll_sticky)
    LinearLayout ll_sticky;
    /**
     * Back-to-top button, visible only when the outer scroller is past 1000 px.
     */
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_relax)
    TextView tvRelax;
    /**
     * Current location shared by every request; lat and lng are kept as strings and stay null
     * until a location has been obtained, saved or picked.
     */
    private String cityName;
    private String cityCody;
    private String lat;
    private String lng;
    /**
     * One-shot AMap location client created in setLocationSet; it stays null if construction
     * fails, and open_location checks for that.
     */
    private AMapLocationClient mClient;
    private String level2CategoryCode;
    /**
     * Name of the point of interest at the current location; it is shown in tvCurrentLocation and
     * compared against the saved value to decide whether to rewrite the preference.
     */
    private String aoiName = "";
    /**
     * Pages behind the pager adapters, cleared and rebuilt on each category load; the adapters
     * read it by index, so it must stay the same length as the category list that getCount
     * reports.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Header sizes in pixels, set in initView and used by changeTitle to shrink the header as the
     * page scrolls.
     */
    private float height, minHeight, maxHeight;
    private float width, minWidth, maxWidth;//搜索条最大最小间距
    /**
     * Category and area lists from the category responses; the popups are built from them, and
     * areas and level2Catetories get an extra "all" entry at index 0.
     */
    private List<MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories> level1Categories;
    private List<MeituanDealSearchMeituanDealListLevel2CategoryInitBean.Level2Catetories> level2Catetories;
    private List<MeituanDealSearchMeituanDealListCategoryInitBean.Areas> areas;
    /**
     * Sort key chosen in DefaultPopupWindow and passed to every MtGoodsFragment; empty means no
     * sort was chosen.
     */
    private String sortType;
    /**
     * Coarse and fine location permissions, checked before any location-dependent action and
     * requested as a pair.
     */
    private String[] persissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request codes: RequestCode3_location is matched in onActivityResult, while RequestCode3_1
     * and RequestCode3_2 select mListener3_1 or mListener3_2 in onRequestPermissionsResult.
     */
    private final int RequestCode3_location = 10003;
    private final int RequestCode3_1 = 10004;
    private final int RequestCode3_2 = 10005;
    /**
     * Remembered popup selections, passed back into the popups so they open on the current choice;
     * a tv_mt click resets them all to 0.
     */
    private int restaurant_type_position = 0;
    /**
     * Pager index to restore after the pages are rebuilt, set by the filter callbacks and applied
     * in the tab.post of the second-level category load.
     */
    private int position = 0;
    private int trading_area_position = 0;
    private int trading_regionId_position = 0;
    private int default_position = 0;
    /**
     * Page counter reset to 1 on refresh, on location changes and in frontpageEleme_init, and
     * incremented by load-more when pages exist.
     */
    private int currentPage = 1;
    private HomeMSAdapter homeMSAdapter;
    private String level1CategoryCode;
    private String areaId;
    private String regionId;
    /**
     * True once any location is known from a fix, the preference, the picker or an event; with
     * permission denied it decides whether the pager or the location panel is shown.
     */
    private boolean isLocation;
    /**
     * Chooses between setMt and setElm after the flash-sale load and decides whether permission
     * success enables load-more; localLife_init sets it to false.
     */
    private boolean isMt;
    /**
     * Components of the layout with dataType 11; entry 0 supplies ivMt's image and tap action, and
     * entry 1 supplies ivElm's.
     */
    private List<LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean> mt_elms;

    /**
     * Kept so a later localLife_init can remove the old scroll listener before adding a new one.
     */
    private localLifeMenuAdapter menuAdapter;
    private RecyclerView.OnScrollListener menuScrollListener;
    /**
     * Running flash-sale countdown; it is cancelled before a new one starts and in onDestroy, so
     * two timers never write the same text views.
     */
    private CountDownTimer msTimer;

    /**
     * Supplies the layout resource for this fragment.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_locallife_layout;
    }

    /**
     * Returns a new fragment with no arguments on each call.
     */
    public static LocalLifeFragment getInstance() {
        return new LocalLifeFragment();
    }

    /**
     * Converts the header limits to pixels once. With a 1080 px wide screen and density 3:
     * maxHeight = 258 and minHeight = 138; maxWidth = 1080 - 78 = 1002 and minWidth = 1080 - 450 =
     * 630. The method then wires the scroll and refresh listeners and prepares the location client
     * and the geocoder.
     */
    @Override
    protected void initView() {
        height = DensityUtils.dp2px(getContext(), 86);
        width = App.windowWidth - DensityUtils.dp2px(mContext, 26);
        minHeight = DensityUtils.dp2px(getContext(), 46);
        minWidth = App.windowWidth - DensityUtils.dp2px(mContext, 150);
        maxHeight = DensityUtils.dp2px(getContext(), 86);
        maxWidth = App.windowWidth - DensityUtils.dp2px(mContext, 26);

        // Only positions up to 1000 px resize the header, since changeTitle already clamps to its
        // minimum from 255 px on. The same threshold switches the back-to-top button.
        csll.setOnVerticalScrollChangeListener((scrollView, scrollY, oldScrollY, scrollState) -> {
            if (scrollY <= 1000) {
                changeTitle(scrollY);
            }
            if (scrollY > 1000) {
                ivTop.setVisibility(View.VISIBLE);
            } else {
                ivTop.setVisibility(View.GONE);
            }
        });

        // Pull-to-refresh restarts the whole chain from localLife_init, so layout, location, flash
        // sale and pages are all reloaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                localLife_init();
            }
        });

        // With no pages in the pager there is nothing to load, so the footer is closed at once
        // through finishFreshLayout instead of staying in its loading state.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (fragments.size() > 0) {
                    currentPage += 1;
                } else {
                    finishFreshLayout();
                }
            }
        });

        // Feeds the footer's drag offset into the scroller's sticky offset, so the sticky filter
        // bar moves with the footer while it is pulled.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                csll.setStickyOffset(offset);
            }
        });

        // The location client is set up before the geocoder so that both exist before initData
        // starts localLife_init.
        setLocationSet();

        // The GeocodeSearch constructor declares AMapException; if it throws, geocodeSearch stays
        // null.
        try {
            geocodeSearch = new GeocodeSearch(mContext);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        localLife_init();
    }

    public AMapLocationClientOption mLocationOption = null;
    private GeocodeSearch geocodeSearch = null;
    /**
     * Number of retries made for a 0.0,0.0 fix; open_location resets it to 0 before each fresh
     * request.
     */
    private int location_num = 0;

    /**
     * Handles each one-shot fix: it retries a zero fix once, uses the fix directly when city code,
     * city and AOI name are all present, and otherwise asks for a reverse geocode that finishes in
     * onRegeocodeSearched.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Stops the client on every fix, so each startLocation produces at most one callback
            // into this listener.
            mClient.stopLocation();
            Log.e("结束定位时间life", "," + System.currentTimeMillis());
            Log.e("定位", location.getLatitude() + "," + location.getLongitude() + "," + location.getCity() + "," + location_num);
            lat = location.getLatitude() + "";
            lng = location.getLongitude() + "";
            // A fix of exactly 0.0,0.0 is retried once: location_num goes 0 → 1 and startLocation
            // is called again. A second zero fix takes the else branch with those coordinates.
            if (lat.equals("0.0") && lng.equals("0.0") && location_num < 1) {
                location_num++;
                mClient.startLocation();
            } else {
                cityCody = location.getCityCode();
                cityName = location.getCity();
                aoiName = location.getAoiName();
                // All three names must be non-empty to use the fix directly; a blank AOI name
                // alone is enough to send it to reverse geocoding.
                if (!TextUtils.isEmpty(cityCody) && !TextUtils.isEmpty(aoiName) && !TextUtils.isEmpty(cityName)) {
                    tvCurrentLocation.setText(aoiName);
                    llLocation.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    isLocation = true;
                    // The preference is only rewritten when the saved AOI name differs from the
                    // new one. In both branches the flash-sale load runs with true, which posts
                    // EventsForLocationEntiy.
                    String s = (String) SpUtils.get(mContext, "location", "");
                    if (!TextUtils.isEmpty(s)) {
                        LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                        if (!locationBean.aoiName.equals(aoiName)) {
                            String json = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                            SpUtils.put(mContext, "location", json);
                        }
                        meituan_meituanSecondKill_frontPage_initSecondKill(true);
                    } else {
                        String json = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                        SpUtils.put(mContext, "location", json);
                        meituan_meituanSecondKill_frontPage_initSecondKill(true);
                    }
                } else {
                    // 定位结果缺少城市或位置名称时，用逆地理编码补全
                    LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    // Searches within a 200 m radius, with coordinates of type GeocodeSearch.AMAP;
                    // the answer arrives asynchronously in onRegeocodeSearched.
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                }
            }
        }
    };


    /**
     * A refresh request from elsewhere scrolls back to the top and reloads everything from
     * localLife_init, like pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForLifeRefreshEntiy entiy) {

        csll.scrollToChild(llTop);
        currentPage = 1;
        localLife_init();
    }

    /**
     * Takes a location chosen elsewhere, saves it and reloads the flash sale and pages. It passes
     * false so that a location that arrived as an event is not posted again as
     * EventsForLocationEntiy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForLocationLifeEntiy entiy) {
        llLocation.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        cityName = entiy.getCityName();
        aoiName = entiy.getAoiName();
        cityCody = entiy.getCityCody();
        lat = entiy.getLat();
        lng = entiy.getLng();
        currentPage = 1;
        isLocation = true;
        String json = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
        SpUtils.put(mContext, "location", json);
        tvCurrentLocation.setText(aoiName);
        meituan_meituanSecondKill_frontPage_initSecondKill(false);
    }

    /**
     * One handler for every clickable id, dispatched by view id.
     */
    @OnClick({R.id.tv_mt, R.id.tv_elm, R.id.tv_search, R.id.iv_get_location, R.id.ll_current_location, R.id.ll_trading_area, R.id.ll_restaurant, R.id.ll_default, R.id.iv_mt, R.id.iv_elm, R.id.iv_top, R.id.tv_relax, R.id.home_search_click})
    public void onClick(View view) {
        switch (view.getId()) {
            // Search needs location permission. If any location permission is denied, a dialog
            // offers to request it under RequestCode3_1; otherwise GroupSearchActivity opens with
            // the current lat and lng, which are null if no location is known yet.
            case R.id.home_search_click:
                if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
                    View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_location, null, false);
                    CommonDialog commonDialog = new CommonDialog(mContext, view1, false, false, CommonDialog.LocationView.CENTER);
                    commonDialog.show();
                    view1.findViewById(R.id.tv_cancel).setOnClickListener((l) -> {
                        commonDialog.dismiss();
                    });
                    view1.findViewById(R.id.tv_set).setOnClickListener((l) -> {
                        commonDialog.dismiss();
                        requestPermissions(persissions, RequestCode3_1);
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", lat);
                    bundle.putString("lng", lng);
                    IntentUtils.toClass(mContext, GroupSearchActivity.class, bundle);
                }
                break;
            case R.id.iv_top:
                csll.scrollToChild(llTop);
                break;
            // autoRefresh triggers the OnRefreshListener above, so this button reruns
            // localLife_init.
            case R.id.tv_relax:
                refreshLayout.autoRefresh();
                break;
            // The two source images act like menu items: they send mt_elms entry 0 or 1 through
            // v1Click. mt_elms is only filled once localLife_init has received a layout with
            // dataType 11.
            case R.id.iv_mt:
                v1Click(mt_elms.get(0));
                break;
            case R.id.iv_elm:
                v1Click(mt_elms.get(1));
                break;
            // Opens the location picker only after login and with permission granted, and only
            // when both lat and lng are known; the result comes back to onActivityResult under
            // RequestCode3_location.
            case R.id.ll_current_location:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
                            View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_location, null, false);
                            CommonDialog commonDialog = new CommonDialog(mContext, view1, false, false, CommonDialog.LocationView.CENTER);
                            commonDialog.show();
                            view1.findViewById(R.id.tv_cancel).setOnClickListener((l) -> {
                                commonDialog.dismiss();
                            });
                            view1.findViewById(R.id.tv_set).setOnClickListener((l) -> {
                                commonDialog.dismiss();
                                requestPermissions(persissions, RequestCode3_1);
                            });
                        } else {
                            if (lat != null) {
                                if (lng != null) {
                                    Intent intent = new Intent(mContext, LocationActivity.class);
                                    intent.putExtra("cityName", cityName);
                                    intent.putExtra("cityCode", cityCody);
                                    intent.putExtra("address", aoiName);
                                    intent.putExtra("lat", lat);
                                    intent.putExtra("lng", lng);
                                    startActivityForResult(intent, RequestCode3_location);
                                }
                            }
                        }
                    }
                });

                break;
            case R.id.iv_get_location:
                requestPermissions(persissions, RequestCode3_1);
                break;
            // Resets every filter index and code before setMt, so the category chain starts again
            // from the first category, the prepended "all" area and no sort.
            case R.id.tv_mt:
                restaurant_type_position = 0;
                position = 0;
                trading_area_position = 0;
                trading_regionId_position = 0;
                default_position = 0;
                level1CategoryCode = "";
                level2CategoryCode = "";
                areaId = "";
                regionId = "";
                sortType = "";
                setMt();
                break;
            // setElm runs only from the success callback of taobaoLoginAuth; the filter selections
            // are left as they are.
            case R.id.tv_elm:
                AuthUtils.taobaoLoginAuth(getActivity(), new AuthUtils.CallBack() {
                    @Override
                    public void success() {
                        setElm();
                    }
                });

                break;
            // The sticky bar is scrolled into place before the popup opens, so the popup drops
            // below it at a fixed spot.
            case R.id.ll_trading_area:
                csll.scrollToChild(ll_sticky);
                if (ivTradingAreaTop.getVisibility() == View.VISIBLE) {
                    ivTradingAreaDown.setVisibility(View.VISIBLE);
                    ivTradingAreaTop.setVisibility(View.GONE);
                } else {
                    ivTradingAreaDown.setVisibility(View.GONE);
                    ivTradingAreaTop.setVisibility(View.VISIBLE);
                }
                // The popup appears only once the category request has filled areas; otherwise the
                // click only flips the arrows.
                if (areas != null && areas.size() > 0) {
                    TradingAreaPopupWindow tradingAreaPopupWindow = new TradingAreaPopupWindow(mContext, areas, trading_area_position, trading_regionId_position);
                    tradingAreaPopupWindow.showAsDropDown(tvRestaurant, 0, 0, Gravity.BOTTOM);
                    tradingAreaPopupWindow.setOnPopMenuItemClickListener(new TradingAreaPopupWindow.OnPopMenuItemClickListener() {
                        @Override
                        public void onPopMenuClick(int position1, int regionId_position1, String name, String code, String tradingAreaCode) {
                            // The callback's name argument becomes areaId, its code becomes
                            // regionId and tradingAreaCode becomes the label. The current pager
                            // index is remembered so the rebuilt pager returns to it.
                            trading_area_position = position1;
                            trading_regionId_position = regionId_position1;
                            position = viewPager.getCurrentItem();
                            areaId = name;
                            regionId = code;
                            tvTradingArea.setText(tradingAreaCode);
                            meituanDealSearch_meituanDealListLevel2CategoryInit();
                        }
                    });
                    tradingAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ivTradingAreaDown.setVisibility(View.GONE);
                            ivTradingAreaTop.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            case R.id.ll_restaurant:
                csll.scrollToChild(ll_sticky);
                if (ivRestaurantTop.getVisibility() == View.VISIBLE) {
                    ivRestaurantDown.setVisibility(View.VISIBLE);
                    ivRestaurantTop.setVisibility(View.GONE);
                } else {
                    ivRestaurantDown.setVisibility(View.GONE);
                    ivRestaurantTop.setVisibility(View.VISIBLE);
                }
                // The popup gets the city code and the current pager index; its callback sets the
                // level 1 and level 2 codes and the pager index to restore, then rebuilds the
                // pages.
                if (level1Categories != null && level1Categories.size() > 0) {
                    RestaurantPopupWindow restaurantPopupWindow = new RestaurantPopupWindow(mContext, level1Categories, cityCody, restaurant_type_position, viewPager.getCurrentItem());
                    restaurantPopupWindow.showAsDropDown(tvRestaurant, 0, 0, Gravity.BOTTOM);
                    restaurantPopupWindow.setOnPopMenuItemClickListener(new RestaurantPopupWindow.OnPopMenuItemClickListener() {
                        @Override
                        public void onPopMenuClick(int position1, int viewPager_position, String name, String level2Code, String level1Code) {
                            restaurant_type_position = position1;
                            position = viewPager_position;
                            level1CategoryCode = name;
                            level2CategoryCode = level2Code;
                            tvRestaurant.setText(level1Code);
                            meituanDealSearch_meituanDealListLevel2CategoryInit();
                        }
                    });
                    restaurantPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ivRestaurantDown.setVisibility(View.GONE);
                            ivRestaurantTop.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            // The sort popup needs no loaded list, so it always opens; the callback's name becomes
            // sortType and its code becomes the label.
            case R.id.ll_default:
                csll.scrollToChild(ll_sticky);
                if (ivDefaultTop.getVisibility() == View.VISIBLE) {
                    ivDefaultDown.setVisibility(View.VISIBLE);
                    ivDefaultTop.setVisibility(View.GONE);
                } else {
                    ivDefaultDown.setVisibility(View.GONE);
                    ivDefaultTop.setVisibility(View.VISIBLE);
                }
                DefaultPopupWindow defaultPopupWindow = new DefaultPopupWindow(mContext, default_position);
                defaultPopupWindow.showAsDropDown(tvRestaurant, 0, 0, Gravity.BOTTOM);
                defaultPopupWindow.setOnPopMenuItemClickListener(new DefaultPopupWindow.OnPopMenuItemClickListener() {
                    @Override
                    public void onPopMenuClick(int position1, String name, String code) {
                        default_position = position1;
                        position = viewPager.getCurrentItem();
                        sortType = name;
                        tvDefault.setText(code);
                        meituanDealSearch_meituanDealListLevel2CategoryInit();
                    }
                });
                defaultPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivDefaultDown.setVisibility(View.GONE);
                        ivDefaultTop.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }

    /**
     * Styles the first source tab as selected. It loads the category chain unless location
     * permission is denied and no location is known; in that case it shows the location panel and
     * empties the pager.
     */
    public void setMt() {
        llMtChoose.setVisibility(View.VISIBLE);
        tvMt.setTextSize(17);
        tvElm.setTextSize(15);
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set to
        // the drawable's minimum size first or the underline would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_mt_ele_bottom_line);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMt.setCompoundDrawablePadding(4);
        tvMt.setCompoundDrawables(null, null, null, drawable);
        tvElm.setCompoundDrawables(null, null, null, null);
        tvMt.getPaint().setFakeBoldText(true);
        tvElm.getPaint().setFakeBoldText(false);
        // With permission granted, categories load even before a fix arrives; cityCody and
        // cityName may then still be null in the request.
        if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
            if (!isLocation) {
                llLocation.setVisibility(View.VISIBLE);
                tab.setVisibility(View.GONE);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                viewPager.setVisibility(View.GONE);
                // The page list and the pager's views are cleared together, so no stale page is
                // left when the panel replaces the pager.
                fragments.clear();
                viewPager.removeAllViews();
                WaitUI.cancel();
            } else {
                meituanDealSearch_meituanDealListCategoryInit();
            }
        } else {
            meituanDealSearch_meituanDealListCategoryInit();
        }
    }

    /**
     * Mirrors setMt for the second source: it hides the category/area/sort bar and loads
     * categories through frontpageEleme_init under the same permission and location rule.
     */
    public void setElm() {
        llMtChoose.setVisibility(View.GONE);
        tvMt.setTextSize(15);
        tvElm.setTextSize(17);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_mt_ele_bottom_line);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMt.setCompoundDrawablePadding(4);
        tvMt.setCompoundDrawables(null, null, null, null);
        tvElm.setCompoundDrawables(null, null, null, drawable);
        tvElm.getPaint().setFakeBoldText(true);
        tvMt.getPaint().setFakeBoldText(false);
        if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
            if (!isLocation) {
                llLocation.setVisibility(View.VISIBLE);
                tab.setVisibility(View.GONE);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                viewPager.setVisibility(View.GONE);
                fragments.clear();
                viewPager.removeAllViews();
                WaitUI.cancel();
            } else {
                frontpageEleme_init();
            }
        } else {
            frontpageEleme_init();
        }
    }

    /**
     * Loads the page layout with no parameters, fills the menu strip and source images from it,
     * and then settles a location through the saved preference or open_location. Failures only
     * close the refresh and show the error view.
     */
    public void localLife_init() {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        HashMap<String, String> params = new HashMap<>();
        HttpAction.getInstance()
                .localLife_init(params)
                .subscribe(new BaseObserver<LocalLifeInitBean>() {
                    @Override
                    public void onSuccess(LocalLifeInitBean result) {
                        List<LocalLifeInitBean.FrontstageLayoutsBean> frontstageLayoutsDTOList = result.getFrontstageLayouts();
                        isMt = false;
                        // Only layouts with dataType 8 (menu) and 11 (source images) are used; any
                        // other dataType is skipped.
                        for (int i = 0; i < frontstageLayoutsDTOList.size(); i++) {
                            LocalLifeInitBean.FrontstageLayoutsBean frontstageLayoutsDTO = frontstageLayoutsDTOList.get(i);
                            if (frontstageLayoutsDTO.getDataType() == 8) {
                                llMenu.setVisibility(View.VISIBLE);
                                List<LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean> frontstageComponentsDTOList = frontstageLayoutsDTO.getFrontstageComponents();
                                // More than 5 components give a horizontal grid with 2 rows
                                // (orientation 0 is horizontal); 5 or fewer give one row.
                                if (frontstageComponentsDTOList.size() > 5) {
                                    rlvMenu.setLayoutManager(new GridLayoutManager(mContext, 2, 0, false));
                                } else {
                                    rlvMenu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                }
                                rlvMenu.setAdapter(menuAdapter = new localLifeMenuAdapter(mContext, frontstageComponentsDTOList, new localLifeMenuAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean frontstageComponentsDTO) {
                                        v1Click(frontstageComponentsDTO);
                                    }
                                }));
                                // Removes the previous init's listener so repeated refreshes do
                                // not stack several listeners moving the same thumb.
                                if (menuScrollListener != null) {
                                    rlvMenu.removeOnScrollListener(menuScrollListener);
                                }
                                // n is the number of columns. Fewer than 11 components are treated
                                // as fitting in 5 columns, and the indicator is hidden. Otherwise
                                // n is half the count rounded up: 13 components give 6 + 1 = 7
                                // columns.
                                int n;
                                if (frontstageComponentsDTOList.size() < 11) {
                                    n = 5;
                                } else {
                                    n = frontstageComponentsDTOList.size() / 2 + frontstageComponentsDTOList.size() % 2;
                                }
                                if (n == 5) {
                                    homeMenuBarBack.setVisibility(View.GONE);
                                } else {
                                    homeMenuBarBack.setVisibility(View.VISIBLE);
                                    // maxX estimates the scrollable width: the columns beyond 5,
                                    // times one fifth of the usable width, plus 5 dp per column.
                                    // For a 1080 px screen at density 3 with n = 7, that is 2 ×
                                    // (1002 / 5) + 7 × 15, about 505 px.
                                    float maxX = (float) (n - 5) * ((App.windowWidth - DensityUtils.dp2px(mContext, 26)) / 5) + n * DensityUtils.dp2px(mContext, 5);
                                    // The running scroll total sits in a one-element array because
                                    // the anonymous listener can only capture effectively final
                                    // locals.
                                    final float[] mAccumulateX = {0};
                                    rlvMenu.addOnScrollListener(menuScrollListener = new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            super.onScrolled(recyclerView, dx, dy);
                                            // The thumb moves by the scrolled fraction of maxX
                                            // times the free track width. With 252 px scrolled of
                                            // 505, s is about 0.5, so the thumb sits halfway along
                                            // the track.
                                            mAccumulateX[0] = mAccumulateX[0] + dx;
                                            float s = mAccumulateX[0] / maxX;
                                            float endPosition = (float) homeMenuBarBack.getWidth() - (float) homeMenuBar.getWidth();
                                            homeMenuBar.setTranslationX(endPosition * s);
                                        }
                                    });
                                }
                            } else if (frontstageLayoutsDTO.getDataType() == 11) {
                                // Images are loaded only for the first two components; any further
                                // entries in mt_elms are kept but not shown.
                                llMtElm.setVisibility(View.VISIBLE);
                                mt_elms = frontstageLayoutsDTO.getFrontstageComponents();
                                for (int j = 0; j < mt_elms.size(); j++) {
                                    LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean componentsBean = mt_elms.get(j);
                                    if (j == 0) {
                                        Glide.with(mContext)
                                                .load(componentsBean.getImageUrl())
                                                .into(ivMt);
                                    } else if (j == 1) {
                                        Glide.with(mContext)
                                                .load(componentsBean.getImageUrl())
                                                .into(ivElm);
                                    }
                                }
                            }
                        }

                        // After the layout, the location is settled. With permission denied, a
                        // saved location is used if present, and otherwise the location panel is
                        // shown. With permission granted, open_location uses the saved location or
                        // requests a fresh fix.
                        if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
                            String s = (String) SpUtils.get(mContext, "location", "");
                            if (TextUtils.isEmpty(s)) {
                                isLocation = false;
                            } else {
                                LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                                lat = locationBean.lat;
                                lng = locationBean.lng;
                                cityCody = locationBean.cityCode;
                                cityName = locationBean.cityName;
                                aoiName = locationBean.aoiName;
                                llLocation.setVisibility(View.GONE);
                                viewPager.setVisibility(View.VISIBLE);
                                isLocation = true;
                                tvCurrentLocation.setText(aoiName);
                            }
                            if (!isLocation) {
                                llLocation.setVisibility(View.VISIBLE);
                                tab.setVisibility(View.GONE);
                                refreshLayout.setEnableRefresh(false);
                                refreshLayout.setEnableLoadMore(false);
                                viewPager.setVisibility(View.GONE);
                                fragments.clear();
                                viewPager.removeAllViews();
                                WaitUI.cancel();
                            } else {
                                // A saved location is enough to continue: the flash sale loads
                                // (posting the location) and refresh and load-more are turned on
                                // again.
                                meituan_meituanSecondKill_frontPage_initSecondKill(true);
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        } else {
                            open_location();
                            refreshLayout.setEnableRefresh(true);
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }

                    // Server failure shows its message, then closes the refresh and shows the
                    // error view; a transport error does the same without a toast.
                    @Override
                    public void onFail(LocalLifeInitBean result) {
                        ToastUtil.showLong(mContext, result.getMsg());
                        finishFreshLayout();
                        showError();
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        finishFreshLayout();
                        showError();
                    }
                });
    }

    /**
     * Loads the flash-sale row for the current location and then rebuilds the pages for the source
     * chosen by isMt. Passing true first posts the location to other EventBus subscribers.
     */
    public void meituan_meituanSecondKill_frontPage_initSecondKill(boolean location) {
        if (location) {
            EventBus.getDefault().post(new EventsForLocationEntiy(cityName, aoiName, cityCody, lat, lng));
        }
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        // customerId comes from the "consumerId" preference and is sent as an empty string when
        // none is saved.
        String string = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> params = new HashMap<>();
        params.put("customerId", string);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("cityName", cityName);
        HttpAction.getInstance()
                .meituan_meituanSecondKill_frontPage_initSecondKill(params)
                .subscribe(new BaseObserver<SecondKillBean>() {
                    @Override
                    public void onSuccess(SecondKillBean result) {
                        // The old countdown is cancelled before the response is inspected, so a
                        // response with no deals also stops it.
                        if (msTimer != null) {
                            msTimer.cancel();
                        }
                        if (result != null && result.getDeals().size() > 0) {
                            llMs.setVisibility(View.VISIBLE);
                            List<SecondKillBean.Deals> kills = result.getDeals();
                            rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            rlv.setAdapter(homeMSAdapter = new HomeMSAdapter());
                            homeMSAdapter.replaceData(kills);
                            // Any deal tap opens the full flash-sale screen after a login check,
                            // passing only the location, not the tapped deal.
                            homeMSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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

                            long currentTime = new Date().getTime();
                            long endTime = DateUtils.getTime(result.getDealsEndTime());
                            Log.e("现在时间", currentTime + "/" + DateUtils.getTime(result.getDealsEndTime()));
                            // l is the time left until the deals end; the timer runs for l
                            // milliseconds and ticks every 1000 ms.
                            long l = endTime - currentTime;
                            if (l > 0) {
                                CountDownTimer timer = new CountDownTimer(l, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        // 设置时、分、秒
                                        long remain = millisUntilFinished / 1000;
                                        // Splits the remaining seconds; days are computed but not
                                        // displayed, so hours show 0–23. For 93,784,000 ms: remain
                                        // = 93784, day = 1, hourRemain = 7384, hour = 2,
                                        // minusRemain = 184, minus = 3, second = 4, shown as
                                        // 02:03:04.
                                        long day = remain / 86400;
                                        long hourRemain = remain - day * 60 * 60 * 24;
                                        long hour = hourRemain / 3600;
                                        long minusRemain = hourRemain - hour * 60 * 60;
                                        long minus = minusRemain / 60;
                                        long second = minusRemain - 60 * minus;
                                        tvMsHour.setText(hour < 10 ? "0" + hour + "" : hour + "");
                                        tvMsMinus.setText(minus < 10 ? "0" + minus + "" : minus + "");
                                        tvMsSecond.setText(second < 10 ? "0" + second + "" : second + "");
                                    }
                                    public void onFinish() {
                                    }
                                };
                                timer.start();
                                msTimer = timer;
                            } else {
                                tvMsHour.setText("00");
                                tvMsMinus.setText("00");
                                tvMsSecond.setText("00");
                            }
                        } else {
                            llMs.setVisibility(View.GONE);
                        }
                        // The pages are rebuilt only on this success path; if the flash-sale
                        // request fails, the pager keeps its old pages and the error view is
                        // shown.
                        if (isMt) {
                            setMt();
                        } else {
                            setElm();
                        }
                    }

                    @Override
                    public void onFail(SecondKillBean result) {
                        // Unlike the other requests, the failure paths here also close the wait
                        // indicator.
                        WaitUI.cancel();
                        finishFreshLayout();
                        showError();
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        WaitUI.cancel();
                        finishFreshLayout();
                        showError();
                    }
                });
    }


    /**
     * Fetches level 1 categories and areas for the city. It shows no wait indicator itself; the
     * second-level request it starts does that.
     */
    public void meituanDealSearch_meituanDealListCategoryInit() {
        Map<String, String> params = new HashMap<>();
        params.put("cityCode", cityCody);
        params.put("cityName", cityName);
        HttpAction.getInstance()
                .meituanDealSearch_meituanDealListCategoryInit(params)
                .subscribe(new BaseObserver<MeituanDealSearchMeituanDealListCategoryInitBean>() {
                    @Override
                    public void onSuccess(MeituanDealSearchMeituanDealListCategoryInitBean result) {
                        level1Categories = result.getLevel1Categories();
                        areas = result.getAreas();
                        // Prepends an "all areas" entry with an empty code and a single region
                        // with an empty code, so index 0 means no area filter and the popups
                        // always have a first choice.
                        MeituanDealSearchMeituanDealListCategoryInitBean.Areas areas1 = new MeituanDealSearchMeituanDealListCategoryInitBean.Areas();
                        areas1.setCode("");
                        areas1.setName("全部商圈");
                        List<MeituanDealSearchMeituanDealListCategoryInitBean.FrontstageMeituanfenxiaoRegions> regionsDTOS = new ArrayList<>();
                        MeituanDealSearchMeituanDealListCategoryInitBean.FrontstageMeituanfenxiaoRegions regionsDTO = new MeituanDealSearchMeituanDealListCategoryInitBean.FrontstageMeituanfenxiaoRegions();
                        regionsDTO.setCode("");
                        regionsDTO.setName("全部商圈");
                        regionsDTOS.add(regionsDTO);
                        areas1.setFrontstageMeituanfenxiaoRegions(regionsDTOS);
                        areas.add(0, areas1);
                        // The remembered index picks the level 1 category, replacing any code set
                        // before. With an empty list, no second-level request is made and the
                        // pager keeps its previous pages.
                        if (level1Categories.size() > 0) {
                            level1CategoryCode = level1Categories.get(restaurant_type_position).getCode();
                            meituanDealSearch_meituanDealListLevel2CategoryInit();
                            tvRestaurant.setText(level1Categories.get(restaurant_type_position).getCategoryName());
                        }
                        // The area label comes from the areas entry at trading_regionId_position;
                        // after a tv_mt reset that is the prepended entry.
                        tvTradingArea.setText(areas.get(trading_regionId_position).getName());
                        tvDefault.setText("默认");
                    }

                    @Override
                    public void onFail(MeituanDealSearchMeituanDealListCategoryInitBean result) {
                        ToastUtil.showLong(mContext, result.getMsg());
                        finishFreshLayout();
                        showError();
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        finishFreshLayout();
                        showError();
                    }
                });
    }

    /**
     * Fetches second-level categories for the city and the chosen level 1 code, then rebuilds the
     * tabs and pages. The area, region and sort filters are not sent here; they are passed to each
     * page through setData.
     */
    public void meituanDealSearch_meituanDealListLevel2CategoryInit() {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> params = new HashMap<>();
        params.put("cityCode", cityCody);
        params.put("level1CategoryCode", level1CategoryCode);
        HttpAction.getInstance()
                .meituanDealSearch_meituanDealListLevel2CategoryInit(params)
                .subscribe(new BaseObserver<MeituanDealSearchMeituanDealListLevel2CategoryInitBean>() {
                    @Override
                    public void onSuccess(MeituanDealSearchMeituanDealListLevel2CategoryInitBean result) {
                        // Prepends an "all" entry with an empty code, so page 0 has no level 2
                        // filter and the list always has at least one entry.
                        level2Catetories = result.getLevel2Catetories();
                        MeituanDealSearchMeituanDealListLevel2CategoryInitBean.Level2Catetories level2Catetories1 = new MeituanDealSearchMeituanDealListLevel2CategoryInitBean.Level2Catetories();
                        level2Catetories1.setCode("");
                        level2Catetories1.setCategoryName("全部");
                        level2Catetories.add(0, level2Catetories1);
                        // Tabs, pager views and pages are cleared before rebuilding so that
                        // indexes in fragments match the new level2Catetories.
                        tab.removeAllTabs();
                        viewPager.removeAllViews();
                        fragments.clear();
                        // One MtGoodsFragment per second-level category, each given the same
                        // location and filters and differing only in its level 2 code.
                        for (int i = 0; i < level2Catetories.size(); i++) {
                            MtGoodsFragment goodsFragment = new MtGoodsFragment();
                            goodsFragment.setData(lat, lng, level1CategoryCode, level2Catetories.get(i).getCode(), areaId, regionId, sortType);
                            fragments.add(goodsFragment);
                            goodsFragment.setOnLoadMoreListener(new MtGoodsFragment.OnLoadMoreListener() {
                                @Override
                                public void getCurrentPage(int currentPage1, String headData, String type) {
                                }
                            });
                            // Each page reports its loading state to the shared refresh layout:
                            // success hides the error view and finishes, no-more marks the footer
                            // as having no more data, and failure shows the error view.
                            goodsFragment.setOnLoadingDataListener(new MtGoodsFragment.OnLoadingDataListener() {
                                @Override
                                public void onSuccess() {
                                    hideError();
                                    finishFreshLayout();
                                }

                                @Override
                                public void onNoMore() {
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                                @Override
                                public void onFail() {
                                    showError();
                                    finishFreshLayout();
                                }
                            });
                        }
                        // Replaces any earlier page listener; frontpageEleme_init sets none, so
                        // this listener stays after switching sources, which is why it also checks
                        // ElmGoodsFragment.
                        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                                // When a swipe settles, load-more is turned off and is turned on
                                // again only to show the no-more footer if the new page reports
                                // itself empty.
                                if (state == ViewPager.SCROLL_STATE_IDLE) {
                                    refreshLayout.setEnableLoadMore(false);
                                    if (fragments.get(viewPager.getCurrentItem()) instanceof MtGoodsFragment) {
                                        if (((MtGoodsFragment) fragments.get(viewPager.getCurrentItem())).fragmentIsEmpty()) {
                                            refreshLayout.setEnableLoadMore(true);
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    } else if (fragments.get(viewPager.getCurrentItem()) instanceof ElmGoodsFragment) {
                                        if (((ElmGoodsFragment) fragments.get(viewPager.getCurrentItem())).fragmentIsEmpty()) {
                                            refreshLayout.setEnableLoadMore(true);
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                }

                            }
                        });
                        // Returns the prebuilt instances from fragments rather than creating
                        // pages, and counts with level2Catetories, which has the same length; only
                        // the visible page is resumed.
                        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                            @Override
                            public Fragment getItem(int position) {
                                return fragments.get(position);
                            }

                            @Nullable
                            public CharSequence getPageTitle(int position) {
                                if (position == 0) {
                                    LogUtils.e(level2Catetories.get(position).getCategoryName());
                                }
                                return level2Catetories.get(position).getCategoryName();
                            }

                            @Override
                            public int getCount() {
                                return level2Catetories.size();
                            }

                            public int getItemPosition(Object object) {
                                return super.getItemPosition(object);
                            }
                        });
                        // Keeps all other pages alive so switching tabs does not reload them;
                        // ViewPager treats values below 1 as 1, so a single page gives a limit of
                        // 1.
                        viewPager.setOffscreenPageLimit(level2Catetories.size() - 1);
                        // Creates the tabs from getPageTitle, one per category name.
                        tab.setupWithViewPager(viewPager);
                        if (level2Catetories == null || level2Catetories.size() <= 0) {
                            tab.setVisibility(View.GONE);
                        } else {
                            tab.setVisibility(View.VISIBLE);
                        }
                        // Runs after layout so the tab strip has its size. It scrolls the
                        // indicator to the start and then selects the pager index saved by the
                        // filter callback, keeping the user on the same sub-category after a
                        // filter change.
                        tab.post(new Runnable() {
                            @Override
                            public void run() {
                                tab.setScrollPosition(0, 0, true);
                                viewPager.setCurrentItem(position);
                            }
                        });
                    }

                    @Override
                    public void onFail(MeituanDealSearchMeituanDealListLevel2CategoryInitBean result) {
                        ToastUtil.showLong(mContext, result.getMsg());
                        finishFreshLayout();
                        showError();
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        finishFreshLayout();
                        showError();
                    }
                });
    }


    /**
     * Builds the second source's pages: one request for categories and one ElmGoodsFragment per
     * category, with no filter bar. The page counter restarts at 1.
     */
    public void frontpageEleme_init() {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        currentPage = 1;
        String string = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> params = new HashMap<>();
        // customerId is sent only when a consumer id is saved, unlike the flash-sale request,
        // which always sends it.
        if (!TextUtils.isEmpty(string)) {
            params.put("customerId", string);
        }
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("pageSessionId", "");
        params.put("currentPage", currentPage + "");
        params.put("disableWaterfallFlow", "1");
        HttpAction.getInstance()
                .frontpageEleme_init(params)
                .subscribe(new BaseObserver<FrontpageElemeInitBean>() {
                    @Override
                    public void onSuccess(FrontpageElemeInitBean result) {
                        // The wait indicator is closed as soon as the response arrives, before the
                        // pages are built.
                        WaitUI.cancel();

                        List<FrontpageElemeInitBean.Categories> categories = result.getCategories();
                        result.getWaterfallFlowDataList();

                        tab.removeAllTabs();
                        viewPager.removeAllViews();
                        fragments.clear();
                        // Each page gets the location, its category id and an empty string as its
                        // last argument.
                        for (int i = 0; i < categories.size(); i++) {
                            ElmGoodsFragment goodsFragment = new ElmGoodsFragment();
                            goodsFragment.setData(lat, lng, categories.get(i).getId(), "");
                            fragments.add(goodsFragment);
                            goodsFragment.setOnLoadingDataListener(new ElmGoodsFragment.OnLoadingDataListener() {
                                @Override
                                public void onSuccess() {
                                    hideError();
                                    finishFreshLayout();
                                }

                                @Override
                                public void onNoMore() {
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                                @Override
                                public void onFail() {
                                    showError();
                                    finishFreshLayout();
                                }
                            });
                        }
                        // Same prebuilt-page adapter as the other source, counted by categories.
                        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                            @Override
                            public Fragment getItem(int position) {
                                return fragments.get(position);
                            }

                            @Nullable
                            public CharSequence getPageTitle(int position) {
                                if (position == 0) {
                                    LogUtils.e(categories.get(position).getName());
                                }
                                return categories.get(position).getName();
                            }

                            @Override
                            public int getCount() {
                                return categories.size();
                            }
                        });
                        // Keeps every category page alive; a single category gives 0, which
                        // ViewPager raises to 1.
                        viewPager.setOffscreenPageLimit(categories.size() - 1);
                        tab.setupWithViewPager(viewPager);
                        if (categories == null || categories.size() <= 0) {
                            tab.setVisibility(View.GONE);
                        } else {
                            tab.setVisibility(View.VISIBLE);
                        }
                        // Only the tab indicator is reset; no page index is restored, so the pager
                        // starts at page 0.
                        tab.post(new Runnable() {
                            @Override
                            public void run() {
                                tab.setScrollPosition(0, 0, true);
                            }
                        });
                    }

                    @Override
                    public void onFail(FrontpageElemeInitBean result) {
                        ToastUtil.showLong(mContext, result.getMsg());
                        finishFreshLayout();
                        showError();
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        finishFreshLayout();
                        showError();
                    }

                });
    }

    /**
     * Every menu action needs login, checked through the "is_login" preference. authType 1 first
     * runs taobaoLoginAuth and continues on success; authType 3 goes through
     * customer_auth_pinduoduo, which continues only if authorization is already on record; any
     * other authType goes straight to v2Click.
     */
    public void v1Click(LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean frontstageComponentsDTO) {
        if (!(boolean) SpUtils.get(mContext, "is_login", false)) {
            IntentUtils.toClass(mContext, LoginActivity.class);
            return;
        }
        if (frontstageComponentsDTO.getAuthType() == 1) {
            AuthUtils.taobaoLoginAuth(getActivity(), new AuthUtils.CallBack() {
                @Override
                public void success() {
                    v2Click(frontstageComponentsDTO);
                }
            });
        } else if (frontstageComponentsDTO.getAuthType() == 3) {
            customer_auth_pinduoduo(frontstageComponentsDTO);
        } else {
            v2Click(frontstageComponentsDTO);
        }
    }

    /**
     * Dispatches on operationType: 0 opens a web page, 1 is resolved by the server, and 2, 3–5, 6
     * and 10 open fixed screens. Any other value does nothing.
     */
    public void v2Click(LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean frontstageComponentsDTO) {
        if (frontstageComponentsDTO.getOperationType() == 0) {   //h5
            Bundle bundle = new Bundle();
            bundle.putString("url", frontstageComponentsDTO.getH5Url());
            bundle.putString("title", frontstageComponentsDTO.getTitle());
            // Components that need GPS open the web page only with location permission granted,
            // adding the saved city when there is one; otherwise a dialog offers to request the
            // permission under RequestCode3_1 and the page is not opened.
            if (frontstageComponentsDTO.getRequireGps() == 1) {
                if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
                    LocationDialog locationDialog = new LocationDialog(getActivity());
                    locationDialog.setOnClickListener(new LocationDialog.OnClickListener() {
                        @Override
                        public void click_cancel() {
                            locationDialog.dismiss();
                        }

                        @Override
                        public void click() {
                            locationDialog.dismiss();
                            requestPermissions(persissions, RequestCode3_1);
                        }
                    });
                    locationDialog.show();
                } else {
                    String s = (String) SpUtils.get(mContext, "location", "");
                    if (!TextUtils.isEmpty(s)) {
                        LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                        bundle.putString("city", locationBean.cityName);
                    }
                    IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                }
            } else {
                IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
            }
        } else if (frontstageComponentsDTO.getOperationType() == 1) {
            // Type 1 carries no target of its own; frontstageComponent_parse asks the server for
            // the resolved component and acts on that.
            frontstageComponent_parse(frontstageComponentsDTO);
        } else if (frontstageComponentsDTO.getOperationType() == 2) {   //9.9活动
            Bundle bundle = new Bundle();
            bundle.putString("title", frontstageComponentsDTO.getTitle());
            bundle.putString("imageUrl", frontstageComponentsDTO.getContentImageUrl());
            bundle.putString("goodsDataSourceId", frontstageComponentsDTO.getActivityId());
            IntentUtils.toClass(mContext, BY99Activity.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 3) {
            // Types 3, 4 and 5 open the same shop screen with type 1, 2 and 3 respectively.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 5) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 6) {
            // The invite code comes from the "inviteCode" preference and is empty when none is
            // saved.
            String yqm = (String) SpUtils.get(mContext, "inviteCode", "");
            Bundle bundle = new Bundle();
            bundle.putString("yqm", yqm);
            IntentUtils.toClass(mContext, InviteFriend1Activity.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 10) {  //饿了么/美团外卖
            Bundle bundle = new Bundle();
            bundle.putString("activityId", frontstageComponentsDTO.getActivityId());
            IntentUtils.toClass(mContext, EleOrMtWmActivity.class, bundle);
        }
    }

    /**
     * Resolves a component through the server and acts on the result's operationType: 0 opens a
     * web page, 8 opens an external app by platform, and 9 launches a mini program. Other values
     * are ignored.
     */
    public void frontstageComponent_parse(LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean frontstageComponentsDTO) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        params.put("frontstageComponentId", frontstageComponentsDTO.getId());
        HttpAction.getInstance()
                .frontstageComponent_parse(params)
                .subscribe(new BaseObserver<FrontstageComponentParseBean>() {

                    @Override
                    public void onSuccess(FrontstageComponentParseBean result) {
                        FrontstageComponentParseBean.FrontstageComponent component = result.getFrontstageComponent();
                        if (component.getOperationType() == 0) {   //0：打开H5；
                            Bundle bundle = new Bundle();
                            bundle.putString("title", component.getTitle());
                            bundle.putString("url", component.getH5Url());
                            // The GPS requirement is read from the original menu component, not
                            // from the resolved one, while the title and URL come from the
                            // resolved one.
                            if (frontstageComponentsDTO.getRequireGps() == 1) {
                                if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
                                    LocationDialog locationDialog = new LocationDialog(getActivity());
                                    locationDialog.setOnClickListener(new LocationDialog.OnClickListener() {
                                        @Override
                                        public void click_cancel() {
                                            locationDialog.dismiss();
                                        }

                                        @Override
                                        public void click() {
                                            locationDialog.dismiss();
                                            requestPermissions(persissions, RequestCode3_1);
                                        }
                                    });
                                    locationDialog.show();
                                } else {
                                    String s = (String) SpUtils.get(mContext, "location", "");
                                    if (!TextUtils.isEmpty(s)) {
                                        LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                                        bundle.putString("city", locationBean.cityName);
                                    }
                                    IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                                }
                            } else {
                                IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                            }
                        } else if (component.getOperationType() == 8) {   //8：外部APP打开
                            // Platform 1 opens the schema URL through the Kepler web view service.
                            // When the "jd_sdk_init" flag is false, the SDK is initialized first
                            // and the page opens in its success callback; failure only shows a
                            // toast.
                            if (component.getPlatform() == 1) {   //外部app，1：京东
                                if ((boolean) SpUtils.get(mContext, "jd_sdk_init", false)) {
                                    try {
                                        KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, component.getSchemaUrl(),
                                                new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
                                                    @Override
                                                    public void callback(String s) {
                                                        Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);
                                                    }
                                                });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    SDKInitUtil.initJdSDK(new SDKInitUtil.JdInitCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            try {
                                                KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, component.getSchemaUrl(),
                                                        new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
                                                            @Override
                                                            public void callback(String s) {
                                                                Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);
                                                            }
                                                        });
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure() {
                                            ToastUtil.showLong(mContext, "购买失败，请重新尝试");
                                        }
                                    });
                                }

                            } else if (component.getPlatform() == 2) {  //采用路由跳转，2：淘宝
                                // Platform 2 hands the schema URL to SDKInitUtil.taobaoOpenByUrl.
                                SDKInitUtil.taobaoOpenByUrl(mContext, component.getSchemaUrl());
                            } else if (component.getPlatform() == 3) {
                                // Platform 3 opens the schema URL with a plain VIEW intent for
                                // whatever app handles it.
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(component.getSchemaUrl()));
                                startActivity(intent);
                            }
                        } else if (component.getOperationType() == 9) {   //小程序
                            // Type 9 passes the original id and path straight to the mini-program
                            // launcher.
                            WxLaunchMiniProgramUtils.wxMini(component.getWxMiniProgramOriginalId(), component.getWxNimiProgramPath());
                        }
                    }

                    // A server failure shows its message; a transport error is ignored, so the tap
                    // then has no visible result.
                    @Override
                    public void onFail(FrontstageComponentParseBean result) {
                        ToastUtil.showLong(mContext, result.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
    }


    /**
     * Asks the server whether an authorization is on record. If not, a dialog offers to open the
     * returned auth link in the installed app, and the original action is not run; if so, the
     * action continues through v2Click.
     */
    public void customer_auth_pinduoduo(LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean frontstageComponentsDTO) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance()
                .customer_auth_pinduoduo(params)
                .subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
                    @Override
                    public void onSuccess(CustomerAuthPinduoduoBean result) {
                        if (!result.isHasRecord()) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth, null, false);
                            ImageView ivLogo = view.findViewById(R.id.iv_logo);
                            ImageView ivClose = view.findViewById(R.id.iv_close);
                            TextView tvPlatm = view.findViewById(R.id.tv_platm);
                            TextView tvAuth = view.findViewById(R.id.tv_platm_auth);
                            TextView tvGo = view.findViewById(R.id.tv_go_auth);
                            ivLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_pdd));
                            tvPlatm.setText("请完成拼多多授权");
                            tvAuth.setText("拼多多授权后下单或分享可以获得收益哦");
                            tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f40008_10));
                            CommonDialog commonDialog = new CommonDialog(mContext, view, false, false, CommonDialog.LocationView.CENTER);
                            commonDialog.show();
                            ivClose.setOnClickListener((v) -> {
                                commonDialog.dismiss();
                            });
                            tvGo.setOnClickListener((v) -> {
                                commonDialog.dismiss();
                                // The link opens only when the app package is installed; otherwise
                                // a toast says it is missing.
                                if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(result.getAuthSchemeLink()));
                                    mContext.startActivity(intent);
                                } else {
                                    ToastUtil.showLong(mContext, "尚未安装拼多多App");
                                }
                            });

                        } else {
                            v2Click(frontstageComponentsDTO);
                        }
                    }

                    @Override
                    public void onFail(CustomerAuthPinduoduoBean result) {
                        ToastUtil.showLong(mContext, result.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the current-location picker is left with back, keeps the
        // previous location.
        if (requestCode == RequestCode3_location) {
            // A returned location replaces all five location fields, is saved and shown, and
            // reloads the flash sale and pages with true, so the new location is also posted on
            // EventBus.
            if (data != null) {
                cityName = data.getStringExtra("cityName");
                aoiName = data.getStringExtra("address");
                cityCody = data.getStringExtra("cityCode");
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                currentPage = 1;
                String json = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                SpUtils.put(mContext, "location", json);
                tvCurrentLocation.setText(aoiName);

                meituan_meituanSecondKill_frontPage_initSecondKill(true);
            }
        }
    }

    /**
     * Creates the one-shot location client. AMap's privacy-compliance calls are made before the
     * client is constructed; any exception is swallowed, and a failure in the constructor leaves
     * mClient null.
     */
    public void setLocationSet() {
        AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
        AMapLocationClient.updatePrivacyAgree(getActivity(), true);
        try {
            mClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mClient.setLocationOption(mLocationOption);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            // Once mode returns a single fix per startLocation; the listener still calls
            // stopLocation on each fix.
            mLocationOption.setOnceLocation(true);
            if (mClient != null) {
                mClient.setLocationListener(mLocationListener);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses the saved location when there is one and reloads from it at once; otherwise it starts a
     * fresh fix with the zero-retry counter reset. Nothing happens when mClient is null.
     */
    public void open_location() {
        if (mClient != null) {
            String s = (String) SpUtils.get(mContext, "location", "");
            if (TextUtils.isEmpty(s)) {
                location_num = 0;
                // The client is stopped before starting so that a request already in progress is
                // replaced rather than left running.
                mClient.stopLocation();
                mClient.startLocation();
            } else {
                LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                lat = locationBean.lat;
                lng = locationBean.lng;
                cityCody = locationBean.cityCode;
                cityName = locationBean.cityName;
                aoiName = locationBean.aoiName;
                llLocation.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                isLocation = true;
                tvCurrentLocation.setText(aoiName);
                meituan_meituanSecondKill_frontPage_initSecondKill(true);
            }

        }
    }

    /**
     * Handles results of permission requests made with RequestCode3_1. Permanent refusal shows a
     * dialog leading to app settings, and a plain denial is only logged.
     */
    private PermissionUtil.OnPermissionsListener mListener3_1 = new PermissionUtil.OnPermissionsListener() {
        @Override
        public void onPermissionsOwned() {
            Log.e("权限", "该权限已拥有");
        }

        @Override
        public void onPermissionsForbidden(String[] permissions, int[] grantResults, ArrayList<String> forbiddenPermissionList) {
            // 如果有权限审核被拒绝，弹窗提示
            Log.e("权限", "以下权限被禁止：" + forbiddenPermissionList.toString());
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

        @Override
        public void onPermissionsDenied(String[] permissions, int[] grantResults, ArrayList<String> deniedPermissionList) {
            // 被拒绝权限
            Log.e("权限", "以下权限被拒绝授权：" + deniedPermissionList.toString());
        }

        @Override
        public void onPermissionsSucceed() {
            // 权限审核通过成功
            Log.e("权限", "权限申请成功");
            // Both branches reload the location through open_location; load-more is enabled only
            // when isMt is false.
            if (!isMt) {
                currentPage = 1;
                open_location();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            } else {
                currentPage = 1;
                open_location();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
    };

    /**
     * Handles results of RequestCode3_2 like mListener3_1, except that success also hides the
     * location panel, marks the location as known and shows the wait indicator before
     * open_location runs.
     */
    private PermissionUtil.OnPermissionsListener mListener3_2 = new PermissionUtil.OnPermissionsListener() {
        @Override
        public void onPermissionsOwned() {
            Log.e("权限", "该权限已拥有");
        }

        @Override
        public void onPermissionsForbidden(String[] permissions, int[] grantResults, ArrayList<String> forbiddenPermissionList) {
            // 如果有权限审核被拒绝，弹窗提示
            Log.e("权限", "以下权限被禁止：" + forbiddenPermissionList.toString());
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

        @Override
        public void onPermissionsDenied(String[] permissions, int[] grantResults, ArrayList<String> deniedPermissionList) {
            // 被拒绝权限
            Log.e("权限", "以下权限被拒绝授权：" + deniedPermissionList.toString());
        }

        @Override
        public void onPermissionsSucceed() {
            // 权限审核通过成功
            Log.e("权限", "权限申请成功");
            llLocation.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            isLocation = true;
            if (!WaitUI.isShow()) {
                WaitUI.show(mContext);
            }
            if (!isMt) {
                open_location();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            } else {
                isLocation = true;
                open_location();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
            }

        }
    };

    /**
     * On success it takes the city code and city from the reverse geocode and uses the full
     * formatted address as aoiName, then saves and reloads as the location listener does. On
     * failure it only logs the code, leaving the panel, wait indicator and pager as they were.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            //解析result获取地址描述信息
            cityCody = result.getRegeocodeAddress().getCityCode();  //城市编码
            cityName = result.getRegeocodeAddress().getCity();  //城市
            aoiName = result.getRegeocodeAddress().getFormatAddress();
            Log.e("onRegeocodeSearchedlife", cityCody + "," + cityName + "," + aoiName);
            tvCurrentLocation.setText(aoiName);
            llLocation.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            isLocation = true;
            String s = (String) SpUtils.get(mContext, "location", "");
            if (!TextUtils.isEmpty(s)) {
                LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                if (!locationBean.aoiName.equals(aoiName)) {
                    String json = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                    SpUtils.put(mContext, "location", json);
                }
                meituan_meituanSecondKill_frontPage_initSecondKill(true);
            } else {
                String json = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                SpUtils.put(mContext, "location", json);
                meituan_meituanSecondKill_frontPage_initSecondKill(true);
            }
        } else {
            Log.e("onRegeocodeSearchedlife", "失败：" + rCode);
        }
    }

    /**
     * Forward geocoding is never requested here; the method exists only because the listener
     * interface requires it.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    /**
     * Passes each result to the listener for its request code; results for other codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestCode3_1:
                PermissionUtil.onRequestPermissionsResult(getActivity(), permissions, grantResults, mListener3_1, false);
                break;
            case RequestCode3_2:
                PermissionUtil.onRequestPermissionsResult(getActivity(), permissions, grantResults, mListener3_2, false);
                break;
        }
    }

    /**
     * Registers on resume but unregisters only in onDestroy, so events keep arriving while the
     * fragment is paused or stopped, and a second resume does not register twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stops the countdown and releases the location client along with the EventBus registration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (msTimer != null) {
            msTimer.cancel();
        }
        if (mClient != null) {
            mClient.onDestroy();
        }
    }

    /**
     * Shrinks the header linearly over the first 255 px of scroll. With maxHeight 258 and
     * minHeight 138: scrollY 51 gives 258 - 0.2 × 120 = 234; scrollY 255 gives 138, and larger
     * values are clamped to 138.
     */
    private void changeTitle(float scrollY) {
        height = maxHeight - (scrollY / 255) * (maxHeight - minHeight);

        // This check runs before clamping, so any scroll above 0 hides the search text and logo,
        // and only scrollY 0 shows them.
        if (height < maxHeight) {
            tvSearch.setVisibility(View.GONE);
            homeLogoImg.setVisibility(View.GONE);
        } else {
            tvSearch.setVisibility(View.VISIBLE);
            homeLogoImg.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams layoutParams = homeTitleTop.getLayoutParams();

        if (height < minHeight) {
            height = minHeight;
        }

        if (height > maxHeight) {
            height = maxHeight;
        }

        layoutParams.height = (int) height;

        homeTitleTop.setLayoutParams(layoutParams);

        // The shaped background appears once the height is at or below the midpoint: (120 / 2) +
        // 138 = 198 in the example, so 234 keeps the clear background while 138 switches it.
        if (height <= (maxHeight - minHeight) / 2 + minHeight) {
            homeTitleBg.setBackgroundResource(R.drawable.shape_title_bg);
        } else {
            homeTitleBg.setBackgroundResource(R.color.tran_all);
        }

        // The search box narrows by 1 px per scrolled pixel, clamped to [minWidth, maxWidth]; at
        // scrollY 51 that is 1002 - 51 = 951.
        width = maxWidth - scrollY;
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) homeSearchClick.getLayoutParams();
        // The left margin grows by 2.5 px per scrolled pixel, clamped between 13 dp and 150 dp; at
        // density 3 and scrollY 51 it is 127 px, inside the 39–450 px range.
        double marginDp = scrollY * 2.5;
        if (marginDp > DensityUtils.dp2px(mContext, 150)) {
            layoutParams1.leftMargin = DensityUtils.dp2px(mContext, 150);
        } else if (marginDp < DensityUtils.dp2px(mContext, 13)) {
            layoutParams1.leftMargin = DensityUtils.dp2px(mContext, 13);
        } else {
            layoutParams1.leftMargin = (int) marginDp;
        }

        if (width < minWidth) {
            width = minWidth;
        }

        if (width > maxWidth) {
            width = maxWidth;
        }

        layoutParams1.width = (int) width;

        homeSearchClick.setLayoutParams(layoutParams1);

    }

    /**
     * Clears the no-more-data state first so that a later load-more is not blocked, then ends any
     * refresh or load-more that is still showing.
     */
    public void finishFreshLayout() {
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
