/*
 * Adapts a list of ChooseDialog.ChooseBean entries to a list-style view with one TextView per
 * entry that shows the persona name, styled as selected or unselected by isSel. Views are reused
 * through convertView, with a ViewHolder kept in the view's tag.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.R;
import com.sytenia.dialog.ChooseDialog;

import java.util.List;

public class ChooseAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount and getView read this list on every call, so a change to an entry's selection
     * appears only after notifyDataSetChanged.
     */
    private List<ChooseDialog.ChooseBean> list;

    public ChooseAdapter(Context context, List<ChooseDialog.ChooseBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View v = null;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_choose_layout, parent, false);
            viewHolder.tv = (TextView) v.findViewById(R.id.tv);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv.setText(list.get(position).getCustomerPersona().getName());
        // Both branches set the text color and the background, because a reused view still carries
        // the style of the entry it last showed.
        if (list.get(position).isSel()) {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tv.setBackground(context.getResources().getDrawable(R.drawable.shape_fe5d5d_15));
        } else {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.s0e));
            viewHolder.tv.setBackground(context.getResources().getDrawable(R.drawable.shape_08fe5d5d_15));
        }

        return v;
    }

    /**
     * Caches the TextView so that reused rows skip findViewById.
     */
    class ViewHolder {
        private TextView tv;
    }
}
