package com.sytenia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

/**
 * Binds OrderDetailsActivity's @BindView fields and routes its @OnClick views' clicks to onClick();
 * unbind() undoes it and may run only once.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  private View tvCopyView;

  private View tvKfView;

  private View tvShView;

  private View rlView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rivIcon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'rivIcon'", RoundedImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.vPointStart = Utils.findRequiredViewAsType(source, R.id.v_point_start, "field 'vPointStart'", View.class);
    target.vLine1 = Utils.findRequiredViewAsType(source, R.id.v_line_1, "field 'vLine1'", View.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
    target.vPointCenter = Utils.findRequiredViewAsType(source, R.id.v_point_center, "field 'vPointCenter'", View.class);
    target.vLine2 = Utils.findRequiredViewAsType(source, R.id.v_line_2, "field 'vLine2'", View.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.tvFanStatus = Utils.findRequiredViewAsType(source, R.id.tv_fan_status, "field 'tvFanStatus'", TextView.class);
    target.vPointEnd = Utils.findRequiredViewAsType(source, R.id.v_point_end, "field 'vPointEnd'", View.class);
    target.vLine3 = Utils.findRequiredViewAsType(source, R.id.v_line_3, "field 'vLine3'", View.class);
    target.vLine4 = Utils.findRequiredViewAsType(source, R.id.v_line_4, "field 'vLine4'", View.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'tvKf' and method 'onClick'");
    target.tvKf = Utils.castView(view, R.id.tv_kf, "field 'tvKf'", TextView.class);
    tvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sh, "field 'tvSh' and method 'onClick'");
    target.tvSh = Utils.castView(view, R.id.tv_sh, "field 'tvSh'", TextView.class);
    tvShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivIcon = null;
    target.ivIcon = null;
    target.tvSh = null;
    target.rl = null;
    target.tvPt = null;
    target.tvProductTitle = null;
    target.tvOrderMoney = null;
    target.tvOrderNo = null;
    target.tvCopy = null;
    target.tvOrderDate = null;
    target.tvKf = null;
    target.vPointStart = null;
    target.vLine1 = null;
    target.tvStart = null;
    target.tvFan = null;
    target.vPointCenter = null;
    target.vLine2 = null;
    target.tvMid = null;
    target.tvFanStatus = null;
    target.vPointEnd = null;
    target.vLine3 = null;
    target.vLine4 = null;
    target.tvEnd = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
    tvShView.setOnClickListener(null);
    tvShView = null;
    rlView.setOnClickListener(null);
    rlView = null;
  }
}
