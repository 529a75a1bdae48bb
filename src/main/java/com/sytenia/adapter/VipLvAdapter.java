/*
 * Renders one card per membership level and decides, for each card, whether to show a growth
 * progress bar, a lock state, a pay button, an upgrade price and a renewal row. The decision
 * combines the card's own flags and level with the viewer's state, which setData stores in adapter
 * fields. Until setData runs, the level id is 0 and the prices and dates are null. Cards flagged
 * level1Vip are handled first, then agent cards, then ordinary levels, and a final check marks the
 * viewer's own level. Taps on the pay button and the renewal row go to the adapter's child-click
 * listener.
 */
package com.sytenia.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.bean.VipLevelListBean;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.PriceUtils;

public class VipLvAdapter extends BaseQuickAdapter<VipLevelListBean.VipLevels, BaseViewHolder> {

    /**
     * The viewer's current level id, compared with each card's level and with the fixed ids 6 and
     * 7 in convert.
     */
    private int vipLevelId;
    /**
     * When null, the price row is hidden on locked level1Vip cards; the pay button still shows.
     */
    private Double superVipUpgradePrice;
    private String level1VipExpireDate;
    /**
     * When null, locked agent cards hide both the price row and the pay button.
     */
    private Double agentUpgradePrice;
    private String agentExpireDate;

    public VipLvAdapter() {
        super(R.layout.item_vip_lv_layout);
    }

    /**
     * Only stores the values and does not refresh the list, so rows bound earlier keep their old
     * state until the adapter rebinds them.
     */
    public void setData(int vipLevelId,
                        Double superVipUpgradePrice,
                        String level1VipExpireDate,
                        Double agentUpgradePrice,
                        String agentExpireDate) {
        this.vipLevelId = vipLevelId;
        this.superVipUpgradePrice = superVipUpgradePrice;
        this.level1VipExpireDate = level1VipExpireDate;
        this.agentUpgradePrice = agentUpgradePrice;
        this.agentExpireDate = agentExpireDate;

    }

    @Override
    protected void convert(BaseViewHolder helper, VipLevelListBean.VipLevels item) {

        ImageView ivBg = helper.getView(R.id.iv_bg);
        Glide.with(mContext).load(item.getDetailBackgroundImage()).into(ivBg);
        helper.setText(R.id.tv_money, String.format("每月可额外赚%s元", PriceUtils.formatPrice0(item.getEstimatedAdditionalIncomeMonthly())));

        // Color.parseColor needs the font color as hex digits without '#', such as ff8800 or
        // 80ff8800; any other string throws IllegalArgumentException.
        helper.setTextColor(R.id.tv_money, Color.parseColor("#" + item.getFontColor()));
        helper.setTextColor(R.id.tv_growth_value, Color.parseColor("#" + item.getFontColor()));

        // From level 5 up, the tip is always written, even when empty. Below level 5, an empty tip
        // leaves whatever text the view already holds.
        if (item.getLevel() >= 5) {
            helper.setText(R.id.tv_growth_value, item.getUpgradeTips());
        } else {
            if (!TextUtils.isEmpty(item.getUpgradeTips())) {
                helper.setText(R.id.tv_growth_value, item.getUpgradeTips());
            }
        }

        int textColor = Color.parseColor("#" + item.getFontColor());

        LinearLayout llProgress = helper.getView(R.id.ll_progress);
        View vProgress = helper.getView(R.id.v_progress);
        // The bar width is the growth ratio applied to the card's inner width. Multiplication
        // comes before the integer division so the fraction is not truncated to zero. With a
        // 1080px window and 36dp = 108px at 3x: 972 * 300 / 1000 = 291px.
        int itemWidth = (App.windowWidth - DensityUtils.dp2px(mContext, 36)) * item.getGrowthScore() / item.getTotalGrowthScore();
        vProgress.setBackgroundColor(textColor);
        vProgress.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, DensityUtils.dp2px(mContext, 3)));

        // level1Vip takes precedence over agent, so a card with both flags only reaches this
        // branch. Its progress bar is always hidden.
        if (item.getLevel1Vip() == 1) {

            llProgress.setVisibility(View.GONE);
            // For a viewer at id 7, the card is unlocked, with no pay button, price or renewal
            // row.
            if (vipLevelId == 7) {
                helper.setGone(R.id.tv_lv_pay, false);
                helper.setGone(R.id.iv_lock, false);
                helper.setGone(R.id.ll_super_daili_price, false);
                helper.setText(R.id.tv_lock_status, "已解锁");

                helper.setGone(R.id.ll_renew, false);

            } else if (vipLevelId == 6) {
                helper.setGone(R.id.tv_lv_pay, false);
                helper.setGone(R.id.ll_super_daili_price, false);
                helper.setGone(R.id.iv_lock, false);
                helper.setText(R.id.tv_lock_status, "已解锁");


                helper.setGone(R.id.ll_renew, true);
                helper.setText(R.id.tv_renew_date, level1VipExpireDate);


            } else {
                // Any other viewer sees the card locked, with the pay button. The price row
                // appears only when setData supplied an upgrade price.
                helper.setGone(R.id.iv_lock, true);
                helper.setText(R.id.tv_lock_status, "未解锁");
                helper.setGone(R.id.ll_renew, false);
                helper.setTextColor(R.id.tv_lv_pay, textColor);
                helper.setTextColor(R.id.tv_super_daili_price, textColor);
                helper.setTextColor(R.id.tv_super_daili_price_, textColor);
                helper.setGone(R.id.tv_lv_pay, true);
                if (superVipUpgradePrice != null) {
                    helper.setGone(R.id.ll_super_daili_price, true);
                    helper.setTextColor(R.id.tv_super_daili_price, textColor);
                    helper.setTextColor(R.id.tv_super_daili_price_, textColor);
                    helper.setText(R.id.tv_super_daili_price, String.format("¥%s/", PriceUtils.formatPriceInt(superVipUpgradePrice)));
                } else {
                    helper.setGone(R.id.ll_super_daili_price, false);

                }
            }

        } else if (item.getAgent() == 1) {
            llProgress.setVisibility(View.GONE);
            // Only viewer id 7 sees the agent card as unlocked, with the renewal row showing the
            // agent expiry date.
            if(vipLevelId==7) {
                helper.setGone(R.id.tv_lv_pay, false);
                helper.setGone(R.id.ll_super_daili_price, false);
                helper.setGone(R.id.iv_lock, false);
                helper.setText(R.id.tv_lock_status, "已解锁");

                helper.setGone(R.id.ll_renew, true);
                helper.setText(R.id.tv_renew_date, agentExpireDate);
            }else{
                // A locked agent card uses the pay background drawable.
                helper.setGone(R.id.tv_lv_pay, true);
                helper.setBackgroundRes(R.id.tv_lv_pay, R.drawable.ic_vip_lv_pay);
                helper.setTextColor(R.id.tv_lv_pay, textColor);
                helper.setGone(R.id.iv_lock, true);
                helper.setText(R.id.tv_lock_status, "未解锁");
                helper.setGone(R.id.ll_renew, false);
                if (agentUpgradePrice != null) {
                    helper.setGone(R.id.ll_super_daili_price, true);
                    helper.setTextColor(R.id.tv_super_daili_price, textColor);
                    helper.setTextColor(R.id.tv_super_daili_price_, textColor);
                    helper.setText(R.id.tv_super_daili_price, String.format("¥%s/", PriceUtils.formatPriceInt(agentUpgradePrice)));
                } else {
                    helper.setGone(R.id.ll_super_daili_price, false);
                    helper.setGone(R.id.tv_lv_pay, false);

                }
            }

        } else {
            // Ordinary level cards keep the progress bar and never show a price or pay button.
            // They are unlocked when the viewer's level id is at least the card's level.
            helper.setGone(R.id.ll_renew, false);
            llProgress.setVisibility(View.VISIBLE);
            if (vipLevelId >= item.getLevel()) {
                llProgress.setVisibility(View.VISIBLE);
                helper.setGone(R.id.ll_super_daili_price, false);
                helper.setGone(R.id.tv_lv_pay, false);
                helper.setGone(R.id.iv_lock, false);
                helper.setText(R.id.tv_lock_status, "已解锁");
            } else {

                if (item.getLevel() == 5) {
                    llProgress.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.ll_super_daili_price, false);
                    helper.setGone(R.id.tv_lv_pay, false);

                } else {
                    llProgress.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.ll_super_daili_price, false);
                    helper.setGone(R.id.tv_lv_pay, false);
                }
                helper.setGone(R.id.iv_lock, true);
                helper.setText(R.id.tv_lock_status, "未解锁");
            }

        }

        // This runs after every branch, so on the viewer's own card it overrides the lock label
        // and hides the lock icon, whatever the branch set.
        if (this.vipLevelId == item.getLevel()) {
            helper.setGone(R.id.iv_lock, false);
            helper.setText(R.id.tv_lock_status, "当前等级");
        }


        // Registered on each bind; clicks arrive through the adapter's item-child click listener
        // with the row position.
        helper.addOnClickListener(R.id.tv_lv_pay);
        helper.addOnClickListener(R.id.ll_renew);


    }
}
