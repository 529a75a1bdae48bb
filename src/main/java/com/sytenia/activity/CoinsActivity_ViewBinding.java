/*
 * Binds CoinsActivity's five view fields with ButterKnife and sends clicks on tv_ljdh to the
 * activity's no-argument onClick. Each lookup throws if its id is missing or the view has another
 * type. The clickable view is kept in a field so that unbind, which may run only once, can remove
 * its listener after it clears the activity's fields.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CoinsActivity_ViewBinding implements Unbinder {
  private CoinsActivity target;

  private View view2131231230;

  public CoinsActivity_ViewBinding(CoinsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoinsActivity_ViewBinding(final CoinsActivity target, View source) {
    this.target = target;

    View view;
    target.tvCoinsAll = Utils.findRequiredViewAsType(source, R.id.tv_coins_all, "field 'tvCoinsAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ljdh, "field 'tvLjdh' and method 'onClick'");
    target.tvLjdh = Utils.castView(view, R.id.tv_ljdh, "field 'tvLjdh'", TextView.class);
    view2131231230 = view;
    // The clicked view is not passed on, because the activity's onClick takes no argument. Rapid
    // repeated clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoinsActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinsAll = null;
    target.tvLjdh = null;
    target.tvJj = null;
    target.rlv = null;
    target.refreshLayout = null;

    // Uses the saved view, because the activity's tvLjdh field was just cleared.
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
  }
}
