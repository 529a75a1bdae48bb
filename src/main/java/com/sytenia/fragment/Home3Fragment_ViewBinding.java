/*
 * Binds views of the fragment's layout to fields of a Home3Fragment and sends clicks on 24 of them
 * to its onClick method. The constructor looks up each required ID under the given root and casts
 * it. It stores the view on the fragment, and for clickable views also keeps the raw view in a
 * private field and attaches a debouncing listener. unbind reverses this: it clears every fragment
 * field, then uses the private copies to detach the listeners, because the fragment's own fields
 * are already null by then. The constructor has to finish before unbind runs, and unbind succeeds
 * at most once.
 */
package com.sytenia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.R;

/**
 * Holds the one fragment it binds in target, plus its own reference to every view that received a
 * listener. Each instance serves one binding and at most one successful unbind.
 */
public class Home3Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as proof that the bindings
   * were already cleared, and throws.
   */
  private Home3Fragment target;

  /**
   * The ...ClickView fields repeat the clickable views stored on the fragment, so unbind can still
   * reach them after it has nulled the fragment's fields; each is set once in the constructor.
   */
  private View ivJbMxClickView;

  private View tvNlNumClickView;

  private View tv3ClickView;

  private View tv4ClickView;

  private View tv2ClickView;

  private View tv5ClickView;

  private View tv1ClickView;

  private View tv6ClickView;

  private View tvJbDhClickView;

  private View ivSignNlClickView;

  private View tvBindPhoneClickView;

  private View tvZnl1ClickView;

  private View tvZnl2ClickView;

  private View tvZnl3ClickView;

  private View tvZnl4ClickView;

  private View tvZnl5ClickView;

  private View tvYwcClickView;

  private View tvLjyqClickView;

  private View tvXsLq1ClickView;

  private View tvXsLq2ClickView;

  private View tvXsLq3ClickView;

  private View tvXsLq4ClickView;

  private View tv7ClickView;

  private View ivHomeXrhbClickView;

  /**
   * source must be the root of the fragment's inflated layout and hold every ID looked up below.
   * Lookups run top to bottom, and the first missing or mistyped view throws
   * IllegalStateException. The fields assigned before it stay set, the rest stay unset, and no
   * listener is attached past that point. target is final so the listener classes can capture it.
   */
  public Home3Fragment_ViewBinding(final Home3Fragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast result of findRequiredView until the
    // view has been cast onto the fragment, saved and given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text only goes into the
    // exception message, naming the field when the ID is absent or the view is not an ImageView.
    target.ivEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    // Clickable views are found and cast in two steps so that the same View object can be stored
    // on the fragment and also kept in ivJbMxClickView for unbind; every clickable view below
    // repeats this pattern.
    view = Utils.findRequiredView(source, R.id.iv_jb_mx, "field 'ivJbMx' and method 'onClick'");
    target.ivJbMx = Utils.castView(view, R.id.iv_jb_mx, "field 'ivJbMx'", ImageView.class);
    ivJbMxClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the re-enable it
    // posts to the main thread has run. That switch is shared by all such listeners, so two bound
    // views tapped in the same frame produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 24 listeners call the same onClick with the clicked view, so that method has to tell
        // the sources apart by the view it receives. Each listener holds target, which keeps the
        // fragment reachable from the view until unbind removes the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nl_num, "field 'tvNlNum' and method 'onClick'");
    target.tvNlNum = Utils.castView(view, R.id.tv_nl_num, "field 'tvNlNum'", TextView.class);
    tvNlNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of lookups only decides which missing view gets reported first; finding tv_3
    // before tv_2 has no other effect.
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    tv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", TextView.class);
    tv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener, such as this RecyclerView, are only found, cast and stored; unbind
    // clears their fields but has nothing to detach for them.
    target.rlvJb = Utils.findRequiredViewAsType(source, R.id.rlv_jb, "field 'rlvJb'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jb_dh, "field 'tvJbDh' and method 'onClick'");
    target.tvJbDh = Utils.castView(view, R.id.tv_jb_dh, "field 'tvJbDh'", TextView.class);
    tvJbDhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignNlNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_nl_num, "field 'tvSignNlNum'", TextView.class);
    target.rlvNl = Utils.findRequiredViewAsType(source, R.id.rlv_nl, "field 'rlvNl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_nl, "field 'ivSignNl' and method 'onClick'");
    target.ivSignNl = Utils.castView(view, R.id.iv_sign_nl, "field 'ivSignNl'", ImageView.class);
    ivSignNlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onClick'");
    target.tvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    tvBindPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    target.llBindPhoneEd = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone_ed, "field 'llBindPhoneEd'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.llMrTask = Utils.findRequiredViewAsType(source, R.id.ll_mr_task, "field 'llMrTask'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znl_1, "field 'tvZnl1' and method 'onClick'");
    target.tvZnl1 = Utils.castView(view, R.id.tv_znl_1, "field 'tvZnl1'", TextView.class);
    tvZnl1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znl_2, "field 'tvZnl2' and method 'onClick'");
    target.tvZnl2 = Utils.castView(view, R.id.tv_znl_2, "field 'tvZnl2'", TextView.class);
    tvZnl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znl_3, "field 'tvZnl3' and method 'onClick'");
    target.tvZnl3 = Utils.castView(view, R.id.tv_znl_3, "field 'tvZnl3'", TextView.class);
    tvZnl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znl_4, "field 'tvZnl4' and method 'onClick'");
    target.tvZnl4 = Utils.castView(view, R.id.tv_znl_4, "field 'tvZnl4'", TextView.class);
    tvZnl4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znl_5, "field 'tvZnl5' and method 'onClick'");
    target.tvZnl5 = Utils.castView(view, R.id.tv_znl_5, "field 'tvZnl5'", TextView.class);
    tvZnl5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYwcrw = Utils.findRequiredViewAsType(source, R.id.tv_ywcrw, "field 'tvYwcrw'", TextView.class);
    target.tvJljbs = Utils.findRequiredViewAsType(source, R.id.tv_jljbs, "field 'tvJljbs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ywc, "field 'tvYwc' and method 'onClick'");
    target.tvYwc = Utils.castView(view, R.id.tv_ywc, "field 'tvYwc'", TextView.class);
    tvYwcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ljyq, "field 'tvLjyq' and method 'onClick'");
    target.tvLjyq = Utils.castView(view, R.id.tv_ljyq, "field 'tvLjyq'", TextView.class);
    tvLjyqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXsTime1 = Utils.findRequiredViewAsType(source, R.id.tv_xs_time1, "field 'tvXsTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xs_lq1, "field 'tvXsLq1' and method 'onClick'");
    target.tvXsLq1 = Utils.castView(view, R.id.tv_xs_lq1, "field 'tvXsLq1'", TextView.class);
    tvXsLq1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXsTime2 = Utils.findRequiredViewAsType(source, R.id.tv_xs_time2, "field 'tvXsTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xs_lq2, "field 'tvXsLq2' and method 'onClick'");
    target.tvXsLq2 = Utils.castView(view, R.id.tv_xs_lq2, "field 'tvXsLq2'", TextView.class);
    tvXsLq2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXsTime3 = Utils.findRequiredViewAsType(source, R.id.tv_xs_time3, "field 'tvXsTime3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xs_lq3, "field 'tvXsLq3' and method 'onClick'");
    target.tvXsLq3 = Utils.castView(view, R.id.tv_xs_lq3, "field 'tvXsLq3'", TextView.class);
    tvXsLq3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXsTime4 = Utils.findRequiredViewAsType(source, R.id.tv_xs_time4, "field 'tvXsTime4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xs_lq4, "field 'tvXsLq4' and method 'onClick'");
    target.tvXsLq4 = Utils.castView(view, R.id.tv_xs_lq4, "field 'tvXsLq4'", TextView.class);
    tvXsLq4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are stored only and get no listener; a missing ID among them fails the
    // constructor just as a clickable one would.
    target.ivYun1 = Utils.findRequiredViewAsType(source, R.id.iv_yun_1, "field 'ivYun1'", ImageView.class);
    target.ivYun2 = Utils.findRequiredViewAsType(source, R.id.iv_yun_2, "field 'ivYun2'", ImageView.class);
    target.ivChuanLeft = Utils.findRequiredViewAsType(source, R.id.iv_chuan_left, "field 'ivChuanLeft'", ImageView.class);
    target.ivChuanRight = Utils.findRequiredViewAsType(source, R.id.iv_chuan_right, "field 'ivChuanRight'", ImageView.class);
    target.tvJlspNlNum = Utils.findRequiredViewAsType(source, R.id.tv_jlsp_nl_num, "field 'tvJlspNlNum'", TextView.class);
    target.tvJlspNlSyNum = Utils.findRequiredViewAsType(source, R.id.tv_jlsp_nl_sy_num, "field 'tvJlspNlSyNum'", TextView.class);
    target.tvJlspNlSyTime = Utils.findRequiredViewAsType(source, R.id.tv_jlsp_nl_sy_time, "field 'tvJlspNlSyTime'", TextView.class);
    target.tvXcxNlNum = Utils.findRequiredViewAsType(source, R.id.tv_xcx_nl_num, "field 'tvXcxNlNum'", TextView.class);
    target.tvXcxNlSyNum = Utils.findRequiredViewAsType(source, R.id.tv_xcx_nl_sy_num, "field 'tvXcxNlSyNum'", TextView.class);
    target.tvXcxNlSyTime = Utils.findRequiredViewAsType(source, R.id.tv_xcx_nl_sy_time, "field 'tvXcxNlSyTime'", TextView.class);
    target.tvYlspNlNum = Utils.findRequiredViewAsType(source, R.id.tv_ylsp_nl_num, "field 'tvYlspNlNum'", TextView.class);
    target.tvYlspNlSyNum = Utils.findRequiredViewAsType(source, R.id.tv_ylsp_nl_sy_num, "field 'tvYlspNlSyNum'", TextView.class);
    // v1 is fetched with findRequiredView and no cast, so any View type under R.id.v1 is accepted
    // and the fragment field receives a plain View.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
    tv7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding a clickable view takes three matching edits: a ...ClickView field, a
    // find-cast-save-listen block here, and a detach-and-null pair in unbind. Missing the last
    // leaves the listener, and through it the fragment, attached to the view.
    view = Utils.findRequiredView(source, R.id.iv_home_xrhb, "field 'ivHomeXrhb' and method 'onClick'");
    target.ivHomeXrhb = Utils.castView(view, R.id.iv_home_xrhb, "field 'ivHomeXrhb'", ImageView.class);
    ivHomeXrhbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_jlsp = Utils.findRequiredViewAsType(source, R.id.rl_jlsp, "field 'rl_jlsp'", RelativeLayout.class);
    // Like v1, both line views are bound as plain View without a type check.
    target.rl_jlsp_line = Utils.findRequiredView(source, R.id.rl_jlsp_line, "field 'rl_jlsp_line'");
    target.rl_xcxsp = Utils.findRequiredViewAsType(source, R.id.rl_xcxsp, "field 'rl_xcxsp'", RelativeLayout.class);
    target.rl_xcxsp_line = Utils.findRequiredView(source, R.id.rl_xcxsp_line, "field 'rl_xcxsp_line'");
  }

  /**
   * Valid once, and only after the constructor has finished. It first clears every view field on
   * the fragment, then detaches and drops each saved click view. Once it returns, the fragment's
   * view fields are null and the binding holds neither the fragment nor any view.
   */
  @Override
  public void unbind() {
    Home3Fragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on a null reference below instead
    // of reporting the real cause.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding stops holding the fragment and any later call
    // hits the guard.
    this.target = null;

    // Fragment code that touches these fields after unbind gets null, so such access needs a null
    // check or must stop once unbind has run.
    target.ivEyes = null;
    target.ivJbMx = null;
    target.tvNlNum = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv2 = null;
    target.tv5 = null;
    target.tv1 = null;
    target.tv6 = null;
    target.rlvJb = null;
    target.tvJbDh = null;
    target.tvSignNlNum = null;
    target.rlvNl = null;
    target.ivSignNl = null;
    target.tvBindPhone = null;
    target.llBindPhone = null;
    target.llBindPhoneEd = null;
    target.ll1 = null;
    target.llMrTask = null;
    target.tvZnl1 = null;
    target.ll2 = null;
    target.tvZnl2 = null;
    target.ll3 = null;
    target.tvZnl3 = null;
    target.ll4 = null;
    target.tvZnl4 = null;
    target.ll5 = null;
    target.tvZnl5 = null;
    target.tvYwcrw = null;
    target.tvJljbs = null;
    target.tvYwc = null;
    target.tvInviteNum = null;
    target.tvLjyq = null;
    target.tvXsTime1 = null;
    target.tvXsLq1 = null;
    target.tvXsTime2 = null;
    target.tvXsLq2 = null;
    target.tvXsTime3 = null;
    target.tvXsLq3 = null;
    target.tvXsTime4 = null;
    target.tvXsLq4 = null;
    target.ivYun1 = null;
    target.ivYun2 = null;
    target.ivChuanLeft = null;
    target.ivChuanRight = null;
    target.tvJlspNlNum = null;
    target.tvJlspNlSyNum = null;
    target.tvJlspNlSyTime = null;
    target.tvXcxNlNum = null;
    target.tvXcxNlSyNum = null;
    target.tvXcxNlSyTime = null;
    target.tvYlspNlNum = null;
    target.tvYlspNlSyNum = null;
    target.v1 = null;
    target.tv7 = null;
    target.ivHomeXrhb = null;
    target.rl_jlsp = null;
    target.rl_jlsp_line = null;
    target.rl_xcxsp = null;
    target.rl_xcxsp_line = null;

    // Listeners are detached through the saved references because the matching fragment fields
    // were nulled above. Removing each listener drops the anonymous listener, and with it the
    // fragment reference it captured.
    ivJbMxClickView.setOnClickListener(null);
    ivJbMxClickView = null;
    tvNlNumClickView.setOnClickListener(null);
    tvNlNumClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
    tv4ClickView.setOnClickListener(null);
    tv4ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tv5ClickView.setOnClickListener(null);
    tv5ClickView = null;
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv6ClickView.setOnClickListener(null);
    tv6ClickView = null;
    tvJbDhClickView.setOnClickListener(null);
    tvJbDhClickView = null;
    ivSignNlClickView.setOnClickListener(null);
    ivSignNlClickView = null;
    tvBindPhoneClickView.setOnClickListener(null);
    tvBindPhoneClickView = null;
    tvZnl1ClickView.setOnClickListener(null);
    tvZnl1ClickView = null;
    tvZnl2ClickView.setOnClickListener(null);
    tvZnl2ClickView = null;
    tvZnl3ClickView.setOnClickListener(null);
    tvZnl3ClickView = null;
    tvZnl4ClickView.setOnClickListener(null);
    tvZnl4ClickView = null;
    tvZnl5ClickView.setOnClickListener(null);
    tvZnl5ClickView = null;
    tvYwcClickView.setOnClickListener(null);
    tvYwcClickView = null;
    tvLjyqClickView.setOnClickListener(null);
    tvLjyqClickView = null;
    tvXsLq1ClickView.setOnClickListener(null);
    tvXsLq1ClickView = null;
    tvXsLq2ClickView.setOnClickListener(null);
    tvXsLq2ClickView = null;
    tvXsLq3ClickView.setOnClickListener(null);
    tvXsLq3ClickView = null;
    tvXsLq4ClickView.setOnClickListener(null);
    tvXsLq4ClickView = null;
    tv7ClickView.setOnClickListener(null);
    tv7ClickView = null;
    ivHomeXrhbClickView.setOnClickListener(null);
    ivHomeXrhbClickView = null;
  }
}
