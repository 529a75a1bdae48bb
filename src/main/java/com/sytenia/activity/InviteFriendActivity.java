/*
 * Shows an invite screen with the user's invite code and a pager of invite posters. initData
 * requests poster data for the stored consumerId, and the response sets the invite code text and
 * url, then builds one poster view per returned image, combining the image with a QR code of that
 * poster's invite link, and hands the views to a ViewPager whose side pages are scaled down. The
 * adapter records the page last made primary in currentPoster and pos; the share and save actions
 * render currentPoster to a bitmap and then install a fresh adapter. The pager, the copy text and
 * the share actions read list, url and currentPoster, which only the poster response sets.
 */
package com.sytenia.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.CustomerPosterAndroidInitBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.QRCode;
import com.sytenia.utils.SaveImageUtils;
import com.sytenia.utils.ShareUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.CommonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.iv_copy_kl)
    ImageView ivCopyKl;
    @BindView(R.id.tv_kl)
    TextView tvKl;
    @BindView(R.id.tv_create_lj)
    TextView tvCreateLj;
    @BindView(R.id.tv_share_hb)
    TextView tvShareHb;
    @BindView(R.id.iviv)
    ImageView iviv;
    /**
     * Holds the last poster rendered for saving; it is assigned just before message 291 is sent,
     * so handleMessage saves that rendering.
     */
    Bitmap bitmap;
    List<Bitmap> list_b = new ArrayList<>();
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.viewPagerContainer)
    RelativeLayout mViewPagerContainer;
    /**
     * One inflated poster view per poster image, in response order; the adapter and message 292
     * both index it, and it stays null until the poster response arrives.
     */
    private List<View> list;
    /**
     * Message 292 appends one ImageView per page to this list on each run.
     */
    private List<ImageView> list1 = new ArrayList<>();
    private List<CustomerPosterAndroidInitBean.PosterBaseImagesDTO> posterBaseImagesDTO;
    private MyPagerAdapter myPagerAdapter;
    private View currentPoster;
    private String yqm;
    /**
     * Index of the page the adapter last made primary.
     */
    int pos;

    /**
     * Invite link of the first poster, used in the copied invite message; it stays null if the
     * response holds no posters.
     */
    String url;

    /**
     * 291 saves the rendered poster in bitmap to the gallery on the thread that created this
     * Handler. 292 renders each page's frame at 375 by 1000
     * dp into an ImageView, then rebuilds the pager.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 291) {
                SaveImageUtils.saveImageToGallery(mContext, bitmap);
            } else if (msg.what == 292) {

                for (int i = 0; i < list.size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    View view = list.get(i);
                    FrameLayout fl = view.findViewById(R.id.fl);
                    imageView.setImageBitmap(createBitmap3(fl, DensityUtils.dp2px(mContext, 375), DensityUtils.dp2px(mContext, 1000)));
                    list1.add(imageView);

                }
                initViewPager();

            }
        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_invite_friend_layout;
    }

    @Override
    public void initView() {
        // Invite code passed in by the caller under the extra "yqm", used only in the copied
        // invite message.
        yqm = getIntent().getStringExtra("yqm");
    }

    @Override
    public void initData() {
        customer_poster_init((String) SpUtils.get(mContext, "consumerId", ""));
    }

    private void initViewPager() {
        // The pager is half the screen wide and 80% of it high; for example, a 1080 by 2340 screen
        // gives 540 by 1872. Turning off child clipping on the pager and its container lets
        // neighbouring pages draw outside this narrow pager, so they show at the sides.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(App.windowWidth / 2, App.windowHeight * 8 / 10);
        mViewPager.setClipChildren(false);
        mViewPagerContainer.setClipChildren(false);
        mViewPager.setLayoutParams(layoutParams);
        mViewPager.setAdapter(myPagerAdapter = new MyPagerAdapter());
        // The true argument makes the pager draw its pages in reverse order while the transformer
        // scales them.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // A limit of size minus one keeps every page attached; for example, 4 posters give 3. With
        // one poster the limit is 0, which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(list.size() - 1);

        // The margin is in pixels, not dp.
        mViewPager.setPageMargin(100);
    }


    @OnClick({R.id.iv_copy_kl, R.id.tv_create_lj, R.id.tv_share_hb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_copy_kl:
                // tvKl shows the invite code set from the poster response.
                CopyUtils.copyContentToClipboard(tvKl.getText().toString(), mContext);
                break;
            case R.id.tv_create_lj:
                // Builds a fixed invitation text that embeds url and yqm and copies it.
                CopyUtils.copyContentToClipboard("Hi~亲爱的：\n" +
                        "邀请您加入外卖省多多，帮你购物省钱、分享赚钱，外卖省多多APP 每一次打开、都更有价值！\n" +
                        "-------------\n" +
                        "下载APP：" + url + "\n" +
                        "-------------\n" +
                        "邀请码：" + yqm + "\n" +
                        "打开外卖省多多APP，注册领取优惠券", mContext);
                break;
            case R.id.tv_share_hb:
                // Opens a bottom dialog whose actions share, save or cancel the poster shown now.
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_friend_hb, null, false);
                final CommonDialog dialog = new CommonDialog(mContext, dialogView, false, false, CommonDialog.LocationView.BOTTOM);
                dialog.show();
                dialogView.findViewById(R.id.ll_wx).setOnClickListener(ma -> {
                    dialog.dismiss();
                    // viewConversionBitmap lays the page shown now out at (0, 0), so a fresh
                    // adapter makes the pager lay out its pages again and go back to the first
                    // page.
                    ShareUtils.wXSceneBit(true, viewConversionBitmap(currentPoster));
                    mViewPager.setAdapter(myPagerAdapter = new MyPagerAdapter());
                });
                dialogView.findViewById(R.id.ll_wxment).setOnClickListener(ma -> {
                    dialog.dismiss();
                    // Same as the action above but passes false to ShareUtils.wXSceneBit.
                    ShareUtils.wXSceneBit(false, viewConversionBitmap(currentPoster));
                    mViewPager.setAdapter(myPagerAdapter = new MyPagerAdapter());
                });
                dialogView.findViewById(R.id.ll_save_pic).setOnClickListener(ma -> {
                    // Saving needs both storage permissions; if they are denied, nothing happens
                    // and the dialog stays open.
                    String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    PermissionUtils.getInstance(this).checkPermissions(permission, new PermissionUtils.IPermissionsResult() {
                        @Override
                        public void grantedPermission() {
                            dialog.dismiss();
                            // Renders the page shown now, as the share actions do, then saves it
                            // and lets a fresh adapter lay the pages out again.
                            bitmap = viewConversionBitmap(currentPoster);
                            // The save itself runs later, when the handler processes message 291
                            // on the thread that created it.
                            handler.sendEmptyMessage(291);
                            mViewPager.setAdapter(myPagerAdapter = new MyPagerAdapter());
                        }

                        @Override
                        public void deniedPermission() {

                        }

                    });
                });
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(ma -> dialog.dismiss());
                break;
        }
    }


    /**
     * Sends the customer id to the poster init endpoint; on success it rebuilds list and the
     * pager, and on error it only shows the message as a toast.
     */
    public void customer_poster_init(String customerCode) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerCode);
        HttpAction.getInstance().customer_poster_androidInit(map).subscribe(new BaseObserver<CustomerPosterAndroidInitBean>() {
            @Override
            public void onSuccess(CustomerPosterAndroidInitBean customerPosterAndroidInitBean) {
                posterBaseImagesDTO = customerPosterAndroidInitBean.getPosterBaseImages();
                // url comes only from the first poster, and only when there is at least one.
                if (posterBaseImagesDTO.size() > 0) {
                    url = posterBaseImagesDTO.get(0).getInviteLink();
                }
                tvKl.setText(customerPosterAndroidInitBean.getCustomerInviteCode());
                list = new ArrayList<>();
                for (int i = 0; i < posterBaseImagesDTO.size(); i++) {
                    // Each poster gets a 60 dp square black-on-white QR bitmap of its own invite
                    // link.
                    Bitmap qrCode = QRCode.createQRCodeBitmap(posterBaseImagesDTO.get(i).getInviteLink(), DensityUtils.dp2px(mContext, 60), DensityUtils.dp2px(mContext, 60), "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.view_infriend_layout, null, false);
                    FrameLayout fl = view.findViewById(R.id.fl);
                    CircleImageView civ_head = view.findViewById(R.id.civ_head);
                    RoundedImageView riv = view.findViewById(R.id.riv);
                    ImageView iv = view.findViewById(R.id.iv);
                    // Glide loads both images asynchronously, so the pages can reach the pager
                    // before their images appear.
                    Glide.with(mContext).load(posterBaseImagesDTO.get(i).getPosterBaseImageUrls()).into(riv);
                    Glide.with(mContext).load(qrCode).into(iv);
                    list.add(view);
                }

                // With an empty response, currentPoster keeps its previous value.
                if (list.size() > 0) {
                    // currentPoster defaults to the first page until the pager reports a primary
                    // item.
                    currentPoster = list.get(0);

                }
                // Each response builds a new adapter over the new list.
                initViewPager();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showShort(mContext, errorMsg);
            }
        });

    }

    /**
     * 长截屏
     */
    public static Bitmap createBitmap3(ViewGroup view, int w, int h) {
        //下面将View的宽高按照设置的宽高重新设置因为不知道View的XML中的宽高
        int width = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        // Measuring with exact specs forces the group to w by h whatever its XML sizes are.
        view.measure(width, height);
        //获取View重新设置过大小后的宽高
        int left = view.getMeasuredWidth();
        int top = view.getMeasuredHeight();

        //把view的大小放到左上角
        view.layout(0, 0, left, top);
        // The bitmap height is the sum of the children's laid-out heights rather than h; for
        // example, children 300 and 700 pixels high give a 1000 pixel bitmap. Its width is the
        // group's laid-out width.
        int h1 = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            View view1 = view.getChildAt(i);
            h1 += view1.getHeight();
        }
        // RGB_565 has no alpha channel, so the white fill is the background behind anything the
        // view leaves undrawn.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h1, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 生成图片
     */
    public Bitmap viewConversionBitmap(View view) {
        // Uses the view's current on-screen size, so the view must already be laid out;
        // Bitmap.createBitmap throws IllegalArgumentException when either size is zero.
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }

    /**
     * Scales each page between 0.8 at one page away or more and 1.0 when centred, so side pages
     * look smaller than the current one.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.8f;
        private static final float MAX_SCALE = 1f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1) {
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            } else if (position <= 1) {

                // The scale falls linearly with distance from the centre: position 0 gives 1.0,
                // position 0.5 or -0.5 gives 0.8 + 0.5 * 0.2 = 0.9, and position 1 or -1 gives
                // 0.8.
                float scaleFactor = MIN_SCALE
                        + (1 - Math.abs(position))
                        * (MAX_SCALE - MIN_SCALE);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            } else {
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }
    }

    /**
     * Serves the views in list directly rather than inflating new ones, so each view object is
     * reused across adapters; destroyItem must detach a view before instantiateItem can add it to
     * a container again.
     */
    class MyPagerAdapter extends PagerAdapter {
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);

            View v = (View) object;

            // The share actions read pos and currentPoster, so they always capture the page last
            // made primary.
            pos = position;

            currentPoster = v;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the view itself as the page key, which is why isViewFromObject compares by
            // identity.
            View view = list.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

    }

}
