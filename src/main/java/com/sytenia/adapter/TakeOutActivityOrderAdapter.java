/*
 * Binds each activity order to a row: status label and color, a reject-reason icon, the seller's
 * image and name, a platform label, order and settlement times, and an upload button driven by a
 * per-row countdown to the order's end time. The countdown is a CountDownTimer kept in the row's
 * itemView tag under R.id.tv_remainder_time, and every bind cancels the stored timer first. When
 * the time runs out, or has already passed at bind time, the upload button switches to the ended
 * drawable and text and loses its click listener. Share and upload taps reach the adapter's
 * child-click listener, while the reject icon opens a dialog directly.
 */
package com.sytenia.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.TakeOutActivityOrderBean;
import com.sytenia.dialog.SyWhDialog;
import com.sytenia.utils.DateUtils;

import java.util.Date;

//0：待上传，1：待审核，2：已完成，3:已驳回
public class TakeOutActivityOrderAdapter extends BaseQuickAdapter<TakeOutActivityOrderBean.DrainageFreeActivityOrderList, BaseViewHolder> {
    public TakeOutActivityOrderAdapter() {
        super(R.layout.item_take_out_activity_order_layout2);
    }


    @Override
    protected void convert(BaseViewHolder helper, TakeOutActivityOrderBean.DrainageFreeActivityOrderList item) {
        helper.setText(R.id.tv_order_no, "订单编号" + item.getPlatformOrderId());
        // Status also decides the reject icon iv_w. setGone with true makes a view visible and
        // with false removes it from the layout, so only status 3 shows the icon. A status outside
        // 0 to 3 changes none of these views.
        switch (item.getActivityStatus()) {
            case 0:
                helper.setText(R.id.tv_order_status, "待上传");
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.s87));
                helper.setGone(R.id.iv_w, false);
                break;
            case 1:
                helper.setText(R.id.tv_order_status, "审核中");
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.ffad0f));
                helper.setGone(R.id.iv_w, false);
                break;
            case 2:
                helper.setText(R.id.tv_order_status, "已完成");
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.s3));
                helper.setGone(R.id.iv_w, false);
                break;
            case 3:
                helper.setText(R.id.tv_order_status, "已驳回");
                helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.ff2f2f));
                helper.setGone(R.id.iv_w, true);
                break;
        }
        Glide.with(mContext).load(item.getGoodsImage()).placeholder(R.drawable.ic_default_z).error(R.drawable.ic_default_z).into((ImageView) helper.getView(R.id.riv));
        helper.setText(R.id.tv_title, item.getSellerName());
        // Platform codes 1 to 6 map to fixed labels. There is no default, so any other code leaves
        // tv_platm as the recycled row had it.
        switch (item.getPlatform()) {
            case 1:
                helper.setText(R.id.tv_platm, "活动平台：京东");
                break;
            case 2:
                helper.setText(R.id.tv_platm, "活动平台：淘宝");
                break;
            case 3:
                helper.setText(R.id.tv_platm, "活动平台：拼多多");
                break;
            case 4:
                helper.setText(R.id.tv_platm, "活动平台：美团");
                break;
            case 5:
                helper.setText(R.id.tv_platm, "活动平台：饿了么");
                break;
            case 6:
                helper.setText(R.id.tv_platm, "活动平台：权益");
                break;
        }
        helper.setText(R.id.tv_order_date, "下单时间：" + item.getOrderTime());
        // An empty or null settle time blanks the field, so a previous row's time does not show.
        if (TextUtils.isEmpty(item.getSettleTime())) {
            helper.setText(R.id.tv_settlement_time, "");
        } else {
            helper.setText(R.id.tv_settlement_time, "结算时间：" + item.getSettleTime());
        }

        // The share/upload bar is shown for status 0 and 3 and removed from the layout for every
        // other status.
        if (item.getActivityStatus() == 0 || item.getActivityStatus() == 3) {
            helper.setGone(R.id.ll_share_upload, true);
        } else {
            helper.setGone(R.id.ll_share_upload, false);
        }
        // Cancelling the last timer stored on this view keeps an old item's ticks from overwriting
        // the new item's remaining time.
        Object oldTimer = helper.itemView.getTag(R.id.tv_remainder_time);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        if (!TextUtils.isEmpty(item.getEndTime())) {
            //倒计时
            long currentTime = new Date().getTime();
            long endtime = DateUtils.getTime(item.getEndTime());
            Log.e("现在时间", currentTime + "/" + endtime);
            // This is the remaining time in milliseconds. Zero or less skips the timer and goes
            // straight to the ended state in the else branch.
            long countDownTimer = endtime - currentTime;
            if (countDownTimer > 0) {

                CountDownTimer timer = new CountDownTimer(countDownTimer, 1000) {
                    //参数依次为总时长,和计时的时间间隔
                    @Override
                    public void onTick(long millisUntilFinished) {
                        //callback fired as times elapses
                        long time = millisUntilFinished / 1000;//总秒数
                        // Example: 3725 seconds gives hours 1, minutes (3725 - 3600) / 60 = 2 and
                        // second 5, shown as 01:02:05. Hours of 100 or more print with three
                        // digits.
                        long hours = time / 3600;
                        long minutes = (time - hours * 60 * 60) / 60;
                        long second = time - hours * 60 * 60 - minutes * 60;
                        String h = hours < 10 ? "0" + hours + ":" : hours + ":";
                        String m = minutes < 10 ? "0" + minutes + ":" : minutes + ":";
                        String s = second < 10 ? "0" + second : "" + second;
                        helper.setText(R.id.tv_remainder_time, h + m + s);

                    }

                    @Override
                    public void onFinish() {
                        helper.setText(R.id.tv_remainder_time, "");
                        helper.setBackgroundRes(R.id.tv_upload, R.drawable.ic_active_end);
                        helper.setText(R.id.tv_upload, "活动已结束");
                        helper.setTextColor(R.id.tv_upload, mContext.getResources().getColor(R.color.sc9));
                        helper.setOnClickListener(R.id.tv_upload, null);

                    }
                };
                // Calling onFinish directly blanks the remaining time and sets the button to the
                // ended look. The next three lines then overwrite the button with the active look
                // before the timer starts.
                timer.onFinish();
                helper.setBackgroundRes(R.id.tv_upload, R.drawable.ic_active_order_upload);
                helper.setText(R.id.tv_upload, "集赞上传");
                helper.setTextColor(R.id.tv_upload, mContext.getResources().getColor(R.color.ff0433));
                timer.start();  //开始执行
                // Stored so the next bind of this view can cancel it.
                helper.itemView.setTag(R.id.tv_remainder_time, timer);
                helper.addOnClickListener(R.id.tv_upload);
            } else {
                helper.setText(R.id.tv_remainder_time, "");
                helper.setBackgroundRes(R.id.tv_upload, R.drawable.ic_active_end);
                helper.setText(R.id.tv_upload, "活动已结束");
                helper.setTextColor(R.id.tv_upload, mContext.getResources().getColor(R.color.sc9));
                helper.setOnClickListener(R.id.tv_upload, null);
            }
        }


        helper.addOnClickListener(R.id.tv_share);
        // The listener captures this item, so the dialog shows the reject reason of the order
        // bound when the listener was set.
        helper.setOnClickListener(R.id.iv_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyWhDialog dialog = new SyWhDialog(mContext);
                dialog.setIv("驳回原因", item.getRejectReason());
                dialog.show();
            }
        });

    }

}
