/*
 * Shows a two-column staggered grid of waterfall-flow items, fetched page by page from the
 * front-page init endpoint. The location and category passed through setData go into each request.
 * Loading starts on the first onResume and continues as the adapter asks for more pages.
 * currentPage and the pageSessionId returned by the server carry over between requests, and each
 * outcome is reported to the host through the listener interfaces. Tapping an item first requires
 * login, then branches on the item's data type and auth type, ending in
 * setWaterfallFlowItemOperationType or a mini-program launch.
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
import com.sytenia.adapter.EleGoodsAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.FrontpageElemeInitBean;
import com.sytenia.bean.GoodsDataInterfaceMaterialWaterfallFlowParseBean;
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

public class EleGoodsFragment extends BaseFragment {

    /**
     * Request parameters; pageSessionId stays empty until a successful response fills it, and it
     * is then sent back on every later request.
     */
    private String lat,lng, pageSessionId, categoryId;
    /**
     * currentPage is 1-based and is the page the next request asks for; pageSize is both the
     * requested size and the threshold that decides whether load-more stays enabled.
     */
    private int currentPage=1, pageSize = 20;
    /**
     * The overlay in frontpageEleme_init is shown only when this equals 1; this class only reads
     * it.
     */
    private int isFirstLoadingShow = 0;
    /**
     * Set after the first load in onResume so that later resumes do not refetch.
     */
    protected boolean hasDataLoaded = false;
    private EleGoodsAdapter eleGoodsAdapter;
    /**
     * Must be called before the first load, since these values go straight into the request map.
     */
    public void setData(String lat, String lng, String categoryId){
        this.lat=lat;
        this.lng=lng;
        this.categoryId=categoryId;
    }

    /**
     * Jumps to the given page and reloads with the overlay allowed; with page 1 the response
     * replaces the list instead of being appended.
     */
    public void setData(int currentPage){
        this.currentPage = currentPage;
        frontpageEleme_init(true);
    }

    /**
     * Called on every response of frontpageEleme_init without a null check, so the host must set
     * it before any load runs.
     */
    private OnLoadingDataListener onLoadingDataListener;

    public void setOnLoadingDataListener(OnLoadingDataListener onLoadingDataListener) {
        this.onLoadingDataListener = onLoadingDataListener;
    }

    /**
     * onNoMore fires when page 1 has between 1 and pageSize-1 items, or when a later page has
     * fewer than pageSize items, including none.
     */
    public interface OnLoadingDataListener{
        void onSuccess();
        void onFail();
        void onNoMore();
    }

    private OnLoadMoreListener onLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Receives the already incremented page number each time the adapter asks for another page,
     * before that page is fetched.
     */
    public interface OnLoadMoreListener{
        void getCurrentPage(int currentPage);
    }
    private OnNoDataListener onNoDataListener;

    public void setOnNoDataListener(OnNoDataListener onNoDataListener){
        this.onNoDataListener = onNoDataListener;
    }
    /**
     * noData fires only when page 1 comes back empty.
     */
    public interface OnNoDataListener{
        void noData();
    }

    /**
     * Filled by EleGoodsFragment_ViewBinding.
     */
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;

    /**
     * 该Fragment数据懒加载
     */
    public boolean needLazyLoadData(){
        return true;
    }
    @Override
    protected int setLayout() {
        return R.layout.fragment_ele_goods_layout;
    }

    @Override
    protected void initView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //不交错位置
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rlvGoods.setLayoutManager(staggeredGridLayoutManager);
        eleGoodsAdapter = new EleGoodsAdapter();
        // The adapter asks for the next page when the user scrolls within 10 items of the end.
        eleGoodsAdapter.setPreLoadNumber(10);
        rlvGoods.setAdapter(eleGoodsAdapter);
        //防止item自动交换位置
        rlvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes span assignments on every scroll-state change so items that shifted
                // between columns are laid out again.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        //分割线
        StaggeredDividerItemDecorationFind dividerItemDecoration = new StaggeredDividerItemDecorationFind(mContext, 6);
        rlvGoods.addItemDecoration(dividerItemDecoration);

        eleGoodsAdapter.setLoadMoreView(new LoadMoreView0());
        eleGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; the failure paths of
                // frontpageEleme_init(false) step it back so a retry asks for the same page.
                currentPage++;
                onLoadMoreListener.getCurrentPage(currentPage);
                frontpageEleme_init(false);
            }
        });

        //item点击事件
        eleGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is filled only with WaterfallFlowDataList lists, so this cast
                // matches its data.
                FrontpageElemeInitBean.WaterfallFlowDataList goodsDTO = (FrontpageElemeInitBean.WaterfallFlowDataList) adapter.getData().get(position);
                IntentUtils.isLogin(getActivity(), new IntentUtils.OnLoginListener() {
                    @Override
                    public void login() {
                        // Data type 2 launches a mini program directly. Type 1 checks the auth
                        // type: 0 acts at once, 1 acts after the auth callback reports success, 3
                        // checks for a server-side authorization first, and 5 opens phone binding
                        // instead of acting. Other values do nothing.
                        if (goodsDTO.getWaterfallFlowItemDataType() == 2){
                            //进入小程序
                            WxLaunchMiniProgramUtils.wxMini(goodsDTO.getWechatMiniProgramOriginalId(), goodsDTO.getWechatMiniProgramPath());
                        }else if(goodsDTO.getWaterfallFlowItemDataType() == 1){
                            if (goodsDTO.getWaterfallFlowItemAuthType() == 0) {
                                setWaterfallFlowItemOperationType(goodsDTO);
                            }else if (goodsDTO.getWaterfallFlowItemAuthType() == 1) {
                                AuthUtils.taobaoLoginAuth(getActivity(), new AuthUtils.CallBack() {
                                    @Override
                                    public void success() {
                                        setWaterfallFlowItemOperationType(goodsDTO);
                                    }
                                });
                            }
                            else if (goodsDTO.getWaterfallFlowItemAuthType() == 3) {
                                //拼多多未授权
                                customer_auth_pinduoduo(goodsDTO);
                            }else if (goodsDTO.getWaterfallFlowItemAuthType() == 5) {
                                //绑定手机号
                                Bundle bundle = new Bundle();
                                bundle.putInt("bindPhone", 0);
                                IntentUtils.toClass(mContext, BindPhoneActivity.class, bundle);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Dispatches on the item's operation type. The text, param and subText fields mean different
     * things per case: text is a URL for 0 and 8, a title for 2, and a mini-program path for 9.
     * Unlisted values, 7 among them, do nothing.
     */
    public void setWaterfallFlowItemOperationType(FrontpageElemeInitBean.WaterfallFlowDataList goodsDTO) {
        switch (goodsDTO.getWaterfallFlowItemOperationType()) {
            case 0://网页
                Bundle bundle = new Bundle();
                bundle.putString("url", goodsDTO.getWaterfallFlowItemOperationText());
                bundle.putString("title", goodsDTO.getTitle());
                IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                break;
            case 1://解析瀑布流商品
                // This case does not navigate by itself: it asks the server to resolve the item
                // and then acts on the returned operation type.
                goods_goodsDataInterfaceMaterialWaterfallFlow_parse(goodsDTO.getGoodsDataInterfaceMaterialWaterfallFlowItemId());
                break;
            case 2://_text为标题，_param为图片地址，_subText为goodsDataSourceId
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", goodsDTO.getWaterfallFlowItemOperationText());
                bundle2.putString("imageUrl", goodsDTO.getWaterfallFlowItemOperationParam());
                bundle2.putString("goodsDataSourceId", goodsDTO.getWaterfallFlowItemOperationSubText());
                IntentUtils.toClass(mContext, BY99Activity.class, bundle2);
                break;
            case 3://打开京东activity，type为1
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 1);
                IntentUtils.toClass(mContext, JDShopActivity1.class, bundle3);
                break;
            case 4://打开京东activity，type为2
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 2);
                IntentUtils.toClass(mContext, JDShopActivity1.class, bundle4);
                break;
            case 5://打开京东activity，type为3
                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 3);
                IntentUtils.toClass(mContext, JDShopActivity1.class, bundle5);
                break;
            case 6://打开邀请activity
                IntentUtils.toClass(mContext, InviteFriend1Activity.class);
                break;
            case 8://外部打开链接
                // The text field is handed to the system as a URL, and whichever app handles it
                // opens.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(goodsDTO.getWaterfallFlowItemOperationText())));
                break;
            case 9://打开微信小程序
                // Argument order differs from the direct launch in onItemClick: subText is the
                // mini-program id and text is its path.
                WxLaunchMiniProgramUtils.wxMini(goodsDTO.getWaterfallFlowItemOperationSubText(), goodsDTO.getWaterfallFlowItemOperationText());
                break;
            case 10://通知主页切换tab
                // Posted on the default EventBus; any subscriber to EventsForMainChooseEntiy
                // receives it.
                EventBus.getDefault().post(new EventsForMainChooseEntiy(3));
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads at most once while hasDataLoaded stays true: the first resume fetches currentPage
        // with isShow true, and later resumes skip the fetch.
        if (needLazyLoadData() && !hasDataLoaded) {
            Log.i("", getClass().getName() + " 正在加载数据（懒加载）");
            frontpageEleme_init(true);
            hasDataLoaded = true;
        }
    }

    /**
     * isShow is true for a full reload (the first load or setData(int)) and false for a load-more
     * request. It decides whether the overlay may appear and whether a failure rolls currentPage
     * back.
     */
    public void frontpageEleme_init(boolean isShow) {
        //如果没显示过第一次显示的动画 和当前没有动画 显示刷新动画
        if (isShow){
            // Shown only when no overlay is up yet and isFirstLoadingShow is 1.
            if (!WaitUI.isShow() && isFirstLoadingShow == 1)
                WaitUI.show(mContext);
        }

        Map<String, String> map = new HashMap<>();
        // The saved id, or an empty string when none is stored.
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        // Left out of the first request, before any session id has come back.
        if (!TextUtils.isEmpty(pageSessionId))
            map.put("pageSessionId", pageSessionId);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("pageSize", "" + pageSize);
        map.put("currentPage", "" + currentPage);
        map.put("categoryId", "" + categoryId);
        map.put("disableWaterfallFlow","0");

        HttpAction.getInstance().frontpageEleme_init(map).subscribe(new BaseObserver<FrontpageElemeInitBean>() {
            @Override
            public void onSuccess(FrontpageElemeInitBean response) {
                onLoadingDataListener.onSuccess();
                // Ends the adapter's loading footer before the new data is applied.
                eleGoodsAdapter.loadMoreComplete();
                if (WaitUI.isShow())
                    WaitUI.cancel();
                // Saved so the next page request continues the same server session.
                pageSessionId = response.getPageSessionId();
                List<FrontpageElemeInitBean.WaterfallFlowDataList> waterfallFlowDataList = response.getWaterfallFlowDataList();
                // A full page, e.g. 20 of 20, means another page may exist, so load-more stays on;
                // 19 items or 0 items turn it off.
                if (waterfallFlowDataList.size() == pageSize)
                    eleGoodsAdapter.setEnableLoadMore(true);
                else
                    eleGoodsAdapter.setEnableLoadMore(false);

                // Page 1 replaces the whole list, so a reload through setData(1) discards the
                // pages loaded before. Example: 7 items give onNoMore and a list of 7; 0 items
                // give an empty list and noData.
                if (currentPage == 1){
                    //第一页数据不足一页 提示没有更多
                    if (waterfallFlowDataList.size()>0&& waterfallFlowDataList.size()< pageSize)
                        onLoadingDataListener.onNoMore();

                    eleGoodsAdapter.replaceData(waterfallFlowDataList);
                    if (waterfallFlowDataList.size() == 0){
                        onNoDataListener.noData();
                    }
                }else {
                    // Later pages are appended; a short page such as 12 of 20 is appended and then
                    // reported as the last, while an empty page only reports onNoMore.
                    if (waterfallFlowDataList.size() > 0) {
                        eleGoodsAdapter.addData(waterfallFlowDataList);
                        if (waterfallFlowDataList.size()<pageSize)
                            onLoadingDataListener.onNoMore();
                    } else {
                        onLoadingDataListener.onNoMore();
                    }

                }

                // A load-more call also cancels the overlay here, whether or not it was showing.
                if (!isShow)
                    WaitUI.cancel();
            }

            @Override
            public void onFail(FrontpageElemeInitBean response) {
                // Server-side failure: the message is shown, then the same cleanup as a transport
                // error follows.
                ToastUtil.showLong(mContext, response.getMsg());
                onLoadingDataListener.onFail();
                eleGoodsAdapter.loadMoreFail();
                // Only a load-more call steps currentPage back, undoing the increment in
                // onLoadMoreRequested so the next scroll asks for that page again.
                if (!isShow) {
                    WaitUI.cancel();
                    currentPage--;
                }
            }

            @Override
            public void onErrorMsg(Throwable msg) {
                // Transport error: no toast, otherwise handled as in onFail.
                onLoadingDataListener.onFail();
                eleGoodsAdapter.loadMoreFail();
                if (!isShow) {
                    WaitUI.cancel();
                    currentPage--;
                }
            }
        });
    }


    /**
     * Resolves an item id into a link through the server and opens it according to the returned
     * operation type. The overlay is shown for the request and cancelled on each outcome.
     */
    public void goods_goodsDataInterfaceMaterialWaterfallFlow_parse(String id) {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("customerId", consumerId);
        HttpAction.getInstance().goods_goodsDataInterfaceMaterialWaterfallFlow_parse(params).subscribe(new BaseObserver<GoodsDataInterfaceMaterialWaterfallFlowParseBean>() {
            @Override
            public void onSuccess(GoodsDataInterfaceMaterialWaterfallFlowParseBean response) {
                WaitUI.cancel();
                // Several codes share a branch; for example, 1 and 19 both open the URL through
                // SDKInitUtil. Any code not listed only dismisses the overlay.
                switch (response.getOperationType()){
                    case 1://tb scheme
                    case 19://tb scheme
                        SDKInitUtil.taobaoOpenByUrl(mContext, response.getActivityLinkConvertInfo().getUrl());
                        break;
                    case 2://jd scheme
                    case 20://jd scheme
                        // If the stored flag says the SDK is initialized, the page opens at once.
                        // Otherwise the SDK is initialized first and the same URL opens in the
                        // success callback, or a toast asks the user to try again on failure.
                        if ((boolean) SpUtils.get(mContext, "jd_sdk_init", false)) {
                            try {
                                // A JSONException from this call is only printed.
                                KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, response.getActivityLinkConvertInfo().getUrl(), new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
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
                                        KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, response.getActivityLinkConvertInfo().getUrl(), new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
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
                        break;
                    case 4://微信小程序
                    case 10://微信小程序
                    case 14://微信小程序
                        WxLaunchMiniProgramUtils.wxMini(response.getActivityLinkConvertInfo().getWxMiniprogramOriginalId(), response.getActivityLinkConvertInfo().getWxMiniprogramPath());
                        break;
                    case 3://外部打开链接
                    case 21://外部打开链接
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getActivityLinkConvertInfo().getUrl()));
                        startActivity(intent);
                        break;
                    case 8://meituan scheme
                    case 6://meituan scheme
                        //如果安装了美团  就直接调用url
                        if (AppUtils.checkHasInstalledApp(mContext, "com.sankuai.meituan")){
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getActivityLinkConvertInfo().getUrl()));
                            startActivity(mIntent);
                        }else {
                            //如果没安装美团 就调用小程序
                            WxLaunchMiniProgramUtils.wxMini(response.getActivityLinkConvertInfo().getWxMiniprogramOriginalId(), response.getActivityLinkConvertInfo().getWxMiniprogramPath());
                        }
                        break;
                    case 16://web view
                    case 17://web view
                    case 12://web view
                        Bundle bundle = new Bundle();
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
            public void onErrorMsg(Throwable msg) {
                WaitUI.cancel();
            }
        });
    }

    /**
     * 获取拼多多授权链接
     */
    public void customer_auth_pinduoduo(FrontpageElemeInitBean.WaterfallFlowDataList goodsDTO) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().customer_auth_pinduoduo(map).subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
            @Override
            public void onSuccess(CustomerAuthPinduoduoBean response) {
                if (!response.isHasRecord()) {
                    //未授权
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth, null, false);
                    ImageView iv_logo = view.findViewById(R.id.iv_logo);
                    ImageView iv_close = view.findViewById(R.id.iv_close);
                    TextView tv_platm = view.findViewById(R.id.tv_platm);
                    TextView tv_platm_auth = view.findViewById(R.id.tv_platm_auth);
                    TextView tv_go_auth = view.findViewById(R.id.tv_go_auth);
                    iv_logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_pdd));
                    tv_platm.setText("请完成拼多多授权");
                    tv_platm_auth.setText("拼多多授权后下单或分享可以获得收益哦");
                    tv_go_auth.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f40008_10));
                    CommonDialog commonDialog = new CommonDialog(mContext, view, false, false, CommonDialog.LocationView.CENTER);
                    commonDialog.show();
                    iv_close.setOnClickListener(view6 -> commonDialog.dismiss());
                    // The dialog closes before the install check, so a missing app leaves only the
                    // toast.
                    tv_go_auth.setOnClickListener(view6 -> {
                        commonDialog.dismiss();
                        if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getAuthSchemeLink()));
                            startActivity(intent);
                        } else {
                            ToastUtil.showLong(mContext, "尚未安装拼多多App");
                        }
                    });
                } else {
                    //已经授权
                    setWaterfallFlowItemOperationType(goodsDTO);
                }
            }

            @Override
            public void onFail(CustomerAuthPinduoduoBean response) {
                ToastUtil.showLong(mContext, response.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable msg) {

            }
        });
    }

}
