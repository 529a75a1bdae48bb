/*
 * Supplies a vlayout section that inflates one fixed card layout for each of count rows, placed by
 * the LayoutHelper handed in. The holder caches the card's views, and bind gives the nested rlv_xb
 * list a vertical LinearLayoutManager each time a row is bound.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fragment23Adapter extends DelegateAdapter.Adapter<Fragment23Adapter.MainViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private int count = 0;
    private ArrayList<HashMap<String, Object>> listItem;

    public Fragment23Adapter(Context context, LayoutHelper layoutHelper, int count, ArrayList<HashMap<String, Object>> listItem) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.listItem = listItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed to the constructor, so the caller decides how these cards are
        // arranged.
        return layoutHelper;
    }

    @Override
    public Fragment23Adapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment23Adapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_2_top3_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Fragment23Adapter.MainViewHolder holder, int position) {
        List<XbBean> datas = new ArrayList<>();
        datas.add(new XbBean(0));
        datas.add(new XbBean(1));
        datas.add(new XbBean(0));
        datas.add(new XbBean(1));
        datas.add(new XbBean(0));
        datas.add(new XbBean(1));
        datas.add(new XbBean(0));

        datas.add(new XbBean(0));
        datas.add(new XbBean(0));
        datas.add(new XbBean(0));
        datas.add(new XbBean(0));

        // Runs on every bind and replaces any manager left from an earlier bind of a recycled
        // holder.
        holder.rlv_xb.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    @Override
    public int getItemCount() {
        // The count from the constructor decides how many cards vlayout lays out.
        return count;
    }

    /**
     * Finds the card's views once per inflated layout so that binds reuse them.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView civ;
        public TextView tv_type;
        public TextView tv_date;
        public RoundedImageView riv;
        public RecyclerView rlv_xb;
        public TextView tv_copy;
        public TextView tv_pic;
        public TextView tv_share;

        public MainViewHolder(View inflate) {
            super(inflate);
            civ = inflate.findViewById(R.id.civ);
            tv_type = inflate.findViewById(R.id.tv_type);
            tv_date = inflate.findViewById(R.id.tv_date);
            riv = inflate.findViewById(R.id.riv);
            rlv_xb = inflate.findViewById(R.id.rlv_xb);

            tv_pic = inflate.findViewById(R.id.tv_pic);
            tv_copy = inflate.findViewById(R.id.tv_copy);
            tv_share = inflate.findViewById(R.id.tv_share);
        }
    }

    /**
     * Item for a multi-type list from the BaseQuickAdapter library: getItemType returns the type
     * given at construction, which such an adapter uses to pick the layout registered for that
     * type.
     */
    public class XbBean implements MultiItemEntity {

        public int type;

        public XbBean(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
