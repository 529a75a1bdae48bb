/*
 * Supplies a vlayout section whose row holds two nested vertical lists, one for news items and one
 * for goods, with isXb deciding which one is visible at bind. The owning screen pushes each page
 * through resetXbData/addXbData or resetData/addData and sets currentPage. Those calls store the
 * data and call notifyDataSetChanged, and the following bind moves the data into the nested
 * adapter, replacing its contents on page 1 and appending otherwise. Tapping a goods item opens
 * the product detail screen with the item's platform, goods id and search id.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.bean.MallGoodsNewsBean;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class Fragment22Adapter extends DelegateAdapter.Adapter<Fragment22Adapter.MainViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private int count = 0;
    private int currentPage = 1;
    /**
     * The constructor replaces this default with the caller's list, so resetData and addData clear
     * and refill that same list object.
     */
    List<MallGoodsListBean.GoodsDTO> goodsDTOS = new ArrayList<>();
    /**
     * Owned here; resetXbData and addXbData copy into it, so it accumulates every news page until
     * the next reset.
     */
    List<MallGoodsNewsBean.GoodsNewsList> goodsNewsLists = new ArrayList<>();
    private Fragment1GoodsAdapter fragment1GoodsAdapter;
    private Fragment1XbAdapter fragment1XbAdapter;
    private boolean isXb;
    /**
     * Set once the current goods page has been appended to fragment1GoodsAdapter, so later binds
     * of the same page do not append it again; every new page clears it.
     */
    private boolean goodsAppended;

    public Fragment22Adapter(Context context, LayoutHelper layoutHelper, int count, List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.goodsDTOS = goodsDTOS;
    }

    public void setIsXb(boolean isXb) {
        this.isXb = isXb;
    }

    /**
     * Before the first bind there is no fragment1XbAdapter to notify yet; the data is picked up
     * when the bind creates it. resetData and addData likewise skip fragment1GoodsAdapter until
     * a goods-mode bind has created it.
     */
    public void resetXbData(List<MallGoodsNewsBean.GoodsNewsList> goodsNewsLists) {
        this.goodsNewsLists.clear();
        this.goodsNewsLists.addAll(goodsNewsLists);
        notifyDataSetChanged();
        if (fragment1XbAdapter != null) {
            fragment1XbAdapter.notifyDataSetChanged();
        }
    }

    public void addXbData(List<MallGoodsNewsBean.GoodsNewsList> goodsNewsLists) {
        this.goodsNewsLists.addAll(goodsNewsLists);
        notifyDataSetChanged();
        if (fragment1XbAdapter != null) {
            fragment1XbAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passing the list this adapter already holds empties it, because clear runs before addAll on
     * the same object.
     */
    public void resetData(List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        goodsAppended = false;
        this.goodsDTOS.clear();
        this.goodsDTOS.addAll(goodsDTOS);
        notifyDataSetChanged();
        if (fragment1GoodsAdapter != null) {
            fragment1GoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Like resetData, this keeps only the newest page; the next bind appends it to the nested
     * goods list when currentPage is not 1. Example: a page-2 call with 10 items stores them, and
     * the bind appends those 10 once and sets goodsAppended.
     */
    public void addData(List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        goodsAppended = false;
        this.goodsDTOS.clear();
        this.goodsDTOS.addAll(goodsDTOS);
        notifyDataSetChanged();
        if (fragment1GoodsAdapter != null) {
            fragment1GoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Read at bind time to choose between replacing and appending, so set it before the data call
     * whose notify triggers that bind.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public Fragment22Adapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment22Adapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_2_top2_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Fragment22Adapter.MainViewHolder holder, int position) {
        // A new news adapter is created on every bind in either mode, so resetXbData and addXbData
        // notify the instance from the latest bind.
        fragment1XbAdapter = new Fragment1XbAdapter();
        if (isXb) {
            holder.rlv_.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

            holder.rlv_.setAdapter(fragment1XbAdapter);
            // Because the adapter is new, the append on later pages hands it the whole accumulated
            // news list.
            if(currentPage == 1){
                fragment1XbAdapter.replaceData(goodsNewsLists);
            }else{
                fragment1XbAdapter.addData(goodsNewsLists);
            }
            holder.rlv_.setVisibility(View.VISIBLE);
            holder.rlv.setVisibility(View.GONE);
        } else {
            holder.rlv_.setVisibility(View.GONE);
            holder.rlv.setVisibility(View.VISIBLE);
            // Unlike the news adapter, the goods adapter is kept across binds, so pages appended
            // earlier stay in it.
            if (fragment1GoodsAdapter == null) {
                fragment1GoodsAdapter = new Fragment1GoodsAdapter();
            }
            // The adapter is attached only when this holder's list is not already showing it, so a
            // rebind keeps the existing layout manager and scroll state.
            if (holder.rlv.getAdapter() != fragment1GoodsAdapter) {
                holder.rlv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                holder.rlv.setAdapter(fragment1GoodsAdapter);
            }
            if(currentPage == 1){
                fragment1GoodsAdapter.replaceData(goodsDTOS);
            }else if (!goodsAppended){
                fragment1GoodsAdapter.addData(goodsDTOS);
                goodsAppended = true;
            }

            fragment1GoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the nested adapter's own data, which after appends spans all
                    // loaded pages, so position matches the tapped row.
                    MallGoodsListBean.GoodsDTO goodsDTO = (MallGoodsListBean.GoodsDTO) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("platform", goodsDTO.getPlatform());
                    String tbid = (String) SpUtils.get(context, "consumerId", "");
                    bundle.putString("goodsId", goodsDTO.getGoodsId());
                    // A null or empty search id is sent as an empty string.
                    bundle.putString("searchId", TextUtils.isEmpty(goodsDTO.getPinduoduoSearchId()) ? "" :
                            goodsDTO.getPinduoduoSearchId());
                    IntentUtils.toClass(context, ProductDetailActivity.class, bundle);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return count;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rlv_;
        public RecyclerView rlv;

        public MainViewHolder(View inflate) {
            super(inflate);
            rlv = inflate.findViewById(R.id.rlv);
            rlv_ = inflate.findViewById(R.id.rlv_);
        }
    }
}
