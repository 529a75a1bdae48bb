/*
 * Searches nearby shops by keyword with two tabs, where index_tab 1 and 2 each call a different
 * HTTP endpoint through HttpAction and map the results into one RecyclerView. The keyword comes
 * from etSearch, the location from intent extras, and paging uses currentPage plus cursor values
 * returned by the previous response. The search button, the keyboard's search action, a tab switch
 * and pull-to-refresh all reset to page 1. Load-more advances the page, and a failed request steps
 * it back. Each result is wrapped in a GroupSearchBean whose type, 0 or 1, decides what a tap
 * opens.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sytenia.R;
import com.sytenia.adapter.GroupGoodsAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.LocalLifeElemeShopsBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListInitBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.KeyboardUtils;
import com.sytenia.utils.SDKInitUtil;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_mt)
    TextView tvMt;
    @BindView(R.id.tv_elm)
    TextView tvElm;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page number sent with every request; reset to 1 for a new search, refresh or tab
     * switch, raised by load-more and lowered again when a request fails.
     */
    private int currentPage = 1;
    /**
     * Selects which endpoint runs: 1 or 2; any other value makes the search paths issue no
     * request.
     */
    private int index_tab = 1;
    /**
     * Initial backing list handed to the adapter; later pages are pushed through replaceData and
     * addData rather than by editing this list.
     */
    private List<GroupSearchBean> searchBeanList = new ArrayList<>();
    /**
     * Scratch list cleared and refilled from each successful response before being handed to the
     * adapter.
     */
    private List<GroupSearchBean> searchBeanList_ = new ArrayList<>();
    private GroupGoodsAdapter groupGoodsAdapter;
    /**
     * Read from intent extras in initData and sent unchanged; they are null when the extras are
     * missing.
     */
    private String lat, lng;
    private String etKeywords = "";


    @Override
    public int setLayout() {
        return R.layout.activity_group_search_layout;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(manager);
        // One adapter serves both tabs; switching tabs shows the other source's data only once a
        // request succeeds.
        groupGoodsAdapter = new GroupGoodsAdapter(searchBeanList);
        rlv.setAdapter(groupGoodsAdapter);
        groupGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A type 0 wrapper has only the frontstage shop set and a type 1 wrapper only the
                // shop, so the switch relies on the adapter's view type matching
                // GroupSearchBean.getItemType to read the populated field.
                GroupSearchBean groupSearchBean = (GroupSearchBean) adapter.getData().get(position);
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean frontstageMeituanShops = groupSearchBean.getFrontstageMeituanShops();
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", frontstageMeituanShops.getShopId());
                        // Same fixed category code that the tab 1 request sends as
                        // level1CategoryCode.
                        bundle.putString("level1CategoryCode", "226");
                        IntentUtils.toClass(mContext, ShopDetailActivity.class, bundle);
                        break;
                    case 1:
                        LocalLifeElemeShopsBean.Shops shops = groupSearchBean.getShops();
                        SDKInitUtil.taobaoOpenByUrl(mContext, shops.getUrl());
                        break;
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; the emptiness check is untrimmed,
                // so a box of spaces still triggers a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().toString().equals("")) {
                        ToastUtil.showLong(mContext, "请输入内容");
                    } else {
                        KeyboardUtils.hideKeyboard(GroupSearchActivity.this);
                        currentPage = 1;
                        if (index_tab == 1) {
                            meituanDealSearch_meituanDealListInit();
                        } else if (index_tab == 2) {
                            localLife_elemeShops();
                        }
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 of whichever tab is selected, which also drops
                // the cursors since they are only sent for later pages.
                currentPage = 1;
                if (index_tab == 1) {
                    meituanDealSearch_meituanDealListInit();
                } else if (index_tab == 2) {
                    localLife_elemeShops();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is increased before the request; onFail and onErrorMsg undo this, so a
                // failed page is asked for again on the next load-more.
                currentPage++;
                if (index_tab == 1) {
                    meituanDealSearch_meituanDealListInit();
                } else if (index_tab == 2) {
                    localLife_elemeShops();
                }
            }
        });

        // Both gestures start disabled and afterTextChanged enables them only while the box holds
        // text, so paging never runs with an empty keyword.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public void initData() {

        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");

        // Opens on tab 1; with an empty box setTvMt only restyles the tabs and sends nothing.
        setTvMt();
    }

    /**
     * Cursor values returned by the tab 1 endpoint and sent back for pages after the first;
     * limit_shop records the limit last sent.
     */
    private String limit, previousShopId;
    private String limit_shop;

    @OnClick({R.id.tv_mt, R.id.tv_elm, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The button hides the keyboard before checking the text, unlike the keyboard
                // action, which hides it only when a search actually runs.
                KeyboardUtils.hideKeyboard(GroupSearchActivity.this);
                if (etSearch.getText().toString().equals("")) {
                    ToastUtil.showLong(mContext, "请输入内容");
                } else {
                    currentPage = 1;
                    if (index_tab == 1) {
                        meituanDealSearch_meituanDealListInit();
                    } else if (index_tab == 2) {
                        localLife_elemeShops();
                    }
                }
                break;
            case R.id.tv_mt:
                setTvMt();
                break;
            case R.id.tv_elm:
                setTvElm();
                break;
        }
    }

    public void setTvMt() {
        index_tab = 1;
        currentPage = 1;
        // Restyles both tabs so only the selected one has the background and white text.
        tvMt.setBackground(mContext.getResources().getDrawable(R.drawable.ic_group_tab_bg));
        tvMt.setTextColor(mContext.getResources().getColor(R.color.white));
        tvElm.setBackground(null);
        tvElm.setTextColor(mContext.getResources().getColor(R.color.black));
        // Uses a trimmed check, so switching tabs with only spaces in the box sends no request,
        // while the search button would.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            if (index_tab == 1) {
                meituanDealSearch_meituanDealListInit();
            } else if (index_tab == 2) {
                localLife_elemeShops();
            }
        }
    }

    public void setTvElm() {
        index_tab = 2;
        currentPage = 1;
        // Mirror of setTvMt with the roles of the two tabs swapped.
        tvElm.setBackground(mContext.getResources().getDrawable(R.drawable.ic_group_tab_bg));
        tvElm.setTextColor(mContext.getResources().getColor(R.color.white));
        tvMt.setBackground(null);
        tvMt.setTextColor(mContext.getResources().getColor(R.color.black));
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            if (index_tab == 1) {
                meituanDealSearch_meituanDealListInit();
            } else if (index_tab == 2) {
                localLife_elemeShops();
            }
        }
    }

    //搜索
    public void meituanDealSearch_meituanDealListInit() {
        // The waiting indicator is shown only if it is not already visible, so overlapping
        // requests share one.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }

        //搜索关键字
        etKeywords = etSearch.getText().toString();

        // The customer id comes from shared preferences and is added only when non-empty, so
        // anonymous searches omit the key entirely.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(consumerId)) {
            map.put("customerId", consumerId);
        }
        //页数
        map.put("currentPage", "" + currentPage);
        // Location values go in as read from the intent, null included.
        map.put("lat", lat);
        map.put("lng", lng);
        //一级目录
        map.put("level1CategoryCode", "226");
        //搜索关键字
        map.put("keyWords", etKeywords);
        //返回值limit 下一页带入
        if (currentPage != 1 && !TextUtils.isEmpty(limit)) {
            map.put("limit", limit);
            limit_shop = limit;
        }
        //返回值previousShopId 下一页带入
        if (currentPage != 1 && !TextUtils.isEmpty(previousShopId)) {
            map.put("previousShopId", previousShopId);
        }
        // Fixed sort value sent with every tab 1 request.
        map.put("sortType", "1");
        HttpAction.getInstance().meituanDealSearch_meituanDealListInit(map).subscribe(new BaseObserver<MeituanDealSearchMeituanDealListInitBean>() {

            @Override
            public void onSuccess(MeituanDealSearchMeituanDealListInitBean bean) {
                finishFreshLayout();
                WaitUI.cancel();
                // Cursors are stored before the list is processed, so the next load-more sends
                // exactly what this response returned.
                limit = bean.getLimit();
                previousShopId = bean.getLastShopId();
                List<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean> frontstageMeituanShops = bean.getFrontstageMeituanShops();
                searchBeanList_.clear();
                // Every row becomes a type 0 wrapper, which the item click handler opens as a shop
                // detail screen.
                for (int i = 0; i < frontstageMeituanShops.size(); i++) {
                    GroupSearchBean groupSearchBean = new GroupSearchBean();
                    groupSearchBean.setFrontstageMeituanShops(frontstageMeituanShops.get(i));
                    groupSearchBean.setType(0);
                    searchBeanList_.add(groupSearchBean);
                }

                // Example: a page 1 reply with no rows shows the empty image and replaces the list
                // with nothing; a page 3 reply with no rows keeps the existing rows and tells the
                // layout there is no more data.
                if (currentPage == 1) {
                    if (searchBeanList_.size() > 0) {
                        ivEmpty.setVisibility(View.GONE);
                    } else {
                        ivEmpty.setVisibility(View.VISIBLE);
                    }
                    groupGoodsAdapter.replaceData(searchBeanList_);
                    // Scrolling to the top is posted with a 300 ms delay on the RecyclerView, so
                    // it runs after replaceData has been handled rather than during it.
                    rlv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rlv.smoothScrollToPosition(0);
                        }
                    }, 300L);
                } else {
                    if (searchBeanList_.size() > 0) {
                        groupGoodsAdapter.addData(searchBeanList_);
                    } else {
                        // finishFreshLayout already ran at the start of this callback, so this
                        // no-more-data state is not reset by it and stays until the next response.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(MeituanDealSearchMeituanDealListInitBean bean) {
                finishFreshLayout();
                WaitUI.cancel();
                // Example: if page 3 fails, currentPage drops back to 2, and the next load-more
                // asks for page 3 again; page 1 is never lowered.
                if (currentPage > 1) currentPage--;
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
                finishFreshLayout();
                if (currentPage > 1) currentPage--;
            }
        });
    }


    /**
     * Cursor used only by the tab 2 endpoint, replaced on every success and sent back for pages
     * after the first.
     */
    private String pageResultKey = "";

    public void localLife_elemeShops() {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(consumerId)) {
            map.put("customerId", consumerId);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        // Reads the keyword straight from the box; etKeywords is updated only by the tab 1
        // request.
        map.put("keyword", etSearch.getText().toString());
        //页数
        map.put("currentPage", "" + currentPage);
        //翻页传上一页的返回值
        if (currentPage != 1) {
            // Page 1 never sends the cursor, so a fresh search starts from the beginning even if
            // an older key is still stored.
            if (!TextUtils.isEmpty(pageResultKey)) {
                map.put("pageResultKey", pageResultKey);
            }
        }
        HttpAction.getInstance().localLife_elemeShops(map).subscribe(new BaseObserver<LocalLifeElemeShopsBean>() {

            @Override
            public void onSuccess(LocalLifeElemeShopsBean bean) {
                finishFreshLayout();
                WaitUI.cancel();

                // Stored before the rows are mapped so the following load-more continues from this
                // response.
                pageResultKey = bean.getPageResultKey();
                List<LocalLifeElemeShopsBean.Shops> shops = bean.getShops();
                searchBeanList_.clear();
                for (int i = 0; i < shops.size(); i++) {
                    GroupSearchBean groupSearchBean = new GroupSearchBean();
                    groupSearchBean.setShops(shops.get(i));
                    // Type 1 rows open the shop's URL through SDKInitUtil when tapped.
                    groupSearchBean.setType(1);
                    searchBeanList_.add(groupSearchBean);
                }

                if (currentPage == 1) {
                    if (searchBeanList_.size() > 0) {
                        ivEmpty.setVisibility(View.GONE);
                    } else {
                        ivEmpty.setVisibility(View.VISIBLE);
                    }
                    // Page 1 handling mirrors the tab 1 request: show or hide the empty image,
                    // replace all rows, then scroll to the top.
                    groupGoodsAdapter.replaceData(searchBeanList_);
                    rlv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rlv.smoothScrollToPosition(0);
                        }
                    }, 300L);
                } else {
                    if (searchBeanList_.size() > 0) {
                        groupGoodsAdapter.addData(searchBeanList_);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(LocalLifeElemeShopsBean bean) {
                finishFreshLayout();
                WaitUI.cancel();
                // Same page rollback as the tab 1 request, keeping a retry of a failed page on the
                // same page number.
                if (currentPage > 1) currentPage--;
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
                finishFreshLayout();
                if (currentPage > 1) currentPage--;
            }
        });
    }

    /**
     * Every response callback calls this first: it clears any earlier no-more-data state, then
     * stops both the refresh and load-more animations.
     */
    public void finishFreshLayout() {
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /**
     * Wraps one result from either endpoint: type 0 holds the frontstage shop and type 1 the shop,
     * and getItemType returns that value so the adapter can choose a layout per row.
     */
    public class GroupSearchBean implements MultiItemEntity {

        private MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean frontstageMeituanShops;
        private LocalLifeElemeShopsBean.Shops shops;
        private int type;

        public MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean getFrontstageMeituanShops() {
            return frontstageMeituanShops;
        }

        public void setFrontstageMeituanShops(MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean frontstageMeituanShops) {
            this.frontstageMeituanShops = frontstageMeituanShops;
        }

        public LocalLifeElemeShopsBean.Shops getShops() {
            return shops;
        }

        public void setShops(LocalLifeElemeShopsBean.Shops shops) {
            this.shops = shops;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
