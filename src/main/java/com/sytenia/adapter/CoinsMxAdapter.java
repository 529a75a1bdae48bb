/*
 * Lists gold coin history entries. The item type chooses between a full entry row (type 0) and a
 * bottom row (type 1) that shows only the reason.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.GoldCoinsDetailListBean;
import com.sytenia.utils.PriceUtils;

import java.util.List;

public class CoinsMxAdapter extends BaseMultiItemQuickAdapter<GoldCoinsDetailListBean.GoldCoinsDetails, BaseViewHolder> {

    public CoinsMxAdapter(List<GoldCoinsDetailListBean.GoldCoinsDetails> data) {
        super(data);
        addItemType(0, R.layout.item_coins_layout);
        addItemType(1, R.layout.item_coins_mx_bottomlayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldCoinsDetailListBean.GoldCoinsDetails item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_type, item.getReason());
                helper.setText(R.id.tv_date, item.getAddTime());
                // isIncrease picks both the sign and the color of the amount. An increase shows
                // "+" in f31414 and a decrease shows "-" in s08ed08, and formatPrice supplies the
                // number text in both cases.
                if (item.isIncrease()) {
                    helper.setText(R.id.tv_cion, "+" + PriceUtils.formatPrice(item.getAmountStr()));
                    helper.setTextColor(R.id.tv_cion, mContext.getResources().getColor(R.color.f31414));
                } else {
                    helper.setText(R.id.tv_cion, "-" + PriceUtils.formatPrice(item.getAmountStr()));
                    helper.setTextColor(R.id.tv_cion, mContext.getResources().getColor(R.color.s08ed08));
                }
                helper.setText(R.id.tv_dq, "当前金币" + PriceUtils.formatCoins(item.getCurrentGoldCoins()));
                break;
            case 1:
                helper.setText(R.id.tv_type, item.getReason());
                break;
        }
    }
}
