package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenia.view.MyHorseRaceLampView;
import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

/**
 * Binds ProductDetailActivity's @BindView fields and routes its @OnClick views' clicks to onClick();
 * unbind() undoes it and may run only once.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  private View flSeeProductDetailView;

  private View ivShareView;

  private View ivSearchView;

  private View tvShareFxView;

  private View tvShareNowView;

  private View tvGmFxView;

  private View llHomeView;

  private View llXmView;

  private View tvNowQgView;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", ImageView.class);
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShareFriend = Utils.findRequiredViewAsType(source, R.id.tv_share_friend, "field 'tvShareFriend'", TextView.class);
    target.tv_ml = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tv_ml'", TextView.class);
    target.tvNl = Utils.findRequiredViewAsType(source, R.id.tv_nl, "field 'tvNl'", MyHorseRaceLampView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvTjy = Utils.findRequiredViewAsType(source, R.id.tv_tjy, "field 'tvTjy'", TextView.class);
    target.llTjy = Utils.findRequiredViewAsType(source, R.id.ll_tjy, "field 'llTjy'", LinearLayout.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvXdYf = Utils.findRequiredViewAsType(source, R.id.tv_xd_yf, "field 'tvXdYf'", TextView.class);
    target.tvYhqMoney = Utils.findRequiredViewAsType(source, R.id.tv_yhq_money, "field 'tvYhqMoney'", TextView.class);
    target.flNl = Utils.findRequiredViewAsType(source, R.id.fl_nl, "field 'flNl'", FrameLayout.class);
    target.tvProductNlNum = Utils.findRequiredViewAsType(source, R.id.tv_product_nl_num, "field 'tvProductNlNum'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ll_yhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'll_yhq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_see_product_detail, "field 'flSeeProductDetail' and method 'onClick'");
    target.flSeeProductDetail = Utils.castView(view, R.id.fl_see_product_detail, "field 'flSeeProductDetail'", FrameLayout.class);
    flSeeProductDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_fx, "field 'tvShareFx' and method 'onClick'");
    target.tvShareFx = Utils.castView(view, R.id.tv_share_fx, "field 'tvShareFx'", TextView.class);
    tvShareFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_now, "field 'tvShareNow' and method 'onClick'");
    target.tvShareNow = Utils.castView(view, R.id.tv_share_now, "field 'tvShareNow'", TextView.class);
    tvShareNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gm_fx, "field 'tvGmFx' and method 'onClick'");
    target.tvGmFx = Utils.castView(view, R.id.tv_gm_fx, "field 'tvGmFx'", TextView.class);
    tvGmFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xm, "field 'll_xm' and method 'onClick'");
    target.ll_xm = Utils.castView(view, R.id.ll_xm, "field 'll_xm'", LinearLayout.class);
    llXmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_qg, "field 'tv_now_qg' and method 'onClick'");
    target.tv_now_qg = Utils.castView(view, R.id.tv_now_qg, "field 'tv_now_qg'", TextView.class);
    tvNowQgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvIndicator = null;
    target.ll_imgs = null;
    target.ivDetail = null;
    target.flSeeProductDetail = null;
    target.ivShare = null;
    target.cbCollect = null;
    target.ivSearch = null;
    target.ivPlatform = null;
    target.tvPt = null;
    target.tvShopName = null;
    target.tvTitle = null;
    target.tvShareFriend = null;
    target.tv_ml = null;
    target.tvNl = null;
    target.tvGmFx = null;
    target.tv_now_qg = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.ivPlay = null;
    target.tvShareNow = null;
    target.tvTjy = null;
    target.llTjy = null;
    target.tvShareFx = null;
    target.ll_collect = null;
    target.llHome = null;
    target.tvYj = null;
    target.tvBuyNum = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvXdYf = null;
    target.tvYhqMoney = null;
    target.flNl = null;
    target.tvProductNlNum = null;
    target.tvEndTime = null;
    target.ll_yhq = null;
    target.ll_xm = null;

    flSeeProductDetailView.setOnClickListener(null);
    flSeeProductDetailView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvShareFxView.setOnClickListener(null);
    tvShareFxView = null;
    tvShareNowView.setOnClickListener(null);
    tvShareNowView = null;
    tvGmFxView.setOnClickListener(null);
    tvGmFxView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llXmView.setOnClickListener(null);
    llXmView = null;
    tvNowQgView.setOnClickListener(null);
    tvNowQgView = null;
  }
}
