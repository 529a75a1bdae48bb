/*
 * Drives a sticky header section in a vlayout DelegateAdapter made of three option labels, an
 * animated image that opens a three-way choice dialog, and a TabLayout filled with either seven
 * fixed labels or category names. The owning screen builds it with the initial highlight indices,
 * the mode flag and the category list, then registers the three listeners, which receive every
 * user choice as an index or an id. Binding sets up the views and listeners once per adapter
 * instance, guarded by isRefresh, and later binds leave the holder as it is. Fields read inside
 * the click handlers, such as selector, gifSelector and categoriesDTOS, are read when the click
 * happens, not at bind time.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;
import com.sytenia.bean.MallCategoriesBean;
import com.sytenia.view.CommonDialog;

import java.util.List;

public class Fragment21Adapter extends DelegateAdapter.Adapter<Fragment21Adapter.MainViewHolder> {
    private Context context;
    private StickyLayoutHelper layoutHelper;
    /**
     * Number of header rows reported to vlayout through getItemCount; nothing in this class
     * changes it after construction.
     */
    private int count = 0;
    /**
     * Which of the three option labels gets the highlight color at bind: 0 is tv_xlpd, 1 is
     * tv_pzsh and 2 is tv_ssxb, while any other value leaves their colors unset. It also gates the
     * dialog, which opens only for 0 and 1.
     */
    private int selector = 0;
    /**
     * Which dialog row is marked as current. It is read on each click, so a call to setGifSelector
     * takes effect at the next dialog without a rebind.
     */
    private int gifSelector = 0;
    private OnItemClickListener onItemClickListener;
    private OnGifItemClickListener onGifItemClickListener;
    private OnTabItemClickListener onTabItemClickListener;
    private List<MallCategoriesBean.CategoriesDTO> categoriesDTOS;
    /**
     * Once-only guard for binding. False lets the next bind fill the holder and flips it to true;
     * true makes every bind do nothing, including the first bind when the constructor receives
     * true.
     */
    private boolean isRefresh;
    /**
     * Chooses the tab source: true uses the seven fixed labels and reports ids "0" to "6"; false
     * uses categoriesDTOS and reports each category's id.
     */
    private boolean isxb;

    public Fragment21Adapter(Context context, StickyLayoutHelper layoutHelper, int count, List<MallCategoriesBean.CategoriesDTO> categoriesDTOS,
                             boolean isRefresh, int selector, boolean isxb, int gifSelector) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.categoriesDTOS = categoriesDTOS;
        this.isRefresh = isRefresh;
        this.selector = selector;
        this.gifSelector = gifSelector;
        this.isxb = isxb;
    }

    public void setGifSelector(int gifSelector) {
        this.gifSelector = gifSelector;
    }

    /**
     * Swaps the list that the tab listener indexes into. Tabs already on screen are not rebuilt
     * here, and once isRefresh is true a rebind does not rebuild them either. The old list object
     * is cleared first, so passing the same list that is already held leaves it empty.
     */
    public void addTab(List<MallCategoriesBean.CategoriesDTO> categoriesDTOS) {
        this.categoriesDTOS.clear();
        this.categoriesDTOS = categoriesDTOS;
    }

    public void setOnGifClick(OnGifItemClickListener onGifItemClickListener) {
        this.onGifItemClickListener = onGifItemClickListener;
    }

    public void setOnClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTabOnClick(OnTabItemClickListener onTabItemClickListener) {
        this.onTabItemClickListener = onTabItemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed in, so the sticky behaviour and its placement come from the
        // caller.
        return layoutHelper;
    }

    @Override
    public Fragment21Adapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment21Adapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_2_top1_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Fragment21Adapter.MainViewHolder holder, int position) {
        Log.e("Fragment21Adapter", "onBindViewHolder：");
        // Flipping the flag before the work makes every later bind skip this block, so the colors,
        // tabs and current tab selection set here are not reset by a rebind.
        if (!isRefresh) {
            isRefresh = true;
            // Loads the drawable as an animated GIF into the image that opens the dialog.
            Glide.with(context).asGif().load(R.drawable.ic_gif).into(holder.iv_gif);
            // Example: selector 1 paints tv_pzsh with ff0c0c and the other two labels with s3.
            if (selector == 0) {
                holder.tv_xlpd.setTextColor(context.getResources().getColor(R.color.ff0c0c));
                holder.tv_pzsh.setTextColor(context.getResources().getColor(R.color.s3));
                holder.tv_ssxb.setTextColor(context.getResources().getColor(R.color.s3));
            } else if (selector == 1) {
                holder.tv_xlpd.setTextColor(context.getResources().getColor(R.color.s3));
                holder.tv_pzsh.setTextColor(context.getResources().getColor(R.color.ff0c0c));
                holder.tv_ssxb.setTextColor(context.getResources().getColor(R.color.s3));
            } else if (selector == 2) {
                holder.tv_xlpd.setTextColor(context.getResources().getColor(R.color.s3));
                holder.tv_pzsh.setTextColor(context.getResources().getColor(R.color.s3));
                holder.tv_ssxb.setTextColor(context.getResources().getColor(R.color.ff0c0c));
            }
            holder.iv_gif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selector is read when the tap happens; with 2, the tap does nothing.
                    if (selector == 0 || selector == 1) {
                        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gif, null, false);
                        ImageView iv_tb = view.findViewById(R.id.iv_tb);
                        TextView tv_tb = view.findViewById(R.id.tv_tb);
                        ImageView iv_jd = view.findViewById(R.id.iv_jd);
                        TextView tv_jd = view.findViewById(R.id.tv_jd);
                        ImageView iv_pdd = view.findViewById(R.id.iv_pdd);
                        TextView tv_pdd = view.findViewById(R.id.tv_pdd);
                        // Example: gifSelector 1 shows only iv_jd and colors tv_jd ff0000 with the
                        // other two texts s3; values outside 0 to 2 keep the inflated layout's
                        // defaults.
                        if (gifSelector == 0) {
                            iv_tb.setVisibility(View.VISIBLE);
                            iv_jd.setVisibility(View.GONE);
                            iv_pdd.setVisibility(View.GONE);
                            tv_tb.setTextColor(context.getResources().getColor(R.color.ff0000));
                            tv_jd.setTextColor(context.getResources().getColor(R.color.s3));
                            tv_pdd.setTextColor(context.getResources().getColor(R.color.s3));
                        } else if (gifSelector == 1) {
                            iv_tb.setVisibility(View.GONE);
                            iv_jd.setVisibility(View.VISIBLE);
                            iv_pdd.setVisibility(View.GONE);
                            tv_tb.setTextColor(context.getResources().getColor(R.color.s3));
                            tv_jd.setTextColor(context.getResources().getColor(R.color.ff0000));
                            tv_pdd.setTextColor(context.getResources().getColor(R.color.s3));
                        } else if (gifSelector == 2) {
                            iv_tb.setVisibility(View.GONE);
                            iv_jd.setVisibility(View.GONE);
                            iv_pdd.setVisibility(View.VISIBLE);
                            tv_tb.setTextColor(context.getResources().getColor(R.color.s3));
                            tv_jd.setTextColor(context.getResources().getColor(R.color.s3));
                            tv_pdd.setTextColor(context.getResources().getColor(R.color.ff0000));
                        }
                        CommonDialog dialog = new CommonDialog(context, view, false, false, CommonDialog.LocationView.CENTER);
                        dialog.show();

                        // Each row dismisses the dialog and reports its index 0, 1 or 2.
                        // onGifItemClickListener must be set through setOnGifClick before a row is
                        // tapped, or the call throws a NullPointerException.
                        view.findViewById(R.id.ll_tb).setOnClickListener(v1 -> {
                            dialog.dismiss();
                            onGifItemClickListener.onGifClick(0);
                        });
                        view.findViewById(R.id.ll_jd).setOnClickListener(v2 -> {
                            dialog.dismiss();
                            onGifItemClickListener.onGifClick(1);
                        });
                        view.findViewById(R.id.ll_pdd).setOnClickListener(v2 -> {
                            dialog.dismiss();
                            onGifItemClickListener.onGifClick(2);
                        });
                    }
                }
            });
            // Old listeners are removed before the tabs are removed and re-added, so the rebuild
            // cannot fire a previous listener.
            holder.tab.clearOnTabSelectedListeners();
            holder.tab.removeAllTabs();
            if (isxb) {
                holder.tab.setVisibility(View.VISIBLE);
                holder.tab.addTab(holder.tab.newTab().setText("全部"));
                holder.tab.addTab(holder.tab.newTab().setText("淘宝线报"));
                holder.tab.addTab(holder.tab.newTab().setText("京东线报"));
                holder.tab.addTab(holder.tab.newTab().setText("券优惠"));
                holder.tab.addTab(holder.tab.newTab().setText("天猫凑单"));
                holder.tab.addTab(holder.tab.newTab().setText("天猫超市"));
                holder.tab.addTab(holder.tab.newTab().setText("整点抢购"));
            } else if (categoriesDTOS != null && categoriesDTOS.size() > 0) {
                holder.tab.setVisibility(View.VISIBLE);
                // Tab i shows the name of category i, so tab positions line up with list indices
                // for the id lookup in onTabSelected.
                for (int i = 0; i < categoriesDTOS.size(); i++) {
                    holder.tab.addTab(holder.tab.newTab().setText(categoriesDTOS.get(i).getName()));
                }
            } else {
                holder.tab.setVisibility(View.GONE);
            }
            // Posted so that it runs after the tab bar has laid out its newly added tabs.
            holder.tab.post(new Runnable() {
                @Override
                public void run() {
                    // move the indicator back to the first tab
                    holder.tab.setScrollPosition(0, 0f, true);
                }
            });
            // Attached after the tabs are added, so the automatic selection of the first added tab
            // does not reach this listener. Only later selections call onTabClick, and
            // onTabItemClickListener must be set through setTabOnClick by then.
            holder.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    //加载tab对应的二级数据列表
                    // tab.getText()：选中的值
                    if (isxb) {
                        // Matches on the displayed text, so these case strings must stay identical
                        // to the labels added above. For example, selecting the third label
                        // reports "2", and a label with no matching case reports nothing.
                        switch (tab.getText().toString()) {
                            case "全部":
                                onTabItemClickListener.onTabClick("0");
                                break;
                            case "淘宝线报":
                                onTabItemClickListener.onTabClick("1");
                                break;
                            case "京东线报":
                                onTabItemClickListener.onTabClick("2");
                                break;
                            case "券优惠":
                                onTabItemClickListener.onTabClick("3");
                                break;
                            case "天猫凑单":
                                onTabItemClickListener.onTabClick("4");
                                break;
                            case "天猫超市":
                                onTabItemClickListener.onTabClick("5");
                                break;
                            case "整点抢购":
                                onTabItemClickListener.onTabClick("6");
                                break;
                        }
                    } else {
                        // Uses the tab's position as an index into the current categoriesDTOS.
                        // After addTab, the index refers to the new list even though the tab text
                        // came from the old one.
                        onTabItemClickListener.onTabClick(categoriesDTOS.get(tab.getPosition()).getId());
                    }

                }

                // Unselect and reselect are ignored, so tapping the tab that is already selected
                // reports nothing again.
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // The three labels report the fixed indices 0, 1 and 2, which match the selector
            // values. onItemClickListener must be set through setOnClick first.
            holder.tv_xlpd.setOnClickListener(view -> {
                onItemClickListener.onClick(0);
            });
            holder.tv_pzsh.setOnClickListener(view -> {
                onItemClickListener.onClick(1);
            });
            holder.tv_ssxb.setOnClickListener(view -> {
                onItemClickListener.onClick(2);
            });
        }
    }

    @Override
    public int getItemCount() {
        // vlayout lays out this many sticky rows, and each one binds through the same guard, so
        // only the first bound row is set up.
        return count;
    }

    /**
     * Looks up the header's views once per inflated layout so that bind does not search the view
     * tree.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_xlpd, tv_pzsh, tv_ssxb;
        public ImageView iv_gif;
        public TabLayout tab;

        public MainViewHolder(View inflate) {
            super(inflate);
            tv_xlpd = inflate.findViewById(R.id.tv_xlpd);
            tv_pzsh = inflate.findViewById(R.id.tv_pzsh);
            tv_ssxb = inflate.findViewById(R.id.tv_ssxb);
            iv_gif = inflate.findViewById(R.id.iv_gif);
            tab = inflate.findViewById(R.id.tab);
        }
    }

    /**
     * Plain value holder that pairs a tab label and id with a selection flag; its public fields
     * are filled by the constructor.
     */
    public class Tab {
        public Tab(boolean isSelector, String tabName, String id) {
            this.isSelector = isSelector;
            this.tabName = tabName;
            this.id = id;
        }

        public boolean isSelector;
        public String tabName;
        public String id;
    }

    /**
     * Receives 0, 1 or 2 from the three option labels.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Receives the index 0, 1 or 2 of the dialog row that was tapped.
     */
    public interface OnGifItemClickListener {
        void onGifClick(int position);
    }

    /**
     * Receives "0" to "6" in fixed-label mode, or the tapped category's id in category mode.
     */
    public interface OnTabItemClickListener {
        void onTabClick(String tab);
    }
}
