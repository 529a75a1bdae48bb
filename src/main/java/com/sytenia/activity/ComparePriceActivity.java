/*
 * Shows the customer's price-comparison goods in a list, opens a product's detail page once its
 * comparison period has ended, and offers a manage mode for selecting and deleting entries.
 * customerPriceCompareGoods loads the list. It runs from initData, again after a successful
 * delete, and on each EventsForCompareEntiy event. The right-hand title text doubles as the mode
 * flag: "管理" means browsing and any other text means managing, and both the toggle and the reload
 * read it. Selection and checkbox visibility are kept as the isSelector and isShow flags on the
 * items in goodsDTO, which the adapter draws.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.sytenia.R;
import com.sytenia.adapter.ComparePriceAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.CustomerPriceCompareGoodsBean;
import com.sytenia.event.EventsForCompareEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComparePriceActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    private ComparePriceAdapter comparePriceAdapter;
    /**
     * Read once in initView from the stored "consumerId" preference, defaulting to an empty
     * string, and sent with both the list request and the delete request.
     */
    private String customerId;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.fl_del)
    FrameLayout flDel;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @Override
    public void initView() {
        setTitle_back("拼多多返佣神器");
        customerId = (String) SpUtils.get(mContext,"consumerId","");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        comparePriceAdapter = new ComparePriceAdapter();
        rlv.setAdapter(comparePriceAdapter);

        // Inflated with a null parent, so it has no parent to resolve its root layout params
        // against; it sits above every item row.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.head_compare_layout, null);
        comparePriceAdapter.addHeaderView(headView);

        //全选  取消全选
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all writes the box's new checked state into every item's isSelector, then
                // redraws the whole list so each row's checkbox follows it.
                if (((CheckBox) v).isChecked()) {
                    for (int i = 0; i < goodsDTO.size(); i++) {
                        goodsDTO.get(i).isSelector = true;
                    }
                } else {
                    //取消全选
                    for (int i = 0; i < goodsDTO.size(); i++) {
                        goodsDTO.get(i).isSelector = false;
                    }
                }
                comparePriceAdapter.notifyDataSetChanged();
            }
        });

        //item详情
        comparePriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CustomerPriceCompareGoodsBean.CustomerPriceCompareGoods> dt = adapter.getData();
                CustomerPriceCompareGoodsBean.CustomerPriceCompareGoods temp = dt.get(position);
                // The current time is compared with the value DateUtils.getTime derives from the
                // item's comparison end time; the detail page opens only when now is later, so
                // while a comparison is still running a tap does nothing.
                long time = new Date().getTime();
                long timeCom = DateUtils.getTime(temp.getPriceCompareEndTime());
                //价格比较结束后点击查看详情
                Logger.e("现在时间:" + time + "/" + DateUtils.getTime(temp.getPriceCompareEndTime()));
                // Example: with now at 2000 and an end time of 1500 the detail page opens; with an
                // end time of 2500 nothing happens.
                if (time > timeCom) {
                    //详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("platform", temp.getPlatform());
                    bundle.putString("goodsId", temp.getGoodsId());
                    // A missing scene id is passed on as an empty string, so the detail page
                    // always finds the key.
                    bundle.putString("taobaoBizSceneId", TextUtils.isEmpty(temp.getTaobaoBizSceneId()) ? "":temp.getTaobaoBizSceneId());
                    IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
                }

            }
        });

        //item选框改变
        comparePriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the row checkbox is handled: its checked state is copied onto the item,
                // then the list is scanned so select-all is checked only when every item is
                // selected, e.g. 3 of 3 selected checks it and 2 of 3 clears it.
                if (id == R.id.cb) {
                    //item选择框
                    CheckBox checkBox = (CheckBox) view;
                    goodsDTO.get(position).isSelector = checkBox.isChecked();
                    //判断是否有未选择
                    boolean isAll = true;
                    for (int i = 0; i < goodsDTO.size(); i++) {
                        if (!goodsDTO.get(i).isSelector) {
                            isAll = false;
                            break;
                        }
                    }
                    cbAll.setChecked(isAll);
                }
            }
        });
    }

    @Override
    public void initData() {
        customerPriceCompareGoods();
    }

    /**
     * Any EventsForCompareEntiy posted on the default bus reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForCompareEntiy eventsEntiy) {
        //刷新页面
        customerPriceCompareGoods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is attempted on every resume but guarded so a second resume does not
        // register twice; it is undone only in onDestroy, so events posted while the screen is
        // paused still trigger a reload.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.tv_right, R.id.cb_all, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Each selected item's source goods id is followed by a comma, e.g. selected ids
                // 11 and 42 give "11,42,"; with nothing selected an empty string is sent.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < goodsDTO.size(); i++) {
                    if (goodsDTO.get(i).isSelector) {
                        sb.append(goodsDTO.get(i).getSourceGoodsId());
                        sb.append(",");
                    }
                }
                customerPriceCompareGoods_remove(sb.toString());
                break;
            case R.id.tv_right:
                //全选取消
                cbAll.setChecked(false);
                if (tvRight.getText().toString().equals("管理")) {
                    tvRight.setText("完成");
                    flDel.setVisibility(View.VISIBLE);
                    for (int i = 0; i < goodsDTO.size(); i++) {
                        goodsDTO.get(i).isShow = true;
                    }
                } else {
                    tvRight.setText("管理");
                    flDel.setVisibility(View.GONE);
                    for (int i = 0; i < goodsDTO.size(); i++) {
                        goodsDTO.get(i).isShow = false;
                        goodsDTO.get(i).isSelector = false;
                    }
                }
                comparePriceAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Starts empty, and is assigned in the list request's success callback, replaced on every reload.
     */
    private List<CustomerPriceCompareGoodsBean.CustomerPriceCompareGoods> goodsDTO = new ArrayList<>();

    //返佣列表
    public void customerPriceCompareGoods() {
        // The guard keeps a second wait dialog from being opened while one is already showing.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        HttpAction.getInstance().customerPriceCompareGoods(params).subscribe(new BaseObserver<CustomerPriceCompareGoodsBean>() {
            @Override
            public void onSuccess(CustomerPriceCompareGoodsBean bean) {
                WaitUI.cancel();
                // The response list replaces goodsDTO, and its flags are set to match the current
                // mode before the adapter receives it.
                goodsDTO = bean.getCustomerPriceCompareGoods();
                // Browsing mode: the delete bar is hidden and every item starts unselected, with
                // its checkbox hidden.
                if (tvRight.getText().toString().equals("管理")) {
                    flDel.setVisibility(View.GONE);
                    for (int i = 0; i < goodsDTO.size(); i++) {
                        goodsDTO.get(i).isShow = false;
                        goodsDTO.get(i).isSelector = false;
                    }
                } else {
                    // Managing with items present keeps the delete bar and shows every checkbox;
                    // an empty list instead drops back to browsing mode and resets the label,
                    // since there is nothing left to manage.
                    if (goodsDTO.size() > 0) {
                        flDel.setVisibility(View.VISIBLE);
                        for (int i = 0; i < goodsDTO.size(); i++) {
                            goodsDTO.get(i).isShow = true;
                        }
                    } else {
                        tvRight.setText("管理");
                        flDel.setVisibility(View.GONE);
                        for (int i = 0; i < goodsDTO.size(); i++) {
                            goodsDTO.get(i).isShow = false;
                            goodsDTO.get(i).isSelector = false;
                        }
                    }
                }

                // The empty placeholder is shown exactly when the returned list has no items.
                if (goodsDTO.size() > 0) {
                    flEmpty.setVisibility(View.GONE);
                } else {
                    flEmpty.setVisibility(View.VISIBLE);
                }

                comparePriceAdapter.replaceData(goodsDTO);
            }

            @Override
            public void onFail(CustomerPriceCompareGoodsBean bean) {
                WaitUI.cancel();
                // On failure or error only a message is shown, and the list on screen stays as it
                // was.
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    //删除比较
    public void customerPriceCompareGoods_remove(String ids) {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> params = new HashMap<>();
        // The ids string built in onClick is sent as is, together with the same customer id that
        // the list request uses.
        params.put("customerId", customerId);
        params.put("ids", ids);
        HttpAction.getInstance().customerPriceCompareGoods_remove(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, bean.getMsg());
                // Reloading after a delete removes the deleted rows and re-derives each item's
                // flags from the current mode.
                customerPriceCompareGoods();
            }

            @Override
            public void onFail(BaseBean bean) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_compare_price_layout;
    }
}
