/*
 * Shows a full-width popup with two grids of order-type chips, one built from the e-commerce list
 * and one from the life-service list, and reports a single chosen id. The constructor copies the
 * caller's beans into two fields, puts an entry with an empty id in front of the e-commerce beans,
 * and flags each bean whose id equals selector. A tap on either grid clears every flag in both
 * lists and flags only the tapped bean, so after any tap at most one chip is highlighted across
 * both grids. Confirm dismisses the popup and passes the flagged id to the listener set through
 * setOnPopMenuItemClickListener, which must be set before confirm is tapped.
 */
package com.sytenia.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytenia.R;
import com.sytenia.bean.OrderCommissionOrderTypeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Both adapters read the selection flags stored on the beans themselves, so a changed flag only
 * shows after notifyDataSetChanged on the adapter that owns that list.
 */
public class TestPopupWindow extends PopupWindow {
    private OnPopMenuItemClickListener onPopMenuItemClickListener;
    private GridView gv, gv1;
    /**
     * Backs the first grid; index 0 is the entry with the empty id, so a grid position is one more
     * than the index of the same bean in the caller's eCommerceList.
     */
    private List<OrderCommissionOrderTypeListBean.ECommerceOrderTypes> ecommerceList = new ArrayList<>();
    /**
     * Backs the second grid; the constructor parameter with the same name shadows this field,
     * which is why the constructor and its listeners write this.lifeServiceList or
     * TestPopupWindow.this.lifeServiceList.
     */
    private List<OrderCommissionOrderTypeListBean.LifeServiceOrderTypes> lifeServiceList = new ArrayList<>();

    public TestPopupWindow(Context context, String selector, List<OrderCommissionOrderTypeListBean.ECommerceOrderTypes> eCommerceList,
                           List<OrderCommissionOrderTypeListBean.LifeServiceOrderTypes> lifeServiceList) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true); //设置点击外部消失
        setFocusable(true);//设置获取焦点，从而使setOutsideTouchable起作用
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_mune_layout, null, false);
        gv = (GridView) popView.findViewById(R.id.gv);
        gv1 = (GridView) popView.findViewById(R.id.gv1);
        // The leading entry carries the empty id, so an empty selector preselects it and
        // confirming it reports an empty string.
        OrderCommissionOrderTypeListBean.ECommerceOrderTypes list = new OrderCommissionOrderTypeListBean.ECommerceOrderTypes();
        if (selector.equals("")) {
            list.setSelector(true);
        } else {
            list.setSelector(false);
        }
        list.setName("全部");
        list.setId("");
        ecommerceList.add(list);
        // The caller's bean objects are added by reference and their flags are overwritten here,
        // so the flags stay set on the caller's beans after the popup closes; selector must not be
        // null, since equals is called on it.
        for (int i = 0; i < eCommerceList.size(); i++) {
            OrderCommissionOrderTypeListBean.ECommerceOrderTypes eCommerceOrderTypes = eCommerceList.get(i);
            if (selector.equals(eCommerceOrderTypes.getId())) {
                eCommerceOrderTypes.setSelector(true);
            } else {
                eCommerceOrderTypes.setSelector(false);
            }
            ecommerceList.add(eCommerceOrderTypes);
        }
        // If selector matches ids in both lists, beans in both grids start flagged; the first tap
        // on either grid clears that.
        for (int i = 0; i < lifeServiceList.size(); i++) {
            OrderCommissionOrderTypeListBean.LifeServiceOrderTypes lifeServiceOrderTypes = lifeServiceList.get(i);
            if (selector.equals(lifeServiceOrderTypes.getId())) {
                lifeServiceOrderTypes.setSelector(true);
            } else {
                lifeServiceOrderTypes.setSelector(false);
            }
            this.lifeServiceList.add(lifeServiceOrderTypes);
        }
        GvAdapter gvAdapter = new GvAdapter(context, ecommerceList);
        gv.setAdapter(gvAdapter);
        GvAdapter1 gvAdapter1 = new GvAdapter1(context, this.lifeServiceList);
        gv1.setAdapter(gvAdapter1);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Both lists are cleared, not only this grid's, to keep one selection across the
                // two grids; position indexes ecommerceList directly, with the empty-id entry at
                // 0.
                for (int i = 0; i < ecommerceList.size(); i++) {
                    ecommerceList.get(i).setSelector(false);
                }
                for (int i = 0; i < TestPopupWindow.this.lifeServiceList.size(); i++) {
                    TestPopupWindow.this.lifeServiceList.get(i).setSelector(false);
                }

                ecommerceList.get(position).setSelector(true);

                // Both adapters are refreshed because flags changed in both lists.
                gvAdapter.notifyDataSetChanged();
                gvAdapter1.notifyDataSetChanged();
            }
        });

        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (int i = 0; i < ecommerceList.size(); i++) {
                    ecommerceList.get(i).setSelector(false);
                }
                for (int i = 0; i < TestPopupWindow.this.lifeServiceList.size(); i++) {
                    TestPopupWindow.this.lifeServiceList.get(i).setSelector(false);
                }

                // position indexes the life-service list directly, since no entry is prepended to
                // it.
                TestPopupWindow.this.lifeServiceList.get(position).setSelector(true);

                gvAdapter.notifyDataSetChanged();
                gvAdapter1.notifyDataSetChanged();
            }
        });

        popView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popView.findViewById(R.id.tv_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the id is collected and passed on, so the listener is called
                // with the popup already closed.
                dismiss();

                // Starts empty, so if nothing is flagged the listener gets an empty string, the
                // same id as the leading entry. Each loop keeps the last flagged bean, and the
                // life-service loop runs second, so a flagged life-service bean wins over a
                // flagged e-commerce bean.
                String isSelectorId = "";
                for (int i = 0; i < ecommerceList.size(); i++) {
                    if (ecommerceList.get(i).isSelector())
                        isSelectorId = ecommerceList.get(i).getId();
                }
                for (int i = 0; i < TestPopupWindow.this.lifeServiceList.size(); i++) {
                    if (TestPopupWindow.this.lifeServiceList.get(i).isSelector())
                        isSelectorId = TestPopupWindow.this.lifeServiceList.get(i).getId();
                }
                onPopMenuItemClickListener.onPopMenuClick(isSelectorId);
            }
        });
        setContentView(popView);
    }

    public interface OnPopMenuItemClickListener {
        void onPopMenuClick(String orderType);
    }

    public void setOnPopMenuItemClickListener(OnPopMenuItemClickListener onPopMenuItemClickListener) {
        this.onPopMenuItemClickListener = onPopMenuItemClickListener;
    }

    /**
     * Renders ecommerceList as text chips; it holds the same list object as the popup, so flag
     * changes made by the popup's listeners appear after notifyDataSetChanged.
     */
    public class GvAdapter extends BaseAdapter {
        private List<OrderCommissionOrderTypeListBean.ECommerceOrderTypes> stringList;
        private Context mContext;

        public GvAdapter(Context mContext, List<OrderCommissionOrderTypeListBean.ECommerceOrderTypes> stringList) {
            this.mContext = mContext;
            this.stringList = stringList;
        }

        @Override
        public int getCount() {
            return stringList.size();
        }

        @Override
        public Object getItem(int position) {
            return stringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are recycled through the holder kept in the tag; the background is set on
            // every call, in both branches, because a recycled view may still show the previous
            // row's highlight.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_mune_layout, parent, false);
                holder.tv = convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (stringList.get(position).isSelector()) {
                holder.tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gradient_eddbc2_e2c29c_10));
            } else {
                holder.tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_sdc_stroke_10));
            }
            holder.tv.setText(stringList.get(position).getName());
            return convertView;
        }

        public class ViewHolder {
            TextView tv;
        }
    }

    /**
     * Same rendering as GvAdapter, for the life-service beans in lifeServiceList.
     */
    public class GvAdapter1 extends BaseAdapter {
        private List<OrderCommissionOrderTypeListBean.LifeServiceOrderTypes> stringList;
        private Context mContext;

        public GvAdapter1(Context mContext, List<OrderCommissionOrderTypeListBean.LifeServiceOrderTypes> stringList) {
            this.mContext = mContext;
            this.stringList = stringList;
        }

        @Override
        public int getCount() {
            return stringList.size();
        }

        @Override
        public Object getItem(int position) {
            return stringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_mune_layout, parent, false);
                holder.tv = convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (stringList.get(position).isSelector()) {
                holder.tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gradient_eddbc2_e2c29c_10));
            } else {
                holder.tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_sdc_stroke_10));
            }
            holder.tv.setText(stringList.get(position).getName());
            return convertView;
        }

        public class ViewHolder {
            TextView tv;
        }
    }
}
