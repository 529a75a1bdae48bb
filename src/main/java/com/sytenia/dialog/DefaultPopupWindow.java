/*
 * Shows a full-width popup with a grid of thirteen fixed sort options, highlights one, and reports
 * the chosen option's position, id and label to a listener when the user confirms or resets. The
 * constructor fills itemList, inflates the layout and wires the handlers; LocallifePopGvAdapter
 * reads the same list, so flipping an Item's selection flag and calling notifyDataSetChanged is
 * all it takes to recolor the grid. Grid taps only move the highlight. Nothing is reported until
 * tv_config or tv_reset is tapped, and both dismiss first and then call onPopMenuClick.
 */
package com.sytenia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytenia.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultPopupWindow extends PopupWindow {

    /**
     * Called without a null check by both buttons, so it has to be set before the user can tap
     * confirm or reset.
     */
    private OnPopMenuItemClickListener onPopMenuItemClickListener;

    public void setOnPopMenuItemClickListener(OnPopMenuItemClickListener onPopMenuItemClickListener) {
        this.onPopMenuItemClickListener = onPopMenuItemClickListener;
    }

    private GridView mgv_restaurant_content;

    private LocallifePopGvAdapter locallifePopGvAdapter;

    /**
     * Shared by reference with the adapter. Its order fixes the positions that callers pass as
     * sortPosition and get back in onPopMenuClick: position 2, for example, is the item with id
     * "7".
     */
    private List<Item> itemList = new ArrayList<>();
    public DefaultPopupWindow(Context mContext, int sortPosition) {
        super(mContext);
        itemList.clear();
        // Each Item pairs an id string, which is handed back to the listener, with the label the
        // grid shows. The ids are not contiguous, so an id cannot be derived from a position.
        itemList.add(new Item("1", "默认"));
        itemList.add(new Item("6", "销量升序"));
        itemList.add(new Item("7", "销量降序"));
        itemList.add(new Item("8", "券后价升序"));
        itemList.add(new Item("9", "券后价降序"));
        itemList.add(new Item("10", "优惠比例升序"));
        itemList.add(new Item("11", "优惠比例降序"));
        itemList.add(new Item("14", "门店评分升序"));
        itemList.add(new Item("15", "门店评分降序"));
        itemList.add(new Item("18", "人均价格升序"));
        itemList.add(new Item("19", "人均价格降序"));
        itemList.add(new Item("20", "门店季度销量升序"));
        itemList.add(new Item("21", "门店季度销量降序"));
        //设置弹出窗体的宽和高
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体外部可点击
        setOutsideTouchable(true);
        //设置弹出窗体可获取焦点
        setFocusable(true);
        //设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with a null parent, so the root's own layout params are not applied; the
        // popup's size comes from the setWidth and setHeight calls above.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_default_layout, null, false);
        mgv_restaurant_content = view.findViewById(R.id.mgv_restaurant_content);
        view.findViewById(R.id.ll_3).setVisibility(View.VISIBLE);

        mgv_restaurant_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag before setting the tapped one, keeping at most one item
                // selected so the scan in the confirm handler finds a single match.
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).setSelector(false);
                }
                itemList.get(position).setSelector(true);

                locallifePopGvAdapter.notifyDataSetChanged();
            }
        });

        view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).setSelector(false);
                }
                itemList.get(0).setSelector(true);
                locallifePopGvAdapter.notifyDataSetChanged();
                dismiss();

                // After the reset above, the scan below yields position 0, id "1" and the first
                // label.
                String id = "";
                String name = "";
                int position = 0;
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).isSelector()) {
                        id = itemList.get(i).getId();
                        name = itemList.get(i).getName();
                        position = i;
                    }

                }
                onPopMenuItemClickListener.onPopMenuClick(position, id, name);
            }
        });

        view.findViewById(R.id.tv_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // These defaults are reported if no item is flagged, for example when confirm is
                // tapped before the posted initial selection has run.
                String id = "";
                String name = "";
                int position = 0;
                // If several items were flagged, the last one wins because the loop overwrites on
                // each match; the click handlers keep it to one.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).isSelector()) {
                        id = itemList.get(i).getId();
                        name = itemList.get(i).getName();
                        position = i;
                    }

                }
                onPopMenuItemClickListener.onPopMenuClick(position, id, name);
            }
        });

        setContentView(view);


        locallifePopGvAdapter = new LocallifePopGvAdapter(mContext, itemList);

        mgv_restaurant_content.setAdapter(locallifePopGvAdapter);

        // Applies the initial highlight on a later pass of the UI message queue, after the adapter
        // is attached. sortPosition must lie in 0..12, or get throws IndexOutOfBoundsException at
        // that later point rather than in the constructor.
        mgv_restaurant_content.post(new Runnable() {
            @Override
            public void run() {
                itemList.get(sortPosition).setSelector(true);
                locallifePopGvAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Grid adapter over the popup's item list. It holds the same list reference, so changes made
     * by the window's handlers appear after notifyDataSetChanged.
     */
    public class LocallifePopGvAdapter extends BaseAdapter {
        private Context mContext;

        private List<Item> itemList;

        public LocallifePopGvAdapter(Context mContext, List<Item> itemList) {
            this.mContext = mContext;
            this.itemList = itemList;
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, which is also what onItemClick receives as id.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LocallifePopGvAdapter.ViewHolder holder;
            // Rows are recycled through the ViewHolder tag. The text color is set on every call
            // because a recycled view may still carry the previous row's highlight.
            if (convertView == null) {
                holder = new LocallifePopGvAdapter.ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_restaurant_classity_content_layout, parent, false);
                holder.tv_classity_content = convertView.findViewById(R.id.tv_classity_content);
                convertView.setTag(holder);
            } else {
                holder = (LocallifePopGvAdapter.ViewHolder) convertView.getTag();
            }
            if (itemList.get(position).isSelector()) {
                holder.tv_classity_content.setTextColor(mContext.getResources().getColor(R.color.fa990c));
            } else {
                holder.tv_classity_content.setTextColor(mContext.getResources().getColor(R.color.s3));
            }
            holder.tv_classity_content.setText(itemList.get(position).getName());

            return convertView;
        }

        public class ViewHolder {
            TextView tv_classity_content;
        }
    }

    public interface OnPopMenuItemClickListener {
        void onPopMenuClick(int position, String id, String name);
    }

    /**
     * Mutable entry whose selection flag drives both the text color in getView and the result of
     * the confirm and reset scans.
     */
    public class Item {
        private String id;
        private String name;
        private boolean isSelector;
        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelector() {
            return isSelector;
        }

        public void setSelector(boolean selector) {
            isSelector = selector;
        }
    }


}
