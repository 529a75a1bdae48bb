/*
 * Lists the user's gold-coin history page by page. It also shows the coin total and an explanatory
 * paragraph whose figures come from the same server reply. The first load, pull-to-refresh and the
 * EventBus event all request page 1, which replaces the rows, while load-more raises currentPage
 * and appends. Each request remembers the page it asked for. A late reply for a page past the
 * current one is dropped, and a failed load-more rolls currentPage back.
 */
package com.sytenia.activity;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.adapter.CoinsMxAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.GoldCoinsDetailListBean;
import com.sytenia.event.EventsForCoinsEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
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

public class CoinsActivity extends BaseActivity {

    @BindView(R.id.tv_coins_all)
    TextView tvCoinsAll;
    @BindView(R.id.tv_ljdh)
    TextView tvLjdh;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page to request, counting from 1. It is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int currentPage = 1;

    /**
     * Backing list handed to the adapter once; later changes go through replaceData and addData.
     */
    private List<GoldCoinsDetailListBean.GoldCoinsDetails> data = new ArrayList<>();
    private CoinsMxAdapter coinsMxAdapter;

    @Override
    public void initView() {
        setTitle_back("金币明细");
        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(manager);
        coinsMxAdapter = new CoinsMxAdapter(data);
        rlv.setAdapter(coinsMxAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                goldCoinsDetail_list();
                // The spinner closes as soon as the request is sent, not when its reply arrives;
                // load-more does the same.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call so goldCoinsDetail_list sends the new page number.
                currentPage++;
                goldCoinsDetail_list();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        goldCoinsDetail_list();

    }

    /**
     * EventBus的响应方法，用于接收消息，我这里是Eventbus传的一个JavaBean对象
     *
     * @param entiy 接收的JavaBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForCoinsEntiy entiy) {
        // Reloads from the first page, so the reply replaces the list.
        currentPage = 1;
        goldCoinsDetail_list();
    }

    /**
     * 在onResume时注册EventBus
     */
    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on every return to the screen, so this check stops a second registration;
        // the activity stays registered until onDestroy.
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

    @Override
    public int setLayout() {
        return R.layout.activity_coins_layout;
    }

    /*

     * 金币明细
     * goldCoinsDetail_list*/
    public void goldCoinsDetail_list() {
        Map<String, String> map = new HashMap<>();
        // Sends the value stored under consumerId, or an empty string if none is stored.
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("currentPage", currentPage + "");/*第几页*/
        // Snapshot of the page this request asks for, since currentPage can change before the
        // reply arrives; a refresh, for example, resets it to 1 while page 3 is still pending.
        final int page = currentPage;
        HttpAction.getInstance().goldCoinsDetail_list(map).subscribe(new BaseObserver<GoldCoinsDetailListBean>() {

            @Override
            public void onSuccess(GoldCoinsDetailListBean o) {
                List<GoldCoinsDetailListBean.GoldCoinsDetails> goldCoinsDetails = o.getGoldCoinsDetails();
                tvCoinsAll.setText(PriceUtils.formatCoins(o.getGoldCoinsNumber()));

                String s = PriceUtils.formatCoins(o.getNumberOfGoldCoinsExchangePerYuan());/*1元获得xx金币*/
                String s1 = o.getDoubleCommitTimes() + "";/*每日随机x次翻倍机会*/
                String s2 = PriceUtils.formatPrice00(o.getDecay()) + "%";/*衰减金币比例*/

                // The span offsets below depend on this exact wording. The text before s is 38
                // characters long, then come s, five characters of rate text, nine more
                // characters, s1, and the rest, which ends in s2.
                String str = "金币是依托于猫粮，拥有的猫粮越多，获得金币数量越多金币可以直接兑换微信余额，" + (s + "金币≈1元收取金币时每天随机" + s1 + "次翻倍的机会。48小时未登录衰减金币总量" + s2);
                SpannableString spannableString = new SpannableString(str);
                // These spans only recolour the text and remove the underline; their onClick does
                // nothing.
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {//文本一些属性，颜色，下划线
                        ds.setColor(getResources().getColor(R.color.f31414));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                };
                // Colours s and the five characters after it. With s of length 4, the span runs
                // from 38 to 47.
                spannableString.setSpan(clickableSpan1, 38, 43+s.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {//文本一些属性，颜色，下划线
                        ds.setColor(getResources().getColor(R.color.f31414));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                };
                // Starts after the nine characters that follow the rate, so it covers exactly s1.
                // With s of length 4 and s1 of length 1, it runs from 56 to 57.
                spannableString.setSpan(clickableSpan2, 52+s.length(), 52+s.length()+s1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan3 = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {//文本一些属性，颜色，下划线
                        ds.setColor(getResources().getColor(R.color.ef2a2a));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                };
                // Counted from the end, so it covers s2 whatever the lengths before it.
                spannableString.setSpan(clickableSpan3, str.length() - s2.length(), str.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvJj.setText(spannableString);
                //    重点，设置为 ： LinkMovementMethod 。；才会有效果
                tvJj.setMovementMethod(LinkMovementMethod.getInstance());

                // The header text above is always updated, but rows from a stale reply are
                // dropped: a page-3 reply after a refresh has page 3 > currentPage 1.
                if (page > currentPage) {
                    return;
                }
                if (page == 1) {//刷新
                    coinsMxAdapter.replaceData(goldCoinsDetails);
                } else {
                    // An empty later page ends paging. A type-1 row carrying the notice is
                    // appended and load-more is switched off.
                    if (goldCoinsDetails.size() > 0) {
                        coinsMxAdapter.addData(goldCoinsDetails);
                    } else {
                        List<GoldCoinsDetailListBean.GoldCoinsDetails> list = new ArrayList<>();
                        GoldCoinsDetailListBean.GoldCoinsDetails goldCoinsDetails1 = new GoldCoinsDetailListBean.GoldCoinsDetails();
                        goldCoinsDetails1.setReason("——仅支持查看近三个月的明细——");
                        goldCoinsDetails1.setType(1);
                        list.add(goldCoinsDetails1);
                        coinsMxAdapter.addData(list);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onErrorMsg(Throwable e) {
                // Only the newest load-more rolls back, so the next load-more asks for the same
                // page again; a failed page 3 leaves currentPage at 2.
                if (page == currentPage && page > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onFail(GoldCoinsDetailListBean o) {
                if (page == currentPage && page > 1) {
                    currentPage--;
                }
                ToastUtil.showLong(mContext, o.getMsg());
            }
        });
    }

    @OnClick(R.id.tv_ljdh)
    public void onClick() {
        IntentUtils.toClass(mContext, TxCoinActivity.class);
    }
}
