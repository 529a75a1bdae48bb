/*
 * Shows account detail records as rows of item_yemx_layout, each with a platform logo, reason,
 * time, signed amount and the balance after the record. The constructor fixes the row layout, and
 * BaseQuickAdapter calls convert for each row it binds. convert branches on the data type twice:
 * first to decide whether the logo is shown, then to pick the order number visibility and the sign
 * of the amount.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.commissionRecordListBean;
import com.sytenia.utils.PriceUtils;

public class YeMxAdapter extends BaseQuickAdapter<commissionRecordListBean.CustomerAccountDetails, BaseViewHolder> {
    public YeMxAdapter() {
        super(R.layout.item_yemx_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, commissionRecordListBean.CustomerAccountDetails item) {
        // Data type 2 hides the logo view. For any other type, the logo is shown and chosen by
        // platform code. Codes 4 and 41 share one image, and a code not listed here loads nothing,
        // so the view keeps whatever it held.
        if (item.getDataType() == 2) {
            helper.setGone(R.id.iv_paltform, false);
            Glide.with(mContext).load(R.drawable.ic_default_z).into((ImageView) helper.getView(R.id.iv_paltform));
        } else {
            helper.setGone(R.id.iv_paltform, true);
            if (item.getPlatform() == 1) {
                Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into((ImageView) helper.getView(R.id.iv_paltform));
            } else if (item.getPlatform() == 2) {
                Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into((ImageView) helper.getView(R.id.iv_paltform));
            } else if (item.getPlatform() == 3) {
                Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into((ImageView) helper.getView(R.id.iv_paltform));
            } else if (item.getPlatform() == 4 || item.getPlatform() == 41) {
                Glide.with(mContext).load(R.drawable.ic_mt_pressed).into((ImageView) helper.getView(R.id.iv_paltform));
            } else if (item.getPlatform() == 5) {
                Glide.with(mContext).load(R.drawable.ic_elm_pressed).into((ImageView) helper.getView(R.id.iv_paltform));
            }
        }

        helper.setText(R.id.tv_name, item.getReason());
        helper.setText(R.id.tv_order_date, item.getAddTime());
        // A data type other than 1 or 2 leaves tv_order_no and tv_money as they were last set on
        // this view.
        switch (item.getDataType()) {
            case 1:
                helper.setText(R.id.tv_order_no, "订单编号：" + item.getSourcePlatformOrderId());
                helper.setGone(R.id.tv_order_no, true);
                // Type 1 is shown as a credit. For example, 12.5 becomes "+" followed by
                // formatPrice(12.5), while a negative amount is formatted with no added prefix.
                if (item.getAmount() >= 0) {
                    helper.setText(R.id.tv_money, "+" + PriceUtils.formatPrice(item.getAmount()));
                } else {
                    helper.setText(R.id.tv_money, PriceUtils.formatPrice(item.getAmount()));
                }
                break;
            case 2:
                helper.setGone(R.id.tv_order_no, false);
                // Type 2 is shown as a debit. A non-negative amount gets a "-" prefix, and a
                // negative amount is negated and shown without a prefix, so -3 displays as
                // formatPrice(3).
                if (item.getAmount() >= 0) {
                    helper.setText(R.id.tv_money, "-" + PriceUtils.formatPrice(item.getAmount()));
                } else {
                    helper.setText(R.id.tv_money, PriceUtils.formatPrice(-item.getAmount()));
                }
                break;
        }

        // Shows the customer's available cash after this record, labelled 余额 (balance).
        helper.setText(R.id.tv_ye, "余额" + PriceUtils.formatPrice(item.getCurrentCustomerAvailableCashAmount()));


    }


}
