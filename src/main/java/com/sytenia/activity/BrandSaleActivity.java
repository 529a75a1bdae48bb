/*
 * Drives a brand-sale screen. One init request fills a banner, a material menu, a brand strip, a
 * subscribed-brand strip and the first page of goods. A paged product grid then loads more goods,
 * either by material id or by a brand keyword. The product RecyclerView serves two panels: a
 * staggered goods grid with load-more, and a vertical list of brand cards for subscribing,
 * switched by the manage and close buttons. The fields add_goods_type, materialId, keyword and
 * currentPage are the shared paging state: click handlers set them, the load-more listener reads
 * them to pick the request, and a failed load-more rolls the page back. Subscribe, unsubscribe and
 * the watch switch all finish with a full reload through brandPage_init.
 */
package com.sytenia.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.sytenia.R;
import com.sytenia.adapter.BrandGoodsAdapter;
import com.sytenia.adapter.BrandMenuAdapter;
import com.sytenia.adapter.BrandMenuWantAdapter;
import com.sytenia.adapter.BrandSalesMenuAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.BrandPageBrandGoodsListBean;
import com.sytenia.bean.BrandPageInitBean;
import com.sytenia.bean.BrandPageSearchGoodsListBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.GridSpacingItemDecoration;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌特卖
 */

public class BrandSaleActivity extends BaseActivity {

    @BindView(R.id.rlv_menu)
    RecyclerView rlvMenu;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.ll_want_brand)
    LinearLayout llWantBrand;
    @BindView(R.id.rlv_brand)
    RecyclerView rlvBrand;
    @BindView(R.id.rlv_product)
    RecyclerView rlvProduct;
    /**
     * 我的关注
     */
    @BindView(R.id.tv_manage)
    TextView tvManage;

    @BindView(R.id.nslv)
    ConsecutiveScrollerLayout nslv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rlv_brand_manage)
    RecyclerView rlvBrandManage;
    @BindView(R.id.tv_manage_brand)
    TextView tvManageBrand;
    @BindView(R.id.s_star_brand)
    Switch sStarBrand;
    /**
     * 保存获取到的品牌、商品
     */
    private List<GoodsOrBrandBean> list_goods = new ArrayList<>();
    /**
     * Buffer for one page of goods from either paging request. Each response clears and refills it
     * before it is swapped into or appended to the adapter.
     */
    private List<GoodsOrBrandBean> list_goods_item = new ArrayList<>();
    /**
     * Banner goods from the last init response. They feed the banner adapter, not the product
     * grid.
     */
    private List<BrandPageInitBean.BrandGoodsListBean> brandGoodsList;
    /**
     * Brands from the init response. They appear in the brand strip when the watch switch is off,
     * and become the type-1 cards of the manage panel.
     */
    private List<BrandPageInitBean.BaseBrandsBean> baseBrands;
    /**
     * First page of goods from init. Both init and the close button rebuild the default goods grid
     * from it without another request.
     */
    private List<BrandPageInitBean.SearchGoodsListBean> searchGoodsList;
    /**
     * Entries that head the brand strip in both switch states. A tap at an index below its size
     * pages by material id; any later index searches by keyword.
     */
    private List<BrandPageInitBean.BaseBrandsBean> defaultMaterial;


    /**
     * One-based page index. It is reset to 1 before every fresh load, incremented before each
     * load-more, and decremented again when that load-more fails.
     */
    private int currentPage = 1;
    /**
     * Sent as a string with each paging request. The code detects the end of the list only from an
     * empty page, never from a short one.
     */
    private int pageSize = 20;

    /**
     * Modes 0 and 1 both page through brandPage_brandGoodsList with materialId; only mode 2 pages
     * through the keyword search.
     */
    private int add_goods_type = 0;//加载状态 0 默认全部     1  添加的品牌的商品    2  通过关键搜索,需要传入关键字keyWords
    /**
     * Set from the first brand-strip entry after each init, from a menu tap, or from a
     * default-material tap. Modes 0 and 1 send it as the materialId parameter.
     */
    private String materialId = "";
    /**
     * Set only when a brand-strip entry past the default materials is tapped. Load-more in mode 2
     * sends it again.
     */
    private String keyword = "";//搜索关键子

    private GridSpacingItemDecoration gridSpacingItemDecoration;
    private BrandSalesMenuAdapter brandSalesMenuAdapter;
    private BrandMenuAdapter brandMenuAdapter;
    private BrandGoodsAdapter brandGoodsAdapter;
    private BrandMenuWantAdapter brandMenuWantAdapter;
    private SpacesItemDecoration spacesItemDecoration;

    private StaggeredGridLayoutManager layoutManager_product;

    @Override
    public int setLayout() {
        return R.layout.activity_brand_sale_layout;
    }

    @Override
    public void initView() {
        setTitle_back("品牌特卖");
        //菜单RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvMenu.setLayoutManager(manager);
        brandSalesMenuAdapter = new BrandSalesMenuAdapter();
        rlvMenu.setAdapter(brandSalesMenuAdapter);
        //品牌RecyclerView
        rlvBrand.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        brandMenuAdapter = new BrandMenuAdapter();
        rlvBrand.setAdapter(brandMenuAdapter);
        //我的品牌RecyclerView
        rlvBrandManage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        brandMenuWantAdapter = new BrandMenuWantAdapter();
        rlvBrandManage.setAdapter(brandMenuWantAdapter);
        //商品RecyclerView
        layoutManager_product = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rlvProduct.setLayoutManager(layoutManager_product);
        // The adapter is built on list_goods, the same list that init and the panel switches
        // clear, refill and pass back to replaceData.
        brandGoodsAdapter = new BrandGoodsAdapter(list_goods);
        rlvProduct.setAdapter(brandGoodsAdapter);
        int spanCount = 2; // 2 columns
        int spacing = DensityUtils.dp2px(mContext, 7);
        gridSpacingItemDecoration = new GridSpacingItemDecoration(spanCount, spacing, false);//网格间距，暂时隐藏
        // Item offsets are raw pixels, not dp. Each side of every item gets 14 px, so two
        // neighbouring items end up 28 px apart, with 14 px at the outer edges.
        spacesItemDecoration = new SpacesItemDecoration(14);
        rlvProduct.addItemDecoration(spacesItemDecoration);
        //监听ConsecutiveScrollerLayout的滚动
        nslv.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {

            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1 and reloads the whole page through
                // init, which also puts the grid back in mode 0 while the goods panel is showing.
                currentPage = 1;
                brandPage_init();
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. The request's failure callbacks
                // undo this, so a failed page 3 goes back to 2 and the next pull asks for 3 again.
                currentPage++;
                if (add_goods_type == 0) {//默认全部

                    brandPage_brandGoodsList(false);
                } else if (add_goods_type == 1) {//品牌商品

                    brandPage_brandGoodsList(false);
                } else if (add_goods_type == 2) {//搜索


                    brandPage_searchGoodsList(false);
                }

            }
        });
        // Keeps the sticky header of the ConsecutiveScrollerLayout shifted by the footer's current
        // stretch, so it stays aligned while load-more drags the content.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            /**
             * 当Footer拉伸或者收缩时回调，同步吸顶偏移
             * @param footer Footer
             * @param isDragging 是否是拖拽动作
             * @param percent 拖动的百分比
             * @param offset  拉伸或者收缩的像素
             * @param footerHeight 正常状态下Footer的高度
             * @param extendHeight Footer拉伸之后的高度
             */
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                nslv.setStickyOffset(offset);
            }
        });
        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // in init and in the failure callbacks do not send another request.
        sStarBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Switch sb = (Switch)view;
                // A checked switch sends "1" and an unchecked one sends "0". On success the reload
                // reads the saved value back and rebuilds the brand strip.
                if (sb.isChecked() == true)
                {
                    brandPage_watchCustomerBrand("1");
                }
                else
                {
                    brandPage_watchCustomerBrand("0");
                }
            }
        });
        // A tap on a material menu item clears every selection in the brand strip and the menu,
        // marks the tapped item, and loads page 1 of that material in mode 1.
        brandSalesMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BrandPageInitBean.BrandGoodsMaterialListBean> data = adapter.getData();
                BrandPageInitBean.BrandGoodsMaterialListBean brandGoodsMaterialListBean = data.get(position);
                // The selection flags are cleared in both strips, so only one chip across the menu
                // and the brand strip looks selected.
                for (int i = 0; i < brandMenuAdapter.getData().size(); i++) {
                    brandMenuAdapter.getData().get(i).setSelector(false);
                }
                brandMenuAdapter.notifyDataSetChanged();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelector(false);
                }
                brandGoodsMaterialListBean.setSelector(true);
                brandSalesMenuAdapter.notifyDataSetChanged();
                currentPage = 1;
                add_goods_type = 1;
                materialId = brandGoodsMaterialListBean.getId();
                brandPage_brandGoodsList(true);
            }
        });
        // A tap on a brand-strip entry clears the menu selection and selects this entry alone. It
        // then pages either by material id or by keyword, depending on where the entry sits in the
        // strip.
        brandMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BrandPageInitBean.BaseBrandsBean> data = adapter.getData();
                BrandPageInitBean.BaseBrandsBean baseBrandsBean = data.get(position);
                for (int i = 0; i < brandSalesMenuAdapter.getData().size(); i++) {
                    brandSalesMenuAdapter.getData().get(i).setSelector(false);
                }
                brandSalesMenuAdapter.notifyDataSetChanged();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelector(false);
                }
                baseBrandsBean.setSelector(true);
                brandMenuAdapter.notifyDataSetChanged();
                currentPage = 1;

                // Init always puts the default materials at the front of the strip's data. With
                // two default materials, positions 0 and 1 load by id in mode 1, and position 2
                // onward searches by that brand's keyword in mode 2.
                if (defaultMaterial.size() > 0 && position < defaultMaterial.size()) {
                    add_goods_type = 1;
                    materialId = baseBrandsBean.getId();
                    brandPage_brandGoodsList(true);
                } else {
                    add_goods_type = 2;
                    keyword = baseBrandsBean.getKeyword();
                    brandPage_searchGoodsList(true);
                }


            }
        });
        //取消关注
        brandMenuWantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Only the cancel button inside a subscribed-brand item does anything. It unsubscribes
            // by the item's base brand id, and the success callback reloads the whole page.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BrandPageInitBean.BaseBrandsBean> data = adapter.getData();
                BrandPageInitBean.BaseBrandsBean baseBrandsBean = data.get(position);
                int id = view.getId();
                if (id == R.id.tv_cancel_star) {
                    brandPage_unSubscribe(baseBrandsBean.getBaseBrandId());

                }
            }
        });

        brandGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only goods rows (type 0) open the detail screen. Brand cards (type 1) react to
                // their child button instead.
                if (adapter.getItemViewType(position) == 0) {
                    GoodsOrBrandBean goodsOrBrandBean = (GoodsOrBrandBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("platform", goodsOrBrandBean.getSearchGoodsListBean().getPlatform());
                    bundle.putString("goodsId", goodsOrBrandBean.getSearchGoodsListBean().getGoodsId());
                    // A null or empty scene id or search id is passed as "" so the detail screen
                    // always receives a string for both keys.
                    bundle.putString("taobaoBizSceneId", TextUtils.isEmpty(goodsOrBrandBean.getSearchGoodsListBean().getTaobaoBizSceneId()) ? "" : goodsOrBrandBean.getSearchGoodsListBean().getTaobaoBizSceneId());
                    bundle.putString("searchId", !TextUtils.isEmpty(goodsOrBrandBean.getSearchGoodsListBean().getPinduoduoSearchId()) ? goodsOrBrandBean.getSearchGoodsListBean().getPinduoduoSearchId() : "");
                    IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
                }

            }
        });
        //关注品牌操作
        brandGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override

            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The subscription toggle works only on brand cards. The card's subScribed flag
                // decides the request: 0 subscribes and 1 unsubscribes. Any other value is
                // ignored.
                if (adapter.getItemViewType(position) == 1) {
                    GoodsOrBrandBean goodsOrBrandBean = (GoodsOrBrandBean) adapter.getData().get(position);
                    if (view.getId() == R.id.tv_add_star) {
                        if (goodsOrBrandBean.getBaseBrandsBean().getSubScribed() == 0) {//未关注
                            brandPage_subscribe(goodsOrBrandBean.baseBrandsBean.getId());
                        } else if (goodsOrBrandBean.getBaseBrandsBean().getSubScribed() == 1) {//取消关注
                            brandPage_unSubscribe(goodsOrBrandBean.baseBrandsBean.getId());

                        }

                    }
                }


            }
        });
    }

    @Override
    public void initData() {
        // Everything on the screen starts from this single init request. The paging requests rely
        // on the lists it caches.
        brandPage_init();

    }

    /**
     * The close button returns to the goods panel, the top button scrolls back to the header
     * container, and the manage button opens the brand-card panel.
     */
    @OnClick({R.id.iv_close, R.id.iv_top, R.id.tv_manage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close: //点击关闭
                // Returns to default mode 0 without a request. The grid is rebuilt from the cached
                // first page, and materialId is reset to the first brand-strip entry, so the next
                // load-more pages by that id from page 2.
                list_goods.clear();
                currentPage = 1;
                add_goods_type = 0;
                materialId = brandMenuAdapter.getData().get(0).getId();
                llBrand.setVisibility(View.VISIBLE);
                llWantBrand.setVisibility(View.GONE);

                // The staggered two-column layout and the spacing removed by the manage panel are
                // put back for goods rows.
                rlvProduct.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                rlvProduct.addItemDecoration(spacesItemDecoration);
                for (int i = 0; i < searchGoodsList.size(); i++) {
                    GoodsOrBrandBean goodsOrBrandBean = new GoodsOrBrandBean();
                    goodsOrBrandBean.setType(0);
                    goodsOrBrandBean.setSearchGoodsListBean(searchGoodsList.get(i));
                    list_goods.add(goodsOrBrandBean);
                }
                brandGoodsAdapter.replaceData(list_goods);
                //启用上拉加载
                refreshLayout.setEnableLoadMore(true);
                break;
            case R.id.iv_top://点击回到顶部
                // Scrolls the ConsecutiveScrollerLayout so that the top container flTop comes back
                // into view.
                nslv.scrollToChild(flTop);
                break;
            case R.id.tv_manage://点击我要关注
                // Does nothing until an init response has filled baseBrands.
                if (baseBrands != null) {
                    list_goods.clear();
                    llBrand.setVisibility(View.GONE);
                    llWantBrand.setVisibility(View.VISIBLE);
                    // Brand cards use a single vertical column without the item spacing. Load-more
                    // is turned off because this list comes entirely from init.
                    rlvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    rlvProduct.removeItemDecoration(spacesItemDecoration);
                    for (int i = 0; i < baseBrands.size(); i++) {
                        GoodsOrBrandBean goodsOrBrandBean = new GoodsOrBrandBean();
                        goodsOrBrandBean.setType(1);
                        goodsOrBrandBean.setBaseBrandsBean(baseBrands.get(i));
                        list_goods.add(goodsOrBrandBean);
                    }
                    brandGoodsAdapter.replaceData(list_goods);
                    //禁用上拉加载
                    refreshLayout.setEnableLoadMore(false);
                }

                break;
        }
    }

    /**
     * 品牌,商品,轮播图,菜单
     */
    public void brandPage_init() {
        // The loading dialog is shown only if it is not already showing, so a reload triggered
        // from another callback does not stack a second one.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        // The stored consumer id, or "" when none is saved, is sent as customerId with this and
        // every other request.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);
        HttpAction.getInstance().brandPage_init(map).subscribe(new BaseObserver<BrandPageInitBean>() {
            @Override
            public void onSuccess(BrandPageInitBean bean) {
                WaitUI.cancel();
                finishFreshLayout();
                List<BrandPageInitBean.BrandGoodsMaterialListBean> brandGoodsMaterialListBeans = bean.getBrandGoodsMaterialList();
                // All the cached lists are replaced on each successful init. Later taps, closes
                // and load-mores read these new values.
                brandGoodsList = bean.getBannerGoodsList();

                List<BrandPageInitBean.BaseBrandsBean> customerBrandBeans = bean.getCustomerBrands();
                defaultMaterial = bean.getDefaultMaterial();
                baseBrands = bean.getBaseBrands();
                searchGoodsList = bean.getGoodsList();
                int watchCustomerBrand = bean.getWatchCustomerBrand();
                // A server value of 0 leaves the switch off, and any other value turns it on.
                sStarBrand.setChecked(watchCustomerBrand == 0 ? false :true);
                brandSalesMenuAdapter.replaceData(brandGoodsMaterialListBeans);

                // The banner is set up only when the material menu has entries, even though it
                // shows the banner goods list.
                if (brandGoodsMaterialListBeans.size() > 0) {
                    banner.setAdapter(new BannerImageAdapter<BrandPageInitBean.BrandGoodsListBean>(brandGoodsList) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BrandPageInitBean.BrandGoodsListBean data, int position, int size) {
                            Glide.with(holder.itemView)
                                    .load(data.getImage())
                                    .into(holder.imageView);
                        }
                    }).setIndicator(new CircleIndicator(mContext)).setOnBannerListener(new OnBannerListener<BrandPageInitBean.BrandGoodsListBean>() {
                        @Override
                        public void OnBannerClick(BrandPageInitBean.BrandGoodsListBean data, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("platform", data.getPlatform());
                            bundle.putString("goodsId", data.getGoodsId());
                            bundle.putString("taobaoBizSceneId", TextUtils.isEmpty(data.getTaobaoBizSceneId()) ? "" : data.getTaobaoBizSceneId());
                            bundle.putString("searchId", !TextUtils.isEmpty(data.getPinduoduoSearchId()) ? data.getPinduoduoSearchId() : "");
                            IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);

                        }
                    });
                }

                // The count in the manage title is the number of subscribed brands returned by
                // init.
                tvManageBrand.setText(String.format("管理我的订阅品牌(%s)", customerBrandBeans.size()));
                brandMenuWantAdapter.replaceData(customerBrandBeans);

                // With the switch on, the brand strip is the default materials followed by the
                // user's subscribed brands. With it off, it is the default materials followed by
                // all base brands.
                if (sStarBrand.isChecked() == true)
                {
                    // Inserting at index 0 keeps the default materials at the front, which the
                    // brand-strip tap handler relies on when it compares positions.
                    customerBrandBeans.addAll(0,defaultMaterial);
                    brandMenuAdapter.replaceData(customerBrandBeans);
                    for (int i = 0; i < customerBrandBeans.size(); i++) {
                        customerBrandBeans.get(i).setSelector(false);
                    }
                    // Expects at least one entry in the merged list. The first entry starts out
                    // selected, and its id becomes materialId for later mode-0 paging.
                    customerBrandBeans.get(0).setSelector(true);
                    materialId = customerBrandBeans.get(0).getId();
                }
                else
                {
                    // A new list is built here, so the cached defaultMaterial and baseBrands lists
                    // are left as they are.
                    List<BrandPageInitBean.BaseBrandsBean> baseBrandsBeans = new ArrayList<>();
                    baseBrandsBeans.addAll(defaultMaterial);
                    baseBrandsBeans.addAll(baseBrands);
                    brandMenuAdapter.replaceData(baseBrandsBeans);
                    for (int i = 0; i < baseBrandsBeans.size(); i++) {
                        baseBrandsBeans.get(i).setSelector(false);
                    }
                    baseBrandsBeans.get(0).setSelector(true);
                    materialId = baseBrandsBeans.get(0).getId();
                }



                // The grid is rebuilt for whichever panel is visible. A reload triggered from the
                // manage panel therefore refreshes the brand cards, with their updated subscribe
                // flags, instead of switching back to goods.
                list_goods.clear();
                // Only the goods panel resets to mode 0 and page 1. The brand-card panel keeps its
                // paging state, and its load-more is disabled anyway.
                if (llBrand.getVisibility() == View.VISIBLE) {
                    add_goods_type = 0;
                    currentPage = 1;
                    for (int i = 0; i < searchGoodsList.size(); i++) {
                        GoodsOrBrandBean goodsOrBrandBean = new GoodsOrBrandBean();
                        goodsOrBrandBean.setType(0);
                        goodsOrBrandBean.setSearchGoodsListBean(searchGoodsList.get(i));
                        list_goods.add(goodsOrBrandBean);
                    }
                } else {
                    // Each base brand becomes a type-1 card, and the goods adapter's child-click
                    // handler reads its subScribed flag.
                    for (int i = 0; i < baseBrands.size(); i++) {
                        GoodsOrBrandBean goodsOrBrandBean = new GoodsOrBrandBean();
                        goodsOrBrandBean.setType(1);
                        goodsOrBrandBean.setBaseBrandsBean(baseBrands.get(i));
                        list_goods.add(goodsOrBrandBean);
                    }
                }
                brandGoodsAdapter.replaceData(list_goods);

            }

            @Override
            public void onFail(BrandPageInitBean bean) {
                // Failures only close the dialog and the refresh or load-more animation. Cached
                // lists and the displayed data stay as they were.
                WaitUI.cancel();
                finishFreshLayout();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                finishFreshLayout();
            }
        });
    }

    /**
     * 分页查询品牌特卖商品接口（根据品牌id)
     */
    public void brandPage_brandGoodsList(boolean isRefresh) {
        // Pages goods by materialId. isRefresh true replaces the grid and scrolls to the top;
        // false appends the page for load-more.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map map = new HashMap();
        map.put("customerId", consumerId);
        map.put("materialId", materialId);
        // Example: in default mode, the first load-more sends currentPage "2" and pageSize "20"
        // with the first strip entry's id.
        map.put("pageSize", pageSize + "");
        map.put("currentPage", currentPage + "");
        HttpAction.getInstance().brandPage_brandGoodsList(map).subscribe(new BaseObserver<BrandPageBrandGoodsListBean>() {
            @Override
            public void onSuccess(BrandPageBrandGoodsListBean bean) {
                // This also clears any no-more-data state, so the empty-page check below has to
                // come after it to leave the footer in the finished state.
                finishFreshLayout();
                List<BrandPageInitBean.SearchGoodsListBean> brandGoodsList = bean.getBrandGoodsList();
                list_goods_item.clear();
                for (int i = 0; i < brandGoodsList.size(); i++) {
                    GoodsOrBrandBean goodsOrBrandBean = new GoodsOrBrandBean();
                    goodsOrBrandBean.setType(0);
                    goodsOrBrandBean.setSearchGoodsListBean(brandGoodsList.get(i));
                    list_goods_item.add(goodsOrBrandBean);
                }
                // A fresh load replaces the adapter data even when the page is empty. The scroll
                // to position 0 is posted so it runs after the RecyclerView has taken the new
                // data.
                if (isRefresh) {
                    brandGoodsAdapter.replaceData(list_goods_item);
                    rlvProduct.post(new Runnable() {
                        @Override
                        public void run() {
                            rlvProduct.scrollToPosition(0);
                        }
                    });
                } else {
                    // Only an empty page ends paging. A final page of 5 items is appended, and the
                    // next pull gets an empty page, which marks no more data.
                    if (list_goods_item.size() > 0) {
                        brandGoodsAdapter.addData(list_goods_item);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(BrandPageBrandGoodsListBean bean) {
                finishFreshLayout();
                // Only a load-more moves the page counter back. A failed fresh load leaves it at
                // 1.
                if (!isRefresh) {
                    currentPage--;
                }
            }

            @Override
            public void onErrorMsg(Throwable e) {
                finishFreshLayout();
                if (!isRefresh) {
                    currentPage--;
                }
            }
        });


    }

    /**
     * 分页查询品牌特卖商品接口（根据品牌名字)
     */
    public void brandPage_searchGoodsList(boolean isRefresh) {
        // Same flow as brandPage_brandGoodsList, but the query is the keyword field. Load-more
        // reaches this method only in mode 2.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map map = new HashMap();
        map.put("customerId", consumerId);
        map.put("keyword", keyword);
        map.put("pageSize", pageSize + "");
        map.put("currentPage", currentPage + "");
        HttpAction.getInstance().brandPage_searchGoodsList(map).subscribe(new BaseObserver<BrandPageSearchGoodsListBean>() {
            @Override
            public void onSuccess(BrandPageSearchGoodsListBean bean) {
                finishFreshLayout();
                // The response type differs from the material request, but the rows have the same
                // bean type, so both are wrapped as type-0 goods rows.
                List<BrandPageInitBean.SearchGoodsListBean> brandGoodsList = bean.getSearchGoodsList();
                list_goods_item.clear();
                for (int i = 0; i < brandGoodsList.size(); i++) {
                    GoodsOrBrandBean goodsOrBrandBean = new GoodsOrBrandBean();
                    goodsOrBrandBean.setType(0);
                    goodsOrBrandBean.setSearchGoodsListBean(brandGoodsList.get(i));
                    list_goods_item.add(goodsOrBrandBean);
                }
                // Replaces the grid on a fresh search and scrolls to the top once the new data is
                // laid out.
                if (isRefresh) {
                    brandGoodsAdapter.replaceData(list_goods_item);
                    rlvProduct.post(new Runnable() {
                        @Override
                        public void run() {
                            rlvProduct.scrollToPosition(0);
                        }
                    });
                } else {
                    // An empty page ends paging. A non-empty page, even one shorter than pageSize,
                    // is appended.
                    if (list_goods_item.size() > 0) {
                        brandGoodsAdapter.addData(list_goods_item);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(BrandPageSearchGoodsListBean bean) {
                finishFreshLayout();
                // Undoes the increment made by the load-more listener, so the same page is
                // requested again on the next pull.
                if (!isRefresh) {
                    currentPage--;
                }
            }

            @Override
            public void onErrorMsg(Throwable e) {
                finishFreshLayout();
                if (!isRefresh) {
                    currentPage--;
                }
            }
        });

    }

    /**
     * 关注品牌接口
     */
    public void brandPage_subscribe(String baseBrandId) {

        // Subscribes the current customer to the given brand id.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);
        map.put("baseBrandId", baseBrandId);
        HttpAction.getInstance().brandPage_subscribe(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // A full reload brings back the subscribe flags, the subscribed-brand strip, the
                // manage count and the brand strip together.
                brandPage_init();
            }

            // Failures are silent. The card keeps its old flag, so a second tap sends the same
            // request again.
            @Override
            public void onErrorMsg(Throwable e) {

            }

            @Override
            public void onFail(BaseBean bean) {

            }
        });

    }


    /**
     * 取消关注品牌接口
     */
    public void brandPage_unSubscribe(String baseBrandId) {

        // Unsubscribes the given brand id. It is called with getBaseBrandId from the subscribed
        // strip and with getId from brand cards.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);
        map.put("baseBrandId", baseBrandId);
        HttpAction.getInstance().brandPage_unSubscribe(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Reloads the whole page so every list that shows subscriptions changes together.
                brandPage_init();
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }

            @Override
            public void onFail(BaseBean bean) {

            }
        });

    }

    /**
     * 设置关注显示方式
     */
    public void brandPage_watchCustomerBrand(String state)
    {

        // state is "1" or "0" from the switch listener. The server stores it, and init reads it
        // back as watchCustomerBrand.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);
        map.put("watchCustomerBrand", state);
        HttpAction.getInstance().brandPage_watchCustomerBrand(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The reload sets the switch from the server and rebuilds the brand strip for the
                // new mode.
                brandPage_init();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                // Puts the switch back to its state before the tap. A failed "1" unchecks it and a
                // failed "0" checks it.
                sStarBrand.setChecked(!"1".equals(state));
            }

            @Override
            public void onFail(BaseBean bean) {
                sStarBrand.setChecked(!"1".equals(state));
            }
        });

    }

    public void finishFreshLayout() {
        // Called on every response path. It clears the no-more-data flag and stops both the
        // refresh and load-more animations, whichever one is running.
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Puts the same pixel gap on all four sides of each item. It is attached only while the goods
     * grid is showing.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Each item is padded on every side, so the gap between two neighbouring items is
            // twice space.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;


            outRect.top = space;

        }
    }

    /**
     * Wraps either a goods row or a brand card so one adapter list can hold both. Only the bean
     * that matches type is set.
     */
    public static class GoodsOrBrandBean implements MultiItemEntity {
        public BrandPageInitBean.BaseBrandsBean baseBrandsBean;
        public BrandPageInitBean.SearchGoodsListBean searchGoodsListBean;
        /**
         * The click handlers compare the adapter's view type with these same 0 and 1 values.
         */
        public int type = 0;//0   商品      1  品牌

        public BrandPageInitBean.SearchGoodsListBean getSearchGoodsListBean() {
            return searchGoodsListBean;
        }

        public void setSearchGoodsListBean(BrandPageInitBean.SearchGoodsListBean searchGoodsListBean) {
            this.searchGoodsListBean = searchGoodsListBean;
        }

        public BrandPageInitBean.BaseBrandsBean getBaseBrandsBean() {
            return baseBrandsBean;
        }

        public void setBaseBrandsBean(BrandPageInitBean.BaseBrandsBean baseBrandsBean) {
            this.baseBrandsBean = baseBrandsBean;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            // The multi-item view type is just the type field, so setType has to be called before
            // the item is added to the adapter.
            return type;
        }


    }
}
