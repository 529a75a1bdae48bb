/*
 * Shows VIP upgrade goods as selectable cards with remaining days and a whole-number price. Card
 * background and text colours are chosen by VIP level id, and a check mark marks the selected
 * card.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.VipLevelUpgradeOrderGoodsListBean;
import com.sytenia.utils.PriceUtils;

public class BuyVipCardPasswordAdapter extends BaseQuickAdapter<VipLevelUpgradeOrderGoodsListBean.VipLevelUpgradeGoods, BaseViewHolder> {
    public BuyVipCardPasswordAdapter() {
        super(R.layout.item_buy_vip_card_password_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipLevelUpgradeOrderGoodsListBean.VipLevelUpgradeGoods item) {

       // Remaining days are shown with the "天" suffix, for example 30 becomes "30天".
       helper.setText(R.id.tv_days,String.format("%s天",item.getRestDays()));
       // The actual price is formatted through formatPriceInt, so the card shows no decimal part.
       helper.setText(R.id.tv_price,PriceUtils.formatPriceInt(item.getActualPrice().doubleValue()));

        //6：超级合伙人，7：代理合伙人
        if (item.getVipLevelId() == 7) {
            // Only level ids 7 and 6 restyle the card. Any other id keeps whatever background and
            // colours the recycled view last had.
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.ic_vip_buy_daili_bg);

            helper.setTextColor(R.id.tv_days, mContext.getResources().getColor(R.color.ffd2b1));
            helper.setTextColor(R.id.tv_jqf, mContext.getResources().getColor(R.color.ffd2b1));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.ffd2b1));



        } else if (item.getVipLevelId() == 6) {

            helper.setBackgroundRes(R.id.ll_bg, R.drawable.ic_vip_buy_super_bg);

            helper.setTextColor(R.id.tv_days, mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_jqf, mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.black));
        }


        // The check mark iv_sel is visible only for the selected card. The library's setGone flag
        // means visible.
        if (item.isSelector()) {
            helper.setGone(R.id.iv_sel, true);
        } else {
            helper.setGone(R.id.iv_sel, false);
        }

    }
}
