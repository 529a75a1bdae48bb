/*
 * Shows the signed-in customer's collected goods for one of three platform codes. The user can
 * switch codes, select items, remove them from the collection, and open a detail screen by tapping
 * a row. initView wires the list, its header and the listeners. initData and each platform tab
 * call goods_getCollectGoodsByCustomerId, whose success handler replaces goodsDTO and refreshes
 * the adapter. Selection state lives in the isSelector and isShow flags of the goodsDTO items; the
 * adapter renders them and the checkbox, manage and delete handlers rewrite them. Edit mode is
 * held only in tvRight's text, with "管理" meaning off and "完成" meaning on, and both the manage
 * toggle and the load callback read it from there.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.sytenia.R;
import com.sytenia.adapter.ColloctAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.GoodsGetCollectGoodsByCustomerIdBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectActivity extends BaseActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.fl_del)
    FrameLayout flDel;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.iv_jd)
    ImageView ivJd;
    @BindView(R.id.iv_pdd)
    ImageView ivPdd;
    @BindView(R.id.ll_tb)
    LinearLayout llTb;
    @BindView(R.id.ll_jd)
    LinearLayout llJd;
    @BindView(R.id.ll_pdd)
    LinearLayout llPdd;
    private ColloctAdapter colloctAdapter;
    /**
     * Platform code sent with every list request and reused to reload after a removal. The tabs
     * bound to ll_tb, ll_jd and ll_pdd set it to 2, 1 and 3, and 2 is the starting tab.
     */
    private int platform = 2;
    /**
     * Items from the latest successful load, null until the first one succeeds. The adapter is
     * given these same item objects, so flag changes made here appear after notifyDataSetChanged.
     */
    private List<GoodsGetCollectGoodsByCustomerIdBean.GoodsDTO> goodsDTO;

    @Override
    public int setLayout() {
        return R.layout.activity_collect_layout;
    }

    @Override
    public void initView() {
        setTitle_back("收藏");
        // The starting indicator matches the starting platform code 2.
        ivTb.setVisibility(View.VISIBLE);
        ivJd.setVisibility(View.GONE);
        ivPdd.setVisibility(View.GONE);
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(colloctAdapter = new ColloctAdapter());

        // The header row is inflated without a parent and shown above the items.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.head_collect_layout, null);
        colloctAdapter.addHeaderView(inflate);

        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the box state after the click has toggled it, copies that value into every
                // item's isSelector and then redraws all rows.
                boolean isc = ((CheckBox) view).isChecked();
                if (isc) {
                    for (int i = 0; i < goodsDTO.size(); i++) {
                        goodsDTO.get(i).isSelector = true;
                    }
                } else {
                    for (int i = 0; i < goodsDTO.size(); i++) {
                        goodsDTO.get(i).isSelector = false;

                    }
                }
                colloctAdapter.notifyDataSetChanged();
            }
        });


        colloctAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb://单个商品选中
                        CheckBox cb = (CheckBox) view;
                        // Writes the row checkbox state into its item, then rescans every item.
                        // The select-all box ends up checked only if no item is unselected: with
                        // three items where two are already selected, checking the third checks
                        // select-all.
                        goodsDTO.get(position).isSelector = cb.isChecked();
                        boolean isAllc = true;
                        for (int i = 0; i < goodsDTO.size(); i++) {
                            if (!goodsDTO.get(i).isSelector) {
                                isAllc = false;
                            }

                        }
                        cbAll.setChecked(isAllc);
                        break;


                }
            }
        });

        colloctAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsGetCollectGoodsByCustomerIdBean.GoodsDTO data = (GoodsGetCollectGoodsByCustomerIdBean.GoodsDTO) adapter.getData().get(position);
                // Rows of data type 2 open the detail screen only once the current time is past
                // priceCompareEndTime. With now at 5,000 ms and an end time of 4,000 ms the screen
                // opens; with an end time of 6,000 ms the tap does nothing.
                if (data.getDataType() == 2) {
                    long s = new Date().getTime();
                    long f = DateUtils.getTime(data.getPriceCompareEndTime());
                    Logger.e("现在时间:" + s + "/" + DateUtils.getTime(data.getPriceCompareEndTime()));
                    if (s > f) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("platform", data.getPlatform());
                        bundle.putString("goodsId", data.getGoodsId());
                        // A missing or empty id becomes "", so this key always carries a non-null
                        // string.
                        bundle.putString("taobaoBizSceneId", !TextUtils.isEmpty(data.getTaobaoBizSceneId()) ? data.getTaobaoBizSceneId() : "");
                        IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);

                    }


                } else {

                    // Rows of any other type always open the detail screen and also pass a search
                    // id.
                    Bundle bundle = new Bundle();
                    bundle.putInt("platform", data.getPlatform());
                    bundle.putString("goodsId", data.getGoodsId());
                    bundle.putString("taobaoBizSceneId", !TextUtils.isEmpty(data.getTaobaoBizSceneId()) ? data.getTaobaoBizSceneId() : "");
                    bundle.putString("searchId", !TextUtils.isEmpty(data.getPinduoduoSearchId()) ? data.getPinduoduoSearchId() : "");//拼多多的sild
                    IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
                }


            }
        });


    }

    @Override
    public void initData() {
        // Loads the starting platform's list; the code is sent as a string.
        goods_getCollectGoodsByCustomerId(platform + "");
    }

    /**
     * Handles the three platform tabs, the manage toggle and delete. cb_all is bound here as well
     * but has no case, so this method does nothing for it.
     */
    @OnClick({R.id.tv_right, R.id.cb_all, R.id.iv_del, R.id.ll_tb, R.id.ll_jd, R.id.ll_pdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tb://淘宝
                //2
                platform = 2;
                ivTb.setVisibility(View.VISIBLE);
                ivJd.setVisibility(View.GONE);
                ivPdd.setVisibility(View.GONE);
                goods_getCollectGoodsByCustomerId(platform + "");
                break;
            case R.id.ll_jd://京东
                //1
                platform = 1;
                ivJd.setVisibility(View.VISIBLE);
                ivTb.setVisibility(View.GONE);
                ivPdd.setVisibility(View.GONE);
                goods_getCollectGoodsByCustomerId(platform + "");
                break;
            case R.id.ll_pdd://拼多多
                //3
                platform = 3;
                ivPdd.setVisibility(View.VISIBLE);
                ivTb.setVisibility(View.GONE);
                ivJd.setVisibility(View.GONE);
                goods_getCollectGoodsByCustomerId(platform + "");
                break;


            case R.id.tv_right:
                // Does nothing before a list has loaded. Otherwise it clears select-all and flips
                // edit mode based on the button text. Entering edit mode shows the delete bar and
                // every row's checkbox; leaving it hides them and also clears all selections.
                if (goodsDTO == null) {
                    break;
                }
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
                colloctAdapter.notifyDataSetChanged();
                break;

            case R.id.iv_del:
                // Joins the unique ids of selected items, each followed by a comma, so ids 7 and 9
                // give "7,9,". If nothing is selected, an empty string is sent.
                StringBuffer uniqueIds = new StringBuffer();
                for (int i = 0; i < goodsDTO.size(); i++) {
                    if (goodsDTO.get(i).isSelector) {
                        uniqueIds.append(goodsDTO.get(i).getUniqueId()).append(",");
                    }
                }

                goods_unfavoriteGoods(uniqueIds.toString());
                break;

        }
    }

    /*
    *收藏的列表
    *
    * */
    public void goods_getCollectGoodsByCustomerId(String platform) {
        // Shows the wait dialog only when none is already up, because the unfavorite callback
        // chains into this load.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        // The customer id comes from stored preferences, or an empty string when none is saved.
        String consumerId = (String) SpUtils.get(mContext,"consumerId", "");

        Map<String, String> params = new HashMap<>();
        params.put("customerId", consumerId);
        params.put("platform", platform);
        HttpAction.getInstance().goods_findCollectGoodsByCustomerId(params).subscribe(new BaseObserver<GoodsGetCollectGoodsByCustomerIdBean>() {
            @Override
            public void onSuccess(GoodsGetCollectGoodsByCustomerIdBean bean) {
                WaitUI.cancel();
                goodsDTO = bean.getGoods();

                // Reapplies edit mode to the freshly loaded items. Outside edit mode, rows hide
                // their checkboxes and start unselected. In edit mode, an empty list ends edit
                // mode; a non-empty list keeps the delete bar, shows every checkbox and leaves
                // isSelector untouched.
                if ((tvRight.getText().toString().equals("管理"))) {
                    flDel.setVisibility(View.GONE);
                    for (int i = 0; i < goodsDTO.size(); i++) {
                        goodsDTO.get(i).isShow = false;
                        goodsDTO.get(i).isSelector = false;
                    }
                } else {
                    if (goodsDTO.size() <= 0) {
                        tvRight.setText("管理");
                        flDel.setVisibility(View.GONE);
                        for (int i = 0; i < goodsDTO.size(); i++) {
                            goodsDTO.get(i).isShow = false;
                            goodsDTO.get(i).isSelector = false;
                        }
                    } else {
                        flDel.setVisibility(View.VISIBLE);

                        for (int i = 0; i < goodsDTO.size(); i++) {
                            goodsDTO.get(i).isShow = true;
                        }
                    }
                }

                // The empty placeholder shows only when the response has no items.
                if (goodsDTO.size() > 0) {
                    flEmpty.setVisibility(View.GONE);
                } else {
                    flEmpty.setVisibility(View.VISIBLE);
                }
                colloctAdapter.replaceData(goodsDTO);

            }

            @Override
            public void onFail(GoodsGetCollectGoodsByCustomerIdBean bean) {
                WaitUI.cancel();
                // Failure and error both close the wait dialog and show a message, leaving the
                // previous list on screen.
                ToastUtil.showLong(mContext, bean.getMsg());

            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    /*
    *
    * 取消收藏
    * */
    public void goods_unfavoriteGoods(String uniqueIds) {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        String consumerId = (String) SpUtils.get(mContext,"consumerId", "");

        Map<String, String> params = new HashMap<>();
        params.put("customerId", consumerId);
        // Comma-joined ids built by the delete handler.
        params.put("uniqueIds", uniqueIds);
        HttpAction.getInstance().goods_unfavoriteGoods(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, bean.getMsg());
                // Reloads the current platform so removed items disappear. That load stays in edit
                // mode because the button text is unchanged.
                goods_getCollectGoodsByCustomerId(platform + "");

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


}
