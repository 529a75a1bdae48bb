/*
 * Backs a ListView-style widget with a list of amount options, each shown as its number plus 元 and
 * a check icon when its isSelect flag is set. Tapping a row clears the flag on every bean, sets it
 * on the tapped one and redraws, so a click leaves exactly one selected. The list is held by
 * reference, so selection changes are written straight into the caller's beans.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.R;
import com.sytenia.activity.YeTxActivity;
import com.sytenia.utils.PriceUtils;

import java.util.List;

public class YeTxAdapter extends BaseAdapter {
    private Context mContext;
    private List<YeTxActivity.YeBean> stringList;

    public YeTxAdapter(Context mContext, List<YeTxActivity.YeBean> stringList) {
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
        // The position doubles as the id, so ids are only stable while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Inflates the row and caches its views in a ViewHolder tag only when no recycled view is
        // offered; otherwise it reuses the cached lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_yetx_layout, parent, false);
            viewHolder.fl = (FrameLayout) view.findViewById(R.id.fl);
            viewHolder.num = (TextView) view.findViewById(R.id.tv_num);//获取数字
            viewHolder.iv = (ImageView) view.findViewById(R.id.iv);//获取是否选中的图标
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        YeTxActivity.YeBean bean = stringList.get(position);

        // Both branches set visibility because a recycled view may still show the icon from
        // another row.
        if (bean.isSelect) {
            viewHolder.iv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv.setVisibility(View.GONE);
        }

        viewHolder.num.setText(PriceUtils.formatPriceInt(bean.num)+"元");
        // The listener is replaced on every bind so it captures this position's bean rather than
        // the one the recycled view was first built for.
        viewHolder.fl.setOnClickListener(v -> {

            for (int i = 0; i < stringList.size(); i++) {
                stringList.get(i).isSelect = false;
            }
            bean.isSelect = true;
            notifyDataSetChanged();

        });

        return view;
    }

    public class ViewHolder {
        FrameLayout fl;
        TextView num;//数字
        ImageView iv;//是否选中的图标
    }


}
