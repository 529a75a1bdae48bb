/*
 * Builds a one-row header with two TabLayouts. The top one switches between "我的订单" and "好友订单", and
 * the lower one filters by platform. Selections are turned into string codes and passed to the
 * listeners set through setTabOnClick and setTabTypeOnClick. isRefresh decides whether a bind
 * rebuilds the tabs: after one build it is set true, and later binds skip the rebuild unless the
 * holder's top TabLayout is empty. count is used only as the index of the top tab to select
 * initially; the section always has one row.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;

public class MySyAdapter2 extends DelegateAdapter.Adapter<MySyAdapter2.MainViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private int count = 0;

    /**
     * False forces the next bind to rebuild both tab rows; the bind sets it true after building.
     */
    private boolean isRefresh;

    /**
     * Passing false makes the next bind rebuild the tabs and reselect tab count.
     */
    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public MySyAdapter2(Context context, LayoutHelper layoutHelper, int count, boolean isRefresh) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.isRefresh = isRefresh;
    }


    private OnTabItemClickListener onTabItemClickListener;

    public interface OnTabItemClickListener {
        void onTabClick(String position);
    }

    public void setTabOnClick(OnTabItemClickListener onTabItemClickListener) {
        this.onTabItemClickListener = onTabItemClickListener;
    }


    private OnTabTypeItemClickListener onTabTypeItemClickListener;

    public interface OnTabTypeItemClickListener {
        void onTabTypeClick(String position);
    }

    public void setTabTypeOnClick(OnTabTypeItemClickListener onTabTypeItemClickListener) {
        this.onTabTypeItemClickListener = onTabTypeItemClickListener;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mysy_top2_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // A recycled or new holder with no tabs is rebuilt even when isRefresh is true, so the
        // header is never shown empty.
        if (!isRefresh || holder.tab.getTabCount() == 0) {
            // Listeners are cleared before removing tabs, so removal fires no callbacks and
            // repeated rebuilds do not stack listeners.
            holder.tab.clearOnTabSelectedListeners();
            holder.tab.removeAllTabs();
            holder.tab2.clearOnTabSelectedListeners();
            holder.tab2.removeAllTabs();
            holder.tab.addTab(holder.tab.newTab().setText("我的订单"));
            holder.tab.addTab(holder.tab.newTab().setText("好友订单"));

            holder.tab2.addTab(holder.tab2.newTab().setText("全部"));
            holder.tab2.addTab(holder.tab2.newTab().setText("淘宝"));
            holder.tab2.addTab(holder.tab2.newTab().setText("京东"));
            holder.tab2.addTab(holder.tab2.newTab().setText("拼多多"));
            holder.tab2.addTab(holder.tab2.newTab().setText("美团"));
            holder.tab2.addTab(holder.tab2.newTab().setText("饿了么"));
            isRefresh = true;


            holder.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.e("tab", "addOnTabSelectedListener");
                    // Tabs are matched by their label text, so renaming a tab above must be
                    // mirrored here. "我的订单" maps to "0" and "好友订单" to "1".
                    if (tab.getText().toString().equals("我的订单")) {
                        onTabItemClickListener.onTabClick("0");
                    } else if (tab.getText().toString().equals("好友订单")) {
                        onTabItemClickListener.onTabClick("1");
                    }


                    // The selected tab gets an inflated 16sp TextView as a custom view;
                    // onTabUnselected removes it to restore the default look.
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tab_text, null);
                    view.setTextSize(16);
                    view.setText(tab.getText());
                    tab.setCustomView(view);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.setCustomView(null);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


            // The first tab added is selected automatically before the listener exists, so it gets
            // its enlarged custom view by hand here.
            TabLayout.Tab tab = holder.tab.getTabAt(0);

            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tab_text, null);
            view.setTextSize(16);
            view.setText(tab.getText());
            tab.setCustomView(view);


            holder.tab2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.e("tab", "addOnTabSelectedListener");
                    if (tab.getText().toString().equals("全部")) {
                        // An empty string means no platform filter; the other labels map to "2",
                        // "1", "3", "4" and "5" in the order checked.
                        onTabTypeItemClickListener.onTabTypeClick("");
                    } else if (tab.getText().toString().equals("淘宝")) {
                        onTabTypeItemClickListener.onTabTypeClick("2");
                    } else if (tab.getText().toString().equals("京东")) {
                        onTabTypeItemClickListener.onTabTypeClick("1");
                    } else if (tab.getText().toString().equals("拼多多")) {
                        onTabTypeItemClickListener.onTabTypeClick("3");
                    } else if (tab.getText().toString().equals("美团")) {
                        onTabTypeItemClickListener.onTabTypeClick("4");
                    } else if (tab.getText().toString().equals("饿了么")) {
                        onTabTypeItemClickListener.onTabTypeClick("5");
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });
            // With count 1 this selects "好友订单", fires onTabSelected and calls onTabClick("1"), so
            // that listener must be set first. With count 0 the first tab is already selected, and
            // the reselection callback does nothing.
            holder.tab.selectTab(holder.tab.getTabAt(count));


        }

    }

    @Override
    public int getItemCount() {
        // Always one header row; count here is a tab index, not a row count.
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        public TabLayout tab;
        public TabLayout tab2;

        public MainViewHolder(View view) {
            super(view);
            tab = (TabLayout) view.findViewById(R.id.tab);
            tab2 = (TabLayout) view.findViewById(R.id.tab2);


        }

    }
}
