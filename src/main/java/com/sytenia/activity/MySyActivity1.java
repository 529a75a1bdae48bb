/*
 * Shows the user's earnings: four balance figures at the top and, below them, one of three paged
 * lists in a single RecyclerView. initData starts a chain: the balance request fills the figures
 * and then loads the order types. The type request rebuilds the tabs, and a tab selection loads
 * page 1 of the current list. Which list is current is held by ll_tab's visibility (GONE selects
 * slaveFirstOrderCommissions) and by searchType ("0" or "1" for order_getList). currentPage,
 * commissionOrderTypeId and the refresh layout's load-more switch are shared by all these calls,
 * so every list switch resets them first.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;
import com.sytenia.adapter.MySyGoodsAdapter;
import com.sytenia.adapter.MySyGoods_FriendsAdapter;
import com.sytenia.adapter.MySyLaXinAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.CommissionRecordCustomerIncomeBean;
import com.sytenia.bean.OrderCommissionOrderTypeListBean;
import com.sytenia.bean.OrderGetListBean;
import com.sytenia.bean.SlaveFirstOrderCommissionsBean;
import com.sytenia.dialog.SyWhDialog;
import com.sytenia.dialog.TestPopupWindow;
import com.sytenia.event.EventForSyYeEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySyActivity1 extends BaseActivity {
    @BindView(R.id.tv_relax)
    TextView tvRelax;
    @BindView(R.id.tv_zhye)
    TextView tvZhye;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.tv_ljsy)
    TextView tvLjsy;
    @BindView(R.id.tv_ydz)
    TextView tvYdz;
    @BindView(R.id.tv_rzz)
    TextView tvRzz;
    @BindView(R.id.tv_rzz_wh)
    TextView tvRzzWh;
    @BindView(R.id.tv_ydz_wh)
    TextView tvYdzWh;
    @BindView(R.id.ll_mx)
    LinearLayout llMx;
    @BindView(R.id.tab2)
    TabLayout tab2;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.csll)
    ConsecutiveScrollerLayout csll;
    @BindView(R.id.tv_hy)
    TextView tvHy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.tv_laxin)
    TextView tv_laxin;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    /**
     * Read from SharedPreferences under "consumerId" in initView, with "" as the fallback; it is
     * sent as "customerId" with every request.
     */
    private String customerId;
    private MySyGoodsAdapter mySyGoodsAdapter;
    private MySyGoods_FriendsAdapter mySyGoodsFriendsAdapter;
    private MySyLaXinAdapter mySyLaXinAdapter;
    /**
     * Id of the order type whose tab is selected; "" is the id of the synthetic "全部" tab that
     * order_commissionOrderTypeList puts at index 0.
     */
    private String commissionOrderTypeId = "";
    /**
     * One-based page number. Load-more raises it before the request, a tab or list switch sets it
     * back to 1, and a failed request on a later page lowers it again.
     */
    private int currentPage = 1;
    /**
     * Sent as the request size and also used to detect the last page: any page returning fewer
     * than 20 rows ends loading.
     */
    private int pageSize = 20;
    /**
     * Selects the list that order_getList fills: "0" uses mySyGoodsAdapter and "1" uses
     * mySyGoodsFriendsAdapter. tv_my and tv_hy set it, and load-more and tab changes reuse it.
     */
    private String searchType="0";
    /**
     * Stays null until the first balance request succeeds; tv_tx does nothing until then.
     */
    private CommissionRecordCustomerIncomeBean.DataDTO dataDTO;
    /**
     * Kept index-for-index with tab2's tabs, so a tab position can be turned straight into a type
     * id in onTabSelected and the tv_more popup.
     */
    private List<OrderCommissionOrderTypeListBean.CommissionOrderTypes> commissionOrderTypes_ = new ArrayList<>();
    /**
     * This list and the next one stay null until the type list loads; they are handed as-is to the
     * tv_more popup.
     */
    private List<OrderCommissionOrderTypeListBean.ECommerceOrderTypes> eCommerceOrderTypes;
    private List<OrderCommissionOrderTypeListBean.LifeServiceOrderTypes> lifeServiceOrderTypes;
    private int type=0;
    @Override
    public int setLayout() {
        return R.layout.activity_my_sy_layout1;
    }

    @Override
    public void initView() {
        setTitle_back("我的收益");
        type=getIntent().getIntExtra("searchType",0);
        customerId = (String) SpUtils.get(mContext, "consumerId", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        rlv.setLayoutManager(linearLayoutManager);
        mySyGoodsAdapter = new MySyGoodsAdapter();
        mySyGoodsFriendsAdapter = new MySyGoods_FriendsAdapter();
        mySyLaXinAdapter = new MySyLaXinAdapter();
        // All three adapters are built once and share this RecyclerView; each list request swaps
        // in the adapter it fills.
        rlv.setAdapter(mySyGoodsAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reruns the whole chain (balances, then order types, then
                // tabs), so the list reloads through tab selection and not directly.
                currentPage = 1;
                commissionRecord_customerIncome();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. If the request fails, onFail or
                // onErrorMsg lowers it so that the next load-more asks for the same page again.
                currentPage++;
                // ll_tab is hidden only by tv_laxin, so its visibility tells which of the two list
                // requests the current list belongs to.
                if (ll_tab.getVisibility() == View.GONE) {
                    slaveFirstOrderCommissions();
                } else {
                    order_getList("", "", searchType);
                }
            }
        });


        mySyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both order adapters hold OrderGetListBean.CommissionOrdersDTO rows, and a tap on
                // either opens OrderDetailsActivity with the row's id under "id".
                OrderGetListBean.CommissionOrdersDTO dto= (OrderGetListBean.CommissionOrdersDTO) adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("id",dto.getId());
                IntentUtils.toClass(mContext,OrderDetailsActivity.class,bundle);

            }
        });

        mySyGoodsFriendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGetListBean.CommissionOrdersDTO dto= (OrderGetListBean.CommissionOrdersDTO) adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("id",dto.getId());
                IntentUtils.toClass(mContext,OrderDetailsActivity.class,bundle);
            }
        });
        tab2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position =tab.getPosition();
                // This relies on commissionOrderTypes_ matching the tab order; both are rebuilt
                // together in order_commissionOrderTypeList.
                commissionOrderTypeId = commissionOrderTypes_.get(position).getId();
                currentPage = 1;
                // Load-more is turned back on here because a short last page of the previous type
                // turned it off.
                refreshLayout.setEnableLoadMore(true);
                if (ll_tab.getVisibility() == View.GONE) {
                    slaveFirstOrderCommissions();
                } else {
                    order_getList("", "",searchType);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        // Only the balance request is started here; the order types and the first list page follow
        // from its success.
        commissionRecord_customerIncome();
    }

    /**
     * One handler serves the three list switches, the two help dialogs, the type popup, the detail
     * and withdraw screens, and the manual balance reload.
     */
    @OnClick({ R.id.tv_hy, R.id.tv_my, R.id.ll_mx, R.id.tv_rzz_wh, R.id.tv_ydz_wh, R.id.tv_more ,R.id.tv_relax,R.id.tv_tx,R.id.tv_laxin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hy:
                // Each list switch turns refresh and load-more back on after a short page turned
                // load-more off.
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                tvHy.setTextSize(16);
                tvHy.setTextColor(mContext.getResources().getColor(R.color.black));
                tvHy.getPaint().setFakeBoldText(true);
                tvMy.setTextSize(13);
                tvMy.setTextColor(mContext.getResources().getColor(R.color.s3));
                tvMy.getPaint().setFakeBoldText(false);
                tv_laxin.setTextSize(13);
                tv_laxin.setTextColor(mContext.getResources().getColor(R.color.s3));
                tv_laxin.getPaint().setFakeBoldText(false);
                // Showing ll_tab puts the list into order_getList mode; searchType is stored so
                // that later load-more and tab changes ask for the same kind of order.
                ll_tab.setVisibility(View.VISIBLE);
                searchType="1";
                currentPage=1;
                order_getList("", "","1");
                break;
            case R.id.tv_my:
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                tvMy.setTextSize(16);
                tvMy.setTextColor(mContext.getResources().getColor(R.color.black));
                tvMy.getPaint().setFakeBoldText(true);
                tvHy.setTextSize(13);
                tvHy.setTextColor(mContext.getResources().getColor(R.color.s3));
                tvHy.getPaint().setFakeBoldText(false);
                tv_laxin.setTextSize(13);
                tv_laxin.setTextColor(mContext.getResources().getColor(R.color.s3));
                tv_laxin.getPaint().setFakeBoldText(false);
                ll_tab.setVisibility(View.VISIBLE);
                searchType="0";
                currentPage=1;
                order_getList("", "","0");
                break;
            case R.id.tv_laxin:
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                tv_laxin.setTextSize(16);
                tv_laxin.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_laxin.getPaint().setFakeBoldText(true);
                tvMy.setTextSize(13);
                tvMy.setTextColor(mContext.getResources().getColor(R.color.s3));
                tvMy.getPaint().setFakeBoldText(false);
                tvHy.setTextSize(13);
                tvHy.setTextColor(mContext.getResources().getColor(R.color.s3));
                tvHy.getPaint().setFakeBoldText(false);
                // Hiding ll_tab switches load-more and tab selection over to
                // slaveFirstOrderCommissions. That request ignores searchType and the type id.
                ll_tab.setVisibility(View.GONE);
                currentPage=1;
                slaveFirstOrderCommissions();
                break;
            case R.id.tv_rzz_wh:
                SyWhDialog whDialog = new SyWhDialog(mContext);
                whDialog.setIv("提示", "购物和外卖未收到货时，此时状态为入账中。");
                whDialog.show();
                break;
            case R.id.tv_ydz_wh:
                SyWhDialog whDialog_f = new SyWhDialog(mContext);
                whDialog_f.setIv("提示", "1.购物或点外卖自动变更为已收货状态即为已入账。\n2.淘宝/京东/拼多多购物后，虽然物品已到各位小主手中，但是没有点确认收货，可以在淘宝/京东/拼多多点确认收货，此时返利将变更为已入账。");
                whDialog_f.show();
                break;
            case R.id.tv_more:
                // The popup gets the current type id and both grouped type lists; a pick is sent
                // back through onPopMenuClick.
                TestPopupWindow testPopupWindow = new TestPopupWindow(mContext, commissionOrderTypeId,eCommerceOrderTypes,lifeServiceOrderTypes);
                testPopupWindow.showAsDropDown(ll, 0, 0, Gravity.BOTTOM);
                testPopupWindow.setOnPopMenuItemClickListener(new TestPopupWindow.OnPopMenuItemClickListener() {
                    @Override
                    public void onPopMenuClick(String commissionOrderTypeId_) {
                        currentPage = 1;
                        commissionOrderTypeId = commissionOrderTypeId_;
                        // The chosen id is looked up in commissionOrderTypes_; if it matches no
                        // entry, pos stays 0 (the all-types tab), and if it matches several, the
                        // last one wins. Selecting the tab loads the list through onTabSelected.
                        int pos = 0;
                        for (int i = 0; i < commissionOrderTypes_.size(); i++) {
                            if (commissionOrderTypes_.get(i).getId().equals(commissionOrderTypeId_)) {
                                pos = i;
                            }
                        }
                        tab2.selectTab(tab2.getTabAt(pos));
                    }
                });
                break;
            case R.id.ll_mx:
                IntentUtils.toClass(mContext, YeMxActivity.class);
                break;
            case R.id.tv_relax:
                commissionRecord_customerIncome();
                break;
            case R.id.tv_tx:
                // The withdraw screen needs the available cash amount, which exists only after a
                // successful balance load.
                if (dataDTO == null) {
                    break;
                }
                Bundle bundle=new Bundle();
                // The amount goes as a double under "ye"; the screen shows it as formatted by the
                // balance request.
                bundle.putDouble("ye",dataDTO.getAvailableCashAmount());
                IntentUtils.toClass(mContext,YeTxActivity.class,bundle);
                break;
            default:
                break;
        }
    }
    /**
     * Any EventForSyYeEntiy posted on the default bus reloads the balances, and with them the
     * types and the list, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventForSyYeEntiy entiy) {
        commissionRecord_customerIncome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs each time the screen comes back to the front, so the check stops the bus
        // from trying to register this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is removed from the bus only when destroyed, so events still arrive while
        // it sits in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 查询账户收益
     */
    public void commissionRecord_customerIncome() {
        // The loading indicator is shown only if it is not already visible, so the chained
        // requests share one indicator. Whichever request ends the chain closes it.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }

        // The customer id is the only parameter; the response carries all four figures shown at
        // the top of the screen.
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        HttpAction.getInstance().commissionRecord_customerIncome(map).subscribe(new BaseObserver<CommissionRecordCustomerIncomeBean>() {
            @Override
            public void onSuccess(CommissionRecordCustomerIncomeBean response) {
                // getData() is used with no null check, so a success response is expected to
                // always carry the data object.
                dataDTO = response.getData();
                tvZhye.setText(PriceUtils.formatPrice(dataDTO.getAvailableCashAmount()));
                tvLjsy.setText(PriceUtils.formatPrice(dataDTO.getTotalIncome()));
                tvYdz.setText(PriceUtils.formatPrice(dataDTO.getSettledAmount()));
                tvRzz.setText(PriceUtils.formatPrice(dataDTO.getUnsettledAmount()));
                // Chaining here means the tabs and list reload after each balance load, including
                // a pull-to-refresh, an event or a tv_relax tap.
                order_commissionOrderTypeList();
            }

            @Override
            public void onFail(CommissionRecordCustomerIncomeBean response) {
                // On failure the chain stops here, so this handler closes the indicator and ends
                // any refresh or load-more still running.
                WaitUI.cancel();
                ToastUtil.showLong(mContext, response.getMsg());
                finishFreshLayout();
                showError();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                finishFreshLayout();
                showError();
            }
        });
    }

    /**
     * 查询推广订单分类
     */
    public void order_commissionOrderTypeList() {
        // Usually reached with the indicator already shown by the balance request; the check
        // avoids a second one when the chain continues.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        HashMap<String, String> map = new HashMap<>();

        HttpAction.getInstance().order_commissionOrderTypeList(map).subscribe(new BaseObserver<OrderCommissionOrderTypeListBean>() {
            @Override
            public void onSuccess(OrderCommissionOrderTypeListBean response) {
                List<OrderCommissionOrderTypeListBean.CommissionOrderTypes> commissionOrderTypes = response.getCommissionOrderTypes();
                eCommerceOrderTypes = response.geteCommerceOrderTypes();
                lifeServiceOrderTypes = response.getLifeServiceOrderTypes();
                // A synthetic entry with empty id is put in front of the server types, so tab 0
                // lists orders of every type.
                OrderCommissionOrderTypeListBean.CommissionOrderTypes commissionOrderTypes_m = new OrderCommissionOrderTypeListBean.CommissionOrderTypes();
                commissionOrderTypes_m.setId("");
                commissionOrderTypes_m.setName("全部");
                // The list and the tabs are cleared together so that positions stay aligned for
                // onTabSelected and the popup lookup.
                commissionOrderTypes_.clear();
                tab2.removeAllTabs();
                commissionOrderTypes_.add(commissionOrderTypes_m);
                commissionOrderTypes_.addAll(commissionOrderTypes);
                for (int i = 0; i < commissionOrderTypes_.size(); i++) {
                    OrderCommissionOrderTypeListBean.CommissionOrderTypes dto = commissionOrderTypes_.get(i);
                    tab2.addTab(tab2.newTab().setText(dto.getName()));
                }
                // Tab 0 is selected after a 100 ms delay, which points the list at the all-types
                // entry.
                tab2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tab2.getTabAt(0).select();
                    }
                }, 100);
            }

            @Override
            public void onFail(OrderCommissionOrderTypeListBean response) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, response.getMsg());
                finishFreshLayout();
                showError();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                finishFreshLayout();
                showError();
            }
        });
    }

    /**
     * 查询订单列表
     */
    public void order_getList(String titleOrOrderCode, String orderStatus,String searchType) {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        // The empty view is hidden before every request, so it shows only when page 1 comes back
        // empty.
        flEmpty.setVisibility(View.GONE);
        // titleOrOrderCode and orderStatus are sent as given; every caller in this activity passes
        // empty strings.
        Map map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("commissionOrderTypeId", commissionOrderTypeId);
        map.put("titleOrOrderCode", titleOrOrderCode);
        map.put("orderStatus", orderStatus);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        map.put("searchType", searchType);

        HttpAction.getInstance().order_getList(map).subscribe(new BaseObserver<OrderGetListBean>() {
            @Override
            public void onSuccess(OrderGetListBean response) {
                hideError();
                WaitUI.cancel();
                List<OrderGetListBean.CommissionOrdersDTO> commissionOrders = response.getCommissionOrders();
                // On page 1 the adapter's rows are replaced, and on later pages rows are appended.
                // For example, 7 rows on page 1 turns load-more off at once.
                if (currentPage == 1) {
                    // An empty page 1 shows flEmpty and leaves load-more on; a page of 1 to 19
                    // rows is taken as the last one.
                    if (commissionOrders.size() > 0 && commissionOrders.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setEnableLoadMore(false);
                    }
                    if (commissionOrders.size() == 0) {
                        flEmpty.setVisibility(View.VISIBLE);
                    }
                    // This compares the parameter, not the field. A value other than "0" or "1"
                    // leaves the adapters and the RecyclerView unchanged.
                    if(searchType.equals("0")){ //我的订单
                        rlv.setAdapter(mySyGoodsAdapter);
                        mySyGoodsAdapter.replaceData(commissionOrders);
                    }else if(searchType.equals("1")){ //好友订单
                        rlv.setAdapter(mySyGoodsFriendsAdapter);
                        mySyGoodsFriendsAdapter.replaceData(commissionOrders);
                    }

                } else {
                    // Later pages: 20 rows keep load-more on, 1 to 19 rows are appended and end
                    // it, and 0 rows end it without changing the list.
                    if (commissionOrders.size() > 0) {
                        if(searchType.equals("0")){ //我的订单
                            rlv.setAdapter(mySyGoodsAdapter);
                            mySyGoodsAdapter.addData(commissionOrders);
                        }else if(searchType.equals("1")){ //好友订单
                            rlv.setAdapter(mySyGoodsFriendsAdapter);
                            mySyGoodsFriendsAdapter.addData(commissionOrders);
                        }
                        if (commissionOrders.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setEnableLoadMore(false);
                    }

                }
                // This runs after the no-more-data calls, so its resetNoMoreData clears that
                // state. An ended list therefore stays ended only through
                // setEnableLoadMore(false).
                finishFreshLayout();
            }

            @Override
            public void onFail(OrderGetListBean response) {
                WaitUI.cancel();
                // The page number never drops below 1, so a failed first page leaves currentPage
                // at 1.
                if (currentPage > 1) currentPage--;
                ToastUtil.showLong(mContext, response.getMsg());
                finishFreshLayout();
                showError();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                if (currentPage > 1) currentPage--;
                finishFreshLayout();
                showError();
            }
        });
    }
    public void slaveFirstOrderCommissions() {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        // This request uses only the customer id and paging; the selected tab and searchType have
        // no effect on it.
        flEmpty.setVisibility(View.GONE);
        // The request needs no type or search parameters, so refreshing or changing tabs in this
        // mode reloads the same records from page 1.
        Map map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        HttpAction.getInstance().slaveFirstOrderCommissions(map).subscribe(new BaseObserver<SlaveFirstOrderCommissionsBean>() {
            @Override
            public void onSuccess(SlaveFirstOrderCommissionsBean response) {
                hideError();
                WaitUI.cancel();
                List<SlaveFirstOrderCommissionsBean.CommissionRecords> commissionOrders = response.getCommissionRecords();
                // The same paging rules apply as in order_getList, but rows go into
                // mySyLaXinAdapter, which is set on the RecyclerView on each page.
                if (currentPage == 1) {
                    if (commissionOrders.size() > 0 && commissionOrders.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setEnableLoadMore(false);
                    }
                    if (commissionOrders.size() == 0) {
                        flEmpty.setVisibility(View.VISIBLE);
                    }
                    rlv.setAdapter(mySyLaXinAdapter);
                    mySyLaXinAdapter.replaceData(commissionOrders);

                } else {
                    if (commissionOrders.size() > 0) {
                        rlv.setAdapter(mySyLaXinAdapter);
                        mySyLaXinAdapter.addData(commissionOrders);
                        if (commissionOrders.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setEnableLoadMore(false);
                    }

                }
                finishFreshLayout();
            }

            @Override
            public void onFail(SlaveFirstOrderCommissionsBean response) {
                WaitUI.cancel();
                // A failed later page gives back its page number, so the next load-more retries
                // the same page.
                if (currentPage > 1) currentPage--;
                ToastUtil.showLong(mContext, response.getMsg());
                finishFreshLayout();
                showError();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                if (currentPage > 1) currentPage--;
                finishFreshLayout();
                showError();
            }
        });
    }

    /**
     * Called at the end of every list request and on every failure in the chain, so the pull and
     * load-more spinners always stop.
     */
    public void finishFreshLayout() {
        // This clears the no-more-data footer state; whether load-more works afterwards depends
        // only on setEnableLoadMore.
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }
}
