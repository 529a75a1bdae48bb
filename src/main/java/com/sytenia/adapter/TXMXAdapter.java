/*
 * Fills one withdrawal record row with the amount after a minus sign, the time string as given,
 * and a status text chosen from accountStatus 0, 1 or 2. For statuses 0 and 2 a non-empty error
 * message changes the text: status 0 appends it after 审核中:, while status 2 shows the message alone
 * in place of 已驳回.
 */
package com.sytenia.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.WithdrawnRecordFindBean;
import com.sytenia.utils.PriceUtils;

public class TXMXAdapter extends BaseQuickAdapter<WithdrawnRecordFindBean.WithdrawnRecordsDTO, BaseViewHolder> {
    public TXMXAdapter() {
        super(R.layout.item_txmx_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawnRecordFindBean.WithdrawnRecordsDTO item) {
        holder.setText(R.id.tv_money, "-" + PriceUtils.formatPrice(item.getAmount()));
        holder.setText(R.id.tv_date, item.getAddTime());
        // An accountStatus other than 0, 1 or 2 sets no status text, so the row keeps whatever a
        // previous bind left there.
        if (item.getAccountStatus() == 0) {
            if (TextUtils.isEmpty(item.getWechatErrorMessage())) holder.setText(R.id.tv_status, "审核中");
            else holder.setText(R.id.tv_status, "审核中:" + item.getWechatErrorMessage());
        } else if (item.getAccountStatus() == 1) {
            holder.setText(R.id.tv_status, "已入账");
        } else if (item.getAccountStatus() == 2) {
            if (TextUtils.isEmpty(item.getWechatErrorMessage())) holder.setText(R.id.tv_status, "已驳回");
            else holder.setText(R.id.tv_status, item.getWechatErrorMessage());
        }
    }
}
