/*
 * Binds a VIP upgrade card row. Levels "6" and "7" each set a matching background, text colors and
 * share/copy icons, and then the bound status, card number and purchase time are shown. The share
 * and copy listeners are set again on every bind, so they act on the card number of the item
 * currently in the row.
 */
package com.sytenia.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.VipLevelUpgradeOrderCardListBean;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.ShareUtils;

public class MyCardPasswordAdapter extends BaseQuickAdapter<VipLevelUpgradeOrderCardListBean.VipLevelUpgradeCards, BaseViewHolder> {
    public MyCardPasswordAdapter() {
        super(R.layout.item_my_card_password_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipLevelUpgradeOrderCardListBean.VipLevelUpgradeCards item) {
        // getVipLevelId() is compared as a string, so only "6" and "7" restyle the row. Any other
        // id leaves whatever styling the reused row had, and a null id throws here.
        if (item.getVipLevelId().equals("6")) {
            holder.setBackgroundRes(R.id.fl_top_bg, R.drawable.ic_card_super_bg1);
            //金色
            holder.setTextColor(R.id.tv_card_password, mContext.getResources().getColor(R.color.e2785a));
            holder.setTextColor(R.id.tv_share, mContext.getResources().getColor(R.color.e2785a));
            holder.setTextColor(R.id.tv_copy, mContext.getResources().getColor(R.color.e2785a));

            holder.setBackgroundRes(R.id.ll_share, R.drawable.shape_e2785a_strok_15);
            holder.setImageDrawable(R.id.iv_share, mContext.getResources().getDrawable(R.drawable.ic_card_super_share));
            holder.setBackgroundRes(R.id.ll_copy, R.drawable.shape_e2785a_strok_15);
            holder.setImageDrawable(R.id.iv_copy, mContext.getResources().getDrawable(R.drawable.ic_card_super_copy));

        } else if (item.getVipLevelId().equals("7")) {
            holder.setBackgroundRes(R.id.fl_top_bg, R.drawable.ic_card_daili_bg1);
            //紫色
            holder.setTextColor(R.id.tv_card_password, mContext.getResources().getColor(R.color.s3e2687));
            holder.setTextColor(R.id.tv_share, mContext.getResources().getColor(R.color.s3e2687));
            holder.setTextColor(R.id.tv_copy, mContext.getResources().getColor(R.color.s3e2687));

            holder.setBackgroundRes(R.id.ll_share, R.drawable.shape_s3e2687_strok_15);
            holder.setImageDrawable(R.id.iv_share, mContext.getResources().getDrawable(R.drawable.ic_card_daili_share));
            holder.setBackgroundRes(R.id.ll_copy, R.drawable.shape_s3e2687_strok_15);
            holder.setImageDrawable(R.id.iv_copy, mContext.getResources().getDrawable(R.drawable.ic_card_daili_copy));
        }

        // alreadyUsed 1 means bound; 0 or any other value shows the unbound text.
        if (item.getAlreadyUsed() == 1) {
            holder.setText(R.id.tv_bind, "已绑定");
        } else {
            holder.setText(R.id.tv_bind, "未绑定");
        }

        holder.setText(R.id.tv_card_password, item.getCardNo());
        // addTime is shown as received, without the date formatting the message summary list
        // applies.
        holder.setText(R.id.tv_buy_time, item.getAddTime());

        holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.wXSceneText(false, item.getCardNo());
            }
        });
        holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the card number of this row's item to the clipboard using the adapter's
                // context.
                CopyUtils.copyContentToClipboard(item.getCardNo(), mContext);
            }
        });


    }
}
