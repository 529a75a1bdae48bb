/*
 * Builds a product share screen from two serialized intent extras. It holds an editable share text
 * that checkboxes extend or trim, and a horizontal list of images: the product banners, with the
 * first one replaced by a rendered poster that carries a QR code. initView starts a background
 * download of the first banner, and when it finishes the handler draws the poster and fills the
 * adapter. The snippet strings built in initView are shared with the checkbox handlers, which
 * append and remove them. The share and save actions read each ImageBean's isSelector flag from
 * the adapter data.
 */
package com.sytenia.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.R;
import com.sytenia.adapter.ProductShareImgAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.GoodsCreateLinkBean;
import com.sytenia.bean.GoodsGoodsInfoBean;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.QRCode;
import com.sytenia.utils.SavePicUtils;
import com.sytenia.utils.ShareUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/***
 *
 *  商品分享
 */
public class ProductShareActivity extends BaseActivity {


    /**
     * Share text shown to the user; the checkbox cases read and rewrite its whole text, and the
     * copy and share cases put it on the clipboard.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;
    @BindView(R.id.ll_down_address)
    LinearLayout llDownAddress;
    @BindView(R.id.tv_copy_kl1)
    ImageView tvCopyKl1;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    private ProductShareImgAdapter productShareImgAdapter;
    private GoodsGoodsInfoBean.GoodsDTO goodsDTO;
    private GoodsCreateLinkBean goodsCreateLinkBean;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tv_kl1)
    TextView tvKl1;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(R.id.tv_copy_kl2)
    ImageView tvCopyKl2;
    @BindView(R.id.tv_kl2)
    TextView tvKl2;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_wxment)
    LinearLayout llWxment;
    @BindView(R.id.ll_sq)
    LinearLayout llSq;
    @BindView(R.id.ll_copy_content)
    LinearLayout llCopyContent;
    @BindView(R.id.ll_save_pic)
    LinearLayout llSavePic;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.fl_pl1)
    FrameLayout flPl1;
    @BindView(R.id.fl_pl2)
    FrameLayout flPl2;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_kl)
    LinearLayout llKl;
    @BindView(R.id.iv_copy_content)
    ImageView ivCopyContent;
    @BindView(R.id.cb_kl)
    CheckBox cbKl;
    @BindView(R.id.cb_invite_code)
    CheckBox cbInviteCode;
    @BindView(R.id.cb_down_address)
    CheckBox cbDownAddress;
    @BindView(R.id.cb_sq)
    CheckBox cbSq;

    /**
     * Five text snippets built once in initView and appended to or removed from etContent by the
     * checkbox cases in onClick.
     */
    private String xddz;
    private String xzdz;
    private String sqts;
    private String yqm;
    private String tkl;
    private String content;
    /**
     * Rebuilt from the selected adapter items on each save tap; it is only read inside that tap.
     */
    private List<ImageBean> url_save = new ArrayList<>();
    /**
     * Written by Task on a worker thread and read by the handler after onPostExecute; it stays
     * null if the download or decode failed.
     */
    Bitmap bitmap;
    /**
     * The no-argument Handler uses the Looper of the thread that builds the activity, so
     * handleMessage runs there and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Sent only by Task.onPostExecute. Each banner URL becomes one ImageBean; index 0
                // becomes the drawn poster, preselected, and the rest keep their URL unselected.
                // With three banners the list is poster, banner 2, banner 3, and the label reads
                // 保存图片(1/3).
                case 291:
                    List<ImageBean> data1 = new ArrayList<>();

                    for (int i = 0; i < goodsDTO.getBannerList().size(); i++) {
                        ImageBean imageBean = new ImageBean();
                        if (i == 0) {
                            // QR code for the link's qrcodeUrl, drawn black on white at 60dp by
                            // 60dp; it goes into the poster's iv slot below.
                            Bitmap bitmap1 = QRCode.createQRCodeBitmap(goodsCreateLinkBean.getQrcodeUrl(), DensityUtils.dp2px(mContext, 60), DensityUtils.dp2px(mContext, 60), "UTF-8",
                                    "H", "1", Color.BLACK, Color.WHITE);

                            //二维码

                            View view = LayoutInflater.from(mContext).inflate(R.layout.view_share_image_layout, null, false);
                            LinearLayout ll = view.findViewById(R.id.ll);//设置分享布局
                            RoundedImageView riv = view.findViewById(R.id.riv);//商品图
                            CircleImageView civ = view.findViewById(R.id.civ);//平台logo
                            TextView tv_platm = view.findViewById(R.id.tv_platm);//平台
                            TextView tv_title = view.findViewById(R.id.tv_title);//名称
                            TextView tv_price1 = view.findViewById(R.id.tv_price1);//整数价格
                            TextView tv_price2 = view.findViewById(R.id.tv_price2);//小数价格
                            TextView tv_yj = view.findViewById(R.id.tv_yj);//原价
                            TextView tv_ys = view.findViewById(R.id.tv_ys);//已售
                            TextView tv_yhq = view.findViewById(R.id.tv_yhq);//优惠券金额
                            ImageView ivQrCode = view.findViewById(R.id.iv);//二维码
                            // The poster layout is inflated with no parent, so it is filled in
                            // here and then measured and drawn off screen by createBitmap3.
                            riv.setImageBitmap(bitmap);
                            ivQrCode.setImageBitmap(bitmap1);

                            // Shop type 100 or 103, 101, 200 or 201, and 300 each pick a logo and
                            // platform label; any other value keeps what the layout defines.
                            if (goodsDTO.getShopType() == 100 || goodsDTO.getShopType() == 103) {
                                civ.setImageDrawable(getResources().getDrawable(R.drawable.ic_tb_logo_0));
                                tv_platm.setText("淘宝");
                            } else if (goodsDTO.getShopType() == 101) {
                                civ.setImageDrawable(getResources().getDrawable(R.drawable.ic_tm_logo_0));
                                tv_platm.setText("天猫");
                            } else if (goodsDTO.getShopType() == 200 || goodsDTO.getShopType() == 201) {
                                civ.setImageDrawable(getResources().getDrawable(R.drawable.ic_jd_logo_0));
                                tv_platm.setText("京东");
                            } else if (goodsDTO.getShopType() == 300) {
                                civ.setImageDrawable(getResources().getDrawable(R.drawable.ic_pdd_logo_0));
                                tv_platm.setText("拼多多");
                            }

                            tv_title.setText(goodsDTO.getTitle());
//优惠券金额
                            tv_yhq.setText(goodsDTO.getCouponAmount() + "");
                            String sqPrice = PriceUtils.formatPrice(goodsDTO.getPriceAfterCoupon());
                            // Splits the formatted price at its first dot, e.g. "12.50" gives "12"
                            // and ".50"; this expects formatPrice to return text that contains a
                            // dot.
                            tv_price1.setText(sqPrice.substring(0, sqPrice.indexOf(".")));
                            tv_price2.setText(sqPrice.substring(sqPrice.indexOf(".")));
                            tv_yj.setText(PriceUtils.formatPrice(goodsDTO.getPrice().doubleValue()));
                            // Strike-through marks the pre-coupon price as the original price.
                            tv_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tv_yj.getPaint().setAntiAlias(true);
                            tv_ys.setText("已售" + goodsDTO.getSales());
                            //获取设置的高宽
                            int viewWidth = DensityUtils.dp2px(mContext, 375);
                            int viewHight = DensityUtils.dp2px(mContext, 1000);
                            imageBean.btm = createBitmap3(ll, viewWidth, viewHight);
                            imageBean.isSelector = true;
                        } else {
                            imageBean.url = goodsDTO.getBannerList().get(i);
                            imageBean.isSelector = false;
                        }
                        data1.add(imageBean);
                    }
                    // The count starts at 1 because only the poster is preselected.
                    tvSaveImg.setText("保存图片" + "(" + 1 + "/" + goodsDTO.getBannerList().size() + ")");
                    productShareImgAdapter.replaceData(data1);
                    break;
            }
        }
    };
    /**
     * Counter for file names in createStableImageFile; it only grows and restarts at 0 for each
     * new activity instance.
     */
    int i = 0;
    // 自义定图片名称
    String IMAGE_NAME = "省多多";


    @Override
    public int setLayout() {
        return R.layout.activity_product_share_layout;
    }

    @Override
    public void initView() {
        // Both extras are required; the banner list must also be non-empty, because index 0 is
        // read right away to start the download.
        goodsCreateLinkBean = (GoodsCreateLinkBean) getIntent().getSerializableExtra("GoodsCreateLinkBean");
        goodsDTO = (GoodsGoodsInfoBean.GoodsDTO) getIntent().getSerializableExtra("GoodsGoodsInfoBean");


        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        productShareImgAdapter = new ProductShareImgAdapter();
        rlv.setAdapter(productShareImgAdapter);
        Task checkTask = new Task();
        // The image list stays empty until this download finishes and the handler runs.
        checkTask.execute(goodsDTO.getBannerList().get(0));

        etContent.setText(goodsCreateLinkBean.getShortLink());

         // Base share text: title, price and coupon price, each on its own bracketed line,
         // followed by the description.
         content = "【" + goodsDTO.getTitle() + "】" + "\n" + "【价格】" + PriceUtils.formatPrice(goodsDTO.getPrice()) + "元\n" + "【券后价】" + PriceUtils.formatPrice(goodsDTO.getPriceAfterCoupon()) + "元\n" + goodsDTO.getDescription();
        etContent.setText(content );
        // Each snippet starts with line breaks, so appending keeps it a separate paragraph;
        // removal uses String.replace, which drops every copy of the snippet in the text,
        // including one the user typed by hand.
        tkl="\n\n"+goodsCreateLinkBean.getKouling();
        xddz="\n\n【下单地址】"+goodsCreateLinkBean.getShortLink();
        sqts="\n\n【下载省多多APP】 最高省"+PriceUtils.formatPrice(goodsDTO.getCustomerCommission()) +"元";
        // Invite code read from SpUtils under "inviteCode", default empty; it is attached to the
        // download-address snippet, so both are toggled together.
        yqm="\n【邀请码】"+(String) SpUtils.get(mContext, "inviteCode", "");
        xzdz="\n\n【下载地址】"+goodsCreateLinkBean.getDownloadAppUrl()+yqm;
        // Platform 2 shows two copy rows, kouling and short link; any other platform shows only
        // the kouling row.
        if (goodsDTO.getPlatform() == 2) {
            flPl1.setVisibility(View.VISIBLE);
            flPl2.setVisibility(View.VISIBLE);
            tvKl1.setText(goodsCreateLinkBean.getKouling());
            tvKl2.setText(goodsCreateLinkBean.getShortLink());
        } else {
            flPl1.setVisibility(View.VISIBLE);
            flPl2.setVisibility(View.GONE);
            tvKl1.setText(goodsCreateLinkBean.getKouling());
        }


        if (goodsDTO.getPlatform() == 2) {
            llKl.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides llKl but keeps its space in the layout, unlike GONE used for flPl2
            // above.
            llKl.setVisibility(View.INVISIBLE);
        }

        // A tap on an item's checkbox copies its checked state into isSelector, then recounts the
        // selected items for the save label, e.g. 2 of 4 gives 保存图片(2/4).
        productShareImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ImageBean o = (ImageBean) adapter.getData().get(position);
                if (view.getId() == R.id.cb) {
                    if (((CheckBox) view).isChecked()) {
                        o.isSelector = true;
                    } else {
                        o.isSelector = false;
                    }
                    int i = 0;
                    for (int j = 0; j < adapter.getData().size(); j++) {
                        if (((ImageBean) adapter.getData().get(j)).isSelector) {
                            i++;
                        }
                    }

                    tvSaveImg.setText("保存图片" + "(" + i + "/" + adapter.getData().size() + ")");
                }
            }
        });
        // A tap on an item previews it in the full-size iv, using the poster bitmap when present
        // and otherwise the banner URL.
        productShareImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageBean o = (ImageBean) adapter.getData().get(position);
                if (o.btm != null) {
                    Glide.with(mContext).load(o.btm).into(iv);
                } else {
                    Glide.with(mContext).load(o.url).into(iv);
                }

                iv.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the preview hides it again.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * One handler for all bound views; the cases below switch on the clicked view id.
     */
    @OnClick({R.id.tv_copy_kl1, R.id.tv_copy_kl2, R.id.ll_wx, R.id.ll_wxment, R.id.ll_sq, R.id.ll_copy_content, R.id.ll_save_pic, R.id.iv_copy_content, R.id.cb_kl, R.id.cb_invite_code, R.id.cb_down_address, R.id.cb_sq})
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {

            // Copies the displayed kouling text, not the tkl snippet with its leading line breaks.
            case R.id.tv_copy_kl1:
                CopyUtils.copyContentToClipboard(tvKl1.getText().toString(), mContext);
                break;
            case R.id.tv_copy_kl2:
                CopyUtils.copyContentToClipboard(tvKl2.getText().toString(), mContext);
                break;
            case R.id.iv_copy_content:
                CopyUtils.copyContentToClipboard(etContent.getText().toString(), mContext);
                break;
            case R.id.ll_copy_content:
                CopyUtils.copyContentToClipboard(etContent.getText().toString(), mContext);
                break;
            // Checked appends sqts to the current text; unchecked removes it. The other three
            // checkboxes follow the same pattern with their own snippets.
            case R.id.cb_sq:
                String s1 = etContent.getText().toString();
                if (cbSq.isChecked()) {
                    etContent.setText(s1 + sqts);
                } else {
                    etContent.setText(s1.replace(sqts,""));
                }

                break;
            case R.id.cb_kl:
                String s = etContent.getText().toString();
                if (cbKl.isChecked()) {
                    etContent.setText(s + tkl);
                }else {
                     etContent.setText(s.replace(tkl,""));
                }

                break;
            // The invite-code checkbox toggles xzdz, the download address plus invite code.
            case R.id.cb_invite_code:
                String s2 = etContent.getText().toString();
                if (cbInviteCode.isChecked()) {
                    etContent.setText(s2 + xzdz);
                }else {
                    etContent.setText(s2.replace(xzdz,""));
                }
                break;
            // The down-address checkbox toggles xddz, the snippet labelled 下单地址 with the short
            // link.
            case R.id.cb_down_address:
                String s3 = etContent.getText().toString();
                if (cbDownAddress.isChecked()) {
                    etContent.setText(s3 + xddz);
                }else {
                   etContent.setText(s3.replace(xddz,""));
                }
                break;
            // The text goes to the clipboard first; then exactly one image must be selected. This
            // case and ll_wxment differ only in the boolean passed to ShareUtils.
            case R.id.ll_wx:
                CopyUtils.copyContentToClipboard(etContent.getText().toString(), mContext);
                int aa = 0;
                ImageBean selectorImageBean = null;
                List<ImageBean> data = productShareImgAdapter.getData();
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).isSelector) {
                        aa++;
                        selectorImageBean = data.get(j);
                    }
                }
                // E.g. poster plus one banner checked gives aa = 2 and only a toast; with none
                // checked selectorImageBean stays null, so the else branch runs only when it was
                // set.
                if (aa > 1) {
                    ToastUtil.showLong(mContext, "只能分享一张图片");
                } else if (aa == 0) {
                    ToastUtil.showLong(mContext, "请选择一张图片进行分享");
                } else {
                    // A poster is shared as a bitmap; a banner is shared by its URL.
                    if (selectorImageBean.btm != null) {
                        ShareUtils.wXSceneBit(true, selectorImageBean.btm);
                    } else {
                        ShareUtils.wXSceneImg(true, selectorImageBean.url);
                    }

                }
                break;
            case R.id.ll_wxment:
                CopyUtils.copyContentToClipboard(etContent.getText().toString(), mContext);
                ImageBean selectorImageBean1 = null;
                int a1 = 0;
                List<ImageBean> data1 = productShareImgAdapter.getData();
                for (int j = 0; j < data1.size(); j++) {
                    if (data1.get(j).isSelector) {
                        a1++;
                        selectorImageBean1 = data1.get(j);
                    }
                }
                if (a1 > 1) {
                    ToastUtil.showLong(mContext, "只能分享一张图片");
                } else if (a1 == 0) {
                    ToastUtil.showLong(mContext, "请选择一张图片进行分享");
                } else {
                    if (selectorImageBean1.btm != null) {
                        ShareUtils.wXSceneBit(false, selectorImageBean1.btm);
                    } else {
                        ShareUtils.wXSceneImg(false, selectorImageBean1.url);
                    }
                }
                break;
            case R.id.ll_sq:
                break;
            case R.id.ll_save_pic:
                // Both storage permissions are checked; if any is denied they are requested with
                // code 0 and this tap returns without saving.
                String[] strings = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                List<String> noGrantedPermissions = PermissionUtils.getInstance(this).findDeniedPermissions(strings);
                if (noGrantedPermissions.size() > 0) {
                    ActivityCompat.requestPermissions(this, strings, 0);
                } else {
                    List<ImageBean> data11 = productShareImgAdapter.getData();
                    // Cleared first so a previous tap's selection does not carry over.
                    url_save.clear();
                    for(int j=0;j<data11.size();j++){
                        if (data11.get(j).isSelector){
                            url_save.add(data11.get(j));
                        }
                    }
                    if (url_save.size()==0){
                        ToastUtil.showLong(mContext,"请选择一张图片");
                    }else{
                        // Every selected item is saved: drawn posters through saveImageToGallery,
                        // banners by URL through savePic.
                        for (int j = 0; j < url_save.size(); j++) {
                            if (url_save.get(j).btm != null) {
                                SavePicUtils.saveImageToGallery(mContext, url_save.get(j).btm);
                            } else {
                                SavePicUtils.savePic(mContext, url_save.get(j).url);
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * Blocking download and decode of one image; Task calls it off the main thread. It returns
     * null on any exception or when the stream does not decode, and sets only a 6 second connect
     * timeout, not a read timeout.
     */
    public Bitmap getImageInputStream(String path) {
        Bitmap bitmap = null;
        URL url;
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); // 6 秒
            connection.setDoInput(true);        // true if we want to read from the URLConnection
            connection.setUseCaches(false);     //do not use a cached copy
            is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is released whether or not the read succeeded.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Inner class, so it reaches the activity's bitmap field and handler: doInBackground runs on a
     * worker thread and onPostExecute on the main thread.
     */
    class Task extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... arg0) {
            bitmap = getImageInputStream(arg0[0]);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            //发消息让handler处理
            Message msg = new Message();
            msg.what = 291;
            handler.sendMessage(msg);
        }
    }

    /**
     * Renders a detached ViewGroup: it measures at exactly w by h, lays out, then sizes the bitmap
     * to the measured width and the summed child heights. E.g. children of 300px and 200px give a
     * 500px-tall bitmap, not h. RGB_565 has no alpha, so white is painted first; a zero total
     * height makes Bitmap.createBitmap throw.
     */
    public static Bitmap createBitmap3(ViewGroup  ll,int w,int h){

        /** 使ViewGroup绘制在中 */
        ll.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        ll.layout(0, 0, ll.getMeasuredWidth(), ll.getMeasuredHeight());

        int totalHeight = 0;
        for(int i=0;i<ll.getChildCount();i++){
            View childView = ll.getChildAt(i);
            int height = childView.getHeight();
            totalHeight+=height;
        }

        //生成ViewGroup大小的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(ll.getWidth(),totalHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        ll.draw(canvas);
        return bitmap;
    }


    /**
     * Uses the view's current size, so it must already be laid out; a zero width or height makes
     * Bitmap.createBitmap throw. The white fill matters because ARGB_8888 starts transparent.
     */
    public Bitmap viewConversionBitmap(View v) {



        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * Downloads imgurl, decodes it and writes it as PNG at quality 100 to a file named by
     * createStableImageFile. It returns that file, or null if any step throws, including a decode
     * that returns null.
     */
    public final File saveImageToSdCard(Context context, String imgurl) {
        boolean state = false;
        File img = null;
        try {
            img = createStableImageFile(context);
            URL url = new URL(imgurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream in = conn.getInputStream();
            try {
                Bitmap mBitmap = BitmapFactory.decodeStream(in);
                FileOutputStream fos = new FileOutputStream(img);
                try {
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    // Inner and outer finally blocks close the file and the network stream even if
                    // compress or flush throws.
                    fos.close();
                }
            } finally {
                in.close();
            }
            state = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (state) {
            return img;
        } else {
            return null;
        }

    }

    /**
     * Only builds a path under the external cache dir and does not create the file;
     * FileOutputStream does that. Names run 省多多1.jpg, 省多多2.jpg and so on per activity instance, so
     * a new instance reuses and overwrites the same names.
     */
    public File createStableImageFile(Context context) throws IOException {
        // 创建一个图片名称
        i++;
        String imgFileName = IMAGE_NAME + i + ".jpg";
        // 打开本地目录
        File file = new File(context.getExternalCacheDir(),
                imgFileName);
        return file;
    }

    /**
     * One list entry: btm holds the drawn poster and url a banner address, with btm checked first
     * wherever both could apply; isSelector mirrors the item's checkbox.
     */
    public class ImageBean {
        public String url;
        public Bitmap btm;
        public boolean isSelector;
    }

}
