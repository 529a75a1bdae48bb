/*
 * Shows one rebate order's details and routes the user onward from it. initView reads the order id
 * from the launching intent, and initData sends it, with the stored consumer id, through
 * order_detail. The success callback keeps the returned bean in orderDetailBean and paints the
 * commission label, a three-point status timeline, the platform name, the images, the price, the
 * order number and the date. The click handler reads that same bean to open the in-app product
 * page, call wxMini, launch another installed app or copy the order number. id must be set before
 * order_detail runs, because the request reads that field.
 */
package com.sytenia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.OrderDetailBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * All view fields are bound by ButterKnife from the layout that setLayout returns, so each field
 * name must match an id in that layout.
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.riv_icon)
    RoundedImageView rivIcon;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_sh)
    TextView tvSh;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.v_point_start)
    View vPointStart;
    @BindView(R.id.v_line_1)
    View vLine1;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.v_point_center)
    View vPointCenter;
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.tv_mid)
    TextView tvMid;
    @BindView(R.id.tv_fan_status)
    TextView tvFanStatus;
    @BindView(R.id.v_point_end)
    View vPointEnd;
    @BindView(R.id.v_line_3)
    View vLine3;
    @BindView(R.id.v_line_4)
    View vLine4;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    /**
     * Order id taken from the "id" intent extra. It is the only per-order input to the detail
     * request.
     */
    private String id;
    /**
     * Last successful response. It stays null until onSuccess runs, so the rl and tv_copy branches
     * check it before use.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    public void initView() {
        setTitle_back("订单");
        // A missing extra leaves id null. order_detail then sends the string "null", because it
        // appends "" to the field.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        order_detail();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_details_layout;
    }

    /**
     * One handler serves four views, and each branch is chosen by the clicked view's id. Branches
     * rl and tv_sh share the same platform routing: codes 1–3 open ProductDetailActivity, codes 4
     * and 41 share one wxMini target, and code 5 has its own target.
     */
    @OnClick({R.id.tv_copy, R.id.tv_kf, R.id.tv_sh, R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.rl:
                // Rows with subOrder == 1 are not clickable, and onSuccess hides the tv_sh button
                // for them as well. Any other subOrder value, including 0, allows navigation.
                if (orderDetailBean != null && orderDetailBean.getSubOrder() != 1) {
                    // Only platform codes 1, 2 and 3 have an in-app product page. Any other code
                    // falls through to the wxMini branches below, and an unlisted code does
                    // nothing.
                    if (orderDetailBean.getPlatform() == 1 || orderDetailBean.getPlatform() == 2 || orderDetailBean.getPlatform() == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("platform", orderDetailBean.getPlatform());
                        bundle.putString("goodsId", orderDetailBean.getGoodsId());
                        bundle.putString("searchId", "");
                        // The page gets the platform code, the goods id and the scene id from the
                        // order, so it can look up the same item.
                        bundle.putString("taobaoBizSceneId", orderDetailBean.getTaobaoBizSceneId());
                        IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
                    } else if (orderDetailBean.getPlatform() == 4 || orderDetailBean.getPlatform() == 41) {
                        WxLaunchMiniProgramUtils.wxMini("gh_870576f3c6f9", "index/pages/order/order-list.html?isComment=8&currentmain=0");
                    } else if (orderDetailBean.getPlatform() == 5) {
                        WxLaunchMiniProgramUtils.wxMini("gh_6506303a12bb", "pages/orderlist/pages/index/index.html");
                    }
                }
                break;
            case R.id.tv_copy:
                if (orderDetailBean != null) {
                    // Copies the platform's own order number, the same text shown in tvOrderNo.
                    CopyUtils.copyContentToClipboard(orderDetailBean.getPlatformOrderId(), mContext);
                }
                break;
            case R.id.tv_kf:
                // The support contact is read from shared preferences with an empty default. No
                // dialog appears unless an earlier part of the app has stored a non-empty value.
                String kefu = (String) SpUtils.get(mContext, "kefu", "");
                if (!TextUtils.isEmpty(kefu)) {

                    View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_kefu, null, false);
                    TextView tv_wx = (TextView) dialogView.findViewById(R.id.tv_wx);
                    tv_wx.setText(kefu);
                    CommonDialog dialog = new CommonDialog(mContext, dialogView, false, false, CommonDialog.LocationView.CENTER);
                    dialog.show();
                    // This tv_copy is looked up inside the inflated dialog view. It is a different
                    // view from the activity's tv_copy, even though the id is the same. The dialog
                    // is dismissed first, and then the contact text is copied.
                    dialogView.findViewById(R.id.tv_copy).setOnClickListener(v -> {
                        dialog.dismiss();
                        CopyUtils.copyContentToClipboard(tv_wx.getText().toString(), mContext);
                    });
                }
                break;
            case R.id.tv_sh:
                // The button's action depends on order status. Status 1 ("awaiting receipt
                // confirmation") sends the user to the selling platform to confirm receipt.
                // Statuses 2 to 7 all go to the same "view" routing as the rl row. Any other
                // status does nothing.
                switch (orderDetailBean.getOrderStatus()) {
                    case 1:
//                        待确认收货
                        if (orderDetailBean.getPlatform() == 1) {
                            if (AppUtils.checkHasInstalledApp(mContext, "com.jingdong.app.mall")) {
                                Intent intentHuawei = this.getPackageManager().getLaunchIntentForPackage("com.jingdong.app.mall");
                                // FLAG_ACTIVITY_CLEAR_TOP asks Android to drop any activities
                                // above the target's existing one, so the app opens on its launch
                                // screen.
                                intentHuawei.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                this.startActivity(intentHuawei);
                            } else ToastUtil.showLong(mContext, "尚未安装京东App");
                        } else if (orderDetailBean.getPlatform() == 2) {
                            if (AppUtils.checkHasInstalledApp(mContext, "com.taobao.taobao")) {
                                Intent intentHuawei = this.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                                intentHuawei.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                this.startActivity(intentHuawei);
                            } else ToastUtil.showLong(mContext, "尚未安装淘宝App");
                        } else if (orderDetailBean.getPlatform() == 3) {
                            if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                                Intent intentHuawei = this.getPackageManager().getLaunchIntentForPackage("com.xunmeng.pinduoduo");
                                intentHuawei.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                this.startActivity(intentHuawei);
                            } else ToastUtil.showLong(mContext, "尚未安装拼多多App");
                        } else if (orderDetailBean.getPlatform() == 4 || orderDetailBean.getPlatform() == 41) {
                            WxLaunchMiniProgramUtils.wxMini("gh_870576f3c6f9", "index/pages/order/order-list.html?isComment=8&currentmain=0");
                        } else if (orderDetailBean.getPlatform() == 5) {
                            WxLaunchMiniProgramUtils.wxMini("gh_6506303a12bb", "pages/orderlist/pages/index/index.html");
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
//                        去查看
                        if (orderDetailBean.getPlatform() == 1 || orderDetailBean.getPlatform() == 2 || orderDetailBean.getPlatform() == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("platform", orderDetailBean.getPlatform());
                            bundle.putString("goodsId", orderDetailBean.getGoodsId());
                            bundle.putString("searchId", "");
                            bundle.putString("taobaoBizSceneId", orderDetailBean.getTaobaoBizSceneId());
                            IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
                        } else if (orderDetailBean.getPlatform() == 4 || orderDetailBean.getPlatform() == 41) {
                            WxLaunchMiniProgramUtils.wxMini("gh_870576f3c6f9", "index/pages/order/order-list.html?isComment=8&currentmain=0");
                        } else if (orderDetailBean.getPlatform() == 5) {
                            WxLaunchMiniProgramUtils.wxMini("gh_6506303a12bb", "pages/orderlist/pages/index/index.html");
                        }
                        break;
                    default:
                        break;
                }
                break;

        }
    }

    /**
     * Builds the request from the stored consumer id (sent as customerId) and the intent id, then
     * subscribes to HttpAction's order_detail. The results arrive in the BaseObserver callbacks
     * below, and the view fields are updated there.
     */
    public void order_detail() {

        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map map = new HashMap<>();
        map.put("customerId", consumerId);
        map.put("id", id + "");
        HttpAction.getInstance().order_detail(map).subscribe(new BaseObserver<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean) {
                // The bean is cached before any views are painted, so clicks that happen after
                // this point see the loaded order.
                orderDetailBean = bean;
                // The subOrder value picks the commission wording: 0 shows "expected rebate X
                // yuan" and keeps the action button, while 1 shows "expected earnings X yuan" and
                // hides it. A null commission is formatted as 0.0, so the label still renders. Any
                // other subOrder value leaves tvFan and tvSh as the layout defines them.
                if (orderDetailBean.getSubOrder() == 0) {
                    tvFan.setText(String.format("预计返%s元", PriceUtils.formatPrice(orderDetailBean.getCommission() != null ? orderDetailBean.getCommission().floatValue() : 0.0)));
                    tvSh.setVisibility(View.VISIBLE);
                } else if (orderDetailBean.getSubOrder() == 1) {
                    tvFan.setText(String.format("预计赚%s元", PriceUtils.formatPrice(orderDetailBean.getCommission() != null ? orderDetailBean.getCommission().floatValue() : 0.0)));
                    tvSh.setVisibility(View.GONE);
                }

                switch (orderDetailBean.getOrderStatus()) {
                    // Red (ff182c) marks steps that have been reached. tvFan is recoloured
                    // together with tvFanStatus so the amount and the status text always match.
                    case 1:
//                        待确认收货
                        tvFanStatus.setText("待确认收货");
                        tvFan.setTextColor(getResources().getColor(R.color.ff182c));
                        tvFanStatus.setTextColor(getResources().getColor(R.color.ff182c));
                        vPointStart.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_ff182x_point));
                        tvStart.setTextColor(getResources().getColor(R.color.ff182c));
                        vLine1.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        tvSh.setText("去确认收货");
                        break;
                    case 2:
                        tvFanStatus.setText("返利已入账");
                        tvFan.setTextColor(getResources().getColor(R.color.ff182c));
                        tvFanStatus.setTextColor(getResources().getColor(R.color.ff182c));
                        vPointStart.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_ff182x_point));
                        tvStart.setTextColor(getResources().getColor(R.color.ff182c));
                        vPointCenter.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_ff182x_point));
                        tvMid.setTextColor(getResources().getColor(R.color.ff182c));
                        vPointEnd.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_ff182x_point));
                        tvEnd.setTextColor(getResources().getColor(R.color.ff182c));
                        vLine1.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        vLine2.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        vLine3.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        vLine4.setBackgroundColor(getResources().getColor(R.color.ff182c));

                        tvSh.setText("查看订单");
                        break;
                    // Statuses 3 and 4 are terminal. They use grey (s6d) text and a grey start
                    // point, and leave the center point, the end point and all four lines in their
                    // layout state.
                    case 3:
                        tvFanStatus.setText("订单已失效");
                        tvFan.setTextColor(getResources().getColor(R.color.s6d));
                        tvFanStatus.setTextColor(getResources().getColor(R.color.s6d));
                        vPointStart.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dddddd_point));
                        tvStart.setTextColor(getResources().getColor(R.color.s6d));
                        tvSh.setText("查看订单");
                        break;
                    case 4:
                        tvFanStatus.setText("订单已维权");
                        tvFan.setTextColor(getResources().getColor(R.color.s6d));
                        tvFanStatus.setTextColor(getResources().getColor(R.color.s6d));
                        vPointStart.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dddddd_point));
                        tvStart.setTextColor(getResources().getColor(R.color.s6d));
                        tvSh.setText("查看订单");
                        break;
                    // Status 5 changes nothing, so the timeline and the tvSh text keep their
                    // layout defaults. A click on tvSh still takes the statuses 2–7 "view" route
                    // for this status.
                    case 5:
                        break;
                    case 6:
                        tvFanStatus.setText("待商家确认");
                        tvFan.setTextColor(getResources().getColor(R.color.ff182c));
                        tvFanStatus.setTextColor(getResources().getColor(R.color.ff182c));
                        vPointStart.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_ff182x_point));
                        tvStart.setTextColor(getResources().getColor(R.color.ff182c));
                        vPointCenter.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_ff182x_point));
                        tvMid.setTextColor(getResources().getColor(R.color.ff182c));
                        vLine1.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        vLine2.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        vLine3.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        tvSh.setText("查看订单");
                        break;
                    // The "partially disputed" state shows the full red timeline, exactly like
                    // status 2. Only the text in tvFanStatus is different.
                    case 7:
//                        订单部分维权
                        tvFanStatus.setText("订单部分维权");
                        tvFan.setTextColor(getResources().getColor(R.color.ff182c));
                        tvFanStatus.setTextColor(getResources().getColor(R.color.ff182c));
                        vPointStart.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_ff182x_point));
                        tvStart.setTextColor(getResources().getColor(R.color.ff182c));
                        vPointCenter.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_ff182x_point));
                        tvMid.setTextColor(getResources().getColor(R.color.ff182c));
                        vPointEnd.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_ff182x_point));
                        tvEnd.setTextColor(getResources().getColor(R.color.ff182c));
                        vLine1.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        vLine2.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        vLine3.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        vLine4.setBackgroundColor(getResources().getColor(R.color.ff182c));
                        tvSh.setText("查看订单");
                        break;
                    default:
                        break;
                }
                // Glide loads the goods image into the rounded view and the platform icon into
                // ivIcon. Both use URLs from the response.
                Glide.with(mContext).load(orderDetailBean.getGoodsImage()).into(rivIcon);
                Glide.with(mContext).load(orderDetailBean.getIconUrl()).into(ivIcon);
                // Maps the numeric platform code to a display name. Code 41 shows the same name as
                // code 4. Any unlisted code shows the "other" label, while the click handlers give
                // such a code no destination.
                switch (orderDetailBean.getPlatform()) {
                    case 1:
                        tvPt.setText("京东");
                        break;
                    case 2:
                        tvPt.setText("淘宝");
                        break;
                    case 3:
                        tvPt.setText("拼多多");
                        break;
                    case 4:
                        tvPt.setText("美团");
                        break;
                    case 41:
                        tvPt.setText("美团");
                        break;
                    case 5:
                        tvPt.setText("饿了么");
                        break;
                    default:
                        tvPt.setText("其他");
                        break;

                }


                tvProductTitle.setText(orderDetailBean.getGoodsTitle());
                // formatPrice turns the order price into a string, and the yuan unit is appended
                // after it.
                tvOrderMoney.setText(PriceUtils.formatPrice(orderDetailBean.getOrderPrice()) + "元");
                // This is the same value that tv_copy puts on the clipboard.
                tvOrderNo.setText(orderDetailBean.getPlatformOrderId());
                tvOrderDate.setText(orderDetailBean.getOrderTime());
            }

            @Override
            public void onFail(OrderDetailBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }
}
