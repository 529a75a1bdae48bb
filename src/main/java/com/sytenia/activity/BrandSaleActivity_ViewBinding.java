/*
 * Wires BrandSaleActivity's fields to the views in its layout. Each field is looked up by id in
 * the decor view or a given root and cast to its declared type, and a missing or mistyped view
 * fails at bind time. The manage text, the close image and the back-to-top image also get
 * debouncing click listeners that all call the activity's single onClick(View), so that method
 * must tell them apart by the view it receives. Those three views are kept in their own fields so
 * unbind can detach their listeners after nulling every bound activity field.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class BrandSaleActivity_ViewBinding implements Unbinder {
  private BrandSaleActivity target;

  /**
   * Held only for unbind, which clears its listener.
   */
  private View tvManageView;

  private View ivCloseView;

  private View ivTopView;

  public BrandSaleActivity_ViewBinding(BrandSaleActivity target) {
    // The decor view is the root, so this must run after the activity's content view is set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public BrandSaleActivity_ViewBinding(final BrandSaleActivity target, View source) {
    this.target = target;

    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_menu, "field 'rlvMenu'", RecyclerView.class);
    target.rlvBrand = Utils.findRequiredViewAsType(source, R.id.rlv_brand, "field 'rlvBrand'", RecyclerView.class);
    View view;
    // A single lookup serves both the field and the click binding; the description names both for
    // the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through so onClick can branch on which view it is.
        target.onClick(p0);
      }
    });
    target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_product, "field 'rlvProduct'", RecyclerView.class);
    target.nslv = Utils.findRequiredViewAsType(source, R.id.nslv, "field 'nslv'", ConsecutiveScrollerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same shared onClick, so the close image depends on onClick recognising its view.
        target.onClick(p0);
      }
    });
    target.sStarBrand = Utils.findRequiredViewAsType(source, R.id.s_star_brand, "field 'sStarBrand'", Switch.class);
    target.tvManageBrand = Utils.findRequiredViewAsType(source, R.id.tv_manage_brand, "field 'tvManageBrand'", TextView.class);
    target.rlvBrandManage = Utils.findRequiredViewAsType(source, R.id.rlv_brand_manage, "field 'rlvBrandManage'", RecyclerView.class);
    target.llWantBrand = Utils.findRequiredViewAsType(source, R.id.ll_want_brand, "field 'llWantBrand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back-to-top image also goes through the shared onClick and its debouncing.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw at the check above rather than
    // clear fields again.
    this.target = null;

    target.flTop = null;
    target.banner = null;
    target.rlvMenu = null;
    target.rlvBrand = null;
    target.tvManage = null;
    target.rlvProduct = null;
    target.nslv = null;
    target.refreshLayout = null;
    target.llBrand = null;
    target.ivClose = null;
    target.sStarBrand = null;
    target.tvManageBrand = null;
    target.rlvBrandManage = null;
    target.llWantBrand = null;
    target.ivTop = null;

    // Listeners are removed because each anonymous listener holds the activity passed to the
    // constructor.
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
