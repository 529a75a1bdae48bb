/*
 * Runs the member center screen: a horizontal carousel of level cards, a row of level tabs, and a
 * privilege panel that is filled from the server's level list. initData builds the seven tab
 * entries and calls vipLevel_list. Its success handler stores customerInfo, lvId and vipLevels,
 * fills the carousel, and calls change, which finds the member's own level, fills the panel, marks
 * that tab and scrolls to it. When the carousel comes to rest, change_scrolled refills the panel
 * for the visible card. Both of these set positionLv, and onClick combines it with lvId to choose
 * between opening a screen, showing a toast, claiming a takeout privilege, or redeeming a card
 * code.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.adapter.VipLvAdapter;
import com.sytenia.adapter.VipSelAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.TakeoutVipReceiveBean;
import com.sytenia.bean.VipLevelListBean;
import com.sytenia.dialog.ReceiveByDialog;
import com.sytenia.event.EventsForMainChooseEntiy;
import com.sytenia.event.Home4FragmentRefreshEvent;
import com.sytenia.event.VipCenterRefreshEvent;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.SpaceItemDecoration;
import com.sytenia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rlv_lv)
    RecyclerView rlvLv;
    @BindView(R.id.rlv_lv_sel)
    RecyclerView rlvLvSel;
    @BindView(R.id.tv_privilege)
    TextView tvPrivilege;
    @BindView(R.id.tv_my_cardpassword)
    TextView tvMyCardpassword;
    @BindView(R.id.tv_buy_cardpassword)
    TextView tvBuyCardpassword;
    @BindView(R.id.ll_card_password)
    LinearLayout llCardPassword;
    @BindView(R.id.tv_lv_tasks)
    TextView tvLvTasks;
    @BindView(R.id.tv_league_member)
    TextView tvLeagueMember;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_tasks)
    LinearLayout llTasks;
    @BindView(R.id.tv_league_member_title)
    TextView tvLeagueMemberTitle;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_league_member_growth_value)
    TextView tvLeagueMemberGrowthValue;
    @BindView(R.id.tv_order_growth_value)
    TextView tvOrderGrowthValue;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.et_card_password)
    EditText etCardPassword;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.ll_card_manager)
    LinearLayout ll_card_manager;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.tv_tixing_unlock)
    TextView tvTixingUnlock;
    @BindView(R.id.tv_super_unlock)
    TextView tvSuperUnlock;
    @BindView(R.id.tv_daili_unlock)
    TextView tvDailiUnlock;
    @BindView(R.id.tv_wm)
    TextView tvWm;
    @BindView(R.id.tv_super_bt)
    TextView tvSuperBt;
    @BindView(R.id.tv_daili_bt)
    TextView tvDailiBt;
    @BindView(R.id.tv_super_money)
    TextView tvSuperMoney;
    @BindView(R.id.tv_daili_money)
    TextView tvDailiMoney;
    @BindView(R.id.fl_wm)
    FrameLayout flWm;
    @BindView(R.id.fl_tixing)
    FrameLayout flTixing;
    @BindView(R.id.fl_super)
    FrameLayout flSuper;
    @BindView(R.id.fl_daili)
    FrameLayout flDaili;
    @BindView(R.id.ll_privilege_part2)
    LinearLayout llPrivilegePart2;
    @BindView(R.id.tv_privilege_commission)
    TextView tv_privilege_commission;
    @BindView(R.id.tv_privilege_cat_food)
    TextView tv_privilege_cat_food;
    /**
     * Carousel adapter; member-specific prices and dates go in through setData and the level rows
     * through replaceData, both in vipLevel_list.
     */
    private VipLvAdapter vipLvAdapter;
    /**
     * Set to true when the member is level 2 or any level other than 1 and 2, and never set back
     * to false; it gates the fl_tixing tap.
     */
    private boolean isLv2;
    /**
     * Set to true only for member levels other than 1 and 2, at the same point as isLv2, and
     * likewise never reset.
     */
    private boolean isLv3;
    /**
     * Kept as a field because the scroll listener asks it for the first visible card position.
     */
    private LinearLayoutManager layoutManager;
    private VipSelAdapter vipSelAdapter;
    /**
     * The seven tab entries built in initData; change and the scroll listener index them with the
     * same position as vipLevels and the carousel, so they line up by position only.
     */
    private List<VipSelBean> list = new ArrayList<>();
    /**
     * Member's own level from the last successful fetch; it stays 0 until then, which falls into
     * the "level 5 or below" paths of onClick.
     */
    private int lvId;
    /**
     * Filled from the intent extra of the same name in initData.
     */
    private String url_super;
    private String url_daili;
    /**
     * Level of the card whose details the panel now shows, set by change and change_scrolled; it
     * starts at 0, matching no level, before the first fetch.
     */
    private int positionLv = 0;
    /**
     * Null until the first successful fetch; every onClick branch that reads it checks for null
     * first, so those taps do nothing until data arrives.
     */
    private VipLevelListBean.CustomerInfo customerInfo;
    private List<VipLevelListBean.VipLevels> vipLevels;
    /**
     * Filled from intent extras in initData, along with nickName and tel.
     */
    private boolean istel;
    private String nickName;
    private String tel;

    /**
     * Handles taps on the nine listed views; most branches combine lvId, the member's level, with
     * positionLv, the level shown in the panel.
     */
    @OnClick({R.id.tv_exchange, R.id.tv_my_cardpassword, R.id.tv_buy_cardpassword, R.id.tv_league_member,
            R.id.tv_order, R.id.fl_wm, R.id.fl_tixing, R.id.fl_super, R.id.fl_daili})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_league_member://联盟成员
                IntentUtils.toClass(mContext, InviteFriend1Activity.class);
                break;
            case R.id.tv_order://消费订单
                // Posts the choose event with 0 for its subscribers, then closes this screen.
                EventBus.getDefault().post(new EventsForMainChooseEntiy(0));
                finish();
                break;
            // Outcome depends on both levels. For lvId 6: panel 7 shows the agent-only toast,
            // panel 6 opens the web page, and any other panel claims the takeout privilege. For
            // lvId 7: panel 6 or 7 opens the web page, and lower panels claim. For lvId above 7:
            // always the web page. For lvId 5 or below: panel 6 or 7 shows a toast, and anything
            // else claims.
            case R.id.fl_wm:
                if (lvId > 5) {
                    if (lvId == 6) {
                        if (positionLv == 7) {
                            //等于7代理
                            ToastUtil.showLong(mContext, "代理专属特权,需开通代理");
                        } else if (positionLv == 6) {
                            Bundle bundle = new Bundle();
                            // Opened with an empty title in the web view activity.
                            bundle.putString("url", "http://activity.example/multiple-button-activity?id=703127750122143744");
                            bundle.putString("title", "");
                            IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                        } else {
                            takeoutVip_receive();
                        }

                    } else if (lvId == 7) {
                        if (positionLv > 5) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "http://activity.example/multiple-button-activity?id=703127750122143744");
                            bundle.putString("title", "");
                            IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                        } else {
                            takeoutVip_receive();
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://activity.example/multiple-button-activity?id=703127750122143744");
                        bundle.putString("title", "");
                        IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                    }
                } else {
                    // Members at level 5 or below, including lvId 0 before data arrives, reach
                    // this block; only panels 6 and 7 are blocked here.
                    if (positionLv == 6) {
                        //等于6超级会员
                        ToastUtil.showLong(mContext, "超级会员专属特权,需开通超级会员");
                    } else if (positionLv == 7) {
                        ToastUtil.showLong(mContext, "代理专属特权,需开通代理");
                    } else {
                        takeoutVip_receive();
                    }
                }

                break;
            case R.id.fl_tixing:
                // A level 1 member, or anyone before the first fetch, gets no reaction and no
                // message from this tap.
                if (isLv2) {
                    IntentUtils.toClass(mContext, CustomerTranslate1Activity.class);
                }
                break;
            case R.id.fl_super:
                // Opens the purchase screen for level 6 only when the panel shows below 7 and the
                // member is below 7. For example, an agent (7) tapping here gets nothing.
                if (customerInfo != null) {
                    if (positionLv < 7) {
                        if (customerInfo.getVipLevelId() < 7) {
                            Bundle bundle = new Bundle();
                            // Purchase mode together with a fixed target level of 6.
                            bundle.putString("useType", "0");//0购买  1兑换码
                            bundle.putString("vipLevelId", "6");//超级会员
                            IntentUtils.toClass(mContext, BuyVipCardPasswordActivity.class, bundle);
                        }
                    }

                }
                break;
            case R.id.fl_daili:
                // When the panel shows level 7 the tap does nothing. Otherwise members above level
                // 2 go to the purchase screen for level 7, and members at levels 1 and 2 get a
                // toast.
                if (customerInfo != null) {
                    if (positionLv < 7) {
                        if (customerInfo.getVipLevelId() > 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("useType", "0");//0购买  1兑换码
                            bundle.putString("vipLevelId", "7");//代理
                            IntentUtils.toClass(mContext, BuyVipCardPasswordActivity.class, bundle);
                        } else {
                            ToastUtil.showLong(mContext, "温馨提示，当前等级不支持购买");
                        }
                    }
                }

                break;
            case R.id.tv_my_cardpassword:
                // Viewing the card list is limited to level 7 members; others get a toast, and
                // nothing happens before the first fetch.
                if (customerInfo != null) {
                    if (customerInfo.getVipLevelId() == 7) {
                        IntentUtils.toClass(mContext, MyCardPasswordActivity.class);
                    } else {
                        ToastUtil.showLong(mContext, "该功能仅为代理开放");
                    }
                }
                break;
            case R.id.tv_buy_cardpassword:
                if (customerInfo != null) {
                    if (customerInfo.getVipLevelId() == 7) {
                        Bundle bundle = new Bundle();
                        // Redeem-code mode sends no vipLevelId, unlike the purchase cases.
                        bundle.putString("useType", "1");//0购买  1兑换码
                        IntentUtils.toClass(mContext, BuyVipCardPasswordActivity.class, bundle);
                    } else {
                        ToastUtil.showLong(mContext, "该功能仅为代理开放");
                    }
                }
                break;
            case R.id.tv_exchange:
                // Empty input is ignored without any message; the text is not trimmed, so a
                // spaces-only entry is sent as typed.
                String toString = etCardPassword.getText().toString();
                if (!TextUtils.isEmpty(toString)) {
                    vipLevelUpgradeCard_useCard(toString);
                }


                break;
        }
    }

    /**
     * Loads the member's level data, keyed by the consumerId stored in SpUtils (default ""), and
     * drives the first full panel fill through change.
     */
    public void vipLevel_list() {
        Map<String, String> map = new HashMap<>();
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        map.put("customerId", consumerId);
        HttpAction.getInstance().vipLevel_list(map).subscribe(new BaseObserver<VipLevelListBean>() {
            @Override
            public void onSuccess(VipLevelListBean vipLevelListBean) {
                // customerInfo is stored before change runs, because change and later clicks read
                // it.
                customerInfo = vipLevelListBean.getCustomerInfo();
                lvId = customerInfo.getVipLevelId();
                vipLevels = vipLevelListBean.getVipLevels();
                // The member's own prices and expiry dates go to the adapter before the rows are
                // replaced with the fresh level list.
                vipLvAdapter.setData(lvId, customerInfo.getSuperVipUpgradePrice(), customerInfo.getLevel1VipExpireDate(), customerInfo.getAgentUpgradePrice(), customerInfo.getAgentExpireDate());
                vipLvAdapter.replaceData(vipLevelListBean.getVipLevels());

                // Level 1 sets neither flag, level 2 sets only isLv2, and every other level sets
                // both; flags from an earlier fetch stay true.
                if (customerInfo.getVipLevelId() == 1 || customerInfo.getVipLevelId() == 2) {
                    if (customerInfo.getVipLevelId() != 1) {
                        isLv2 = true;
                    }
                } else {
                    isLv2 = true;
                    isLv3 = true;
                }
                // Runs last, once vipLevels and the flags hold the new values.
                change(customerInfo, vipLevels);
            }

            @Override
            public void onFail(VipLevelListBean vipLevelListBean) {
                // Failure shows the server's message, and the fields keep their previous values.
                ToastUtil.showLong(mContext, vipLevelListBean.getMsg());
            }

            // Transport errors are dropped silently, and the screen keeps whatever it showed.
            @Override
            public void onErrorMsg(Throwable throwable) {

            }
        });
    }

    /**
     * Claims the takeout privilege for the stored consumer; on success other screens are told to
     * refresh first, and then a confirmation dialog is shown.
     */
    public void takeoutVip_receive() {
        Map<String, String> map = new HashMap<>();
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        map.put("customerId", consumerId);
        HttpAction.getInstance().takeoutVip_receive(map).subscribe(new BaseObserver<TakeoutVipReceiveBean>() {
            @Override
            public void onSuccess(TakeoutVipReceiveBean vipFindBean) {
                // Posted even when this activity is finishing, so the home page still refreshes.
                EventBus.getDefault().post(new Home4FragmentRefreshEvent());
                // Showing a dialog on a finishing activity is skipped; only the refresh event goes
                // out.
                if (!isFinishing()) {
                    ReceiveByDialog receiveByDialog = new ReceiveByDialog(VipCenterActivity.this);
                    // The day count is inserted with %s as returned, so a value of 30 reads as 30
                    // days in the first line of the dialog.
                    receiveByDialog.setIv(String.format("外卖多返卡%s天特权 \n点外卖完成可提现至微信", vipFindBean.getTakeoutVipDurationDays()));
                    // The dialog's click callback has an empty body, so its button leads to no
                    // further action from this screen.
                    receiveByDialog.setOnClickListener(new ReceiveByDialog.OnClickListener() {
                        @Override
                        public void click() {

                        }
                    });
                    receiveByDialog.show();
                }
            }

            @Override
            public void onFail(TakeoutVipReceiveBean vipFindBean) {
                ToastUtil.showLong(mContext, vipFindBean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable throwable) {

            }
        });
    }

    /**
     * Redeems a card code for the stored consumer; success and failure both toast the server
     * message.
     */
    public void vipLevelUpgradeCard_useCard(String cardNo) {
        Map<String, String> map = new HashMap<>();
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        map.put("customerId", consumerId);
        map.put("cardNo", cardNo);
        HttpAction.getInstance().vipLevelUpgradeCard_useCard(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean vipFindBean) {
                ToastUtil.showLong(mContext, vipFindBean.getMsg());
                // Only the home page is told to refresh; this method does not reload vipLevel_list
                // itself.
                EventBus.getDefault().post(new Home4FragmentRefreshEvent());
            }

            @Override
            public void onFail(BaseBean vipFindBean) {
                ToastUtil.showLong(mContext, vipFindBean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable throwable) {

            }
        });
    }

    /**
     * Scans vipLevels for the entry whose level equals the member's level id. For the match at
     * index j, it sets positionLv, fills the panel by member tier (7 agent, 6 super, otherwise 1
     * to 5), then marks tab j and scrolls the carousel to j. If no entry matches, nothing on
     * screen changes.
     */
    public void change(VipLevelListBean.CustomerInfo customerInfo, List<VipLevelListBean.VipLevels> vipLevels) {
        for (int j = 0; j < vipLevels.size(); j++) {
            VipLevelListBean.VipLevels levels = vipLevels.get(j);
            // Matching uses equals on the member's level id against each entry's level.
            if (customerInfo.getVipLevelId().equals(levels.getLevel())) {
                positionLv = levels.getLevel();
                // The lock icon shows only for a level 1 member.
                if (customerInfo.getVipLevelId() == 1) {
                    ivLock.setVisibility(View.VISIBLE);
                } else {
                    ivLock.setVisibility(View.GONE);
                }

                // Agent tier: the card manager and card code area appear, and both purchase
                // buttons and the task list are hidden.
                if (customerInfo.getVipLevelId() == 7) {
                    ll_card_manager.setVisibility(View.VISIBLE);
                    llCardPassword.setVisibility(View.VISIBLE);
                    llTasks.setVisibility(View.GONE);
                    tvSuperBt.setVisibility(View.GONE);
                    tvDailiBt.setVisibility(View.GONE);
                    tvPrivilege.setText("我的代理特权");
                    // This shows the total rate, not the increase. An increase of 0.2 gives
                    // 100 * 1.2 = 120%, rounded to a whole percent.
                    tv_privilege_commission.setText(String.format("%s%%", Math.round(100 * (levels.getCommissionRateIncrease() + 1))));
                    llPrivilegePart2.setVisibility(View.VISIBLE);
                    flWm.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_lv_super));
                    tvWm.setText("超级会员4张");
                    tvCommission.setText("每月可使用1次");
                    tvTixingUnlock.setText("超级会员");
                    tvSuperUnlock.setText("代理折扣购");
                    flSuper.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_daili_super));
                    // Made visible first, then hidden again just below when no discount is
                    // returned.
                    tvSuperMoney.setVisibility(View.VISIBLE);

                    //升级超级会员卡特惠价
                    if (levels.getSuperVipUpgradeCardDiscount() != null) {
                        tvSuperMoney.setVisibility(View.VISIBLE);
                        // The discount is scaled by 10 before PriceUtils formats it, so 0.85
                        // becomes 8.5.
                        tvSuperMoney.setText(String.format("享受%s折", PriceUtils.formatPrice00(levels.getSuperVipUpgradeCardDiscount().doubleValue() * 10.0)));
                    } else {
                        tvSuperMoney.setVisibility(View.GONE);
                    }

                    tvDailiUnlock.setText("代理");
                    flDaili.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_daili_daili));
                    if (levels.getAgentUpgradeCardDiscount() != null) {
                        tvDailiMoney.setVisibility(View.VISIBLE);
                        tvDailiMoney.setText(String.format("享受%s折", PriceUtils.formatPrice00(levels.getAgentUpgradeCardDiscount().doubleValue() * 10.0)));
                    } else {
                        tvDailiMoney.setVisibility(View.GONE);

                    }
                } else if (customerInfo.getVipLevelId() == 6) {
                    ll_card_manager.setVisibility(View.GONE);
                    llCardPassword.setVisibility(View.VISIBLE);
                    llTasks.setVisibility(View.GONE);
                    tvSuperBt.setVisibility(View.VISIBLE);
                    tvDailiBt.setVisibility(View.VISIBLE);
                    tvPrivilege.setText("我的超级会员特权");
                    llPrivilegePart2.setVisibility(View.VISIBLE);
                    // Both labels show the same total rate; an increase of 0.3 gives round(130.0)
                    // = 130%.
                    tv_privilege_commission.setText(String.format("%s%%", Math.round(100 * (levels.getCommissionRateIncrease() + 1))));
                    tv_privilege_cat_food.setText(String.format("%s%%", Math.round(100 * (levels.getCommissionRateIncrease() + 1))));
                    flWm.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_lv_super));
                    tvWm.setText("超级会员4张");
                    tvCommission.setText("每月可使用1次");
                    tvTixingUnlock.setText("超级会员");
                    tvSuperUnlock.setText("超级会员");
                    tvSuperMoney.setVisibility(View.GONE);
                    tvDailiUnlock.setText("lV3解锁");
                    if (levels.getAgentUpgradePrice() != null) {
                        tvDailiMoney.setVisibility(View.VISIBLE);
                        // The agent price is printed with %s as the server returns it, without
                        // going through PriceUtils.
                        tvDailiMoney.setText(String.format("折后%s元", levels.getAgentUpgradePrice()));
                    } else {
                        tvDailiMoney.setVisibility(View.GONE);
                    }
                } else {
                    // Levels 1 to 5 (and any level other than 6 or 7) share this layout.
                    ll_card_manager.setVisibility(View.GONE);
                    // Level 5 has no task list. Lower levels show progress toward the entry at j +
                    // 1, e.g. a level 3 member at index 2 sees slaveCount against the slave count
                    // required by index 3.
                    if (customerInfo.getVipLevelId() == 5) {
                        llTasks.setVisibility(View.GONE);
                    } else {
                        llTasks.setVisibility(View.VISIBLE);
                        tvLvTasks.setText(String.format("晋升至LV%s需完成以下任务", levels.getLevel() + 1));
                        tvLeagueMemberTitle.setText(String.format("有效省团团员（%s/%s）", customerInfo.getSlaveCount(), vipLevels.get(j + 1).getUpgradeSlavesRequired()));
                        tvOrderTitle.setText(String.format("完成订单（%s/%s）", customerInfo.getOrderCount(), vipLevels.get(j + 1).getUpgradeOrdersRequired()));
                    }
                    //升级超级会员
                    tvSuperBt.setVisibility(View.VISIBLE);

                    tvDailiBt.setVisibility(View.VISIBLE);
                    llCardPassword.setVisibility(View.GONE);
                    tvPrivilege.setText(String.format("我的LV%s特权", levels.getLevel()));
                    llPrivilegePart2.setVisibility(View.GONE);

                    flWm.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_wm));
                    // Uses the member's level id, which here equals the matched entry's level.
                    tvWm.setText(String.format("LV%s每月%s天", customerInfo.getVipLevelId(), levels.getTakeoutVipDurationDays()));

                    // Unlike the super and agent tiers, this shows only the increase: 0.2 gives
                    // round(20.0) = 20%.
                    tvCommission.setText(String.format("日前五单多返%s%%", Math.round(levels.getCommissionRateIncrease() * 100)));
                    tvTixingUnlock.setText("LV2解锁");

                    //去升级超级会员
                    flSuper.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_super));
                    // Levels below 5 name the next level and level 5 names itself, so 2 gives LV3
                    // and 5 gives LV5.
                    tvSuperUnlock.setText(String.format("LV%s解锁", levels.getLevel() >= 5 ? levels.getLevel() : levels.getLevel() + 1));

                    // When this level has no super price, the search starts at j and stops at the
                    // first level below 6 that has one. It labels that level + 1 and shows the
                    // price of the entry after it, e.g. LV1 null and LV2 priced gives "LV3" and
                    // index 2's price. If nothing is found, both views keep the text set before,
                    // and the price view keeps its last visibility.
                    if (levels.getSuperVipUpgradePrice() == null) {
                        // 找到之后第一个有超级会员升级价的等级
                        for (int k = j; k < vipLevels.size(); k++) {
                            VipLevelListBean.VipLevels level_item = vipLevels.get(k);
                            if (level_item.getLevel() < 6 && level_item.getSuperVipUpgradePrice() != null) {
                                tvSuperUnlock.setText(String.format("LV%s解锁", level_item.getLevel() + 1));
                                tvSuperMoney.setText(String.format("折后%s元", vipLevels.get(k + 1).getSuperVipUpgradePrice()));
                                break;
                            }
                        }
                    } else {
                        tvSuperMoney.setVisibility(View.VISIBLE);
                        // The price shown is the next entry's (j + 1), not this one's.
                        tvSuperMoney.setText(String.format("折后%s元", vipLevels.get(j + 1).getSuperVipUpgradePrice()));
                    }

                    //去升级代理
                    tvDailiUnlock.setText("lV3解锁");
                    flDaili.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_daili));
                    // Without an agent price here, the label is hidden and the search starts at
                    // index 2, whatever j is. The first entry below level 7 with an agent price
                    // makes the label visible again.
                    if (levels.getAgentUpgradePrice() == null) {
                        //获取这等级
                        tvDailiMoney.setVisibility(View.GONE);
                        for (int o = 2; o < vipLevels.size(); o++) {
                            VipLevelListBean.VipLevels levels1 = vipLevels.get(o);
                            if (levels1.getLevel() < 7) {
                                if (levels1.getAgentUpgradePrice() != null) {//有这价
                                    tvDailiMoney.setVisibility(View.VISIBLE);
                                    tvDailiMoney.setText(String.format("折后%s元", levels1.getAgentUpgradePrice()));
                                    break;
                                }
                            }
                        }
                    } else {
                        tvDailiMoney.setVisibility(View.VISIBLE);
                        tvDailiMoney.setText(String.format("折后%s元", levels.getAgentUpgradePrice()));
                    }
                }

                // Clears every tab's flag so only the matched tab ends up selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelector = false;
                }
                list.get(j).isSelector = true;
                // Redraws the whole tab row so the single selection shows.
                vipSelAdapter.notifyDataSetChanged();
                // Brings the member's own card into view in the carousel.
                rlvLv.scrollToPosition(j);
            }
        }
    }

    /**
     * Refills the panel for the carousel card at position after a scroll. The tier is chosen from
     * the card's level rather than the member's, while buttons and progress counts still use
     * customerInfo, so the caller must ensure it is non-null.
     */
    public void change_scrolled(int position, List<VipLevelListBean.VipLevels> vipLevels) {
        VipLevelListBean.VipLevels levels = vipLevels.get(position);
        positionLv = levels.getLevel();

        // The lock follows the member's level, not the level of the visible card.
        if (lvId == 1) {
            ivLock.setVisibility(View.VISIBLE);
        } else {
            ivLock.setVisibility(View.GONE);
        }

        // Agent card: same layout as the agent tier in change, but the cat food label is also set
        // here.
        if (levels.getLevel() == 7) {
            ll_card_manager.setVisibility(View.VISIBLE);
            llCardPassword.setVisibility(View.VISIBLE);
            llTasks.setVisibility(View.GONE);
            tvSuperBt.setVisibility(View.GONE);
            tvDailiBt.setVisibility(View.GONE);
            tvPrivilege.setText("我的代理特权");
            llPrivilegePart2.setVisibility(View.VISIBLE);
            tv_privilege_commission.setText(String.format("%s%%", Math.round(100 * (levels.getCommissionRateIncrease() + 1))));
            tv_privilege_cat_food.setText(String.format("%s%%", Math.round(100 * (levels.getCommissionRateIncrease() + 1))));
            flWm.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_lv_super));
            tvWm.setText("超级会员4张");
            tvCommission.setText("每月可使用1次");
            tvTixingUnlock.setText("超级会员");
            tvSuperUnlock.setText("代理折扣购");
            flSuper.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_daili_super));

            tvSuperMoney.setVisibility(View.VISIBLE);

            //升级超级会员卡特惠价
            if (levels.getSuperVipUpgradeCardDiscount() != null) {
                tvSuperMoney.setVisibility(View.VISIBLE);
                tvSuperMoney.setText(String.format("享受%s折", PriceUtils.formatPrice00(levels.getSuperVipUpgradeCardDiscount().doubleValue() * 10.0)));
            } else {
                tvSuperMoney.setVisibility(View.GONE);
            }

            tvDailiUnlock.setText("代理");
            flDaili.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_daili_daili));
            if (levels.getAgentUpgradeCardDiscount() != null) {
                tvDailiMoney.setVisibility(View.VISIBLE);
                tvDailiMoney.setText(String.format("享受%s折", PriceUtils.formatPrice00(levels.getAgentUpgradeCardDiscount().doubleValue() * 10.0)));
            } else {
                tvDailiMoney.setVisibility(View.GONE);
            }

        } else if (levels.getLevel() == 6) {
            ll_card_manager.setVisibility(View.GONE);
            llCardPassword.setVisibility(View.VISIBLE);
            llTasks.setVisibility(View.GONE);

            //代理不能再购买超级会员
            if (customerInfo.getVipLevelId() == 7) {
                tvSuperBt.setVisibility(View.GONE);
            } else {
                tvSuperBt.setVisibility(View.VISIBLE);
            }

            tvDailiBt.setVisibility(View.VISIBLE);
            tvPrivilege.setText("我的超级会员特权");
            llPrivilegePart2.setVisibility(View.VISIBLE);
            tv_privilege_commission.setText(String.format("%s%%", Math.round(100 * (levels.getCommissionRateIncrease() + 1))));
            tv_privilege_cat_food.setText(String.format("%s%%", Math.round(100 * (levels.getCommissionRateIncrease() + 1))));
            flWm.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_lv_super));
            tvWm.setText("超级会员4张");
            tvCommission.setText("每月可使用1次");
            tvTixingUnlock.setText("超级会员");
            // Fixed label and the super price taken from this entry, unlike the lower-level cards.
            tvSuperUnlock.setText("LV5解锁");
            flSuper.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_super));
            tvSuperMoney.setVisibility(View.VISIBLE);
            if (levels.getSuperVipUpgradePrice() != null) {
                tvSuperMoney.setVisibility(View.VISIBLE);
                tvSuperMoney.setText(String.format("折后%s元", levels.getSuperVipUpgradePrice()));

            } else {
                tvSuperMoney.setVisibility(View.GONE);
            }
            flDaili.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_daili));
            tvDailiUnlock.setText("lV3解锁");
            if (levels.getAgentUpgradePrice() != null) {
                tvDailiMoney.setVisibility(View.VISIBLE);
                tvDailiMoney.setText(String.format("折后%s元", levels.getAgentUpgradePrice()));
            } else {
                tvDailiMoney.setVisibility(View.GONE);
            }
        } else {
            // Cards for levels 1 to 5; progress counts are the member's own, compared with the
            // next card's requirements.
            ll_card_manager.setVisibility(View.GONE);
            if (levels.getLevel() == 5) {
                llTasks.setVisibility(View.GONE);
            } else {
                llTasks.setVisibility(View.VISIBLE);
                tvLvTasks.setText(String.format("晋升至LV%s需完成以下任务", levels.getLevel() + 1));
                tvLeagueMemberTitle.setText(String.format("有效省团团员（%s/%s）", customerInfo.getSlaveCount(), vipLevels.get(position + 1).getUpgradeSlavesRequired()));
                tvOrderTitle.setText(String.format("完成订单（%s/%s）", customerInfo.getOrderCount(), vipLevels.get(position + 1).getUpgradeOrdersRequired()));
            }
            //升级超级会员
            if (customerInfo.getVipLevelId() == 7) {
                tvSuperBt.setVisibility(View.GONE);
            } else {
                tvSuperBt.setVisibility(View.VISIBLE);
            }

            tvDailiBt.setVisibility(View.VISIBLE);
            llCardPassword.setVisibility(View.GONE);
            tvPrivilege.setText(String.format("我的LV%s特权", levels.getLevel()));
            llPrivilegePart2.setVisibility(View.GONE);

            flWm.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_wm));
            // Shows the card's level, so scrolling to LV4 shows LV4's day count whatever the
            // member's level is.
            tvWm.setText(String.format("LV%s每月%s天", levels.getLevel(), levels.getTakeoutVipDurationDays()));

            // Shows the increase only, e.g. 0.15 becomes 15%.
            tvCommission.setText(String.format("日前五单多返%s%%", Math.round(levels.getCommissionRateIncrease() * 100)));
            tvTixingUnlock.setText("LV2解锁");
            tvSuperUnlock.setText(String.format("LV%s解锁", levels.getLevel() >= 5 ? levels.getLevel() : levels.getLevel() + 1));
            flSuper.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_super));

            // Same forward search as in change, starting from the visible position.
            if (levels.getSuperVipUpgradePrice() == null) {
                // 找到之后第一个有超级会员升级价的等级
                for (int k = position; k < vipLevels.size(); k++) {
                    VipLevelListBean.VipLevels levels1 = vipLevels.get(k);
                    if (levels1.getLevel() < 6 && levels1.getSuperVipUpgradePrice() != null) {
                        tvSuperUnlock.setText(String.format("LV%s解锁", levels1.getLevel() + 1));
                        tvSuperMoney.setText(String.format("折后%s元", vipLevels.get(k + 1).getSuperVipUpgradePrice()));
                        break;
                    }
                }
            } else {
                tvSuperMoney.setVisibility(View.VISIBLE);
                // As in change, the price comes from the next entry (position + 1).
                tvSuperMoney.setText(String.format("折后%s元", vipLevels.get(position + 1).getSuperVipUpgradePrice()));
            }

            //去升级代理
            tvDailiUnlock.setText("lV3解锁");
            flDaili.setBackground(mContext.getResources().getDrawable(R.drawable.ic_vip_daili));
            if (levels.getAgentUpgradePrice() == null) {
                //获取这等级
                tvDailiMoney.setVisibility(View.GONE);
                // The scan starts at index 2 regardless of position and stops at the first level
                // below 7 with an agent price.
                for (int o = 2; o < vipLevels.size(); o++) {
                    VipLevelListBean.VipLevels levels1 = vipLevels.get(o);
                    if (levels1.getLevel() < 7) {
                        if (levels1.getAgentUpgradePrice() != null) {//有这价
                            tvDailiMoney.setVisibility(View.VISIBLE);
                            tvDailiMoney.setText(String.format("折后%s元", levels1.getAgentUpgradePrice()));
                            break;
                        }
                    }
                }
            } else {
                tvDailiMoney.setVisibility(View.VISIBLE);
                // Here the agent price comes from this entry, as it does in change.
                tvDailiMoney.setText(String.format("折后%s元", levels.getAgentUpgradePrice()));
            }
        }
    }

    @Override
    public void initView() {
        setTitle_back("会员中心");
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rlvLv.setLayoutManager(layoutManager);
        // The two numbers set the spacing between carousel cards.
        rlvLv.addItemDecoration(new SpaceItemDecoration(0, 9));
        vipLvAdapter = new VipLvAdapter();
        rlvLv.setAdapter(vipLvAdapter);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Snapping makes each fling settle on a single card, which the idle-state handler below
        // then reads.
        pagerSnapHelper.attachToRecyclerView(rlvLv);

        rlvLvSel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        vipSelAdapter = new VipSelAdapter();
        rlvLvSel.setAdapter(vipSelAdapter);

        // Renew and pay on any card both open the purchase screen for that card's level.
        vipLvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Item is read from the adapter's current data at the tapped position.
                VipLevelListBean.VipLevels item = (VipLevelListBean.VipLevels) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.ll_renew:// 续费
                    case R.id.tv_lv_pay://支付
                        Bundle bundle = new Bundle();
                        bundle.putString("useType", "0");//0购买  1兑换码
                        // Concatenation turns the level into text, e.g. 3 becomes "3".
                        bundle.putString("vipLevelId", item.getLevel() + "");
                        IntentUtils.toClass(mContext, BuyVipCardPasswordActivity.class, bundle);
                        break;
                }
            }
        });


        rlvLv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The panel refreshes only once the carousel stops, not on every scroll frame.
                // The position must fall within the seven selector entries.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After snapping, the first visible card decides both the selected tab and the
                    // panel contents.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isSelector = false;
                    }
                    list.get(firstVisibleItemPosition).isSelector = true;
                    vipSelAdapter.notifyDataSetChanged();
                    // Before the first fetch completes, only the tab selection changes.
                    if (customerInfo != null && vipLevels != null) {
                        change_scrolled(firstVisibleItemPosition, vipLevels);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initData() {
        istel = getIntent().getBooleanExtra("istel", false);
        url_super = getIntent().getStringExtra("url_super");
        url_daili = getIntent().getStringExtra("url_daili");
        nickName = getIntent().getStringExtra("nickName");
        tel = getIntent().getStringExtra("tel");

        // Clearing first keeps a repeated call from adding a second set of seven tabs.
        list.clear();
        // Tabs are ordered LV1 to LV5, then super (6), then agent (7); change and the scroll
        // listener rely on this order matching vipLevels by index.
        list.add(new VipSelBean(1, false, "LV1"));
        list.add(new VipSelBean(2, false, "LV2"));
        list.add(new VipSelBean(3, false, "LV3"));
        list.add(new VipSelBean(4, false, "LV4"));
        list.add(new VipSelBean(5, false, "LV5"));
        list.add(new VipSelBean(6, false, "超级会员"));
        list.add(new VipSelBean(7, false, "代理"));
        vipSelAdapter.replaceData(list);
        // Requested last, so the tabs exist when change marks one.
        vipLevel_list();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(VipCenterRefreshEvent vipCenterRefreshEvent) {
        vipLevel_list();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check avoids registering twice when the screen resumes again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration is removed only here, so refresh events are still received while the screen
        // is paused.
        if (EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().unregister(mContext);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_vip_center_layout;
    }

    /**
     * One tab in the level row: lv is 1 to 7, vipLv is the label, and isSelector is flipped
     * directly by change and the scroll listener.
     */
    public class VipSelBean {
        public int lv;//等级
        public boolean isSelector;//是否选中
        public String vipLv;

        public VipSelBean(int lv, boolean isSelector, String vipLv) {
            this.lv = lv;
            this.isSelector = isSelector;
            this.vipLv = vipLv;
        }
    }
}
