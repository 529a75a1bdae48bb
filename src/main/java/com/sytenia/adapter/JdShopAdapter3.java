/*
 * Supplies one vlayout section whose rows each host a nested two-column RecyclerView of goods,
 * with the row count fixed by the constructor's count. resetData and addData copy a new batch into
 * the shared goodsDTOS list and notify both the inner JdShopGoodsAdapter and this adapter.
 * onBindViewHolder then pushes that batch into the inner adapter. On page 1 it replaces the grid,
 * and on later pages it appends the batch once, guarded by batchPending. Callers set currentPage
 * before passing data. Tapping a goods item opens ProductDetailActivity with its platform, goods
 * id and search id.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.GridSpacingItemDecoration;
import com.sytenia.utils.IntentUtils;

import java.util.List;

public class JdShopAdapter3 extends DelegateAdapter.Adapter<JdShopAdapter3.MainViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Number of rows this section reports; every row binds the same inner grid adapter.
     */
    private int count = 0;
    private JdShopGoodsAdapter jdShopGoodsAdapter;
    private List<MallGoodsListBean.GoodsDTO> goodsDTOS;

    /**
     * Value 1 makes the next bind replace the grid's items; any other value makes it append the
     * pending batch.
     */
    private int currentPage = 1;
    /**
     * True while goodsDTOS holds a batch not yet pushed to the grid. Each bind clears it, so a
     * second bind on page 3 appends nothing.
     */
    private boolean batchPending = true;

    public JdShopAdapter3(Context context, LayoutHelper layoutHelper, int count, List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.goodsDTOS = goodsDTOS;
    }

    /**
     * jdShopGoodsAdapter is created on the first bind, so this and addData rely on a bind having
     * happened before they are called.
     */
    public void resetData(List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        batchPending = true;
        this.goodsDTOS.clear();
        this.goodsDTOS.addAll(goodsDTOS);
        jdShopGoodsAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    public void addData(List<MallGoodsListBean.GoodsDTO> goodsDTOS) {
        batchPending = true;
        this.goodsDTOS.clear();
        this.goodsDTOS.addAll(goodsDTOS);
        jdShopGoodsAdapter.notifyDataSetChanged();
        notifyDataSetChanged();

    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public JdShopAdapter3.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JdShopAdapter3.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jd_shop3_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // A fresh two-span manager is set on every bind; the span count matches the 2 given to the
        // spacing decoration below.
        holder.rlv.setLayoutManager(new GridLayoutManager(context, 2));
        // The inner adapter and the spacing decoration are set up once per grid, so rebinding does not
        // stack extra 8dp gaps on the grid.
        if (jdShopGoodsAdapter == null) {
            jdShopGoodsAdapter = new JdShopGoodsAdapter();
        }
        if (holder.rlv.getAdapter() != jdShopGoodsAdapter) {
            holder.rlv.setAdapter(jdShopGoodsAdapter);
            int spacingInPixels =DensityUtils.dp2px(context,8.0f);
            GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, spacingInPixels, false);
            holder.rlv.addItemDecoration(gridSpacingItemDecoration);

        }
        // Page 1 replaces the grid's items; later pages append goodsDTOS, which holds only the
        // latest batch, once per batch.
        if (currentPage == 1) {
            jdShopGoodsAdapter.replaceData(goodsDTOS);
        } else if (batchPending) {
            jdShopGoodsAdapter.addData(goodsDTOS);
        }
        // Cleared on every bind, including page 1, so a later bind on another page does not
        // re-append a batch that was already shown.
        batchPending = false;
        // The listener is reassigned on each bind and replaces the previous one, so only one
        // navigation happens per tap.
        jdShopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the inner adapter's accumulated data, not goodsDTOS, which
                // holds only the latest batch.
                MallGoodsListBean.GoodsDTO dto= (MallGoodsListBean.GoodsDTO) adapter.getData().get(position);

                Bundle bundle = new Bundle();//向下个界面传递参数Bundle
                bundle.putInt("platform", dto.getPlatform());
                bundle.putString("goodsId", dto.getGoodsId());
                // A null or empty search id is sent as an empty string so the next screen always
                // gets a non-null value.
                bundle.putString("searchId", TextUtils.isEmpty(dto.getPinduoduoSearchId())?"":dto.getPinduoduoSearchId());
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
        public MainViewHolder(View view) {
            super(view);
            rlv = view.findViewById(R.id.rlv);
        }
    }
}
