/*
 * Connects TxCoinActivity to its layout. The constructor finds each view by id and stores it in
 * the activity's fields; the Utils.findRequired calls throw if a view is missing or of the wrong
 * type. It also attaches DebouncingOnClickListener instances that forward taps on the four
 * clickable views to target.onClick. unbind undoes this by nulling the activity's fields and
 * detaching the listeners, and may run only once per binding.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TxCoinActivity_ViewBinding implements Unbinder {
  private TxCoinActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still detach their listeners after
   * the activity's fields are nulled.
   */
  private View llXrHbView;
  private View llJbTxView;
  private View llJlTxView;
  private View ivWxTxView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public TxCoinActivity_ViewBinding(TxCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source; the order of the lookups does not matter, since each one
   * is independent.
   */
  public TxCoinActivity_ViewBinding(final TxCoinActivity target, View source) {
    this.target = target;

    View view;
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.tvYeMoney = Utils.findRequiredViewAsType(source, R.id.tv_ye_money, "field 'tvYeMoney'", TextView.class);
    target.tvYeCoin = Utils.findRequiredViewAsType(source, R.id.tv_ye_coin, "field 'tvYeCoin'", TextView.class);
    // Clickable views use findRequiredView and then castView, so the untyped view can be kept for
    // listener removal and the typed one goes to the field.
    view = Utils.findRequiredView(source, R.id.ll_xr_hb, "field 'llXrHb' and method 'onClick'");
    target.llXrHb = Utils.castView(view, R.id.ll_xr_hb, "field 'llXrHb'", LinearLayout.class);
    llXrHbView = view;
    // ButterKnife's debouncing listener suppresses near-simultaneous repeat clicks before
    // forwarding to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRzMoney = Utils.findRequiredViewAsType(source, R.id.tv_rz_money, "field 'tvRzMoney'", TextView.class);
    target.tvJbTx = Utils.findRequiredViewAsType(source, R.id.tv_jb_tx, "field 'tvJbTx'", TextView.class);
    target.tvJbTxLine = Utils.findRequiredViewAsType(source, R.id.tv_jb_tx_line, "field 'tvJbTxLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jb_tx, "field 'llJbTx' and method 'onClick'");
    target.llJbTx = Utils.castView(view, R.id.ll_jb_tx, "field 'llJbTx'", LinearLayout.class);
    llJbTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJlTx = Utils.findRequiredViewAsType(source, R.id.tv_jl_tx, "field 'tvJlTx'", TextView.class);
    target.tvJlTxLine = Utils.findRequiredViewAsType(source, R.id.tv_jl_tx_line, "field 'tvJlTxLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jl_tx, "field 'llJlTx' and method 'onClick'");
    target.llJlTx = Utils.castView(view, R.id.ll_jl_tx, "field 'llJlTx'", LinearLayout.class);
    llJlTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_tx, "field 'ivWxTx' and method 'onClick'");
    target.ivWxTx = Utils.castView(view, R.id.iv_wx_tx, "field 'ivWxTx'", ImageView.class);
    ivWxTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCion = Utils.findRequiredViewAsType(source, R.id.tv_cion, "field 'tvCion'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTx = Utils.findRequiredViewAsType(source, R.id.ll_tx, "field 'llTx'", LinearLayout.class);
    target.llMx = Utils.findRequiredViewAsType(source, R.id.ll_mx, "field 'llMx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TxCoinActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.tvYe = null;
    target.tvYeMoney = null;
    target.tvYeCoin = null;
    target.llXrHb = null;
    target.tvRzMoney = null;
    target.tvJbTx = null;
    target.tvJbTxLine = null;
    target.llJbTx = null;
    target.tvJlTx = null;
    target.tvJlTxLine = null;
    target.llJlTx = null;
    target.gv = null;
    target.ivWxTx = null;
    target.tvCion = null;
    target.tvSj = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.llTx = null;
    target.llMx = null;

    // Listeners are removed as well, because they capture target and would otherwise still forward
    // clicks to onClick.
    llXrHbView.setOnClickListener(null);
    llXrHbView = null;
    llJbTxView.setOnClickListener(null);
    llJbTxView = null;
    llJlTxView.setOnClickListener(null);
    llJlTxView = null;
    ivWxTxView.setOnClickListener(null);
    ivWxTxView = null;
  }
}
