/*
 * Binds each price-comparison goods item into one list row, and runs a minutes-and-seconds
 * countdown to the item's compare end time. The row shows a checkbox, images, title, shop, coupon,
 * rebate and a split price. The countdown is a CountDownTimer kept in the tag of the minutes view.
 * A recycled row cancels the timer it held before it starts one for its new item. A timer that
 * runs out posts an event on the default EventBus.
 */
package com.sytenia.adapter;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.CustomerPriceCompareGoodsBean;
import com.sytenia.event.EventsForCompareEntiy;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.PriceUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ComparePriceAdapter extends BaseQuickAdapter<CustomerPriceCompareGoodsBean.CustomerPriceCompareGoods, BaseViewHolder> {
    public ComparePriceAdapter() {
        super(R.layout.item_compare_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerPriceCompareGoodsBean.CustomerPriceCompareGoods item) {
        // setGone(id, true) makes the view visible and false makes it gone, so the checkbox shows
        // only while isShow is set.
        if (item.isShow) {
            helper.setGone(R.id.cb, true);
        } else {
            helper.setGone(R.id.cb, false);
        }
        if (item.isSelector) {
            helper.setChecked(R.id.cb, true);
        } else {
            helper.setChecked(R.id.cb, false);
        }
        // Routes checkbox clicks to whatever item-child click listener is set on the adapter.
        helper.addOnClickListener(R.id.cb);
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.riv));
        Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        long currentTime = new Date().getTime();
        long targetTime = DateUtils.getTime(item.getPriceCompareEndTime());
        Log.e("现在时间", currentTime + "/" + DateUtils.getTime(item.getPriceCompareEndTime()));
        // Once the end time has passed, the row shows the pressed drawable; up to and including
        // the end time, it shows the normal one.
        if (currentTime > targetTime) {
            helper.setImageDrawable(R.id.iv_buy, mContext.getResources().getDrawable(R.drawable.ic_compare_time_pressed));
        } else {
            helper.setImageDrawable(R.id.iv_buy, mContext.getResources().getDrawable(R.drawable.ic_compare_time_normal));
        }
        long yu = targetTime - currentTime;
        // Rows are recycled, so the tag may hold a timer started for an earlier item. Cancelling
        // it stops that timer from writing into this row, and clearing the tag leaves nothing
        // stale when no new timer starts.
        Object oldTimer = helper.getView(R.id.tv_ms_minus).getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        helper.getView(R.id.tv_ms_minus).setTag(null);
        if (yu > 0) {
            helper.getView(R.id.tv_ms_minus).setTag(new CountDownTimer(yu, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Only minutes and seconds within the hour are shown. Example: 3,725,000 ms
                    // gives sc 3725, day 0, hour 3725, hour2 1, minute 125, minute2 2 and second
                    // 5, shown as "02" and "05".
                    long sc = millisUntilFinished / 1000;
                    //计算出天数
                    long day = sc / (60 * 60 * 24);
                    //计算天数后剩余的秒数
                    long hour = sc - day * 60 * 60 * 24;
                    //计算出小时数
                    long hour2 = hour / (60 * 60);
                    //计算小时后剩余的秒数
                    long minute = hour - hour2 * 60 * 60;
                    //然后再计算相应的分钟数
                    long minute2 = minute / 60;
                    //计算分钟后剩余的秒数
                    long second = minute - minute2 * 60;
                    helper.setText(R.id.tv_ms_minus, (minute2 >= 10 ? "" : "0") + (minute2 + ""));
                    helper.setText(R.id.tv_ms_second, (second >= 10 ? "" : "0") + (second + ""));
                }

                @Override
                public void onFinish() {
                    // Tells every subscriber of this event type that this row's countdown reached
                    // zero.
                    EventBus.getDefault().post(new EventsForCompareEntiy());
                }
            }.start());
        } else {
            helper.setText(R.id.tv_ms_minus, "00");
            helper.setText(R.id.tv_ms_second, "00");
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_shop, item.getShopName());
        // setVisible(false) makes the view INVISIBLE, so it still takes space. Coupon amounts of
        // 1000 or more get no trailing unit.
        if (item.getCouponAmount() > 0) {
            helper.setVisible(R.id.fl_fq, true);
            helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getCouponAmount()) + (item.getCouponAmount() >= 1000 ? "" : "元"));
        } else {
            helper.setVisible(R.id.fl_fq, false);
        }
        helper.setText(R.id.tv_fq, "返¥" + PriceUtils.formatPrice(item.getCustomerCommission()));
        helper.setText(R.id.tv_nl, "猫粮:" + PriceUtils.formatPrice(item.getCustomerEnergy()));
        // The price is split at its first dot, so "12.90" becomes "12" and ".90". With no dot,
        // indexOf returns -1 and substring throws.
        String price = PriceUtils.formatPrice(item.getPriceAfterCoupon());
        helper.setText(R.id.tv_price1, price.substring(0, price.indexOf(".")));
        helper.setText(R.id.tv_price2, price.substring(price.indexOf(".")));
        helper.setText(R.id.tv_yq, "已抢" + item.getSales());
    }
}
