/*
 * Binds each flash-sale deal to a row: image, address, title, shop with area and distance, a buy
 * button, star rating and score, optional discount frame, rebate, bonus, struck-through market
 * price, split final price and a sold-percentage progress bar. The single adapter-wide flag isQG
 * sets the buy button text for every row at bind time.
 */
package com.sytenia.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.TimeSecondKillBean;
import com.sytenia.utils.PriceUtils;
import com.sytenia.view.ZzHorizontalProgressBar;
import com.sytenia.view.ratingbar.ScaleRatingBar;

public class TimeMsProductAdapter extends BaseQuickAdapter<TimeSecondKillBean.DealsBean, BaseViewHolder> {
    public TimeMsProductAdapter() {
        super(R.layout.item_time_ms_product_layout);
    }

    /**
     * setQG only affects rows bound afterwards. Rows already on screen keep their label until they
     * are rebound, e.g. through notifyDataSetChanged.
     */
    private boolean isQG;

    public void setQG(boolean QG) {
        isQG = QG;
    }

    public boolean isQG() {
        return isQG;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSecondKillBean.DealsBean item) {
        Glide.with(mContext).load(item.getImgUrl()).error(R.drawable.ic_default_c).placeholder(R.drawable.ic_default_c).into((ImageView) helper.getView(R.id.riv));
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_title, item.getTitle());
        // Distances above 1000 are divided by 1000d and shown in km, e.g. 2500 gives
        // formatPrice(2.5) followed by km. Values of 1000 or less print raw with m, so exactly
        // 1000 shows 1000m.
        if (item.getDistance() > 1000) {
            helper.setText(R.id.tv_dq, item.getShopName() + "\n" + item.getBareaName() + " | " + PriceUtils.formatPrice(item.getDistance() / 1000d) + "km");
        } else {
            helper.setText(R.id.tv_dq, item.getShopName() + "\n" + item.getBareaName() + " | " + item.getDistance() + "m");
        }
        // Both states use the same gradient background, so only the text differs. The tap is
        // reported as a child click to the adapter's listener.
        if (isQG) {
            helper.setText(R.id.tv_ljqg, "立即抢购");
            helper.setBackgroundRes(R.id.tv_ljqg, R.drawable.shape_gradient_ff3755_ff151a_12);
        } else {
            helper.setText(R.id.tv_ljqg, "未开抢");
            helper.setBackgroundRes(R.id.tv_ljqg, R.drawable.shape_gradient_ff3755_ff151a_12);
        }
        helper.addOnClickListener(R.id.tv_ljqg);
        ScaleRatingBar ratingBar = helper.getView(R.id.srb);
        ratingBar.setRating(item.getAvgScore());
        helper.setText(R.id.tv_pf, item.getAvgScore() + " 分");

        // 0 不需要 优惠卷
        if (item.getDiscountPrice() > 0) { // 优惠卷
            helper.setVisible(R.id.fl_fq, true);
            helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getDiscountPrice()) + "元");

        } else {
            helper.setVisible(R.id.fl_fq, false);
        }
        helper.setText(R.id.tv_fq, "返¥" + PriceUtils.formatPrice(item.getCustomerCommission()));
        helper.setText(R.id.tv_nl, "猫粮:" + PriceUtils.formatPrice(item.getCustomerEnergy()));
        TextView tv_mark_price = helper.getView(R.id.tv_mark_price);
        tv_mark_price.setText("市场价 " + PriceUtils.formatPrice(item.getMarketPrice()));
        tv_mark_price.getPaint().setFlags(tv_mark_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The price is split at the first dot as in the search list, so a formatted price without
        // a dot makes substring throw.
        String p = PriceUtils.formatPrice(item.getFinalPrice());
        helper.setText(R.id.tv_price1, p.substring(0, p.indexOf(".")));
        helper.setText(R.id.tv_price2, p.substring(p.indexOf(".")));
        ZzHorizontalProgressBar pb = helper.getView(R.id.zzhpb);
        pb.setProgress(item.getSoldPercent());

    }


}
