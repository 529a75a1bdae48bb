/*
 * Shows a paged list of detail records from energyDetail_list, plus a formatted total and an intro
 * text with two highlighted ranges. initView sets up a vertical list backed by NlMxAdapter and
 * pull-to-refresh and load-more listeners. Refresh resets currentPage and load-more advances it,
 * and both then call energyDetail_list; initData loads the first page. Each request sends the
 * customer id and page. On success it fills the total and text and replaces or appends rows; on
 * failure it rolls the page counter back.
 */
package com.sytenia.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.R;
import com.sytenia.adapter.NlMxAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.EnergyDetailListBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NlActivity extends BaseActivity {

    @BindView(R.id.tv_nl_all)
    TextView tvNlAll;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NlMxAdapter nlMxAdapter;
    /**
     * 1-based page number of the last request: reset to 1 on refresh, raised before a load-more
     * request and lowered again if that request fails.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        setTitle_back("\u732b\u7cae\u660e\u7ec6");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(nlMxAdapter = new NlMxAdapter());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success branch replace the adapter data instead
                // of appending.
                currentPage = 1;
                energyDetail_list();
                // The indicator is dismissed right away, independent of when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call, so after page 1 a load-more sends currentPage "2".
                currentPage++;
                energyDetail_list();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        energyDetail_list();
    }

    public void energyDetail_list() {
        Map map = new HashMap<>();
        // Reads the stored id under the preference key "consumerId", falling back to "" when
        // absent.
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("currentPage", currentPage + "");
        // Captures the page this request is for, since currentPage may change before the response,
        // e.g. a refresh resetting it to 1 while a page-3 request is pending.
        final int page = currentPage;

        HttpAction.getInstance().energyDetail_list(map).subscribe(new BaseObserver<EnergyDetailListBean>() {
            @Override
            public void onSuccess(EnergyDetailListBean bean) {
                List<EnergyDetailListBean.EnergyDetails> list = bean.getEnergyDetails();
                tvNlAll.setText(PriceUtils.formatPrice(bean.getEnergyNumber().doubleValue()));
                // toString drops any spans from an earlier response, so the highlights are rebuilt
                // from plain text on every success; the text must be at least 70 characters or
                // setSpan throws.
                SpannableString spannable = new SpannableString(tvJj.getText().toString());
                // Highlight fixed character ranges of the intro text
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Only recolours the range and removes the underline, so it reads as
                        // highlighted text rather than a link.
                        ds.setColor(getResources().getColor(R.color.f31414));
                        ds.setUnderlineText(false);
                    }

                    //重写父类点击事件
                    @Override
                    public void onClick(View widget) {

                    }
                }, 57, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvJj.setText(spannable);
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.f31414));
                        ds.setUnderlineText(false);
                    }

                    //重写父类点击事件
                    @Override
                    public void onClick(View widget) {

                    }
                }, 68, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvJj.setText(spannable);
                // Needed for ClickableSpan regions to receive taps on the TextView.
                tvJj.setMovementMethod(LinkMovementMethod.getInstance());
                // Page 1 replaces the rows; later pages append a non-empty list, and an empty
                // later page tells the layout there is no more data, leaving currentPage on that
                // empty page.
                if (page == 1) {
                    nlMxAdapter.replaceData(list);
                } else if (list.size() > 0) {
                    nlMxAdapter.addData(list);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFail(EnergyDetailListBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                // Only undoes its own increment: after a failed page-3 load-more the counter
                // returns to 2, so the next load-more retries page 3, but a reset to 1 made in
                // between is left alone.
                if (page > 1 && currentPage == page) {
                    currentPage--;
                }
            }

            @Override
            public void onErrorMsg(Throwable e) {
                // Same rollback for transport or parsing errors, without a toast.
                if (page > 1 && currentPage == page) {
                    currentPage--;
                }
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_nl_layout;
    }
}
