/*
 * Supplies a vlayout section of count identical image cells, all loading the same imageUrl with
 * Glide. The layout helper passed in is returned unchanged, so the caller decides how the cells
 * are arranged.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.sytenia.R;

public class By99Adapter extends DelegateAdapter.Adapter<By99Adapter.MainViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * The number of cells, fixed at construction. 0 makes the section empty.
     */
    private int count = 0;
    private String imageUrl;

    public By99Adapter(Context context, LayoutHelper layoutHelper, int count, String image) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.imageUrl = image;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_by_99_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(By99Adapter.MainViewHolder goodsHolder, int position) {
        // The position is ignored, so every cell loads the same imageUrl. The default drawable
        // shows while loading and on error.
        Glide.with(context).load(imageUrl).error(R.drawable.ic_default_c).placeholder(R.drawable.ic_default_c).into(goodsHolder.iv);

    }


    /**
     * The count is returned as given, so nothing here limits it to the data actually available.
     */
    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Caches the single ImageView found in item_by_99_layout so binding does not search the view
     * tree again.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;

        public MainViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
