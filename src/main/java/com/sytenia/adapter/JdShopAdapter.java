/*
 * Builds one header row of a vlayout page from a list of layout modules and routes taps on module
 * images to navigation. onBindViewHolder fills the row once. It picks a background from
 * positionType and from whether any modules exist, then inflates a three- or four-image strip into
 * ll_1 for each module. A tap goes through v1Click, which may first run an authorization step,
 * then to v2Click, which opens a web page or an activity page, or asks the server through
 * frontstageComponent_parse where to go. The server calls complete asynchronously through
 * BaseObserver and act on the same Activity the adapter holds.
 */
package com.sytenia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.baichuan.nb_trade.AlibcTrade;
import com.bumptech.glide.Glide;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.sytenia.R;
import com.sytenia.activity.BY99Activity;
import com.sytenia.activity.WebViewActivity;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.FrontstageComponentParseBean;
import com.sytenia.bean.FrontstageLayoutInitByPositionTypeBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.AuthUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Holds the Activity used for inflation, image loading and navigation; the item count and layout
 * helper come from the caller and are returned unchanged.
 */
public class JdShopAdapter extends DelegateAdapter.Adapter<JdShopAdapter.MainViewHolder> {

    private Activity context;
    private LayoutHelper layoutHelper;
    private int count = 0;
    /**
     * Guards the one-time build of the row; it starts as the constructor value, so passing true
     * skips building entirely, and the first bind sets it to true.
     */
    private boolean isRefresh;
    private List<FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO> frontstageLayouts;
    private String positionType;

    /**
     * The module list is kept by reference and read only during the first bind, so later changes
     * to it are not shown.
     */
    public JdShopAdapter(Activity context, LayoutHelper layoutHelper, int count, String positionType, boolean isRefresh, List<FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO> frontstageLayouts) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.positionType = positionType;
        this.isRefresh = isRefresh;
        this.frontstageLayouts = frontstageLayouts;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jd_shop_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // ll_1 only ever gains views through addView, so without this guard every rebind would
        // append another copy of every module; because the flag lives on the adapter, only the
        // first holder bound is filled, even when count is above 1.
        if (!isRefresh) {
            isRefresh = true;
            //根据渠道来设置布局
            if (positionType.equals("4")) {
                if (frontstageLayouts.size() > 0) {
                    holder.ll_1.setVisibility(View.VISIBLE);
                    holder.iv_ckjc.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tb_top2_bg));
                } else {
                    holder.ll_1.setVisibility(View.GONE);
                    holder.iv_ckjc.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tb_top2_bg2));
                }
            } else if (positionType.equals("5")) {
                if (frontstageLayouts.size() > 0) {
                    holder.ll_1.setVisibility(View.VISIBLE);
                    holder.iv_ckjc.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_jd_top2_bg));
                } else {
                    holder.ll_1.setVisibility(View.GONE);
                    holder.iv_ckjc.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_jd_top2_bg2));
                }
            } else if (positionType.equals("6")) {
                if (frontstageLayouts.size() > 0) {
                    holder.ll_1.setVisibility(View.VISIBLE);
                    holder.iv_ckjc.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pdd_top2_bg));
                } else {
                    holder.ll_1.setVisibility(View.GONE);
                    holder.iv_ckjc.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pdd_top2_bg2));
                }
            }
            //模块
            for (int i = 0; i < frontstageLayouts.size(); i++) {
                FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO item = frontstageLayouts.get(i);
                //3图
                if (item.getDataType() == 6) {
                    // Inflating with a null root drops the layout_* attributes of the strip's root
                    // element, so ll_1 applies its own default layout params when the view is
                    // added.
                    View view3 = LayoutInflater.from(context).inflate(R.layout.view_jd_3_layout, null);
                    ImageView iv1 = view3.findViewById(R.id.iv_1);
                    ImageView iv2 = view3.findViewById(R.id.iv_2);
                    ImageView iv3 = view3.findViewById(R.id.iv_3);
                    holder.ll_1.addView(view3);
                    //显示图片
                    for (int j = 0; j < item.getFrontstageComponents().size(); j++) {
                        FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = item.getFrontstageComponents().get(j);
                        if (j == 0) {
                            Glide.with(context).load(frontstageComponentsDTO.getImageUrl()).into(iv1);
                        } else if (j == 1) {
                            Glide.with(context).load(frontstageComponentsDTO.getImageUrl()).into(iv2);
                        } else if (j == 2) {
                            Glide.with(context).load(frontstageComponentsDTO.getImageUrl()).into(iv3);
                        }
                    }
                    // The handlers read the component by fixed index when tapped, so a dataType 6
                    // module is expected to carry at least three components; a tap on an empty
                    // slot does nothing.
                    iv1.setOnClickListener(view -> {
                        if (item.getFrontstageComponents().size() > 0) v1Click(item.getFrontstageComponents().get(0));
                    });
                    iv2.setOnClickListener(view -> {
                        if (item.getFrontstageComponents().size() > 1) v1Click(item.getFrontstageComponents().get(1));
                    });
                    iv3.setOnClickListener(view -> {
                        if (item.getFrontstageComponents().size() > 2) v1Click(item.getFrontstageComponents().get(2));
                    });
                }
                //4图
                else if (item.getDataType() == 7) {
                    // Same construction as the three-image strip, with a fourth slot.
                    View view4 = LayoutInflater.from(context).inflate(R.layout.view_jd_4_layout, null);
                    ImageView iv1 = view4.findViewById(R.id.iv_1);
                    ImageView iv2 = view4.findViewById(R.id.iv_2);
                    ImageView iv3 = view4.findViewById(R.id.iv_3);
                    ImageView iv4 = view4.findViewById(R.id.iv_4);
                    holder.ll_1.addView(view4);
                    //显示图片
                    for (int j = 0; j < item.getFrontstageComponents().size(); j++) {
                        FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO = item.getFrontstageComponents().get(j);
                        if (j == 0) {
                            Glide.with(context).load(frontstageComponentsDTO.getImageUrl()).into(iv1);
                        } else if (j == 1) {
                            Glide.with(context).load(frontstageComponentsDTO.getImageUrl()).into(iv2);
                        } else if (j == 2) {
                            Glide.with(context).load(frontstageComponentsDTO.getImageUrl()).into(iv3);
                        } else if (j == 3) {
                            Glide.with(context).load(frontstageComponentsDTO.getImageUrl()).into(iv4);
                        }
                    }
                    // Each handler checks the list size at tap time and passes component N to
                    // v1Click only when it exists.
                    iv1.setOnClickListener(view -> {
                        if (item.getFrontstageComponents().size() > 0) v1Click(item.getFrontstageComponents().get(0));
                    });
                    iv2.setOnClickListener(view -> {
                        if (item.getFrontstageComponents().size() > 1) v1Click(item.getFrontstageComponents().get(1));
                    });
                    iv3.setOnClickListener(view -> {
                        if (item.getFrontstageComponents().size() > 2) v1Click(item.getFrontstageComponents().get(2));
                    });
                    iv4.setOnClickListener(view -> {
                        if (item.getFrontstageComponents().size() > 3) v1Click(item.getFrontstageComponents().get(3));
                    });
                }
                else if (item.getDataType() == 1) {

                }
                else if (item.getDataType() == 2) {

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Caches the two views the bind step writes to: ll_1 receives the module strips and iv_ckjc
     * shows the background chosen by positionType.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout ll_1;
        public ImageView iv_ckjc;

        public MainViewHolder(View itemView) {
            super(itemView);
            iv_ckjc = itemView.findViewById(R.id.iv_ckjc);
            ll_1 = itemView.findViewById(R.id.ll_1);
        }
    }

    /**
     * For authType 1, the tap continues only when AuthUtils.taobaoLoginAuth reports success. For
     * authType 3, it goes to a server check that continues only when an authorization record
     * exists. Every other authType goes straight to v2Click.
     */
    public void v1Click(FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        if (frontstageComponentsDTO.getAuthType() == 1) {//淘宝授权
            AuthUtils.taobaoLoginAuth(context, new AuthUtils.CallBack() {
                @Override
                public void success() {
                    v2Click(frontstageComponentsDTO);
                }
            });
        } else if (frontstageComponentsDTO.getAuthType() == 3) {//拼多多授权
            customer_auth_pinduoduo(frontstageComponentsDTO);
        } else {
            v2Click(frontstageComponentsDTO);
        }
    }

    /**
     * Dispatches on operationType: 0 opens WebViewActivity with title and h5Url, 1 asks the server
     * to resolve the component first, and 2 opens BY99Activity, passing activityId under the key
     * goodsDataSourceId; any other value does nothing.
     */
    public void v2Click(FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        if (frontstageComponentsDTO.getOperationType() == 0) {//H5页面
            Bundle b = new Bundle();
            b.putString("title", frontstageComponentsDTO.getTitle());
            b.putString("url", frontstageComponentsDTO.getH5Url());
            IntentUtils.toClass(context, WebViewActivity.class, b);
        } else if (frontstageComponentsDTO.getOperationType() == 1) {//前端组件
            frontstageComponent_parse(frontstageComponentsDTO);
        } else if (frontstageComponentsDTO.getOperationType() == 2) {//活动页
            Bundle b = new Bundle();
            b.putString("title", frontstageComponentsDTO.getTitle());
            b.putString("imageUrl", frontstageComponentsDTO.getContentImageUrl());
            b.putString("goodsDataSourceId", frontstageComponentsDTO.getActivityId());
            IntentUtils.toClass(context, BY99Activity.class, b);
        }
    }

    //前端组件解析接口
    public void frontstageComponent_parse(FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        // The customer id is read from preferences under the key consumerId with an empty-string
        // default, and is sent as customerId together with the tapped component's id.
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(context, "consumerId", ""));
        map.put("frontstageComponentId", frontstageComponentsDTO.getId());
        HttpAction.getInstance().frontstageComponent_parse(map)
                .subscribe(new BaseObserver<FrontstageComponentParseBean>() {
                    @Override
                    public void onSuccess(FrontstageComponentParseBean data) {
                        // The resolved component carries its own operationType, separate from the
                        // tapped one; only 0, 8 and 9 are handled here, so a resolved 1 or 2 leads
                        // nowhere.
                        FrontstageComponentParseBean.FrontstageComponent frontstageComponent = data.getFrontstageComponent();
                        if (frontstageComponent.getOperationType() == 0) {//H5页面
                            Bundle b = new Bundle();
                            b.putString("title", frontstageComponent.getTitle());
                            b.putString("url", frontstageComponent.getH5Url());
                            IntentUtils.toClass(context, WebViewActivity.class, b);
                        } else if (frontstageComponent.getOperationType() == 8) {//第三方跳转
                            // For operationType 8, platform picks how schemaUrl is opened: 1 uses
                            // the Kepler in-app web view, 2 uses AlibcTrade, 3 uses a plain
                            // ACTION_VIEW intent, and any other platform does nothing.
                            if (frontstageComponent.getPlatform() == 1) {//京东
                                // openAppWebViewPage can throw the checked JSONException; it is
                                // only printed, so a failure leaves the user on the current
                                // screen, and the scheme callback result is only logged.
                                try {
                                    KeplerApiManager.getWebViewService().openAppWebViewPage(context, frontstageComponent.getSchemaUrl(), mKeplerAttachParameter, null, 1, new OpenSchemeCallback() {
                                        @Override
                                        public void callback(String s) {
                                            Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (frontstageComponent.getPlatform() == 2) {//淘宝
                                AlibcShowParams showParams = new AlibcShowParams();
                                showParams.setOpenType(OpenType.Native);
                                showParams.setBackUrl("alisdk://");
                                showParams.setDegradeType(AlibcDegradeType.NONE);
                                AlibcTrade.openByUrl(context, frontstageComponent.getSchemaUrl(), showParams, null, null, new AlibcTradeCallback() {
                                    @Override
                                    public void onFailure(int i, String s) {
                                        ToastUtil.showLong(context, s);
                                    }

                                    @Override
                                    public void onSuccess(int i, Object o) {
                                    }
                                });
                            } else if (frontstageComponent.getPlatform() == 3) {
                                // The system resolves which app receives schemaUrl from its
                                // scheme.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(frontstageComponent.getSchemaUrl()));
                                context.startActivity(intent);
                            }
                        } else if (frontstageComponent.getOperationType() == 9) {//跳转小程序
                            // Launches the mini program by the original id and path exactly as the
                            // server returned them.
                            WxLaunchMiniProgramUtils.wxMini(frontstageComponent.getWxMiniProgramOriginalId(), frontstageComponent.getWxNimiProgramPath());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A server error only shows a short toast, so the tap has no further
                        // effect.
                        ToastUtil.showShort(context, msg);
                    }
                });
    }

    /**
     * Created once with the adapter and reused for every Kepler page opened from it.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    //查询用户拼多多授权
    public void customer_auth_pinduoduo(FrontstageLayoutInitByPositionTypeBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(context, "consumerId", ""));
        HttpAction.getInstance().customer_auth_pinduoduo(map)
                .subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
                    @Override
                    public void onSuccess(CustomerAuthPinduoduoBean data) {
                        if (!data.isHasRecord()) {
                            View view = LayoutInflater.from(context).inflate(R.layout.dialog_auth, null, false);
                            ImageView iv_logo = view.findViewById(R.id.iv_logo);
                            ImageView iv_close = view.findViewById(R.id.iv_close);
                            TextView tv_platm = view.findViewById(R.id.tv_platm);
                            TextView tv_platm_auth = view.findViewById(R.id.tv_platm_auth);
                            TextView tv_go_auth = view.findViewById(R.id.tv_go_auth);
                            iv_logo.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_auth_pdd));
                            tv_platm.setText("请完成拼多多授权");
                            tv_platm_auth.setText("拼多多授权后下单或分享可以获得收益哦");
                            tv_go_auth.setBackground(context.getResources().getDrawable(R.drawable.shape_f40008_10));
                            // The dialog view is inflated with no parent and shown centered; both
                            // the close icon and the go button dismiss it.
                            CommonDialog mDialog = new CommonDialog(context, view, false, false, CommonDialog.LocationView.CENTER);
                            mDialog.show();
                            iv_close.setOnClickListener(v -> {
                                mDialog.dismiss();
                            });
                            tv_go_auth.setOnClickListener(v -> {
                                mDialog.dismiss();
                                // authSchemeLink is opened only when the checked package is
                                // installed; otherwise the go button just closes the dialog.
                                if (AppUtils.checkHasInstalledApp(context, "com.xunmeng.pinduoduo")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getAuthSchemeLink()));
                                    context.startActivity(intent);
                                }
                            });
                        } else {
                            // An existing record skips the dialog and continues with the normal
                            // navigation for the tapped component.
                            v2Click(frontstageComponentsDTO);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(context, msg);
                    }
                });
    }

}
