/*
 * Runs a product search screen. It loads hot terms, a banner and search history on every resume,
 * runs paged keyword searches for a chosen platform and sort order, and can hand off to a
 * location-based group search. Every search path funnels into goods_search, which reads the shared
 * fields platform, sortType, the coupon switch and currentPage, and fixes searchKeyword on page 1
 * so later pages reuse it. Its observer replaces or appends adapter data and decides whether the
 * adapter or the refresh layout owns load-more. The location path runs from a permission request
 * to a cached or fresh fix, then optional reverse geocoding, and each successful branch stores a
 * LocationBean, opens GroupSearchActivity and finishes this activity.
 */
package com.sytenia.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.sytenia.R;
import com.sytenia.adapter.SearchAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.GoodsSearchBean;
import com.sytenia.bean.GoodsSearchInitBean;
import com.sytenia.bean.LocationBean;
import com.sytenia.bean.MeituanFenxiaoActivityBean;
import com.sytenia.event.EventsForMainChooseEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.KeyboardUtils;
import com.sytenia.utils.LocationUtils;
import com.sytenia.utils.PermissionUtil;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the geocode listener so that reverse-geocoding answers from geocodeSearch come back
 * to onRegeocodeSearched on this activity.
 */
public class SearchActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Hot search terms from the init request; tapping one fills the box and runs search().
     */
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * ivQ1 to ivQ3 mark the selected platform tab; initView, initData and the ll_c1 to ll_c3
     * clicks each show one and hide the other two, in step with platform.
     */
    @BindView(R.id.iv_q1)
    ImageView ivQ1;
    @BindView(R.id.iv_q2)
    ImageView ivQ2;
    @BindView(R.id.iv_q3)
    ImageView ivQ3;
    /**
     * Search history labels from the init request; they are emptied locally as soon as the delete
     * icon is tapped.
     */
    @BindView(R.id.labels_history)
    LabelsView labelsHistory;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Empty-result view, shown only when page 1 comes back with no goods.
     */
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    /**
     * List panel; search() shows it and hides llFx, and clearing the text reverses that.
     */
    @BindView(R.id.ll_list)
    LinearLayout llList;
    /**
     * Back-to-top button, visible only while scrollHeight exceeds 1000.
     */
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    /**
     * iv3Top and iv3Down mirror the top_down state of the ll_3 sort tab.
     */
    @BindView(R.id.iv_3_top)
    ImageView iv3Top;
    @BindView(R.id.iv_3_down)
    ImageView iv3Down;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Discovery panel holding the hot terms, banner and history.
     */
    @BindView(R.id.ll_fx)
    LinearLayout llFx;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ll_c1)
    LinearLayout llC1;
    @BindView(R.id.ll_c2)
    LinearLayout llC2;
    @BindView(R.id.ll_c3)
    LinearLayout llC3;
    @BindView(R.id.ll_c4)
    LinearLayout llC4;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Coupon switch; every search sends hasCoupon as 1 when it is checked and 0 otherwise, and
     * toggling it reruns search().
     */
    @BindView(R.id.sth)
    Switch sth;

    /**
     * Cycle state of the ll_3 sort tab: 0 means not sorted by it, 1 means sortType 4 with the down
     * arrow lit, and 2 means sortType 3 with the up arrow lit. ll_1 and ll_2 reset it to 0.
     */
    private int top_down = 0;
    private SearchAdapter searchAdapter;
    /**
     * Platform code sent with each search and passed on to the detail page. It is 2 on entry and
     * becomes 1 or 3 after a tab click or a matching link keyword.
     */
    private int platform = 2;
    /**
     * Consumer id read from preferences in initData and sent as customerId on every request.
     */
    private String id;
    /**
     * Page counter; every fresh search sets it to 1, and only the adapter's load-more callback
     * raises it.
     */
    private int currentPage = 1;
    /**
     * Page size sent with each request. It is also the full-page threshold: a reply of 20 or more
     * goods enables another page.
     */
    private int pageSize = 20;
    /**
     * Sort code sent as is; an empty string means no sort tab is selected.
     */
    private String sortType = "";
    /**
     * Keyword of the last page-1 request; load-more pages reuse it.
     */
    private String searchKeyword = "";
    /**
     * Running sum of vertical scroll deltas since the last toTop, used as the distance from the
     * top of the list.
     */
    private int scrollHeight = 0;


    @Override
    public int setLayout() {
        return R.layout.activity_search_layout;
    }

    /**
     * Sets up the list, its paging and click handlers, the keyboard search action, pull to
     * refresh, the coupon switch and the scroll tracker. The first platform tab starts selected to
     * match platform = 2.
     */
    @Override
    public void initView() {

        ivQ1.setVisibility(View.VISIBLE);
        ivQ2.setVisibility(View.GONE);
        ivQ3.setVisibility(View.GONE);

        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        searchAdapter = new SearchAdapter();
        rlv.setAdapter(searchAdapter);
        // The adapter asks for the next page before the user reaches the last item, using this
        // many items as the lead distance.
        searchAdapter.setPreLoadNumber(10);
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. The keyword comes from searchKeyword
                // rather than the box, so text that was edited but not submitted does not leak
                // into later pages.
                currentPage++;
                goods_search(false, id, "" + platform, searchKeyword, "" + currentPage, "" + sortType, sth.isChecked() ? "1" : "0", "");
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-empty text starts a search; text of
                // only spaces passes this check, unlike with the search icon. Returning false
                // leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = etSearch.getText().toString();
                    if (!content.equals("")) {
                        etSearch.setText(content);
                        search();
                    }
                }
                return false;
            }
        });


        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item is read from the adapter's current data. The detail page gets the
                // current platform, the goods id, the scene id only when present, and the search
                // id or an empty string.
                GoodsSearchBean.GoodsDTO goodsDTO = (GoodsSearchBean.GoodsDTO) adapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putInt("platform", platform);
                if (goodsDTO.getTaobaoBizSceneId() != null) {
                    bundle.putString("taobaoBizSceneId", goodsDTO.getTaobaoBizSceneId());
                }
                bundle.putString("goodsId", goodsDTO.getGoodsId());
                bundle.putString("searchId", TextUtils.isEmpty(goodsDTO.getPinduoduoSearchId()) ? "" : goodsDTO.getPinduoduoSearchId());
                IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh restarts at page 1 with the text now in the box, which also
                // becomes the new searchKeyword.
                currentPage = 1;
                goods_search(true, id, "" + platform, etSearch.getText().toString(), "" + currentPage, "" + sortType, sth.isChecked() ? "1" : "0", "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        // The refresh layout's own load-more starts off. goods_search turns it on only after a
        // page shorter than pageSize, which is the case where it gets marked as having no more
        // data; full pages leave paging to the adapter.
        refreshLayout.setEnableLoadMore(false);

        sth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Switch sth = (Switch) v;
                // Any toggle reruns search(), so the coupon filter applies from page 1 even when
                // the box is empty.
                search();
            }
        });

        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks net distance. Three moves of 400 give 1200 and show the button; one move
                // back of 300 gives 900 and hides it again.
                scrollHeight += dy;
                if (scrollHeight > 1000) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }

            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches hot terms, banner and history again each time the screen returns to the
        // foreground.
        goods_searchInit(id);

    }

    @Override
    public void initData() {

        id = (String) SpUtils.get(mContext, "consumerId", "");

        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            // A keyword passed in by the caller is searched at once. If it contains one of the
            // listed link markers, platform switches to 3 or 1 and the matching tab marker is
            // shown before the search, so the request uses that platform; other keywords keep the
            // current platform.
            if (keyword.contains("https://p.pinduoduo.com") || keyword.contains("https://mobile.yangkeduo.com/")) {
                // 拼多多
                platform = 3;
                ivQ3.setVisibility(View.VISIBLE);
                ivQ1.setVisibility(View.GONE);
                ivQ2.setVisibility(View.GONE);
            } else if (keyword.contains("jd.com") || keyword.contains("jingxi.com")) {
                // 京东
                platform = 1;
                ivQ2.setVisibility(View.VISIBLE);
                ivQ1.setVisibility(View.GONE);
                ivQ3.setVisibility(View.GONE);
            }
            etSearch.setText(keyword);
            search();

        }

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                etSearch.setText(data.toString());
                search();
            }
        });
        labelsHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                etSearch.setText(data.toString());
                search();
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
                // Clearing the box, by hand or through the clear icon, returns to the discovery
                // panel; other edits leave the visible panel unchanged until a search runs.
                if (s.toString().equals("")) {
                    llFx.setVisibility(View.VISIBLE);
                    llList.setVisibility(View.GONE);
                }

            }
        });

        // Builds the geocoder and location client up front so the location tab can use them later;
        // no fix is requested here.
        setLocationSet();

    }

    /**
     * Starts a fresh page-1 search with the box text and the current platform, sort and coupon
     * settings, then switches to the list panel and hides the keyboard. The empty view is hidden
     * first so that an earlier empty result does not stay on screen while the new request runs.
     */
    private void search() {

        flEmpty.setVisibility(View.GONE);
        currentPage = 1;
        goods_search(true, id, "" + platform, etSearch.getText().toString(), "" + currentPage, "" + sortType, sth.isChecked() ? "1" : "0", "");
        llFx.setVisibility(View.GONE);
        llList.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyboard(SearchActivity.this);
    }

    /**
     * One handler for back-to-top, history delete, clear, search, the platform tabs, the location
     * tab and the sort tabs. Platform tabs rerun page 1 only when the box has text, while sort
     * tabs rerun page 1 even with an empty box.
     */
    @OnClick({R.id.iv_clear, R.id.iv_search, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_c1, R.id.ll_c2, R.id.ll_c3, R.id.ll_c4, R.id.iv_del, R.id.iv_top})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_top:

                toTop();

                break;
            case R.id.iv_del:

                // The server delete runs in the background while the labels are cleared at once,
                // so the list empties whatever the reply turns out to be.
                goods_deleteSearchHistory(id);
                ArrayList<String> currentHistory = new ArrayList<>();
                labelsHistory.setLabels(currentHistory);

                break;
            case R.id.iv_clear:

                // Setting empty text fires the watcher, which swaps back to the discovery panel;
                // toTop then resets the scroll tracker and the list position.
                etSearch.setText("");

                toTop();

                break;
            case R.id.iv_search:

                // The text is trimmed here, so a box holding only spaces does nothing.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    search();
                }

                break;
            case R.id.ll_c1:

                platform = 2;
                ivQ1.setVisibility(View.VISIBLE);
                ivQ2.setVisibility(View.GONE);
                ivQ3.setVisibility(View.GONE);

                if (!etSearch.getText().toString().equals("")) {
                    currentPage = 1;
                    goods_search(true, id, "" + platform, etSearch.getText().toString(), "" + currentPage, "" + sortType, sth.isChecked() ? "1" : "0", "");
                }

                break;
            case R.id.ll_c2:

                platform = 1;
                ivQ2.setVisibility(View.VISIBLE);
                ivQ1.setVisibility(View.GONE);
                ivQ3.setVisibility(View.GONE);

                if (!etSearch.getText().toString().equals("")) {
                    currentPage = 1;
                    goods_search(true, id, "" + platform, etSearch.getText().toString(), "" + currentPage, "" + sortType, sth.isChecked() ? "1" : "0", "");
                }

                break;
            case R.id.ll_c3:

                platform = 3;
                ivQ3.setVisibility(View.VISIBLE);
                ivQ1.setVisibility(View.GONE);
                ivQ2.setVisibility(View.GONE);

                if (!etSearch.getText().toString().equals("")) {
                    currentPage = 1;
                    goods_search(true, id, "" + platform, etSearch.getText().toString(), "" + currentPage, "" + sortType, sth.isChecked() ? "1" : "0", "");
                }

                break;
            case R.id.ll_c4:

                if (LocationUtils.isLocationEnabled(mContext)) {

                    // With location services on, a cached location skips the fix entirely. Only
                    // when none is stored does the permission request start, and on API 23 and
                    // above the flow continues in onRequestPermissionsResult.
                    String locationSp = (String) SpUtils.get(mContext, "location", "");

                    if (TextUtils.isEmpty(locationSp)) {
                        // 去定位
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(persissions, RequestCode3_1);
                        } else {
                            open_location();
                        }
                    } else {
                        // 直接跳转
                        Gson gson = new Gson();
                        // The cached string is the JSON of a LocationBean written by
                        // open_location, onLocationChanged or onRegeocodeSearched. Its lat and lng
                        // go to GroupSearchActivity, the event with 1 is posted and this screen
                        // closes.
                        LocationBean locationBean = gson.fromJson(locationSp, LocationBean.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("lat", locationBean.lat);
                        bundle.putString("lng", locationBean.lng);
                        IntentUtils.toClass(mContext, GroupSearchActivity.class, bundle);
                        EventBus.getDefault().post(new EventsForMainChooseEntiy(1));
                        finish();

                    }

                } else {
                    ToastUtil.showLong(mContext, "位置开关已关闭，请开启重试");
                }

                break;
            case R.id.ll_1:

                // Selecting sort tab 1 highlights its label and clears the ll_3 arrow state, so
                // the next tap on ll_3 starts its cycle again; then page 1 is reloaded.
                sortType = "1";

                tv1.setTextColor(mContext.getResources().getColor(R.color.f10500));
                tv2.setTextColor(mContext.getResources().getColor(R.color.s3));
                tv3.setTextColor(mContext.getResources().getColor(R.color.s3));
                tv4.setTextColor(mContext.getResources().getColor(R.color.s3));

                top_down = 0;

                iv3Top.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_top_normal));
                iv3Down.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_down_normal));

                currentPage = 1;
                goods_search(true, id, "" + platform, etSearch.getText().toString(), "" + currentPage, "" + sortType, sth.isChecked() ? "1" : "0", "");

                break;
            case R.id.ll_2:

                sortType = "2";

                tv1.setTextColor(mContext.getResources().getColor(R.color.s3));
                tv2.setTextColor(mContext.getResources().getColor(R.color.f10500));
                tv3.setTextColor(mContext.getResources().getColor(R.color.s3));
                tv4.setTextColor(mContext.getResources().getColor(R.color.s3));

                top_down = 0;

                iv3Top.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_top_normal));
                iv3Down.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_down_normal));

                currentPage = 1;
                goods_search(true, id, "" + platform, etSearch.getText().toString(), "" + currentPage, "" + sortType, sth.isChecked() ? "1" : "0", "");

                break;
            case R.id.ll_3:

                // Each tap on ll_3 steps the cycle. From 0 it sends sortType 4 with the down arrow
                // lit, from 1 it sends 3 with the up arrow lit, and from 2 it clears sortType and
                // both arrows. Three taps starting at 0 therefore pass through 4, then 3, then no
                // sort.
                if (top_down == 0) {

                    sortType = "4";

                    top_down = 1;

                    iv3Top.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_top_normal));
                    iv3Down.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_down_pressed));

                } else if (top_down == 1) {

                    sortType = "3";

                    top_down = 2;

                    iv3Top.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_top_pressed));
                    iv3Down.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_down_normal));

                } else {

                    sortType = "";

                    top_down = 0;

                    iv3Top.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_top_normal));
                    iv3Down.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_down_normal));

                }

                // The ll_3 label stays highlighted even in the cleared step of the cycle.
                tv1.setTextColor(mContext.getResources().getColor(R.color.s3));
                tv2.setTextColor(mContext.getResources().getColor(R.color.s3));
                tv3.setTextColor(mContext.getResources().getColor(R.color.f10500));
                tv4.setTextColor(mContext.getResources().getColor(R.color.s3));

                currentPage = 1;
                goods_search(true, id, "" + platform, etSearch.getText().toString(), "" + currentPage, "" + sortType, sth.isChecked() ? "1" : "0", "");

                break;
        }

    }

    /**
     * Resets the scroll sum together with the jump. The sum only counts deltas, so without the
     * reset it would keep the old distance after the list returns to position 0.
     */
    public void toTop() {

        scrollHeight = 0;
        ivTop.setVisibility(View.GONE);
        rlv.scrollToPosition(0);

    }

    /**
     * Retry handler for the error view. It repeats the page-1 search when the list panel is
     * showing; otherwise it reloads the init data.
     */
    @Override
    public void onRelaxClick(View v) {
        if (llList.getVisibility() == View.VISIBLE) {
            search();
        } else {
            goods_searchInit(id);
        }
    }

    /**
     * Sends one search request and applies its result. When isCancel is true the wait dialog is
     * shown, and every outcome closes it. The page test reads the field currentPage, not the
     * string parameter, so callers set the field before calling; on page 1 the keyword is saved in
     * searchKeyword for later pages.
     */
    public void goods_search(boolean isCancel, String consumerId, String platform, String keyword, String currentPage, String sortType, String hasCoupon, String idfa) {

        if (isCancel) {
            if (!WaitUI.isShow()) {
                WaitUI.show(mContext);
            }
        }
        if (SearchActivity.this.currentPage == 1) {
            searchKeyword = keyword;
        }

        // pageSize comes from the field; the other values are sent exactly as passed, including
        // the empty idfa that every caller in this class supplies.
        Map<String, String> params = new HashMap<>();
        params.put("customerId", consumerId);
        params.put("platform", platform);
        params.put("keyword", keyword);
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        params.put("sortType", sortType);
        params.put("hasCoupon", hasCoupon);
        params.put("idfa", idfa);

        HttpAction.getInstance().goods_search(params).subscribe(new BaseObserver<GoodsSearchBean>() {
            @Override
            public void onSuccess(GoodsSearchBean bean) {
                // finishFreshLayout runs first and clears any no-more-data mark. The branches
                // below may then set the mark again for this reply, so swapping the order would
                // lose it.
                hideError();
                WaitUI.cancel();
                finishFreshLayout();

                List<GoodsSearchBean.GoodsDTO> goodsDTOS = bean.getGoods();

                // 满一页就允许加载更多
                if (goodsDTOS.size() >= pageSize) {
                    // A full page of 20 or more goods lets the adapter request the next page and
                    // keeps the refresh layout's load-more off. A shorter page hands load-more to
                    // the refresh layout so that it can be marked finished.
                    searchAdapter.setEnableLoadMore(true);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    searchAdapter.setEnableLoadMore(false);
                    refreshLayout.setEnableLoadMore(true);
                }

                // Page 1 replaces the list and scrolls to the top. With 7 goods the list shows 7,
                // the empty view hides, and the layout is marked as having no more data. With 0
                // goods only the empty view shows; with 20 the adapter keeps paging.
                if (SearchActivity.this.currentPage == 1) {
                    searchAdapter.replaceData(goodsDTOS);
                    toTop();
                    if (goodsDTOS.size() > 0) {
                        flEmpty.setVisibility(View.GONE);
                    } else {
                        flEmpty.setVisibility(View.VISIBLE);
                    }
                    if (goodsDTOS.size() > 0 && goodsDTOS.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // 加载更多
                    if (goodsDTOS.size() > 0) {
                        // A later page with goods is appended and both load-more indicators are
                        // closed; a page of 1 to 19 goods also marks the end. An empty later page
                        // adds nothing and only marks the end, because the adapter's load-more was
                        // already switched off above.
                        refreshLayout.finishLoadMore();
                        if (goodsDTOS.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        searchAdapter.addData(goodsDTOS);
                        searchAdapter.loadMoreComplete();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }

            @Override
            public void onFail(GoodsSearchBean bean) {
                // A failure closes the wait dialog and the spinners and shows the error view,
                // whose retry calls onRelaxClick.
                WaitUI.cancel();
                ToastUtil.showLong(mContext, bean.getMsg());
                finishFreshLayout();
                showError();
            }

            @Override
            public void onErrorMsg(Throwable throwable) {
                WaitUI.cancel();
                finishFreshLayout();
                showError();
            }
        });
    }

    /**
     * Fetches hot terms, banner entries and history for the discovery panel and fills all three;
     * the search list is left alone.
     */
    public void goods_searchInit(String consumerId) {

        Map<String, String> params = new HashMap<>();
        params.put("customerId", consumerId);

        HttpAction.getInstance().goods_searchInit(params).subscribe(new BaseObserver<GoodsSearchInitBean>() {
            @Override
            public void onSuccess(GoodsSearchInitBean bean) {
                hideError();
                List<String> hotSearchs = bean.getHotSearchs();
                List<GoodsSearchInitBean.BannersDTO> banners = bean.getBanners();
                List<String> searchHistories = bean.getSearchHistories();

                ArrayList<String> currentHotSearch = new ArrayList<>();

                labels.setLabels(hotSearchs);
                labelsHistory.setLabels(searchHistories);
                banner.setDatas(banners);
                // Glide loads each banner entry's image URL. A tap on any entry opens the same
                // page in WebViewActivity; the tapped position is only logged.
                banner.setAdapter(new BannerImageAdapter<GoodsSearchInitBean.BannersDTO>(banners) {
                    @Override
                    public void onBindView(BannerImageHolder holder, GoodsSearchInitBean.BannersDTO data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data.getImgUrl())
                                .into(holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(mContext))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                Log.i("tag", "你点了第" + position + "张轮播图");

                                // 跳教程
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "新手教程");
                                bundle.putString("url", "http://app.example/tutorial");
                                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);

                            }
                        });

            }

            // A failure shows the error view; while the list panel is hidden, its retry calls this
            // method again.
            @Override
            public void onFail(GoodsSearchInitBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                finishFreshLayout();
                showError();
            }

            @Override
            public void onErrorMsg(Throwable throwable) {
                finishFreshLayout();
                showError();
            }
        });
    }

    /**
     * Asks the server to delete this consumer's search history and toasts the reply message;
     * network errors produce no message.
     */
    public void goods_deleteSearchHistory(String consumerId) {

        Map<String, String> params = new HashMap<>();
        params.put("customerId", consumerId);

        HttpAction.getInstance().goods_deleteSearchHistory(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable throwable) {
            }
        });
    }

    /**
     * Fetches an activity link for the consumer. If the package named in the check is installed,
     * the link opens through a VIEW intent; otherwise the reply's mini-program id and path go to
     * WxLaunchMiniProgramUtils.
     */
    public void meituanFenxiao_activity(String consumerId) {

        Map<String, String> params = new HashMap<>();
        params.put("customerId", consumerId);

        HttpAction.getInstance().meituanFenxiao_activity(params).subscribe(new BaseObserver<MeituanFenxiaoActivityBean>() {
            @Override
            public void onSuccess(MeituanFenxiaoActivityBean bean) {

                if (AppUtils.checkHasInstalledApp(mContext, "com.sankuai.meituan")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(bean.getLink());
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    WxLaunchMiniProgramUtils.wxMini(bean.getWxMiniprogramOriginalId(), bean.getWxMiniprogramPath());
                }

            }

            @Override
            public void onFail(MeituanFenxiaoActivityBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable throwable) {
            }
        });
    }

    /**
     * Created in setLocationSet; it stays null if construction throws.
     */
    private GeocodeSearch geocodeSearch = null;


    /**
     * lat, lng, cityCody, cityName and aoiName describe one fix. open_location or
     * onLocationChanged fill them, and onRegeocodeSearched completes them, before they are saved
     * as a LocationBean.
     */
    private String aoiName = "";
    public AMapLocationClientOption mLocationOption = null;
    private String lat;
    private String lng;
    private String cityCody;
    private String cityName;
    /**
     * Null if setLocationSet fails to build it, in which case open_location does nothing.
     */
    private AMapLocationClient mClient;
    /**
     * Counts retries after an all-zero fix. It is never reset, so at most one retry happens during
     * this activity's life.
     */
    private int location_num = 0;

    /**
     * Both location permissions, requested together under RequestCode3_1 from the ll_c4 branch.
     */
    private String[] persissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request code that routes onRequestPermissionsResult to mListener3_1.
     */
    private final int RequestCode3_1 = 10004;

    /**
     * Permission outcomes: only a successful grant continues to open_location. An owned or denied
     * result only logs, and a forbidden result offers the app settings screen.
     */
    private PermissionUtil.OnPermissionsListener mListener3_1 = new PermissionUtil.OnPermissionsListener() {
        @Override
        public void onPermissionsOwned() {
            //该权限已拥有
            Log.e("权限", "该权限已拥有");
        }

        @Override
        public void onPermissionsDenied(String[] permissions, int[] grantResults, ArrayList<String> deniedList) {
            //权限已被拒绝授权
            Log.e("权限", "以下权限被拒绝授权：" + deniedList.toString());
        }

        @Override
        public void onPermissionsSucceed() {
            //权限申请成功
            Log.e("权限", "权限申请成功");

            open_location();

        }

        @Override
        public void onPermissionsForbidden(String[] permissions, int[] grantResults, ArrayList<String> forbiddenList) {
            //权限申请被禁止
            Log.e("权限", "以下权限被禁止：" + forbiddenList.toString());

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
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only RequestCode3_1 is handled; PermissionUtil sorts the result into the callbacks of
        // mListener3_1.
        switch (requestCode) {
            case RequestCode3_1:
                PermissionUtil.onRequestPermissionsResult(SearchActivity.this, permissions, grantResults, mListener3_1, false);
                break;
        }
    }

    // 声明AMapLocationListener 接口
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        // Receives the fix started by open_location and ends in one of three ways: one retry, a
        // failure toast, or a saved location with a jump to GroupSearchActivity, possibly by way
        // of reverse geocoding.
        @Override
        public void onLocationChanged(AMapLocation amapLoc) {

            //定位结束后
            Log.e("结束定位时间", "," + System.currentTimeMillis());

            //解析定位结果
            Log.e("定位", amapLoc.getLatitude() + "," + amapLoc.getLongitude() + "," + amapLoc.getCity());
            // 赋值经纬度
            lat = amapLoc.getLatitude() + "";
            // lat and lng hold the doubles as strings, so a zero fix reads 0.0 in both, and the
            // test below compares those strings.
            lng = amapLoc.getLongitude() + "";

            // 经纬度为 0 时重试一次
            if (lat.equals("0.0") && lng.equals("0.0") && location_num < 1) {
                // The zero test comes before the error test, so a first zero fix retries even when
                // it carries an error code. Trace: on the first zero reply location_num is 0, so a
                // retry starts and the count becomes 1; a second zero reply fails the count test
                // and falls through to the error check and then the normal path.
                location_num++;
                mClient.startLocation();
            } else if (amapLoc.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                mClient.stopLocation();
                ToastUtil.showLong(mContext, "位置获取失败");
            } else {

                //赋值城市adcode
                cityCody = amapLoc.getCityCode();
                //赋值城市名称
                cityName = amapLoc.getCity();
                //赋值aoi
                aoiName = amapLoc.getAoiName();
                //结束定位
                mClient.stopLocation();

                // A missing city code, city name or AOI name sends the fix through reverse
                // geocoding within a 200 m radius, using the SDK's own coordinate system. The
                // answer arrives in onRegeocodeSearched, which reuses the lat and lng fields set
                // here.
                if (TextUtils.isEmpty(cityCody) || TextUtils.isEmpty(aoiName) || TextUtils.isEmpty(cityName)) {

                    // 信息不全时逆地理编码
                    LatLonPoint latlonPoint = new LatLonPoint(amapLoc.getLatitude(), amapLoc.getLongitude());

                    RegeocodeQuery query = new RegeocodeQuery(latlonPoint, 200, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(query);

                } else {

                    // All three fields are present, so the fix is saved as JSON under location,
                    // which the ll_c4 branch reads on later taps. GroupSearchActivity then opens
                    // with lat and lng, the event with 1 is posted and this activity finishes.
                    Gson gson = new Gson();
                    String locationString = gson.toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                    SpUtils.put(mContext, "location", locationString);

                    // 跳转到 GroupSearchActivity
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", lat);
                    bundle.putString("lng", lng);
                    IntentUtils.toClass(mContext, GroupSearchActivity.class, bundle);
                    EventBus.getDefault().post(new EventsForMainChooseEntiy(1));
                    finish();
                }
            }

        }
    };


    /**
     * Closes every loading state at once: it clears the no-more-data mark and ends refresh and
     * load-more on both the layout and the adapter. It is called at the start of each search reply
     * and on failures.
     */
    public void finishFreshLayout() {
        refreshLayout.resetNoMoreData();//使上拉加载具有与初次进入时相同的效果
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        searchAdapter.loadMoreComplete();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The check keeps unregister from running for an object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mClient != null) {
            mClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
    }

    /*
       初始化定位
     */

    public void setLocationSet() {

        // Builds the reverse geocoder and the single-shot location client and attaches
        // mLocationListener. Any exception leaves the affected object null and is not reported
        // further; open_location checks mClient for null before use.
        try {
            geocodeSearch = new GeocodeSearch(mContext);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // 隐私政策同意
        AMapLocationClient.updatePrivacyShow(SearchActivity.this, true, true);
        // Consent is recorded before the client constructor below runs.
        AMapLocationClient.updatePrivacyAgree(SearchActivity.this, true);

        try {
            //初始化client
            mClient = new AMapLocationClient(SearchActivity.this);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位参数
            mClient.setLocationOption(mLocationOption);
            // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位模式为仅设备定位
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //获取最近3s内精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);
            //异步获取定位结果
            if (null != mClient) {
                mClient.setLocationListener(mLocationListener);
            }


        } catch (Exception e) {

        }

    }

    /**
     * If the client has a last known location, it is saved and the jump happens at once, without
     * checking its age. Only when none exists does a fresh fix start, and that path continues in
     * mLocationListener.
     */
    public void open_location() {

        if (mClient != null) {

            // The timing around getLastKnownLocation is only logged.
            long timeStart = System.currentTimeMillis();
            //获取上次定位，不要求实时！
            AMapLocation aMapLocation = mClient.getLastKnownLocation();
            long timeFinish = System.currentTimeMillis();
            Log.e("定位时间", (timeFinish - timeStart) + "," + timeFinish + "," + timeStart);

            // 判断上次是否有定位
            if (aMapLocation == null) {
                // 从未定位过
                mClient.startLocation();
            } else {
                // 不判断定位有效期
                if (aMapLocation != null) {
                    // 直接获取上次定位的结果
                    Log.e("上次定位", aMapLocation.getLatitude() + "," + aMapLocation.getLongitude() + "," + aMapLocation.getCity());

                    // 赋值经纬度
                    lat = aMapLocation.getLatitude() + "";
                    lng = aMapLocation.getLongitude() + "";
                    //赋值城市adcode
                    cityCody = aMapLocation.getCityCode();
                    //赋值城市名称
                    cityName = aMapLocation.getCity();
                    //赋值aoi
                    aoiName = aMapLocation.getAoiName();
                    //结束定位
                    mClient.stopLocation();

                    // The same save and jump as in onLocationChanged, but without the completeness
                    // check, so empty city or AOI values are stored as they are.
                    Gson gson = new Gson();
                    String locationString = gson.toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                    SpUtils.put(mContext, "location", locationString);

                    // 跳转到 GroupSearchActivity
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", lat);
                    bundle.putString("lng", lng);
                    IntentUtils.toClass(mContext, GroupSearchActivity.class, bundle);
                    EventBus.getDefault().post(new EventsForMainChooseEntiy(1));
                    finish();
                }

            }

        }


    }


    /**
     * Forward geocoding is never requested here, so this callback stays empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

        // Only rCode 1000 counts as success. The city code and name come from the address, and
        // aoiName takes the formatted address; lat and lng are the values left by
        // onLocationChanged. Any other code toasts a failure and leaves this screen open.
        if (rCode == 1000) {
            // 成功

            //赋值城市adcode
            cityCody = result.getRegeocodeAddress().getCityCode();
            //赋值城市名称
            cityName = result.getRegeocodeAddress().getCity();
            //赋值aoi
            aoiName = result.getRegeocodeAddress().getFormatAddress();

            Log.e("onRegeocodeSearchedlife", cityCody + "," + cityName + "," + aoiName);

            Gson gson = new Gson();
            String locationString = gson.toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
            SpUtils.put(mContext, "location", locationString);

            // 跳转到 GroupSearchActivity
            Bundle bundle = new Bundle();
            bundle.putString("lat", lat);
            bundle.putString("lng", lng);
            IntentUtils.toClass(mContext, GroupSearchActivity.class, bundle);
            EventBus.getDefault().post(new EventsForMainChooseEntiy(1));
            finish();


        } else {
            // 失败
            Log.e("onRegeocodeSearchedlife", "失败：" + rCode);
            ToastUtil.showLong(mContext, "位置获取失败");
        }

    }


}
