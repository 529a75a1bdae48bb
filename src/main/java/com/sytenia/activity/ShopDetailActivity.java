/*
 * Shows one shop's details and its deals list. initData reads shopId and level1CategoryCode from
 * the launching Intent and requests the shop detail; onSuccess then fills the header views and
 * hands the deals to the adapter that initView attached to the list. Tapping the tv_yq child of a
 * deal item first goes through the login check in IntentUtils.isLogin. It then either opens the
 * deal's coupon URL in an installed app or calls the mini-program launcher. The click handler
 * reads frontstageMeituanShopBean, which only onSuccess sets; list items are also only supplied
 * there, so the field is set before any item can be tapped.
 */
package com.sytenia.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.R;
import com.sytenia.adapter.ShopDetailAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.MeituanDealSearchMeituanDealDetailBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.ratingbar.ScaleRatingBar;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.srb)
    ScaleRatingBar srb;
    @BindView(R.id.tv_pf)
    TextView tvPf;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * The shop returned by the last successful detail request; null until then.
     */
    private MeituanDealSearchMeituanDealDetailBean.FrontstageMeituanShopBean frontstageMeituanShopBean;
    private ShopDetailAdapter shopDetailAdapter;
    private String shopId;
    private String keyWords;
    private String level1CategoryCode;
    private String level2CategoryCode;
    private String lat;
    private String lng;
    private String areaId;
    private String regionId;
    private String sortType;
    private String searchIndex;
    private String previousShopId;
    private String currentPage;
    private String pageSize;
    private String limit;

    @Override
    public int setLayout() {
        return R.layout.activity_shop_detail_layout;
    }

    @Override
    public void initView() {
        setTitle_back("门店详情");
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rlv.setLayoutManager(linearLayoutManager);
        // The adapter is created here and reused by onSuccess through replaceData, so this must
        // run before a response arrives.
        rlv.setAdapter(shopDetailAdapter = new ShopDetailAdapter());
        shopDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds the deals list from the
                // last onSuccess.
                MeituanDealSearchMeituanDealDetailBean.FrontstageMeituanShopBean
                        .DealsBean dealsBean = (MeituanDealSearchMeituanDealDetailBean
                        .FrontstageMeituanShopBean.DealsBean)
                        adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_yq:
                        ///判断是否登录
                        IntentUtils.isLogin(ShopDetailActivity.this, new IntentUtils.OnLoginListener() {
                            @Override
                            public void login() {
                                // When the app with the package name checked here is installed,
                                // the coupon page URL is opened through an ACTION_VIEW Intent.
                                // Otherwise the deal's mini-program URL is passed to wxMini
                                // together with the shop's original id.
                                if (AppUtils.checkHasInstalledApp(mContext, "com.sankuai.meituan")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(dealsBean.getCouponPageUrl()));
                                    startActivity(intent);
                                } else {
                                    WxLaunchMiniProgramUtils.wxMini(frontstageMeituanShopBean.getWxMiniprogramPathOriginalId(),dealsBean.getMiniProgramUrl());
                                }
                            }
                        });

                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, and those nulls go into the
        // request map unchanged.
        shopId = getIntent().getStringExtra("shopId");
        level1CategoryCode = getIntent().getStringExtra("level1CategoryCode");
        meituanDealSearch_meituanDealDetail();
    }
    //    美团单品门店详情查询
    public void meituanDealSearch_meituanDealDetail() {
        Map<String, String> call = new HashMap<>();
        // Reads the id stored under the key "consumerId". It is sent as customerId only when
        // non-empty, so with no stored id the key is left out.
        String customerId = (String) SpUtils.get(mContext, "consumerId", "");
        if (!TextUtils.isEmpty(customerId)) {
            call.put("customerId", customerId);
        }
        call.put("shopId", shopId);
        call.put("level1CategoryCode", level1CategoryCode);
        HttpAction.getInstance().meituanDealSearch_meituanDealDetail(call)
                .subscribe(new BaseObserver<MeituanDealSearchMeituanDealDetailBean>() {
                    @Override
                    public void onSuccess(MeituanDealSearchMeituanDealDetailBean bean) {

                        frontstageMeituanShopBean = bean.getFrontstageMeituanShop();
                        Glide.with(mContext).load(frontstageMeituanShopBean.getShopImage()).into(riv);
                        tvShopName.setText(frontstageMeituanShopBean.getShopName());
                        tvProductType.setText(frontstageMeituanShopBean.getCategoryName());
                        tvAddress.setText(frontstageMeituanShopBean.getAddress());
                        // The raw rate is divided by ten for both the stars and the label; for
                        // example, a rate of 45 gives 4.5 stars and the text "4.5 分".
                        srb.setRating(frontstageMeituanShopBean.getShopRate() / 10f);
                        tvPf.setText(frontstageMeituanShopBean.getShopRate() / 10f + " 分");
                        // replaceData swaps the whole list, so a repeated request shows only the
                        // latest deals.
                        shopDetailAdapter.replaceData(frontstageMeituanShopBean.getDeals());
                    }

                    @Override
                    public void onFail(MeituanDealSearchMeituanDealDetailBean bean) {
                        // On a failure response, the message from the response body is shown as a
                        // long toast.
                        ToastUtil.showLong(mContext, bean.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
    }

}
