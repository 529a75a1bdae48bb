/*
 * Binds the views of ChooseActivity's layout to its fields with ButterKnife and sends clicks on
 * four of them to the activity's onClick(View). The constructor looks up each view by id and fails
 * if one is absent or of the wrong type. It keeps the clickable views in fields so unbind can
 * detach their listeners later. unbind may run only once: it clears the activity's view fields and
 * those listeners, and a second call throws.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.R;

public class ChooseActivity_ViewBinding implements Unbinder {
  private ChooseActivity target;

  /**
   * Holds one of the clickable views so unbind can remove its listener after the activity's own
   * field has been cleared.
   */
  private View view2131231216;

  private View view2131231606;

  private View view2131231623;

  private View view2131232551;

  /**
   * Uses the window's decor view as the root, so the lookups below succeed only once the
   * activity's content view is in place.
   */
  public ChooseActivity_ViewBinding(ChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseActivity_ViewBinding(final ChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // missing, and castView does the same on a type mismatch.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    view2131232551 = view;
    // All four listeners call the same onClick(View) and pass the clicked view, so the activity
    // tells them apart by that view. The debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need a field but no click handler are found and cast in one step.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.rivFood = Utils.findRequiredViewAsType(source, R.id.riv_food, "field 'rivFood'", RoundedImageView.class);
    target.tvFood = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'tvFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_food, "field 'llFood' and method 'onClick'");
    target.llFood = Utils.castView(view, R.id.ll_food, "field 'llFood'", LinearLayout.class);
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rivShop = Utils.findRequiredViewAsType(source, R.id.riv_shop, "field 'rivShop'", RoundedImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    view2131231623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131231606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJump = null;
    target.tv1 = null;
    target.rivFood = null;
    target.tvFood = null;
    target.llFood = null;
    target.rivShop = null;
    target.tvShop = null;
    target.llShop = null;
    target.gv = null;
    target.ll1 = null;
    target.tvOk = null;

    // The saved view fields still hold the views here, so the listeners can be removed even though
    // the activity's fields were just nulled.
    view2131232551.setOnClickListener(null);
    view2131232551 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131231623.setOnClickListener(null);
    view2131231623 = null;
    view2131231606.setOnClickListener(null);
    view2131231606 = null;
  }
}
