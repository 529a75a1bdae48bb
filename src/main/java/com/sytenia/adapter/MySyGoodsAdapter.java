/*
 * Binds one commission order per list row: convert fills the row from a CommissionOrdersDTO,
 * setting texts, images, colors and visibility, and attaches click listeners that open explanation
 * dialogs, a mini-program or an in-app web page. The steps run in a fixed order where later steps
 * override earlier ones: the price-compare and coupon flags set status and badge visibility first,
 * then the order-status switch may reshow the status text and swap the shop logo. Because rows are
 * recycled, most visibility toggles set both the shown and the hidden case so the row reflects the
 * current item.
 */
package com.sytenia.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.activity.NoTitleWebView1Activity;
import com.sytenia.bean.OrderGetListBean;
import com.sytenia.dialog.SyWhBoldDialog;
import com.sytenia.dialog.SyWhDialog;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;

public class MySyGoodsAdapter extends BaseQuickAdapter<OrderGetListBean.CommissionOrdersDTO, BaseViewHolder> {
    private String searchType;

    /**
     * Passes the single row layout to the base adapter, which inflates it for each row holder; the
     * base adapter also supplies mContext used throughout convert.
     */
    public MySyGoodsAdapter() {
        super(R.layout.item_my_sy_goods_layout);
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    /**
     * Runs each time a row is bound or rebound, so every view touched here is set from the item
     * rather than assumed to be in its default state. In BaseQuickAdapter, setGone(id, true) makes
     * the view visible and setGone(id, false) makes it GONE.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrderGetListBean.CommissionOrdersDTO item) {
        // Both images load asynchronously into the row's ImageViews; for orders with status 3 the
        // shop logo is replaced further down by a bundled drawable.
        Glide.with(mContext).load(item.getGoodsImage())
                .into((ImageView) helper.getView(R.id.riv));
        Glide.with(mContext).load(item.getIconUrl())
                .into((ImageView) helper.getView(R.id.iv_shop_logo));
        helper.setText(R.id.tv_title, item.getGoodsTitle());

        // A null platform order id is appended by StringBuilder as the text null rather than
        // failing.
        StringBuilder dh = new StringBuilder();
        dh.append("订单编号：");
        dh.append(item.getPlatformOrderId());

        helper.setText(R.id.tv_order_no, dh.toString());
        helper.setText(R.id.tv_order_date, "下单时间：" + item.getOrderTime());
        // The settlement line is shown only when a settle time is present; a null or empty value
        // hides it.
        if (TextUtils.isEmpty(item.getSettleTime())) {
            helper.setGone(R.id.tv_end_time, false);
        } else {
            helper.setGone(R.id.tv_end_time, true);
            helper.setText(R.id.tv_end_time, "结算时间：" + item.getSettleTime());
        }

        helper.setText(R.id.tv_money, PriceUtils.formatPrice(item.getDisplayOrderPrice()));

        StringBuilder nl = new StringBuilder();
        nl.append("赠");
        // A null energy value is shown as zero instead of being unboxed, which would throw a
        // NullPointerException.
        nl.append(PriceUtils.formatPrice0(item.getDisplayEnergy() == null ? 0 : item.getDisplayEnergy()));
        nl.append("猫粮");
        helper.setText(R.id.tv_nl, nl.toString());
        // The commission amount uses the same null-to-zero fallback before formatting.
        helper.setText(R.id.tv_fx, PriceUtils.formatPrice(item.getDisplayCommission() == null ? 0 : item.getDisplayCommission()));
        // The info icon appears only when the customer commission is below 0.02, the platform code
        // is 4 or 41 and the status is 1 or 2; every other combination hides it. For example,
        // commission 0.01 on platform 41 with status 2 shows the icon, while the same order with
        // status 3 hides it.
        if (item.getCustomerCommission() < 0.02) {
            if (item.getPlatform() == 4 || item.getPlatform() == 41) {
                if (item.getOrderStatus() == 1 || item.getOrderStatus() == 2) {
                    helper.setGone(R.id.iv_wh, true);
                    // Tapping the surrounding container, not just the icon, opens the bold
                    // explanation dialog about zero-commission orders.
                    helper.setOnClickListener(R.id.ll_wh, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SyWhBoldDialog dialog = new SyWhBoldDialog(mContext);
                            dialog.setIv("订单返佣¥0.00原因", "1.订单无返利主要是因为没有使用领取的红包或使用了会员红包。\n" +
                                    "2.如在提交订单时发现没有红包可以使用，然后在来领取红包，这时需重新进入商家在下单，则不会出现0返利情况。\n" +
                                    "3.美团优选官方只提供优惠没有返利。\n" +
                                    "注：每次下单前，先来外省多多来领红包，佣金最高3%起，否则会出现订单 0 返利和很少猫粮的情况。");
                            dialog.show();
                        }
                    });
                } else {
                    helper.setGone(R.id.iv_wh, false);
                }
            } else {
                helper.setGone(R.id.iv_wh, false);
            }
        } else {
            helper.setGone(R.id.iv_wh, false);
        }
        // The flag is a boxed value, so null is checked before comparing; only a value of exactly
        // 1 shows the badge and attaches its explanation dialog.
        if (item.getPlusVipOrder() != null) {
            if (item.getPlusVipOrder() == 1) {
                helper.setGone(R.id.iv_plus, true);
                helper.setOnClickListener(R.id.iv_plus, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SyWhDialog dialog = new SyWhDialog(mContext);
                        dialog.setIv("低佣订单说明", "该订单为京东PLUS会员购买，佣金可能会有所不同");
                        dialog.show();
                    }
                });
            } else {
                helper.setGone(R.id.iv_plus, false);
            }
        } else {
            helper.setGone(R.id.iv_plus, false);
        }
        // The split-commission line applies only to platform codes 4, 41 and 5, and only when the
        // extra commission is positive. Example: displayed commission 5.0 and extra 1.5 pass 3.5
        // and 1.5 to formatPrice; a null displayed commission counts as 0, giving -1.5 for the
        // first amount.
        if (item.getPlatform() == 4 || item.getPlatform() == 41 || item.getPlatform() == 5) {
            helper.setGone(R.id.tv_details, true);
            if (item.getTakeoutVipExtraCommission() != null && item.getTakeoutVipExtraCommission() > 0) {
                helper.setText(R.id.tv_details, String.format("返¥%s+多返¥%s"
                        , PriceUtils.formatPrice((item.getDisplayCommission() == null ? 0 : item.getDisplayCommission()) - item.getTakeoutVipExtraCommission())
                        , PriceUtils.formatPrice(item.getTakeoutVipExtraCommission())));
            } else {
                helper.setGone(R.id.tv_details, false);
            }
        } else {
            helper.setGone(R.id.tv_details, false);
        }
        // The block is shown whenever the order is settled. Before settlement it is hidden only
        // when the plus flag is null or 0 and the extra commission is null; an extra commission of
        // 0.0 is non-null and still shows the block, though the details text above stays hidden.
        if (TextUtils.isEmpty(item.getSettleTime())) {
            if ((item.getPlusVipOrder() == null || item.getPlusVipOrder() == 0) && item.getTakeoutVipExtraCommission() == null) {
                helper.setGone(R.id.rl_plus, false);
            } else {
                helper.setGone(R.id.rl_plus, true);
            }
        } else {
            helper.setGone(R.id.rl_plus, true);
        }
        // Resets the compare badge color on every bind; the status switch below recolors tv_status
        // but not this badge.
        helper.setTextColor(R.id.tv_status_bj, mContext.getResources().getColor(R.color.blue));

        // An expired-order flag of 1 shows both line views; any other value hides them.
        if (item.getExpiredOrder() == 1) {
            helper.setGone(R.id.fl_fx_line, true);
            helper.setGone(R.id.fl_nl_line, true);
        } else {
            helper.setGone(R.id.fl_fx_line, false);
            helper.setGone(R.id.fl_nl_line, false);
        }

        // Status text and compare badge are shown one at a time for flag values 0 and 1; the
        // order-status switch below can override this choice for statuses 3 and 4.
        if (item.getPriceCompareOrder() == 0) {
            helper.setGone(R.id.tv_status, true);
            helper.setGone(R.id.tv_status_bj, false);
        } else if (item.getPriceCompareOrder() == 1) {
            helper.setGone(R.id.tv_status, false);
            helper.setGone(R.id.tv_status_bj, true);
        }
        // Coupon orders swap the commission block for the try-it button.
        if (item.getIsCouponOrder() == 0) {
            helper.setGone(R.id.ll_fx_ml, true);
            helper.setGone(R.id.iv_qushiyong, false);
        } else if (item.getIsCouponOrder() == 1) {
            helper.setGone(R.id.ll_fx_ml, false);
            helper.setGone(R.id.iv_qushiyong, true);
        }
        // The listener captures this item, so the button launches the mini-program with the bound
        // order's own id and path.
        helper.setOnClickListener(R.id.iv_qushiyong, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxLaunchMiniProgramUtils.wxMini(item.getCouponUsageWechatMiniProgramOriginalId(), item.getCouponUsageWechatMiniProgramPath());
            }
        });
        // Order status: 1 being credited, 2 credited, 3 expired, 4 disputed
        switch (item.getOrderStatus()) {
            // Statuses 1 and 2 apply the same colors to every field except tv_status, which uses
            // the red color while crediting and the neutral one once credited.
            case 1:
                helper.setText(R.id.tv_status, "入账中");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.ff2f2f));
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.s3));
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.s3));
                helper.setTextColor(R.id.tv_money_, mContext.getResources().getColor(R.color.s3));

                helper.setTextColor(R.id.tv_add, mContext.getResources().getColor(R.color.f70000));
                helper.setTextColor(R.id.tv_nl, mContext.getResources().getColor(R.color.f70000));
                helper.setTextColor(R.id.tv_fx_, mContext.getResources().getColor(R.color.f70000));
                helper.setTextColor(R.id.tv_fx, mContext.getResources().getColor(R.color.f70000));
                helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.s3));
                break;
            case 2:
                helper.setText(R.id.tv_status, "已入账");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.s3));
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.s3));
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.s3));
                helper.setTextColor(R.id.tv_money_, mContext.getResources().getColor(R.color.s3));

                helper.setTextColor(R.id.tv_add, mContext.getResources().getColor(R.color.f70000));
                helper.setTextColor(R.id.tv_nl, mContext.getResources().getColor(R.color.f70000));
                helper.setTextColor(R.id.tv_fx_, mContext.getResources().getColor(R.color.f70000));
                helper.setTextColor(R.id.tv_fx, mContext.getResources().getColor(R.color.f70000));
                helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.s3));
                break;
            case 3:
                // Status-3 orders swap the remote shop logo loaded earlier for a bundled drawable
                // chosen by platform codes 1 through 5; code 41 and any other code keep the remote
                // logo.
                int platForm = item.getPlatform();
                if (platForm == 1) {
                    Glide.with(mContext).load(R.drawable.ic_jd_normal)
                            .into((ImageView) helper.getView(R.id.iv_shop_logo));
                } else if (platForm == 2) {
                    Glide.with(mContext).load(R.drawable.ic_tb_normal)
                            .into((ImageView) helper.getView(R.id.iv_shop_logo));
                } else if (platForm == 3) {
                    Glide.with(mContext).load(R.drawable.ic_pdd_normal)
                            .into((ImageView) helper.getView(R.id.iv_shop_logo));
                } else if (platForm == 4) {
                    Glide.with(mContext).load(R.drawable.ic_mt_normal)
                            .into((ImageView) helper.getView(R.id.iv_shop_logo));
                } else if (platForm == 5) {
                    Glide.with(mContext).load(R.drawable.ic_elm_normal)
                            .into((ImageView) helper.getView(R.id.iv_shop_logo));
                }
                // Forces the status text visible and the compare badge hidden regardless of the
                // price-compare flag handled earlier, then greys every text field.
                helper.setGone(R.id.tv_status, true);
                helper.setGone(R.id.tv_status_bj, false);
                helper.setText(R.id.tv_status, "已失效");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_money_, mContext.getResources().getColor(R.color.s9));

                helper.setTextColor(R.id.tv_add, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_nl, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_fx_, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_fx, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.s9));
                break;
            case 4:
                // Disputed orders hide the compare badge only when the commission is at most 0.01;
                // otherwise the visibility chosen from the price-compare flag stands.
                if (item.getCustomerCommission() <= 0.01) {
                    helper.setGone(R.id.tv_status, true);
                    helper.setGone(R.id.tv_status_bj, false);
                }
                helper.setText(R.id.tv_status, "已维权");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.ff2f2f));
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_money_, mContext.getResources().getColor(R.color.s9));

                helper.setTextColor(R.id.tv_add, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_nl, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_fx_, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_fx, mContext.getResources().getColor(R.color.s9));
                helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.s9));
                break;
            // Any other status code changes no text, color or visibility here.
            default:
                break;
        }
        // The compare badge click depends on platform: code 3 shows a rules dialog, code 2 opens
        // the rules page in a web activity, and any other code does nothing.
        helper.setOnClickListener(R.id.tv_status_bj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getPlatform() == 3) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bj, null, false);
                    TextView tv_wx = view.findViewById(R.id.tv_wx);
                    tv_wx.setText("您已触发比价订单规则，被判定比价订单，比价订单无返利，如需要获取返利请取消订单59分钟后再APP内直接点击购买");
                    CommonDialog dialog = new CommonDialog(mContext, view, false, false, CommonDialog.LocationView.CENTER);
                    dialog.show();
                    // The dismiss listener is attached after show and closes the dialog captured
                    // by the lambda, so tapping tv_copy only closes it.
                    view.findViewById(R.id.tv_copy).setOnClickListener(v1 -> dialog.dismiss());
                } else if (item.getPlatform() == 2) {
                    // Passes the page address and title in a Bundle under the keys url and title
                    // through IntentUtils.toClass.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://docs.example/taogui/taogui.html");
                    bundle.putString("title", "比价订单规则");
                    IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                }
            }
        });
    }
}
