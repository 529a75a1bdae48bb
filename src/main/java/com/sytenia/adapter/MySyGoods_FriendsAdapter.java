/*
 * Turns each team member's commission order into one row, filling the shop icon, order time,
 * member name, order number, price, energy reward and commission. The list library calls convert
 * for each row it shows and reuses row views, so most conditions set a view's visibility or colour
 * in both branches. Otherwise a reused row could keep the previous order's state. The order status
 * code picks the status label and the colour scheme. Separate flags show a PLUS-member icon and a
 * price-comparison label, and each opens an explanatory dialog when tapped.
 */
package com.sytenia.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.OrderGetListBean;
import com.sytenia.dialog.SyWhDialog;
import com.sytenia.utils.PriceUtils;
import com.sytenia.view.CommonDialog;

/**
 * 好友订单
 */
public class MySyGoods_FriendsAdapter extends BaseQuickAdapter<OrderGetListBean.CommissionOrdersDTO, BaseViewHolder> {
    /**
     * Every row uses one fixed layout, so all view ids bound in convert must exist in
     * item_mysy_top_friend_layout.
     */
    public MySyGoods_FriendsAdapter() {
        super(R.layout.item_mysy_top_friend_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderGetListBean.CommissionOrdersDTO item) {
        // This remote icon stays on screen unless the status is 3 (invalid). For that status a
        // later load into the same ImageView replaces it with a platform drawable.
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_shop_logo));
        helper.setText(R.id.tv_start_time,item.getOrderTime());
        helper.setText(R.id.tv_title,"团员【"+item.getCustomerName()+"】下单成功");
        helper.setText(R.id.tv_order_no,"订单编号："+item.getPlatformOrderId());
        // A null or empty settle time hides the settlement row, and setGone(id, false) means GONE.
        // When there is a time, the row is shown and labelled.
        if (TextUtils.isEmpty(item.getSettleTime())){
            helper.setGone(R.id.tv_order_time,false);
        }else{
            helper.setGone(R.id.tv_order_time,true);
            helper.setText(R.id.tv_order_time,"结算时间："+item.getSettleTime());
        }
        helper.setText(R.id.tv_money, PriceUtils.formatPrice(item.getDisplayOrderPrice()));
        // A null energy or commission is shown as 0, so a missing energy value still renders as 赠
        // plus the zero-formatted amount plus 猫粮.
        helper.setText(R.id.tv_nl,"赠"+PriceUtils.formatPrice0(item.getDisplayEnergy()==null?0:item.getDisplayEnergy())+"猫粮");
        helper.setText(R.id.tv_fx,PriceUtils.formatPrice(item.getDisplayCommission()==null?0:item.getDisplayCommission()));

        // Null and any value other than 1 both hide the PLUS icon. Only 1 shows it and attaches
        // the dialog that explains the lower commission.
        if (item.getPlusVipOrder() != null) {
            if (item.getPlusVipOrder() == 1){
                helper.setGone(R.id.iv_plus,true);
                helper.setOnClickListener(R.id.iv_plus, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SyWhDialog syWhDialog = new SyWhDialog(mContext);
                        syWhDialog.setIv("低佣订单说明","该订单为京东PLUS会员购买，佣金可能回会有所不同");
                        syWhDialog.show();
                    }
                });
            }else{
                helper.setGone(R.id.iv_plus,false);
            }
        }else{
            helper.setGone(R.id.iv_plus,false);
        }

        // An expired flag of 1 shows both fl_fx_line and fl_nl_line, and any other value hides
        // them.
        if (item.getExpiredOrder() == 1){
            helper.setGone(R.id.fl_fx_line,true);
            helper.setGone(R.id.fl_nl_line,true);
        }else{
            helper.setGone(R.id.fl_fx_line,false);
            helper.setGone(R.id.fl_nl_line,false);
        }

        // Statuses 1 and 2 use the same colours apart from the status label, which is ff2f2f while
        // pending and s3 once credited.
        if (item.getOrderStatus() == 1) {//1：下单未返利
            helper.setText(R.id.tv_status, "入账中");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.ff2f2f));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.s3));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.s3));
            helper.setTextColor(R.id.tv_money_, mContext.getResources().getColor(R.color.s3));
            helper.setTextColor(R.id.tv_add, mContext.getResources().getColor(R.color.f70000));
            helper.setTextColor(R.id.tv_nl, mContext.getResources().getColor(R.color.f70000));
            helper.setTextColor(R.id.tv_fx_, mContext.getResources().getColor(R.color.f70000));
            helper.setTextColor(R.id.tv_fx, mContext.getResources().getColor(R.color.f70000));
        }else if(item.getOrderStatus() == 2) {//2：已返利
            helper.setText(R.id.tv_status, "已入账");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.s3));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.s3));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.s3));
            helper.setTextColor(R.id.tv_money_, mContext.getResources().getColor(R.color.s3));
            helper.setTextColor(R.id.tv_add, mContext.getResources().getColor(R.color.f70000));
            helper.setTextColor(R.id.tv_nl, mContext.getResources().getColor(R.color.f70000));
            helper.setTextColor(R.id.tv_fx_, mContext.getResources().getColor(R.color.f70000));
            helper.setTextColor(R.id.tv_fx, mContext.getResources().getColor(R.color.f70000));
        }else if(item.getOrderStatus() == 3) {//3：下单无效
            // Invalid orders swap in a platform drawable for platform codes 1 to 5. Any other
            // platform code keeps the icon loaded from the URL above.
            if (item.getPlatform()==1){
                Glide.with(mContext).load(R.drawable.ic_jd_normal).into((ImageView) helper.getView(R.id.iv_shop_logo));
            } else if (item.getPlatform() == 2) {
                Glide.with(mContext).load(R.drawable.ic_tb_normal).into((ImageView) helper.getView(R.id.iv_shop_logo));
            }else if (item.getPlatform()==3){
                Glide.with(mContext).load(R.drawable.ic_pdd_normal).into((ImageView) helper.getView(R.id.iv_shop_logo));
            } else if (item.getPlatform() == 4) {//4:美团
                Glide.with(mContext).load(R.drawable.ic_mt_normal).into((ImageView) helper.getView(R.id.iv_shop_logo));
            } else if (item.getPlatform() == 5) {//5:饿了么 ic_elm_normal
                Glide.with(mContext).load(R.drawable.ic_elm_normal).into((ImageView) helper.getView(R.id.iv_shop_logo));
            }
            helper.setText(R.id.tv_status, "已失效");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_money_, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_add, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_nl, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_fx_, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_fx, mContext.getResources().getColor(R.color.s9));
        }else if(item.getOrderStatus() == 4){//4：已维权
            helper.setText(R.id.tv_status, "已维权");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.ff2f2f));

            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_money_, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_add, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_nl, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_fx_, mContext.getResources().getColor(R.color.s9));
            helper.setTextColor(R.id.tv_fx, mContext.getResources().getColor(R.color.s9));
        }
        // Price-comparison flag 0 shows the normal status label and 1 shows the comparison label
        // instead. Only these two values change visibility.
        if (item.getPriceCompareOrder()==0){
            helper.setGone(R.id.tv_status,true);
            helper.setGone(R.id.tv_status_bj,false);
        }else if (item.getPriceCompareOrder()==1){
            helper.setGone(R.id.tv_status,false);
            helper.setGone(R.id.tv_status_bj,true);
        }

        // This listener is attached on every bind, whether the comparison label is visible or not.
        // Each tap inflates a fresh dialog_bj view and fills in the explanation text.
        helper.setOnClickListener(R.id.tv_status_bj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_bj, null, false);
                TextView ok = inflate.findViewById(R.id.tv_wx);
                ok.setText("您已触发比价订单规则，被判定比价订单，比价订单无返利，如需要获取返利请取消订单30分钟后再APP内直接点击购买");
                CommonDialog commonDialog=new CommonDialog(mContext,inflate,false,false, CommonDialog.LocationView.CENTER);
                commonDialog.show();
                // The tv_copy button inside the inflated view closes the dialog that the lambda
                // captured.
                inflate.findViewById(R.id.tv_copy).setOnClickListener(v1 -> {
                    commonDialog.dismiss();
                });
            }
        });
    }
}
