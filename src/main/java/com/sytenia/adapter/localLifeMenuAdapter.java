/*
 * Lays out a horizontal row of menu entries in a RecyclerView and sizes each cell so five fit
 * across the window. An entry with a non-null id shows its image, title and optional description,
 * and hands clicks to the listener given at construction. An entry with a null id stays in place
 * as an invisible spacer with no click. Every visible and click setting is written on each bind,
 * in both branches, so recycled holders do not carry state over from an earlier entry.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.bean.LocalLifeInitBean;
import com.sytenia.utils.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The data list and click listener are fixed at construction, and getItemCount reads the list's
 * size on every call.
 */
public class localLifeMenuAdapter extends RecyclerView.Adapter<localLifeMenuAdapter.ViewHolder> {
    private Context mContext;
    private List<LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean> menus;
    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onClick(LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean menu);
    }


    public localLifeMenuAdapter(Context mContext, List<LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean> menus, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.menus = menus;
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_life_adapter_menu_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.linearLayout.getLayoutParams();
        // Cell width is one fifth of the window width after 26dp is taken off. For example, a
        // 1080px window at density 3 removes 78px, and 1002 / 5 gives 200px with integer division.
        layoutParams.width = (App.windowWidth - DensityUtils.dp2px(mContext, 26)) / 5;
        // Every cell but the last gets a 5dp end margin. The last one is set back to zero
        // explicitly because a recycled holder may still hold the 5dp margin.
        if (position == menus.size() - 1) {//对于最后一个item，不需要设置marginEnd
            layoutParams.setMarginEnd((DensityUtils.dp2px(mContext, 0)));
        } else {
            layoutParams.setMarginEnd((DensityUtils.dp2px(mContext, 5)));

        }
        holder.linearLayout.setLayoutParams(layoutParams);
        LocalLifeInitBean.FrontstageLayoutsBean.FrontstageComponentsBean frontstageComponentsBean = menus.get(position);

        // A null id marks a placeholder entry, handled in the else branch.
        if (frontstageComponentsBean.getId() != null) {
            holder.civ.setVisibility(View.VISIBLE);
            holder.tv_tips.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.VISIBLE);
            // The same default drawable appears while loading and on failure, so the circle is
            // never left empty.
            Glide.with(mContext)
                    .load(frontstageComponentsBean.getImageUrl())
                    .placeholder(R.drawable.ic_default_z)
                    .error(R.drawable.ic_default_z)
                    .into(holder.civ);
            // The description view is hidden when the text is empty. Text is only written when
            // non-empty, so a hidden view may still hold an older entry's text.
            holder.tv_tips.setVisibility(TextUtils.isEmpty(frontstageComponentsBean.getDescription()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(frontstageComponentsBean.getDescription()))
                holder.tv_tips.setText(frontstageComponentsBean.getDescription());
            holder.tv_title.setText(frontstageComponentsBean.getTitle());

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click passes the bean captured at bind time, not a position, so later
                    // list changes do not shift which entry is reported.
                    onItemClickListener.onClick(frontstageComponentsBean);
                }
            });
        } else {

            // INVISIBLE rather than GONE keeps the cell's width and margin, so the other entries
            // stay in the same columns.
            holder.civ.setVisibility(View.INVISIBLE);
            holder.tv_tips.setVisibility(View.INVISIBLE);
            holder.tv_title.setVisibility(View.INVISIBLE);
            // Clears the listener so a recycled holder does not report a click for the entry it
            // showed before.
            holder.linearLayout.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return menus.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ, civ2;
        private TextView tv_tips, tv_title, tv_title2, tv_tips2;
        private LinearLayout linearLayout, ll_line2;

        public ViewHolder(View view) {
            super(view);
            linearLayout = (LinearLayout) view.findViewById(R.id.ll);
            civ = (CircleImageView) view.findViewById(R.id.civ);
            tv_tips = (TextView) view.findViewById(R.id.tv_tips);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            ll_line2 = (LinearLayout) view.findViewById(R.id.ll_line2);
            civ2 = (CircleImageView) view.findViewById(R.id.civ1);
            tv_tips2 = (TextView) view.findViewById(R.id.tv_tips1);
            tv_title2 = (TextView) view.findViewById(R.id.tv_title1);

        }

    }
}
