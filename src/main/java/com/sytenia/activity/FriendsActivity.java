/*
 * Lists the current user's team members from a paged server query. A search box, two sort toggles,
 * pull-to-refresh and load-more all feed the same request method. Each of these triggers sets the
 * shared currentPage and calls customer_mySlaves with the shared orderType and search text; page 1
 * replaces the adapter's list and later pages append to it. A generation counter, raised on each
 * page-1 request, lets the screen drop responses from superseded queries, and a failed load-more
 * rolls currentPage back so the page can be requested again. Tapping a member opens its detail
 * screen with the member's id.
 */
package com.sytenia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.adapter.FriendsAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.CustomerMySlavesBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsActivity extends BaseActivity {
    @BindView(R.id.ll_wdty)
    LinearLayout ll_wdty;
    @BindView(R.id.ll_jrxz)
    LinearLayout ll_jrxz;
    @BindView(R.id.ll_jrhy)
    LinearLayout ll_jrhy;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_gm)
    TextView tvGm;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.iv_gm_top)
    ImageView ivGmTop;
    @BindView(R.id.iv_gm_down)
    ImageView ivGmDown;
    @BindView(R.id.iv_sj_top)
    ImageView ivSjTop;
    @BindView(R.id.iv_sj_down)
    ImageView ivSjDown;
    @BindView(R.id.tv_friends_num)
    TextView tvFriendsNum;
    @BindView(R.id.tv_xz)
    TextView tvXz;
    @BindView(R.id.tv_hy)
    TextView tvHy;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The next page to request; 1 means a fresh query whose result replaces the list.
     */
    private int currentPage = 1;
    /**
     * The sort code sent as orderType; each toggle writes "2" on its first tap and "1" on the
     * next.
     */
    private String orderType = "1";
    /**
     * Toggle state for the tvSj sort, 0 or 1, flipped on each tap; gm_top_down does the same for
     * tvGm.
     */
    private int sj_top_down = 0;
    private int gm_top_down = 0;
    /**
     * Read once in initView from stored preferences, and an empty string if nothing is stored.
     */
    private String customerId;
    private FriendsAdapter friendsAdapter;
    private String search = "";
    /**
     * Raised only when a page-1 request is sent; each response compares its captured copy with
     * this value to decide whether it is still current.
     */
    private int requestGeneration = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_friends_layout;
    }

    @Override
    public void initView() {
        setTitle_back("我的团员");
        // Must run before initData, since every request sends this id.
        customerId = (String) SpUtils.get(mContext, "consumerId", "");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(friendsAdapter = new FriendsAdapter());
        friendsAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The adapter's data is cast to SlavesDTO, the type that onSuccess passes to
            // replaceData and addData.
            CustomerMySlavesBean.CustomerDTO.SlavesDTO item = (CustomerMySlavesBean.CustomerDTO.SlavesDTO) adapter.getData().get(i);
            Bundle bundle = new Bundle();
            bundle.putString("customerId", item.getId());
            IntentUtils.toClass(mContext, InviteFriendDetailActivity.class, bundle);
        });
        etSerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires on every edit, so each keystroke sends a page-1 request; the generation check
            // discards all but the newest response.
            @Override
            public void afterTextChanged(Editable s) {
                search = s.toString();
                currentPage = 1;
                customer_mySlaves(orderType, search);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                customer_mySlaves(orderType, search);
                // The refresh spinner is closed at once, not when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so the request carries the new page; onErrorMsg or
                // onFail undo this if that page fails.
                currentPage++;
                customer_mySlaves(orderType, search);
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        customer_mySlaves(orderType, search);
    }

    @OnClick({R.id.tv_sj, R.id.tv_gm, R.id.ll_jrxz, R.id.ll_jrhy, R.id.ll_wdty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sj:
                // On the first tap (state 0) this selects orderType "2" and highlights the up
                // arrow; the next tap returns to "1" with the down arrow. The other toggle's
                // arrows are reset and the text colours are swapped to mark which toggle is
                // active.
                if (sj_top_down == 0) {
                    orderType = "2";
                    sj_top_down = 1;
                    ivSjTop.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_top_pressed));
                    ivSjDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_down_noraml));
                } else {
                    orderType = "1";
                    sj_top_down = 0;
                    ivSjTop.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_top_noraml));
                    ivSjDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_down_pressed));
                }
                ivGmTop.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_top_noraml));
                ivGmDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_down_noraml));
                tvSj.setTextColor(mContext.getResources().getColor(R.color.ea8a20));
                tvGm.setTextColor(mContext.getResources().getColor(R.color.s54));
                // A new sort starts again from page 1, so the list is replaced rather than mixed
                // with rows in the old order.
                currentPage = 1;
                customer_mySlaves(orderType, search);
                break;
            case R.id.tv_gm:
                if (gm_top_down == 0) {
                    orderType = "2";
                    gm_top_down = 1;
                    ivGmTop.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_top_pressed));
                    ivGmDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_down_noraml));
                } else {
                    orderType = "1";
                    gm_top_down = 0;
                    ivGmTop.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_top_noraml));
                    ivGmDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_down_pressed));
                }
                ivSjTop.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_top_noraml));
                ivSjDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_friends_down_noraml));
                tvSj.setTextColor(mContext.getResources().getColor(R.color.s54));
                tvGm.setTextColor(mContext.getResources().getColor(R.color.ea8a20));
                currentPage = 1;
                customer_mySlaves(orderType, search);
                break;
        }
    }


    private void showEtDialog(int type) {
        // Shows nothing unless the "is_et" preference is true.
        if ((boolean) SpUtils.get(mContext, "is_et", false)) {
            final EditText editText = new EditText(mContext);
            editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            AlertDialog.Builder inputDialog = new AlertDialog.Builder(mContext);
            inputDialog.setTitle("我是一个输入Dialog").setView(editText);
            inputDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // type picks which counter is overwritten, and the text is also saved
                            // under the matching key: 0 for the member count, 1 for today's new
                            // members, 2 for today's active members. Any other value only closes
                            // the dialog.
                            switch (type) {
                                case 0:
                                    SpUtils.put(mContext, "ll_wdty", editText.getText().toString());
                                    tvFriendsNum.setText(editText.getText().toString());
                                    break;
                                case 1:
                                    SpUtils.put(mContext, "ll_jrxz", editText.getText().toString());
                                    tvXz.setText(editText.getText().toString());
                                    break;
                                case 2:
                                    SpUtils.put(mContext, "ll_jrhy", editText.getText().toString());
                                    tvHy.setText(editText.getText().toString());
                                    break;
                            }

                        }
                    }).show();
        }

    }


    //请求数据
    public void customer_mySlaves(String ordertype, String slaveName) {
        // Request parameters are strings, so currentPage is converted by string concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("id", customerId);
        map.put("orderType", ordertype);
        map.put("currentPage", currentPage + "");
        map.put("slaveName", slaveName);
        // Only page-1 requests start a new generation. A load-more therefore shares the generation
        // of the query it extends, and it is dropped if a newer query has started.
        if (currentPage == 1) {
            requestGeneration++;
        }
        // The generation and page are copied into finals, so the callbacks judge the request they
        // belong to and not the fields as they stand when the response arrives.
        final int generation = requestGeneration;
        final int page = currentPage;
        HttpAction.getInstance().customer_mySlaves(map).subscribe(new BaseObserver<CustomerMySlavesBean>() {
            @Override
            public void onErrorMsg(Throwable e) {
                if (generation != requestGeneration) {
                    return;
                }
                // Rolls back only for a later page, and only if no other load-more has moved
                // currentPage. For example, page 3 failing while currentPage is still 3 sets it to
                // 2, so the next load-more asks for page 3 again.
                if (page > 1 && currentPage == page) {
                    currentPage--;
                }
                super.onErrorMsg(e);
            }

            @Override
            public void onError(String msg) {
                // Shows the server message as a long toast; this callback does no generation
                // check.
                ToastUtil.showLong(mContext, msg);
            }

            @Override
            public void onSuccess(CustomerMySlavesBean data) {
                if (generation != requestGeneration) {
                    return;
                }
                CustomerMySlavesBean.CustomerDTO customer = data.getCustomer();
                // The header counters are refreshed from every current response, whether it is for
                // page 1 or a later page.
                tvFriendsNum.setText(customer.getSlaveCount() + "");
                tvXz.setText(customer.getNewCustomerToday() + "");
                tvHy.setText(customer.getActiveCustomerToday() + "");
                List<CustomerMySlavesBean.CustomerDTO.SlavesDTO> slaves = customer.getSlaves();
                if (page == 1) {
                    friendsAdapter.replaceData(customer.getSlaves());
                } else {
                    // An empty later page marks the end of the list, so the layout shows that no
                    // more data follows.
                    if (slaves.size() > 0) {
                        friendsAdapter.addData(customer.getSlaves());
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(CustomerMySlavesBean data) {
                ToastUtil.showLong(mContext, data.getMsg());
                // Applies the same rollback rule as onErrorMsg, after the toast for the
                // server-reported failure.
                if (generation == requestGeneration && page > 1 && currentPage == page) {
                    currentPage--;
                }
            }
        });
    }
}
