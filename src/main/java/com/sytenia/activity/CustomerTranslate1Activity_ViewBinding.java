package com.sytenia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

/**
 * Binds CustomerTranslate1Activity's @BindView fields and routes its @OnClick views' clicks to onClick();
 * unbind() undoes it and may run only once.
 */
public class CustomerTranslate1Activity_ViewBinding implements Unbinder {
  private CustomerTranslate1Activity target;

  private View llOrderView;

  private View llDrinkingWaterView;

  private View llSportsView;

  private View llPlanView;

  public CustomerTranslate1Activity_ViewBinding(CustomerTranslate1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerTranslate1Activity_ViewBinding(final CustomerTranslate1Activity target, View source) {
    this.target = target;

    View view;
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvDrinkingWater = Utils.findRequiredViewAsType(source, R.id.tv_drinkingWater, "field 'tvDrinkingWater'", TextView.class);
    target.tvSports = Utils.findRequiredViewAsType(source, R.id.tv_sports, "field 'tvSports'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.vOrder = Utils.findRequiredViewAsType(source, R.id.v_order, "field 'vOrder'", View.class);
    target.vDrinkingWater = Utils.findRequiredViewAsType(source, R.id.v_drinkingWater, "field 'vDrinkingWater'", View.class);
    target.vSports = Utils.findRequiredViewAsType(source, R.id.v_sports, "field 'vSports'", View.class);
    target.vPlan = Utils.findRequiredViewAsType(source, R.id.v_plan, "field 'vPlan'", View.class);
    target.rlv_nor = Utils.findRequiredViewAsType(source, R.id.rlv_nor, "field 'rlv_nor'", RecyclerView.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.rlv_cum = Utils.findRequiredViewAsType(source, R.id.rlv_cum, "field 'rlv_cum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drinkingWater, "field 'llDrinkingWater' and method 'onClick'");
    target.llDrinkingWater = Utils.castView(view, R.id.ll_drinkingWater, "field 'llDrinkingWater'", LinearLayout.class);
    llDrinkingWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sports, "field 'llSports' and method 'onClick'");
    target.llSports = Utils.castView(view, R.id.ll_sports, "field 'llSports'", LinearLayout.class);
    llSportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plan, "field 'llPlan' and method 'onClick'");
    target.llPlan = Utils.castView(view, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    llPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerTranslate1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrder = null;
    target.llDrinkingWater = null;
    target.llSports = null;
    target.llPlan = null;
    target.tvOrder = null;
    target.tvDrinkingWater = null;
    target.tvSports = null;
    target.tvPlan = null;
    target.vOrder = null;
    target.vDrinkingWater = null;
    target.vSports = null;
    target.vPlan = null;
    target.rlv_nor = null;
    target.llNormal = null;
    target.rlv_cum = null;

    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llDrinkingWaterView.setOnClickListener(null);
    llDrinkingWaterView = null;
    llSportsView.setOnClickListener(null);
    llSportsView = null;
    llPlanView.setOnClickListener(null);
    llPlanView = null;
  }
}
