/*
 * Shows a shopping screen for one of three platform types, picked from the launching intent's
 * "type" extra or from a switch dialog. Each switch or pull-to-refresh first loads a layout for
 * position type "4", "5" or "6". That layout rebuilds a banner section and an optional sticky
 * category tab row in a shared DelegateAdapter, then loads page 1 of goods from the returned data
 * source. Load-more and tab clicks reuse the stored goodsDataSourceId and categoryId together with
 * currentPage, which holds the shared paging state. Scrolling swaps the header styling depending
 * on whether the tab row is currently stuck.
 */
package com.sytenia.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.bumptech.glide.Glide;
import com.sytenia.R;
import com.sytenia.adapter.JdShopAdapter;
import com.sytenia.adapter.JdShopAdapter2;
import com.sytenia.adapter.JdShopAdapter3;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.FrontstageLayoutInitByPositionTypeBean;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.CommonDialog;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JDShopActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_white_bg)
    LinearLayout llWhiteBg;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_platm)
    ImageView iv_platm;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set when a layout response has at least one category and null before that; the scroll
     * listener checks it before reading the sticky state.
     */
    StickyLayoutHelper stickyLayoutHelper;
    private DelegateAdapter delegateAdapter;
    /**
     * Platform selector, 1, 2 or 3; set from the intent and from the switch dialog, and read when
     * the dialog highlights the current choice.
     */
    private int type;
    private JdShopAdapter jdShopAdapter;
    private JdShopAdapter2 jdShopAdapter2;
    private JdShopAdapter3 jdShopAdapter3;
    private String consumerId;
    /**
     * 1-based page of the goods list; reset to 1 by refresh, platform switch and tab click, raised
     * by load-more, and sent as the currentPage request parameter.
     */
    private int currentPage = 1;
    /**
     * Position type of the current platform ("4", "5" or "6"), kept so a pull-to-refresh can
     * reload the same layout.
     */
    private String positionType = "";
    /**
     * Goods data source from the last layout response; every goods request after it, including
     * load-more and tab clicks, uses this value.
     */
    private String goodsDataSourceId;
    /**
     * Empty means no category filter; it is cleared on each layout load and set by a tab click so
     * that load-more keeps the chosen tab.
     */
    private String categoryId = "";

    @Override
    public int setLayout() {
        return R.layout.activity_jd_shop_layout;
    }

    @Override
    public void initView() {
        refreshLayout.setFooterHeight(0f);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts from the layout request rather than the goods request, so the
                // banner and tabs are rebuilt too; the page resets to 1 so the goods load that
                // follows replaces the list.
                currentPage = 1;
                frontstageLayout_initByPositionType(positionType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, e.g. page 2 becomes 3, and the onError in
                // mall_goodsList steps it back to 2 if the request fails.
                currentPage++;
                mall_goodsList(goodsDataSourceId, categoryId, false);
            }
        });
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Null until a layout with categories has loaded, so the header styling does not
                // change before that.
                if (stickyLayoutHelper != null) {
                    // While the category row is pinned at the top, the header gets a visible white
                    // backing, the dark back icon and an outlined search box; otherwise the white
                    // backing is hidden and the light variants are used.
                    if (stickyLayoutHelper.isStickyNow()) {
                        llWhiteBg.setVisibility(View.VISIBLE);
                        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
                        llSearch.setBackground(getResources().getDrawable(R.drawable.shape_stroke_ff0037_20));
                    } else {
                        llWhiteBg.setVisibility(View.GONE);
                        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_w));
                        llSearch.setBackground(getResources().getDrawable(R.drawable.shape_white_20));
                    }
                }
            }

        });
        // The DelegateAdapter is created here but only attached to the RecyclerView when the first
        // goods page arrives in mall_goodsList.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rlv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlv.setRecycledViewPool(viewPool);
        // Caps pooled views of view type 0 at ten.
        viewPool.setMaxRecycledViews(0, 10);
    }

    @Override
    public void initData() {
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.ic_gif)
                .into(iv_platm);
        // Empty string when no consumerId is stored; it is sent as customerId on every goods
        // request.
        consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        // Defaults to 0 when the extra is missing, which changePlatm treats as unknown and
        // finishes the activity.
        type = getIntent().getIntExtra("type", 0);
        changePlatm(type);
    }

    /**
     * Resets paging, sets the background and search-box drawables for the platform, then starts
     * the layout load for its position type: 1 maps to "4", 2 to "5" and 3 to "6". Any other value
     * finishes the activity and sends no request.
     */
    public void changePlatm(int type) {
        currentPage = 1;
        if (type == 1) {
            iv_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_tb_top1_bg));
            tvSearch.setBackground(mContext.getResources().getDrawable(R.drawable.ic_jd_tb_search_bg));
        } else if (type == 2) {
            iv_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_jd_top1_bg));
            tvSearch.setBackground(mContext.getResources().getDrawable(R.drawable.ic_jd_jd_search_bg));
        } else if (type == 3) {
            iv_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_pdd_top1_bg));
            tvSearch.setBackground(mContext.getResources().getDrawable(R.drawable.ic_jd_pdd_search_bg));
        } else {
            finish();
        }
        if (type == 1) {
            positionType = "4";
            frontstageLayout_initByPositionType("4");
        } else if (type == 2) {
            positionType = "5";
            frontstageLayout_initByPositionType("5");
        } else if (type == 3) {
            positionType = "6";
            frontstageLayout_initByPositionType("6");
        }
    }

    /**
     * Bound to the search box and the animated platform icon.
     */
    @OnClick({R.id.ll_search, R.id.iv_platm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                IntentUtils.toClass(mContext, SearchActivity.class);
                break;
            case R.id.iv_platm:
                // Builds a dialog with one row per platform; the current type's row shows its
                // image and red text, while the others hide their image and use the s3 color.
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gif, null, false);
                ImageView tb_im = dialogView.findViewById(R.id.iv_tb);
                TextView tb_tv = dialogView.findViewById(R.id.tv_tb);
                ImageView jd_im = dialogView.findViewById(R.id.iv_jd);
                TextView jd_tv = dialogView.findViewById(R.id.tv_jd);
                ImageView pdd_im = dialogView.findViewById(R.id.iv_pdd);
                TextView pdd_tv = dialogView.findViewById(R.id.tv_pdd);
                if (type == 1) {
                    tb_im.setVisibility(View.VISIBLE);
                    jd_im.setVisibility(View.GONE);
                    pdd_im.setVisibility(View.GONE);
                    tb_tv.setTextColor(mContext.getResources().getColor(R.color.ff0000));
                    jd_tv.setTextColor(mContext.getResources().getColor(R.color.s3));
                    pdd_tv.setTextColor(mContext.getResources().getColor(R.color.s3));
                } else if (type == 2) {
                    tb_im.setVisibility(View.GONE);
                    jd_im.setVisibility(View.VISIBLE);
                    pdd_im.setVisibility(View.GONE);
                    tb_tv.setTextColor(mContext.getResources().getColor(R.color.s3));
                    jd_tv.setTextColor(mContext.getResources().getColor(R.color.ff0000));
                    pdd_tv.setTextColor(mContext.getResources().getColor(R.color.s3));
                } else if (type == 3) {
                    tb_im.setVisibility(View.GONE);
                    jd_im.setVisibility(View.GONE);
                    pdd_im.setVisibility(View.VISIBLE);
                    tb_tv.setTextColor(mContext.getResources().getColor(R.color.s3));
                    jd_tv.setTextColor(mContext.getResources().getColor(R.color.s3));
                    pdd_tv.setTextColor(mContext.getResources().getColor(R.color.ff0000));
                }
                // A new dialog is created on each click; the row listeners below dismiss it and
                // switch the platform.
                CommonDialog commonDialog = new CommonDialog(mContext, dialogView, false, false, CommonDialog.LocationView.CENTER);
                commonDialog.show();
                dialogView.findViewById(R.id.ll_tb).setOnClickListener(v -> {
                    commonDialog.dismiss();
                    // The type field must be updated here because changePlatm only uses its
                    // argument, and the next dialog reads this field to mark the current platform.
                    type = 1;
                    changePlatm(1);
                });
                dialogView.findViewById(R.id.ll_jd).setOnClickListener(v -> {
                    commonDialog.dismiss();
                    type = 2;
                    changePlatm(2);
                });
                dialogView.findViewById(R.id.ll_pdd).setOnClickListener(v -> {
                    commonDialog.dismiss();
                    type = 3;
                    changePlatm(3);
                });
                break;

        }
    }

    /**
     * @param positionType 根据板块类型（4 淘宝， 5 京东， 6 拼多多）获取分类和布局物料
     */
    public void frontstageLayout_initByPositionType(String positionType) {
        // The wait indicator stays up across the layout request and the goods request that follows
        // it; only the goods success or one of the onError handlers hides it.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        map.put("positionType", positionType);
        HttpAction.getInstance()
                .frontstageLayout_initByPositionType(map)
                .subscribe(new BaseObserver<FrontstageLayoutInitByPositionTypeBean>() {
                    @Override
                    public void onSuccess(FrontstageLayoutInitByPositionTypeBean frontstageLayoutInitByPositionTypeBean) {
                        // Old sections are removed before new ones are added, so a platform switch
                        // or refresh does not stack duplicate sections in the DelegateAdapter.
                        if (jdShopAdapter != null) delegateAdapter.removeAdapter(jdShopAdapter);
                        LinearLayoutHelper helper1 = new LinearLayoutHelper();
                        jdShopAdapter = new JdShopAdapter(JDShopActivity.this, helper1, 1, positionType, false, frontstageLayoutInitByPositionTypeBean.getFrontstageLayouts());
                        delegateAdapter.addAdapter(jdShopAdapter);

                        List<FrontstageLayoutInitByPositionTypeBean.Categories> categories = frontstageLayoutInitByPositionTypeBean.getCategories();
                        if (jdShopAdapter2 != null) delegateAdapter.removeAdapter(jdShopAdapter2);
                        // With no categories the tab section is left out; any earlier tab adapter
                        // was already removed above.
                        if (categories.size() > 0) {
                            stickyLayoutHelper = new StickyLayoutHelper();
                            // Only the single tab row is made sticky.
                            stickyLayoutHelper.setItemCount(1);
                            jdShopAdapter2 = new JdShopAdapter2(mContext, stickyLayoutHelper, 1, categories, false);
                            delegateAdapter.addAdapter(jdShopAdapter2);
                            jdShopAdapter2.setTabOnClick(new JdShopAdapter2.OnTabItemClickListener() {
                                @Override
                                public void onTabClick(String categoryId) {
                                    if (!WaitUI.isShow()) {
                                        WaitUI.show(mContext);
                                    }
                                    // Stored on the activity so later load-more requests keep the
                                    // selected category.
                                    JDShopActivity.this.categoryId = categoryId;
                                    currentPage = 1;
                                    jdShopAdapter3.setCurrentPage(currentPage);
                                    // Passing changeCat true makes the success path reuse the
                                    // existing goods adapter and scroll to position 1 instead of
                                    // rebuilding the section.
                                    mall_goodsList(goodsDataSourceId, JDShopActivity.this.categoryId, true);
                                }
                            });
                        }

                        // Each layout load restarts the goods from the whole data source with no
                        // category; changeCat false rebuilds the goods section.
                        goodsDataSourceId = frontstageLayoutInitByPositionTypeBean.getGoodsDataSourceId();
                        categoryId = "";
                        mall_goodsList(goodsDataSourceId, "", false);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure no goods request follows, so the wait indicator and the
                        // refresh animation are stopped here.
                        WaitUI.cancel();
                        ToastUtil.showShort(mContext, message);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 获取物料列表
     *
     * @param goodsDataSourceId 动态物料选品组ID
     * @param categoryId        选品库分类ID
     */
    public void mall_goodsList(String goodsDataSourceId, String categoryId, boolean changeCat) {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        // All values are strings: page 3 is sent as "3", and sortType is fixed at "1".
        Map map = new HashMap<>();
        map.put("customerId", consumerId);
        map.put("goodsDataSourceId", goodsDataSourceId);
        map.put("categoryId", categoryId);
        map.put("currentPage", currentPage + "");
        map.put("sortType", "1");
        HttpAction.getInstance()
                .mall_goodsList(map)
                .subscribe(new BaseObserver<MallGoodsListBean>() {
                    @Override
                    public void onSuccess(MallGoodsListBean mallGoodsListBean) {
                        WaitUI.cancel();
                        List<MallGoodsListBean.GoodsDTO> goods = mallGoodsListBean.getGoods();
                        // Page 1 replaces the list, and any later page appends to it.
                        if (currentPage == 1) {
                            // Clears an earlier no-more-data state so load-more works again after
                            // a reset.
                            refreshLayout.resetNoMoreData();
                            // A tab switch keeps the existing goods adapter and only swaps its
                            // data.
                            if (changeCat) {
                                rlv.scrollToPosition(1);
                                jdShopAdapter3.setCurrentPage(1);
                                jdShopAdapter3.resetData(goods);
                            } else {
                                // A new goods section is added after the banner and tabs, and
                                // setting the DelegateAdapter again makes the RecyclerView show
                                // all sections; this is also where it is first attached.
                                if (jdShopAdapter3 != null)
                                    delegateAdapter.removeAdapter(jdShopAdapter3);
                                LinearLayoutHelper helper1 = new LinearLayoutHelper();
                                jdShopAdapter3 = new JdShopAdapter3(mContext, helper1, 1, goods);
                                delegateAdapter.addAdapter(jdShopAdapter3);
                                rlv.setAdapter(delegateAdapter);
                            }
                        } else {//加载更多
                            // An empty later page marks the end of the data and stops further
                            // load-more.
                            if (goods.size() > 0) {
                                jdShopAdapter3.setCurrentPage(currentPage);
                                jdShopAdapter3.addData(goods);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Both finish calls run whichever gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String message) {
                        // Rolls back the increment from onLoadMore so a retry requests the same
                        // page; page 1 is never lowered.
                        if (currentPage > 1) currentPage--;
                        WaitUI.cancel();
                        ToastUtil.showShort(mContext, message);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

}
