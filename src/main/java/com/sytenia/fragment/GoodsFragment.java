/*
 * Shows goods from the mall goods-list endpoint page by page in a two-column staggered grid, and
 * turns taps on each card into either a product detail screen or a configured waterfall-flow
 * action. The first request runs lazily in onResume, so setData must supply category and data
 * source first. The adapter's load-more callback advances currentPage, reports it to
 * OnLoadMoreListener and fetches the next page, and a failed load-more moves the page back.
 * Waterfall items pass a login check and then a gate chosen by their auth type before
 * setWaterfallFlowItemOperationType dispatches on their operation type. Operation type 1 makes a
 * second parse request, and its response picks an external link, an SDK web page, a mini program
 * or an in-app web view.
 */
package com.sytenia.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.sytenia.R;
import com.sytenia.activity.BY99Activity;
import com.sytenia.activity.BindPhoneActivity;
import com.sytenia.activity.InviteFriend1Activity;
import com.sytenia.activity.JDShopActivity1;
import com.sytenia.activity.NoTitleWebView1Activity;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.adapter.GoodsAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.GoodsDataInterfaceMaterialWaterfallFlowParseBean;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.event.EventsForMainChooseEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.AuthUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SDKInitUtil;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.StaggeredDividerItemDecorationFind;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;
import com.sytenia.view.LoadMoreView0;
import com.sytenia.view.WaitUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * currentPage is shared by the load-more callback, setData(int) and the failure handlers of
 * mall_goodsList, so all three must keep it consistent.
 */
public class GoodsFragment extends BaseFragment {
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;

    /**
     * Owns the displayed list: page 1 results replace its data and later pages are appended.
     */
    private GoodsAdapter jdShopGoodsAdapter;
    /**
     * Sent unchanged as the categoryId request parameter; only set through setData.
     */
    private String categoryId;
    /**
     * Sent unchanged as the goodsDataSourceId request parameter; only set through setData.
     */
    private String goodsDataSourceId;
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails, so a retry asks for the same page.
     */
    private int currentPage = 1;
    /**
     * Also the "more pages" threshold: only a response of exactly this many items keeps load-more
     * enabled.
     */
    private int pageSize = 20;
    private OnLoadingDataListener onLoadingDataListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Only the value 1 lets mall_goodsList show the wait dialog; any other value keeps first loads
     * silent.
     */
    private int isFirstLoadingShow = 0;
    /**
     * Stops onResume from starting the lazy first load more than once per fragment instance.
     */
    protected boolean hasDataLoaded = false;

    /**
     * Reports the outcome of each list request; onNoMore fires when a page comes back shorter than
     * pageSize.
     */
    public interface OnLoadingDataListener {
        void onSuccess();

        void onFail();

        void onNoMore();
    }

    /**
     * Must run before the fragment resumes, because the first request in onResume reads these
     * values.
     */
    public void setData(int isFirstLoadingShow, String categoryId, String goodsDataSourceId) {
        this.isFirstLoadingShow = isFirstLoadingShow;
        this.categoryId = categoryId;
        this.goodsDataSourceId = goodsDataSourceId;
    }

    /**
     * Jumps to the given page and reloads it as a first-style load. Page 1 replaces the list; any
     * other page is appended, and a failure keeps the page number.
     */
    public void setData(int page) {
        this.currentPage = page;
        mall_goodsList(true);
    }

    public void setOnLoadingDataListener(OnLoadingDataListener listener) {
        this.onLoadingDataListener = listener;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_goods_layout;
    }

    /**
     * Told the new page number on every load-more, before that page is requested.
     */
    public interface OnLoadMoreListener {
        void getCurrentPage(int currentPage);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    protected void initView() {
        // Two vertical columns. GAP_HANDLING_NONE disables automatic gap fixing, so the scroll
        // listener below re-balances the columns instead.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rlvGoods.setLayoutManager(manager);
        jdShopGoodsAdapter = new GoodsAdapter();
        // Asks for the next page once 10 items remain below the visible area.
        jdShopGoodsAdapter.setPreLoadNumber(10);
        rlvGoods.setAdapter(jdShopGoodsAdapter);
        // 滑动状态变化时重新分配列，避免瀑布流错位
        rlvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                manager.invalidateSpanAssignments();
            }
        });
        rlvGoods.addItemDecoration(new StaggeredDividerItemDecorationFind(mContext, 6));
        jdShopGoodsAdapter.setLoadMoreView(new LoadMoreView0());
        jdShopGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.e("jdShopGoodsAdapter", "onLoadMoreRequested");
                // The page is advanced before the request; onFail and onErrorMsg move it back if
                // the request fails.
                currentPage++;
                onLoadMoreListener.getCurrentPage(currentPage);
                // Passing false keeps the wait dialog hidden and allows the failure handlers to
                // roll currentPage back.
                mall_goodsList(false);
            }
        });
        jdShopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only GoodsDTO items.
                MallGoodsListBean.GoodsDTO goodsDTO = (MallGoodsListBean.GoodsDTO) adapter.getData().get(position);
                // Type 0 is an ordinary product and type 1 a configured waterfall entry; any other
                // type ignores the tap.
                if (goodsDTO.getWaterfallFlowItemDataType() == 0) {
                    //前往商品详情页面
                    Bundle bundle = new Bundle();
                    bundle.putInt("platform", goodsDTO.getPlatform());
                    bundle.putString("goodsId", goodsDTO.getGoodsId());
                    // Missing ids are passed as empty strings, so the detail screen never receives
                    // null for these keys.
                    bundle.putString("taobaoBizSceneId", TextUtils.isEmpty(goodsDTO.getTaobaoBizSceneId()) ? "" : goodsDTO.getTaobaoBizSceneId());
                    bundle.putString("searchId", !TextUtils.isEmpty(goodsDTO.getPinduoduoSearchId()) ? goodsDTO.getPinduoduoSearchId() : "");
                    IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
                } else if (goodsDTO.getWaterfallFlowItemDataType() == 1) {//瀑布流配置
                    IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                        @Override
                        public void login() {
                            // Auth type 0 runs the operation at once, 1 runs it after
                            // taobaoLoginAuth succeeds, and 3 runs it only if
                            // customer_auth_pinduoduo finds a record. Type 5 opens phone binding
                            // without running the operation, and other types do nothing.
                            if (goodsDTO.getWaterfallFlowItemAuthType() == 0) {//不需要授权
                                setWaterfallFlowItemOperationType(goodsDTO);
                            } else if (goodsDTO.getWaterfallFlowItemAuthType() == 1) {//是否需要淘宝授权
                                AuthUtils.taobaoLoginAuth(getActivity(), new AuthUtils.CallBack() {
                                    @Override
                                    public void success() {
                                        setWaterfallFlowItemOperationType(goodsDTO);
                                    }
                                });
                            } else if (goodsDTO.getWaterfallFlowItemAuthType() == 3) {//拼多多授权
                                customer_auth_pinduoduo(goodsDTO);
                            } else if (goodsDTO.getWaterfallFlowItemAuthType() == 5) {//绑定手机号
                                //跳转绑定手机号
                                Bundle bundle = new Bundle();
                                bundle.putInt("bindPhone", 0);
                                IntentUtils.toClass(mContext, BindPhoneActivity.class, bundle);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The same item fields mean different things per case: the operation text is a URL for 0 and
     * 8, a title for 2 and a path for 9. The sub text is a data source id for 2 and a mini-program
     * id for 9. Operation types without a case do nothing.
     */
    public void setWaterfallFlowItemOperationType(MallGoodsListBean.GoodsDTO goodsDTO) {
        Intent intent;
        switch (goodsDTO.getWaterfallFlowItemOperationType()) {
            case 0:
                //跳转H5链接
                Bundle bundle = new Bundle();
                bundle.putString("url", goodsDTO.getWaterfallFlowItemOperationText());
                bundle.putString("title", goodsDTO.getTitle());
                IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                break;
            case 1:
                //调用瀑布流物料解析接口
                goods_goodsDataInterfaceMaterialWaterfallFlow_parse(goodsDTO.getGoodsDataInterfaceMaterialWaterfallFlowItemId());
                break;
            case 2:
                //跳转99包邮
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", goodsDTO.getWaterfallFlowItemOperationText());
                bundle2.putString("imageUrl", goodsDTO.getWaterfallFlowItemOperationParam());
                bundle2.putString("goodsDataSourceId", goodsDTO.getWaterfallFlowItemOperationSubText());
                IntentUtils.toClass(mContext, BY99Activity.class, bundle2);
                break;
            case 3:
                //跳转京东商品搜索
                Bundle bundle3 = new Bundle();
                // The type value selects what JDShopActivity1 shows: 1 here, 2 for case 4 and 3
                // for case 5.
                bundle3.putInt("type", 1);
                IntentUtils.toClass(mContext, JDShopActivity1.class, bundle3);
                break;
            case 4:
                //跳转京东优惠券
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 2);
                IntentUtils.toClass(mContext, JDShopActivity1.class, bundle4);
                break;
            case 5:
                //跳转京东好货
                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 3);
                IntentUtils.toClass(mContext, JDShopActivity1.class, bundle5);
                break;
            case 6:
                //跳转邀请
                IntentUtils.toClass(mContext, InviteFriend1Activity.class);
                break;
            case 8:
                //打开外部链接
                intent = new Intent(Intent.ACTION_VIEW);
                // The configured text is used as a URI and handed to whatever activity handles
                // ACTION_VIEW for it.
                intent.setData(Uri.parse(goodsDTO.getWaterfallFlowItemOperationText()));
                startActivity(intent);
                break;
            case 9:
                //跳转微信小程序
                WxLaunchMiniProgramUtils.wxMini(goodsDTO.getWaterfallFlowItemOperationSubText(), goodsDTO.getWaterfallFlowItemOperationText());
                break;

            case 10:
                //切换首页标签
                EventBus.getDefault().post(new EventsForMainChooseEntiy(3));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // needLazyLoadData returns true here, so the first resume always loads; a subclass can
        // override it to skip loading.
        if (needLazyLoadData() && !hasDataLoaded) {
            Log.i("", getClass().getName() + " 正在加载数据（懒加载）");
            mall_goodsList(true);
            // Set as soon as the request starts, not when it succeeds, so later resumes never
            // start this load again.
            hasDataLoaded = true;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Hook that lets a subclass turn off the lazy first load in onResume.
     */
    public boolean needLazyLoadData() {
        return true;
    }

    //商品列表接口
    public void mall_goodsList(boolean isFirstLoadingShow) {
        // The dialog appears only when the caller asks for it, no wait dialog is already showing,
        // and setData stored 1.
        if (isFirstLoadingShow && !WaitUI.isShow() && this.isFirstLoadingShow == 1) {
            WaitUI.show(mContext);
        }
        // The customer id is read from SpUtils under the key "consumerId", with an empty string
        // when none is stored.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);
        map.put("goodsDataSourceId", goodsDataSourceId);
        map.put("categoryId", categoryId);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        map.put("sortType", "1");
        map.put("initWaterfallFlow", "1");
        HttpAction.getInstance().mall_goodsList(map)
                .subscribe(new BaseObserver<MallGoodsListBean>() {
                    @Override
                    public void onSuccess(MallGoodsListBean response) {
                        // The success path first clears the load-more spinner and the wait dialog,
                        // then decides about further pages.
                        onLoadingDataListener.onSuccess();
                        jdShopGoodsAdapter.loadMoreComplete();
                        WaitUI.cancel();
                        List<MallGoodsListBean.GoodsDTO> goodsDTOList = response.getGoods();
                        // For example, a page of 20 items keeps load-more on, while 13 items turn
                        // it off because the server ran out.
                        if (goodsDTOList.size() == pageSize) {//判断是否还有下一页
                            jdShopGoodsAdapter.setEnableLoadMore(true);
                        } else {
                            jdShopGoodsAdapter.setEnableLoadMore(false);
                        }
                        // Page 1 always replaces the list, so an empty first page clears earlier
                        // items. onNoMore fires only for a partial page with items, such as 7 of
                        // 20.
                        if (currentPage == 1) {//判断是否是第一页
                            if (goodsDTOList.size() > 0 && goodsDTOList.size() < pageSize) {
                                onLoadingDataListener.onNoMore();
                            }
                            jdShopGoodsAdapter.replaceData(goodsDTOList);//更新数据
                        } else {
                            // Later pages are appended. A short page such as 5 of 20, or an empty
                            // page, reports onNoMore, and load-more has already been disabled
                            // above.
                            if (goodsDTOList.size() > 0) {
                                jdShopGoodsAdapter.addData(goodsDTOList);
                                if (goodsDTOList.size() < pageSize) {//判断是否还有下一页
                                    onLoadingDataListener.onNoMore();
                                }
                            } else {
                                onLoadingDataListener.onNoMore();
                            }
                        }
                    }

                    @Override
                    public void onFail(MallGoodsListBean response) {
                        WaitUI.cancel();
                        // The server message in the response is shown as a long toast.
                        ToastUtil.showLong(mContext, response.getMsg());
                        jdShopGoodsAdapter.loadMoreFail();
                        // Rollback applies only to load-more requests past page 1. For example, a
                        // failed load-more of page 4 returns currentPage to 3, so the retry asks
                        // for 4 again. First-style loads keep their page.
                        if (!isFirstLoadingShow && currentPage > 1) {
                            currentPage--;
                        }
                        if (onLoadingDataListener != null) {
                            onLoadingDataListener.onFail();
                        }
                    }

                    @Override
                    public void onErrorMsg(Throwable throwable) {
                        WaitUI.cancel();
                        // Same rollback rule as onFail: only a load-more request for a page above
                        // 1 steps back.
                        if (!isFirstLoadingShow && currentPage > 1) {
                            currentPage--;
                        }
                        if (onLoadingDataListener != null) {
                            onLoadingDataListener.onFail();
                        }
                        // Switches the footer to its failed state, so the adapter can offer
                        // another load-more request.
                        jdShopGoodsAdapter.loadMoreFail();
                    }
                });
    }

    // 商品数据源接口管理—瀑布流物料条目—解析
    public void goods_goodsDataInterfaceMaterialWaterfallFlow_parse(String id) {
        // Reuses a wait dialog that is already open instead of stacking a second one.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("customerId", consumerId);
        HttpAction.getInstance().goods_goodsDataInterfaceMaterialWaterfallFlow_parse(map)
                .subscribe(new BaseObserver<GoodsDataInterfaceMaterialWaterfallFlowParseBean>() {
                    @Override
                    public void onSuccess(GoodsDataInterfaceMaterialWaterfallFlowParseBean response) {
                        WaitUI.cancel();
                        Intent intent;
                        // Several operation types share one handler, such as 1 with 19 and 4 with
                        // 10 and 14. Types without a case only close the wait dialog.
                        switch (response.getOperationType()) {
                            case 1:
                            case 19:
                                //转链淘宝
                                SDKInitUtil.taobaoOpenByUrl(mContext, response.getActivityLinkConvertInfo().getUrl());
                                break;
                            case 2:
                            case 20:
                                //转链京东
                                if ((boolean) SpUtils.get(mContext, "jd_sdk_init", false)) {
                                    try {
                                        // openAppWebViewPage declares JSONException, which is
                                        // caught and only printed, so a bad call opens nothing.
                                        KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, response.getActivityLinkConvertInfo().getUrl(), new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
                                            @Override
                                            public void callback(String s) {
                                                Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);
                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // The else branch repeats the open call inside the init
                                    // callback; a failed init shows a toast asking the user to try
                                    // again.
                                    SDKInitUtil.initJdSDK(new SDKInitUtil.JdInitCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            try {
                                                KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, response.getActivityLinkConvertInfo().getUrl(), new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
                                                    @Override
                                                    public void callback(String s) {
                                                        Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);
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
                                break;
                            case 3:
                            case 21:
                                //转链拼多多

                                intent = new Intent(Intent.ACTION_VIEW);
                                // The converted URL is opened with ACTION_VIEW, so the system
                                // chooses the handling app.
                                intent.setData(Uri.parse(response.getActivityLinkConvertInfo().getUrl()));
                                startActivity(intent);
                                break;
                            case 4:
                            case 10:
                            case 14:
                                //跳转微信小程序
                                WxLaunchMiniProgramUtils.wxMini(response.getActivityLinkConvertInfo().getWxMiniprogramOriginalId(), response.getActivityLinkConvertInfo().getWxMiniprogramPath());
                                break;
                            case 6:
                            case 8:
                                //根据手机是否有美团app
                                if (AppUtils.checkHasInstalledApp(mContext, "com.sankuai.meituan")) {
                                    intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(response.getActivityLinkConvertInfo().getUrl()));
                                    startActivity(intent);
                                } else {
                                    //跳转微信小程序
                                    WxLaunchMiniProgramUtils.wxMini(response.getActivityLinkConvertInfo().getWxMiniprogramOriginalId(), response.getActivityLinkConvertInfo().getWxMiniprogramPath());
                                }
                                break;
                            case 12:
                            case 16:
                            case 17:
                                //跳转H5链接
                                Bundle bundle = new Bundle();
                                // The in-app web view gets the converted URL and the H5 title from
                                // the parse response.
                                bundle.putString("url", response.getActivityLinkConvertInfo().getUrl());
                                bundle.putString("title", response.getActivityLinkConvertInfo().getH5Title());
                                IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                                break;
                        }
                    }

                    @Override
                    public void onFail(GoodsDataInterfaceMaterialWaterfallFlowParseBean response) {
                        WaitUI.cancel();
                        ToastUtil.showLong(mContext, response.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable throwable) {
                        // Network errors only close the dialog, with no toast or retry.
                        WaitUI.cancel();
                    }
                });
    }


    //查询用户拼多多授权情况
    public void customer_auth_pinduoduo(MallGoodsListBean.GoodsDTO goodsDTO) {
        Map<String, String> map = new HashMap<>();
        // Uses the same stored customer id as the other requests, with an empty string when none
        // is stored.
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().customer_auth_pinduoduo(map).subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
            @Override
            public void onSuccess(CustomerAuthPinduoduoBean response) {
                // Without a record, the dialog asks the user to authorise and the item's operation
                // is not run, so the user must tap the item again after authorising.
                if (!response.isHasRecord()) {
                    View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth, null, false);
                    ImageView iv_logo = dialogView.findViewById(R.id.iv_logo);
                    ImageView iv_close = dialogView.findViewById(R.id.iv_close);
                    TextView tv_platm = dialogView.findViewById(R.id.tv_platm);
                    TextView tv_platm_auth = dialogView.findViewById(R.id.tv_platm_auth);
                    TextView tv_go_auth = dialogView.findViewById(R.id.tv_go_auth);
                    iv_logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_pdd));
                    tv_platm.setText("请完成拼多多授权");
                    tv_platm_auth.setText("拼多多授权后下单或分享可以获得收益哦");
                    tv_go_auth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f40008_10));
                    // The dialog is built around the inflated auth view and shown at screen
                    // center.
                    CommonDialog dialog = new CommonDialog(mContext, dialogView, false, false, CommonDialog.LocationView.CENTER);
                    dialog.show();
                    iv_close.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    tv_go_auth.setOnClickListener(v -> {
                        dialog.dismiss();
                        // The auth scheme link opens only when the named package is installed;
                        // otherwise a toast says the app is missing.
                        if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(response.getAuthSchemeLink()));
                            startActivity(intent);
                        } else {
                            ToastUtil.showLong(mContext, "尚未安装拼多多App");
                        }
                    });
                } else {
                    // An existing authorisation record lets the original waterfall operation run
                    // at once.
                    setWaterfallFlowItemOperationType(goodsDTO);
                }
            }

            @Override
            public void onFail(CustomerAuthPinduoduoBean response) {
                // Server-side failures show the response message; network errors below are
                // ignored, so the tap does nothing.
                ToastUtil.showLong(mContext, response.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable throwable) {

            }
        });
    }

}
