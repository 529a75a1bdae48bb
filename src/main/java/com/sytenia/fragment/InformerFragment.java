/*
 * Shows a vertical, paged list of goods news from HttpAction.mall_goodsNews, queried by type, a
 * server-returned minId cursor, currentPage and pageSize. Page one loads on the first onResume or
 * when a host calls setData(int), and later pages load when the adapter asks for load-more. Each
 * of these loads goes through mall_goodsNews, whose callbacks replace or append rows and turn
 * load-more off after a short page or an empty later page. Both listeners are called without null
 * checks, so they and setData(String) must be set before the fragment first resumes.
 */
package com.sytenia.fragment;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.adapter.Fragment1XbAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.MallGoodsNewsBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.LoadMoreView0;
import com.sytenia.view.WaitUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformerFragment extends BaseFragment {


    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    private Fragment1XbAdapter fragment1XbAdapter;
    private String type;
    /**
     * Cursor copied from each successful response and sent as minId on every later request,
     * first-page reloads included; it is left out of the query while null or empty.
     */
    private String minId;
    private int currentPage = 1;
    /**
     * Page length asked of the server; a reply with fewer rows than this is read as the last page.
     */
    private int pageSize = 20;

    private OnLoadingDataListener onLoadingDataListener;

    private OnLoadMoreListener onLoadMoreListener;


    public void setData(String type) {
        this.type = type;
    }

    /**
     * Loads the given page at once with the waiting dialog; because this path passes true, a
     * failure leaves currentPage at the value given here.
     */
    public void setData(int currentPage) {
        this.currentPage = currentPage;
        mall_goodsNews(true);
    }

    public void toTop() {
        rlvGoods.scrollToPosition(0);
    }

    public void setOnLoadingDataListener(OnLoadingDataListener onLoadingDataListener) {
        this.onLoadingDataListener = onLoadingDataListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_goods_layout;
    }

    @Override
    protected void initView() {
        rlvGoods.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fragment1XbAdapter = new Fragment1XbAdapter();
        // Load-more is requested once the user scrolls to within about 10 rows of the end, so the
        // next page is usually on its way before the bottom shows.
        fragment1XbAdapter.setPreLoadNumber(10);
        rlvGoods.setAdapter(fragment1XbAdapter);
        fragment1XbAdapter.setLoadMoreView(new LoadMoreView0());
        //上拉加载
        fragment1XbAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the host and the request both see
                // the new number. A failed request rolls it back.
                currentPage++;
                onLoadMoreListener.getCurrentPage(currentPage);
                mall_goodsNews(false);
            }
        });

    }

    /**
     * 是否需要懒加载
     */
    public boolean needLazyLoadData() {
        return true;
    }

    /**
     * 是否已加载数据
     */
    protected boolean hasDataLoaded = false;

    @Override
    public void onResume() {
        super.onResume();

        // needLazyLoadData always returns true, so hasDataLoaded alone decides: the first resume
        // fetches page one and later resumes do nothing.
        if (needLazyLoadData() && !hasDataLoaded) {
            Log.i("", getClass().getName() + " 正在加载数据（懒加载）");

            // 在此处加载数据
            mall_goodsNews(true);

            // Set when the request is sent, not when it succeeds, so a failed first load is not
            // retried by a later resume.
            hasDataLoaded = true;
        }
    }

    //商品列表
    public void mall_goodsNews(final boolean showWaitingDialog) {
        // showWaitingDialog doubles as the mode flag: true for a direct page load, false for
        // load-more, which relies on the adapter footer instead and is the only mode whose failure
        // rolls currentPage back.
        if (!WaitUI.isShow() && showWaitingDialog) {
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if (!TextUtils.isEmpty(minId)) {
            map.put("minId", minId);
        }
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().mall_goodsNews(map).subscribe(new BaseObserver<MallGoodsNewsBean>() {
            @Override
            public void onSuccess(MallGoodsNewsBean bean) {
                onLoadingDataListener.onSuccess();
                // Ends the adapter's pending load-more state before load-more may be switched off
                // below.
                fragment1XbAdapter.loadMoreComplete();
                WaitUI.cancel();
                List<MallGoodsNewsBean.GoodsNewsList> goodsNewsList = bean.getGoodsNewsList();
                minId = bean.getMinId();
                // With pageSize 20, a first page of 7 rows replaces the list and stops load-more,
                // 20 rows keep it on, and 0 rows empty the list yet keep load-more on without
                // calling onNoMore.
                if (currentPage == 1) {
                    fragment1XbAdapter.setEnableLoadMore(true);
                    if (goodsNewsList.size() > 0 && goodsNewsList.size() < pageSize) {
                        onLoadingDataListener.onNoMore();
                        fragment1XbAdapter.setEnableLoadMore(false);
                    }
                    fragment1XbAdapter.replaceData(goodsNewsList);
                } else {
                    // For later pages, 20 rows are appended and paging goes on, 13 are appended
                    // and paging stops, and 0 stop paging without changing the list.
                    if (goodsNewsList.size() > 0) {
                        fragment1XbAdapter.addData(goodsNewsList);
                        if (goodsNewsList.size() < pageSize) {
                            onLoadingDataListener.onNoMore();
                            fragment1XbAdapter.setEnableLoadMore(false);
                        }
                    } else {
                        onLoadingDataListener.onNoMore();
                        fragment1XbAdapter.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onFail(MallGoodsNewsBean bean) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, bean.getMsg());
                if (!showWaitingDialog) currentPage--;
                onLoadingDataListener.onFail();
                fragment1XbAdapter.loadMoreFail();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                if (!showWaitingDialog) currentPage--;
                onLoadingDataListener.onFail();
                fragment1XbAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void initData() {
    }


    /**
     * 页面数据加载自定义回调
     */
    public interface OnLoadingDataListener {
        //加载数据请求成功时调用
        void onSuccess();

        //加载数据全部加载完成时调用
        void onNoMore();

        //加载数据请求失败时调用
        void onFail();
    }

    /**
     * 页面数据加载自定义回调
     */
    public interface OnLoadMoreListener {
        //上拉加载更多时调用
        void getCurrentPage(int currentPage);
    }

}
