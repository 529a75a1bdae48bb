/*
 * Fills a home page from one frontPage_init call: banner, menu, countdown block, two image slot
 * groups, brand strip and platform tabs, whose selection decides the goods pager below. When the
 * selected platform value is 4 or 41 (isMt), the pager needs a location. That location comes from
 * the saved "location" preference, the AMap locator or reverse geocoding, and
 * meituanDealSearch_meituanDealListCategoryInit builds the pager; otherwise mall_categories builds
 * it. The location fields, isMt, isLocation and currentPage are shared by clicks, EventBus
 * subscribers and permission and location callbacks, most of which end in mtOrElm or
 * frontPage_init. Component taps pass through setV1, v1Click and v2Click.
 */
package com.sytenia.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.sytenia.activity.BrandSaleActivity;
import com.sytenia.activity.InviteFriend1Activity;
import com.sytenia.activity.JDShopActivity1;
import com.sytenia.activity.LocationActivity;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.MsgActivity;
import com.sytenia.activity.NoTitleWebView1Activity;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.activity.SearchActivity;
import com.sytenia.activity.WebViewActivity;
import com.sytenia.adapter.BannerImageAdapterF;
import com.sytenia.adapter.HomePptmAdapter;
import com.sytenia.adapter.HomeTabRlvAdapter;
import com.sytenia.adapter.MenuAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.FrontPageInitBean;
import com.sytenia.bean.FrontPageInitBean.FrontstageLayoutsDTO;
import com.sytenia.bean.FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO;
import com.sytenia.bean.FrontPageTopActivitiesBean;
import com.sytenia.bean.FrontstageComponentParseBean;
import com.sytenia.bean.LocationBean;
import com.sytenia.bean.MallCategoriesBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListCategoryInitBean;
import com.sytenia.bean.MessageGetUnreadMessageCountBean;
import com.sytenia.bean.TakeoutVipReceiveBean;
import com.sytenia.dialog.ActiveDialog;
import com.sytenia.dialog.ReceiveByDialog;
import com.sytenia.dialog.SystemServiceDialog;
import com.sytenia.event.EventsForLifeRefreshEntiy;
import com.sytenia.event.EventsForLocationEntiy;
import com.sytenia.event.EventsForLocationLifeEntiy;
import com.sytenia.event.EventsForMainChooseEntiy;
import com.sytenia.event.EventsForMainHbEntiy;
import com.sytenia.event.EventsForMsgEntiy;
import com.sytenia.event.EventsForRedPacketEntiy;
import com.sytenia.event.EventsForTitle;
import com.sytenia.event.Home4FragmentRefreshEvent;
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
import com.sytenia.utils.SystemServiceUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;
import com.sytenia.view.HomeLogoMarquee;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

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
 * Implements the geocode search listener so reverse geocoding started from mLocationListener
 * reports back to onRegeocodeSearched on this same instance; the forward-search callback is left
 * empty.
 */
public class RedPacketFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Page number shared by every child list page. It is reset to 1 on refresh, platform switch
     * and location change, incremented by onLoadMore, and overwritten whenever a child reports its
     * own page through getCurrentPage.
     */
    private int currentPage = 1;

    /**
     * Title bar and search box sizes in pixels. initView sets the bounds and starts the current
     * values at the maximum, and changeTitle moves the current values between the bounds as the
     * page scrolls.
     */
    private float height;
    private float minHeight;
    private float maxHeight;
    private float width;
    private float minWidth;
    private float maxWidth;
    /**
     * Component lists taken from layouts of dataType 10, 9 and 3 in frontPage_init. The slot cases
     * in onClick read fixed indices from them, so each tapped slot needs a matching entry in the
     * last loaded response.
     */
    private List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> mts;
    private List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> elm;
    private List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> hbs;
    private String aoiName = "";
    /**
     * Read from the "consumerId" preference in initView and again on EventsForMainHbEntiy; while
     * it is empty, load and refresh skip the unread count request.
     */
    private String customerId;
    private List<MallCategoriesBean.CategoriesDTO> categoriesDTOS;
    /**
     * Data source id of the selected platform tab; mall_categories sends it and passes it on to
     * every GoodsFragment it creates.
     */
    private String goodsDataSourceId_;
    /**
     * Paging values that MtGoodsFragment reports through getCurrentPage, together with limit
     * below; onLoadMore hands them back to the selected mt page with the next page number.
     */
    private String previousShopId;
    /**
     * Current location fields, together with aoiName, cityCody and cityName. They are filled from
     * the saved "location" preference, the AMap callbacks, EventsForLocationEntiy or a
     * LocationActivity result, and written back to that preference as LocationBean JSON.
     */
    private String lat;
    private String lng;
    private String cityCody;
    private String cityName;
    /**
     * Coarse and fine location permissions, used both to test for denial through PermissionUtils
     * and as the request list; one denied entry already counts as not permitted.
     */
    private String[] persissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Request code for LocationActivity; onActivityResult acts on this code alone.
     */
    private final int RequestCode3_location = 10003;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    /**
     * Permission request codes that onRequestPermissionsResult routes to mListener3_1 and
     * mListener3_2 respectively.
     */
    private final int RequestCode3_1 = 10004;
    private final int RequestCode3_2 = 10005;

    /**
     * Child pages of the pager, rebuilt by both category loaders. getItem indexes it by page
     * position and onLoadMore by the selected tab position, so its order and size must match the
     * category list each adapter counts.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * AMap locator built in setLocationSet. It stays null when construction throws, and
     * open_location then does nothing.
     */
    private AMapLocationClient mClient;

    /**
     * Creates the fragment without arguments; all its state is set up later in initView and
     * initData.
     */
    public static RedPacketFragment getInstance() {
        RedPacketFragment fragment = new RedPacketFragment();
        return fragment;
    }

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.rlv_tab)
    RecyclerView rlvTab;
    @BindView(R.id.rlv_menu)
    RecyclerView rlvMenu;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_relax)
    TextView tvRelax;
    @BindView(R.id.home_title_top)
    RelativeLayout home_title_top;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.csll)
    ConsecutiveScrollerLayout csll;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ConsecutiveViewPager viewPager;
    /**
     * Adapter and data of the horizontal brand strip; both the item click handler and the
     * end-of-strip scroll handler read brandGoodsList.
     */
    private HomePptmAdapter homePptmAdapter;
    private List<FrontPageInitBean.BanrdGoodsList> brandGoodsList;
    /**
     * Queue of startup activity dialogs whose head is topActivities1. Closing the dialog or
     * calling nextDialog removes the head and shows the next entry in the same dialog.
     */
    private List<FrontPageTopActivitiesBean.Data> topActivities;
    private FrontPageTopActivitiesBean.Data topActivities1;

    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Categories behind the mt pager. Its adapter takes count and titles from this list while the
     * pages themselves come from fragments, built in the same order.
     */
    private List<MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories> level1Categories;

    @BindView(R.id.iv_mt_1)
    ImageView ivMt1;
    @BindView(R.id.iv_mt_2)
    ImageView ivMt2;
    @BindView(R.id.iv_mt_3)
    ImageView ivMt3;
    @BindView(R.id.iv_mt_4)
    ImageView ivMt4;
    @BindView(R.id.iv_elm_1)
    ImageView ivElm1;
    @BindView(R.id.iv_elm_2)
    ImageView ivElm2;
    @BindView(R.id.iv_elm_3)
    ImageView ivElm3;
    @BindView(R.id.ll_mt_1)
    LinearLayout llMt1;
    @BindView(R.id.ll_mt_2)
    LinearLayout llMt2;
    @BindView(R.id.ll_mt_3)
    LinearLayout llMt3;
    @BindView(R.id.ll_mt_4)
    LinearLayout llMt4;
    @BindView(R.id.ll_elm_1)
    LinearLayout llElm1;
    @BindView(R.id.ll_elm_2)
    LinearLayout llElm2;
    @BindView(R.id.ll_elm_3)
    LinearLayout llElm3;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.iv_hg_tm)
    ImageView ivHgTm;
    @BindView(R.id.iv_hg_jd)
    ImageView ivHgJd;
    @BindView(R.id.tv_pptm_eg)
    TextView tv_pptm_eg;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.space_banner)
    Space spaceBanner;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.space_menu)
    Space spaceMenu;
    @BindView(R.id.ll_mt)
    FrameLayout llMt;
    @BindView(R.id.space_mt)
    Space spaceMt;
    @BindView(R.id.ll_elm)
    FrameLayout llElm;
    @BindView(R.id.space_elm)
    Space spaceElm;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.iv_jc)
    ImageView ivJc;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_secod)
    TextView tvSecod;
    @BindView(R.id.home_menu_bar)
    TextView homeMenuBar;
    @BindView(R.id.home_menu_bar_back)
    LinearLayout homeMenuBarBack;
    /**
     * The menu scroll listener is kept so a repeated frontPage_init can remove the previous one
     * before adding a new one, leaving one listener moving the indicator bar.
     */
    private MenuAdapter menuAdapter;
    private RecyclerView.OnScrollListener menuScrollListener;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.home_logo_tex)
    HomeLogoMarquee home_logo_tex;
    @BindView(R.id.iv_top_location)
    ImageView iv_top_location;
    @BindView(R.id.iv_top_msg)
    ImageView iv_top_msg;
    /**
     * Last slot component tapped in onClick. mListener3_2 replays it through setV1 once permission
     * has been granted.
     */
    private FrontstageComponentsDTO frontstageComponentsD;
    /**
     * Platform tabs from frontPage_init. The permission callbacks select index 0 directly, so they
     * rely on a loaded list with at least one platform.
     */
    private List<FrontPageInitBean.FrontpagePlatforms> frontpagePlatforms;
    private HomeTabRlvAdapter homeTabRlvAdapter;
    @BindView(R.id.home_search_click)
    RelativeLayout home_search_click;
    @BindView(R.id.iv_h_bg)
    ImageView ivHBg;

    @BindView(R.id.ll_error)
    LinearLayout llError;

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_mt_bg)
    ImageView ivMtBg;
    @BindView(R.id.iv_elm_bg)
    ImageView ivElmBg;

    @BindView(R.id.iv_get_location)
    ImageView ivGetLocation;

    @BindView(R.id.fl_hb)
    FrameLayout flHb;

    @BindView(R.id.home_logo_img)
    ImageView home_logo_img;

    @BindView(R.id.home_search_icon)
    ImageView homeSearchIcon;
    @BindView(R.id.home_status_bar)
    TextView homeStatusBar;

    @BindView(R.id.home_title_bg)
    LinearLayout home_title_bg;

    /**
     * True when the selected platform value is 4 or 41. It picks the loader in mtOrElm and the
     * child class that onLoadMore casts the selected page to.
     */
    private boolean isMt;
    /**
     * True once usable location data exists: saved JSON, granted permission at start, or a
     * completed location callback. While it is false in mt mode, the location prompt replaces tabs
     * and pager.
     */
    private boolean isLocation = false;
    private String limit;
    /**
     * Countdown of the dataType 3 block. It is cancelled before a replacement starts and in
     * onDestroy, so no old timer keeps writing the four text views.
     */
    private CountDownTimer countDownTimer;

    /**
     * Registers for EventBus here and unregisters only in onDestroy, so the subscribers also get
     * events while the fragment is paused. The isRegistered check matters because EventBus throws
     * when the same subscriber registers twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Releases what outlives the view: the EventBus subscription, the AMap client, the countdown
     * and the static activeDialog. Clearing the static reference keeps it from holding the dialog,
     * and the activity the dialog was built with, after this fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mClient != null) {
            mClient.onDestroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        dissActiveDialog();
        activeDialog = null;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_redpacket_layout;
    }

    /**
     * Wires the views and listeners: brand strip, marquee, scroll-driven title, refresh and load
     * more, the AMap client and the starting value of isLocation. No request is sent here;
     * initData starts them.
     */
    @Override
    protected void initView() {
        Log.e("RedPacket", "initView");
        LinearLayoutManager layoutManager_brand = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rlv.setLayoutManager(layoutManager_brand);
        homePptmAdapter = new HomePptmAdapter();
        rlv.setAdapter(homePptmAdapter);

        Glide.with(mContext).load(R.drawable.ic_jc).into(ivJc);

        // Height moves between 46dp and 91dp, and the search box width between the window width
        // minus 140dp and minus 61dp. Current height and width start equal to their maximums.
        customerId = (String) SpUtils.get(mContext, "consumerId", "");
        height = DensityUtils.dp2px(getContext(), 91);
        width = App.windowWidth - DensityUtils.dp2px(mContext, 61);
        minHeight = DensityUtils.dp2px(getContext(), 46);
        minWidth = App.windowWidth - DensityUtils.dp2px(mContext, 140);
        maxHeight = DensityUtils.dp2px(getContext(), 91);
        maxWidth = App.windowWidth - DensityUtils.dp2px(mContext, 61);

        // The checks keep a recreated view from replacing data in, or restarting, a marquee that
        // already has data or is already running.
        if (!home_logo_tex.canScroll()) {
            List<String> list = new ArrayList<>();
            list.add("在你身边，为你省钱");
            list.add("外卖省多多");
            home_logo_tex.setData(list);
            home_logo_tex.setTextSize(13);
            home_logo_tex.setmTextColor(getResources().getColor(R.color.s2b));
            home_logo_tex.setTimer(4000);
        }
        if (!home_logo_tex.isStart()) {
            home_logo_tex.start();
        }

        // The title is only recomputed for offsets up to 400 px, so beyond that it keeps its last
        // state. The back-to-top button appears past 1000 px and hides again below.
        csll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int scrollY, int oldScrollY, int scrollState) {
                if (scrollY <= 400) {
                    changeTitle(scrollY);
                }
                if (scrollY > 1000) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
        // Pull to refresh reloads the whole page through frontPage_init, which also rebuilds the
        // platform tabs and the goods pager from the new response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                frontPage_init();
                if (!TextUtils.isEmpty(customerId))
                    message_getUnreadMessageCount();
            }
        });
        // Advances the shared page and passes it to the page on the selected tab. An mt page also
        // gets limit and previousShopId from its last report. With no location and isMt true
        // nothing is requested; with no pages the footer is simply finished.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (fragments.size() > 0) {
                    currentPage++;
                    if (isLocation) {
                        if (isMt) {
                            // The casts rely on fragments having been built by the loader that
                            // matches isMt: the mt loader adds only MtGoodsFragment and
                            // mall_categories only GoodsFragment.
                            MtGoodsFragment mtGoodsFragment = (MtGoodsFragment) fragments.get(tab.getSelectedTabPosition());
                            mtGoodsFragment.setData(currentPage, limit, previousShopId);
                        } else {
                            GoodsFragment goodsFragment = (GoodsFragment) fragments.get(tab.getSelectedTabPosition());
                            goodsFragment.setData(currentPage);
                        }
                    } else {
                        if (!isMt) {
                            GoodsFragment goodsFragment = (GoodsFragment) fragments.get(tab.getSelectedTabPosition());
                            goodsFragment.setData(currentPage);
                        }
                    }
                } else {
                    finishFreshLayout();
                }
            }
        });
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the end of the brand list opens the brand sale page
                int last = layoutManager_brand.findLastCompletelyVisibleItemPosition();
                // Needs more than three brands. Example: with 10 brands, index 9 becoming fully
                // visible opens the sale page and scrolls back to index 7, moving the strip away
                // from the position that triggered it.
                if (brandGoodsList != null && brandGoodsList.size() > 3 && last == brandGoodsList.size() - 1) {
                    IntentUtils.toClass(mContext, BrandSaleActivity.class);
                    rlv.scrollToPosition(last - 2);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

        homePptmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The login gate runs first; the list check then covers a tap that arrives after
                // the brand data has become empty.
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        if (brandGoodsList == null || brandGoodsList.size() <= 0)
                            return;
                        Bundle bundle = new Bundle();
                        bundle.putInt("platform", brandGoodsList.get(position).getPlatform());
                        bundle.putString("goodsId", brandGoodsList.get(position).getGoodsId());
                        // Missing search and scene ids are put into the bundle as empty strings
                        // instead of null.
                        bundle.putString("searchId", TextUtils.isEmpty(brandGoodsList.get(position).getPinduoduoSearchId()) ? "" : brandGoodsList.get(position).getPinduoduoSearchId());
                        bundle.putString("taobaoBizSceneId", !TextUtils.isEmpty(brandGoodsList.get(position).getTaobaoBizSceneId()) ? brandGoodsList.get(position).getTaobaoBizSceneId() : "");
                        IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);

                    }
                });

            }
        });
        // While the footer is dragged, the sticky offset follows the footer offset so the sticky
        // part of the layout moves with the content.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                csll.setStickyOffset(offset);
            }
        });
        // The locator is configured here, before the permission check, but locating only starts
        // later in open_location.
        setLocationSet();
        String location = (String) SpUtils.get(mContext, "location", "");
        // With any location permission denied, the saved location is the only source: with it the
        // page counts as located, without it isLocation is false. With all permissions granted,
        // isLocation is true even before coordinates exist.
        if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
            if (!TextUtils.isEmpty(location)) {
                Gson gson = new Gson();
                LocationBean locationBean = gson.fromJson(location, LocationBean.class);
                cityName = locationBean.cityName;
                cityCody = locationBean.cityCode;
                aoiName = locationBean.aoiName;
                lat = locationBean.lat;
                lng = locationBean.lng;
                isLocation = true;
            } else {
                isLocation = false;
            }
        } else {
            isLocation = true;
        }

        // GeocodeSearch can throw AMapException on creation; geocodeSearch then keeps its null
        // value.
        try {
            geocodeSearch = new GeocodeSearch(mContext);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts three independent requests; the unread count is skipped while no customer id is
     * stored.
     */
    @Override
    protected void initData() {
        frontPage_init();
        frontPage_topActivities();
        if (!TextUtils.isEmpty(customerId))
            message_getUnreadMessageCount();
    }

    /**
     * Lets another component drive the same title animation with its own scroll offset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForTitle eventsForTitle) {
        changeTitle(eventsForTitle.getOffsetToTop());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForMsgEntiy eventsForTitle) {
        message_getUnreadMessageCount();
    }

    /**
     * Handles a change of logged-in user: the id is read again before the count and activity
     * requests, autoRefresh runs onRefresh and so frontPage_init, and the page scrolls back to its
     * top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForMainHbEntiy eventsForTitle) {
        customerId = (String) SpUtils.get(mContext, "consumerId", "");
        message_getUnreadMessageCount();
        frontPage_topActivities();

        refreshLayout.autoRefresh();
        csll.scrollToChild(llTop);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForRedPacketEntiy eventsForTitle) {
        frontPage_init();

    }

    /**
     * Applies a location chosen elsewhere. It becomes current and is saved as JSON, and the list
     * reloads with isRefresh true, so on success the mt loader posts it again as
     * EventsForLocationLifeEntiy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForLocationEntiy eventsForLocationEntiy) {
        llLocation.setVisibility(View.GONE);
        cityName = eventsForLocationEntiy.getCityName();
        aoiName = eventsForLocationEntiy.getAoiName();
        cityCody = eventsForLocationEntiy.getCityCody();
        lat = eventsForLocationEntiy.getLat();
        lng = eventsForLocationEntiy.getLng();
        currentPage = 1;
        isLocation = true;
        LocationBean bean = new LocationBean(cityName, cityCody, aoiName, lat, lng);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        SpUtils.put(mContext, "location", json);
        mtOrElm(false, true);

    }

    /**
     * Each slot case stores the tapped component in frontstageComponentsD before setV1, so
     * mListener3_2 can replay it. The index must exist in the list from frontPage_init; ll_mt_4,
     * for example, needs four mt components.
     */
    @OnClick({R.id.tv_relax, R.id.iv_hg_tm, R.id.iv_hg_jd, R.id.iv_get_location, R.id.ll_more, R.id.ll_elm_1, R.id.ll_mt_2, R.id.ll_mt_3, R.id.ll_mt_4, R.id.ll_elm_2, R.id.ll_elm_3, R.id.home_search_click, R.id.iv_top, R.id.iv_jc, R.id.ll_mt_1, R.id.iv_top_msg, R.id.iv_top_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_msg:
                // Two nested login checks; the message screen opens only once the inner check
                // succeeds.
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                            @Override
                            public void login() {
                                IntentUtils.toClass(mContext, MsgActivity.class);
                            }
                        });
                    }
                });

                break;

            case R.id.iv_top_location:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        // The location chooser needs GPS on. With GPS off only a dialog appears,
                        // whose button opens the system setting, and nothing else changes.
                        Boolean gps = SystemServiceUtils.getGpsStatus(mContext);
                        if (!gps) {
                            SystemServiceDialog dialog1 = new SystemServiceDialog(getActivity());
                            dialog1.setIv("位置开关已关闭！需要打开？");
                            dialog1.setOnClickListener(new SystemServiceDialog.OnClickListener() {
                                @Override
                                public void click() {
                                    SystemServiceUtils.goToOpenGps(mContext);
                                }
                            });
                            dialog1.show();

                        } else {
                            // Missing location text is filled from the saved JSON. With nothing
                            // saved, the tap only starts getting a location, through the
                            // permission dialog or open_location, and returns without opening the
                            // chooser.
                            if (TextUtils.isEmpty(cityCody) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(aoiName)) {
                                String location = (String) SpUtils.get(mContext, "location", "");
                                if (TextUtils.isEmpty(location)) {
                                    if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
                                        // 自定义Dialog
                                        View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_location, null, false);
                                        CommonDialog dialog = new CommonDialog(mContext, dialog_view, false, false, CommonDialog.LocationView.CENTER);
                                        dialog.show();
                                        dialog_view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss()); // 设置取消响应事件，消除弹窗

                                        // The set button requests RequestCode3_1, so mListener3_1
                                        // continues the flow once the user grants permission.
                                        dialog_view.findViewById(R.id.tv_set).setOnClickListener(v -> {
                                            // 设置开启权限响应事件
                                            dialog.dismiss();
                                            requestPermissions(persissions, RequestCode3_1);
                                        });
                                    } else {
                                        open_location();
                                    }
                                    return;
                                } else {
                                    Gson gson = new Gson();
                                    LocationBean locationBean = gson.fromJson(location, LocationBean.class);
                                    lat = locationBean.lat;
                                    lng = locationBean.lng;
                                    cityCody = locationBean.cityCode;
                                    cityName = locationBean.cityName;
                                    aoiName = locationBean.aoiName;

                                }
                            }
                            // The saved JSON may lack coordinates; in that case the chooser is not
                            // opened.
                            if (lat == null || lng == null) {
                                return;
                            }
                            Intent intent = new Intent(mContext, LocationActivity.class);
                            intent.putExtra("cityName", cityName);
                            intent.putExtra("cityCode", cityCody);
                            intent.putExtra("address", aoiName);
                            intent.putExtra("lat", lat);
                            intent.putExtra("lng", lng);
                            // The chosen location comes back in onActivityResult under
                            // RequestCode3_location.
                            startActivityForResult(intent, RequestCode3_location);
                        }

                    }
                });

                break;

            case R.id.iv_jc:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "新手教程");
                        bundle.putString("url", "http://app.example/tutorial");
                        IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
                    }
                });

                break;

            case R.id.iv_top:
                csll.scrollToChild(llTop);
                break;
            case R.id.home_search_click:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        IntentUtils.toClass(mContext, SearchActivity.class);
                    }
                });
                break;
            // Requests location permission directly; mListener3_1 handles the outcome.
            case R.id.iv_get_location:
                requestPermissions(persissions, RequestCode3_1);
                break;

            // Indices 0 and 1 match the two images that frontPage_init loaded for the countdown
            // block.
            case R.id.iv_hg_tm:
                setV1(frontstageComponentsD = hbs.get(0));
                break;
            case R.id.iv_hg_jd:
                setV1(frontstageComponentsD = hbs.get(1));

                break;
            case R.id.ll_elm_1:
                setV1(frontstageComponentsD = elm.get(0));

                break;
            case R.id.ll_elm_2:
                setV1(frontstageComponentsD = elm.get(1));

                break;
            case R.id.ll_elm_3:
                setV1(frontstageComponentsD = elm.get(2));

                break;
            case R.id.ll_mt_1:
                setV1(frontstageComponentsD = mts.get(0));

                break;
            case R.id.ll_mt_2:
                setV1(frontstageComponentsD = mts.get(1));

                break;
            case R.id.ll_mt_3:
                setV1(frontstageComponentsD = mts.get(2));

                break;
            case R.id.ll_mt_4:
                setV1(frontstageComponentsD = mts.get(3));

                break;

            // autoRefresh fires the onRefresh listener, so this button reloads the page the same
            // way a pull does.
            case R.id.tv_relax:
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_more:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        Bundle bundle = new Bundle();
                        IntentUtils.toClass(mContext, BrandSaleActivity.class, bundle);
                    }
                });
                break;
        }
    }

    /**
     * Picks the category loader for the current platform. isShowDialog and isRefresh only reach
     * the mt loader; mall_categories takes neither.
     */
    public void mtOrElm(boolean isShowDialog, boolean isRefresh) {
        if (isMt) {
            meituanDealSearch_meituanDealListCategoryInit(isShowDialog, isRefresh);
        } else {
            mall_categories();
        }
    }

    /**
     * 刷新页面
     */
    public void frontPage_init() {
        // Shows the wait indicator once. It is closed later by the category loaders or by the
        // branches that show the location prompt, not by this request.
        if (!WaitUI.isShow())
            WaitUI.show(mContext);
        Map<String, String> params = new HashMap<>();
        // customerId is sent even when empty; taobaoPlatformFirst always carries "1".
        params.put("customerId", customerId);
        params.put("taobaoPlatformFirst", "1");
        HttpAction.getInstance().frontPage_init(params).subscribe(new BaseObserver<FrontPageInitBean>() {
            @Override
            public void onSuccess(FrontPageInitBean data) {
                brandGoodsList = data.getBanrdGoodsList();

                frontpagePlatforms = data.getFrontpagePlatforms();
                // The first platform, when present, sets the initial data source and isMt.
                if (frontpagePlatforms.size() > 0)
                    goodsDataSourceId_ = data.getFrontpagePlatforms().get(0).getGoodsDataSourceId();
                List<FrontstageLayoutsDTO> frontstageLayouts = data.getFrontstageLayouts();
                // Every section starts hidden and each layout type found below turns its own
                // section on, so a section missing from this response disappears.
                flHb.setVisibility(View.GONE);
                llMenu.setVisibility(View.GONE);
                llMt.setVisibility(View.GONE);
                llElm.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);

                // A first platform of 4 or 41 puts the page in mt mode. Example: platforms [41, 1]
                // give isMt true; [1, 4] give false until the second tab is tapped.
                if (frontpagePlatforms.size() > 0 && (data.getFrontpagePlatforms().get(0).getPlatform() == 4 || data.getFrontpagePlatforms().get(0).getPlatform() == 41)) {
                    isMt = true;
                } else {
                    isMt = false;
                }

                // The first tab is selected and paging reset so the pager built at the end of this
                // method starts at page 1.
                if (frontpagePlatforms.size() > 0) {
                    currentPage = 1;
                    for (int i = 0; i < frontpagePlatforms.size(); i++) {
                        frontpagePlatforms.get(i).setSelector(false);
                    }
                    frontpagePlatforms.get(0).setSelector(true);
                    goodsDataSourceId_ = frontpagePlatforms.get(0).getGoodsDataSourceId();
                }
                // Layouts are handled by dataType: 1 banner, 2 scrolling menu, 3 countdown block
                // with two images, 9 the three-slot group kept in elm, 10 the four-slot group kept
                // in mts. Other values are skipped.
                for (int i = 0; i < frontstageLayouts.size(); i++) {
                    FrontstageLayoutsDTO frontstageLayoutsDTO = frontstageLayouts.get(i);
                    if (frontstageLayoutsDTO.getDataType() == 1) {
                        spaceBanner.setVisibility(View.VISIBLE);

                        banner.setVisibility(View.VISIBLE);
                        List<FrontstageComponentsDTO> frontstageComponents = frontstageLayoutsDTO.getFrontstageComponents();
                        banner.setDatas(frontstageComponents);
                        // Banner taps go through setV1 with the tapped component, like menu and
                        // slot taps.
                        banner.setAdapter(new BannerImageAdapterF<FrontstageLayoutsDTO.FrontstageComponentsDTO>(frontstageComponents) {
                            @Override
                            public void onBindView(BannerImageHolder holder, FrontstageLayoutsDTO.FrontstageComponentsDTO data, int position, int size) {
                                Glide.with(mContext)
                                        .load(data.getImageUrl())
                                        .into(holder.imageView);
                            }
                        }).setIndicator(new CircleIndicator(mContext)).setOnBannerListener(new OnBannerListener<FrontstageComponentsDTO>() {
                            @Override
                            public void OnBannerClick(FrontstageComponentsDTO data, int position) {
                                setV1(data);
                            }
                        });
                    } else if (frontstageLayoutsDTO.getDataType() == 2) {
                        spaceMenu.setVisibility(View.VISIBLE);
                        llMenu.setVisibility(View.VISIBLE);
                        List<FrontstageComponentsDTO> frontstageComponents = frontstageLayoutsDTO.getFrontstageComponents();
                        rlvMenu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        menuAdapter = new MenuAdapter();
                        rlvMenu.setAdapter(menuAdapter);
                        menuAdapter.replaceData(frontstageComponents);
                        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The tapped item is read from the adapter's own data, so it
                                // matches what the menu shows.
                                FrontstageComponentsDTO data = (FrontstageComponentsDTO) adapter.getData().get(position);
                                setV1(data);
                            }
                        });
                        if (menuScrollListener != null) {
                            rlvMenu.removeOnScrollListener(menuScrollListener);
                        }
                        // The menu shows five items per screen width, so the indicator bar appears
                        // only with six or more items; fewer than five count as five and hide it.
                        int size = frontstageComponents.size();
                        if (size < 5) {
                            size = 5;
                        }
                        if (size == 5) {
                            homeMenuBarBack.setVisibility(View.GONE);
                        } else {
                            homeMenuBarBack.setVisibility(View.VISIBLE);
                            // offset is the width of one item and maxEndX the scroll distance at
                            // which the last item reaches the right edge. Example: 1000 px of
                            // usable width gives 200 px per item; 7 items give 400 px.
                            float offset = (App.windowWidth - DensityUtils.dp2px(mContext, 26)) / 5;
                            float maxEndX = (size - 5) * offset;
                            // One-element array so the anonymous listener can add up the scroll
                            // distance; each new listener starts again at 0.
                            float[] endX = {0};
                            rlvMenu.addOnScrollListener(menuScrollListener = new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    // The scrolled fraction still divides by the captured maxEndX,
                                    // because the local of the same name is only declared on the
                                    // next line. Example: 200 of 400 px gives 0.5; with a 120 px
                                    // track and a 40 px bar, the bar moves 0.5 × 80 = 40 px.
                                    endX[0] += dx;
                                    float offset1 = endX[0] / maxEndX;
                                    float maxEndX = homeMenuBarBack.getWidth() - homeMenuBar.getWidth();
                                    homeMenuBar.setTranslationX(maxEndX * offset1);
                                }
                            });
                        }
                    } else if (frontstageLayoutsDTO.getDataType() == 3) {
                        flHb.setVisibility(View.VISIBLE);
                        // The two image views read entries 1 and 0, so this layout needs at least
                        // two components; onClick reads the same two indices.
                        hbs = frontstageLayoutsDTO.getFrontstageComponents();
                        Glide.with(mContext).load(frontstageLayoutsDTO.getBasePictureUrl()).into(ivHBg);
                        Glide.with(mContext).load(hbs.get(1).getImageUrl()).into(ivHgJd);
                        Glide.with(mContext).load(hbs.get(0).getImageUrl()).into(ivHgTm);
                        Date date = new Date();
                        long now = date.getTime();
                        // DateUtils.getTime turns the end time string into milliseconds, and mss
                        // is the time remaining from now.
                        long end_time = DateUtils.getTime(frontstageLayoutsDTO.getActivityEndTime());
                        Log.e("现在时间", now + "/" + frontstageLayoutsDTO.getActivityEndTime());
                        long mss = end_time - now;
                        // The countdown starts only when the end time is still in the future.
                        // Otherwise every field shows 00. A new timer replaces the previous one on
                        // every successful load.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        if (mss > 0) {
                            // Ticks every second. Example: 90,061,000 ms left is 90,061 s, which
                            // gives 1 day, 1 hour, 1 minute and 1 second, shown as 01天, 01, 01 and
                            // 01; values of 10 or more get no leading zero. onFinish leaves the
                            // last tick's texts.
                            countDownTimer = new CountDownTimer(mss, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    long days = millisUntilFinished / 1000 / (60 * 60 * 24);
                                    long hours = (millisUntilFinished / 1000) % (60 * 60 * 24) / (60 * 60);
                                    long minutes = (millisUntilFinished / 1000) % (60 * 60) / 60;
                                    long seconds = (millisUntilFinished / 1000) % 60;
                                    tvDay.setText(days >= 10 ? (days + "天") : ("0" + days + "天"));
                                    tvHour.setText(hours >= 10 ? (hours + "") : ("0" + hours + ""));
                                    tvMinus.setText(minutes >= 10 ? (minutes + "") : ("0" + minutes + ""));
                                    tvSecod.setText(seconds >= 10 ? (seconds + "") : ("0" + seconds + ""));
                                }

                                @Override
                                public void onFinish() {

                                }
                            }.start();
                        } else {
                            // An end time that has passed shows 00 in all four fields, the day
                            // field without its suffix.
                            tvDay.setText("00");
                            tvHour.setText("00");
                            tvMinus.setText("00");
                            tvSecod.setText("00");
                        }

                    } else if (frontstageLayoutsDTO.getDataType() == 9) {
                        spaceElm.setVisibility(View.VISIBLE);
                        llElm.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(frontstageLayoutsDTO.getBasePictureUrl())
                                .into(ivElmBg);
                        elm = frontstageLayoutsDTO.getFrontstageComponents();
                        // Only the first three components get an image view; any further entries
                        // stay in elm without a slot. The mt loop below works the same way with
                        // four.
                        for (int j = 0; j < elm.size(); j++) {
                            FrontstageComponentsDTO frontstageComponentsDTO1 = elm.get(j);
                            if (j == 0) {
                                Glide.with(mContext).load(frontstageComponentsDTO1.getImageUrl())
                                        .into(ivElm1);
                            } else if (j == 1) {
                                Glide.with(mContext).load(frontstageComponentsDTO1.getImageUrl())
                                        .into(ivElm2);
                            } else if (j == 2) {
                                Glide.with(mContext).load(frontstageComponentsDTO1.getImageUrl())
                                        .into(ivElm3);
                            }
                        }
                    } else if (frontstageLayoutsDTO.getDataType() == 10) {
                        spaceMt.setVisibility(View.VISIBLE);
                        llMt.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(frontstageLayoutsDTO.getBasePictureUrl())
                                .into(ivMtBg);
                        mts = frontstageLayoutsDTO.getFrontstageComponents();
                        for (int j = 0; j < mts.size(); j++) {
                            FrontstageComponentsDTO frontstageComponentsDTO1 = mts.get(j);
                            if (j == 0) {
                                Glide.with(mContext).load(frontstageComponentsDTO1.getImageUrl())
                                        .into(ivMt1);
                            } else if (j == 1) {
                                Glide.with(mContext).load(frontstageComponentsDTO1.getImageUrl())
                                        .into(ivMt2);
                            } else if (j == 2) {
                                Glide.with(mContext).load(frontstageComponentsDTO1.getImageUrl())
                                        .into(ivMt3);
                            } else if (j == 3) {
                                Glide.with(mContext).load(frontstageComponentsDTO1.getImageUrl())
                                        .into(ivMt4);
                            }
                        }

                    }
                }
                // An empty brand list hides the strip; a non-empty one also sets the subtitle.
                if (data.getBanrdGoodsList().size() > 0) {
                    ll.setVisibility(View.VISIBLE);
                    tv_pptm_eg.setText(data.getBrandListSubTitle());
                    homePptmAdapter.replaceData(brandGoodsList);

                } else {
                    ll.setVisibility(View.GONE);
                }

                // Every successful load gives the platform tab row a new layout manager, adapter
                // and click listener, replacing the previous ones.
                LinearLayoutManager layoutManager_tab = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                rlvTab.setLayoutManager(layoutManager_tab);
                homeTabRlvAdapter = new HomeTabRlvAdapter();
                rlvTab.setAdapter(homeTabRlvAdapter);
                homeTabRlvAdapter.replaceData(frontpagePlatforms);

                homeTabRlvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        FrontPageInitBean.FrontpagePlatforms item = (FrontPageInitBean.FrontpagePlatforms) adapter.getData().get(position);
                        // With GPS off, a tab tap only shows the dialog; selection and list stay
                        // unchanged.
                        Boolean gps = SystemServiceUtils.getGpsStatus(mContext);
                        if (!gps) {
                            SystemServiceDialog dialog = new SystemServiceDialog(getActivity());
                            dialog.setIv("位置开关已关闭！需要打开？");
                            dialog.setOnClickListener(new SystemServiceDialog.OnClickListener() {
                                @Override
                                public void click() {
                                    SystemServiceUtils.goToOpenGps(mContext);
                                }
                            });
                            dialog.show();

                        } else {
                            // Selection moves to the tapped tab and paging restarts before the
                            // branch for the platform kind.
                            currentPage = 1;
                            for (int i = 0; i < frontpagePlatforms.size(); i++) {
                                frontpagePlatforms.get(i).setSelector(false);
                            }
                            frontpagePlatforms.get(position).setSelector(true);
                            goodsDataSourceId_ = item.getGoodsDataSourceId();
                            homeTabRlvAdapter.notifyDataSetChanged();
                            if (item.getPlatform() == 4 || item.getPlatform() == 41) {
                                isMt = true;
                                // mt mode needs a location. With none in the fields or
                                // preferences, the tap starts getting one and returns; the list is
                                // then loaded by the location flow through mtOrElm.
                                if (TextUtils.isEmpty(cityCody) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(aoiName)) {
                                    String location = (String) SpUtils.get(mContext, "location", "");
                                    if (TextUtils.isEmpty(location)) {
                                        if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
                                            requestPermissions(persissions, RequestCode3_1);
                                        } else {
                                            open_location();
                                        }
                                        return;
                                    } else {
                                        Gson gson = new Gson();
                                        LocationBean locationBean = gson.fromJson(location, LocationBean.class);
                                        lat = locationBean.lat;
                                        lng = locationBean.lng;
                                        cityCody = locationBean.cityCode;
                                        cityName = locationBean.cityName;
                                        aoiName = locationBean.aoiName;
                                        isLocation = true;

                                    }
                                }

                                // Load more starts disabled in mt mode; MtGoodsFragment's onNoMore
                                // enables it together with the no-more state.
                                if (isLocation) {
                                    refreshLayout.setEnableRefresh(true);
                                    refreshLayout.setEnableLoadMore(false);
                                    meituanDealSearch_meituanDealListCategoryInit(true, false);
                                } else {
                                    // Without location, the prompt replaces tabs and pager,
                                    // refresh and load more are disabled, and the old pages are
                                    // dropped.
                                    llLocation.setVisibility(View.VISIBLE);
                                    tab.setVisibility(View.GONE);
                                    refreshLayout.setEnableRefresh(false);
                                    refreshLayout.setEnableLoadMore(false);
                                    viewPager.setVisibility(View.GONE);
                                    fragments.clear();
                                    viewPager.removeAllViews();
                                    WaitUI.cancel();
                                }
                            } else {
                                // Other platforms need no location. Both branches load categories;
                                // the second also undoes the layout set up for the location
                                // prompt.
                                isMt = false;
                                if (isLocation) {
                                    refreshLayout.setEnableRefresh(true);
                                    refreshLayout.setEnableLoadMore(true);
                                    mall_categories();
                                } else {
                                    refreshLayout.setEnableRefresh(true);
                                    refreshLayout.setEnableLoadMore(true);
                                    llLocation.setVisibility(View.GONE);
                                    tab.setVisibility(View.VISIBLE);
                                    viewPager.setVisibility(View.VISIBLE);
                                    mall_categories();
                                }
                            }
                        }
                    }

                });
                // Final choice for mt mode. Denied permission without a saved location shows the
                // prompt; denied with a saved location loads from it; granted permission goes to
                // open_location, which reuses a saved location or starts the locator.
                if (isMt) {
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
                            mtOrElm(false, true);
                        }
                    } else {
                        open_location();
                    }

                } else {
                    llLocation.setVisibility(View.GONE);
                    tab.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    mall_categories();
                }
            }

            // Both failure paths end refresh and load more and switch to the error view; this one
            // also shows the server message.
            @Override
            public void onFail(FrontPageInitBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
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
     * 美团列表
     */
    public void meituanDealSearch_meituanDealListCategoryInit(boolean isShowDialog, boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        // Only the city code is sent; each MtGoodsFragment gets the coordinates itself.
        params.put("cityCode", cityCody);
        HttpAction.getInstance().meituanDealSearch_meituanDealListCategoryInit(params).subscribe(new BaseObserver<MeituanDealSearchMeituanDealListCategoryInitBean>() {
            @Override
            public void onSuccess(MeituanDealSearchMeituanDealListCategoryInitBean data) {
                WaitUI.cancel();
                level1Categories = data.getLevel1Categories();
                // Old tabs, pager views and pages are cleared first, so fragments and
                // level1Categories line up index by index for the adapter below.
                tab.removeAllTabs();
                viewPager.removeAllViews();
                fragments.clear();

                for (int i = 0; i < level1Categories.size(); i++) {
                    MtGoodsFragment mtGoodsFragment = new MtGoodsFragment();
                    // Each page gets the coordinates and its category code; the remaining four
                    // arguments are empty strings.
                    mtGoodsFragment.setData(lat, lng, level1Categories.get(i).getCode(), "", "", "", "");
                    fragments.add(mtGoodsFragment);
                    // Children report their paging state back here, so onLoadMore can give the
                    // selected page its next page number, limit and previousShopId.
                    mtGoodsFragment.setOnLoadMoreListener(new MtGoodsFragment.OnLoadMoreListener() {
                        @Override
                        public void getCurrentPage(int currentPage1, String limit1, String previousShopId1) {
                            currentPage = currentPage1;
                            limit = limit1;
                            previousShopId = previousShopId1;
                        }
                    });
                    mtGoodsFragment.setOnLoadingDataListener(new MtGoodsFragment.OnLoadingDataListener() {
                        @Override
                        public void onSuccess() {
                            // A page that loads hides the error view and ends any running refresh
                            // or load more.
                            hideError();
                            finishFreshLayout();
                        }

                        @Override
                        public void onNoMore() {
                            // Enables load more first, because mt mode starts with it disabled, so
                            // the footer can show the no-more state.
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
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; the other
                // pages are kept but held at STARTED.
                FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        if (position == 0) {
                            LogUtils.e(level1Categories.get(position).getCategoryName());
                        }
                        return level1Categories.get(position).getCategoryName();
                    }

                    @Override
                    public int getCount() {
                        return level1Categories.size();
                    }
                };
                viewPager.setAdapter(fragmentStatePagerAdapter);
                // A limit of size minus one keeps every category page alive. ViewPager raises
                // values below 1 to 1, so a single category or none still works.
                viewPager.setOffscreenPageLimit(level1Categories.size() - 1);
                tab.setupWithViewPager(viewPager);
                if (level1Categories != null && level1Categories.size() > 0) {
                    tab.setVisibility(View.VISIBLE);
                } else {
                    tab.setVisibility(View.GONE);
                }
                // Posted so the indicator jumps to the first tab after the new tabs have been laid
                // out.
                tab.post(new Runnable() {
                    @Override
                    public void run() {
                        tab.setScrollPosition(0, 0, true);
                    }
                });
                // When isShowDialog is false the indicator is cancelled again; the cancel at the
                // top of onSuccess already closes it in both cases.
                if (!isShowDialog)
                    WaitUI.cancel();
                // Location-driven reloads pass isRefresh true, which shares the current location
                // with other subscribers.
                if (isRefresh) {
                    EventBus.getDefault().post(new EventsForLocationLifeEntiy(cityName, aoiName, cityCody, lat, lng));
                }
            }

            @Override
            public void onFail(MeituanDealSearchMeituanDealListCategoryInitBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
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
     * Builds one GoodsFragment page per category of goodsDataSourceId_, each reporting its page
     * and load result back to this fragment.
     */
    public void mall_categories() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsDataSourceId", goodsDataSourceId_);
        HttpAction.getInstance().mall_categories(params).subscribe(new BaseObserver<MallCategoriesBean>() {
            @Override
            public void onSuccess(MallCategoriesBean data) {
                // The wait indicator from frontPage_init or the permission flow closes as soon as
                // the categories arrive.
                WaitUI.cancel();
                categoriesDTOS = data.getCategories();
                viewPager.setVisibility(View.VISIBLE);
                tab.removeAllTabs();
                fragments.clear();
                viewPager.removeAllViews();
                if (categoriesDTOS != null && categoriesDTOS.size() > 0) {
                    tab.setVisibility(View.VISIBLE);
                    for (int i = 0; i < categoriesDTOS.size(); i++) {
                        GoodsFragment goodsFragment = new GoodsFragment();
                        // The first page gets 0 as its first setData argument and the others 1.
                        // Example: categories A, B, C give 0, 1, 1.
                        goodsFragment.setData(i == 0 ? 0 : 1, categoriesDTOS.get(i).getId(), goodsDataSourceId_);
                        fragments.add(goodsFragment);
                        goodsFragment.setOnLoadMoreListener(new GoodsFragment.OnLoadMoreListener() {
                            @Override
                            public void getCurrentPage(int currentPageI) {
                                // Keeps the shared page in step with the page the child last
                                // loaded.
                                currentPage = currentPageI;
                            }
                        });
                        goodsFragment.setOnLoadingDataListener(new GoodsFragment.OnLoadingDataListener() {
                            @Override
                            public void onSuccess() {
                                hideError();
                                finishFreshLayout();
                            }

                            @Override
                            public void onNoMore() {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            @Override
                            public void onFail() {
                                showError();
                                finishFreshLayout();
                            }
                        });

                    }
                } else {
                    // With no categories, one untitled page for the whole source is created and
                    // the tab row hidden. The placeholder is added to categoriesDTOS so the
                    // adapter count and titles match that one page.
                    tab.setVisibility(View.GONE);
                    if (categoriesDTOS == null) {
                        categoriesDTOS = new ArrayList<>();
                    }
                    MallCategoriesBean.CategoriesDTO categoriesDTO = new MallCategoriesBean.CategoriesDTO();
                    categoriesDTO.setName("");
                    categoriesDTO.setId("");
                    categoriesDTOS.add(categoriesDTO);
                    GoodsFragment goodsFragment = new GoodsFragment();
                    goodsFragment.setData(0, "", goodsDataSourceId_);
                    fragments.add(goodsFragment);
                    goodsFragment.setOnLoadMoreListener(new GoodsFragment.OnLoadMoreListener() {
                        @Override
                        public void getCurrentPage(int currentPageI) {
                            currentPage = currentPageI;
                        }
                    });
                    goodsFragment.setOnLoadingDataListener(new GoodsFragment.OnLoadingDataListener() {
                        @Override
                        public void onSuccess() {
                            hideError();
                            finishFreshLayout();
                        }

                        @Override
                        public void onNoMore() {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        @Override
                        public void onFail() {
                            showError();
                            finishFreshLayout();
                        }
                    });

                }
                FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()
                        , FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        if (position == 0) {
                            LogUtils.e(categoriesDTOS.get(position).getName());
                        }
                        return categoriesDTOS.get(position).getName();
                    }

                    @Override
                    public int getCount() {
                        return categoriesDTOS.size();
                    }
                };

                viewPager.setAdapter(fragmentStatePagerAdapter);
                viewPager.setOffscreenPageLimit(categoriesDTOS.size() - 1);
                // setupWithViewPager creates the tabs from getPageTitle, so the placeholder page
                // gets an empty tab inside the hidden row.
                tab.setupWithViewPager(viewPager);
                tab.post(new Runnable() {
                    @Override
                    public void run() {
                        tab.setScrollPosition(0, 0, true);
                    }
                });
            }

            @Override
            public void onFail(MallCategoriesBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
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
     * Each 255 px of scroll moves the height across the whole range from max to min. Example at 3
     * px per dp: max 273, min 138, and scrollY 127.5 gives 205.5, the midpoint where the
     * background switches. Any offset above 0 hides the search text, marquee and tutorial icon.
     */
    private void changeTitle(float scrollY) {
        height = maxHeight - scrollY / 255 * (maxHeight - minHeight);
        if (height < maxHeight) {
            tv_search.setVisibility(View.GONE);
            home_logo_tex.setVisibility(View.INVISIBLE);
            ivJc.setVisibility(View.INVISIBLE);
        } else {
            tv_search.setVisibility(View.VISIBLE);
            home_logo_tex.setVisibility(View.VISIBLE);
            ivJc.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = home_title_top.getLayoutParams();
        // Clamping comes after the visibility check, so offsets beyond 255 px stay at minHeight.
        if (height < minHeight) {
            height = minHeight;
        }
        if (height > maxHeight) {
            height = maxHeight;
        }
        layoutParams.height = (int) height;

        home_title_top.setLayoutParams(layoutParams);
        // The title background drawable is applied once the clamped height is at or below the
        // midpoint between min and max. Greater heights get the transparent colour.
        if (height <= minHeight + (maxHeight - minHeight) / 2) {
            home_title_bg.setBackgroundResource(R.drawable.shape_title_bg);
        } else {
            home_title_bg.setBackgroundResource(R.color.tran_all);
        }

        // The search box narrows by one pixel per pixel scrolled while its left margin grows. The
        // margin is clamped between 13dp and 170 px, the width between minWidth and maxWidth.
        // Example at 3 px per dp: scrollY 100 gives margin 100 and width maxWidth minus 100.
        width = maxWidth - scrollY;
        final RelativeLayout.LayoutParams cl = (RelativeLayout.LayoutParams) home_search_click.getLayoutParams();
        if (scrollY > 170) {
            scrollY = 170;
        } else if (scrollY < DensityUtils.dp2px(mContext, 13)) {
            scrollY = DensityUtils.dp2px(mContext, 13);
        }
        cl.leftMargin = (int) scrollY;
        if (width < minWidth) {
            width = minWidth;
        }
        if (width > maxWidth) {
            width = maxWidth;
        }
        cl.width = (int) width;
        home_search_click.setLayoutParams(cl);
    }

    /**
     * Reads the customer id from preferences into a local that shadows the field, and leaves it
     * out when empty. Only the first activity's type is checked; when it is non-null, the dialog
     * opens and the rest of the list becomes its queue.
     */
    public void frontPage_topActivities() {
        Map<String, String> params = new HashMap<>();
        String customerId = (String) SpUtils.get(mContext, "consumerId", "");
        if (!TextUtils.isEmpty(customerId))
            params.put("customerId", customerId);
        HttpAction.getInstance().frontPage_topActivities(params).subscribe(new BaseObserver<FrontPageTopActivitiesBean>() {
            @Override
            public void onSuccess(FrontPageTopActivitiesBean data) {
                topActivities = data.getTopActivities();
                data.getData();
                if (topActivities != null && topActivities.size() > 0) {
                    topActivities1 = topActivities.get(0);
                    if (topActivities1.getActivityType() != null) {

                        // A response that arrives after the activity is gone or finishing shows no
                        // dialog.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        activeDialog = new ActiveDialog(getActivity()).setIv(topActivities1.getImageUrl());
                        activeDialog.setOnClickListener(new ActiveDialog.OnClickListener() {
                            @Override
                            public void click() {
                                // The click goes through the login gate and then v2Click_active,
                                // which advances the queue for most activity types.
                                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                                    @Override
                                    public void login() {
                                        v2Click_active(topActivities1);
                                    }
                                });

                            }

                            // Closing drops the head and shows the next image in the same dialog
                            // instance; once the queue is empty nothing more is shown.
                            @Override
                            public void close() {
                                Log.e("activeDialog", "close");
                                topActivities.remove(0);
                                if (topActivities.size() > 0) {
                                    topActivities1 = topActivities.get(0);
                                    activeDialog.setIv(topActivities1.getImageUrl());
                                    activeDialog.show();
                                }
                            }
                        });
                        activeDialog.show();
                    }
                }
            }

            @Override
            public void onFail(FrontPageTopActivitiesBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * Static so dissActiveDialog can be called without an instance; the reference is shared by all
     * instances of this class and cleared in onDestroy.
     */
    private static ActiveDialog activeDialog;

    public static void dissActiveDialog() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
    }

    /**
     * Adds only positive counts, so a negative field is ignored. Example: notices 3 and orders 0
     * show a badge of "3"; both 0 hide the badge. The field customerId is sent as stored, even
     * when empty.
     */
    public void message_getUnreadMessageCount() {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        HttpAction.getInstance().message_getUnreadMessageCount(params).subscribe(new BaseObserver<MessageGetUnreadMessageCountBean>() {
            @Override
            public void onSuccess(MessageGetUnreadMessageCountBean data) {
                int num = 0;
                if (data.getNoticeUnreadCount() > 0) {
                    num += data.getNoticeUnreadCount();
                }
                if (data.getOrderMessageUnreadCount() > 0) {
                    num += data.getOrderMessageUnreadCount();
                }
                tv_msg_num.setText(num + "");
                if (num > 0) {
                    tv_msg_num.setVisibility(View.VISIBLE);
                } else {
                    tv_msg_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(MessageGetUnreadMessageCountBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * Routes by authType: 1 waits for the taobaoLoginAuth callback before opening the redirect
     * page, 3 needs a customer id and then the auth record check, and any other value opens the
     * page at once.
     */
    public void v1Click_active(FrontPageTopActivitiesBean.Data data) {
        if (data.getAuthType() == 1) {

            AuthUtils.taobaoLoginAuth(getActivity(), new AuthUtils.CallBack() {
                @Override
                public void success() {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.getRedirectUrl());
                    bundle.putString("title", data.getRedirectUrlTitle());
                    IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                }
            });
        } else if (data.getAuthType() == 3) {
            if (TextUtils.isEmpty(customerId)) {
                IntentUtils.toClass(mContext, LoginActivity.class);
            } else {
                customer_auth_pinduoduo_active(data);
            }
        } else {

            Bundle bundle = new Bundle();
            bundle.putString("url", data.getRedirectUrl());
            bundle.putString("title", data.getRedirectUrlTitle());
            IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
        }
    }

    /**
     * Acts by activityType and advances the queue for types 1 to 3. Type 4 advances only when its
     * ReceiveByDialog is clicked, and other types leave the queue where it is.
     */
    public void v2Click_active(FrontPageTopActivitiesBean.Data data) {
        if (data.getActivityType() == 1) {
            IntentUtils.toClass(mContext, LoginActivity.class);
            nextDialog();
        } else if (data.getActivityType() == 2) {
            EventBus.getDefault().post(new EventsForMainChooseEntiy(2));
            nextDialog();
        } else if (data.getActivityType() == 3) {
            v1Click_active(data);
            nextDialog();
        } else if (data.getActivityType() == 4) {
            takeoutVip_receive();
        }
    }

    /**
     * Removes the current head and shows the same dialog again with the next image. Needs a
     * non-empty queue and a non-null activeDialog, both set by frontPage_topActivities.
     */
    public void nextDialog() {
        topActivities.remove(0);
        if (topActivities.size() > 0) {
            topActivities1 = topActivities.get(0);
            activeDialog.setIv(topActivities1.getImageUrl());
            activeDialog.show();
        }
    }


    /**
     * 外卖会员领取
     */
    public void takeoutVip_receive() {
        Map<String, String> params = new HashMap<>();
        // The id comes from preferences here, not from the field.
        params.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().takeoutVip_receive(params).subscribe(new BaseObserver<TakeoutVipReceiveBean>() {
            @Override
            public void onSuccess(TakeoutVipReceiveBean data) {
                // The refresh event is posted before the activity check, so other screens refresh
                // even when no dialog can be shown.
                EventBus.getDefault().post(new Home4FragmentRefreshEvent());
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ReceiveByDialog dialog=new ReceiveByDialog(getActivity());
                    // getTakeoutVipDurationDays fills the %s in the dialog text.
                    dialog.setIv(String.format("外卖多返卡%s天特权 \n点外卖完成可提现至微信",data.getTakeoutVipDurationDays()));
                    dialog.setOnClickListener(new ReceiveByDialog.OnClickListener() {
                        @Override
                        public void click() {
                            nextDialog();
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFail(TakeoutVipReceiveBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * Auth record check for the activity flow. Without a record, a dialog offers to open
     * getAuthSchemeLink when the package checked by AppUtils is installed; with one, the activity
     * goes back through v2Click_active.
     */
    public void customer_auth_pinduoduo_active(FrontPageTopActivitiesBean.Data data) {

        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        HttpAction.getInstance().customer_auth_pinduoduo(params).subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
            @Override
            public void onSuccess(CustomerAuthPinduoduoBean bean) {
                if (!bean.isHasRecord()) {
                    // 自定义Dialog
                    View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth, null, false);
                    ImageView icon = dialog_view.findViewById(R.id.iv_logo);
                    ImageView close = dialog_view.findViewById(R.id.iv_close);
                    TextView title = dialog_view.findViewById(R.id.tv_platm);
                    TextView content = dialog_view.findViewById(R.id.tv_platm_auth);
                    TextView set = dialog_view.findViewById(R.id.tv_go_auth);
                    icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_pdd));
                    title.setText("请完成拼多多授权");
                    content.setText("拼多多授权后下单或分享可以获得收益哦");
                    set.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f40008_10));
                    CommonDialog dialog = new CommonDialog(mContext, dialog_view, false, false, CommonDialog.LocationView.CENTER);
                    dialog.show();
                    close.setOnClickListener(v -> dialog.dismiss()); // 设置取消响应事件，消除弹窗
                    set.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getAuthSchemeLink()));
                            startActivity(intent);
                        } else {
                            ToastUtil.showLong(mContext, "尚未安装拼多多App");
                        }
                    });

                } else {
                    v2Click_active(data);
                }
            }

            @Override
            public void onFail(CustomerAuthPinduoduoBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * Shared entry for banner, menu and slot taps: the login gate runs first, then v1Click.
     */
    public void setV1(FrontstageComponentsDTO data) {
        IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
            @Override
            public void login() {
                v1Click(data);
            }
        });
    }

    /**
     * Checks the "is_login" preference again, then routes by authType: 1 waits for the
     * taobaoLoginAuth callback, 3 checks the auth record, and others go straight to v2Click.
     */
    public void v1Click(FrontstageComponentsDTO data) {
        boolean b = (boolean) SpUtils.get(mContext, "is_login", false);
        if (!b) {
            IntentUtils.toClass(mContext, LoginActivity.class);
            return;
        }
        if (data.getAuthType() == 1) {
            AuthUtils.taobaoLoginAuth(getActivity(), new AuthUtils.CallBack() {
                @Override
                public void success() {
                    v2Click(data);
                }
            });
        } else if (data.getAuthType() == 3) {
            customer_auth_pinduoduo(data);
        } else {
            v2Click(data);
        }
    }

    /**
     * Dispatches by operationType: 0 web page, 1 server-side parse, 2 BY99Activity with the
     * activity id as goodsDataSourceId, 3 to 5 JDShopActivity1 with type 1 to 3, 6 invite screen;
     * other values do nothing.
     */
    public void v2Click(FrontstageComponentsDTO data) {
        if (data.getOperationType() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("url", data.getH5Url());
            bundle.putString("title", data.getTitle());
            String location = (String) SpUtils.get(mContext, "location", "");
            // The saved city goes along only when a location has been saved and the component sets
            // requireGps to 1.
            if (!TextUtils.isEmpty(location) && data.getRequireGps() == 1) {
                Gson gson = new Gson();
                LocationBean locationBean = gson.fromJson(location, LocationBean.class);
                bundle.putString("city", locationBean.cityName);
            }
            IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);

        } else if (data.getOperationType() == 1) {
            frontstageComponent_parse(data);
        } else if (data.getOperationType() == 2) {
            Bundle bunble = new Bundle();
            bunble.putString("title", data.getTitle());
            bunble.putString("imageUrl", data.getContentImageUrl());
            bunble.putString("goodsDataSourceId", data.getActivityId());
            IntentUtils.toClass(mContext, BY99Activity.class, bunble);
        } else if (data.getOperationType() == 3) {
            Bundle bunble = new Bundle();
            bunble.putInt("type", 1);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bunble);
        } else if (data.getOperationType() == 4) {
            Bundle bunble = new Bundle();
            bunble.putInt("type", 2);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bunble);
        } else if (data.getOperationType() == 5) {
            Bundle bunble = new Bundle();
            bunble.putInt("type", 3);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bunble);

        } else if (data.getOperationType() == 6) {
            IntentUtils.toClass(mContext, InviteFriend1Activity.class);
        }
    }

    /**
     * Has the server resolve a component, then acts on the returned operationType: 0 opens a web
     * page, 8 opens getSchemaUrl for platform 1, 2 or 3, 9 launches the mini program; other values
     * do nothing.
     */
    public void frontstageComponent_parse(FrontstageComponentsDTO data) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        String location = (String) SpUtils.get(mContext, "location", "");
        if (!TextUtils.isEmpty(location) && data.getRequireGps() == 1) {
            Gson gson = new Gson();
            LocationBean locationBean = gson.fromJson(location, LocationBean.class);
            params.put("cityName", locationBean.cityName);
        }
        params.put("frontstageComponentId", data.getId());
        HttpAction.getInstance().frontstageComponent_parse(params).subscribe(new BaseObserver<FrontstageComponentParseBean>() {
            @Override
            public void onSuccess(FrontstageComponentParseBean loginBean) {
                FrontstageComponentParseBean.FrontstageComponent frontstageComponent = loginBean.getFrontstageComponent();
                if (frontstageComponent.getOperationType() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", frontstageComponent.getTitle());
                    bundle.putString("url", frontstageComponent.getH5Url());
                    IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                } else if (frontstageComponent.getOperationType() == 8) {
                    if (frontstageComponent.getPlatform() == 1) {
                        // The jd_sdk_init flag decides whether the Kepler page opens at once or
                        // the SDK is initialised first. An init failure only shows a toast, and a
                        // JSONException is printed and ignored.
                        Boolean isInit = (Boolean) SpUtils.get(mContext, "jd_sdk_init", false);
                        if (isInit) {
                            try {
                                KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, frontstageComponent.getSchemaUrl(), new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
                                    @Override
                                    public void callback(String s) {
                                        Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);

                                    }
                                });

                            } catch (JSONException exception) {
                                exception.printStackTrace();

                            }
                        } else {
                            SDKInitUtil.initJdSDK(new SDKInitUtil.JdInitCallBack() {
                                @Override
                                public void onSuccess() {
                                    try {
                                        KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, frontstageComponent.getSchemaUrl(), new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
                                            @Override
                                            public void callback(String s) {
                                                Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);

                                            }
                                        });
                                    } catch (JSONException exception) {
                                        exception.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    ToastUtil.showLong(mContext, "购买失败，请重新尝试");
                                }
                            });
                        }
                    } else if (frontstageComponent.getPlatform() == 2) {
                        SDKInitUtil.taobaoOpenByUrl(mContext, frontstageComponent.getSchemaUrl());
                    } else if (frontstageComponent.getPlatform() == 3) {
                        // Platform 3 hands the scheme URL to whichever installed app can view it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(frontstageComponent.getSchemaUrl()));
                        startActivity(intent);
                    }
                } else if (frontstageComponent.getOperationType() == 9) {
                    WxLaunchMiniProgramUtils.wxMini(frontstageComponent.getWxMiniProgramOriginalId(), frontstageComponent.getWxNimiProgramPath());
                }
            }

            @Override
            public void onFail(FrontstageComponentParseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /*-----拼多多授权查询-----*/
    public void customer_auth_pinduoduo(FrontstageComponentsDTO data) {
        // Same record check as the activity version, but for components. With a record the
        // component goes straight to v2Click; without one, the dialog starts the auth link through
        // mContext.
        Map<String, String> params = new HashMap<>();
        params.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().customer_auth_pinduoduo(params).subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
            @Override
            public void onSuccess(CustomerAuthPinduoduoBean data1) {
                if (!data1.isHasRecord()) {
                    // 自定义Dialog
                    View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth, null, false);
                    ImageView icon = dialog_view.findViewById(R.id.iv_logo);
                    ImageView close = dialog_view.findViewById(R.id.iv_close);
                    TextView title = dialog_view.findViewById(R.id.tv_platm);
                    TextView content = dialog_view.findViewById(R.id.tv_platm_auth);
                    TextView set = dialog_view.findViewById(R.id.tv_go_auth);
                    icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_pdd));
                    title.setText("请完成拼多多授权");
                    content.setText("拼多多授权后下单或分享可以获得收益哦");
                    set.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f40008_10));
                    CommonDialog dialog = new CommonDialog(mContext, dialog_view, false, false, CommonDialog.LocationView.CENTER);
                    dialog.show();
                    close.setOnClickListener(v -> dialog.dismiss()); // 设置取消响应事件，消除弹窗
                    set.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data1.getAuthSchemeLink()));
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showLong(mContext, "尚未安装拼多多App");
                        }
                    });
                } else {
                    v2Click(data);
                }
            }

            @Override
            public void onFail(CustomerAuthPinduoduoBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * Clears the no-more state before ending refresh and load more, so a footer marked as finished
     * can load again later. Called from request failures and from the pages' load callbacks.
     */
    public void finishFreshLayout() {
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Status 1000 counts as success. The address fields are replaced, while lat and lng keep the
     * values set by onLocationChanged. The saved JSON is rewritten only when its aoiName differs,
     * but the list reloads either way. Any other status only closes the wait indicator.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        //解析result获取地址描述信息
        if (i == 1000) {

            cityCody = regeocodeResult.getRegeocodeAddress().getCityCode();
            cityName = regeocodeResult.getRegeocodeAddress().getCity();
            aoiName = regeocodeResult.getRegeocodeAddress().getFormatAddress();

            Log.e("onRegeocodeSearchedlife", cityCody + "," + cityName + "," + aoiName);
            String location = (String) SpUtils.get(mContext, "location", "");
            if (!TextUtils.isEmpty(location)) {
                Gson gson = new Gson();
                LocationBean locationBean = gson.fromJson(location, LocationBean.class);
                if (!locationBean.aoiName.equals(aoiName)) {
                    LocationBean bean = new LocationBean(cityName, cityCody, aoiName, lat, lng);
                    Gson gson1 = new Gson();
                    String json = gson1.toJson(bean);
                    SpUtils.put(mContext, "location", json);
                }
                mtOrElm(false, true);
            } else {
                LocationBean bean = new LocationBean(cityName, cityCody, aoiName, lat, lng);
                Gson gson = new Gson();
                String json = gson.toJson(bean);
                SpUtils.put(mContext, "location", json);
                mtOrElm(false, true);
            }
            llLocation.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            isLocation = true;
        } else {
            Log.e("onRegeocodeSearchedlife", "失败：" + i);
            WaitUI.cancel();
        }
    }

    private GeocodeSearch geocodeSearch = null;

    /**
     * The privacy calls come before the client is created, as the AMap client requires. A
     * constructor exception is swallowed and leaves mClient null. The options ask for one
     * high-accuracy fix, the latest one; locating itself starts in open_location.
     */
    public void setLocationSet() {
        AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
        AMapLocationClient.updatePrivacyAgree(getActivity(), true);

        try {
            mClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mClient.setLocationOption(mLocationOption);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            if (mClient != null) {
                mClient.setLocationListener(mLocationListener);
            }
        } catch (Exception e) {

        }
    }

    public AMapLocationClientOption mLocationOption = null;
    /**
     * Retry counter for a 0.0,0.0 fix; open_location resets it so each start allows one retry.
     */
    private int location_num = 0;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Stopping first keeps the locator at one fix per start, in line with the once-only
            // options.
            mClient.stopLocation();
            Log.e("结束定位时间red", "," + System.currentTimeMillis());
            Log.e("定位", amapLocation.getLatitude() + "," + amapLocation.getLongitude() + "," + amapLocation.getCity());
            //定位成功回调信息，设置相关消息

            lat = amapLocation.getLatitude() + "";
            lng = amapLocation.getLongitude() + "";
            // Example: a first fix of 0.0,0.0 with location_num 0 raises it to 1 and starts again;
            // a second zero fix falls through and uses whatever city fields that callback carries.
            if (lat.equals("0.0") && lng.equals("0.0") && location_num < 1) {
                location_num++;
                mClient.startLocation();
            } else {
                cityCody = amapLocation.getCityCode();
                cityName = amapLocation.getCity();
                aoiName = amapLocation.getAoiName();
                // If the callback lacks a city code, city name or area name, the coordinates are
                // sent for reverse geocoding within 200 metres. The result arrives later in
                // onRegeocodeSearched, which persists it and loads the list. This branch does not
                // set isLocation or hide the prompt itself.
                if (TextUtils.isEmpty(cityCody) || TextUtils.isEmpty(aoiName) || TextUtils.isEmpty(cityName)) {
                    LatLonPoint latLonPoint = new LatLonPoint(
                            amapLocation.getLatitude(), amapLocation.getLongitude());
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                            "autonavi");
                    geocodeSearch.getFromLocationAsyn(query);
                } else {
                    // With complete fields, the saved JSON is rewritten only when aoiName has
                    // changed. The list reloads either way and the page counts as located.
                    String location = (String) SpUtils.get(mContext, "location", "");
                    if (!TextUtils.isEmpty(location)) {
                        Gson gson = new Gson();
                        LocationBean locationBean = gson.fromJson(location, LocationBean.class);
                        if (!locationBean.aoiName.equals(aoiName)) {
                            LocationBean bean = new LocationBean(cityName, cityCody, aoiName, lat, lng);
                            Gson gson1 = new Gson();
                            String json = gson1.toJson(bean);
                            SpUtils.put(mContext, "location", json);
                        }
                        mtOrElm(false, true);
                    } else {
                        LocationBean bean = new LocationBean(cityName, cityCody, aoiName, lat, lng);
                        Gson gson = new Gson();
                        String json = gson.toJson(bean);
                        SpUtils.put(mContext, "location", json);
                        mtOrElm(false, true);
                    }
                    llLocation.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);

                    isLocation = true;
                }
            }
        }
    };

    /**
     * Needs mClient. Without a saved location it resets the retry count and restarts the locator,
     * so the result arrives in mLocationListener; with one, it reuses it at once and reloads the
     * list without locating again.
     */
    public void open_location() {
        if (mClient != null) {
            String location = (String) SpUtils.get(mContext, "location", "");
            if (TextUtils.isEmpty(location)) {
                location_num = 0;
                mClient.stopLocation();
                mClient.startLocation();
            } else {
                Gson gson = new Gson();
                LocationBean locationBean = gson.fromJson(location, LocationBean.class);
                lat = locationBean.lat;
                lng = locationBean.lng;
                cityCody = locationBean.cityCode;
                cityName = locationBean.cityName;
                aoiName = locationBean.aoiName;
                llLocation.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                isLocation = true;
                mtOrElm(false, true);
            }
        }
    }

    /**
     * Any non-null result intent from LocationActivity is applied, whatever its resultCode: fields
     * replaced, page reset, JSON saved, two events posted for other screens, list reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode3_location) {
            //更改定位
            if (data != null) {
                cityName = data.getStringExtra("cityName");
                aoiName = data.getStringExtra("address");
                cityCody = data.getStringExtra("cityCode");
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                currentPage = 1;
                LocationBean bean = new LocationBean(cityName, cityCody, aoiName, lat, lng);
                Gson gson = new Gson();
                String json = gson.toJson(bean);
                SpUtils.put(mContext, "location", json);
                EventBus.getDefault().post(new EventsForMainChooseEntiy(1));
                EventBus.getDefault().post(new EventsForLifeRefreshEntiy());
                mtOrElm(false, true);
            }
        }
    }

    /**
     * Passes each request code to its listener; PermissionUtil decides which callback of that
     * listener runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestCode3_1:
                PermissionUtil.onRequestPermissionsResult(getActivity(), permissions, grantResults, mListener3_1, false);
                break;
            case RequestCode3_2:
                PermissionUtil.onRequestPermissionsResult(getActivity(), permissions, grantResults, mListener3_2, false);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the location request made from a tab tap, iv_get_location or the location dialog. On
     * success, mt mode keeps its tab and starts locating with load more off. Other platforms
     * return to the first tab and also go through open_location, which reloads their goods through
     * mtOrElm.
     */
    private PermissionUtil.OnPermissionsListener mListener3_1 = new PermissionUtil.OnPermissionsListener() {
        @Override
        public void onPermissionsOwned() {
            Log.e("权限", "该权限已拥有");
        }

        @Override
        public void onPermissionsSucceed() {
            Log.e("权限", "权限申请成功");
            if (!WaitUI.isShow()) {
                WaitUI.show(mContext);
            }
            if (isMt) {
                currentPage = 1;
                open_location();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                for (int i = 0; i < frontpagePlatforms.size(); i++) {
                    frontpagePlatforms.get(i).setSelector(false);
                }
                frontpagePlatforms.get(0).setSelector(true);
                homeTabRlvAdapter.notifyDataSetChanged();
                goodsDataSourceId_ = frontpagePlatforms.get(0).getGoodsDataSourceId();
                isMt = false;
                currentPage = 1;
                open_location();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }
        }

        // Permanently refused permission: the alert's button opens the app settings page.
        @Override
        public void onPermissionsForbidden(String[] deniedPermissions, int[] grantResults, ArrayList<String> permissionsForbidden) {
            Log.e("权限", "以下权限被禁止：" + permissionsForbidden.toString());

            //这里开始提示用户要手动授权
            new AlertDialog.Builder(mContext).setTitle("警告").setMessage("请前往设置中手动打开位置权限！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // 启动系统设置界面
                    PermissionUtils.startAppSettings();
                }
            }).create().show();
        }

        // Denial selects the first platform again. If that platform is mt, only isMt is set and
        // nothing loads; otherwise its categories load.
        @Override
        public void onPermissionsDenied(String[] deniedPermissions, int[] grantResults, ArrayList<String> permissionsRefused) {
            Log.e("权限", "以下权限被拒绝授权：" + permissionsRefused.toString());
            int newCurrentPage = 1;
            currentPage = newCurrentPage;
            for (int i = 0; i < frontpagePlatforms.size(); i++) {
                frontpagePlatforms.get(i).setSelector(false);
            }
            frontpagePlatforms.get(0).setSelector(true);
            homeTabRlvAdapter.notifyDataSetChanged();
            goodsDataSourceId_ = frontpagePlatforms.get(0).getGoodsDataSourceId();
            if (frontpagePlatforms.get(0).getPlatform() == 4 || frontpagePlatforms.get(0).getPlatform() == 41) {
                isMt = true;
            } else {
                isMt = false;
                mall_categories();
            }
        }
    };
    /**
     * Like mListener3_1, but it first replays the last tapped slot component through setV1 and
     * leaves currentPage unchanged.
     */
    private PermissionUtil.OnPermissionsListener mListener3_2 = new PermissionUtil.OnPermissionsListener() {
        @Override
        public void onPermissionsOwned() {
            Log.e("权限", "该权限已拥有");
        }

        @Override
        public void onPermissionsSucceed() {
            Log.e("权限", "权限申请成功");
            if (!WaitUI.isShow()) {
                WaitUI.show(mContext);
            }
            if (frontstageComponentsD != null) {
                setV1(frontstageComponentsD);
            }
            if (isMt) {
                open_location();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                for (int i = 0; i < frontpagePlatforms.size(); i++) {
                    frontpagePlatforms.get(i).setSelector(false);
                }
                frontpagePlatforms.get(0).setSelector(true);
                homeTabRlvAdapter.notifyDataSetChanged();
                goodsDataSourceId_ = frontpagePlatforms.get(0).getGoodsDataSourceId();
                isMt = false;
                open_location();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }
        }

        @Override
        public void onPermissionsForbidden(String[] deniedPermissions, int[] grantResults, ArrayList<String> permissionsForbidden) {
            Log.e("权限", "以下权限被禁止：" + permissionsForbidden.toString());

            //这里开始提示用户要手动授权
            new AlertDialog.Builder(mContext).setTitle("警告").setMessage("请前往设置中手动打开定位权限权限！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // 启动系统设置界面
                    PermissionUtils.startAppSettings();
                }
            }).create().show();
        }

        @Override
        public void onPermissionsDenied(String[] deniedPermissions, int[] grantResults, ArrayList<String> permissionsRefused) {
            Log.e("权限", "以下权限被拒绝授权：" + permissionsRefused.toString());
            int newCurrentPage = 1;
            currentPage = newCurrentPage;
            for (int i = 0; i < frontpagePlatforms.size(); i++) {
                frontpagePlatforms.get(i).setSelector(false);
            }
            frontpagePlatforms.get(0).setSelector(true);
            homeTabRlvAdapter.notifyDataSetChanged();
            goodsDataSourceId_ = frontpagePlatforms.get(0).getGoodsDataSourceId();
            if (frontpagePlatforms.get(0).getPlatform() == 4 || frontpagePlatforms.get(0).getPlatform() == 41) {
                isMt = true;
            } else {
                isMt = false;
                mall_categories();
            }
        }
    };


}
