/*
 * Supplies one vlayout section in which each row holds a vertical RecyclerView, and all rows share
 * a single By99GoodsAdapter that shows the goods. Callers pass new goods through resetData or
 * addData. These refill goodsDTOS and raise dataPending. The next bind pushes that list into the
 * nested adapter, replacing its data when currentPage is 1 and appending it otherwise, so
 * setCurrentPage must be called before the data arrives. Tapping a goods item opens
 * ProductDetailActivity with that item's identifiers.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.utils.IntentUtils;

import java.util.List;

public  class By99Adapter3 extends DelegateAdapter.Adapter<By99Adapter3.MainViewHolder> {

    private LayoutHelper layoutHelper;
    /**
     * Number of section rows that getItemCount reports. It is fixed at construction and does not
     * follow the size of goodsDTOS.
     */
    private int count = 0;
    private Context context;
    /**
     * Holds the list passed to the constructor, and resetData and addData refill that same object
     * in place, so the caller's list is cleared and refilled too.
     */
    private List<MallGoodsListBean.GoodsDTO> goodsDTOS;
    private By99GoodsAdapter by99GoodsAdapter;

    /**
     * Page that the pending data belongs to: 1 means replace, and any other value means append.
     */
    private int currentPage = 1;
    /**
     * True while goodsDTOS holds data not yet pushed into the nested adapter. It starts true so
     * the first bind loads the constructor's list.
     */
    private boolean dataPending = true;


    public By99Adapter3(Context context, LayoutHelper layoutHelper, int count, List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.goodsDTOS = goodsDTOS;
    }

    /**
     * resetData and addData both copy the given goods into goodsDTOS and mark them pending.
     * currentPage decides at bind time whether the nested adapter replaces or appends, not which
     * of the two methods was called.
     */
    public void resetData(List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        this.goodsDTOS.clear();
        this.goodsDTOS.addAll(goodsDTOS);
        dataPending = true;
        if (null != by99GoodsAdapter) {
            by99GoodsAdapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    public void addData(List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        this.goodsDTOS.clear();
        this.goodsDTOS.addAll(goodsDTOS);
        dataPending = true;
        if (null != by99GoodsAdapter) {
            by99GoodsAdapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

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
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_by_993_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        holder.rlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The nested adapter is created only on the first bind. Every bind attaches that same
        // instance to the bound holder.
        if (null == by99GoodsAdapter) {
            by99GoodsAdapter = new By99GoodsAdapter();
        }
        holder.rlv.setAdapter(by99GoodsAdapter);
        // Page 1 replaces the nested adapter's data with goodsDTOS. Any other page appends
        // goodsDTOS to what is already shown, once per data change.
        if (dataPending) {
            dataPending = false;
            if (currentPage == 1) {
                by99GoodsAdapter.replaceData(goodsDTOS);
            } else {
                by99GoodsAdapter.addData(goodsDTOS);
            }
        }
        // The listener is set again on each bind and reads the tapped item from the nested
        // adapter's own data, so appended pages resolve correctly. Null or empty ids are sent as
        // empty strings.
        by99GoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallGoodsListBean.GoodsDTO goodsDTO = (MallGoodsListBean.GoodsDTO) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("platform", goodsDTO.getPlatform());
                bundle.putString("goodsId", goodsDTO.getGoodsId());
                bundle.putString("searchId", TextUtils.isEmpty(goodsDTO.getPinduoduoSearchId()) ? "" : goodsDTO.getPinduoduoSearchId());
                bundle.putString("taobaoBizSceneId", TextUtils.isEmpty(goodsDTO.getTaobaoBizSceneId()) ? "" : goodsDTO.getTaobaoBizSceneId());
                IntentUtils.toClass(context, ProductDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rlv;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            rlv = (RecyclerView) itemView.findViewById(R.id.rlv);
        }
    }

}
