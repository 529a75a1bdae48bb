package com.sytenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.R;
import com.sytenia.bean.HotCityBean;

import java.util.List;

/**
 * The hot-city grid of ChooseCityActivity: one city name per cell.
 */
public class HotCityAdapter extends BaseAdapter {

    private Context mContext;
    private List<HotCityBean.CitiesBean> list;

    public HotCityAdapter(Context mContext, List<HotCityBean.CitiesBean> list) {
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
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false);
        }
        TextView tv_city_name = v.findViewById(R.id.tv_city_name);
        tv_city_name.setText(list.get(position).getName());
        return v;
    }
}
