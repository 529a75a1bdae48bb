/*
 * Provides a one-row section whose row hosts a vertical nested RecyclerView of commission orders
 * through MySyGoodsAdapter. ResetData replaces the shared dataDTOs list and sets currentPage to 1,
 * and setData appends to it; each then calls notifyDataSetChanged. On bind with currentPage 1, the
 * whole list replaces the inner adapter's data, and an empty frame is shown when the list has no
 * items. Tapping an order opens ProductDetailActivity only for platforms 1, 2 and 3.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.bean.OrderGetListBean;
import com.sytenia.utils.IntentUtils;

import java.util.List;

public class MySyAdapter3 extends DelegateAdapter.Adapter<MySyAdapter3.MainViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;

    private List<OrderGetListBean.CommissionOrdersDTO> dataDTOs;

    private String searchType;

    private MySyGoodsAdapter adapter;

    /**
     * Set to 1 here and in ResetData; it selects between replacing and appending in
     * onBindViewHolder.
     */
    private int currentPage = 1;

    public MySyAdapter3(Context context, LayoutHelper layoutHelper, List<OrderGetListBean.CommissionOrdersDTO> dataDTOs,String searchType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.dataDTOs = dataDTOs;
        this.searchType=searchType;
    }

    /**
     * Clears and refills the list given to the constructor instead of replacing the reference, so
     * the caller's list changes too.
     */
    public void ResetData(List<OrderGetListBean.CommissionOrdersDTO> dataDTOs) {
        currentPage = 1;
        this.dataDTOs.clear();
        this.dataDTOs.addAll(dataDTOs);
        notifyDataSetChanged();
    }

    /**
     * Appends to the accumulated list; with currentPage at 1 the next bind replaces the inner data
     * with the whole list, so earlier items stay shown.
     */
    public void setData(List<OrderGetListBean.CommissionOrdersDTO> dataDTOs) {

        this.dataDTOs.addAll(dataDTOs);
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mysy_top3_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

        // The nested adapter is created once and attached, with a layout manager, to any
        // holder's RecyclerView that does not have it yet.
        if (adapter == null) {
            adapter = new MySyGoodsAdapter();
        }
        if (holder.rlv.getAdapter() != adapter) {
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.rlv.setLayoutManager(layoutManager3);
            holder.rlv.setAdapter(adapter);
        }
        if (currentPage == 1) {
            // The empty frame is toggled only on page 1, since an appended page cannot make the
            // list empty.
            if(dataDTOs.size()>0){
                holder.fl_empty.setVisibility(View.GONE);
            }else {
                holder.fl_empty.setVisibility(View.VISIBLE);
            }
            // Search type is set before the data so the replaced items are bound with it.
            adapter.setSearchType(searchType);
            adapter.replaceData(dataDTOs);
        } else {
            adapter.addData(dataDTOs);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGetListBean.CommissionOrdersDTO dto= (OrderGetListBean.CommissionOrdersDTO) adapter.getData().get(position);

                // Orders on any other platform ignore the tap; the search id is always empty for
                // orders.
                if(dto.getPlatform()==1||dto.getPlatform()==2||dto.getPlatform()==3){
                    Bundle bundle = new Bundle();//向下个界面传递参数Bundle
                    bundle.putInt("platform", dto.getPlatform());
                    bundle.putString("goodsId", dto.getGoodsId());
                    bundle.putString("searchId","");
                    IntentUtils.toClass(context, ProductDetailActivity.class, bundle);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row; the order list lives in the nested RecyclerView.
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView rlv;
        public FrameLayout fl_empty;

        public MainViewHolder(View view) {
            super(view);
            rlv = (RecyclerView) view.findViewById(R.id.rlv);
            fl_empty=view.findViewById(R.id.fl_empty);

        }

    }
}
