/*
 * Binds one collected goods row: an edit-mode checkbox, an optional coupon tag, a platform badge,
 * title, shop, cashback, split price and sales, plus a countdown to the compare end time for
 * price-compare items. The row's running CountDownTimer is kept in the row view's tag under
 * R.id.rl_compare, so a later bind of the same view can stop it before starting another. When a
 * countdown finishes, it posts an EventsForCompareEntiy on the default EventBus.
 */
package com.sytenia.adapter;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.GoodsGetCollectGoodsByCustomerIdBean;
import com.sytenia.event.EventsForCompareEntiy;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.PriceUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ColloctAdapter extends BaseQuickAdapter<GoodsGetCollectGoodsByCustomerIdBean.GoodsDTO, BaseViewHolder> {


    public ColloctAdapter() {
        super(R.layout.item_collect_layout);


    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsGetCollectGoodsByCustomerIdBean.GoodsDTO item) {
        // Stops the timer left by the previous bind of this recycled view. Otherwise it would keep
        // writing another item's time into these TextViews and still post its event when it ends.
        Object oldTimer = helper.itemView.getTag(R.id.rl_compare);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            helper.itemView.setTag(R.id.rl_compare, null);
        }

        // isShow controls whether the checkbox is visible, and isSelector controls whether it is
        // checked. Both are set in each direction because views are reused.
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

        // Checkbox taps are reported through the adapter's item-child click listener. Nothing here
        // changes isSelector, so the checked state follows the item only after a rebind.
        helper.addOnClickListener(R.id.cb);

        if (item.getCouponAmount() > 0) {
            helper.setVisible(R.id.fl, true);
            helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getCouponAmount()) + (item.getCouponAmount() >= 1000 ? "" : "元"));
        } else {
            helper.setVisible(R.id.fl, false);
        }
        // Only dataType 2 rows show the compare block. Once the end time has passed, iv_buy gets
        // the pressed drawable, and before that it gets the normal one.
        if (item.getDataType() == 2) {
            helper.setGone(R.id.rl_compare, true);

            long time = new Date().getTime();
            long time1 = DateUtils.getTime(item.getPriceCompareEndTime());
            Log.e("现在时间", time + "/" + DateUtils.getTime(item.getPriceCompareEndTime()));
            if (time > time1) {
                helper.setImageDrawable(R.id.iv_buy, mContext.getResources().getDrawable(R.drawable.ic_compare_time_pressed));
            } else {
                helper.setImageDrawable(R.id.iv_buy, mContext.getResources().getDrawable(R.drawable.ic_compare_time_normal));
            }
            // l is the remaining time in milliseconds. Only a positive value starts a countdown. A
            // compare that has already ended shows 00 and 00 and posts no event.
            long l = time1 - time;
            if (l > 0) {
                // A new timer is started on each bind, replacing the row's earlier one, ticking
                // every 1000 ms. When it finishes it posts EventsForCompareEntiy.
                CountDownTimer timer = new CountDownTimer(l, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished 到结束时间的毫秒数
                        long time = (millisUntilFinished) / 1000;//计时时间/秒
                        // 计算剩余时间
                        long day = time / (24 * 60 * 60);   // 天数
                        // For 3725000 ms, time is 3725 s, day is 0, hour is 1, minute is 2 and
                        // second is 5, so the row shows 02 and 05. Days and hours are computed but
                        // not displayed.
                        long hour = (time - day * (24 * 60 * 60)) / (60 * 60);   // 小时
                        long minute = (time - day * (24 * 60 * 60) - hour * (60 * 60)) / 60;   // 分钟
                        long second = (time - day * (24 * 60 * 60) - hour * (60 * 60) - minute * 60);

                        // Values below 10 get a leading zero, so each field has at least two
                        // digits.
                        helper.setText(R.id.tv_ms_minus, minute >= 10 ? (minute + "") : ("0" + minute + ""));
                        helper.setText(R.id.tv_ms_second, second >= 10 ? (second + "") : ("0" + second + ""));

                    }

                    @Override
                    public void onFinish() {
                        EventBus.getDefault().post(new EventsForCompareEntiy());
                    }
                }.start();
                helper.itemView.setTag(R.id.rl_compare, timer);
            } else {
                helper.setText(R.id.tv_ms_minus, "00");
                helper.setText(R.id.tv_ms_second,  "00");
            }

        } else {
            helper.setGone(R.id.rl_compare, false);

        }


        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.riv));


        // Platform codes 1, 2 and 3 pick the badge here, unlike the shop type codes used in
        // By99GoodsAdapter. Any other value clears the badge.
        if (item.getPlatform() == 1) {//京东
            Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getPlatform() == 2) {//淘宝
            Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getPlatform() == 3) {//拼多多
            Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_shop_logo));
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_address, item.getShopName());

        helper.setText(R.id.tv_fq, "返现¥" + PriceUtils.formatPrice(item.getCustomerCommission()));
        String s = PriceUtils.formatPrice(item.getPriceAfterCoupon());
        // Splits the price the same way as By99GoodsAdapter: the whole part before the first dot,
        // then the dot and the fraction. The formatted string must contain a dot.
        helper.setText(R.id.tv_price1, s.substring(0, s.indexOf(".")));
        helper.setText(R.id.tv_price2, s.substring(s.indexOf(".")));
        helper.setText(R.id.tv_yq, "已抢" + PriceUtils.setSales(item.getSales()));
    }
}
