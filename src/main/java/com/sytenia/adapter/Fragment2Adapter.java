/*
 * Supplies one kind of cell to a vlayout DelegateAdapter. Each cell inflates the same top layout,
 * and its three clickable rows all open JDShopActivity, differing only in the "type" int put in
 * the Bundle. The LayoutHelper passed in decides where the cells are placed, and the count passed
 * in decides how many there are.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sytenia.R;
import com.sytenia.activity.JDShopActivity;
import com.sytenia.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Fragment2Adapter extends DelegateAdapter.Adapter<Fragment2Adapter.MainViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private int count = 0;
    private ArrayList<HashMap<String, Object>> listItem;

    public Fragment2Adapter(Context context, LayoutHelper layoutHelper, int count, ArrayList<HashMap<String, Object>> listItem) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        // getItemCount returns this value unchanged, so 0 shows no cell and 3 repeats the same
        // cell three times.
        this.count = count;
        this.listItem = listItem;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_2_top_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {

        // Position is not used, so every cell gets the same three listeners. They are set again on
        // each bind and replace the ones from the holder's previous bind.
        holder.ll_tb.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // JDShopActivity learns which row was tapped only through "type": 1 here, 2 for ll_jd
            // and 3 for ll_pdd. IntentUtils.toClass gets the adapter's context and this Bundle.
            bundle.putInt("type", 1);
            IntentUtils.toClass(context, JDShopActivity.class, bundle);
        });
        holder.ll_jd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            IntentUtils.toClass(context, JDShopActivity.class, bundle);
        });
        holder.ll_pdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            IntentUtils.toClass(context, JDShopActivity.class, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout fl_ckjc;
        public LinearLayout ll_tb, ll_jd, ll_pdd;
        public ImageView iv_tb_go, iv_jd_go, iv_pdd_go;


        public MainViewHolder(@NonNull View itemView) {
            super(itemView);

            // This class sets listeners only on the three rows; it looks up fl_ckjc and the
            // iv_*_go images but does nothing else with them.
            fl_ckjc = itemView.findViewById(R.id.fl_ckjc);
            ll_tb = itemView.findViewById(R.id.ll_tb);
            ll_jd = itemView.findViewById(R.id.ll_jd);
            ll_pdd = itemView.findViewById(R.id.ll_pdd);
            iv_tb_go = itemView.findViewById(R.id.iv_tb_go);
            iv_jd_go = itemView.findViewById(R.id.iv_jd_go);
            iv_pdd_go = itemView.findViewById(R.id.iv_pdd_go);

        }
    }
}
