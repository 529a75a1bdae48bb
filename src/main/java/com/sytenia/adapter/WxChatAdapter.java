/*
 * Binds chat messages into one shared row layout that holds both a text bubble and an image view,
 * and shows whichever matches the message type. Type 1 fills the text view and may tint a matched
 * index range. Type 3 sizes the image view from the stored dimensions and loads a server-resized
 * image. Other types only get the date line, and their bubble visibility is whatever the recycled
 * row had.
 */
package com.sytenia.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.WechatMessageListBean;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.DensityUtils;

public class WxChatAdapter extends BaseQuickAdapter<WechatMessageListBean.WechatMessages, BaseViewHolder> {


    public WxChatAdapter() {
        super(R.layout.item_wx_chat_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WechatMessageListBean.WechatMessages item) {
        // A null or empty update time hides the date header instead of formatting it.
        if (TextUtils.isEmpty(item.getUpdatedAt())) {
            helper.setGone(R.id.tv_date, false);
        } else {
            helper.setGone(R.id.tv_date, true);
            helper.setText(R.id.tv_date, DateUtils.getTimeStr1(DateUtils.getTime(item.getUpdatedAt())));
        }

        switch (item.getMessageType()) {
            case 1:
                TextView tvContenet = helper.getView(R.id.tv_content);
                // Both indices must be non-null and above zero, or the plain text is shown. The
                // background span covers start up to, but not including, end.
                if (item.getStart_index() != null && item.getEnd_index() != null && item.getStart_index() > 0 && item.getEnd_index() > 0) {
                    SpannableStringBuilder builder = null;
                    builder = new SpannableStringBuilder(item.getContent());
                    builder.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.s15FF0000)), item.getStart_index(), item.getEnd_index(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContenet.setText(builder);
                } else {
                    tvContenet.setText(item.getContent());
                }

                helper.setGone(R.id.ll_tv, true);
                helper.setGone(R.id.iv_img, false);
                break;
            case 3:
                ImageView ivImg = helper.getView(R.id.iv_img);
                // Reusing the existing params keeps the margins and other layout attributes from
                // the XML; only width and height change.
                ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();

                // Fixed 150dp width; height keeps the source aspect ratio when the width is known,
                // otherwise the view is square. Example at 3x: w =
                // 450px, an 800x600 image gives h = 450 * 600 / 800 = 337px.
                int w = DensityUtils.dp2px(mContext, 150);
                int h = item.getImgWidth() > 0 ? (w * item.getImgHeight()) / item.getImgWidth() : w;
                layoutParams.width = w;
                layoutParams.height = h;

                ivImg.setLayoutParams(layoutParams);

                // The query asks the image server for a copy scaled to the computed pixel height
                // in lfit mode, so the download matches the view size.
                Glide.with(mContext)
                        .load(item.getImgUrl() + "?x-oss-process=image/resize,h_" + h + ",m_lfit")
                        .placeholder(R.drawable.ic_default_z)
                        .error(R.drawable.ic_default_z)
                        .into((ImageView) helper.getView(R.id.iv_img));
                helper.setGone(R.id.ll_tv, false);
                helper.setGone(R.id.iv_img, true);
                // Only image rows register the click, which the adapter's child-click listener
                // handles.
                helper.addOnClickListener(R.id.iv_img);
                break;
            default:
                break;
        }

    }
}
