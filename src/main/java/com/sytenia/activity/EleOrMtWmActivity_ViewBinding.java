/*
 * Binds the views of an EleOrMtWmActivity layout into the activity's fields and sends taps on five
 * of them to the activity's single onClick method. The constructor looks up each required id in
 * the source view and casts it to the field's type. It keeps the clickable views so that unbind
 * can later clear both the activity fields and those listeners. The binding must be built after
 * the activity's content view is set, and unbind may run only once.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

public class EleOrMtWmActivity_ViewBinding implements Unbinder {
  private EleOrMtWmActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View llGoClickView;
  private View ivWuGoClickView;
  private View ivLingHbClickView;
  private View ivShareClickView;
  private View ivInviteClickView;

  public EleOrMtWmActivity_ViewBinding(EleOrMtWmActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EleOrMtWmActivity_ViewBinding(final EleOrMtWmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing or has
    // another type, so a layout change fails here rather than leaving a null field to fail later.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    // For clickable views the lookup and the cast are split, so the raw View can be cast into the
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_go, "field 'llGo' and method 'onClick'");
    target.llGo = Utils.castView(view, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    llGoClickView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onClick does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoS = Utils.findRequiredViewAsType(source, R.id.tv_go_s, "field 'tvGoS'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wu_go, "field 'ivWuGo' and method 'onClick'");
    target.ivWuGo = Utils.castView(view, R.id.iv_wu_go, "field 'ivWuGo'", ImageView.class);
    ivWuGoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ling_hb, "field 'ivLingHb' and method 'onClick'");
    target.ivLingHb = Utils.castView(view, R.id.iv_ling_hb, "field 'ivLingHb'", ImageView.class);
    ivLingHbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onClick'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    ivInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFhBl = Utils.findRequiredViewAsType(source, R.id.tv_fh_bl, "field 'tvFhBl'", TextView.class);
    target.tvZhu = Utils.findRequiredViewAsType(source, R.id.tv_zhu, "field 'tvZhu'", TextView.class);
    target.tvShixiang = Utils.findRequiredViewAsType(source, R.id.tv_shixiang, "field 'tvShixiang'", TextView.class);
  }

  @Override
  public void unbind() {
    EleOrMtWmActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvPt = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.llGo = null;
    target.tvGoS = null;
    target.tvGo = null;
    target.ivWuGo = null;
    target.ivLingHb = null;
    target.ivShare = null;
    target.ivInvite = null;
    target.tvFhBl = null;
    target.tvZhu = null;
    target.tvShixiang = null;

    // Listeners are removed so the views stop holding the anonymous listener classes, which
    // capture the activity.
    llGoClickView.setOnClickListener(null);
    llGoClickView = null;
    ivWuGoClickView.setOnClickListener(null);
    ivWuGoClickView = null;
    ivLingHbClickView.setOnClickListener(null);
    ivLingHbClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    ivInviteClickView.setOnClickListener(null);
    ivInviteClickView = null;
  }
}
