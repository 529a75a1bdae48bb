/*
 * Shows a shop home page for one of three platform types, made of a server-driven header of image
 * rows above a tabbed, paged goods list. initData reads the chosen type from the launching intent
 * and passes it to changePlatm, which styles the header and requests the layout for the matching
 * position type. The response rebuilds the image rows, the tabs and one GoodsFragment per
 * category. Pull-to-refresh repeats that request for the stored positionType, while load-more
 * advances currentPage and forwards it to the fragment of the selected tab; that fragment's
 * callbacks end the refresh animations and toggle the error view. Tapping a header image goes
 * through v1Click for any required authorization and then v2Click, which opens a web page, a list
 * page or a target resolved by the server.
 */
package com.sytenia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.FrontstageComponentParseBean;
import com.sytenia.bean.FrontstageLayoutInitByPositionTypeBean;
import com.sytenia.fragment.GoodsFragment;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.AuthUtils;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.LogUtils;
import com.sytenia.utils.SDKInitUtil;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Views are bound by ButterKnife to the layout ids below; the plain fields after them hold the
 * platform selection, the paging position and the fragments of the current tab set, all shared
 * between the listeners and the network callbacks.
 */
public class JDShopActivity1 extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_platm)
    ImageView ivPlatm;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.tv_relax)
    TextView tvRelax;
    @BindView(R.id.ll_white_bg)
    LinearLayout llWhiteBg;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ConsecutiveViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.csll)
    ConsecutiveScrollerLayout csll;
    @BindView(R.id.iv_ckjc)
    ImageView ivCkjc;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.ll_tab_bg)
    LinearLayout llTabBg;
    @BindView(R.id.space_tab)
    Space spaceTab;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    /**
     * Platform type from the intent or from the switch dialog, expected as 1, 2 or 3; it decides
     * which dialog entry is highlighted.
     */
    private int type;
    /**
     * Position type sent with the layout request, kept so that pull-to-refresh reloads the same
     * platform; changePlatm maps type 1, 2 and 3 to "4", "5" and "6".
     */
    private String positionType = "";
    private String categoryId = "";
    /**
     * Data source id from the last layout response, handed to every GoodsFragment created from
     * that response.
     */
    private String goodsDataSourceId;
    /**
     * Page last requested for the selected tab: refresh resets it to 1, load-more increments it,
     * and each fragment writes back the page it reports through its load-more listener.
     */
    private int currentPage = 1;
    /**
     * One GoodsFragment per tab in tab order, so a tab position indexes this list directly; it is
     * cleared and refilled on every layout response.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Customer id read from SpUtils under the key "consumerId" in initData, with an empty string
     * when absent.
     */
    private String consumerId;

    @Override
    public int setLayout() {
        return R.layout.activity_jd_shop1_layout;
    }

    /**
     * Registers listeners only; no data is requested here.
     */
    @Override
    public void initView() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging and rebuilds the whole page, header rows and tabs
                // included, for the stored positionType rather than reloading only the visible
                // fragment.
                currentPage = 1;
                frontstageLayout_initByPositionType(positionType);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is incremented before use, so from page 1 the first load-more asks
                // for page 2. The selected tab position picks the fragment, and the cast holds
                // because only GoodsFragment instances are ever added to fragments.
                currentPage++;
                GoodsFragment fragment = (GoodsFragment) fragments.get(tab.getSelectedTabPosition());
                fragment.setData(currentPage);
            }
        });

        //固定吸顶的view
        csll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
                // The header turns opaque in two cases: past the 105 dp threshold while the tab
                // frame fl is not visible, or whenever fl is stuck at the top; otherwise it
                // reverts to the transparent style with the white back icon and hides the tab
                // background. Both opaque branches set identical drawables, so a change to one
                // must be copied to the other.
                if (scrollY > DensityUtils.dp2px(mContext, 105) && fl.getVisibility() != View.VISIBLE) {
                    llWhiteBg.setVisibility(View.VISIBLE);
                    ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
                    llSearch.setBackground(getResources().getDrawable(R.drawable.shape_stroke_ff0037_20));
                    llTabBg.setVisibility(View.VISIBLE);
                } else {
                    if (csll.theChildIsStick(fl)) {
                        llWhiteBg.setVisibility(View.VISIBLE);
                        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
                        llSearch.setBackground(getResources().getDrawable(R.drawable.shape_stroke_ff0037_20));
                        llTabBg.setVisibility(View.VISIBLE);
                    } else {
                        llWhiteBg.setVisibility(View.GONE);
                        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_w));
                        llSearch.setBackground(getResources().getDrawable(R.drawable.shape_white_20));
                        llTabBg.setVisibility(View.GONE);
                    }
                }
                // The back-to-top button uses a raw pixel threshold, not dp: a scrollY of 1200
                // shows it, 800 hides it.
                if (scrollY > 1000) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });

        //moving偏移量解决问题
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // The footer's current drag offset becomes the sticky offset, so the stuck view is
                // shifted by the same amount while the load-more footer moves.
                csll.setStickyOffset(offset);
            }
        });
    }

    @Override
    public void initData() {
        Glide.with(mContext).asGif().load(R.drawable.ic_gif).into(ivPlatm);
        consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        //获取到点击的平台类型
        type = getIntent().getIntExtra("type", 0);
        changePlatm(type);


    }

    /**
     * 1 淘宝 2 京东 3 拼多多
     */
    public void changePlatm(int i) {
        // Paging restarts whenever the platform changes, before any new request is made.
        currentPage = 1;
        // Any value other than 1, 2 or 3 calls finish(); the second chain then matches nothing, so
        // no layout request is sent and positionType keeps its previous value.
        if (i == 1) {
            ivBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_tb_top1_bg));
            tvSearch.setBackground(mContext.getResources().getDrawable(R.drawable.ic_jd_tb_search_bg));
        } else if (i == 2) {
            ivBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_jd_top1_bg));
            tvSearch.setBackground(mContext.getResources().getDrawable(R.drawable.ic_jd_jd_search_bg));
        } else if (i == 3) {
            ivBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_pdd_top1_bg));
            tvSearch.setBackground(mContext.getResources().getDrawable(R.drawable.ic_jd_pdd_search_bg));
        } else {
            finish();
        }
        // Type 2, for example, stores "5" and requests layout "5"; storing the value in the field
        // first lets later refreshes reuse it.
        if (i == 1) {
            positionType = "4";
            frontstageLayout_initByPositionType("4");
        } else if (i == 2) {
            positionType = "5";
            frontstageLayout_initByPositionType("5");
        } else if (i == 3) {
            positionType = "6";
            frontstageLayout_initByPositionType("6");
        }
    }

    @OnClick({R.id.iv_platm, R.id.ll_search, R.id.iv_ckjc, R.id.tv_relax, R.id.iv_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_platm:
                //平台切换弹框
                View bottom = LayoutInflater.from(mContext).inflate(R.layout.dialog_gif, null, false);
                ImageView ivTb = bottom.findViewById(R.id.iv_tb);
                TextView tvTb = (TextView) bottom.findViewById(R.id.tv_tb);
                ImageView ivJd = bottom.findViewById(R.id.iv_jd);
                TextView tvJd = (TextView) bottom.findViewById(R.id.tv_jd);
                ImageView ivPdd = bottom.findViewById(R.id.iv_pdd);
                TextView tvPdd = (TextView) bottom.findViewById(R.id.tv_pdd);
                // Only the entry for the current type shows its marker image and red text, while
                // the other two get the s3 color; a type outside 1 to 3 leaves the inflated
                // defaults.
                if (type == 1) {
                    ivTb.setVisibility(View.VISIBLE);
                    ivJd.setVisibility(View.GONE);
                    ivPdd.setVisibility(View.GONE);

                    tvTb.setTextColor(mContext.getResources().getColor(R.color.ff0000));
                    tvJd.setTextColor(mContext.getResources().getColor(R.color.s3));
                    tvPdd.setTextColor(mContext.getResources().getColor(R.color.s3));
                } else if (type == 2) {
                    ivTb.setVisibility(View.GONE);
                    ivJd.setVisibility(View.VISIBLE);
                    ivPdd.setVisibility(View.GONE);

                    tvTb.setTextColor(mContext.getResources().getColor(R.color.s3));
                    tvJd.setTextColor(mContext.getResources().getColor(R.color.ff0000));
                    tvPdd.setTextColor(mContext.getResources().getColor(R.color.s3));
                } else if (type == 3) {
                    ivTb.setVisibility(View.GONE);
                    ivJd.setVisibility(View.GONE);
                    ivPdd.setVisibility(View.VISIBLE);

                    tvTb.setTextColor(mContext.getResources().getColor(R.color.s3));
                    tvJd.setTextColor(mContext.getResources().getColor(R.color.s3));
                    tvPdd.setTextColor(mContext.getResources().getColor(R.color.ff0000));
                }

                CommonDialog dialog = new CommonDialog(JDShopActivity1.this.mContext, bottom, false, false, CommonDialog.LocationView.CENTER);
                dialog.show();
                // Each entry dismisses the dialog, records the new type so the next dialog
                // highlights it, and reloads the whole page through changePlatm.
                bottom.findViewById(R.id.ll_tb).setOnClickListener(v -> {
                    dialog.dismiss();
                    type = 1;
                    //淘宝
                    changePlatm(1);
                });
                bottom.findViewById(R.id.ll_jd).setOnClickListener(v -> {
                    dialog.dismiss();
                    type = 2;
                    //京东
                    changePlatm(2);
                });
                bottom.findViewById(R.id.ll_pdd).setOnClickListener(v -> {
                    dialog.dismiss();
                    type = 3;
                    //拼多多
                    changePlatm(3);
                });
                break;
            case R.id.ll_search:
                IntentUtils.toClass(mContext, SearchActivity.class);
                break;
            case R.id.iv_ckjc:
                Bundle bundle = new Bundle();
                bundle.putString("title", "新手教程");
                bundle.putString("url", "http://help.example/tutorial");
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
                break;
            case R.id.tv_relax:
                // Retry from the error view goes through autoRefresh, so the refresh listener
                // resets currentPage to 1 and repeats the layout request.
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_top:
                // After jumping to the top child, the transparent header state is set directly,
                // matching the unstuck branch of the scroll listener.
                csll.scrollToChild(flTop);
                llWhiteBg.setVisibility(View.GONE);
                ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_w));
                llSearch.setBackground(getResources().getDrawable(R.drawable.shape_white_20));
                llTabBg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 首页数据
     *
     * @param positionType
     */
    public void frontstageLayout_initByPositionType(String positionType) {

        // The wait dialog is shown only when it is not already showing, so a refresh during a
        // platform switch does not call show twice.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> params = new HashMap<>();
        params.put("positionType", positionType);
        HttpAction.getInstance().frontstageLayout_initByPositionType(params).subscribe(new BaseObserver<FrontstageLayoutInitByPositionTypeBean>() {

            @Override
            public void onSuccess(FrontstageLayoutInitByPositionTypeBean bean) {
                // A null category list is replaced by an empty one, which leads to the single
                // placeholder tab further down.
                List<FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO> frontstageLayouts = bean.getFrontstageLayouts();
                List<FrontstageLayoutInitByPositionTypeBean.Categories> categories = bean.getCategories() != null ? bean.getCategories() : new ArrayList<>();
                goodsDataSourceId = bean.getGoodsDataSourceId();
                // Each position type uses its own pair of drawables for ivCkjc: one when header
                // rows exist and ll1 is shown, another when the list is empty and ll1 is hidden.
                // The comparison uses the method parameter captured by this callback, which
                // shadows the field of the same name.
                if (positionType.equals("4")) {
                    if (frontstageLayouts.size() > 0) {
                        ll1.setVisibility(View.VISIBLE);
                        ivCkjc.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_tb_top2_bg));
                    } else {
                        ll1.setVisibility(View.GONE);
                        ivCkjc.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_tb_top2_bg2));
                    }
                } else if (positionType.equals("5")) {
                    if (frontstageLayouts.size() > 0) {
                        ll1.setVisibility(View.VISIBLE);
                        ivCkjc.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_jd_top2_bg));
                    } else {
                        ll1.setVisibility(View.GONE);
                        ivCkjc.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_jd_top2_bg2));
                    }
                } else if (positionType.equals("6")) {
                    if (frontstageLayouts.size() > 0) {
                        ll1.setVisibility(View.VISIBLE);
                        ivCkjc.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_pdd_top2_bg));
                    } else {
                        ll1.setVisibility(View.GONE);
                        ivCkjc.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_pdd_top2_bg2));
                    }
                }
                //加载顶部布局
                ll1.removeAllViews();
                for (int i = 0; i < frontstageLayouts.size(); i++) {
                    FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO frontstageLayoutsDTO = frontstageLayouts.get(i);
                    // Only data types 6 and 7 produce a row; rows of any other type are skipped,
                    // and components beyond the third or fourth slot are not shown.
                    if (frontstageLayoutsDTO.getDataType() == 6) {
                        //3个一行
                        View view3 = LayoutInflater.from(mContext).inflate(R.layout.view_jd_3_layout, null);
                        ImageView iv1 = view3.findViewById(R.id.iv_1);
                        ImageView iv2 = view3.findViewById(R.id.iv_2);
                        ImageView iv3 = view3.findViewById(R.id.iv_3);
                        ll1.addView(view3);
                        // Images are placed by component index, so with two components in a
                        // three-slot row iv3 stays empty.
                        for (int j = 0; j < frontstageLayoutsDTO.getFrontstageComponents().size(); j++) {
                            FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = frontstageLayoutsDTO.getFrontstageComponents().get(j);
                            //先判断位置
                            if (j == 0) {
                                Glide.with(mContext).load(frontstageComponentsDTO.getImageUrl()).into(iv1);
                            } else if (j == 1) {
                                Glide.with(mContext).load(frontstageComponentsDTO.getImageUrl()).into(iv2);
                            } else if (j == 2) {
                                Glide.with(mContext).load(frontstageComponentsDTO.getImageUrl()).into(iv3);
                            }
                        }
                        // Each slot reads its component by index at click time and does nothing
                        // when the row holds fewer components.
                        iv1.setOnClickListener(v -> {
                            if (frontstageLayoutsDTO.getFrontstageComponents().size() < 1) return;
                            FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = frontstageLayoutsDTO.getFrontstageComponents().get(0);
                            v1Click(frontstageComponentsDTO);
                        });
                        iv2.setOnClickListener(v -> {
                            if (frontstageLayoutsDTO.getFrontstageComponents().size() < 2) return;
                            FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = frontstageLayoutsDTO.getFrontstageComponents().get(1);
                            v1Click(frontstageComponentsDTO);
                        });
                        iv3.setOnClickListener(v -> {
                            if (frontstageLayoutsDTO.getFrontstageComponents().size() < 3) return;
                            FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = frontstageLayoutsDTO.getFrontstageComponents().get(2);
                            v1Click(frontstageComponentsDTO);
                        });
                    } else if (frontstageLayoutsDTO.getDataType() == 7) {
                        //4个一行
                        View view4 = LayoutInflater.from(mContext).inflate(R.layout.view_jd_4_layout, null);
                        ImageView iv1 = view4.findViewById(R.id.iv_1);
                        ImageView iv2 = view4.findViewById(R.id.iv_2);
                        ImageView iv3 = view4.findViewById(R.id.iv_3);
                        ImageView iv4 = view4.findViewById(R.id.iv_4);
                        ll1.addView(view4);
                        for (int j = 0; j < frontstageLayoutsDTO.getFrontstageComponents().size(); j++) {
                            FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = frontstageLayoutsDTO.getFrontstageComponents().get(j);
                            //先判断位置
                            if (j == 0) {
                                Glide.with(mContext).load(frontstageComponentsDTO.getImageUrl()).into(iv1);
                            } else if (j == 1) {
                                Glide.with(mContext).load(frontstageComponentsDTO.getImageUrl()).into(iv2);
                            } else if (j == 2) {
                                Glide.with(mContext).load(frontstageComponentsDTO.getImageUrl()).into(iv3);
                            } else if (j == 3) {
                                Glide.with(mContext).load(frontstageComponentsDTO.getImageUrl()).into(iv4);
                            }
                        }

                        // Same index guard as the three-slot row; frontstageLayoutsDTO is a fresh
                        // local in each iteration, so every row's listeners read only their own
                        // components.
                        iv1.setOnClickListener(v -> {
                            if (frontstageLayoutsDTO.getFrontstageComponents().size() < 1) return;
                            FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = frontstageLayoutsDTO.getFrontstageComponents().get(0);
                            v1Click(frontstageComponentsDTO);
                        });
                        iv2.setOnClickListener(v -> {
                            if (frontstageLayoutsDTO.getFrontstageComponents().size() < 2) return;
                            FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = frontstageLayoutsDTO.getFrontstageComponents().get(1);
                            v1Click(frontstageComponentsDTO);
                        });
                        iv3.setOnClickListener(v -> {
                            if (frontstageLayoutsDTO.getFrontstageComponents().size() < 3) return;
                            FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = frontstageLayoutsDTO.getFrontstageComponents().get(2);
                            v1Click(frontstageComponentsDTO);
                        });
                        iv4.setOnClickListener(v -> {
                            if (frontstageLayoutsDTO.getFrontstageComponents().size() < 4) return;
                            FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = frontstageLayoutsDTO.getFrontstageComponents().get(3);
                            v1Click(frontstageComponentsDTO);
                        });
                    }

                }
                //加载tab
                tab.removeAllTabs();
                viewPager.removeAllViews();
                fragments.clear();
                // With categories, each one gets its own GoodsFragment starting at page 1 with its
                // category id and this response's data source id, and the tab frame and its spacer
                // are shown.
                if (categories != null && categories.size() > 0) {
                    fl.setVisibility(View.VISIBLE);
                    spaceTab.setVisibility(View.VISIBLE);
                    categoryId = categories.get(0).getId();
                    for (int i = 0; i < categories.size(); i++) {
                        //默认第一页
                        GoodsFragment fragment = new GoodsFragment();
                        fragment.setData(1, categories.get(i).getId(), goodsDataSourceId);
                        fragments.add(fragment);
                        // Every fragment reports its page back into the shared currentPage. Its
                        // loading callbacks end the refresh and load-more animations and hide or
                        // show the error view, and onNoMore marks the footer as exhausted until
                        // finishFreshLayout resets it.
                        fragment.setOnLoadMoreListener(new GoodsFragment.OnLoadMoreListener() {
                            @Override
                            public void getCurrentPage(int page) {
                                currentPage = page;
                            }
                        });
                        fragment.setOnLoadingDataListener(new GoodsFragment.OnLoadingDataListener() {
                            @Override
                            public void onSuccess() {
                                hideError();
                                finishFreshLayout();
                            }

                            @Override
                            public void onNoMore() {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            @Override
                            public void onFail() {
                                showError();
                                finishFreshLayout();
                            }
                        });
                    }
                } else {
                    // Without categories the tab bar is hidden and one placeholder category with
                    // empty name and id is added, so the adapter still reports one page and a
                    // single fragment loads goods with an empty category id.
                    fl.setVisibility(View.GONE);
                    spaceTab.setVisibility(View.GONE);
                    FrontstageLayoutInitByPositionTypeBean.Categories categories1 = new FrontstageLayoutInitByPositionTypeBean.Categories();
                    categories1.setName("");
                    categories1.setId("");
                    categories.add(categories1);
                    //默认第一页
                    GoodsFragment fragment = new GoodsFragment();
                    fragment.setData(1, "", goodsDataSourceId);
                    fragments.add(fragment);
                    fragment.setOnLoadMoreListener(new GoodsFragment.OnLoadMoreListener() {
                        @Override
                        public void getCurrentPage(int page) {
                            currentPage = page;
                        }
                    });
                    fragment.setOnLoadingDataListener(new GoodsFragment.OnLoadingDataListener() {
                        @Override
                        public void onSuccess() {
                            hideError();
                            finishFreshLayout();
                        }

                        @Override
                        public void onNoMore() {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        @Override
                        public void onFail() {
                            showError();
                            finishFreshLayout();
                        }
                    });
                }

                // A new adapter is built on each response, capturing this response's categories
                // list; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible fragment
                // reaches the resumed state.
                viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @Override
                    public CharSequence getPageTitle(int position) {
                        if (position == 0) {
                            LogUtils.e(categories.get(position).getName());
                        }
                        // Titles come straight from categories, so the placeholder category yields
                        // an empty title.
                        return categories.get(position).getName();
                    }

                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }


                    @Override
                    public int getCount() {
                        // The page count follows categories, and it matches fragments because each
                        // branch above adds exactly one fragment per category entry.
                        return categories.size();
                    }
                });
                // Keeps every other page alive beside the current one: five categories give a
                // limit of four.
                viewPager.setOffscreenPageLimit(categories.size() - 1);
                // setupWithViewPager recreates the tabs from the adapter's page titles.
                tab.setupWithViewPager(viewPager);
                // Posting defers the indicator move until the tab layout has been laid out, then
                // places it on the first tab with no offset.
                tab.post(new Runnable() {
                    @Override
                    public void run() {
                        tab.setScrollPosition(0, 0, true);
                    }
                });
            }

            @Override
            public void onFail(FrontstageLayoutInitByPositionTypeBean bean) {
                // A server-side failure shows its message; network errors are passed to
                // onErrorMsg, which shows the error view.
                WaitUI.cancel();
                ToastUtil.showLong(JDShopActivity1.this.mContext, bean.getMsg());
                showError();
                finishFreshLayout();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                showError();
                finishFreshLayout();
            }
        });
    }

    //停止动画
    public void finishFreshLayout() {
        // The no-more state is cleared first so that a footer marked exhausted by onNoMore can
        // load again after the next refresh or failure; then both animations are stopped,
        // whichever one was running.
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Gates a component tap on authorization by authType: type 1 runs AuthUtils.taobaoLoginAuth
     * and continues to v2Click only from its success callback, type 3 asks the server first
     * through customer_auth_pinduoduo, and every other value goes straight to v2Click.
     */
    public void v1Click(FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        //1淘宝授权 3拼多多授权 其他直接跳转
        if (frontstageComponentsDTO.getAuthType() == 1) {
            AuthUtils.taobaoLoginAuth(JDShopActivity1.this, new AuthUtils.CallBack() {
                @Override
                public void success() {
                    v2Click(frontstageComponentsDTO);
                }
            });
        } else if (frontstageComponentsDTO.getAuthType() == 3) {
            customer_auth_pinduoduo(frontstageComponentsDTO);
        } else {
            v2Click(frontstageComponentsDTO);
        }

    }

    /**
     * Routes on operationType: 0 opens the component's H5 url in WebViewActivity, 1 asks the
     * server through frontstageComponent_parse, and 2 opens BY99Activity with the title, the
     * content image and the activity id passed under the key goodsDataSourceId. Any other value
     * does nothing.
     */
    public void v2Click(FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        //操作类型跳转  0跳转h5链接 1服务器解析 2跳转列表页
        if (frontstageComponentsDTO.getOperationType() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("title", frontstageComponentsDTO.getTitle());
            bundle.putString("url", frontstageComponentsDTO.getH5Url());
            IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 1) {
            //发送服务器接口，处理各种逻辑
            frontstageComponent_parse(frontstageComponentsDTO);
        } else if (frontstageComponentsDTO.getOperationType() == 2) {
            //进入列表页
            Bundle bundle = new Bundle();
            bundle.putString("title", frontstageComponentsDTO.getTitle());
            bundle.putString("imageUrl", frontstageComponentsDTO.getContentImageUrl());
            bundle.putString("goodsDataSourceId", frontstageComponentsDTO.getActivityId());
            IntentUtils.toClass(mContext, BY99Activity.class, bundle);
        }
    }

    //前台组件行为解析
    public void frontstageComponent_parse(FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        // The server resolves the component id for this customer into a new action; the customer
        // id is read from SpUtils again, with an empty string when absent.
        Map<String, String> params = new HashMap<>();
        params.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        params.put("frontstageComponentId", frontstageComponentsDTO.getId());
        HttpAction.getInstance().frontstageComponent_parse(params).subscribe(new BaseObserver<FrontstageComponentParseBean>() {

            @Override
            public void onSuccess(FrontstageComponentParseBean bean) {
                FrontstageComponentParseBean.FrontstageComponent frontstageComponent = bean.getFrontstageComponent();
                // Only operation types 0, 8 and 9 of the parsed component are acted on; any other
                // value does nothing.
                if (frontstageComponent.getOperationType() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", frontstageComponent.getTitle());
                    bundle.putString("url", frontstageComponent.getH5Url());
                    IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
                } else if (frontstageComponent.getOperationType() == 8) {
                    // Type 8 routes by platform: 1 goes through the KeplerApiManager web view
                    // service, 2 through SDKInitUtil.taobaoOpenByUrl, and 3 through a plain
                    // ACTION_VIEW intent on the schema url.
                    if (frontstageComponent.getPlatform() == 1) {
                        // The jd_sdk_init flag decides whether the SDK can be used at once;
                        // otherwise initJdSDK runs first and the page opens only from its success
                        // callback, with a toast on failure.
                        if ((boolean) SpUtils.get(mContext, "jd_sdk_init", false)) {
                            //京东第三方跳转
                            try {
                                // openAppWebViewPage declares JSONException, so each call is
                                // wrapped in a try block; the scheme callback only logs the result
                                // string.
                                KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, frontstageComponent.getSchemaUrl(), null, null, 1, new OpenSchemeCallback() {
                                    @Override
                                    public void callback(String result) {
                                        Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + result);
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            SDKInitUtil.initJdSDK(new SDKInitUtil.JdInitCallBack() {
                                @Override
                                public void onSuccess() {
                                    try {
                                        KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, frontstageComponent.getSchemaUrl(), null, null, 1, new OpenSchemeCallback() {
                                            @Override
                                            public void callback(String result) {
                                                Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + result);
                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    ToastUtil.showLong(mContext, "购买失败，请重新尝试");
                                }
                            });
                        }
                    } else if (frontstageComponent.getPlatform() == 2) {
                        //淘宝
                        SDKInitUtil.taobaoOpenByUrl(mContext, frontstageComponent.getSchemaUrl());
                    } else if (frontstageComponent.getPlatform() == 3) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(frontstageComponent.getSchemaUrl()));
                        startActivity(intent);
                    }
                } else if (frontstageComponent.getOperationType() == 9) {
                    // Type 9 launches a mini program using the original id and path carried in the
                    // response.
                    WxLaunchMiniProgramUtils.wxMini(frontstageComponent.getWxMiniProgramOriginalId(), frontstageComponent.getWxNimiProgramPath());
                }

            }

            @Override
            public void onFail(FrontstageComponentParseBean bean) {
                // A failure response shows the server's message as a toast.
                ToastUtil.showLong(JDShopActivity1.this.mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    //判断拼多多是否授权
    public void customer_auth_pinduoduo(FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        // Asks the server whether this customer already has an authorization record; the
        // component's action runs only when it does.
        Map<String, String> params = new HashMap<>();
        params.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().customer_auth_pinduoduo(params).subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {

            @Override
            public void onSuccess(CustomerAuthPinduoduoBean bean) {
                //拼多多
                if (!bean.isHasRecord()) {
                    //弹框显示
                    View view = LayoutInflater.from(JDShopActivity1.this.mContext).inflate(R.layout.dialog_auth, null, false);

                    ImageView ivLogo = view.findViewById(R.id.iv_logo);
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    TextView tvPlatm = view.findViewById(R.id.tv_platm);
                    TextView tvPlatmAuth = view.findViewById(R.id.tv_platm_auth);
                    TextView tvGoAuth = view.findViewById(R.id.tv_go_auth);

                    ivLogo.setImageDrawable(JDShopActivity1.this.mContext.getResources().getDrawable(R.drawable.ic_auth_pdd));
                    tvPlatm.setText("请完成拼多多授权");
                    tvPlatmAuth.setText("拼多多授权后下单或分享可以获得收益哦");
                    tvGoAuth.setBackground(JDShopActivity1.this.mContext.getResources().getDrawable(R.drawable.shape_f40008_10));

                    CommonDialog dialog = new CommonDialog(JDShopActivity1.this.mContext, view, false, false, CommonDialog.LocationView.CENTER);
                    dialog.show();
                    ivClose.setOnClickListener(v -> dialog.dismiss());

                    tvGoAuth.setOnClickListener(v -> {
                        dialog.dismiss();
                        //拼多多授权，需已安装拼多多
                        if (AppUtils.checkHasInstalledApp(JDShopActivity1.this.mContext, "com.xunmeng.pinduoduo")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getAuthSchemeLink()));
                            startActivity(intent);
                        } else {
                            ToastUtil.showLong(JDShopActivity1.this.mContext, "尚未安装拼多多App");
                        }
                    });
                } else {
                    // With a record, the tap continues to v2Click in the same way as components
                    // that need no authorization.
                    v2Click(frontstageComponentsDTO);
                }
            }

            @Override
            public void onFail(CustomerAuthPinduoduoBean bean) {
                // A failure response shows its message; the component action is not run.
                ToastUtil.showLong(JDShopActivity1.this.mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });

    }
}
