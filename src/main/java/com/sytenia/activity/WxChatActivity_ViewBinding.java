/*
 * Binds WxChatActivity's eleven view fields to its layout and sends clicks on five of them (the
 * search icon, the group-home and goods rows, the topping text and the image) to the activity's
 * single onClick. That onClick has to tell the five apart by view id. unbind clears every field
 * and detaches the five listeners, keeping the binding from holding the activity after it is
 * released. Each lookup is required, so a missing id or a view of the wrong type fails while
 * binding, with the field name in the message.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WxChatActivity_ViewBinding implements Unbinder {
  private WxChatActivity target;

  private View ivSearchClickView;
  private View llWxGroupHomeClickView;
  private View llWxGoodsClickView;
  private View tvToppingClickView;
  private View ivImgClickView;

  public WxChatActivity_ViewBinding(WxChatActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WxChatActivity_ViewBinding(final WxChatActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickView = view;
    // The debouncing listener drops a click that comes in before the previous one has been
    // released, so a double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlv_goodsList = Utils.findRequiredViewAsType(source, R.id.rlv_goodsList, "field 'rlv_goodsList'", RecyclerView.class);
    // The two icon views get no listener; only the ll_wx_group_home and ll_wx_goods views bound
    // next are clickable here.
    target.ivWxGroupHome = Utils.findRequiredViewAsType(source, R.id.iv_wx_group_home, "field 'ivWxGroupHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_group_home, "field 'llWxGroupHome' and method 'onClick'");
    target.llWxGroupHome = Utils.castView(view, R.id.ll_wx_group_home, "field 'llWxGroupHome'", LinearLayout.class);
    llWxGroupHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWxGoods = Utils.findRequiredViewAsType(source, R.id.iv_wx_goods, "field 'ivWxGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_goods, "field 'llWxGoods' and method 'onClick'");
    target.llWxGoods = Utils.castView(view, R.id.ll_wx_goods, "field 'llWxGoods'", LinearLayout.class);
    llWxGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topping, "field 'tvTopping' and method 'onClick'");
    target.tvTopping = Utils.castView(view, R.id.tv_topping, "field 'tvTopping'", TextView.class);
    tvToppingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onClick'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    ivImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxChatActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ivSearch = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.rlv_goodsList = null;
    target.ivWxGroupHome = null;
    target.llWxGroupHome = null;
    target.ivWxGoods = null;
    target.llWxGoods = null;
    target.tvTopping = null;
    target.iv_img = null;

    // Each stored click view loses its listener so it no longer points back at the activity. These
    // fields are nulled only after they have been used.
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    llWxGroupHomeClickView.setOnClickListener(null);
    llWxGroupHomeClickView = null;
    llWxGoodsClickView.setOnClickListener(null);
    llWxGoodsClickView = null;
    tvToppingClickView.setOnClickListener(null);
    tvToppingClickView = null;
    ivImgClickView.setOnClickListener(null);
    ivImgClickView = null;
  }
}
