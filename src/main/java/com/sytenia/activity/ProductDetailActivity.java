/*
 * Shows one product's detail screen and runs its buy, share, collect and price-compare actions.
 * initView reads the platform, goodsId, searchId and taobaoBizSceneId extras and wires the
 * recommendation grid and listeners. initData then loads the product through goods_goodsInfo and
 * the first page of recommendations through goods_recommendGoods. goods_goodsInfo fills goodsDTO,
 * id and uniqueId, which the click handlers and later requests read, so the collect, share and buy
 * handlers return early until it has succeeded. Buying ends in goods_createLink, which requests a
 * promotion link after a delay and opens it per platform. Sharing ends in goods_createLink_intent,
 * which either copies a link or opens ProductShareActivity.
 */
package com.sytenia.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.sytenia.R;
import com.sytenia.adapter.ProductDetailAdapter;
import com.sytenia.adapter.ProductDetailImgAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.GoodsCreateLinkBean;
import com.sytenia.bean.GoodsGoodsInfoBean;
import com.sytenia.bean.GoodsRecommendGoodsBean;
import com.sytenia.dialog.CompareDialog;
import com.sytenia.event.EventsForMainChooseEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.AuthUtils;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.GridSpacingItemDecoration;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SDKInitUtil;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.CommonDialog;
import com.sytenia.view.LoadingDialog;
import com.sytenia.view.MyHorseRaceLampView;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * mContext, used throughout, is not declared here and comes from BaseActivity; the views below are
 * bound by ButterKnife from the layout returned by setLayout.
 */
public class ProductDetailActivity extends BaseActivity {
    /**
     * Banner carousel fed with IMGS once the info response arrives; tvIndicator shows its
     * position.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    /**
     * Holds the detail images added by the fl_see_product_detail click; whether it has any
     * children is the only record of the expanded or collapsed state.
     */
    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.fl_see_product_detail)
    FrameLayout flSeeProductDetail;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * The drawable shown here doubles as the collected state: the ll_collect handler compares it
     * with the normal icon to choose between collecting and un-collecting.
     */
    @BindView(R.id.cb_collect)
    ImageView cbCollect;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_platform)
    ImageView ivPlatform;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share_friend)
    TextView tvShareFriend;
    /**
     * tv_ml and tvNl show either a subsidy label and amount or the energy gift and gold-coin
     * yield, chosen by whether customerSubsidyCommission is positive.
     */
    @BindView(R.id.tv_ml)
    TextView tv_ml;
    @BindView(R.id.tv_nl)
    MyHorseRaceLampView tvNl;
    @BindView(R.id.tv_gm_fx)
    TextView tvGmFx;
    @BindView(R.id.tv_now_qg)
    TextView tv_now_qg;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_share_now)
    TextView tvShareNow;
    @BindView(R.id.tv_tjy)
    TextView tvTjy;
    @BindView(R.id.ll_tjy)
    LinearLayout llTjy;
    @BindView(R.id.tv_share_fx)
    TextView tvShareFx;
    private ProductDetailImgAdapter productDetailImgAdapter;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    /**
     * Server record id of the product, copied from the info response and sent as id by
     * goods_collectGoods and goods_addCustomerPriceCompareGoods; null until that response arrives.
     */
    private String id;
    /**
     * Platform code from the intent extra, 0 when absent; 1, 2 and 3 choose the link and
     * authorization branches in onClick, and its string form is what the requests send.
     */
    private int platform;
    private String goodsId;
    /**
     * Sent under the key uniqueIds when un-collecting; filled from the info response.
     */
    private String uniqueId;
    /**
     * Both come from the starting intent and are added to the info and link requests only when
     * non-empty; a recommended item opened from the grid passes searchId but no taobaoBizSceneId,
     * so the new screen has that one as null.
     */
    private String taobaoBizSceneId, searchId;
    /**
     * Banner image URLs of the current product; also the source for the expandable detail images
     * and the indicator's total. After a successful load it is never empty, because the main image
     * is added when the list is null or empty.
     */
    private List<String> IMGS;
    /**
     * Last info response and its goods object, replaced on every refresh; the price-compare dialog
     * reads the compare time from the response and the commission from the goods object.
     */
    private GoodsGoodsInfoBean goodsGoodsInfoBean;
    private GoodsGoodsInfoBean.GoodsDTO goodsDTO;
    private ProductDetailAdapter productDetailAdapter;
    private List<String> IMG = new ArrayList<>();
    /**
     * 1-based page of recommendations; set to 1 before a refresh request, incremented before a
     * load-more request and stepped back when that request fails.
     */
    private int currentPage = 1;
    /**
     * Coupon countdown; kept in a field so a reload can cancel the previous timer before starting
     * another and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_xd_yf)
    TextView tvXdYf;
    @BindView(R.id.tv_yhq_money)
    TextView tvYhqMoney;

    /**
     * Overlay shown for one second when the info response reports a browse energy reward.
     */
    @BindView(R.id.fl_nl)
    FrameLayout flNl;
    @BindView(R.id.tv_product_nl_num)
    TextView tvProductNlNum;

    /**
     * First gets a whole-day count with the formatted end time, then is overwritten every second
     * by the countdown.
     */
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;
    @BindView(R.id.ll_xm)
    LinearLayout ll_xm;

    @Override
    public void initView() {
        // A missing platform extra gives 0, which matches none of the platform branches, so share
        // and buy create no link after the login check.
        platform = getIntent().getIntExtra("platform", 0);
        taobaoBizSceneId = getIntent().getStringExtra("taobaoBizSceneId");
        goodsId = getIntent().getStringExtra("goodsId");
        searchId = getIntent().getStringExtra("searchId");
        // Two-column vertical grid for recommended goods; the 8dp gap is converted to pixels
        // before it is given to the spacing decoration.
        rlv.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        rlv.setAdapter(productDetailAdapter = new ProductDetailAdapter());
        int space = DensityUtils.dp2px(mContext, 8);
        rlv.addItemDecoration(new GridSpacingItemDecoration(2, space, false));
        productDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a recommended item opens a new instance of this activity with that
                // item's platform and goodsId; an empty search id is sent as "" rather than null.
                GoodsRecommendGoodsBean.GoodsDTO goodsDTO = (GoodsRecommendGoodsBean.GoodsDTO) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("platform", goodsDTO.getPlatform());
                bundle.putString("goodsId", goodsDTO.getGoodsId());
                bundle.putString("searchId", TextUtils.isEmpty(goodsDTO.getPinduoduoSearchId()) ? "" : goodsDTO.getPinduoduoSearchId());
                IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the product and restarts recommendations from page 1;
                // currentPage must be reset before goods_recommendGoods because that call reads it
                // when it builds the request.
                goods_goodsInfo(platform + "", goodsId);
                currentPage = 1;
                goods_recommendGoods(platform + "", goodsId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page first; goods_recommendGoods steps it back if the
                // request fails, so the next attempt asks for the same page again.
                currentPage++;
                goods_recommendGoods(platform + "", goodsId);
            }
        });
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collect logic runs in the login() callback handed to IntentUtils.isLogin, so
                // the login check comes before anything else.
                IntentUtils.isLogin(ProductDetailActivity.this, new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        // goodsDTO is null until goods_goodsInfo succeeds, so taps before the
                        // product has loaded are ignored.
                        if (goodsDTO == null) {
                            return;
                        }
                        // Price-compare goods are not collected: the compare dialog opens instead,
                        // and its confirm button dismisses it and registers the goods through
                        // goods_addCustomerPriceCompareGoods. The same dialog flow also runs from
                        // onClick and right after loading.
                        if (goodsDTO.getPriceCompareGoods() == 1) {
                            CompareDialog compareDialog = new CompareDialog(ProductDetailActivity.this).setIv(goodsGoodsInfoBean.getPriceCompareTimeStr(), PriceUtils.formatPrice(goodsDTO.getCustomerCommission()) + "元");
                            compareDialog.setOnClickListener(() -> {
                                compareDialog.dismiss();
                                goods_addCustomerPriceCompareGoods(goodsDTO.getGoodsId(), goodsDTO.getId());
                            });
                            compareDialog.show();
                        } else {
                            // ConstantState equality tells whether the normal, not-collected icon
                            // is showing. The icon is switched before the request is sent;
                            // goods_collectGoods then sends platform, goodsId and the record id,
                            // while goods_unfavoriteGoods sends only uniqueId.
                            if (cbCollect.getDrawable().getConstantState().equals(getDrawable(R.drawable.ic_product_collect_normal).getConstantState())) {
                                cbCollect.setImageDrawable(getDrawable(R.drawable.ic_product_collect_pressed));
                                goods_collectGoods(platform + "", goodsId, id);
                            } else {
                                cbCollect.setImageDrawable(getDrawable(R.drawable.ic_product_collect_normal));
                                goods_unfavoriteGoods(uniqueId);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // First load: product info and page 1 of recommendations are requested one after the other
        // without waiting, since the recommendation request does not depend on the info response.
        goods_goodsInfo(platform + "", goodsId);
        currentPage = 1;
        goods_recommendGoods(platform + "", goodsId);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_product_detail_layout;
    }

    /**
     * Every bound click goes through IntentUtils.isLogin, and the switch on the view id runs
     * inside its login() callback.
     */
    @OnClick({R.id.fl_see_product_detail, R.id.iv_share, R.id.iv_search, R.id.tv_share_fx, R.id.tv_share_now, R.id.tv_gm_fx, R.id.ll_home,R.id.ll_xm, R.id.tv_now_qg, 2131231420})
    public void onClick(View view) {
        IntentUtils.isLogin(this, new IntentUtils.OnLoginListener() {
            @Override
            public void login() {
                switch (view.getId()) {
                    case R.id.fl_see_product_detail:
                        // The detail section toggles: with images present it collapses by removing
                        // them and restoring the rounded background and right arrow; otherwise it
                        // expands by adding one 375dp-high, center-cropped ImageView per banner
                        // URL, each loaded by Glide. Nothing happens before the banner list has
                        // loaded.
                        if (IMGS != null) {
                            if (IMGS.size() > 0) {
                                if (ll_imgs.getChildCount() > 0) {
                                    flSeeProductDetail.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_7));
                                    ivDetail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_product_right));
                                    ll_imgs.removeAllViews();
                                } else {
                                    flSeeProductDetail.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_top7));
                                    ivDetail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_product_down));
                                    for (int i = 0; i < IMGS.size(); i++) {
                                        ImageView imageView = new ImageView(mContext);
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 375)));
                                        Glide.with(mContext).load(IMGS.get(i)).into(imageView);
                                        ll_imgs.addView(imageView);
                                    }
                                }
                            }
                        }
                        break;
                    // Search, invite, home and the ll_xm row only navigate and do not need the
                    // product to be loaded.
                    case R.id.iv_search:
                        IntentUtils.toClass(mContext, SearchActivity.class);
                        break;
                    // Sharing: platform 1 creates the link directly; platform 2 first passes
                    // AuthUtils.taobaoLoginAuth; platform 3 checks authorization on the server
                    // through customer_auth_pinduoduo with mode 2. Each path reaches
                    // goods_createLink_intent with kouling false, which opens the share screen
                    // instead of copying.
                    case R.id.iv_share:
                    case R.id.tv_share_fx:
                        if (goodsDTO == null) {
                            break;
                        }
                        if (platform == 1) {
                            //分享link
                            goods_createLink_intent(false, goodsDTO.getPlatform() + "", goodsDTO.getGoodsId(), goodsDTO.getGoodsUrl(), goodsDTO.getCouponUrl(), goodsDTO.getPinduoduoSearchId(), goodsDTO.getTitle());
                        } else if (platform == 2) {
                            //淘宝
                            AuthUtils.taobaoLoginAuth(ProductDetailActivity.this, new AuthUtils.CallBack() {
                                @Override
                                public void success() {
                                    goods_createLink_intent(false, goodsDTO.getPlatform() + "", goodsDTO.getGoodsId(), goodsDTO.getGoodsUrl(), goodsDTO.getCouponUrl(), goodsDTO.getPinduoduoSearchId(), goodsDTO.getTitle());
                                }
                            });
                        } else if (platform == 3) {
                            //拼多多
                            customer_auth_pinduoduo(2);
                        }
                        break;
                    case R.id.tv_now_qg:
                    case R.id.tv_gm_fx:
                        if (goodsDTO == null) {
                            break;
                        }
                        // Buying: price-compare goods open the compare dialog instead of a link.
                        // Otherwise the same per-platform gating as sharing applies, but it ends
                        // in goods_createLink, which opens the product in another app; platform 3
                        // uses mode 0 of customer_auth_pinduoduo.
                        if (goodsDTO.getPriceCompareGoods() == 1) {
                            CompareDialog compareDialog = new CompareDialog(ProductDetailActivity.this).setIv(goodsGoodsInfoBean.getPriceCompareTimeStr(), PriceUtils.formatPrice(goodsDTO.getCustomerCommission()) + "元");
                            compareDialog.setOnClickListener(() -> {
                                compareDialog.dismiss();
                                goods_addCustomerPriceCompareGoods(goodsDTO.getGoodsId(), goodsDTO.getId());
                            });
                            compareDialog.show();
                        } else {
                            //生成推广链接
                            if (platform == 1) {
                                //链接
                                goods_createLink(goodsDTO.getPlatform() + "", goodsDTO.getGoodsId(), goodsDTO.getGoodsUrl(), goodsDTO.getCouponUrl(), goodsDTO.getPinduoduoSearchId(), goodsDTO.getTitle(), goodsDTO.getJingxiGoods());
                            } else if (platform == 2) {
                                //淘宝
                                AuthUtils.taobaoLoginAuth(ProductDetailActivity.this, new AuthUtils.CallBack() {
                                    @Override
                                    public void success() {
                                        goods_createLink(goodsDTO.getPlatform() + "", goodsDTO.getGoodsId(), goodsDTO.getGoodsUrl(), goodsDTO.getCouponUrl(), goodsDTO.getPinduoduoSearchId(), goodsDTO.getTitle(), goodsDTO.getJingxiGoods());

                                    }
                                });
                            } else if (platform == 3) {
                                //拼多多
                                customer_auth_pinduoduo(0);
                            }
                        }
                        break;

                    case R.id.tv_share_now:
                        IntentUtils.toClass(mContext, InviteFriend1Activity.class);
                        break;
                    // Opens MainActivity and posts EventsForMainChooseEntiy(0) on the default
                    // EventBus for its subscribers.
                    case R.id.ll_home:
                        IntentUtils.toClass(mContext, MainActivity.class);
                        EventBus.getDefault().post(new EventsForMainChooseEntiy(0));
                        break;
                    case R.id.ll_xm:
                        IntentUtils.toClass(mContext, GlodCoinsActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Loads the product and renders the whole detail screen from it; the wait overlay is shown
     * only if not already visible and is cancelled on success or failure.
     */
    public void goods_goodsInfo(String platform, String goodsId) {
        if (!WaitUI.isShow())
            WaitUI.show(mContext);
        Map<String, String> map = new HashMap<>();
        // customerId comes from the stored consumerId preference, "" when absent; every request in
        // this class repeats this lookup.
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("platform", platform);
        map.put("goodsId", goodsId);
        // Optional keys are sent only when non-empty, so a null or "" value leaves the key out of
        // the request.
        if (!TextUtils.isEmpty(searchId)) {
            map.put("pinduoduoSearchId", searchId);
        }
        if (!TextUtils.isEmpty(taobaoBizSceneId)) {
            map.put("taobaoBizSceneId", taobaoBizSceneId);
        }
        HttpAction.getInstance().goods_goodsInfo(map).subscribe(new BaseObserver<GoodsGoodsInfoBean>() {
            @Override
            public void onSuccess(GoodsGoodsInfoBean response) {
                WaitUI.cancel();
                // These fields feed the click handlers and later requests; every refresh
                // overwrites them.
                goodsGoodsInfoBean = response;
                goodsDTO = response.getGoods();
                id = goodsDTO.getId();
                uniqueId = goodsDTO.getUniqueId();
                // shopType codes pick the platform label and logo: 100 or 103, 101, 200 or 201,
                // and 300 or 302 to 305 each map to one label; any other code leaves the previous
                // label and logo untouched.
                if (goodsDTO.getShopType() == 100 || goodsDTO.getShopType() == 103) {
                    tvPt.setText("淘宝");
                    Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into(ivPlatform);
                } else if (goodsDTO.getShopType() == 101) {
                    tvPt.setText("天猫");
                    Glide.with(mContext).load(R.drawable.ic_tm_logo_0).into(ivPlatform);
                } else if (goodsDTO.getShopType() == 200 || goodsDTO.getShopType() == 201) {
                    tvPt.setText("京东");
                    Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into(ivPlatform);
                } else if (goodsDTO.getShopType() == 300 || goodsDTO.getShopType() == 302 || goodsDTO.getShopType() == 303 || goodsDTO.getShopType() == 304 || goodsDTO.getShopType() == 305) {
                    tvPt.setText("拼多多");
                    Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into(ivPlatform);
                }
                // The reward overlay shows the energy amount through formatPrice0 and is hidden
                // again by a Handler post one second later.
                if (response.getBrowseMallEnergy()) {
                    flNl.setVisibility(View.VISIBLE);
                    tvProductNlNum.setText("猫粮+" + PriceUtils.formatPrice0(response.getBrowseMallEnergyAmount().doubleValue()));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            flNl.setVisibility(View.GONE);
                        }
                    }, 1000);
                }

                // Price-compare goods open the compare dialog as soon as the product loads, and
                // again whenever the buy or collect buttons are tapped.
                if (goodsDTO.getPriceCompareGoods() == 1) {
                    CompareDialog compareDialog = new CompareDialog(ProductDetailActivity.this).setIv(response.getPriceCompareTimeStr(), PriceUtils.formatPrice(goodsDTO.getCustomerCommission()) + "元");
                    compareDialog.setOnClickListener(() -> {
                        compareDialog.dismiss();
                        goods_addCustomerPriceCompareGoods(goodsDTO.getGoodsId(), goodsDTO.getId());
                    });
                    compareDialog.show();
                }

                tvShopName.setText(goodsDTO.getShopName());
                tvTitle.setText("     " + goodsDTO.getTitle());
                // The invitation line shows promotionReward formatted by formatPrice0.
                tvShareFriend.setText(String.format("每邀请一位团员奖励%s元,一起省钱赚钱", PriceUtils.formatPrice0(response.getPromotionReward().doubleValue())));
                // A collectedByCustomer value of 1 shows the pressed icon; any other value shows
                // the normal one, which the collect toggle then reads as not collected.
                if (goodsDTO.getCollectedByCustomer() == 1) {
                    cbCollect.setImageDrawable(getDrawable(R.drawable.ic_product_collect_pressed));
                } else {
                    cbCollect.setImageDrawable(getDrawable(R.drawable.ic_product_collect_normal));
                }
                // With a positive subsidy, tvXdYf shows commission minus subsidy: a commission of
                // 5.00 and a subsidy of 1.50 give 3.5 before formatting, and the row is centred.
                // Otherwise it shows the full commission, tv_ml and tvNl show the energy and
                // gold-coin figures, and the row aligns to the start.
                if (goodsDTO.getCustomerSubsidyCommission() != null && goodsDTO.getCustomerSubsidyCommission() > 0) {
                    //销售贴补
                    tv_ml.setText("平台补贴");
                    tvNl.setText(String.format("¥%s", PriceUtils.formatPrice(goodsDTO.getCustomerSubsidyCommission().doubleValue())));
                    tvXdYf.setText("¥" + PriceUtils.formatPrice(goodsDTO.getCustomerCommission() - goodsDTO.getCustomerSubsidyCommission()));
                    ll_xm.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    tv_ml.setText(String.format("赠%s猫粮", PriceUtils.formatPrice0(goodsDTO.getCustomerEnergy().doubleValue())));
                    tvNl.setText(String.format("可产%s金币", PriceUtils.formatPrice0(goodsDTO.getCustomerGoldCoins().doubleValue())));
                    tvXdYf.setText("¥" + PriceUtils.formatPrice(goodsDTO.getCustomerCommission().doubleValue()));
                    ll_xm.setGravity(Gravity.START);
                }

                // The formatted price is split at its first dot so the integer and fractional
                // parts can be styled apart: "12.90" puts "12" in tvPrice and ".90" in tvPrice2.
                String jg = PriceUtils.formatPrice(goodsDTO.getPriceAfterCoupon());
                tvPrice.setText(jg.substring(0, jg.indexOf(".")));
                tvPrice2.setText(jg.substring(jg.indexOf(".")));
                // setFlags replaces the paint's existing flags, so anti-aliasing is set again next
                // to the strike-through on the original price.
                tvYj.setText("¥" + PriceUtils.formatPrice(goodsDTO.getPrice().doubleValue()));
                tvYj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvBuyNum.setText(PriceUtils.setSales(goodsDTO.getSales()) + "人已购买");
                tvYhqMoney.setText(PriceUtils.formatPrice0(goodsDTO.getCouponAmount().doubleValue()));
                // The coupon row hides when there is no end time or the end time has passed.
                // Otherwise tvEndTime first shows whole days left, truncated (36 hours left gives
                // 1), and the countdown below replaces that text on its first tick.
                if (TextUtils.isEmpty(goodsDTO.getCouponEndTime())) {
                    ll_yhq.setVisibility(View.GONE);
                } else {
                    long time = DateUtils.getTime(goodsDTO.getCouponEndTime());
                    long c = System.currentTimeMillis();
                    if (c > time) {
                        ll_yhq.setVisibility(View.GONE);
                    } else {
                        ll_yhq.setVisibility(View.VISIBLE);
                        long dif = (time - c) / (1000 * 60 * 60 * 24);
                        tvEndTime.setText(dif + "天 " + DateUtils.formatTime1(goodsDTO.getCouponEndTime()) + "后过期");

                        // The remaining time comes from a new clock reading; any previous timer is
                        // cancelled first so a refresh never leaves two timers writing to
                        // tvEndTime.
                        long timess = new Date().getTime();
                        long endTime = DateUtils.getTime(goodsDTO.getCouponEndTime());
                        Log.e("现在时间", timess + "/" + goodsDTO.getCouponEndTime());
                        long timespan = endTime - timess; //两个时间差，单位毫秒
                        if (endTime - timess > 0) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            countDownTimer = new CountDownTimer(timespan, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                    // Splits the remaining milliseconds by successive subtraction:
                                    // 90061000 ms gives 90061 s, which is 1 day with 3661 s left,
                                    // then 1 hour with 61 s left, then 1 minute and 1 second,
                                    // shown as 01天 01:01:01. Each part below 10 gets a leading
                                    // zero, and the day part is dropped once it reaches 0.
                                    long second, minute, hour, day;
                                    second = millisUntilFinished / 1000;
                                    day = second / (60 * 60 * 24);
                                    second -= day * 60 * 60 * 24;
                                    hour = second / (60 * 60);
                                    second -= hour * 60 * 60;
                                    minute = second / 60;
                                    second -= minute * 60;

                                    String times = (day >= 10 ? day : ("0" + day)) + "天";
                                    String timeh = hour >= 10 ? hour + "" : ("0" + hour);
                                    String timem = minute >= 10 ? minute + "" : ("0" + minute);
                                    String times1 = second >= 10 ? (second + "") : ("0" + second);
                                    if (day != 0) {
                                        tvEndTime.setText(times + " " + timeh + ":" + timem + ":" + times1 + "后过期");
                                    } else {
                                        tvEndTime.setText(timeh + ":" + timem + ":" + times1 + "后过期");
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }

                            }.

                                    start();

                        } else {
                            // Reached only when the end time is not after this second clock
                            // reading, which the earlier check allows only at the boundary, so the
                            // text shows an all-zero countdown.
                            tvEndTime.setText("0天 00:00:00后过期");
                        }
                    }
                }
                // The description block is hidden when the goods has no description text.
                if (TextUtils.isEmpty(goodsDTO.getDescription())) {
                    llTjy.setVisibility(View.GONE);
                } else {
                    tvTjy.setText(goodsDTO.getDescription());
                    llTjy.setVisibility(View.VISIBLE);
                }

                // Enlarges the integer part of the amount to 20dp: in "分享赚 ¥ 5.20" the span runs
                // from the space after ¥ up to the dot, covering " 5". The buy label below gets
                // the same span over the same commission.
                String str = "分享赚 ¥ " + PriceUtils.formatPrice(goodsDTO.getCustomerCommission());
                Spannable builder1 = new SpannableString(str);
                builder1.setSpan(new AbsoluteSizeSpan(20, true), str.indexOf("¥") + 1, str.indexOf("."), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvShareFx.setText(builder1);

                String str2 = "购买返 ¥ " + PriceUtils.formatPrice(goodsDTO.getCustomerCommission());
                Spannable builder2 = new SpannableString(str2);
                builder2.setSpan(new AbsoluteSizeSpan(20, true), str2.indexOf("¥") + 1, str2.indexOf("."), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGmFx.setText(builder2);
                // When the goods has no banner list, a one-item list with the main image is stored
                // on goodsDTO through setBannerList; an empty list gets the main image added
                // instead, so the banner always has at least one page.
                IMGS = goodsDTO.getBannerList();
                if (IMGS == null) {
                    List<String> list = new ArrayList<>();
                    list.add(goodsDTO.getImage());
                    goodsDTO.setBannerList(list);
                    IMGS = goodsDTO.getBannerList();
                }
                if (IMGS != null) {
                    if (IMGS.size() <= 0) {
                        IMGS.add(goodsDTO.getImage());
                    }
                    banner.setDatas(IMGS);
                    // Each page is loaded by Glide with ic_default_z as both placeholder and error
                    // image; banner clicks do nothing.
                    banner.setAdapter(new BannerImageAdapter<String>(IMGS) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                            System.out.println("hello TEST");
                            Glide.with(holder.itemView)
                                    .load(data)
                                    .placeholder(R.drawable.ic_default_z)
                                    .error(R.drawable.ic_default_z)
                                    .into(holder.imageView);
                        }
                    }).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {

                        }
                    });

                    //页面滚动
                    banner.addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            tvIndicator.setText((position + 1) + "/" + IMGS.size());
                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }

            // Failures show the server message; error code 5003 also closes this screen.
            @Override
            public void onFail(GoodsGoodsInfoBean response) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, response.getMsg());
                if (response.getErrorCode() == 5003) {
                    finish();
                }
            }
        });
    }

    /**
     * Fetches one page of recommended goods for the current product using the shared currentPage,
     * which is read here when the request is built.
     */
    public void goods_recommendGoods(String platform, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("platform", platform);
        map.put("goodsId", goodsId);
        map.put("currentPage", currentPage + "");
        HttpAction.getInstance().goods_recommendGoods(map).subscribe(new BaseObserver<GoodsRecommendGoodsBean>() {
            @Override
            public void onSuccess(GoodsRecommendGoodsBean response) {
                // currentPage is read again when the response arrives. Page 1 replaces the list,
                // so a refresh drops earlier pages; later pages append, and an empty later page
                // tells the refresh layout there is no more data, which stops further load-more.
                List<GoodsRecommendGoodsBean.GoodsDTO> list = response.getGoods();
                if (currentPage == 1) {
                    productDetailAdapter.replaceData(list);
                } else {
                    if (list.size() > 0) {
                        productDetailAdapter.addData(list);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                // Both the refresh and load-more indicators are finished, whichever one started
                // the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                // Stepping the page back on error or failure keeps the next load-more on the same
                // page; the check keeps it from going below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onFail(GoodsRecommendGoodsBean response) {
                if (currentPage > 1) {
                    currentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Marks the goods as collected; the server message is shown on success or failure, and
     * cbCollect was already switched by the caller.
     */
    public void goods_collectGoods(String platform, String goodsId, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("platform", platform);
        map.put("goodsId", goodsId);
        map.put("id", id);
        HttpAction.getInstance().goods_collectGoods(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtil.showLong(mContext, response.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }

            @Override
            public void onFail(BaseBean response) {
                ToastUtil.showLong(mContext, response.getMsg());
            }
        });
    }

    /**
     * Removes the goods from the collection by its uniqueId, sent under the key uniqueIds.
     */
    public void goods_unfavoriteGoods(String uniqueId) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("uniqueIds", uniqueId);
        HttpAction.getInstance().goods_unfavoriteGoods(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtil.showLong(mContext, response.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }

            @Override
            public void onFail(BaseBean response) {
                ToastUtil.showLong(mContext, response.getMsg());
            }
        });
    }

    /**
     * 拼多多查询用户是否已授权
     */
    public void customer_auth_pinduoduo(int isKouling) {
        // isKouling chooses what runs once the server confirms authorization: 0 buys through
        // goods_createLink, 1 copies a link through goods_createLink_intent(true), 2 opens the
        // share screen through goods_createLink_intent(false). In this class only 0 and 2 are
        // passed, and only after goodsDTO has been checked for null.
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().customer_auth_pinduoduo(map).subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
            @Override
            public void onSuccess(CustomerAuthPinduoduoBean response) {
                // With no record, an authorization dialog opens instead of the action. Its button
                // opens the authSchemeLink from the response when the com.xunmeng.pinduoduo
                // package is installed, otherwise it shows a toast; the original action is not
                // resumed, so the user must tap again.
                if (!response.isHasRecord()) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth, null, false);
                    ImageView ivLogo = view.findViewById(R.id.iv_logo);
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    TextView tv_platm = view.findViewById(R.id.tv_platm);
                    TextView tv_platm_auth = view.findViewById(R.id.tv_platm_auth);
                    TextView tv_go_auth = view.findViewById(R.id.tv_go_auth);

                    ivLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_pdd));
                    tv_platm.setText("请完成拼多多授权");
                    tv_platm_auth.setText("拼多多授权后下单或分享可以获得收益哦");
                    tv_go_auth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f40008_10));
                    // CommonDialog is built from the inflated layout and centred; its close icon
                    // and button both dismiss it.
                    CommonDialog commonDialog = new CommonDialog(mContext, view, false, false, CommonDialog.LocationView.CENTER);
                    commonDialog.show();
                    ivClose.setOnClickListener(v -> commonDialog.dismiss());
                    tv_go_auth.setOnClickListener(v -> {
                        commonDialog.dismiss();
                        if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getAuthSchemeLink()));
                            startActivity(intent);
                        } else {
                            ToastUtil.showLong(mContext, "尚未安装拼多多App");
                        }
                    });
                } else {
                    // Any other isKouling value does nothing.
                    if (isKouling == 0) {
                        goods_createLink(goodsDTO.getPlatform() + "", goodsDTO.getGoodsId(), goodsDTO.getGoodsUrl(), goodsDTO.getCouponUrl(), goodsDTO.getPinduoduoSearchId(), goodsDTO.getTitle(), goodsDTO.getJingxiGoods());
                    } else if (isKouling == 1) {
                        goods_createLink_intent(true, goodsDTO.getPlatform() + "", goodsDTO.getGoodsId(), goodsDTO.getGoodsUrl(), goodsDTO.getCouponUrl(), goodsDTO.getPinduoduoSearchId(), goodsDTO.getTitle());
                    } else if (isKouling == 2) {
                        goods_createLink_intent(false, goodsDTO.getPlatform() + "", goodsDTO.getGoodsId(), goodsDTO.getGoodsUrl(), goodsDTO.getCouponUrl(), goodsDTO.getPinduoduoSearchId(), goodsDTO.getTitle());
                    }
                }
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }

            @Override
            public void onFail(CustomerAuthPinduoduoBean response) {
                ToastUtil.showLong(mContext, response.getMsg());
            }
        });
    }

    /**
     * Shows a dialog with the platform logo, the commission and the energy amount, then sends the
     * link request after a delay and dismisses the dialog when it answers. The platform string
     * parameter shadows the int field throughout this method.
     */
    public void goods_createLink(String platform, String goodsId, String goodsUrl, String couponUrl, String pinduoduoSearchId, String title, int jingxiGoods) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth_goapp, null, false);
        ImageView ivGoLogo = dialogView.findViewById(R.id.iv_go_logo);
        ImageView iv_auth_to = dialogView.findViewById(R.id.iv_auth_to);
        // The dialog's animation is loaded as a GIF through Glide.
        Glide.with(mContext).asGif().load(R.drawable.ic_auth_to).into(iv_auth_to);
        TextView tvTipMoney = dialogView.findViewById(R.id.tv_tip_money);
        TextView tvEnergy = dialogView.findViewById(R.id.tv_nl);
        tvTipMoney.setText(PriceUtils.formatPrice(goodsDTO.getCustomerCommission().doubleValue()));
        tvEnergy.setText(PriceUtils.formatPrice0(goodsDTO.getCustomerEnergy().doubleValue()));
        if (platform.equals("1")) {
            ivGoLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_auth_logo_jd));
        } else if (platform.equals("2")) {
            ivGoLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_auth_logo_tb));
        } else if (platform.equals("3")) {
            ivGoLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_auth_logo_pdd));
        }
        CommonDialog authDialog = new CommonDialog(mContext, dialogView, false, false, CommonDialog.LocationView.CENTER);
        authDialog.show();
        // The request starts 1500 ms after the dialog appears and uses the method arguments, plus
        // taobaoBizSceneId from the field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // customerId and platform are always sent; the other values are added only when
                // non-empty.
                Map<String, String> map = new HashMap<>();
                map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
                map.put("platform", platform);
                if (!TextUtils.isEmpty(goodsId)) {
                    map.put("goodsId", goodsId);
                }
                if (!TextUtils.isEmpty(goodsUrl)) {
                    map.put("goodsUrl", goodsUrl);
                }
                if (!TextUtils.isEmpty(couponUrl)) {
                    map.put("couponUrl", couponUrl);
                }
                if (!TextUtils.isEmpty(pinduoduoSearchId)) {
                    map.put("pinduoduoSearchId", pinduoduoSearchId);
                }
                if (!TextUtils.isEmpty(title)) {
                    map.put("title", title);
                }
                if (!TextUtils.isEmpty(taobaoBizSceneId)) {
                    map.put("taobaoBizSceneId", taobaoBizSceneId);
                }
                HttpAction.getInstance().goods_createLink(map).subscribe(new BaseObserver<GoodsCreateLinkBean>() {
                    @Override
                    public void onSuccess(GoodsCreateLinkBean response) {
                        authDialog.dismiss();
                        // Platform "1" opens the shortLink through the Kepler SDK. When the stored
                        // jd_sdk_init flag is false, SDKInitUtil.initJdSDK runs first and the same
                        // opening logic runs in its onSuccess; a failed init only shows a toast.
                        if (platform.equals("1")) {
                            if ((boolean) SpUtils.get(mContext, "jd_sdk_init", false)) {
                                // jingxiGoods 0 uses openAppWebViewPage; 1 uses
                                // openAppWebViewPageJX when the com.jd.pingou package is installed
                                // and falls back to openAppWebViewPage otherwise; any other value
                                // opens nothing. The returned task is kept in mKelperTask so the
                                // loading dialog can cancel it.
                                if (jingxiGoods == 0) {
                                    try {
                                        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, response.getShortLink(),
                                                mKeplerAttachParameter, mOpenAppAction, 1, new OpenSchemeCallback() {
                                                    @Override
                                                    public void callback(String scheme) {
                                                        Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + scheme);

                                                    }
                                                });
                                    } catch (
                                            Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (jingxiGoods == 1) {
                                    if (AppUtils.checkHasInstalledApp(mContext, "com.jd.pingou")) {
                                        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPageJX(mContext, response.getShortLink(),
                                                mKeplerAttachParameter, mOpenAppAction, new OpenSchemeCallback() {
                                                    @Override
                                                    public void callback(String scheme) {
                                                        Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + scheme);
                                                    }
                                                });
                                    } else {
                                        try {
                                            mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, response.getShortLink(),
                                                    mKeplerAttachParameter, mOpenAppAction, 1, new OpenSchemeCallback() {
                                                        @Override
                                                        public void callback(String scheme) {
                                                            Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + scheme);

                                                        }
                                                    });
                                        } catch (
                                                JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                // Same branching as above, run only after the SDK reports that
                                // initialization succeeded.
                                SDKInitUtil.initJdSDK(new SDKInitUtil.JdInitCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        if (jingxiGoods == 0) {
                                            try {
                                                mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext
                                                        , response.getShortLink(), mKeplerAttachParameter, mOpenAppAction
                                                        , 1, new OpenSchemeCallback() {

                                                            @Override
                                                            public void callback(String scheme) {
                                                                Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + scheme);

                                                            }
                                                        });
                                            } catch (
                                                    Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (jingxiGoods == 1) {
                                            if (AppUtils.checkHasInstalledApp(mContext, "com.jd.pingou")) {
                                                mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPageJX(mContext, response.getShortLink(),
                                                        mKeplerAttachParameter, mOpenAppAction, new OpenSchemeCallback() {
                                                            @Override
                                                            public void callback(String scheme) {
                                                                Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + scheme);
                                                            }
                                                        });
                                            } else {
                                                try {
                                                    mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext
                                                            , response.getShortLink(), mKeplerAttachParameter, mOpenAppAction
                                                            , 1, new OpenSchemeCallback() {

                                                                @Override
                                                                public void callback(String scheme) {
                                                                    Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + scheme);

                                                                }
                                                            });
                                                } catch (
                                                        JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure() {
                                        ToastUtil.showLong(mContext, "购买失败，请重新尝试");
                                    }
                                });
                            }
                        } else if (platform.equals("2")) {
                            // Platform "2" hands the schemeUrl to SDKInitUtil.taobaoOpenByUrl, and
                            // platform "3" starts an ACTION_VIEW intent with the same schemeUrl.
                            SDKInitUtil.taobaoOpenByUrl(mContext, response.getSchemeUrl());
                        } else if (platform.equals("3")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getSchemeUrl()));
                            startActivity(intent);
                        }
                    }

                    // The dialog is dismissed on every outcome; only onFail also shows the server
                    // message.
                    @Override
                    public void onErrorMsg(Throwable e) {
                        authDialog.dismiss();
                    }

                    @Override
                    public void onFail(GoodsCreateLinkBean response) {
                        ToastUtil.showLong(mContext, response.getMsg());
                        authDialog.dismiss();
                    }
                });

            }
        }, 1500);
    }

    /**
     * Requests a promotion link with the same optional parameters as goods_createLink, but at once
     * and behind the wait overlay instead of the delayed dialog.
     */
    public void goods_createLink_intent(boolean kouling, String platform, String goodsId, String goodsUrl, String couponUrl, String pinduoduoSearchId, String title) {
        if (!WaitUI.isShow())
            WaitUI.show(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("platform", platform);
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        if (!TextUtils.isEmpty(goodsUrl)) {
            map.put("goodsUrl", goodsUrl);
        }
        if (!TextUtils.isEmpty(couponUrl)) {
            map.put("couponUrl", couponUrl);
        }
        if (!TextUtils.isEmpty(pinduoduoSearchId)) {
            map.put("pinduoduoSearchId", pinduoduoSearchId);
        }
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(taobaoBizSceneId)) {
            map.put("taobaoBizSceneId", taobaoBizSceneId);
        }
        HttpAction.getInstance().goods_createLink(map).subscribe(new BaseObserver<GoodsCreateLinkBean>() {
            @Override
            public void onSuccess(GoodsCreateLinkBean response) {
                WaitUI.cancel();
                // kouling true copies text to the clipboard: the kouling field on platform "2",
                // the shortLink on any other. kouling false opens ProductShareActivity with the
                // link response and goodsDTO, but only when the goods has a non-empty banner list.
                if (kouling) {
                    if (platform.equals("2")) {
                        CopyUtils.copyContentToClipboard(response.getKouling(), mContext);
                    } else {
                        CopyUtils.copyContentToClipboard(response.getShortLink(), mContext);
                    }
                } else {
                    if (goodsDTO.getBannerList() != null) {
                        if (goodsDTO.getBannerList().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("GoodsCreateLinkBean", response);
                            bundle.putSerializable("GoodsGoodsInfoBean", goodsDTO);
                            IntentUtils.toClass(mContext, ProductShareActivity.class, bundle);
                        }
                    }
                }
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }

            @Override
            public void onFail(GoodsCreateLinkBean response) {
                ToastUtil.showLong(mContext, response.getMsg());
            }
        });
    }

    /**
     * Registers the goods for price comparison; platform comes from the int field rather than a
     * parameter, and the wait overlay is cancelled on success or failure.
     */
    public void goods_addCustomerPriceCompareGoods(String goodsId, String id) {
        if (!WaitUI.isShow())
            WaitUI.show(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("platform", platform + "");
        map.put("goodsId", goodsId);
        map.put("id", id);
        HttpAction.getInstance().goods_addCustomerPriceCompareGoods(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtil.showLong(mContext, response.getMsg());
                WaitUI.cancel();
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }

            @Override
            public void onFail(BaseBean response) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, response.getMsg());
            }
        });
    }

    /**
     * Loading dialog shown while the Kepler SDK opens a page; dialogShow creates it on first use.
     */
    LoadingDialog dialog;

    // 在app打开h5后可以根据需要取消
    KelperTask mKelperTask;
    /**
     * Built with the activity, which Android creates on the main thread, so status callbacks
     * posted through it touch the dialog and toasts on that thread.
     */
    Handler mHandler = new Handler();

    // 在该对象的回调参数中，会返回当前状态码
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        // Status 1 shows the loading dialog; any other status clears mKelperTask and hides it.
        // Statuses 2, 3, 4, 5 and -1100 also show a short toast, four of them including the code
        // and some the url.
        @Override
        public void onStatus(final int status, final String url) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == 1) {
                        dialogShow();
                    } else {
                        mKelperTask = null;
                        dialogDiss();
                    }
                    if (status == 3) {
                        // 未安装京东app
                        Toast.makeText(mContext, "您未安装京东app，你可以手动打开以下链接地址：" + url + " ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == 4) {
                        // 非法的url，不在sdk白名单中
                        Toast.makeText(mContext, "url不在白名单，你可以手动打开以下链接地址：" + url + " ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == 2) {
                        // 协议异常
                        Toast.makeText(mContext, "呼起协议异常 ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == 5) {
                        Toast.makeText(mContext, "缺少依赖文件，请检查libs文件夹中文件完整性，重新进行集成", Toast.LENGTH_SHORT).show();
                    } else if (status == -1100) {
                        // 客户端网络请求失败，请检查网络
                        Toast.makeText(mContext, ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status + " ,url=" + url, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    /**
     * Attach parameters passed as they are to every openAppWebViewPage call; nothing in this class
     * sets values on it.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    /**
     * Creates the dialog once and reuses it afterwards; cancelling it sets cancel on the running
     * Kepler task, if any, so backing out of the loading dialog cancels the pending open.
     */
    private void dialogShow() {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mKelperTask != null) {
                        mKelperTask.setCancel(true);
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    private void dialogDiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity goes away so its ticks stop writing to
        // tvEndTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
