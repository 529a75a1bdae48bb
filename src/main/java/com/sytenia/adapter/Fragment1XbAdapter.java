/*
 * Binds posts that each have a cover image, shop logo, label, date and a nested list of text and
 * image parts, which Fragment2XbAdapter renders. The save button writes the cover image to storage
 * once both storage permissions are granted. Copy sends the part list as JSON to the convert
 * endpoint and puts the returned text on the clipboard; share passes the cover image to ShareUtils
 * and then does the same copy. Tapping an image part converts its URL for the post's platform (JD
 * directly, Taobao after login auth) behind a waiting dialog, then opens the result through the JD
 * Kepler web view or the Taobao helper.
 */
package com.sytenia.adapter;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.sytenia.R;
import com.sytenia.bean.MallConvertGoodsNewsBean;
import com.sytenia.bean.MallConvertGoodsNewsUrlBean;
import com.sytenia.bean.MallGoodsNewsBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AuthUtils;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SDKInitUtil;
import com.sytenia.utils.SavePicUtils;
import com.sytenia.utils.ShareUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.CommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class Fragment1XbAdapter extends BaseQuickAdapter<MallGoodsNewsBean.GoodsNewsList, BaseViewHolder> {

    /**
     * Holds only the inner adapter made by the latest convert call; each bind replaces it.
     */
    private Fragment2XbAdapter fragment2XbAdapter;

    public Fragment1XbAdapter() {
        super(R.layout.item_fragment1_xb_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsNewsBean.GoodsNewsList item) {
        ImageView riv = helper.getView(R.id.riv_);
        Glide.with(mContext).load(item.getImage()).into(riv);
        RecyclerView rlv = helper.getView(R.id.rlv_xb);

        // Only shop types 100, 101 and 201 set a logo; any other value leaves the image a recycled
        // row already had.
        if (item.getShopType() == 100) {//淘宝
            Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into((ImageView) helper.getView(R.id.civ));
        } else if (item.getShopType() == 101) {//天猫
            Glide.with(mContext).load(R.drawable.ic_tm_logo_0).into((ImageView) helper.getView(R.id.civ));
        } else if (item.getShopType() == 201) {//京东
            Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into((ImageView) helper.getView(R.id.civ));
        }

        helper.setText(R.id.tv_type, item.getLabel());
        helper.setText(R.id.tv_date, item.getCreate_time());

//保存
        helper.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty image URL shows a toast instead of saving.
                if (TextUtils.isEmpty(item.getImage())) {
                    ToastUtil.showLong(mContext, "暂无图片");
                } else {
                    String[] perms = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };

                    //判断是否有未获取到的权限
                    List<String> strings = PermissionUtils.getInstance((Activity) mContext).findDeniedPermissions(perms);

                    // If either permission is denied, both are requested with request code 0 and
                    // nothing is saved. Nothing in this listener resumes the save after a grant,
                    // so the user must tap again.
                    if (strings.size() > 0) {
                        //权限不足，拉起申请
                        ActivityCompat.requestPermissions((Activity) mContext, perms, 0);
                    } else {
                        //权限都拿到了，开始你需要的功能
                        SavePicUtils.savePic(mContext, item.getImage());
                    }
                }

            }
        });
        helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Serialises the post's whole part list, text and image entries alike, and sends
                // it to the convert request.
                String json = JSON.toJSONString(item.getGoodsNewsItemList());
                Log.e("json", json);
                mall_convertGoodsNews(json);
            }
        });
        helper.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the image share and then the conversion and copy request; neither waits
                // for the other.
                ShareUtils.wXSceneImg(true, item.getImage());
                String json = JSON.toJSONString(item.getGoodsNewsItemList());
                Log.e("json", json);
                mall_convertGoodsNews(json);
            }
        });
        // A vertical, non-reversed list; a new inner adapter is built for each bind from the
        // item's own part list.
        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fragment2XbAdapter = new Fragment2XbAdapter(item.getGoodsNewsItemList());
        rlv.setAdapter(fragment2XbAdapter);
        // Receives the child clicks that Fragment2XbAdapter registers (only the iv view of image
        // parts), with position indexing the inner adapter's data.
        fragment2XbAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MallGoodsNewsBean.GoodsNewsItemList cellsDTO = (MallGoodsNewsBean.GoodsNewsItemList) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv:
                        // Only content type 2 parts react. Platform 1 converts at once, platform 2
                        // converts only from the Taobao auth success callback, and any other
                        // platform does nothing.
                        if (cellsDTO.getContentType() == 2) {
                            if (item.getPlatform() == 1) {//1-京东，2-淘系
                                mall_convertGoodsNewsUrl(cellsDTO.getContent() + "", item.getPlatform() + "");
                            } else if (item.getPlatform() == 2) {//1-京东，2-淘系
                                AuthUtils.taobaoLoginAuth((Activity) mContext, new AuthUtils.CallBack() {
                                    @Override
                                    public void success() {
                                        mall_convertGoodsNewsUrl(cellsDTO.getContent() + "", item.getPlatform() + "");
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        });
    }


    /**
     * Posts the serialised part list with the customer id read from the "consumerId" preference,
     * which defaults to an empty string. On success the returned content goes to the clipboard, a
     * server failure shows its message, and transport errors are silently ignored.
     */
    public void mall_convertGoodsNews(String goodsNewsItemList) {
        Map map = new HashMap();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("goodsNewsItemList", goodsNewsItemList);
        HttpAction.getInstance().mall_convertGoodsNews(map).subscribe(new BaseObserver<MallConvertGoodsNewsBean>() {
            @Override
            public void onSuccess(MallConvertGoodsNewsBean response) {
                CopyUtils.copyContentToClipboard(response.getContent(), mContext);
            }

            @Override
            public void onFail(MallConvertGoodsNewsBean response) {
                ToastUtil.showLong(mContext, response.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable throwable) {
            }
        });
    }

    /**
     * Handle returned by the most recent openAppWebViewPage call, overwritten on each open.
     */
    KelperTask mKelperTask;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the adapter, so the
     * adapter must be constructed on a thread that has one.
     */
    Handler mHandler = new Handler();
    /**
     * One attach-parameter object shared by every JD page opened from this adapter.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    /**
     * Shows a platform-specific waiting dialog, then requests a converted URL for the given
     * platform. Every outcome of the request (success, server failure, transport error) dismisses
     * the dialog. Platforms other than "1" and "2" still get the dialog with the layout's default
     * logo and text.
     */
    public void mall_convertGoodsNewsUrl(String url, String platform) {

        //弹窗
        View goDetailView = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth_goapp, null, false);
        ImageView iv_go_logo = goDetailView.findViewById(R.id.iv_go_logo);
        TextView tv_tip = goDetailView.findViewById(R.id.tv_tip);
        TextView tv_tip_money = goDetailView.findViewById(R.id.tv_tip_money);
        LinearLayout ll_bottom = goDetailView.findViewById(R.id.ll_bottom);
        // Hides the bottom row of the dialog layout.
        ll_bottom.setVisibility(View.GONE);

        if (platform.equals("1")) {
            iv_go_logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_logo_jd));
            tv_tip.setText("京东下单后最高返现");
            tv_tip_money.setText("80%");
        } else if (platform.equals("2")) {
            iv_go_logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_logo_tb));
            tv_tip.setText("淘宝下单后最高返现");
            tv_tip_money.setText("90%");
        }

        // Shown before the request starts, so it stays up for the whole wait.
        CommonDialog authDialog = new CommonDialog(mContext, goDetailView, false, false, CommonDialog.LocationView.CENTER);
        authDialog.show();

        Map map = new HashMap();
        map.put("url", url);
        map.put("platform", platform);
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().mall_convertGoodsNewsUrl(map).subscribe(new BaseObserver<MallConvertGoodsNewsUrlBean>() {
            @Override
            public void onSuccess(MallConvertGoodsNewsUrlBean response) {
                authDialog.dismiss();
                if (platform.equals("1")) {
                    // If the "jd_sdk_init" preference is true, the scheme URL opens right away.
                    // Otherwise the JD SDK is initialised first, and the URL opens only in its
                    // success callback, with a retry toast if initialisation fails.
                    if ((boolean) SpUtils.get(mContext, "jd_sdk_init", false)) {
                        try {
                            mKelperTask = KeplerApiManager.getWebViewService()
                                    .openAppWebViewPage(mContext, response.getSchemeUrl(), mKeplerAttachParameter, null, 1, new OpenSchemeCallback() {
                                        @Override
                                        public void callback(String s) {
                                            Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);
                                        }
                                    });
                        } catch (JSONException e) {
                            // A JSONException from the open call is only printed, and the user
                            // sees no message.
                            e.printStackTrace();
                        }
                    } else {
                        SDKInitUtil.initJdSDK(new SDKInitUtil.JdInitCallBack() {
                            @Override
                            public void onSuccess() {
                                try {
                                    mKelperTask = KeplerApiManager.getWebViewService()
                                            .openAppWebViewPage(mContext, response.getSchemeUrl(), mKeplerAttachParameter, null, 1, new OpenSchemeCallback() {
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
                } else if (platform.equals("2")) {
                    // Taobao skips SDK checks here and hands the returned scheme URL to
                    // SDKInitUtil.taobaoOpenByUrl.
                    SDKInitUtil.taobaoOpenByUrl(mContext, response.getSchemeUrl());
                }
            }

            @Override
            public void onFail(MallConvertGoodsNewsUrlBean response) {
                ToastUtil.showLong(mContext, response.getMsg());
                authDialog.dismiss();
            }

            @Override
            public void onErrorMsg(Throwable throwable) {
                // Transport errors show a generic retry toast, unlike mall_convertGoodsNews, which
                // ignores them.
                authDialog.dismiss();
                ToastUtil.showLong(mContext, "购买失败，请重新尝试");
            }
        });

    }
}
