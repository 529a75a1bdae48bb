/*
 * Shows the signed-in customer's take-out activity orders as a paged list that can be filtered by
 * status tab, and lets each order upload an image or share or save a poster. Tab clicks,
 * pull-to-refresh, load-more and an EventBus event all set the `status` and `currentPage` fields
 * and then call `drainageFreeActivityOrder_list`, which reads those fields. Its response fills the
 * adapter and also stores `inviteCode` and `sampleGraph` for later item actions. The poster
 * actions pass the order's poster URL and the invite code to `Task`, which downloads the image and
 * stamps the code on it off the main thread. It keeps the result in `bitmap1` and then posts a
 * message whose code tells `handler` to share it to a WeChat chat, share it to Moments, or save it
 * to the gallery.
 */
package com.sytenia.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.adapter.TakeOutActivityOrderAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.TakeOutActivityOrderBean;
import com.sytenia.event.TakeOutActivityOrderEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SaveImageUtils;
import com.sytenia.utils.ShareUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.CommonDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外卖活动订单
 */
public class TakeOutActivityOrderActivity extends BaseActivity {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_not_upload)
    TextView tvNotUpload;
    @BindView(R.id.iv_not_upload)
    ImageView ivNotUpload;
    @BindView(R.id.ll_not_upload)
    LinearLayout llNotUpload;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.ll_complete)
    LinearLayout llComplete;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    private TakeOutActivityOrderAdapter takeOutActivityOrderAdapter;
    /**
     * One-based page index that is sent with each list request; refresh, tab changes and the
     * reload event set it back to 1, and load-more raises it before requesting.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private String status = "";//"",0待上传，1待审核，2已完成，3已驳回
    private String inviteCode = "";//邀请码
    private String sampleGraph = "";//示例图片

    @Override
    public int setLayout() {
        return R.layout.activity_take_out_activity_order_layout;
    }

    @Override
    public void initView() {
        setTitle_back("外卖活动订单");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is created and kept in the field in the same statement, so the item-click
        // listener below can be attached to it.
        rlv.setAdapter(takeOutActivityOrderAdapter = new TakeOutActivityOrderAdapter());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                drainageFreeActivityOrder_list(status);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if the request fails, the failure
                // callbacks lower it again.
                currentPage++;
                drainageFreeActivityOrder_list(status);
            }
        });
        takeOutActivityOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean is read from the adapter's current data, so it stays
                // correct after `addData` has appended later pages.
                TakeOutActivityOrderBean.DrainageFreeActivityOrderList item = (TakeOutActivityOrderBean.DrainageFreeActivityOrderList) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_upload:
                        // `sampleGraph` comes from the last successful list response and is still
                        // "" if no response has arrived yet.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", item.getId());
                        bundle.putString("img", item.getGoodsImage());
                        bundle.putString("title", item.getSellerName());
                        bundle.putString("sampleGraph",sampleGraph);
                        IntentUtils.toClass(mContext, UploadImgActivity.class, bundle);
                        break;
                    case R.id.tv_share:
                        // A bottom dialog offers three poster targets; each one passes a tag ("0"
                        // chat, "1" Moments, "2" save) to `Task`, and that tag picks the handler
                        // message.
                        View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_friend_hb, null, false);
                        CommonDialog commonDialog = new CommonDialog(mContext, view1, false, false, CommonDialog.LocationView.BOTTOM);
                        commonDialog.show();
                        //微信
                        view1.findViewById(R.id.ll_wx).setOnClickListener(view2 -> {
                            commonDialog.dismiss();
                            new Task().execute("0", item.getPosterUrl(), inviteCode);

                        });
                        //朋友圈
                        view1.findViewById(R.id.ll_wxment).setOnClickListener(view2 -> {
                            commonDialog.dismiss();
                            new Task().execute("1", item.getPosterUrl(), inviteCode);
                        });
                        //保存
                        view1.findViewById(R.id.ll_save_pic).setOnClickListener(view2 -> {

                            String[] permissionArrays = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE};//读写存储权限
                            List<String> permissionList = PermissionUtils.getInstance(TakeOutActivityOrderActivity.this).findDeniedPermissions(permissionArrays);
                            // If any storage permission is still denied, the code requests it with
                            // request code 0 and leaves the dialog open, so the user has to tap
                            // save again after granting it.
                            if (permissionList.size() > 0) {
                                ActivityCompat.requestPermissions(TakeOutActivityOrderActivity.this, permissionArrays, 0);
                            } else {
                                commonDialog.dismiss();
                                new Task().execute("2", item.getPosterUrl(), inviteCode);
                            }
                        });
                        view1.findViewById(R.id.tv_cancel).setOnClickListener(view2 -> {
                            commonDialog.dismiss();
                        });


                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // `status` is still "", so the first load highlights the All tab and asks for every
        // status.
        setLlAll();
    }

    /**
     * This reloads with the current status, starting again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(TakeOutActivityOrderEntiy entiy) {
        // The tab and its highlight stay unchanged; only the list is fetched again from page 1.
        currentPage = 1;
        drainageFreeActivityOrder_list(status);
    }


    @Override
    public void onResume() {
        super.onResume();
        // `onResume` runs each time the screen returns, and EventBus throws if the same subscriber
        // registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds the query from the stored consumer id, the optional status and the current page
     * fields, then on success either replaces the list (page 1) or appends to it. Callers must set
     * `currentPage` first, because the response handling branches on it.
     */
    public void drainageFreeActivityOrder_list(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        // With an empty status (the All tab) the `activityStatus` key is left out, so the server
        // is not filtered by status.
        if (!TextUtils.isEmpty(status)) {
            map.put("activityStatus", status);
        }
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        HttpAction.getInstance().drainageFreeActivityOrder_list(map).subscribe(new BaseObserver<TakeOutActivityOrderBean>() {
            @Override
            public void onSuccess(TakeOutActivityOrderBean response) {
                // This first clears any earlier no-more-data flag, so the branches below can set
                // it again from this response's size.
                finishFreshLayout();
                // Both values are overwritten on every successful page, so the upload and share
                // actions use the ones from the newest response.
                inviteCode = response.getInviteCode();
                sampleGraph =response.getSampleGraph();
                List<TakeOutActivityOrderBean.DrainageFreeActivityOrderList> orderList = response.getDrainageFreeActivityOrderList();
                // With pageSize 20: a first page of 12 rows replaces the list, hides the empty
                // view and marks no more data. A first page of 0 rows shows the empty view. A
                // first page of exactly 20 rows leaves load-more enabled.
                if (currentPage == 1) {
                    takeOutActivityOrderAdapter.replaceData(orderList);
                    rlv.scrollToPosition(0);
                    if (orderList.size() > 0) {
                        flEmpty.setVisibility(View.GONE);
                    } else {
                        flEmpty.setVisibility(View.VISIBLE);
                    }
                    if (orderList.size() > 0 && orderList.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // For later pages, a full page of 20 just ends the load spinner. A page of
                    // 1–19 rows is appended and marked as the last one. An empty page only marks
                    // no more data and appends nothing.
                    if (orderList.size() > 0) {
                        refreshLayout.finishLoadMore();
                        if (orderList.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        takeOutActivityOrderAdapter.addData(orderList);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(TakeOutActivityOrderBean response) {
                finishFreshLayout();
                // Stepping back lets the next load-more ask for the same page again. For example,
                // load-more goes from 2 to 3, the request fails, the page returns to 2, and the
                // next pull asks for 3 again. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtil.showLong(mContext, response.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable throwable) {
                // Network or parse errors reset the page in the same way but show no toast.
                finishFreshLayout();
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });


    }


    /**
     * Ends both the refresh and load-more spinners, whichever one is running, and clears the
     * no-more-data flag so load-more can run again.
     */
    public void finishFreshLayout() {
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.ll_all, R.id.ll_not_upload, R.id.ll_review, R.id.ll_complete, R.id.ll_reject})
    public void onClick(View view) {
        // Every tab is set back to the normal style first, so only the tab chosen below stays
        // highlighted.
        setLlNormal();
        switch (view.getId()) {
            case R.id.ll_all:
                // `status` and `currentPage` must be set before the `setLl*` call, because each of
                // those fetches the list using these fields.
                status = "";
                currentPage = 1;
                setLlAll();
                break;
            case R.id.ll_not_upload:
                status = "0";
                currentPage = 1;
                setLlNotUpload();
                break;
            case R.id.ll_review:
                status = "1";
                currentPage = 1;
                setLlReview();
                break;
            case R.id.ll_complete:
                status = "2";
                currentPage = 1;
                setLlComplete();
                break;
            case R.id.ll_reject:
                status = "3";
                currentPage = 1;
                setLlReject();
                break;
        }
    }

    /**
     * The normal style is 13sp text in the s6 colour, without fake bold, and with the tab's
     * indicator image hidden.
     */
    public void setLlNormal() {
        tvAll.setTextSize(13);
        tvAll.setTextColor(getResources().getColor(R.color.s6));
        tvAll.getPaint().setFakeBoldText(false);
        ivAll.setVisibility(View.GONE);

        tvNotUpload.setTextSize(13);
        tvNotUpload.setTextColor(getResources().getColor(R.color.s6));
        tvNotUpload.getPaint().setFakeBoldText(false);
        ivNotUpload.setVisibility(View.GONE);

        tvReview.setTextSize(13);
        tvReview.setTextColor(getResources().getColor(R.color.s6));
        tvReview.getPaint().setFakeBoldText(false);
        ivReview.setVisibility(View.GONE);

        tvComplete.setTextSize(13);
        tvComplete.setTextColor(getResources().getColor(R.color.s6));
        tvComplete.getPaint().setFakeBoldText(false);
        ivComplete.setVisibility(View.GONE);

        tvReject.setTextSize(13);
        tvReject.setTextColor(getResources().getColor(R.color.s6));
        tvReject.getPaint().setFakeBoldText(false);
        ivReject.setVisibility(View.GONE);
    }

    /**
     * Each `setLl*` method gives its tab the selected style (14sp, black, fake bold, indicator
     * shown) and then fetches with the current `status`. Because of this, picking a tab always
     * reloads the list.
     */
    public void setLlAll() {
        tvAll.setTextSize(14);
        tvAll.setTextColor(getResources().getColor(R.color.black));
        tvAll.getPaint().setFakeBoldText(true);
        ivAll.setVisibility(View.VISIBLE);
        drainageFreeActivityOrder_list(status);
    }

    public void setLlNotUpload() {
        tvNotUpload.setTextSize(14);
        tvNotUpload.setTextColor(getResources().getColor(R.color.black));
        tvNotUpload.getPaint().setFakeBoldText(true);
        ivNotUpload.setVisibility(View.VISIBLE);
        drainageFreeActivityOrder_list(status);
    }

    public void setLlReview() {
        tvReview.setTextSize(14);
        tvReview.setTextColor(getResources().getColor(R.color.black));
        tvReview.getPaint().setFakeBoldText(true);
        ivReview.setVisibility(View.VISIBLE);
        drainageFreeActivityOrder_list(status);
    }

    public void setLlComplete() {
        tvComplete.setTextSize(14);
        tvComplete.setTextColor(getResources().getColor(R.color.black));
        tvComplete.getPaint().setFakeBoldText(true);
        ivComplete.setVisibility(View.VISIBLE);
        drainageFreeActivityOrder_list(status);
    }

    public void setLlReject() {
        tvReject.setTextSize(14);
        tvReject.setTextColor(getResources().getColor(R.color.black));
        tvReject.getPaint().setFakeBoldText(true);
        ivReject.setVisibility(View.VISIBLE);
        drainageFreeActivityOrder_list(status);
    }


    /**
     * Takes three strings: the target tag, the poster URL and the text to stamp. It returns the
     * tag, or "" when the download gave no image.
     */
    class Task extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {

            String tag = params[0];
            String url = params[1];
            bitmap = GetImageInputStream(url);
            // A "" result matches no branch in `onPostExecute`, so no message is posted, and
            // nothing is shared or saved, and the user is not told.
            if (bitmap == null) {
                return "";
            }
            String text = params[2];
            // The stamped poster is stored in `bitmap1`; the handler reads that field after
            // `onPostExecute` posts its message.
            bitmap1 = createDrawable(bitmap, text);
            return tag;
        }

        @Override
        protected void onPostExecute(String tag) {
            super.onPostExecute(tag);
            // Tags "0", "1" and "2" are turned into message codes 291, 292 and 293, which the
            // handler below acts on.
            if (tag.equals("0")) {
                Message message = new Message();
                message.what = 291;
                handler.sendMessage(message);
            } else if (tag.equals("1")) {
                Message message = new Message();
                message.what = 292;
                handler.sendMessage(message);
            } else if (tag.equals("2")) {
                Message message = new Message();
                message.what = 293;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Copies the source image 1:1 into a new ARGB_8888 bitmap of the same size. It then draws the
     * text in bold, at 45px, in colour s5c3a13, starting just right of the horizontal centre. The
     * baseline sits 50px above the bottom.
     */
    private Bitmap createDrawable(Bitmap Bit, String text) {
        int width = Bit.getWidth();
        int height = Bit.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Rect src = new Rect(0, 0, width, height);
        Rect dst = new Rect(0, 0, width, height);
        canvas.drawBitmap(Bit, src, dst, paint);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setTextSize(45);
        // 设置字体样式
        Typeface face = Typeface.DEFAULT_BOLD;
        textPaint.setTypeface(face);
        // 设置画笔颜色
        textPaint.setColor(getResources().getColor(R.color.s5c3a13));
        //将文字绘制到图片的x,y位置上
        canvas.drawText(text, width / 2 + 7, height - 50, textPaint);

        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Shared between `Task` and `handler`: `bitmap` holds the downloaded poster and `bitmap1` the
     * stamped copy that is then shared or saved.
     */
    Bitmap bitmap;
    Bitmap bitmap1;

    /**
     * Fetches the URL over HttpURLConnection and decodes the body as a bitmap. It blocks, so it is
     * only called from `Task.doInBackground`. It returns null if the URL, connection or stream
     * fails, or if the bytes are not a decodable image.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //设置超时
            connection.setDoInput(true);
            connection.setUseCaches(false); //不缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);//把流转化为Bitmap图片

            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is closed in `finally`, so it is released on both success and
            // failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    //分享或保存生成的海报
    Handler handler = new Handler() {
        // Acts on the codes posted by `Task.onPostExecute`: 291 shares `bitmap1` to a WeChat chat,
        // 292 shares it to Moments, and 293 saves it to the gallery. Any other code is ignored.
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                //微信好友
                ShareUtils.wXSceneBit(true, bitmap1);

            } else if (msg.what == 292) {
                //微信朋友圈
                ShareUtils.wXSceneBit(false, bitmap1);
            } else if (msg.what == 293) {
                // Saving is only reached after the permission check in the dialog found no denied
                // storage permissions.
                SaveImageUtils.saveImageToGallery(mContext, bitmap1);
            }
        }
    };
}
