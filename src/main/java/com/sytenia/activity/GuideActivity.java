package com.sytenia.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.utils.SpUtils;

/**
 * First-run guide, opened by the splash while the "guide" flag is not stored. The start button
 * shows on the last page; it stores the flag and opens MainActivity.
 */
public class GuideActivity extends BaseActivity {

    private static final String[] PAGES = {"购物先领券，下单更省钱", "分享好物给好友，赚取佣金", "邀请好友加入，一起省钱"};

    private ViewPager viewPager;
    private TextView tvStart;

    @Override
    public int setLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewpager);
        tvStart = findViewById(R.id.tv_start);
    }

    @Override
    public void initData() {
        viewPager.setAdapter(new GuidePagerAdapter());
    }

    @Override
    public void initClick() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        tvStart.setOnClickListener(v -> {
            SpUtils.put(mContext, "guide", true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    /**
     * One plain text page per entry of PAGES.
     */
    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(20);
            tv.setTextColor(0xFF333333);
            tv.setText(PAGES[position]);
            container.addView(tv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return tv;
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
