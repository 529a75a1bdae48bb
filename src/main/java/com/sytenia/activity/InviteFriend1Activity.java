package com.sytenia.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请好友: the invite code and one poster page per base image from customer_poster_androidInit,
 * each with a QR code of its invite link. The page shown can be shared to WeChat or saved.
 */
public class InviteFriend1Activity extends BaseActivity {

    private ViewPager mViewPager;
    private TextView tvKl;
    private List<View> list = new ArrayList<>();
    /**
     * The page the pager shows now; the share and save actions draw it.
     */
    private View currentPoster;
    private String url;

    @Override
    public int setLayout() {
        return R.layout.activity_invite_friend1;
    }

    @Override
    public void initView() {
        setTitle_back("邀请好友");
        mViewPager = findViewById(R.id.viewpager);
        tvKl = findViewById(R.id.tv_kl);
    }

    @Override
    public void initData() {
        customer_poster_init((String) SpUtils.get(mContext, "consumerId", ""));
    }

    @Override
    public void initClick() {
        findViewById(R.id.tv_copy_kl).setOnClickListener(v -> CopyUtils.copyContentToClipboard(tvKl.getText().toString(), mContext));
        findViewById(R.id.tv_create_lj).setOnClickListener(v -> CopyUtils.copyContentToClipboard("Hi~亲爱的：\n" +
                "邀请您加入，帮你购物省钱、分享赚钱！\n" +
                "-------------\n" +
                "下载APP：" + url + "\n" +
                "-------------\n" +
                "邀请码：" + tvKl.getText().toString() + "\n" +
                "打开APP，注册领取优惠券", mContext));
        findViewById(R.id.tv_share_wx).setOnClickListener(v -> share(true));
        findViewById(R.id.tv_share_pyq).setOnClickListener(v -> share(false));
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // With a permission missing this only asks for it; the user taps save again.
            if (PermissionUtils.getInstance(this).findDeniedPermissions(permissions).size() > 0) {
                ActivityCompat.requestPermissions(this, permissions, 0);
            } else if (currentPoster != null) {
                SaveImageUtils.saveImageToGallery(mContext, viewConversionBitmap(currentPoster));
            }
        });
    }

    /**
     * true shares the page shown to a WeChat chat, false to Moments.
     */
    private void share(boolean session) {
        if (currentPoster == null) {
            return;
        }
        Bitmap bitmap = viewConversionBitmap(currentPoster);
        if (bitmap != null) {
            ShareUtils.wXSceneBit(session, bitmap);
        }
    }

    public void customer_poster_init(String customerId) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        HttpAction.getInstance().customer_poster_androidInit(map).subscribe(new BaseObserver<CustomerPosterAndroidInitBean>() {
            @Override
            public void onSuccess(CustomerPosterAndroidInitBean bean) {
                tvKl.setText(bean.getCustomerInviteCode());
                List<CustomerPosterAndroidInitBean.PosterBaseImagesDTO> posters = bean.getPosterBaseImages();
                if (posters == null || posters.size() == 0) {
                    return;
                }
                url = posters.get(0).getInviteLink();
                list.clear();
                int size = DensityUtils.dp2px(mContext, 60);
                for (CustomerPosterAndroidInitBean.PosterBaseImagesDTO poster : posters) {
                    Bitmap qrCode = QRCode.createQRCodeBitmap(poster.getInviteLink(), size, size, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.view_infriend_layout, null, false);
                    Glide.with(mContext).load(poster.getPosterBaseImageUrls()).into((ImageView) view.findViewById(R.id.riv));
                    Glide.with(mContext).load(poster.getCustomerAvatar()).into((ImageView) view.findViewById(R.id.civ_head));
                    ((ImageView) view.findViewById(R.id.iv)).setImageBitmap(qrCode);
                    list.add(view);
                }
                currentPoster = list.get(0);
                mViewPager.setAdapter(new MyPagerAdapter());
                mViewPager.setOffscreenPageLimit(list.size());
                mViewPager.setPageMargin(DensityUtils.dp2px(mContext, 16));
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * Draws a laid-out view on white. Null while the view has no size yet.
     */
    public Bitmap viewConversionBitmap(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w == 0 || h == 0) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        view.draw(c);
        return bmp;
    }

    class MyPagerAdapter extends PagerAdapter {
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            currentPoster = (View) object;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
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
