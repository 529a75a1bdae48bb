/*
 * Shows withdrawal amount options as selectable cells and reuses views through a ViewHolder kept
 * in the tag. Each cell shows the amount, a condition text chosen by checkType, and a background
 * that marks the selected option. Selection lives in each bean's isSelect field. A tap rewrites
 * that field across the whole list and then redraws the list.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sytenia.R;
import com.sytenia.bean.CurrencyGoldCoinsWithdrawalInitBean;
import com.sytenia.utils.PriceUtils;

import java.util.List;

public class CoinTxAdapter extends BaseAdapter {

    private Context mContext;
    private List<CurrencyGoldCoinsWithdrawalInitBean.GoldCoinsWithdrawalLimits> stringList;

    public CoinTxAdapter(Context mContext, List<CurrencyGoldCoinsWithdrawalInitBean.GoldCoinsWithdrawalLimits> strings) {
        this.mContext = mContext;
        this.stringList = strings;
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

        ViewHolder viewHolder = null;
        View v = null;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.item_coin_tx_layout, parent, false);
            viewHolder.fl = (FrameLayout) v.findViewById(R.id.fl);
            viewHolder.tv_tx_money = (TextView) v.findViewById(R.id.tv_tx_money);
            viewHolder.tv_tx_tips = v.findViewById(R.id.tv_tx_tips);
            viewHolder.tv_tx_tips_2 = v.findViewById(R.id.tv_tx_tips_2);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CurrencyGoldCoinsWithdrawalInitBean.GoldCoinsWithdrawalLimits bean = stringList.get(position);
        // The background follows isSelect on every bind, so a reused view never keeps another
        // option's selected border.
        if (bean.isSelect) {
            viewHolder.fl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fabb47_strok_5));
        } else {
            viewHolder.fl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_sf5_5));
        }


        // Type 0 shows the extra tip with fixed texts. Types 1 and 2 hide it and put the bean's
        // threshold in the second tip, so a threshold of 10 under type 1 reads 满10元可提.
        if (bean.getCheckType() == 0) {
            viewHolder.tv_tx_tips.setVisibility(View.VISIBLE);
            viewHolder.tv_tx_tips.setText("首次提现");
            viewHolder.tv_tx_tips_2.setText("首次登录可提");
        } else if (bean.getCheckType() == 1) {
            viewHolder.tv_tx_tips.setVisibility(View.GONE);
            viewHolder.tv_tx_tips_2.setText("满" + bean.getThreshold() + "元可提");
        } else if (bean.getCheckType() == 2) {
            viewHolder.tv_tx_tips.setVisibility(View.GONE);
            viewHolder.tv_tx_tips_2.setText("今日获得猫粮>" + bean.getThreshold());
        }

        viewHolder.tv_tx_money.setText(PriceUtils.formatPrice00(bean.getAmountLimit()) + "元");
        // The click clears isSelect on every bean and then sets it on this cell's bean, so after
        // any click exactly one option is selected. The listener is attached again on each bind,
        // so it always refers to the bean that is currently shown.
        viewHolder.fl.setOnClickListener(view -> {
            for (int i = 0; i < stringList.size(); i++) {
                stringList.get(i).isSelect = false;
            }
            bean.isSelect = true;
            notifyDataSetChanged();
        });
        return v;
    }


    public class ViewHolder {
        FrameLayout fl;
        TextView tv_tx_money;
        TextView tv_tx_tips;
        TextView tv_tx_tips_2;

    }
}
