/*
 * Renders a home-page block as a single RecyclerView item inside a vlayout DelegateAdapter. It
 * fills a banner, a horizontally scrolling menu, a two-image countdown card and two image grids
 * from the server-supplied layout list, and shows each one only when a layout of its dataType is
 * present. Every tap on a component follows one chain: setV1 checks login through IntentUtils,
 * then v1Click applies the component's authType, then v2Click dispatches on operationType to an
 * activity or to a server parse call whose reply picks a web page, an app scheme or a mini-program
 * launch. Binding runs once per adapter instance, guarded by isRefresh, and the Activity in
 * context is used for inflation, image loading, dialogs and starting activities.
 */
package com.sytenia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.baichuan.nb_trade.AlibcTrade;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.sytenia.R;
import com.sytenia.activity.BY99Activity;
import com.sytenia.activity.JDShopActivity;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.NoTitleWebViewActivity;
import com.sytenia.activity.WebViewActivity;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.FrontPageInitBean;
import com.sytenia.bean.FrontstageComponentParseBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.AuthUtils;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * One item of a vlayout DelegateAdapter; the LayoutHelper passed in decides where and how this
 * single item is laid out among the other delegate adapters.
 */
public class Home1Adapter extends DelegateAdapter.Adapter<Home1Adapter.MainViewHolder> {
    private LayoutHelper layoutHelper;
    private int count = 0;
    /**
     * One-shot guard: false means the next bind fills the views and flips it to true, so later
     * binds of the same holder leave the views untouched.
     */
    private boolean isRefresh;
    /**
     * Held as an Activity, not a plain Context, because it is used to start activities and to show
     * CommonDialog.
     */
    private Activity context;
    /**
     * Layout sections from the front-page init response, each tagged with a dataType that selects
     * which part of the item layout it fills.
     */
    private List<FrontPageInitBean.FrontstageLayoutsDTO> frontstageLayouts;

    /**
     * Passing isRefresh as true makes every bind a no-op, so the views keep whatever the layout
     * file shows by default.
     */
    public Home1Adapter(Activity context, LayoutHelper layoutHelper, int count, boolean isRefresh, List<FrontPageInitBean.FrontstageLayoutsDTO> frontstageLayouts) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.isRefresh = isRefresh;
        this.frontstageLayouts = frontstageLayouts;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, which lets DelegateAdapter place this block
        // in the shared virtual layout.
        return layoutHelper;
    }


    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the view itself.
        MainViewHolder holder = new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment1_adapter_layout, parent, false));
        return holder;
    }

    /**
     * Holds the menu adapter created by the most recent dataType 2 bind, so the click listener and
     * the data both refer to that instance.
     */
    private MenuAdapter menuAdapter;

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Because getItemCount is 1 and the flag flips on the first pass, each layout in the list
        // is applied once. Unmatched dataType values are skipped, and a later layout of the same
        // type overwrites the views set by an earlier one.
        if (!isRefresh) {
            isRefresh = true;
            for (int i = 0; i < frontstageLayouts.size(); i++) {
                FrontPageInitBean.FrontstageLayoutsDTO dto = frontstageLayouts.get(i);
                if (dto.getDataType() == 1) {
                    holder.banner.setVisibility(View.VISIBLE);
                    List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> frontstageComponents = dto.getFrontstageComponents();
                    // The banner receives the component list both as its data and as the adapter's
                    // source, so click positions match image positions.
                    holder.banner.setDatas(frontstageComponents);
                    holder.banner.setAdapter(new BannerImageAdapter<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO>(frontstageComponents) {
                        @Override
                        public void onBindView(BannerImageHolder holder, FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO data, int position, int size) {
                            Glide.with(holder.itemView)
                                    .load(data.getImageUrl())
                                    .into(holder.imageView);
                        }
                    }).setIndicator(new CircleIndicator(context))
                            .setOnBannerListener(new OnBannerListener<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO>() {
                                @Override
                                public void OnBannerClick(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO data, int position) {
                                    // A banner tap enters the same login, authorization and
                                    // dispatch chain as every other component tap.
                                    setV1(data);
                                }
                            });
                } else if (dto.getDataType() == 2) {
                    holder.ll_menu.setVisibility(View.VISIBLE);
                    List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> frontstageComponents = dto.getFrontstageComponents();
                    // Horizontal, not reversed, so positive dx in the scroll listener below means
                    // the user moved toward later items.
                    holder.rlv_menu.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    holder.rlv_menu.setAdapter(menuAdapter = new MenuAdapter());
                    menuAdapter.replaceData(frontstageComponents);
                    menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The clicked component is read back from the adapter's current data
                            // by position, rather than from the captured list.
                            FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO componentsDTO = (FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO) adapter.getData().get(position);
                            setV1(componentsDTO);
                        }
                    });
                    int size = frontstageComponents.size();
                    // At least five slots are assumed. With five or fewer items the menu fits
                    // without scrolling, so the indicator track is hidden.
                    if (size < 5) {
                        size = 5;
                    }
                    if (size == 5) {
                        holder.home_menu_bar_back.setVisibility(View.GONE);
                    } else {
                        holder.home_menu_bar_back.setVisibility(View.VISIBLE);
                        // Example: with 8 items, size minus 5 is 3, so if dp2px of 78 returns 156
                        // the maximum scroll is 468 px.
                        float maxEndX = (size - 5) * DensityUtils.dp2px(context, 78);//最远可以移动的距离
                        // A one-element array lets the anonymous listener below accumulate the
                        // offset, since a captured local must be effectively final.
                        final float[] endX = {0};

                        holder.rlv_menu.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                endX[0] += dx;//每次滚动取一点点距离，慢慢累加，最终会到达我们最远可以移动的距离
                                float div = endX[0] / maxEndX;//因为RecyclerView滚动的距离占比和View滚动距离相同，又因为最远可以移动的距离和计算出的占比相乘是我们实际应该进行移动的距离
                                // The thumb can travel the track width minus its own width. The
                                // widths are read in each callback, so they are the laid-out
                                // sizes. Example: track 60 px, thumb 20 px, scrolled 234 of 468 px
                                // gives div 0.5 and a translation of 20 px.
                                float v = holder.home_menu_bar_back.getWidth() - holder.home_menu_bar.getWidth();
                                holder.home_menu_bar
                                        .setTranslationX(v * div);
                            }
                        });
                    }
                } else if (dto.getDataType() == 3) {
                    holder.fl_hb.setVisibility(View.VISIBLE);
                    // The countdown card needs at least two components, because index 1 and index
                    // 0 are read directly for the two images.
                    List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> hbs = dto.getFrontstageComponents();

                    Glide.with(context).load(dto.getBasePictureUrl()).into(holder.iv_h_bg);
                    Glide.with(context)
                            .load(hbs.get(1).getImageUrl())
                            .into(holder.iv_hg_jd);
                    Glide.with(context)
                            .load(hbs.get(0).getImageUrl())
                            .into(holder.iv_hg_tm);
                    // The remaining time is the parsed activity end time minus the current epoch
                    // milliseconds. The timer runs only while that difference is positive.
                    long l = new Date().getTime();
                    Long time = DateUtils.getTime(dto.getActivityEndTime());
                    Log.e("现在时间", l + "/" + dto.getActivityEndTime());
                    long aa = time - l;


                    if (aa > 0) {
                        // Ticks once per second for the remaining span. Each tick redraws all four
                        // fields from millisUntilFinished rather than counting down by itself.
                        CountDownTimer cd = new CountDownTimer(aa, 1000) {

                            @Override

                            public void onTick(long millisUntilFinished) {

                                // Example: 93,784,000 ms gives 93,784 s, which is 1 day, leaving
                                // 7,384 s, then 2 hours, leaving 184 s, then 3 minutes and 4
                                // seconds.
                                long JH = millisUntilFinished / 1000;
                                long day = JH / (60 * 60 * 24);
                                long call = JH - day * (60 * 60 * 24);

                                long hour = call / (60 * 60);

                                call -= hour * (60 * 60);

                                long minus = call / 60;

                                call -= minus * 60;

                                // Values below 10 get a leading zero, so the example shows 01 with
                                // the day suffix, then 02, 03 and 04.
                                holder.tv_day.setText((day >= 10 ? "" : "0") + day + "天");
                                holder.tv_hour.setText((hour >= 10 ? "" : "0") + hour + "");
                                holder.tv_minus.setText((minus >= 10 ? "" : "0") + minus + "");
                                holder.tv_secod.setText((call >= 10 ? "" : "0") + call + "");
                            }

                            @Override
                            public void onFinish() {

                            }

                        };
                        cd.start();
                    } else {
                        // An end time that is already past shows zeros in all four fields, and no
                        // timer is started.
                        holder.tv_day.setText("00");
                        holder.tv_hour.setText("00");
                        holder.tv_minus.setText("00");
                        holder.tv_secod.setText("00");
                    }

                    // The image indexes used here match the ones used above, so each picture opens
                    // the component it shows.
                    holder.iv_hg_jd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setV1(hbs.get(1));
                        }
                    });
                    holder.iv_hg_tm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setV1(hbs.get(0));
                        }
                    });

                } else if (dto.getDataType() == 9) {
                    holder.ll_elm.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dto.getBasePictureUrl()).into(holder.iv_elm_bg);
                    List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> frontstageComponents = dto.getFrontstageComponents();
                    // Only the first three components get an image; any extra entries are ignored.
                    for (int i1 = 0; i1 < frontstageComponents.size(); i1++) {
                        FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO dto1 = frontstageComponents.get(i1);
                        if (i1 == 0) {
                            Glide.with(context).load(dto1.getImageUrl()).into(holder.iv_elm_1);
                        } else if (i1 == 1) {
                            Glide.with(context).load(dto1.getImageUrl()).into(holder.iv_elm_2);
                        } else if (i1 == 2) {
                            Glide.with(context).load(dto1.getImageUrl()).into(holder.iv_elm_3);
                        }
                    }
                    holder.iv_elm_1.setOnClickListener(v -> {
                        // Each click checks the list size first, so a slot whose component is
                        // missing does nothing when tapped.
                        if (frontstageComponents.size() > 0) {
                            setV1(frontstageComponents.get(0));
                        }
                    });
                    holder.iv_elm_2.setOnClickListener(v -> {
                        if (frontstageComponents.size() > 1) {
                            setV1(frontstageComponents.get(1));
                        }
                    });
                    holder.iv_elm_3.setOnClickListener(v -> {
                        if (frontstageComponents.size() > 2) {
                            setV1(frontstageComponents.get(2));
                        }
                    });
                } else if (dto.getDataType() == 10) {
                    holder.ll_mt.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dto.getBasePictureUrl()).into(holder.iv_mt_bg);
                    List<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO> frontstageComponents = dto.getFrontstageComponents();
                    // Same pattern as the dataType 9 grid, but with four slots; components past
                    // index 3 get no image.
                    for (int i1 = 0; i1 < frontstageComponents.size(); i1++) {
                        FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO dto1 = frontstageComponents.get(i1);
                        if (i1 == 0) {
                            Glide.with(context).load(dto1.getImageUrl()).into(holder.iv_mt_1);
                        } else if (i1 == 1) {
                            Glide.with(context).load(dto1.getImageUrl()).into(holder.iv_mt_2);
                        } else if (i1 == 2) {
                            Glide.with(context).load(dto1.getImageUrl()).into(holder.iv_mt_3);
                        } else if (i1 == 3) {
                            Glide.with(context).load(dto1.getImageUrl()).into(holder.iv_mt_4);
                        }
                    }
                    holder.iv_mt_1.setOnClickListener(v -> {
                        if (frontstageComponents.size() > 0) {
                            setV1(frontstageComponents.get(0));
                        }
                    });
                    holder.iv_mt_2.setOnClickListener(v -> {
                        if (frontstageComponents.size() > 1) {
                            setV1(frontstageComponents.get(1));
                        }
                    });
                    holder.iv_mt_3.setOnClickListener(v -> {
                        if (frontstageComponents.size() > 2) {
                            setV1(frontstageComponents.get(2));
                        }
                    });
                    // Only a list of four or more components makes the fourth slot clickable.
                    holder.iv_mt_4.setOnClickListener(v -> {
                        if (frontstageComponents.size() > 3) {
                            setV1(frontstageComponents.get(3));
                        }
                    });
                }
            }
        }
    }


    /**
     * Entry point for every component tap. IntentUtils.isLogin decides whether to continue, and
     * its login() callback proceeds to v1Click.
     */
    public void setV1(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        IntentUtils.isLogin(context, new IntentUtils.OnLoginListener() {
            @Override
            public void login() {
                v1Click(frontstageComponentsDTO);
            }
        });
    }

    public void v1Click(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        // Reads the locally stored login flag, defaulting to false. When it is not set, the user
        // is sent to LoginActivity and the tap is dropped rather than resumed.
        boolean is_login = (boolean) SpUtils.get(context, "is_login", false);
        if (!is_login) {
            IntentUtils.toClass(context, LoginActivity.class);
            return;
        }
        // authType selects the pre-step. Type 1 waits for AuthUtils.taobaoLoginAuth to report
        // success, type 3 checks the server for an authorization record, and any other value goes
        // straight to dispatch.
        if (frontstageComponentsDTO.getAuthType() == 1) {
            AuthUtils.taobaoLoginAuth(context, new AuthUtils.CallBack() {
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
     * 广告位被点击/operationType
     * <p>
     * 0:H5界面
     * <p>
     * 1:调用解析接口继续操作
     * <p>
     * 2:9.9包邮商品
     * <p>
     * 3~5:京东商城页(type 1~3)
     */
    public void v2Click(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        // operationType values other than 0 to 5 fall through every branch and do nothing. Types 3
        // to 5 differ only in the type extra passed to JDShopActivity.
        if (frontstageComponentsDTO.getOperationType() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("url", frontstageComponentsDTO.getH5Url());
            bundle.putString("title", frontstageComponentsDTO.getTitle());
            // Uses the untitled web view, whereas the server-parsed type 0 below opens
            // WebViewActivity with the same extras.
            IntentUtils.toClass(context, NoTitleWebViewActivity.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 1) {
            frontstageComponent_parse(frontstageComponentsDTO);
        } else if (frontstageComponentsDTO.getOperationType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("title", frontstageComponentsDTO.getTitle());
            bundle.putString("imageUrl", frontstageComponentsDTO.getContentImageUrl());
            // The component's activity id is passed under the goodsDataSourceId key, which is the
            // name BY99Activity reads.
            bundle.putString("goodsDataSourceId", frontstageComponentsDTO.getActivityId());
            IntentUtils.toClass(context, BY99Activity.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 3) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            IntentUtils.toClass(context, JDShopActivity.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            IntentUtils.toClass(context, JDShopActivity.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 5) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            IntentUtils.toClass(context, JDShopActivity.class, bundle);
        }
    }

    /**
     * Sends the stored consumer id (empty string when none is saved) and the component id to the
     * server. The parsed component in the reply decides the action, so its operationType and
     * platform may differ from those of the tapped component.
     */
    public void frontstageComponent_parse(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(context, "consumerId", ""));
        map.put("frontstageComponentId", frontstageComponentsDTO.getId());
        HttpAction
                .getInstance()
                .frontstageComponent_parse(map)
                .subscribe(new BaseObserver<FrontstageComponentParseBean>() {
                    @Override
                    public void onSuccess(FrontstageComponentParseBean bean) {
                        FrontstageComponentParseBean.FrontstageComponent frontstageComponent = bean.getFrontstageComponent();
                        // Reply types handled are 0 for a web page, 8 for an app scheme chosen by
                        // platform, and 9 for a mini-program. Any other value makes the callback
                        // do nothing.
                        if (frontstageComponent.getOperationType() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", frontstageComponent.getTitle());
                            bundle.putString("url", frontstageComponent.getH5Url());
                            IntentUtils.toClass(context, WebViewActivity.class, bundle);
                        } else if (frontstageComponent.getOperationType() == 8) {
                            if (frontstageComponent.getPlatform() == 1) {
                                try {
                                    // Opens the schema URL in the Kepler app web-view service. The
                                    // scheme callback only logs the returned URI.
                                    KeplerApiManager.getWebViewService().openAppWebViewPage(context, frontstageComponent.getSchemaUrl(), new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
                                        @Override
                                        public void callback(String uri) {
                                            Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + uri);
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (frontstageComponent.getPlatform() == 2) {
                                AlibcShowParams alibcShowParams = new AlibcShowParams();
                                // Native open with degrade type NONE, and the back URL set to the
                                // given alisdk scheme. Only a failure reaches the user, as a long
                                // toast with the SDK message.
                                alibcShowParams.setOpenType(OpenType.Native);
                                alibcShowParams.setBackUrl("alisdk://");
                                alibcShowParams.setDegradeType(AlibcDegradeType.NONE);
                                AlibcTrade.openByUrl(context, frontstageComponent.getSchemaUrl(), alibcShowParams, null, null, new AlibcTradeCallback() {
                                    @Override
                                    public void onFailure(int i, String s) {
                                        ToastUtil.showLong(context, s);
                                    }

                                    @Override
                                    public void onSuccess(int i, Object o) {

                                    }
                                });
                            } else if (frontstageComponent.getPlatform() == 3) {
                                // Any other app that handles the schema URL is opened with a plain
                                // ACTION_VIEW intent.
                                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(frontstageComponent.getSchemaUrl()));
                                context.startActivity(in);
                            }
                        } else if (frontstageComponent.getOperationType() == 9) {
                            //跳转小程序
                            WxLaunchMiniProgramUtils.wxMini(frontstageComponent.getWxMiniProgramOriginalId(), frontstageComponent.getWxNimiProgramPath());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Server or network errors surface as a short toast, and the tap is not
                        // retried.
                        ToastUtil.showShort(context, message);
                    }
                });
    }


    /**
     * Asks the server whether this customer already has an authorization record. With a record the
     * tap continues to v2Click; without one an authorization dialog is shown instead, and the
     * original tap is not resumed afterwards.
     */
    public void customer_auth_pinduoduo(FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO frontstageComponentsDTO) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(context, "consumerId", ""));
        HttpAction
                .getInstance()
                .customer_auth_pinduoduo(map)
                .subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
                    @Override
                    public void onSuccess(CustomerAuthPinduoduoBean bean) {
                        if (!bean.isHasRecord()) {
                            // The dialog layout is inflated with no parent, because CommonDialog
                            // hosts the view itself.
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
                            // CommonDialog is centered. The two boolean arguments are passed as
                            // false, and the close icon dismisses the dialog explicitly.
                            CommonDialog dialog = new CommonDialog(context, view, false, false, CommonDialog.LocationView.CENTER);
                            dialog.show();
                            iv_close.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                            tv_go_auth.setOnClickListener(v -> {
                                dialog.dismiss();
                                // The authorization link from the reply opens only when AppUtils
                                // reports the named package installed; otherwise the button just
                                // closes the dialog.
                                if (AppUtils.checkHasInstalledApp(context, "com.xunmeng.pinduoduo")) {
                                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getAuthSchemeLink()));
                                    context.startActivity(in);
                                }
                            });
                        } else {
                            v2Click(frontstageComponentsDTO);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showShort(context, message);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Exactly one item, because this whole block is one composite view whose sections are
        // shown or hidden during the single bind.
        return 1;
    }

    /**
     * Looks up every view of item_fragment1_adapter_layout once, so the bind code can reach each
     * section through these fields without repeated lookups.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout fl_hb;
        public ImageView iv_h_bg;
        public TextView tv_day;
        public TextView tv_hour;
        public TextView tv_minus;
        public TextView tv_secod;

        public ImageView iv_hg_jd;
        public ImageView iv_hg_tm;

        public LinearLayout ll_menu;
        public LinearLayout home_menu_bar_back;
        public RecyclerView rlv_menu;
        public TextView home_menu_bar;


        public ImageView iv_mt_bg;
        public FrameLayout ll_mt;
        public LinearLayout ll_mt_1;
        public ImageView iv_mt_1;
        public LinearLayout ll_mt_2;
        public ImageView iv_mt_2;
        public LinearLayout ll_mt_3;
        public ImageView iv_mt_3;
        public LinearLayout ll_mt_4;
        public ImageView iv_mt_4;

        public ImageView iv_elm_bg;
        public FrameLayout ll_elm;
        public LinearLayout ll_elm_1;
        public ImageView iv_elm_1;
        public LinearLayout ll_elm_2;
        public ImageView iv_elm_2;
        public LinearLayout ll_elm_3;
        public ImageView iv_elm_3;


        public Banner banner;


        public TextView tv_ms_hour;
        public TextView tv_ms_minus;
        public TextView tv_ms_secod;
        public LinearLayout ll_more;
        public RecyclerView rlv;

        public MainViewHolder(View view) {
            super(view);


            fl_hb = view.findViewById(R.id.fl_hb);
            iv_h_bg = view.findViewById(R.id.iv_h_bg);

            tv_day = view.findViewById(R.id.tv_day);
            tv_hour = view.findViewById(R.id.tv_hour);
            tv_minus = view.findViewById(R.id.tv_minus);
            tv_secod = view.findViewById(R.id.tv_secod);

            iv_hg_jd = view.findViewById(R.id.iv_hg_jd);
            iv_hg_tm = view.findViewById(R.id.iv_hg_tm);

            ll_menu = view.findViewById(R.id.ll_menu);
            home_menu_bar_back = view.findViewById(R.id.home_menu_bar_back);
            rlv_menu = view.findViewById(R.id.rlv_menu);
            home_menu_bar = view.findViewById(R.id.home_menu_bar);

            iv_mt_bg = view.findViewById(R.id.iv_mt_bg);
            ll_mt = view.findViewById(R.id.ll_mt);
            ll_mt_1 = view.findViewById(R.id.ll_mt_1);
            iv_mt_1 = view.findViewById(R.id.iv_mt_1);
            ll_mt_2 = view.findViewById(R.id.ll_mt_2);
            iv_mt_2 = view.findViewById(R.id.iv_mt_2);
            ll_mt_3 = view.findViewById(R.id.ll_mt_3);
            iv_mt_3 = view.findViewById(R.id.iv_mt_3);
            ll_mt_4 = view.findViewById(R.id.ll_mt_4);
            iv_mt_4 = view.findViewById(R.id.iv_mt_4);

            iv_elm_bg = view.findViewById(R.id.iv_elm_bg);
            ll_elm = view.findViewById(R.id.ll_elm);
            ll_elm_1 = view.findViewById(R.id.ll_elm_1);
            iv_elm_1 = view.findViewById(R.id.iv_elm_1);
            ll_elm_2 = view.findViewById(R.id.ll_elm_2);
            iv_elm_2 = view.findViewById(R.id.iv_elm_2);
            ll_elm_3 = view.findViewById(R.id.ll_elm_3);
            iv_elm_3 = view.findViewById(R.id.iv_elm_3);


            banner = view.findViewById(R.id.banner);


            tv_ms_hour = view.findViewById(R.id.tv_ms_hour);
            tv_ms_minus = view.findViewById(R.id.tv_ms_minus);
            // The field keeps the shorter secod spelling while the layout id is tv_ms_second;
            // renaming either one requires matching the other.
            tv_ms_secod = view.findViewById(R.id.tv_ms_second);
            ll_more = view.findViewById(R.id.ll_more);
            rlv = view.findViewById(R.id.rlv);
        }
    }
}
