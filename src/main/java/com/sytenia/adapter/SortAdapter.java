package com.sytenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.R;
import com.sytenia.bean.CityBean;

import java.util.List;

/**
 * The sorted city list of ChooseCityActivity. The list must already be sorted by first letter;
 * the letter header shows on the first row of each letter only.
 */
public class SortAdapter extends BaseAdapter {

    private Context mContext;
    private List<CityBean.DataBean.CitiesBean> list;

    public SortAdapter(Context mContext, List<CityBean.DataBean.CitiesBean> list) {
        this.mContext = mContext;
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
        ViewHolder viewHolder;
        View v;
        if (convertView == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_sort_city, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_letter = v.findViewById(R.id.tv_letter);
            viewHolder.tv_city_name = v.findViewById(R.id.tv_city_name);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CityBean.DataBean.CitiesBean bean = list.get(position);
        String letter = bean.getFirstLetter();
        if (position == 0 || !letter.equals(list.get(position - 1).getFirstLetter())) {
            viewHolder.tv_letter.setVisibility(View.VISIBLE);
            viewHolder.tv_letter.setText(letter);
        } else {
            viewHolder.tv_letter.setVisibility(View.GONE);
        }
        viewHolder.tv_city_name.setText(bean.getName());
        return v;
    }

    static class ViewHolder {
        TextView tv_letter;
        TextView tv_city_name;
    }
}
