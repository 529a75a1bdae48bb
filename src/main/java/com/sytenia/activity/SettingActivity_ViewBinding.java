/*
 * Looks up the settings screen's views in a root view, stores them into SettingActivity's fields,
 * and sends clicks from fourteen of them to the activity's single onClick method. The constructor
 * does all lookups and listener wiring at once and keeps a private reference to each clickable
 * view. unbind reverses this: it clears the activity fields, detaches every listener and drops
 * those references. The binding must be created after the layout exists in the window, and unbind
 * may be called only once, after which the activity's bound fields are null.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SettingActivity target;

  /**
   * Each of these fourteen fields holds a view that received a click listener and is kept only so
   * unbind can remove that listener. Views bound without a listener get no such field.
   */
  private View flPasswordView;

  private View tvCopyCodeView;

  private View rlStyleView;

  private View rlCacheView;

  private View rlYszcView;

  private View rlYhxyView;

  private View rlDsfView;

  private View tvExitView;

  private View rlHeadView;

  private View rlNicknameView;

  private View rlSexView;

  private View rlWxView;

  private View rlUnbindView;

  private View rlPhoneView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set on
   * the activity; otherwise the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because each anonymous listener
   * captures it to forward clicks.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the found view from lookup to cast, to the saved
    // field and to listener registration.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.flNickname = Utils.findRequiredViewAsType(source, R.id.fl_nickname, "field 'flNickname'", FrameLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.flSex = Utils.findRequiredViewAsType(source, R.id.fl_sex, "field 'flSex'", FrameLayout.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    // Clickable views are found untyped first, so the same View object can be both cast into the
    // activity field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.fl_password, "field 'flPassword' and method 'onClick'");
    // castView fails, with the field name in its message, when the view found for fl_password is
    // not a FrameLayout.
    target.flPassword = Utils.castView(view, R.id.fl_password, "field 'flPassword'", FrameLayout.class);
    flPasswordView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, then calls doClick. Every listener here forwards the clicked view to the same
    // method, so the activity's onClick must tell sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "field 'tvCopyCode' and method 'onClick'");
    target.tvCopyCode = Utils.castView(view, R.id.tv_copy_code, "field 'tvCopyCode'", TextView.class);
    tvCopyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here, views that only need to be read or updated are bound by type, with no listener
    // and no saved reference.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.flWx = Utils.findRequiredViewAsType(source, R.id.fl_wx, "field 'flWx'", FrameLayout.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    target.flUnbind = Utils.findRequiredViewAsType(source, R.id.fl_unbind, "field 'flUnbind'", FrameLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.flPhone = Utils.findRequiredViewAsType(source, R.id.fl_phone, "field 'flPhone'", FrameLayout.class);
    // Both switches are bound for state access only; no listener is attached here, so any change
    // handling must be set by the activity itself.
    target.switchTaobao = Utils.findRequiredViewAsType(source, R.id.switch_taobao, "field 'switchTaobao'", Switch.class);
    target.switchMsg = Utils.findRequiredViewAsType(source, R.id.switch_msg, "field 'switchMsg'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_style, "field 'rlStyle' and method 'onClick'");
    target.rlStyle = Utils.castView(view, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    rlStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onClick'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    rlCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yszc, "field 'rlYszc' and method 'onClick'");
    target.rlYszc = Utils.castView(view, R.id.rl_yszc, "field 'rlYszc'", RelativeLayout.class);
    rlYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhxy, "field 'rlYhxy' and method 'onClick'");
    target.rlYhxy = Utils.castView(view, R.id.rl_yhxy, "field 'rlYhxy'", RelativeLayout.class);
    rlYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dsf, "field 'rlDsf' and method 'onClick'");
    target.rlDsf = Utils.castView(view, R.id.rl_dsf, "field 'rlDsf'", RelativeLayout.class);
    rlDsfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onClick'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_wx gets the click listener while tv_wx and fl_wx above are bound without one, so taps on
    // that row reach onClick with the rl_wx id.
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unbind, "field 'rlUnbind' and method 'onClick'");
    target.rlUnbind = Utils.castView(view, R.id.rl_unbind, "field 'rlUnbind'", RelativeLayout.class);
    rlUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once. The activity's fields become null, so code that touches them
   * after unbind fails.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer reaches the activity even if a later
    // step throws.
    this.target = null;

    // Nulls each field set in the constructor, including the clickable ones, so the activity stops
    // holding views after unbind.
    target.civHead = null;
    target.flHead = null;
    target.tvNickname = null;
    target.flNickname = null;
    target.tvSex = null;
    target.flSex = null;
    target.tvPassword = null;
    target.flPassword = null;
    target.tvCopyCode = null;
    target.tvInviteCode = null;
    target.tvWx = null;
    target.flWx = null;
    target.tvUnbind = null;
    target.flUnbind = null;
    target.tvPhone = null;
    target.flPhone = null;
    target.switchTaobao = null;
    target.switchMsg = null;
    target.rlStyle = null;
    target.tvCache = null;
    target.rlCache = null;
    target.rlYszc = null;
    target.rlYhxy = null;
    target.rlDsf = null;
    target.tvExit = null;
    target.rlHead = null;
    target.rlNickname = null;
    target.rlSex = null;
    target.rlWx = null;
    target.rlUnbind = null;
    target.rlPhone = null;

    // The listeners capture the activity, so removing them keeps the views from holding the
    // activity alive; each saved view reference is then released.
    flPasswordView.setOnClickListener(null);
    flPasswordView = null;
    tvCopyCodeView.setOnClickListener(null);
    tvCopyCodeView = null;
    rlStyleView.setOnClickListener(null);
    rlStyleView = null;
    rlCacheView.setOnClickListener(null);
    rlCacheView = null;
    rlYszcView.setOnClickListener(null);
    rlYszcView = null;
    rlYhxyView.setOnClickListener(null);
    rlYhxyView = null;
    rlDsfView.setOnClickListener(null);
    rlDsfView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlUnbindView.setOnClickListener(null);
    rlUnbindView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
