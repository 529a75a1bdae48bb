package com.sytenia.imp;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.bean.GoodsGetFromClipboardBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.CommonDialog;

import java.util.HashMap;
import java.util.Map;

public class LifecycleChecker implements LifecycleObserver {





    public static LifecycleChecker getInstance() {
        return new LifecycleChecker();
    }





    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        Log.e("test", "LifecycleChecker onAppBackground ON_STOP");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        Log.e("test", "LifecycleChecker onAppForeground ON_START");
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        String kl = CopyUtils.getClipboardContent(App.appContext);
                        ToastUtil.showShort(App.appContext,kl);
                        goods_getFromClipboard(kl);
                    }
                },
                1000);
    }


    public void goods_getFromClipboard(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("debug", "true");
        HttpAction.getInstance().goods_getFromClipboard(map)
                .subscribe(new BaseObserver<GoodsGetFromClipboardBean>() {
                    @Override
                    public void onSuccess(GoodsGetFromClipboardBean response) {
                        GoodsGetFromClipboardBean.Goods goods = response.getGoods();
                        if(goods == null){ //没找到
                            @SuppressLint("InflateParams")
                            View noView = LayoutInflater.from(App.appContext).inflate(R.layout.dialog_find_product_no,null,false);
                            TextView tvContent = noView.findViewById(R.id.tv_content);
                            tvContent.setText(keyword);
                            CommonDialog dialog2 = new CommonDialog(App.appContext,noView,false,false, CommonDialog.LocationView.CENTER);
                            dialog2.show();

                            noView.findViewById(R.id.tv_cancel).setOnClickListener(v ->{
                                dialog2.dismiss();
                            });
                            noView.findViewById(R.id.tv_lq).setOnClickListener(v ->{
                                dialog2.dismiss();
                            });

                        }else{  //找到了
                            @SuppressLint("InflateParams")
                            View yesView = LayoutInflater.from(App.appContext).inflate(R.layout.dialog_find_product,null,false);
                            RoundedImageView iv = yesView.findViewById(R.id.riv);
                            ImageView ivPt = yesView.findViewById(R.id.iv_pt);
                            TextView tvShopName = yesView.findViewById(R.id.tv_shop_name);
                            TextView tvTitle = yesView.findViewById(R.id.tv_title);
                            TextView tvQMoney = yesView.findViewById(R.id.tv_q_money);
                            TextView tvFQ = yesView.findViewById(R.id.tv_fq);
                            TextView tvNL = yesView.findViewById(R.id.tv_nl);
                            TextView tvYJ = yesView.findViewById(R.id.tv_yj);
                            TextView tvPriceB = yesView.findViewById(R.id.tv_price_big);
                            TextView tvPriceS = yesView.findViewById(R.id.tv_price_small);
                            TextView tvYS = yesView.findViewById(R.id.tv_ys);

                            tvYJ.getPaint().setFlags(tvYJ.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线

                            Glide.with(App.appContext).load(goods.getImage()).into(iv);
                            tvShopName.setText(goods.getShopName());
                            tvTitle.setText(goods.getTitle());
                            tvQMoney.setText(PriceUtils.formatPrice(goods.getCouponAmount())+"元");
                            tvFQ.setText("返¥"+PriceUtils.formatPrice(goods.getCustomerCommission()));
                            tvNL.setText("能量:"+PriceUtils.formatPrice(goods.getCustomerEnergy()));
                            tvYJ.setText(PriceUtils.formatPrice(goods.getPrice()));

                            String price = PriceUtils.formatPrice(goods.getPriceAfterCoupon());
                            tvPriceB.setText(price.substring(0,price.indexOf(".")));
                            tvPriceS.setText(price.substring(price.indexOf(".")));
                            tvYS.setText(goods.getSales());
                            CommonDialog dialog2 = new CommonDialog(App.appContext,yesView,false,false, CommonDialog.LocationView.CENTER);
                            dialog2.show();
                            yesView.findViewById(R.id.tv_cancel).setOnClickListener(v ->{
                                dialog2.dismiss();
                            });
                            yesView.findViewById(R.id.tv_lq).setOnClickListener(v ->{
                                dialog2.dismiss();
                            });
                            yesView.findViewById(R.id.tv_save).setOnClickListener(v ->{
                                dialog2.dismiss();
                            });

                        }

                    }

                    @Override
                    public void onError(String e) {

                    }
                });

    }


}
