/*
 * Binds LocationActivity's layout views into its fields and routes clicks on three views to the
 * activity's single onClick. unbind() then clears those fields and detaches the listeners. The
 * one-argument constructor looks views up under the window's decor view, and the two-argument one
 * searches any given root. Each clickable view is also kept in a private field here so unbind can
 * reach it later. unbind may run only once per binding, because a second call throws.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own rlGetLocation field is nulled
   * separately.
   */
  private View rlGetLocationView;

  private View ivRefreshView;

  private View llCityView;

  public LocationActivity_ViewBinding(LocationActivity target) {
    // The decor view is the window root, so the activity's content view must already be set when
    // this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etSearchCity = Utils.findRequiredViewAsType(source, R.id.et_search_city, "field 'etSearchCity'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_get_location, "field 'rlGetLocation' and method 'onClick'");
    target.rlGetLocation = Utils.castView(view, R.id.rl_get_location, "field 'rlGetLocation'", RelativeLayout.class);
    rlGetLocationView = view;
    // All three listeners forward to the same target.onClick, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvFj = Utils.findRequiredViewAsType(source, R.id.rlv_fj, "field 'rlvFj'", RecyclerView.class);
    // ll_city has no field on the activity, only a click handler, so this private reference is the
    // only one to it.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.etSearchCity = null;
    target.llSearch = null;
    target.llHot = null;
    target.tvCurrentLocation = null;
    target.rlGetLocation = null;
    target.rlvHistory = null;
    target.ivRefresh = null;
    target.rlvFj = null;

    // Listeners are detached so the views no longer hold the anonymous classes, which capture the
    // activity.
    rlGetLocationView.setOnClickListener(null);
    rlGetLocationView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
