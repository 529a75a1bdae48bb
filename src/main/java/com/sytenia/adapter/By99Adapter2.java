/*
 * Provides a vlayout header section holding a category TabLayout and a four-button sort bar. The
 * first bind fills the tabs from categories and wires every click. Tab choices report a category
 * id through OnTabItemClickListener. Sort buttons report a sort code through
 * OnSortItemClickListener, with the third button cycling through a three-step state kept in
 * top_down. Both listeners must be set before the user taps, because the handlers call them
 * without null checks.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;
import com.sytenia.bean.MallCategoriesBean;

import java.util.List;

public class By99Adapter2 extends DelegateAdapter.Adapter<By99Adapter2.MainViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private int count = 0;
    private List<MallCategoriesBean.CategoriesDTO> categories;
    /**
     * Guards the one-time setup in onBindViewHolder. Passing true to the constructor skips that
     * setup entirely.
     */
    private boolean isRefresh;
    private OnTabItemClickListener onTabItemClickListener;
    private OnSortItemClickListener onSortItemClickListener;
    /**
     * Tracks the third sort button's cycle. 0 means neither arrow is pressed, 1 means the down
     * arrow is pressed, and 2 means the up arrow is pressed.
     */
    private int top_down = 0;//0：默认  1：下  2：上
    private int hideSort;//0：显示  1：不显示
    private int hideCategories;//0：显示  1：不显示

    public By99Adapter2(Context context, LayoutHelper layoutHelper, int count, List<MallCategoriesBean.CategoriesDTO> categories, boolean isRefresh, int hideSort, int hideCategories) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.categories = categories;
        this.isRefresh = isRefresh;
        this.hideSort = hideSort;
        this.hideCategories = hideCategories;
    }

    /**
     * Must be called before any tab is selected by the user, since onTabSelected calls this
     * listener directly.
     */
    public void setTabOnClick(OnTabItemClickListener onItemClickListener) {
        this.onTabItemClickListener = onItemClickListener;
    }

    public interface OnTabItemClickListener {
        void onTabClick(String id);

    }

    /**
     * Must be called before any sort button is tapped, since every sort click handler calls this
     * listener directly.
     */
    public void setSortOnClick(OnSortItemClickListener onItemClickListener) {
        this.onSortItemClickListener = onItemClickListener;
    }

    public interface OnSortItemClickListener {
        /**
         * ll_1：1
         * ll_2：2
         * ll_3：依次 3、4、1
         * ll_4：5
         */
        void onSortClick(String sort);

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_by_992_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(By99Adapter2.MainViewHolder holder, int position) {
        // The body runs once per adapter, because the flag is set on the first bind. This stops
        // tabs and listeners being added again when the same holder is rebound. A later bind onto
        // a different holder is left unconfigured.
        if (!isRefresh) {
            isRefresh = true;

            if (hideSort == 0) {
                holder.ll_sort.setVisibility(View.VISIBLE);
            } else {
                holder.ll_sort.setVisibility(View.GONE);
            }

            // The category check just below hides the tabs when categories is empty, and keeps
            // them hidden whenever hideCategories says so.
            if (hideCategories == 0) {
                // This result is overridden by the categories check below, so tab visibility
                // finally depends on both hideCategories and a non-empty list.
                holder.tab.setVisibility(View.VISIBLE);
            } else {
                holder.tab.setVisibility(View.GONE);
            }

            if (categories != null && categories.size() > 0) {
                holder.tab.setVisibility(hideCategories == 0 ? View.VISIBLE : View.GONE);
                for (int i = 0; i < categories.size(); i++) {
                    // Tabs are added in list order, so a tab's position is its index in
                    // categories, which onTabSelected relies on. TabLayout auto-selects the first
                    // tab added, before the listener exists, so no callback fires for that initial
                    // selection.
                    holder.tab.addTab(holder.tab.newTab().setText(categories.get(i).getName()));
                }
            } else {
                holder.tab.setVisibility(View.GONE);
            }

            holder.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Converts the tab position back to its category and reports the category id,
                    // not the name.
                    onTabItemClickListener.onTabClick(categories.get(tab.getPosition()).getId());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


            // Highlights tv_1, resets the third button's cycle and both arrows, then reports sort
            // "1".
            holder.ll_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tv_1.setTextColor(context.getResources().getColor(R.color.ff2154));
                    holder.tv_2.setTextColor(context.getResources().getColor(R.color.s3));
                    holder.tv_3.setTextColor(context.getResources().getColor(R.color.s3));
                    holder.tv_4.setTextColor(context.getResources().getColor(R.color.s3));
                    top_down = 0;
                    holder.iv3Top.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_top_normal));
                    holder.iv3Down.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_down_normal));
                    onSortItemClickListener.onSortClick("1");
                }
            });

            // Highlights tv_2, resets the cycle and arrows, then reports sort "2".
            holder.ll_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tv_1.setTextColor(context.getResources().getColor(R.color.s3));
                    holder.tv_2.setTextColor(context.getResources().getColor(R.color.ff2154));
                    holder.tv_3.setTextColor(context.getResources().getColor(R.color.s3));
                    holder.tv_4.setTextColor(context.getResources().getColor(R.color.s3));
                    top_down = 0;
                    holder.iv3Top.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_top_normal));
                    holder.iv3Down.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_down_normal));
                    onSortItemClickListener.onSortClick("2");
                }
            });


            // Each tap advances top_down: 0 goes to 1 with the down arrow pressed and reports "3",
            // 1 goes to 2 with the up arrow pressed and reports "4", and 2 goes to 0 with both
            // arrows normal and reports "1". tv_3 stays highlighted on the third tap even though
            // "1" is reported.
            holder.ll_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tv_1.setTextColor(context.getResources().getColor(R.color.s3));
                    holder.tv_2.setTextColor(context.getResources().getColor(R.color.s3));
                    holder.tv_3.setTextColor(context.getResources().getColor(R.color.ff2154));
                    holder.tv_4.setTextColor(context.getResources().getColor(R.color.s3));
                    if (top_down == 0) {
                        top_down = 1;
                        holder.iv3Top.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_top_normal));
                        holder.iv3Down.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_down_pressed));
                        onSortItemClickListener.onSortClick("3");
                    } else if (top_down == 1) {
                        top_down = 2;
                        holder.iv3Top.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_top_pressed));
                        holder.iv3Down.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_down_normal));
                        onSortItemClickListener.onSortClick("4");
                    } else {
                        top_down = 0;
                        holder.iv3Top.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_top_normal));
                        holder.iv3Down.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_down_normal));
                        onSortItemClickListener.onSortClick("1");
                    }
                }
            });

            // Highlights tv_4, resets the cycle and arrows, then reports sort "5".
            holder.ll_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tv_1.setTextColor(context.getResources().getColor(R.color.s3));
                    holder.tv_2.setTextColor(context.getResources().getColor(R.color.s3));
                    holder.tv_3.setTextColor(context.getResources().getColor(R.color.s3));
                    holder.tv_4.setTextColor(context.getResources().getColor(R.color.ff2154));
                    top_down = 0;
                    holder.iv3Top.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_top_normal));
                    holder.iv3Down.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_down_normal));
                    onSortItemClickListener.onSortClick("5");
                }
            });


        }

    }


    /**
     * The number of header cells, fixed at construction. Each cell would use the same layout, but
     * only the first bind is configured.
     */
    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Holds the tab bar, sort container, four sort buttons with their labels, and the third
     * button's two arrow images, all found once from item_by_992_layout.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        public TabLayout tab;
        public LinearLayout ll_sort, ll_1, ll_2, ll_3, ll_4;
        public ImageView iv3Top, iv3Down;
        public TextView tv_1, tv_2, tv_3, tv_4;

        public MainViewHolder(View itemView) {
            super(itemView);
            tab = itemView.findViewById(R.id.tab);
            ll_sort = itemView.findViewById(R.id.ll_sort);
            ll_1 = itemView.findViewById(R.id.ll_1);
            ll_2 = itemView.findViewById(R.id.ll_2);
            ll_3 = itemView.findViewById(R.id.ll_3);
            ll_4 = itemView.findViewById(R.id.ll_4);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_3 = itemView.findViewById(R.id.tv_3);
            tv_4 = itemView.findViewById(R.id.tv_4);
            iv3Top = itemView.findViewById(R.id.iv_3_top);
            iv3Down = itemView.findViewById(R.id.iv_3_down);
        }
    }
}
