/*
 * Fills a single vlayout cell that holds two nested RecyclerViews and a location prompt, and shows
 * one of three states. It shows the mt shop list when isMt and isLocation are both true, the
 * prompt when isMt is true but isLocation is false, and a two-column goods grid when isMt is
 * false. Callers push lists with reseMtData/addMtData or resetData/addData and set currentPage;
 * each push marks the data pending and asks for a rebind. The bind then either replaces the nested
 * adapter's data (page 1) or appends it once, and taps go out through the two listener interfaces
 * or open ProductDetailActivity.
 */
package com.sytenia.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListInitBean;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.GridSpacingItemDecoration;
import com.sytenia.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class Home2Adapter extends DelegateAdapter.Adapter<Home2Adapter.MainViewHolder> {

    private Activity context;
    private LayoutHelper layoutHelper;
    private HomeMtGoodsAdapter homeMtGoodsAdapter;
    private JdShopGoodsAdapter jdShopGoodsAdapter;
    private MtItemClickListener mtItemClickListener;
    private OpenLocationListener openLocationListener;
    private boolean isMt;
    private boolean isLocation;
    private LinearLayoutManager layoutManager;
    /**
     * Each bind reads this value. A value of 1 makes the stored list replace what the nested
     * adapter shows; any other value makes it append the list, but only while that list is still
     * pending.
     */
    private int currentPage = 1;
    /**
     * Set when new data arrives and cleared by the bind that uses it, so a page is appended at
     * most once even when the cell is rebound several times with currentPage above 1.
     */
    private boolean mtDataPending = true;
    private boolean goodsDataPending = true;

    /**
     * 美团店铺
     */
    private List<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean> level1Categories = new ArrayList<>();

    private List<MallGoodsListBean.GoodsDTO> goodsDTOS = new ArrayList<>();

    private List<MallGoodsListBean.GoodsDTO> goodsDTOS_ = new ArrayList<>();

    public Home2Adapter(Activity context, LayoutHelper layoutHelper, int count, boolean isMT, boolean isLocation,
                        List<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean> level1Categories,
                        List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.isMt = isMT;
        this.isLocation = isLocation;
        // A null argument keeps the empty list created at the field. A non-null list is kept as
        // given, not copied, so the later clear and addAll calls change the caller's list in
        // place.
        if (level1Categories != null) {
            this.level1Categories = level1Categories;
        }
        if (goodsDTOS != null) {
            this.goodsDTOS = goodsDTOS;
        }

    }

    public void setOpenLocationListener(OpenLocationListener openLocationListener) {
        this.openLocationListener = openLocationListener;
    }

    public void setMtItemClickListener(MtItemClickListener mtItemClickListener) {
        this.mtItemClickListener = mtItemClickListener;
    }

    public void setIsLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    public void setIsMt(boolean isMT) {
        this.isMt = isMT;
    }

    /**
     * Both mt methods replace the stored list with the new page. Whether the nested list ends up
     * replaced or extended is decided at bind time by currentPage, not here.
     */
    public void reseMtData(List<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean> level1Categories) {
        mtDataPending = true;
        this.level1Categories.clear();
        this.level1Categories.addAll(level1Categories);
        if (homeMtGoodsAdapter != null) {
            homeMtGoodsAdapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    public void addMtData(List<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean> level1Categories) {
        mtDataPending = true;
        this.level1Categories.clear();
        this.level1Categories.addAll(level1Categories);

        // Unlike reseMtData, this calls the nested adapter directly, so it expects a bind to have
        // created that adapter first.
        homeMtGoodsAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    public void resetData(List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        goodsDataPending = true;
        this.goodsDTOS.clear();
        this.goodsDTOS.addAll(goodsDTOS);

        // The nested adapter stays null until the first bind; in that case only this adapter is
        // notified, and the first bind loads the list.
        if (jdShopGoodsAdapter != null) {
            jdShopGoodsAdapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the same steps as resetData. With currentPage above 1, the next bind appends these
     * items to the grid instead of replacing its contents.
     */
    public void addData(List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        goodsDataPending = true;
        this.goodsDTOS.clear();
        this.goodsDTOS.addAll(goodsDTOS);

        if (jdShopGoodsAdapter != null) {
            jdShopGoodsAdapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the LinearLayoutManager made when the mt list was last attached to a holder; it is
     * null before the first bind.
     */
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * 1 makes the next bind replace the nested data. Any other value makes the first bind after new
     * data append the stored page once.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home2_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {

        // The nested adapters are created once and kept in fields. Each holder gets them attached
        // once; later binds on that holder reuse them instead of attaching new ones.
        if (null == homeMtGoodsAdapter) {
            homeMtGoodsAdapter = new HomeMtGoodsAdapter();
        }
        // The check on the attached adapter tells a fresh holder from a reused one. A new
        // layoutManager is made here each time, so getLayoutManager follows the latest holder.
        if (holder.rlv_mt.getAdapter() != homeMtGoodsAdapter) {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.rlv_mt.setLayoutManager(layoutManager);
            holder.rlv_mt.setAdapter(homeMtGoodsAdapter);
            layoutManager.findLastVisibleItemPosition();
        }
        if (null == jdShopGoodsAdapter) {
            jdShopGoodsAdapter = new JdShopGoodsAdapter();
        }
        if (holder.rlv_goods.getAdapter() != jdShopGoodsAdapter) {
            holder.rlv_goods.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            holder.rlv_goods.setAdapter(jdShopGoodsAdapter);

            int spanCount = 2;
            int spacing = DensityUtils.dp2px(context, 8);
            // This runs only when a holder gets the adapter attached, so the 8 dp spacing is not
            // added again on each rebind.
            holder.rlv_goods.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));
        }

        if (isMt) {
            if (isLocation) {
                // Example: after addMtData with ten shops and currentPage 2, the first bind
                // appends the ten, and a second bind finds mtDataPending false and adds nothing.
                // With currentPage 1, every bind replaces the list with the same contents.
                if (currentPage == 1) {
                    homeMtGoodsAdapter.replaceData(level1Categories);
                } else if (mtDataPending) {
                    homeMtGoodsAdapter.addData(level1Categories);
                }
                // This flag is cleared only in the located case. Data that arrives while the
                // prompt is showing stays pending until a bind with isLocation true uses it.
                mtDataPending = false;

                holder.rlv_mt.setVisibility(View.VISIBLE);
                holder.rlv_goods.setVisibility(View.GONE);
                holder.ll_location.setVisibility(View.GONE);
            } else {
                holder.rlv_mt.setVisibility(View.GONE);
                holder.rlv_goods.setVisibility(View.GONE);
                holder.ll_location.setVisibility(View.VISIBLE);
            }
        } else {
            holder.rlv_mt.setVisibility(View.GONE);
            holder.rlv_goods.setVisibility(View.VISIBLE);
            holder.ll_location.setVisibility(View.GONE);

            // The goods grid follows the same replace-or-append rule as the mt branch, using
            // goodsDataPending.
            if (currentPage == 1) {
                jdShopGoodsAdapter.replaceData(goodsDTOS);
            } else if (goodsDataPending) {
                jdShopGoodsAdapter.addData(goodsDTOS);
            }
            goodsDataPending = false;

            // Set on every goods bind and replaces the previous listener. The item is read from
            // the nested adapter's own data at the tapped position, so it matches the list on
            // screen even after appends.
            jdShopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MallGoodsListBean.GoodsDTO item = (MallGoodsListBean.GoodsDTO) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("platform", item.getPlatform());
                    bundle.putString("goodsId", item.getGoodsId());
                    // TextUtils.isEmpty is true for both null and an empty string, so the
                    // "searchId" extra is never null.
                    bundle.putString("searchId", TextUtils.isEmpty(item.getPinduoduoSearchId()) ? "" : item.getPinduoduoSearchId());
                    IntentUtils.toClass(context, ProductDetailActivity.class, bundle);
                }
            });
        }

        // Set on every bind, whatever the state. A tap hands the bean to mtItemClickListener,
        // which must have been set through setMtItemClickListener beforehand.
        homeMtGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean bean = (MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean) adapter.getData().get(position);
                mtItemClickListener.mtItemClick(bean);

            }
        });


        holder.iv_get_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects setOpenLocationListener to have been called before the button can be
                // tapped.
                openLocationListener.openLocation();
            }
        });

    }



    @Override
    public int getItemCount() {
        // There is always exactly one cell; the three states share it and switch by visibility.
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView rlv_mt, rlv_goods;
        public LinearLayout ll_location;
        public ImageView iv_get_location;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            rlv_mt = itemView.findViewById(R.id.rlv_mt);
            rlv_goods = itemView.findViewById(R.id.rlv_goods);
            ll_location = itemView.findViewById(R.id.ll_location);
            iv_get_location = itemView.findViewById(R.id.iv_get_location);
        }
    }

    public interface MtItemClickListener {

        void mtItemClick(MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean bean);
    }

    public interface OpenLocationListener {

        void openLocation();
    }
}
