/*
 * Builds a home page from server data and shows a paged goods list under it. frontPage_init
 * fetches the page layout, platform tabs, brand goods, floating buttons, notice text and unread
 * count, inflates one section per layout entry into ll_view, then calls one of two list loaders:
 * frontpageEleme_init, which needs lat and lng, or mall_categories, which needs
 * goodsDataSourceId_. isMt chooses the loader, and isLocation records whether a location is known.
 * Location comes from the JSON stored under "location", a one-shot AMap fix with a reverse-geocode
 * fallback, LocationActivity or an EventsForLocationEntiy; each path fills the five location
 * fields and then calls mtOrElm. Component taps run setV1, then v1Click for login and
 * authorization, then v2Click, which dispatches on operationType. frontPage_topActivities
 * separately shows a queue of popups in one shared dialog.
 */
package com.sytenia.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.sytenia.activity.EleOrMtWmActivity;
import com.sytenia.activity.InviteFriend1Activity;
import com.sytenia.activity.JDShopActivity1;
import com.sytenia.activity.LocationActivity;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.MsgNewActivity;
import com.sytenia.activity.NoTitleWebView1Activity;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.activity.SearchActivity;
import com.sytenia.activity.WebViewActivity;
import com.sytenia.adapter.BannerImageAdapterF;
import com.sytenia.adapter.HomeEleTabRlvAdapter;
import com.sytenia.adapter.HomePptmAdapter;
import com.sytenia.adapter.MenuAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.FrontPageInitBean;
import com.sytenia.bean.FrontPageTopActivitiesBean;
import com.sytenia.bean.FrontpageElemeInitBean;
import com.sytenia.bean.FrontstageComponentParseBean;
import com.sytenia.bean.LocationBean;
import com.sytenia.bean.MallCategoriesBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListCategoryInitBean;
import com.sytenia.bean.TakeoutVipReceiveBean;
import com.sytenia.dialog.ActiveDialog;
import com.sytenia.dialog.LocationDialog;
import com.sytenia.dialog.ReceiveByDialog;
import com.sytenia.dialog.SystemServiceDialog;
import com.sytenia.event.EventsForLifeRefreshEntiy;
import com.sytenia.event.EventsForLocationEntiy;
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
import com.sytenia.utils.CopyUtils;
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
import com.sytenia.view.MyHorseRaceLampView;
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
 * The class is its own reverse-geocode listener. geocodeSearch is registered with it in initView,
 * and onRegeocodeSearched finishes a location fix that lacked a city code, city name or area name.
 */
public class RedPacketEleFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.home_search_click)
    RelativeLayout home_search_click;
    @BindView(R.id.home_search_icon)
    ImageView homeSearchIcon;
    @BindView(R.id.home_title_bg)
    LinearLayout home_title_bg;
    @BindView(R.id.home_title_top)
    RelativeLayout home_title_top;
    @BindView(R.id.space_banner)
    Space spaceBanner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.space_menu)
    Space spaceMenu;
    @BindView(R.id.home_menu_bar)
    TextView homeMenuBar;
    @BindView(R.id.home_menu_bar_back)
    LinearLayout homeMenuBarBack;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.rlv_menu)
    RecyclerView rlvMenu;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.rlv_tab)
    RecyclerView rlvTab;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_secod)
    TextView tvSecod;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.iv_get_location)
    ImageView ivGetLocation;
    @BindView(R.id.viewPager)
    ConsecutiveViewPager viewPager;
    @BindView(R.id.tv_relax)
    TextView tvRelax;
    @BindView(R.id.fl_top_jc1)
    FrameLayout flTopJc1;
    @BindView(R.id.iv_top_jc1_bg)
    ImageView ivTopJc1Bg;
    @BindView(R.id.iv_top_jc1)
    ImageView ivTopJc1;
    @BindView(R.id.fl_top_jc2)
    FrameLayout flTopJc2;
    @BindView(R.id.iv_top_jc2_bg)
    ImageView ivTopJc2Bg;
    @BindView(R.id.iv_top_jc2)
    ImageView ivTopJc2;
    @BindView(R.id.iv_jc)
    ImageView ivJc;
    @BindView(R.id.fl_hb)
    FrameLayout flHb;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Sets no arguments bundle, so a new instance carries no state from its caller; initView and
     * initData supply everything.
     */
    public static RedPacketEleFragment getInstance() {
        RedPacketEleFragment fragment = new RedPacketEleFragment();
        return fragment;
    }

    @BindView(R.id.iv_hg_tm)
    ImageView ivHgTm;
    @BindView(R.id.iv_hg_jd)
    ImageView ivHgJd;
    @BindView(R.id.iv_h_bg)
    ImageView ivHBg;
    /**
     * The page number shared by the list pages. frontPage_init, tab switches and location changes
     * reset it to 1, and onLoadMore increments it. Child fragments also write their own page back
     * into it through their getCurrentPage callbacks.
     */
    private int currentPage = 1;
    /**
     * Brand goods from the last frontPage_init. The brand list's item click and its end-of-list
     * scroll check both index into this list, not into the adapter's data.
     */
    private List<FrontPageInitBean.BanrdGoodsList> brandGoodsList;
    /**
     * Platform tabs from the last frontPage_init. Each entry's selector flag marks the selected
     * tab, and every selection change clears all flags and sets exactly one before notifying
     * homeTabRlvAdapter.
     */
    private List<FrontPageInitBean.FrontpagePlatforms> frontpagePlatforms;
    private List<MallCategoriesBean.CategoriesDTO> categoriesDTOS;
    /**
     * The adapter is created once in initView and refilled with brandGoodsList on each successful
     * frontPage_init.
     */
    private HomePptmAdapter homePptmAdapter;
    private List<MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories> level1Categories;
    /**
     * Static so that dissActiveDialog can reach it without an instance. It holds the dialog last
     * created by frontPage_topActivities and is reused by close(), nextDialog and the
     * takeoutVip_receive flow to show the next queued popup.
     */
    private static ActiveDialog activeDialog;

    /**
     * Closes the home tab's activity popup from outside the fragment (App's clipboard dialog).
     */
    public static void dissActiveDialog() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
    }
    /**
     * A queue of popups. The entry at index 0 is the one on screen; close() and nextDialog remove
     * it and show the new head in the same dialog.
     */
    private List<FrontPageTopActivitiesBean.Data> topActivities;
    /**
     * The popup entry currently shown. The dialog's click() handler reads this field at click
     * time, so it must be updated whenever the head of topActivities changes.
     */
    private FrontPageTopActivitiesBean.Data topActivities1;
    /**
     * The data source of the selected platform tab. mall_categories sends it in its request and
     * passes it to every GoodsFragment it creates.
     */
    private String goodsDataSourceId_;
    /**
     * Location kept as strings: lat and lng are the decimal text of AMapLocation doubles or values
     * read back from the stored LocationBean, and aoiName starts as "" so its first emptiness
     * check fails over to a lookup.
     */
    private String lat, lng, aoiName = "", cityName, cityCody;
    /**
     * isMt is true when the selected platform's getPlatform() is 5. It chooses frontpageEleme_init
     * over mall_categories and decides which child type onLoadMore casts to. isLocation says
     * whether the location fields may be used.
     */
    private boolean isMt, isLocation;
    private PermissionUtil.OnPermissionsListener mListener3_1;
    /**
     * Both location permissions. Every check below counts the location as denied when
     * findDeniedPermissions returns one or more of them.
     */
    private String[] persissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * RequestCode3_location tags the LocationActivity launch handled in onActivityResult;
     * RequestCode3_1 tags every permission request handled in onRequestPermissionsResult.
     */
    private final int RequestCode3_location = 10003, RequestCode3_1 = 10004;
    /**
     * Receives the one-shot fix started by open_location. A usable fix either goes straight to
     * storage and mtOrElm, or first through reverse geocoding when the SDK left out the city code,
     * the city name or the area name.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation result) {
            // One fix is enough, so the client is stopped first; a retry below restarts it
            // explicitly.
            mClient.stopLocation();
            Log.e("结束定位时间red", "," + System.currentTimeMillis());
            Log.e("定位", result.getLatitude() + "," + result.getLongitude() + "," + result.getCity());
            lat = result.getLatitude() + "";
            lng = result.getLongitude() + "";
            // A fix of exactly 0.0,0.0 is retried once. location_num counts the retries and
            // open_location resets it to 0. Example: the first zero fix arrives with location_num
            // 0, which becomes 1 and restarts the client; a second zero fix fails the check and is
            // used as is.
            if (lat.equals("0.0") && lng.equals("0.0") && location_num < 1) {
                location_num++;
                mClient.startLocation();
                return;
            }

            cityCody = result.getCityCode();
            cityName = result.getCity();
            aoiName = result.getAoiName();
            if (TextUtils.isEmpty(cityCody) || TextUtils.isEmpty(aoiName) || TextUtils.isEmpty(cityName)) {
                // 定位结果缺少城市或地址时改用逆地理编码
                LatLonPoint latLonPoint = new LatLonPoint(result.getLatitude(), result.getLongitude());
                // A 200-meter query with AMap coordinates. The answer arrives asynchronously in
                // onRegeocodeSearched, which stores the record and calls mtOrElm, so this branch
                // leaves the prompt and pager as they are until then.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            } else {
                // An existing record is rewritten only when its aoiName differs, so a new fix in
                // the same named area keeps the previously stored lat and lng on disk while the
                // in-memory fields hold the new ones. mtOrElm runs in both cases.
                String s = (String) SpUtils.get(mContext, "location", "");
                if (!TextUtils.isEmpty(s)) {
                    LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                    if (!locationBean.aoiName.equals(aoiName)) {
                        String att = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                        SpUtils.put(mContext, "location", att);
                    }
                    mtOrElm();
                } else {
                    String att = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                    SpUtils.put(mContext, "location", att);
                    mtOrElm();
                }
                // The list becomes visible and isLocation is set only after the list request has
                // been issued; its answer arrives later on the main thread.
                llLocation.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                isLocation = true;
            }
        }
    };
    /**
     * Created in setLocationSet together with mClient. It stays null if client construction throws
     * there.
     */
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mClient;
    /**
     * Stays null until initView runs, and stays null if the GeocodeSearch constructor throws an
     * AMapException.
     */
    private GeocodeSearch geocodeSearch = null;
    /**
     * Counts zero-coordinate retries for the current locate request; see mLocationListener.
     */
    private int location_num = 0;
    /**
     * Components of the dataType 3 layout. Index 0 feeds ivHgTm and index 1 feeds ivHgJd, and the
     * two click cases read the same indices.
     */
    private List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> hbs;
    /**
     * The component most recently picked through a fixed-position handler (the hbs images or the
     * four tiles) before it is passed to setV1.
     */
    private FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsD;
    @BindView(R.id.tv_pptm_eg)
    TextView tv_pptm_eg;
    private MenuAdapter menuAdapter;
    private HomeEleTabRlvAdapter homeTabRlvAdapter;
    /**
     * Child pages of viewPager, rebuilt by frontpageEleme_init as EleGoodsFragment or by
     * mall_categories as GoodsFragment. An index here equals a tab position, which onLoadMore
     * relies on when it casts by isMt.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    /**
     * Server floating buttons. Entry 0 drives flTopJc1 and entry 1 drives flTopJc2, both for
     * display in frontPage_init and for the click cases.
     */
    private List<FrontPageInitBean.FrontpageFloatingButtons> frontpageFloatingButtons;
    @BindView(R.id.tv_search_)
    TextView tv_search_;
    @BindView(R.id.home_logo_img)
    ImageView home_logo_img;
    @BindView(R.id.iv_top_msg)
    ImageView iv_top_msg;
    @BindView(R.id.iv_top_location)
    ImageView iv_top_location;
    @BindView(R.id.home_logo_tex)
    HomeLogoMarquee home_logo_tex;
    @BindView(R.id.fl_auto)
    FrameLayout fl_auto;
    @BindView(R.id.tv_auto)
    MyHorseRaceLampView tv_auto;
    @BindView(R.id.iv_close_auto)
    ImageView iv_close_auto;
    /**
     * Current title height and search box width as last written by changeTitle; minWidth and
     * minHeight are the lower clamps set in initView.
     */
    private float height;
    private float width;
    private float minWidth;
    private float minHeight;
    @BindView(R.id.home_status_bar)
    TextView homeStatusBar;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.csll)
    ConsecutiveScrollerLayout csll;
    /**
     * Upper clamps for changeTitle, set once in initView and never written again.
     */
    private float maxHeight;
    private float maxWidth;
    /**
     * Components of the dataType 9 and dataType 10 layouts. Each tile listener reads the field
     * when it is tapped rather than a list captured while building the view.
     */
    private List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> elm, mts;

    @Override
    protected int setLayout() {
        return R.layout.fragment_redpacket_ele_layout;
    }

    /**
     * Sets up scrolling, refresh and brand-list behaviour, builds the location client and decides
     * the starting isLocation. Data loading happens in initData.
     */
    @Override
    protected void initView() {
        Log.e("RedPacket","initView");
        //品牌特卖
        LinearLayoutManager layoutManager_brand = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        // The horizontal brand list starts empty; frontPage_init fills it when the server returns
        // brand goods.
        rlv.setLayoutManager(layoutManager_brand);
        rlv.setAdapter(homePptmAdapter = new HomePptmAdapter());
        Glide.with(mContext).load(R.drawable.ic_jc).into(ivJc);
        // height and width start at the same values as maxHeight and maxWidth, so the title starts
        // fully expanded; changeTitle overwrites only height and width.
        height = DensityUtils.dp2px(getContext(), 91);//顶部菜单起始高度
        width = App.windowWidth - DensityUtils.dp2px(mContext, 61);
        minHeight = DensityUtils.dp2px(getContext(), 46);
        minWidth = App.windowWidth - DensityUtils.dp2px(mContext, 140);
        maxHeight = DensityUtils.dp2px(getContext(), 91);//顶部菜单起始高度
        maxWidth = App.windowWidth - DensityUtils.dp2px(mContext, 61);
        // The marquee is given its two lines and a 4000 ms interval only when canScroll() returns
        // false, and is started only when isStart() returns false, so a second run of initView
        // leaves a running marquee alone.
        if (!home_logo_tex.canScroll()) {
            List<String> hl = new ArrayList<>();
            hl.add("在你身边，为你省钱");
            hl.add("外卖省多多");
            home_logo_tex.setData(hl);
            home_logo_tex.setTextSize(13);
            home_logo_tex.setmTextColor(getResources().getColor(R.color.s2b));
            home_logo_tex.setTimer(4000l);
        }
        if (!home_logo_tex.isStart()) {
            home_logo_tex.start();
        }
        // Scroll handling does three things: it collapses the title, shows the back-to-top button,
        // and slides the floating buttons.
        csll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
                // Only offsets up to 400 reach changeTitle; a larger offset leaves the title as
                // the last qualifying event set it.
                if (scrollY <= 400) {
                    changeTitle(scrollY);
                }

                // The back-to-top button appears once the page is scrolled more than 1000 px.
                if (scrollY > 1000) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
                // When the scroll is idle, the visible floating button slides in from 65 dp to 0.
                // The first later event slides it back out, and animXIsFirst keeps that from
                // restarting on every event until the scroll is idle again.
                if (flTopJc1.getVisibility() == View.VISIBLE) {
                    if (scrollState == ConsecutiveScrollerLayout.SCROLL_STATE_IDLE) {
                        animXIsFirst = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(flTopJc1, "translationX", DensityUtils.dp2px(mContext, 65), 0);
                        animator.setDuration(500);
                        animator.start();
                    } else if (!animXIsFirst) {
                        animXIsFirst = true;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(flTopJc1, "translationX", 0, DensityUtils.dp2px(mContext, 65));
                        animator.setDuration(500);
                        animator.start();
                    }
                }
                if (flTopJc2.getVisibility() == View.VISIBLE) {
                    if (scrollState == ConsecutiveScrollerLayout.SCROLL_STATE_IDLE) {
                        animX2IsFirst = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(flTopJc2, "translationX", DensityUtils.dp2px(mContext, 65), 0);
                        animator.setDuration(500);
                        animator.start();
                    } else if (!animX2IsFirst) {
                        animX2IsFirst = true;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(flTopJc2, "translationX", 0, DensityUtils.dp2px(mContext, 65));
                        animator.setDuration(500);
                        animator.start();
                    }
                }
            }
        });
        // A pull reloads the whole page through frontPage_init, which resets currentPage to 1 and
        // rebuilds sections, tabs and child pages.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                frontPage_init();
            }
        });
        // Loads the next page into the child page at the selected tab's index. The shared
        // currentPage is incremented first and then passed to that child.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no child pages there is nothing to load, so the footer is closed at once.
                if (fragments.size() > 0) {
                    currentPage++;
                    // With a location and isMt set, the child is an EleGoodsFragment. In every
                    // other case only the !isMt pages (GoodsFragment) are asked; without a
                    // location and with isMt set, no child is asked for data.
                    if (isLocation) {
                        if (isMt) {
                            EleGoodsFragment eleGoodsFragment = (EleGoodsFragment) fragments.get(tab.getSelectedTabPosition());
                            eleGoodsFragment.setData(currentPage);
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
        // Scrolling the brand list to its end opens the full brand page. The list must have more
        // than three items and the last one must be fully visible.
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int position = layoutManager_brand.findLastCompletelyVisibleItemPosition();
                // After opening the brand page, the list jumps back two positions. Example: with
                // six items the last index is 5; once it is fully visible BrandSaleActivity opens
                // and the list scrolls to index 3.
                if (brandGoodsList != null && brandGoodsList.size() > 3 && position == brandGoodsList.size() - 1) {
                    IntentUtils.toClass(mContext, BrandSaleActivity.class);
                    rlv.scrollToPosition(position - 2);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
        // A tapped brand item opens its product page, behind the login gate.
        homePptmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        // The bundle carries the platform and goods id, with the two search ids
                        // defaulting to "" when empty, so ProductDetailActivity never receives
                        // null for them.
                        if (brandGoodsList != null && brandGoodsList.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("platform", brandGoodsList.get(position).getPlatform());
                            bundle.putString("goodsId", brandGoodsList.get(position).getGoodsId());
                            bundle.putString("searchId", TextUtils.isEmpty(brandGoodsList.get(position).getPinduoduoSearchId()) ? "" : brandGoodsList.get(position).getPinduoduoSearchId());
                            bundle.putString("taobaoBizSceneId", !TextUtils.isEmpty(brandGoodsList.get(position).getTaobaoBizSceneId()) ? brandGoodsList.get(position).getTaobaoBizSceneId() : "");
                            IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
                        }
                    }
                });
            }
        });
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                //底部加载更多 同时滚动顶部和底部
                csll.setStickyOffset(offset);
            }
        });
        // The location client must exist before anything below, or any later frontPage_init, can
        // call open_location; setLocationSet swallows its exceptions, leaving mClient null on
        // failure.
        setLocationSet();
        String s = (String) SpUtils.get(mContext, "location", "");
        // Starting isLocation: with permission denied, it depends on whether a stored location
        // record exists, and the record's fields are loaded; with permission granted it is true
        // even with empty fields, because frontPage_init will later call open_location to fill
        // them.
        if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
            if (!TextUtils.isEmpty(s)) {
                LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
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
        // Reverse geocoding reports back to this fragment through onRegeocodeSearched.
        try {
            geocodeSearch = new GeocodeSearch(mContext);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the page load and the popup check together; the popup request itself waits 500 ms
     * inside frontPage_topActivities.
     */
    @Override
    protected void initData() {
        frontPage_init();
        frontPage_topActivities();
    }

    /**
     * Title offsets sent by other screens go straight to changeTitle, without the 400 limit the
     * local scroll listener applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForTitle eventsForTitle) {
        changeTitle(eventsForTitle.getOffsetToTop());
    }

    /**
     * A message event reloads the whole page, which among other things refreshes the unread badge
     * that frontPage_init sets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForMsgEntiy msgEntiy) {
        frontPage_init();
    }

    /**
     * Clears any earlier "no more data" footer state before closing the header and footer, so the
     * next load-more is not blocked by an old end-of-list mark.
     */
    public void finishFreshLayout() {
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Re-runs the popup check and triggers a visible refresh; autoRefresh reaches onRefresh and so
     * frontPage_init. Then the page scrolls back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForMainHbEntiy msgEntiy) {
        frontPage_topActivities();
        refreshLayout.autoRefresh();
        csll.scrollToChild(llTop);
    }

    /**
     * Scrolls to the top and reloads the page without showing the refresh header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForRedPacketEntiy msgEntiy) {
        csll.scrollToChild(llTop);
        frontPage_init();
    }

    /**
     * A location chosen on another screen replaces the current one. It is stored as the "location"
     * record and the list reloads from page 1 through mtOrElm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForLocationEntiy msgEntiy) {
        llLocation.setVisibility(View.GONE);
        cityName = msgEntiy.getCityName();
        aoiName = msgEntiy.getAoiName();
        cityCody = msgEntiy.getCityCody();
        lat = msgEntiy.getLat();
        lng = msgEntiy.getLng();
        // currentPage is reset before mtOrElm, so the reloaded list starts at the first page.
        currentPage = 1;
        isLocation = true;
        String s = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
        SpUtils.put(mContext, "location", s);
        mtOrElm();
    }

    /**
     * Set to true once a floating button has started sliding out during a scroll; reset to false
     * when the scroll goes idle, so each scroll gesture starts at most one slide-out per button.
     */
    private boolean animXIsFirst = false;
    private boolean animX2IsFirst = false;
    /**
     * At most one countdown runs. frontPage_init cancels the previous one before starting another,
     * and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;

    /**
     * Handles every bound tap; most cases go through IntentUtils.isLogin, whose login() callback
     * does the work.
     */
    @OnClick({R.id.home_search_click, R.id.tv_relax, R.id.iv_get_location, R.id.iv_hg_tm, R.id.iv_hg_jd,
            R.id.iv_top_jc1, R.id.iv_top_jc2, R.id.iv_jc, R.id.iv_top, R.id.iv_top_msg, R.id.iv_top_location,
            R.id.iv_close_auto, R.id.ll_more})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the full brand page with an empty bundle, behind the login gate.
            case R.id.ll_more:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        Bundle bundle = new Bundle();
                        IntentUtils.toClass(mContext, BrandSaleActivity.class, bundle);
                    }
                });
                break;
            // Remembers the dismissed notice text under "auto_home"; frontPage_init hides the bar
            // while the server sends the same text and shows it again once the text changes.
            case R.id.iv_close_auto:
                SpUtils.put(mContext, "auto_home", tv_auto.getText().toString());
                fl_auto.setVisibility(View.GONE);
                break;

            // Opens the address picker with the current location. A missing field is refilled from
            // the stored record; with no record the user is sent to grant permission or a fresh
            // fix is started instead of the picker.
            case R.id.iv_top_location:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        // A switched-off location service stops the flow with a dialog that can
                        // open the system setting.
                        if (!SystemServiceUtils.getGpsStatus(mContext)) {
                            SystemServiceDialog systemServiceDialog = new SystemServiceDialog(getActivity());
                            systemServiceDialog.setIv("位置开关已关闭！需要打开？");
                            systemServiceDialog.setOnClickListener(new SystemServiceDialog.OnClickListener() {
                                @Override
                                public void click() {
                                    SystemServiceUtils.goToOpenGps(mContext);
                                }
                            });
                            systemServiceDialog.show();
                            return;
                        }
                        if (TextUtils.isEmpty(cityCody) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(aoiName)) {
                            String s = (String) SpUtils.get(mContext, "location", "");
                            if (TextUtils.isEmpty(s)) {
                                // With permission denied, a custom dialog explains the need; its
                                // set button asks for permission, answered in
                                // onRequestPermissionsResult under RequestCode3_1.
                                if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
                                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_location, null, false);
                                    CommonDialog commonDialog = new CommonDialog(mContext, inflate, false, false, CommonDialog.LocationView.CENTER);
                                    commonDialog.show();
                                    inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> commonDialog.dismiss());
                                    inflate.findViewById(R.id.tv_set).setOnClickListener(v -> {
                                        commonDialog.dismiss();
                                        requestPermissions(persissions, RequestCode3_1);//授权获取位置信息
                                    });
                                } else {
                                    // With permission granted and no stored record, a one-shot fix
                                    // is started; its result loads the list but does not open the
                                    // picker.
                                    open_location();
                                }
                                return;
                            } else {
                                LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                                lat = locationBean.lat;
                                lng = locationBean.lng;
                                cityCody = locationBean.cityCode;
                                cityName = locationBean.cityName;
                                aoiName = locationBean.aoiName;
                            }
                        }
                        // The picker opens only when both coordinates are known; its answer
                        // returns to onActivityResult under RequestCode3_location.
                        if (lat != null && lng != null) {
                            Intent intent1 = new Intent(mContext, LocationActivity.class);
                            intent1.putExtra("cityName", cityName);
                            intent1.putExtra("cityCode", cityCody);
                            intent1.putExtra("address", aoiName);
                            intent1.putExtra("lat", lat);
                            intent1.putExtra("lng", lng);
                            startActivityForResult(intent1, RequestCode3_location);
                        }
                    }
                });
                break;
            case R.id.iv_top_msg:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                            @Override
                            public void login() {
                                IntentUtils.toClass(mContext, MsgNewActivity.class);
                            }
                        });
                    }
                });
                break;
            // Opens the tutorial web page, behind the login gate.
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
            // The first floating button acts only when the server gives it operationType 12, which
            // opens its redirect URL in WebViewActivity.
            case R.id.iv_top_jc1:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        if (frontpageFloatingButtons != null && frontpageFloatingButtons.size() > 0) {
                            if (frontpageFloatingButtons.get(0).getOperationType() == 12) {
                                // The first tap stores "jc1_gone" and hides the button;
                                // frontPage_init checks that flag before showing it again, so it
                                // stays hidden from then on.
                                if (!(boolean) SpUtils.get(mContext, "jc1_gone", false)) {
                                    SpUtils.put(mContext, "jc1_gone", true);
                                    flTopJc1.setVisibility(View.GONE);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("title", frontpageFloatingButtons.get(0).getTitle());
                                bundle.putString("url", frontpageFloatingButtons.get(0).getRedirectUrl());
                                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
                            }
                        }
                    }
                });
                break;
            // The second floating button follows the same rules as the first, using entry 1 and
            // the "jc2_gone" flag.
            case R.id.iv_top_jc2:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        if (frontpageFloatingButtons != null && frontpageFloatingButtons.size() > 1) {
                            if (frontpageFloatingButtons.get(1).getOperationType() == 12) {
                                if (!(boolean) SpUtils.get(mContext, "jc2_gone", false)) {
                                    SpUtils.put(mContext, "jc2_gone", true);
                                    flTopJc2.setVisibility(View.GONE);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("title", frontpageFloatingButtons.get(1).getTitle());
                                bundle.putString("url", frontpageFloatingButtons.get(1).getRedirectUrl());
                                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
                            }
                        }
                    }
                });
                break;
            // Scrolls the consecutive layout back to the top block.
            case R.id.iv_top:
                csll.scrollToChild(llTop);
                break;
            // The two images of the dataType 3 section map to hbs entries 1 and 0, the same
            // indices frontPage_init used to load their pictures.
            case R.id.iv_hg_jd:
                frontstageComponentsD = hbs.get(1);
                setV1(frontstageComponentsD);
                break;
            case R.id.iv_hg_tm:
                frontstageComponentsD = hbs.get(0);
                setV1(frontstageComponentsD);
                break;
            case R.id.home_search_click:
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        IntentUtils.toClass(mContext, SearchActivity.class);
                    }
                });
                break;
            // Asks for location permission directly, with no explanatory dialog first.
            case R.id.iv_get_location:
                requestPermissions(persissions, RequestCode3_1);//授权获取位置信息
                break;
            // Triggers the refresh header, which reaches onRefresh and reloads the whole page.
            case R.id.tv_relax:
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Loads the goods list for the current mode; callers must set isMt first and, for the isMt
     * branch, lat and lng as well.
     */
    public void mtOrElm() {
        if (isMt) {
            frontpageEleme_init();
        } else {
            mall_categories();
        }
    }

    /**
     * Reloads the whole page. On success it rebuilds every section and then starts a list load;
     * the refresh header is closed by the child pages' callbacks or by the failure paths, not by
     * this success handler.
     */
    public void frontPage_init() {
        currentPage = 1;
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        // The customer id is read from the "consumerId" store and is "" when none is stored.
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("taobaoPlatformFirst", "1");
        HttpAction.getInstance().frontPage_init(map).subscribe(new BaseObserver<FrontPageInitBean>() {
            @Override
            public void onSuccess(FrontPageInitBean frontPageInitBean) {
                //初始化界面
                brandGoodsList = frontPageInitBean.getBanrdGoodsList();
                // When there is at least one platform, the first one sets the starting data source
                // before tabs are built.
                frontpagePlatforms = frontPageInitBean.getFrontpagePlatformList();
                // The first platform, when present, sets the initial data source.
                if (frontpagePlatforms.size() > 0)
                    goodsDataSourceId_ = frontPageInitBean.getFrontpagePlatformList().get(0).getGoodsDataSourceId();
                frontpageFloatingButtons = frontPageInitBean.getFrontpageFloatingButtons();
                String auto_h = (String) SpUtils.get(mContext, "auto_home", "");
                // The notice bar shows only for a non-empty notice that differs from the last
                // dismissed one. Example: after dismissing "A", a server notice "A" keeps the bar
                // hidden, while "B" shows it.
                if (!TextUtils.isEmpty(frontPageInitBean.getNoticeBar()) && !frontPageInitBean.getNoticeBar().equals(auto_h)) {

                    fl_auto.setVisibility(View.VISIBLE);
                    tv_auto.setText(frontPageInitBean.getNoticeBar());

                } else {
                    fl_auto.setVisibility(View.GONE);
                }
                // A count from 1 to 98 is shown as is and anything from 99 up reads "99". Example:
                // 5 shows "5" and 120 shows "99"; 0 or less hides the badge.
                if (frontPageInitBean.getUnreadMessageCount() > 0) {
                    tv_msg_num.setVisibility(View.VISIBLE);
                    if (frontPageInitBean.getUnreadMessageCount() < 99) {
                        tv_msg_num.setText("" + frontPageInitBean.getUnreadMessageCount());
                    } else {
                        tv_msg_num.setText("99");
                    }
                } else {
                    tv_msg_num.setVisibility(View.GONE);
                }
                // These bound views are hidden on every load; only flHb is shown again by a
                // dataType 3 layout. Banner and menu sections are inflated fresh into ll_view, so
                // the bound banner and menu stay hidden.
                flHb.setVisibility(View.GONE);
                llMenu.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
                //判断平台  是否开启定位操作
                if (frontpagePlatforms.size() > 0 && frontPageInitBean.getFrontpagePlatformList().get(0).getPlatform() == 5) {
                    // Only the first platform decides the starting mode; platform 5 selects the
                    // location-based list.
                    isMt = true;
                } else {
                    isMt = false;
                }
                // The first tab becomes the selected one, and its data source becomes the current
                // one.
                if (frontpagePlatforms.size() > 0) {
                    currentPage = 1;
                    for (int i = 0; i < frontpagePlatforms.size(); i++) {
                        frontpagePlatforms.get(i).setSelector(false);
                    }
                    frontpagePlatforms.get(0).setSelector(true);
                    goodsDataSourceId_ = frontpagePlatforms.get(0).getGoodsDataSourceId();
                }


                // Each layout entry becomes one section in ll_view, chosen by dataType: 1 a
                // banner, 2 a menu, 3 the countdown section, 9 and 10 four-tile blocks. Other
                // types add nothing, and clearing first stops sections from piling up across
                // reloads.
                ll_view.removeAllViews();
                spaceMenu.setVisibility(View.GONE);
                spaceBanner.setVisibility(View.GONE);
                for (int i = 0; i < frontPageInitBean.getFrontstageLayouts().size(); i++) {
                    boolean last = false;
                    // last hides the divider of the final layout entry. The flag is counted over
                    // all entries, including types that add no view to ll_view.
                    if (i == frontPageInitBean.getFrontstageLayouts().size() - 1) {
                        last = true;
                    }
                    FrontPageInitBean.FrontstageLayoutsDTO frontstageLayoutsDTO = frontPageInitBean.getFrontstageLayouts().get(i);
                    // Banner section: images come from each component's imageUrl, and a tap goes
                    // through setV1 like every other component.
                    if (frontstageLayoutsDTO.getDataType() == 1) {
                        spaceBanner.setVisibility(View.VISIBLE);
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_redpacket_banner_layout, null);
                        Banner banner = inflate.findViewById(R.id.banner);
                        View v_line = inflate.findViewById(R.id.v_line);
                        List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> frontstageComponents = frontstageLayoutsDTO.getFrontstageComponents();
                        // The same component list feeds setDatas and the adapter; the click
                        // listener receives the component object itself.
                        banner.setDatas(frontstageComponents);
                        //设置适配器
                        banner.setAdapter(new BannerImageAdapterF<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO>(frontstageComponents) {
                            @Override
                            public void onBindView(BannerImageHolder holder, FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO data, int position, int size) {
                                Glide.with(mContext).load(data.getImageUrl()).into(holder.imageView);
                            }
                        }).setIndicator(new CircleIndicator(mContext));
                        banner.setOnBannerListener(new OnBannerListener<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO>() {
                            @Override
                            public void OnBannerClick(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO data, int position) {
                                setV1(data);
                            }
                        });
                        if (last) {
                            v_line.setVisibility(View.GONE);
                        } else {
                            v_line.setVisibility(View.VISIBLE);
                        }
                        ll_view.addView(inflate);
                    } else if (frontstageLayoutsDTO.getDataType() == 2) {
                        spaceMenu.setVisibility(View.VISIBLE);
                        // These locals shadow the bound fields of the same names; the fields keep
                        // pointing at the hidden menu in the main layout.
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_redpacket_nume_layout, null);
                        LinearLayout llMenu = inflate.findViewById(R.id.ll_menu);
                        RecyclerView rlvMenu = inflate.findViewById(R.id.rlv_menu);
                        LinearLayout homeMenuBarBack = inflate.findViewById(R.id.home_menu_bar_back);
                        TextView homeMenuBar = inflate.findViewById(R.id.home_menu_bar);
                        View v_line = inflate.findViewById(R.id.v_line);
                        List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> frontstageComponents = frontstageLayoutsDTO.getFrontstageComponents();
                        rlvMenu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                        // menuAdapter is overwritten by each dataType 2 entry, so it holds the
                        // adapter of the last menu built.
                        rlvMenu.setAdapter(menuAdapter = new MenuAdapter());
                        menuAdapter.replaceData(frontstageComponents);
                        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = (FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO) adapter.getData().get(position);
                                setV1(frontstageComponentsDTO);
                            }
                        });
                        // Sizes below 5 count as 5, and a menu of five or fewer items hides its
                        // scroll track. Larger menus move the thumb along the track in proportion
                        // to how far the list has scrolled.
                        int size = frontstageComponents.size();
                        size = size < 5 ? 5 : size;
                        if (size == 5) {
                            homeMenuBarBack.setVisibility(View.GONE);
                        } else {
                            // One item step h is the item width plus a quarter of the screen width
                            // left after 291 dp, and the scroll range is (size − 5) × h. Example:
                            // itemWidth 159 px and v 50 px give h 209; seven items give a range of
                            // 418 px.
                            float itemWidth = DensityUtils.dp2px(mContext, 53);
                            float v = (App.windowWidth - DensityUtils.dp2px(mContext, 291)) / 4;
                            homeMenuBarBack.setVisibility(View.VISIBLE);
                            float h = itemWidth + v;
                            float maxHeight1 = (size - 5) * h;
                            // A one-element array lets the listener keep a running sum of dx; the
                            // thumb moves by (track width − thumb width) × sum / range. Example:
                            // 209 px scrolled of 418 moves the thumb half of the free track.
                            float[] tag = {0};
                            rlvMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    tag[0] = tag[0] + dx;
                                    float v1 = tag[0] / maxHeight1;
                                    float v2 = (homeMenuBarBack.getWidth() - homeMenuBar.getWidth());
                                    homeMenuBar.setTranslationX(v2 * v1);
                                }
                            });
                        }
                        if (last) {
                            v_line.setVisibility(View.GONE);
                        } else {
                            v_line.setVisibility(View.VISIBLE);
                        }
                        ll_view.addView(inflate);
                    } else if (frontstageLayoutsDTO.getDataType() == 3) {
                        // The countdown section reuses bound views: the background, two images
                        // from hbs entries 1 and 0, and a timer toward the layout's end time.
                        flHb.setVisibility(View.VISIBLE);
                        hbs = frontstageLayoutsDTO.getFrontstageComponents();
                        Glide.with(mContext).load(frontstageLayoutsDTO.getBasePictureUrl()).into(ivHBg);
                        Glide.with(mContext).load(hbs.get(1).getImageUrl()).into(ivHgJd);
                        Glide.with(mContext).load(hbs.get(0).getImageUrl()).into(ivHgTm);
                        // Time left is the end time, as converted by DateUtils.getTime, minus now
                        // in milliseconds.
                        long msg = new Date().getTime();
                        long time = DateUtils.getTime(frontstageLayoutsDTO.getActivityEndTime());
                        Log.e("现在时间", "" + msg + "/" + frontstageLayoutsDTO.getActivityEndTime());
                        long v = time - msg;
                        // Cancelling before any new timer starts keeps reloads from running two
                        // timers that write the same four views.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        if (v > 0) {
                            countDownTimer = new CountDownTimer(v, 1000) {
                                @Override
                                public void onTick(long int1) {
                                    // Splits the remaining seconds into days, hours, minutes and
                                    // seconds, padding values below 10 with a leading zero.
                                    // Example: 93 784 000 ms is 93 784 s, which gives 1 day (86
                                    // 400 s), then 7 384 s is 2 hours, 184 s is 3 minutes and 4 s
                                    // is left, shown as 01, 02, 03 and 04.
                                    int1 = int1 / 1000;
                                    long day = int1 / (60 * 60 * 24);
                                    int1 = int1 - (day * 60 * 60 * 24);
                                    long hour = int1 / (60 * 60);
                                    int1 = int1 - (hour * 60 * 60);
                                    long minute = int1 / 60;
                                    int1 = int1 - (minute * 60);
                                    long second = int1;
                                    tvDay.setText((day >= 10 ? "" : "0") + day + "天");
                                    tvHour.setText((hour >= 10 ? "" : "0") + hour + "");
                                    tvMinus.setText((minute >= 10 ? "" : "0") + minute + "");
                                    tvSecod.setText((second >= 10 ? "" : "0") + second + "");
                                }

                                @Override
                                public void onFinish() {

                                }
                            }.start();
                        } else {
                            // With no time left, every field shows "00" and the day field gets no
                            // suffix.
                            tvDay.setText("00");
                            tvHour.setText("00");
                            tvMinus.setText("00");
                            tvSecod.setText("00");
                        }
                    } else if (frontstageLayoutsDTO.getDataType() == 9) {
                        // At most four components are shown, in order, in tiles 1 to 4; further
                        // entries are ignored and unused tiles stay hidden.
                        elm = frontstageLayoutsDTO.getFrontstageComponents();
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_redpacket_layout, null);
                        ImageView iv_elm_bg = inflate.findViewById(R.id.iv_elm_bg);
                        LinearLayout ll_elm1 = inflate.findViewById(R.id.ll_elm_1);
                        LinearLayout ll_elm2 = inflate.findViewById(R.id.ll_elm_2);
                        LinearLayout ll_elm3 = inflate.findViewById(R.id.ll_elm_3);
                        LinearLayout ll_elm4 = inflate.findViewById(R.id.ll_elm_4);
                        ImageView iv_elm1 = inflate.findViewById(R.id.iv_elm_1);
                        ImageView iv_elm2 = inflate.findViewById(R.id.iv_elm_2);
                        ImageView iv_elm3 = inflate.findViewById(R.id.iv_elm_3);
                        ImageView iv_elm4 = inflate.findViewById(R.id.iv_elm_4);
                        View v_line = inflate.findViewById(R.id.v_line);
                        Glide.with(mContext).load(frontstageLayoutsDTO.getBasePictureUrl()).into(iv_elm_bg);
                        ll_elm1.setVisibility(View.GONE);
                        ll_elm2.setVisibility(View.GONE);
                        ll_elm3.setVisibility(View.GONE);
                        ll_elm4.setVisibility(View.GONE);
                        for (int k = 0; k < elm.size(); k++) {
                            FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO dto = elm.get(k);
                            if (k == 0) {
                                ll_elm1.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(dto.getImageUrl()).into(iv_elm1);
                                // Each tile's listener reads elm when tapped and passes the entry
                                // at its own index to setV1.
                                ll_elm1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        frontstageComponentsD = elm.get(0);
                                        setV1(frontstageComponentsD);
                                    }
                                });
                            } else if (k == 1) {
                                ll_elm2.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(dto.getImageUrl()).into(iv_elm2);
                                ll_elm2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        frontstageComponentsD = elm.get(1);
                                        setV1(frontstageComponentsD);
                                    }
                                });
                            } else if (k == 2) {
                                ll_elm3.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(dto.getImageUrl()).into(iv_elm3);
                                ll_elm3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        frontstageComponentsD = elm.get(2);
                                        setV1(frontstageComponentsD);
                                    }
                                });
                            } else if (k == 3) {
                                ll_elm4.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(dto.getImageUrl()).into(iv_elm4);
                                ll_elm4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        frontstageComponentsD = elm.get(3);
                                        setV1(frontstageComponentsD);
                                    }
                                });
                            }
                        }
                        if (last) {
                            v_line.setVisibility(View.GONE);
                        } else {
                            v_line.setVisibility(View.VISIBLE);
                        }
                        ll_view.addView(inflate);
                    } else if (frontstageLayoutsDTO.getDataType() == 10) {
                        // The same four-tile layout as dataType 9, filled from mts instead of elm.
                        mts = frontstageLayoutsDTO.getFrontstageComponents();
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_redpacket_layout, null);
                        ImageView iv_elm_bg = inflate.findViewById(R.id.iv_elm_bg);
                        LinearLayout ll_elm1 = inflate.findViewById(R.id.ll_elm_1);
                        LinearLayout ll_elm2 = inflate.findViewById(R.id.ll_elm_2);
                        LinearLayout ll_elm3 = inflate.findViewById(R.id.ll_elm_3);
                        LinearLayout ll_elm4 = inflate.findViewById(R.id.ll_elm_4);
                        ImageView iv_elm1 = inflate.findViewById(R.id.iv_elm_1);
                        ImageView iv_elm2 = inflate.findViewById(R.id.iv_elm_2);
                        ImageView iv_elm3 = inflate.findViewById(R.id.iv_elm_3);
                        ImageView iv_elm4 = inflate.findViewById(R.id.iv_elm_4);
                        View v_line = inflate.findViewById(R.id.v_line);
                        Glide.with(mContext).load(frontstageLayoutsDTO.getBasePictureUrl()).into(iv_elm_bg);
                        ll_elm1.setVisibility(View.GONE);
                        ll_elm2.setVisibility(View.GONE);
                        ll_elm3.setVisibility(View.GONE);
                        ll_elm4.setVisibility(View.GONE);
                        for (int k = 0; k < mts.size(); k++) {
                            FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO dto = mts.get(k);
                            if (k == 0) {
                                ll_elm1.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(dto.getImageUrl()).into(iv_elm1);
                                ll_elm1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        frontstageComponentsD = mts.get(0);
                                        setV1(frontstageComponentsD);
                                    }
                                });
                            } else if (k == 1) {
                                ll_elm2.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(dto.getImageUrl()).into(iv_elm2);
                                ll_elm2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        frontstageComponentsD = mts.get(1);
                                        setV1(frontstageComponentsD);
                                    }
                                });
                            } else if (k == 2) {
                                ll_elm3.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(dto.getImageUrl()).into(iv_elm3);
                                ll_elm3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        frontstageComponentsD = mts.get(2);
                                        setV1(frontstageComponentsD);
                                    }
                                });
                            } else if (k == 3) {
                                ll_elm4.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(dto.getImageUrl()).into(iv_elm4);
                                ll_elm4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        frontstageComponentsD = mts.get(3);
                                        setV1(frontstageComponentsD);
                                    }
                                });
                            }
                        }
                        if (last) {
                            v_line.setVisibility(View.GONE);
                        } else {
                            v_line.setVisibility(View.VISIBLE);
                        }
                        ll_view.addView(inflate);
                    }
                }
                // The brand block is shown only when the server returned brand goods, with its
                // subtitle and items.
                if (frontPageInitBean.getBanrdGoodsList().size() > 0) {
                    ll.setVisibility(View.VISIBLE);
                    tv_pptm_eg.setText(frontPageInitBean.getBrandListSubTitle());
                    homePptmAdapter.replaceData(brandGoodsList);
                } else {
                    ll.setVisibility(View.GONE);
                }
                // The tab strip gets a new adapter on every load, so its click listener always
                // refers to the current platform list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                rlvTab.setLayoutManager(linearLayoutManager);
                homeTabRlvAdapter = new HomeEleTabRlvAdapter();
                rlvTab.setAdapter(homeTabRlvAdapter);
                homeTabRlvAdapter.replaceData(frontpagePlatforms);
                // Switching platform tabs. The location service must be on for any tab; then the
                // selection and data source are updated, the mode is set from the platform, and
                // the matching list loads.
                homeTabRlvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        FrontPageInitBean.FrontpagePlatforms frontpagePlatforms1 = (FrontPageInitBean.FrontpagePlatforms) adapter.getData().get(position);
                        // Any tab tap is blocked while the system location service is off, not
                        // only taps on platform 5.
                        if (!SystemServiceUtils.getGpsStatus(mContext)) {
                            SystemServiceDialog systemServiceDialog = new SystemServiceDialog(getActivity());
                            systemServiceDialog.setIv("位置开关已关闭！需要打开？");
                            systemServiceDialog.setOnClickListener(new SystemServiceDialog.OnClickListener() {
                                @Override
                                public void click() {
                                    SystemServiceUtils.goToOpenGps(mContext);
                                }
                            });
                            systemServiceDialog.show();
                            return;
                        }
                        // Exactly one tab ends up selected, and the page count restarts for the
                        // new list.
                        currentPage = 1;
                        for (int i = 0; i < frontpagePlatforms.size(); i++) {
                            frontpagePlatforms.get(i).setSelector(false);
                        }
                        frontpagePlatforms.get(position).setSelector(true);
                        goodsDataSourceId_ = frontpagePlatforms1.getGoodsDataSourceId();
                        homeTabRlvAdapter.notifyDataSetChanged();
                        if (frontpagePlatforms1.getPlatform() == 5) {
                            isMt = true;
                            // A missing location field is refilled from the stored record; with no
                            // record isLocation becomes false. With all fields present, isLocation
                            // keeps its earlier value.
                            if (TextUtils.isEmpty(cityCody) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(aoiName)) {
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
                                    isLocation = true;
                                }
                            }
                        } else {
                            isMt = false;
                        }
                        // Both loaders re-enable refresh and load-more, which the no-location
                        // branch turns off.
                        if (isLocation) {//是否有地址
                            if (isMt) {
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadMore(true);
                                frontpageEleme_init();
                            } else {
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadMore(true);
                                mall_categories();
                            }
                        } else {  //没有地址
                            if (isMt) {//美团
                                // Location mode with no location: the prompt replaces the tabs and
                                // pager, refresh and load-more are turned off, child pages are
                                // dropped and the waiting UI is closed.
                                llLocation.setVisibility(View.VISIBLE);
                                tab.setVisibility(View.GONE);
                                refreshLayout.setEnableRefresh(false);
                                refreshLayout.setEnableLoadMore(false);
                                viewPager.setVisibility(View.GONE);
                                fragments.clear();
                                viewPager.removeAllViews();
                                WaitUI.cancel();

                            } else {
                                // Outside location mode the category list loads without a
                                // location.
                                llLocation.setVisibility(View.GONE);
                                tab.setVisibility(View.VISIBLE);
                                viewPager.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadMore(true);
                                mall_categories();
                            }
                        }
                    }
                });
                // After the sections are built, the list is chosen. In location mode the
                // permission state decides between the prompt, the stored location and a fresh
                // fix; otherwise the category list loads directly.
                if (isMt) {
                    if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {//没获取权限
                        // isLocation was set in initView or by an earlier event; when it is true
                        // the stored fields are already loaded, so mtOrElm can run.
                        if (!isLocation) {
                            llLocation.setVisibility(View.VISIBLE);
                            tab.setVisibility(View.GONE);
                            finishFreshLayout();
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableLoadMore(false);
                            viewPager.setVisibility(View.GONE);
                            fragments.clear();
                            viewPager.removeAllViews();
                            WaitUI.cancel();
                        } else {
                            mtOrElm();
                        }

                    } else {//获取权限
                        // With permission granted, open_location uses the stored record if there
                        // is one and starts a fix only when there is none.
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
                // Buttons are shown only for lists of exactly one or two entries, and each only
                // while its jc*_gone flag is unset.
                if (frontpageFloatingButtons.size() > 0) {
                    if (frontpageFloatingButtons.size() == 1) {
                        if (!(boolean) SpUtils.get(mContext, "jc1_gone", false)) {
                            flTopJc1.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(frontpageFloatingButtons.get(0).getBackgroundImageUrl()).into(ivTopJc1Bg);
                            Glide.with(mContext).load(frontpageFloatingButtons.get(0).getImageUrl()).into(ivTopJc1);
                        }
                    } else if (frontpageFloatingButtons.size() == 2) {

                        if (!(boolean) SpUtils.get(mContext, "jc1_gone", false)) {
                            flTopJc1.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(frontpageFloatingButtons.get(0).getBackgroundImageUrl()).into(ivTopJc1Bg);
                            Glide.with(mContext).load(frontpageFloatingButtons.get(0).getImageUrl()).into(ivTopJc1);
                        }
                        if (!(boolean) SpUtils.get(mContext, "jc2_gone", false)) {
                            flTopJc2.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(frontpageFloatingButtons.get(1).getBackgroundImageUrl()).into(ivTopJc2Bg);
                            Glide.with(mContext).load(frontpageFloatingButtons.get(1).getImageUrl()).into(ivTopJc2);
                        }
                    }
                } else {
                    // An empty list hides the two button images; the frames keep whatever
                    // visibility they had.
                    ivTopJc1.setVisibility(View.GONE);
                    ivTopJc2.setVisibility(View.GONE);
                }
            }

            // A server-side failure shows its message, closes the header and footer, and shows the
            // error view.
            @Override
            public void onFail(FrontPageInitBean frontPageInitBean) {
                ToastUtil.showLong(mContext, frontPageInitBean.getMsg());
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
     * Loads the categories of the location-based list and builds one EleGoodsFragment per
     * category. lat and lng must already be set; the customer id is sent only when present.
     */
    public void frontpageEleme_init() {
        String customerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(customerId)) {
            map.put("customerId", customerId);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("pageSessionId", "");
        // currentPage is sent with the request, so callers reset it to 1 before a fresh load.
        map.put("currentPage", "" + currentPage);
        map.put("disableWaterfallFlow", "0");
        HttpAction.getInstance().frontpageEleme_init(map).subscribe(new BaseObserver<FrontpageElemeInitBean>() {
            @Override
            public void onSuccess(FrontpageElemeInitBean frontpageElemeInitBean) {
                // Success closes the waiting UI that frontPage_init or the permission handler
                // opened.
                WaitUI.cancel();
                //初始化界面
                List<FrontpageElemeInitBean.Categories> categories = frontpageElemeInitBean.getCategories();
                frontpageElemeInitBean.getWaterfallFlowDataList();
                // Tabs, pager views and child pages are cleared before rebuilding, so no page from
                // the previous mode or location stays attached.
                tab.removeAllTabs();
                viewPager.removeAllViews();
                fragments.clear();
                if (categories != null && categories.size() != 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        EleGoodsFragment eleGoodsFragment = new EleGoodsFragment();
                        eleGoodsFragment.setData(lat, lng, categories.get(i).getId());
                        fragments.add(eleGoodsFragment);
                        // The child reports its own page number back into the shared currentPage,
                        // keeping onLoadMore's next increment in step with the child.
                        eleGoodsFragment.setOnLoadMoreListener(new EleGoodsFragment.OnLoadMoreListener() {
                            @Override
                            public void getCurrentPage(int current) {
                                currentPage = current;
                            }
                        });
                        // The child drives the shared refresh layout: success hides the error view
                        // and closes the header and footer, no-more marks the end of the list, and
                        // failure shows the error view.
                        eleGoodsFragment.setOnLoadingDataListener(new EleGoodsFragment.OnLoadingDataListener() {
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
                        eleGoodsFragment.setOnNoDataListener(new EleGoodsFragment.OnNoDataListener() {
                            @Override
                            public void noData() {
                            }
                        });
                    }
                    tab.setVisibility(View.VISIBLE);
                    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches
                    // the resumed state. Titles and the page count come from categories, which has
                    // the same length as fragments here.
                    FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        @Override
                        public Fragment getItem(int i) {
                            return fragments.get(i);
                        }

                        @Nullable
                        @Override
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
                    };
                    viewPager.setAdapter(fragmentPagerAdapter);
                    tab.setupWithViewPager(viewPager);
                } else {
                    // No categories in location mode: the next platform is selected instead, index
                    // 1 when the first platform is 5, otherwise index 0. Example: platforms of
                    // type 5 and 2 select the second, isMt becomes false and mall_categories
                    // loads.
                    if (homeTabRlvAdapter.getData().size() > 0) {
                        FrontPageInitBean.FrontpagePlatforms datum = homeTabRlvAdapter.getData().get(homeTabRlvAdapter.getData().get(0).getPlatform() == 5 ? 1 : 0);
                        currentPage = 1;
                        for (int i = 0; i < frontpagePlatforms.size(); i++) {
                            frontpagePlatforms.get(i).setSelector(false);
                        }
                        frontpagePlatforms.get(homeTabRlvAdapter.getData().get(0).getPlatform() == 5 ? 1 : 0).setSelector(true);
                        goodsDataSourceId_ = datum.getGoodsDataSourceId();
                        homeTabRlvAdapter.notifyDataSetChanged();
                        // If the fallback platform is itself 5, the same location checks as a tab
                        // tap apply.
                        if (datum.getPlatform() == 5) {
                            isMt = true;
                            if (TextUtils.isEmpty(cityCody) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(aoiName)) {
                                String s = (String) SpUtils.get(mContext, "location", "");
                                if (TextUtils.isEmpty(s)) {
                                    // With no stored location, permission is requested or a fix is
                                    // started, and this method returns; the fix's callback later
                                    // calls mtOrElm.
                                    if (PermissionUtils.getInstance(getActivity()).findDeniedPermissions(persissions).size() > 0) {
                                        requestPermissions(persissions, RequestCode3_1);//授权获取位置信息

                                    } else {
                                        open_location();
                                    }
                                    return;
                                } else {
                                    LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                                    lat = locationBean.lat;
                                    lng = locationBean.lng;
                                    cityCody = locationBean.cityCode;
                                    cityName = locationBean.cityName;
                                    aoiName = locationBean.aoiName;
                                    isLocation = true;
                                }
                            }
                        } else {
                            isMt = false;
                        }
                        if (isLocation) {//是否有地址
                            if (isMt) {
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadMore(true);
                                frontpageEleme_init();
                            } else {
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadMore(true);
                                mall_categories();
                            }
                        } else {  //没有地址
                            if (isMt) {//美团
                                llLocation.setVisibility(View.VISIBLE);
                                tab.setVisibility(View.GONE);
                                refreshLayout.setEnableRefresh(false);
                                refreshLayout.setEnableLoadMore(false);
                                viewPager.setVisibility(View.GONE);
                                fragments.clear();
                                viewPager.removeAllViews();
                                WaitUI.cancel();

                            } else {
                                llLocation.setVisibility(View.GONE);
                                tab.setVisibility(View.VISIBLE);
                                viewPager.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadMore(true);
                                mall_categories();
                            }
                        }
                    }

                }
            }

            // Failures show the server message and the error view and close the header and footer.
            @Override
            public void onFail(FrontpageElemeInitBean frontpageElemeInitBean) {
                ToastUtil.showLong(mContext, frontpageElemeInitBean.getMsg());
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
     * Loads the categories for goodsDataSourceId_ and builds one GoodsFragment per category. When
     * there are none, a single untitled page is built instead.
     */
    public void mall_categories() {
        Map<String, String> map = new HashMap<>();
        // Uses whatever goodsDataSourceId_ holds at call time, so callers set it before calling.
        map.put("goodsDataSourceId", goodsDataSourceId_);
        HttpAction.getInstance().mall_categories(map).subscribe(new BaseObserver<MallCategoriesBean>() {
            @Override
            public void onSuccess(MallCategoriesBean mallCategoriesBean) {
                // The pager is made visible here because the no-location prompt path may have
                // hidden it.
                WaitUI.cancel();
                categoriesDTOS = mallCategoriesBean.getCategories();
                viewPager.setVisibility(View.VISIBLE);
                tab.removeAllTabs();
                fragments.clear();
                viewPager.removeAllViews();
                if (categoriesDTOS != null && categoriesDTOS.size() > 0) {
                    tab.setVisibility(View.VISIBLE);
                    for (int i = 0; i < categoriesDTOS.size(); i++) {
                        GoodsFragment goodsFragment = new GoodsFragment();
                        // The first argument is 0 for the first category and 1 for all others;
                        // each page also gets its category id and the current data source.
                        goodsFragment.setData(i == 0 ? 0 : 1, categoriesDTOS.get(i).getId(), goodsDataSourceId_);
                        fragments.add(goodsFragment);
                        // Same callback wiring as the location-based pages: the page number flows
                        // back into currentPage, and load results drive the shared refresh layout.
                        goodsFragment.setOnLoadMoreListener(new GoodsFragment.OnLoadMoreListener() {
                            @Override
                            public void getCurrentPage(int current) {
                                currentPage = current;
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
                    // An empty or missing category list becomes a single placeholder with empty
                    // name and id, so the adapter has one page, and the tab strip is hidden.
                    MallCategoriesBean.CategoriesDTO categoriesDTO = new MallCategoriesBean.CategoriesDTO();
                    if (categoriesDTOS == null) {
                        categoriesDTOS = new ArrayList<>();
                    }
                    categoriesDTO.setName("");
                    categoriesDTO.setId("");
                    categoriesDTOS.add(categoriesDTO);
                    tab.setVisibility(View.GONE);
                    GoodsFragment goodsFragment = new GoodsFragment();
                    goodsFragment.setData(0, "", goodsDataSourceId_);
                    fragments.add(goodsFragment);
                    goodsFragment.setOnLoadMoreListener(new GoodsFragment.OnLoadMoreListener() {
                        @Override
                        public void getCurrentPage(int current) {
                            currentPage = current;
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
                // Titles and count come from categoriesDTOS, which after the placeholder step
                // always has the same length as fragments.
                FragmentStatePagerAdapter menuPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @Override
                    public Fragment getItem(int i) {
                        return fragments.get(i);
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int i) {
                        if (i == 0) {
                            LogUtils.e(categoriesDTOS.get(i).getName());
                        }
                        return categoriesDTOS.get(i).getName();
                    }

                    @Override
                    public int getCount() {
                        return categoriesDTOS.size();
                    }
                };
                viewPager.setAdapter(menuPagerAdapter);
                // Keeps every other page alive off screen. Example: six categories give a limit of
                // 5.
                viewPager.setOffscreenPageLimit(categoriesDTOS.size() - 1);
                tab.setupWithViewPager(viewPager);
                // Posted so the tab strip has laid out before it scrolls to the first tab.
                tab.post(new Runnable() {
                    @Override
                    public void run() {
                        tab.setScrollPosition(0, 0f, true);
                    }
                });
            }

            @Override
            public void onFail(MallCategoriesBean mallCategoriesBean) {
                ToastUtil.showLong(mContext, mallCategoriesBean.getMsg());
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
     * Fetches popup activities and shows the first in the shared dialog. The work runs 500 ms
     * later through a Handler created on the calling thread.
     */
    public void frontPage_topActivities() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A non-blank clipboard skips the request entirely, so no popup appears on that
                // run.
                if (!TextUtils.isEmpty(CopyUtils.getClipboardContent(App.appContext).trim())) {
                    return;
                }
                // The customer id is sent only when one is stored.
                Map<String, String> stringStringMap = new HashMap<>();
                String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
                if (!TextUtils.isEmpty(consumerId)) {
                    stringStringMap.put("customerId", consumerId);
                }
                HttpAction.getInstance().frontPage_topActivities(stringStringMap).subscribe(new BaseObserver<FrontPageTopActivitiesBean>() {
                    @Override
                    public void onSuccess(FrontPageTopActivitiesBean frontPageTopActivitiesBean) {
                        topActivities = frontPageTopActivitiesBean.getTopActivities();
                        frontPageTopActivitiesBean.getData();
                        // Only the first entry decides whether anything opens: a null activityType
                        // shows nothing, even if later entries have a type.
                        if (topActivities != null && topActivities.size() > 0) {
                            topActivities1 = topActivities.get(0);
                            if (topActivities1.getActivityType() != null) {
                                // A missing or finishing activity means no dialog can be attached,
                                // so nothing is shown.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                // A dialog still showing from an earlier call is cancelled before
                                // the static field is replaced, so at most one is on screen.
                                if (activeDialog != null && activeDialog.isShowing()) {
                                    activeDialog.cancel();
                                }
                                activeDialog = new ActiveDialog(getActivity()).setIv(topActivities1.getImageUrl());
                                // click() goes through the login gate to v2Click_active with the
                                // entry in topActivities1, and close() drops the head and shows
                                // the next entry if any.
                                activeDialog.setOnClickListener(new ActiveDialog.OnClickListener() {
                                    @Override
                                    public void click() {
                                        IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                                            @Override
                                            public void login() {
                                                v2Click_active(topActivities1);
                                            }
                                        });
                                    }

                                    @Override
                                    public void close() {
                                        Log.e("activeDialog", "close");
                                        topActivities.remove(0);
                                        if (topActivities.size() > 0) {
                                            // click() reads topActivities1: it must be the entry now shown.
                                            FrontPageTopActivitiesBean.Data data = topActivities1 = topActivities.get(0);
                                            activeDialog.setIv(data.getImageUrl());
                                            activeDialog.show();
                                        }
                                    }
                                });
                                activeDialog.show();
                            }
                        }
                    }

                    // A failed popup request only shows the server message; the page itself is not
                    // affected.
                    @Override
                    public void onFail(FrontPageTopActivitiesBean frontPageTopActivitiesBean) {
                        ToastUtil.showLong(mContext, frontPageTopActivitiesBean.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
            }
        }, 500);
    }

    /**
     * Collapses the title bar as the page scrolls, with scrollY as the scroll offset. The height
     * falls linearly from maxHeight at 0 to minHeight at 255 and is then clamped. Example at 3 px
     * per dp: maxHeight 273 and minHeight 138, so scrollY = 100 gives 273 − 100/255 × 135 ≈ 220.
     * The local scroll listener sends only offsets up to 400; EventsForTitle can send any value.
     */
    private void changeTitle(float scrollY) {
        height = maxHeight - (scrollY / 255f) * (maxHeight - minHeight);
        // Any positive offset makes height fall below maxHeight, so the search hint, marquee and
        // tutorial icon disappear as soon as the page moves.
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
        // Clamping happens after the visibility check, so the check uses the unclamped height.
        if (height < minHeight) {
            height = minHeight;
        }
        if (height > maxHeight) {
            height = maxHeight;
        }
        layoutParams.height = (int) height;
        home_title_top.setLayoutParams(layoutParams);
        // The title background switches at the midpoint of the height range. Example with max 273
        // and min 138: the midpoint is 205.5, reached from scrollY of about 128, since 273 −
        // 128/255 × 135 ≈ 205.2.
        if (height <= minHeight + (maxHeight - minHeight) / 2f) {
            home_title_bg.setBackgroundResource(R.drawable.shape_title_bg);
        } else {
            home_title_bg.setBackgroundResource(R.color.tran_all);

        }
        // The search box narrows by one pixel per pixel of offset and stays within minWidth and
        // maxWidth. Example at 1080 px wide and 3 px per dp: maxWidth is 897 and minWidth 660, so
        // scrollY = 100 gives 797 and any scrollY of 237 or more gives 660.
        width = maxWidth - scrollY;
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) home_search_click.getLayoutParams();
        // The search box's left margin follows scrollY between a lower bound of 13 dp and an upper
        // bound of 170 raw pixels. Example at 3 px per dp: scrollY 20 gives 39, 100 gives 100 and
        // 200 gives 170.
        if (scrollY > 170) {
            layoutParams1.leftMargin = 170;
        } else if (scrollY < DensityUtils.dp2px(mContext, 13)) {
            layoutParams1.leftMargin = DensityUtils.dp2px(mContext, 13);
        } else {
            layoutParams1.leftMargin = (int) scrollY;
        }
        if (width < minWidth) {
            width = minWidth;
        }
        if (width > maxWidth) {
            width = maxWidth;
        }
        layoutParams1.width = (int) width;
        home_search_click.setLayoutParams(layoutParams1);
    }

    //首页弹窗
    public void v1Click_active(FrontPageTopActivitiesBean.Data data) {
        // Routes by authType: 1 runs AuthUtils.taobaoLoginAuth and opens the redirect page on
        // success, 3 needs a stored customer id and then checks authorization, and every other
        // value opens the page directly.
        if (data.getAuthType() == 1) {//淘宝授权
            AuthUtils.taobaoLoginAuth(getActivity(), new AuthUtils.CallBack() {
                @Override
                public void success() {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.getRedirectUrl());
                    bundle.putString("title", data.getRedirectUrlTitle());
                    IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                }
            });
        } else if (data.getAuthType() == 3) {//拼多多授权
            if (TextUtils.isEmpty((String) SpUtils.get(mContext, "consumerId", ""))) {
                IntentUtils.toClass(mContext, LoginActivity.class);
            } else {
                customer_auth_pinduoduo_active(data);
            }
        } else {
            // The page opens with its redirect URL and title in NoTitleWebView1Activity.
            Bundle bundle = new Bundle();
            bundle.putString("url", data.getRedirectUrl());
            bundle.putString("title", data.getRedirectUrlTitle());
            IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
        }
    }

    /**
     * Acts on a popup tap by activityType. Types 1, 2 and 3 advance the queue with nextDialog at
     * once; type 4 advances only when the user taps the reward dialog; type 0 and any other value
     * do nothing.
     */
    public void v2Click_active(FrontPageTopActivitiesBean.Data data) {
        if (data.getActivityType() == 0) {
        } else if (data.getActivityType() == 1) {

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
     * Drops the head of the popup queue and shows the next entry in the same dialog. It needs a
     * non-empty topActivities and a created activeDialog.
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
     * Claims the reward for type 4 popups. On success the reward dialog shows the server's day
     * count, and tapping it moves the popup queue on.
     */
    public void takeoutVip_receive() {
        Map<String, String> stringStringMap = new HashMap<>();
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        stringStringMap.put("customerId", consumerId);
        HttpAction.getInstance().takeoutVip_receive(stringStringMap).subscribe(new BaseObserver<TakeoutVipReceiveBean>() {
            @Override
            public void onSuccess(TakeoutVipReceiveBean takeoutVipReceiveBean) {
                // The refresh event is posted before the activity check, so other listeners
                // refresh even when no dialog can be shown.
                EventBus.getDefault().post(new Home4FragmentRefreshEvent());
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ReceiveByDialog receiveByDialog = new ReceiveByDialog(getActivity());
                // The day count from the response is put into the dialog text through its %s
                // placeholder.
                receiveByDialog.setIv(String.format("外卖多返卡%s天特权 \n点外卖完成可提现至微信", takeoutVipReceiveBean.getTakeoutVipDurationDays()));
                receiveByDialog.setOnClickListener(new ReceiveByDialog.OnClickListener() {
                    @Override
                    public void click() {
                        nextDialog();
                    }
                });
                receiveByDialog.show();
            }

            @Override
            public void onFail(TakeoutVipReceiveBean takeoutVipReceiveBean) {
                ToastUtil.showLong(mContext, takeoutVipReceiveBean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    public void customer_auth_pinduoduo_active(FrontPageTopActivitiesBean.Data data) {
        Map<String, String> stringStringMap = new HashMap<>();
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        stringStringMap.put("customerId", consumerId);
        HttpAction.getInstance().customer_auth_pinduoduo(stringStringMap).subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
            @Override
            public void onSuccess(CustomerAuthPinduoduoBean customerAuthPinduoduoBean) {
                // Same authorization gate as customer_auth_pinduoduo; with a record the page opens
                // as v1Click_active opens it (v2Click_active led back here, past the queue's end).
                if (!customerAuthPinduoduoBean.isHasRecord()) {//false跳转拼多多授权
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth, null, false);
                    ImageView ivLogo = inflate.findViewById(R.id.iv_logo);
                    ImageView ivClose = inflate.findViewById(R.id.iv_close);
                    TextView tvPlatm = inflate.findViewById(R.id.tv_platm);
                    TextView tvPlatmAuth = inflate.findViewById(R.id.tv_platm_auth);
                    TextView tvGoAuth = inflate.findViewById(R.id.tv_go_auth);
                    ivLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_pdd));
                    tvPlatm.setText("请完成拼多多授权");
                    tvPlatmAuth.setText("拼多多授权后下单或分享可以获得收益哦");
                    tvGoAuth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f40008_10));
                    CommonDialog commonDialog = new CommonDialog(mContext, inflate, false, false, CommonDialog.LocationView.CENTER);
                    commonDialog.show();
                    ivClose.setOnClickListener(v -> {
                        commonDialog.dismiss();
                    });
                    tvGoAuth.setOnClickListener(v -> {
                        commonDialog.dismiss();
                        // The authorization link opens only when the package checked for is
                        // installed; otherwise a toast explains and nothing opens.
                        if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(customerAuthPinduoduoBean.getAuthSchemeLink()));
                            startActivity(intent);
                        } else {
                            ToastUtil.showLong(mContext, "尚未安装拼多多App");
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.getRedirectUrl());
                    bundle.putString("title", data.getRedirectUrlTitle());
                    IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                }
            }

            @Override
            public void onFail(CustomerAuthPinduoduoBean customerAuthPinduoduoBean) {
                ToastUtil.showLong(mContext, customerAuthPinduoduoBean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * Every component tap passes through the login gate before v1Click.
     */
    public void setV1(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO data) {
        IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
            @Override
            public void login() {
                v1Click(data);
            }
        });
    }

    /**
     * Checks the stored "is_login" flag a second time and sends the user to the login page if it
     * is unset. Then authType picks the route: 1 authorizes first, 3 checks the server record, and
     * anything else goes straight to v2Click.
     */
    public void v1Click(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO data) {
        if (!(boolean) SpUtils.get(mContext, "is_login", false)) {
            IntentUtils.toClass(mContext, LoginActivity.class);
            return;
        }
        if (data.getAuthType() == 1) {//淘宝授权
            AuthUtils.taobaoLoginAuth(getActivity(), new AuthUtils.CallBack() {
                @Override
                public void success() {
                    v2Click(data);
                }
            });
        } else if (data.getAuthType() == 3) {//拼多多授权
            customer_auth_pinduoduo(data);
        } else {
            v2Click(data);
        }
    }

    /**
     * Dispatches a component by operationType: 0 opens a web page, 1 asks the server to resolve
     * the component, 2 to 6 open fixed screens, and 10 opens EleOrMtWmActivity. Any other value
     * does nothing.
     */
    public void v2Click(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO data) {
        if (data.getOperationType() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("url", data.getH5Url());
            bundle.putString("title", data.getTitle());
            // A component that needs GPS shows LocationDialog while permission is denied and
            // navigates nowhere; the user must tap again after granting. With permission, the
            // stored city is added under "city" when a record exists.
            if (data.getRequireGps() == 1) {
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
                            requestPermissions(persissions, RequestCode3_1);//授权获取位置信息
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
        } else if (data.getOperationType() == 1) {//解析组件跳转
            // The target is not known locally, so frontstageComponent_parse asks the server and
            // acts on its answer.
            frontstageComponent_parse(data);
        } else if (data.getOperationType() == 2) {
            // The component's activityId is passed under the "goodsDataSourceId" key.
            Bundle bundle = new Bundle();
            bundle.putString("title", data.getTitle());
            bundle.putString("imageUrl", data.getContentImageUrl());
            bundle.putString("goodsDataSourceId", data.getActivityId());
            IntentUtils.toClass(mContext, BY99Activity.class, bundle);
        } else if (data.getOperationType() == 3) {
            // Operation types 3, 4 and 5 open the same screen with type 1, 2 and 3.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bundle);
        } else if (data.getOperationType() == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bundle);
        } else if (data.getOperationType() == 5) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bundle);
        } else if (data.getOperationType() == 6) {
            // Operation type 6 opens the invite screen with no extras.
            IntentUtils.toClass(mContext, InviteFriend1Activity.class);
        } else if (data.getOperationType() == 10) {
            // Operation type 10 follows the same GPS rule as type 0, but passes the stored city
            // under "cityName" along with the activityId.
            Bundle bundle = new Bundle();
            if (data.getRequireGps() == 1) {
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
                            requestPermissions(persissions, RequestCode3_1);//授权获取位置信息
                        }
                    });
                    locationDialog.show();
                } else {
                    String s = (String) SpUtils.get(mContext, "location", "");
                    if (!TextUtils.isEmpty(s)) {
                        LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                        bundle.putString("cityName", locationBean.cityName);
                    }
                    bundle.putString("activityId", data.getActivityId());
                    IntentUtils.toClass(mContext, EleOrMtWmActivity.class, bundle);
                }
            } else {
                bundle.putString("activityId", data.getActivityId());
                IntentUtils.toClass(mContext, EleOrMtWmActivity.class, bundle);

            }
        }
    }

    //组件解析跳转
    public void frontstageComponent_parse(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO data) {
        // Asks the server what a component should open, then acts on the returned component's
        // operationType: 0 opens a web page, 8 opens a schema URL in a platform app, 9 launches a
        // mini program.
        Map<String, String> stringStringMap = new HashMap<>();
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        stringStringMap.put("customerId", consumerId);
        // The stored city is sent only when the component needs GPS and a stored record exists;
        // the permission state is not checked here.
        String s = (String) SpUtils.get(mContext, "location", "");
        if (!TextUtils.isEmpty(s)) {
            if (data.getRequireGps() == 1) {
                LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                stringStringMap.put("cityName", locationBean.cityName);
            }
        }
        // The component id identifies what the server resolves.
        stringStringMap.put("frontstageComponentId", data.getId());
        HttpAction.getInstance().frontstageComponent_parse(stringStringMap).subscribe(new BaseObserver<FrontstageComponentParseBean>() {
            @Override
            public void onSuccess(FrontstageComponentParseBean frontstageComponentParseBean) {
                // Routing uses the returned component, but the GPS decision for operationType 0
                // still uses requireGps of the component passed in.
                FrontstageComponentParseBean.FrontstageComponent frontstageComponent = frontstageComponentParseBean.getFrontstageComponent();
                if (frontstageComponent.getOperationType() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", frontstageComponent.getTitle());
                    bundle.putString("url", frontstageComponent.getH5Url());
                    // The same permission rule as v2Click: LocationDialog while denied, otherwise
                    // the page opens, with the stored city when there is one.
                    if (data.getRequireGps() == 1) {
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
                                    requestPermissions(persissions, RequestCode3_1);//授权获取位置信息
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
                } else if (frontstageComponent.getOperationType() == 8) {
                    // Platform 1 opens its schema through the Kepler SDK's web view service,
                    // platform 2 through SDKInitUtil.taobaoOpenByUrl, and platform 3 through a
                    // plain ACTION_VIEW intent; other platforms do nothing.
                    if (frontstageComponent.getPlatform() == 1) {//京东
                        // When the stored jd_sdk_init flag is true the page opens at once;
                        // otherwise SDKInitUtil.initJdSDK runs first, opens the page on success
                        // and shows a toast on failure.
                        if ((boolean) SpUtils.get(mContext, "jd_sdk_init", false)) {
                            try {
                                KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, frontstageComponent.getSchemaUrl(),
                                        new KeplerAttachParameter(), null, 1,
                                        new OpenSchemeCallback() {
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
                                        KeplerApiManager.getWebViewService().openAppWebViewPage(mContext,
                                                frontstageComponent.getSchemaUrl(), new KeplerAttachParameter(),
                                                null, 1,
                                                new OpenSchemeCallback() {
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
                    } else if (frontstageComponent.getPlatform() == 2) {//淘宝
                        // Platform 2 hands the schema URL to SDKInitUtil.taobaoOpenByUrl.
                        SDKInitUtil.taobaoOpenByUrl(mContext, frontstageComponent.getSchemaUrl());
                    } else if (frontstageComponent.getPlatform() == 3) {//拼多多
                        // Platform 3 opens the schema URL with a plain ACTION_VIEW intent.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(frontstageComponent.getSchemaUrl()));
                        startActivity(intent);
                    }
                } else if (frontstageComponent.getOperationType() == 9) {
                    // Operation type 9 launches a mini program from the returned original id and
                    // path.
                    WxLaunchMiniProgramUtils.wxMini(frontstageComponent.getWxMiniProgramOriginalId(), frontstageComponent.getWxNimiProgramPath());
                }
            }

            @Override
            public void onFail(FrontstageComponentParseBean frontstageComponentParseBean) {
                ToastUtil.showLong(mContext, frontstageComponentParseBean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * Gates authType 3 components. Without an authorization record a dialog asks the user to
     * authorize in the external app; with a record the component continues to v2Click.
     */
    public void customer_auth_pinduoduo(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO data) {
        Map<String, String> stringStringMap = new HashMap<>();
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        stringStringMap.put("customerId", consumerId);
        HttpAction.getInstance().customer_auth_pinduoduo(stringStringMap).subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
            @Override
            public void onSuccess(CustomerAuthPinduoduoBean customerAuthPinduoduoBean) {
                // Without a record the dialog offers authorization; the component itself is not
                // opened in this case.
                if (!customerAuthPinduoduoBean.isHasRecord()) {//false跳转拼多多授权
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth, null, false);
                    ImageView ivLogo = inflate.findViewById(R.id.iv_logo);
                    ImageView ivClose = inflate.findViewById(R.id.iv_close);
                    TextView tvPlatm = inflate.findViewById(R.id.tv_platm);
                    TextView tvPlatmAuth = inflate.findViewById(R.id.tv_platm_auth);
                    TextView tvGoAuth = inflate.findViewById(R.id.tv_go_auth);
                    ivLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_pdd));
                    tvPlatm.setText("请完成拼多多授权");
                    tvPlatmAuth.setText("拼多多授权后下单或分享可以获得收益哦");
                    tvGoAuth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f40008_10));
                    CommonDialog commonDialog = new CommonDialog(mContext, inflate, false, false, CommonDialog.LocationView.CENTER);
                    commonDialog.show();
                    ivClose.setOnClickListener(v -> {
                        commonDialog.dismiss();
                    });
                    tvGoAuth.setOnClickListener(v -> {
                        commonDialog.dismiss();
                        if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(customerAuthPinduoduoBean.getAuthSchemeLink()));
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showLong(mContext, "尚未安装拼多多App");
                        }
                    });
                } else {
                    // With a record the component goes straight to v2Click.
                    v2Click(data);
                }
            }

            @Override
            public void onFail(CustomerAuthPinduoduoBean customerAuthPinduoduoBean) {
                ToastUtil.showLong(mContext, customerAuthPinduoduoBean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * Registers for events once, guarded by isRegistered. Because unregistering happens only in
     * onDestroy, events still arrive while the fragment is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Releases what outlives the view: the event subscription, the countdown timer and the
     * location client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mClient != null) {
            mClient.onDestroy();
        }
    }

    /**
     * No forward geocoding is started in this class, so this callback has nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * Finishes a location fix that lacked a city code, city name or area name, using the
     * reverse-geocode answer.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == 1000) {
            // 返回结果成功
            cityCody = regeocodeResult.getRegeocodeAddress().getCityCode();
            cityName = regeocodeResult.getRegeocodeAddress().getCity();
            // aoiName takes the formatted full address on this path, while the location listener
            // stores the area name, so the stored aoiName may hold either form.
            aoiName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            Log.e("onRegeocodeSearchedlife", cityCody + "," + cityName + "," + aoiName);
            // The same storage rule as the location listener: an existing record is rewritten only
            // when aoiName differs, and mtOrElm runs either way.
            String s = (String) SpUtils.get(mContext, "location", "");
            if (!TextUtils.isEmpty(s)) {
                LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                if (!locationBean.aoiName.equals(aoiName)) {
                    String att = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                    SpUtils.put(mContext, "location", att);
                }
                mtOrElm();
            } else {
                String att = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                SpUtils.put(mContext, "location", att);
                mtOrElm();
            }
            llLocation.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            isLocation = true;
        } else {
            Log.e("onRegeocodeSearchedlife", "失败：" + rCode + "");
            WaitUI.cancel();
        }
    }

    /**
     * Builds the location client for one-shot high-accuracy fixes and attaches mLocationListener.
     * Any exception is swallowed, leaving mClient null, which open_location checks.
     */
    public void setLocationSet() {
        // Privacy consent is reported to the AMap SDK before the client is built.
        AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
        AMapLocationClient.updatePrivacyAgree(getActivity(), true);
        try {
            mClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mClient.setLocationOption(mLocationOption);
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            if (null != mClient) {
                mClient.setLocationListener(mLocationListener);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Prefers the stored record to a new fix: with a record the fields load from it and the list
     * reloads at once; only without a record does a new fix start. Nothing happens while mClient
     * is null.
     */
    public void open_location() {
        if (mClient != null) {
            String s = (String) SpUtils.get(mContext, "location", "");
            if (TextUtils.isEmpty(s)) {
                location_num = 0;
                // Stopping first ends any request still running, so the listener gets the fix of
                // this request; location_num is reset so the zero-fix retry is available again.
                mClient.stopLocation();
                mClient.startLocation();
            } else {
                // The stored record fills all five fields, the prompt is hidden and the list
                // reloads through mtOrElm.
                LocationBean locationBean = new Gson().fromJson(s, LocationBean.class);
                lat = locationBean.lat;
                lng = locationBean.lng;
                cityCody = locationBean.cityCode;
                cityName = locationBean.cityName;
                aoiName = locationBean.aoiName;
                llLocation.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                isLocation = true;
                mtOrElm();
            }
        }
    }

    /**
     * Accepts a location picked in LocationActivity, checking only the request code and that data
     * is present. The choice is stored, two events tell other screens, and the list reloads from
     * page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode3_location && data != null) {
            cityName = data.getStringExtra("cityName");
            aoiName = data.getStringExtra("address");
            cityCody = data.getStringExtra("cityCode");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            currentPage = 1;
            String att = new Gson().toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
            SpUtils.put(mContext, "location", att);
            // Two events go out so that other screens can react to the new location; their
            // handlers live elsewhere.
            EventBus.getDefault().post(new EventsForMainChooseEntiy(1));
            EventBus.getDefault().post(new EventsForLifeRefreshEntiy());
            mtOrElm();
        }
    }

    /**
     * Only RequestCode3_1 results are handled; PermissionUtil decides which of the three callbacks
     * runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestCode3_1) {
            mListener3_1 = new PermissionUtil.OnPermissionsListener() {
                @Override
                public void onPermissionsSucceed() {//全部权限申请成功回调
                    Log.e("权限", "权限申请成功");
                    if (!WaitUI.isShow()) {
                        WaitUI.show(mContext);
                    }
                    // On grant, outside location mode, the first tab is reselected before
                    // open_location loads the list; in location mode only the page count resets
                    // before open_location.
                    if (!isMt) {
                        for (int i = 0; i < frontpagePlatforms.size(); i++) {
                            frontpagePlatforms.get(i).setSelector(false);
                        }
                        frontpagePlatforms.get(0).setSelector(true);
                        goodsDataSourceId_ = frontpagePlatforms.get(0).getGoodsDataSourceId();

                        homeTabRlvAdapter.notifyDataSetChanged();

                        isMt = false;
                        currentPage = 1;
                        open_location();
                        refreshLayout.setEnableRefresh(true);
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        currentPage = 1;
                        open_location();
                        refreshLayout.setEnableRefresh(true);
                        refreshLayout.setEnableLoadMore(true);
                    }
                }

                // A permission blocked from being asked again can only be turned on in system
                // settings, so the dialog opens them.
                @Override
                public void onPermissionsForbidden(String[] permissions, int[] grantResults, final ArrayList<String> deniedPermissions) {//有权限被禁止
                    Log.e("权限", "以下权限被禁止：" + deniedPermissions.toString());
                    AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                            .setTitle("警告")
                            .setMessage("请前往设置中手动打开位置权限！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PermissionUtils.startAppSettings();
                                }
                            })
                            .create();
                    alertDialog.show();
                }

                // On denial the first tab is reselected. If it is platform 5 only isMt is set and
                // nothing loads; otherwise the category list loads.
                @Override
                public void onPermissionsDenied(String[] permissions, int[] grantResults, final ArrayList<String> deniedPermissions) {//有权限被拒绝授权
                    Log.e("权限", "以下权限被拒绝授权：" + deniedPermissions.toString());
                    currentPage = 1;
                    for (int i = 0; i < frontpagePlatforms.size(); i++) {
                        frontpagePlatforms.get(i).setSelector(false);
                    }
                    frontpagePlatforms.get(0).setSelector(true);
                    homeTabRlvAdapter.notifyDataSetChanged();
                    goodsDataSourceId_ = frontpagePlatforms.get(0).getGoodsDataSourceId();
                    // Location mode without permission loads nothing here, so the prompt state set
                    // earlier stays as it is.
                    if (frontpagePlatforms.get(0).getPlatform() == 5) {
                        isMt = true;
                    } else {
                        isMt = false;
                        mall_categories();
                    }

                }
            };
            PermissionUtil.onRequestPermissionsResult(getActivity(), permissions, grantResults, mListener3_1, false);
        }
    }

}
