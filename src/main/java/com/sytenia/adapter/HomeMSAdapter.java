/*
 * Binds flash-sale deals as fixed-width cards sized so that three share the screen width, each
 * with an image, final price, struck-through market price and title.
 */
package com.sytenia.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.bean.SecondKillBean;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.PriceUtils;

public class HomeMSAdapter extends BaseQuickAdapter<SecondKillBean.Deals, BaseViewHolder> {
    public HomeMSAdapter() {
        super(R.layout.item_fragment1_adapter_ms_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondKillBean.Deals item) {
        // 计算图片宽度
        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll);
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        // The width is the screen width less 62 dp, divided by three with integer division: on a
        // 1080 px screen where 62 dp is 186 px, a card is 298 px wide.
        layoutParams.width = (App.windowWidth - DensityUtils.dp2px(mContext, 62)) / 3;
        ll.setLayoutParams(layoutParams);

        Glide.with(mContext)
                .load(item.getImgUrl())
                .error(R.drawable.ic_default_z)
                .placeholder(R.drawable.ic_default_z)
                .into((ImageView) helper.getView(R.id.riv));
        // The final price is shown without a currency sign, while the market price below gets a ¥
        // prefix.
        helper.setText(R.id.tv_price_big, PriceUtils.formatPrice(item.getFinalPrice()));
        TextView tvPriceYj = helper.getView(R.id.tv_price_yj);
        tvPriceYj.setText("¥" + PriceUtils.formatPrice(item.getMarketPrice()));
        // setFlags adds strike-through to the paint's existing flags, so the market
        // price appears crossed out.
        tvPriceYj.getPaint().setFlags(tvPriceYj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
