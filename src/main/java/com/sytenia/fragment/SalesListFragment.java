/*
 * Shows a vertical, paged list of goods for one category and data source, loaded from the mall
 * goods endpoint, and opens the product detail screen when an item is tapped. The host should call
 * setData(categoryId, goodsDataSourceId) before the first load, because both values go into every
 * request body. The first load runs from onResume while hasDataLoaded is false. Later pages come
 * from the adapter's load-more callback, which raises currentPage and reports it to
 * OnLoadMoreListener. Every response goes through mall_goodsList, which replaces page 1 or appends
 * later pages and reports success, failure or end of data to OnLoadingDataListener.
 */
package com.sytenia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.adapter.Fragment1GoodsAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.LoadMoreView0;
import com.sytenia.view.WaitUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesListFragment extends BaseFragment {
    private String categoryId;
    private String goodsDataSourceId;
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    /**
     * Pages are 1-based. Page 1 replaces the list and any other page appends to it. The load-more
     * callback raises this value and the failure callbacks lower it again.
     */
    private int currentPage = 1;
    /**
     * A response shorter than this marks the last page. For example, 12 items on page 1 turn load
     * more off.
     */
    private int pageSize = 20;
    private Fragment1GoodsAdapter fragment1GoodsAdapter;
    private OnLoadMoreListener onLoadMoreListener;
    private OnLoadingDataListener onLoadingDataListener;

    /**
     * Only stores the request filters. Nothing is loaded until onResume or setData(int).
     */
    public void setData(String categoryId, String goodsDataSourceId) {
        this.categoryId = categoryId;
        this.goodsDataSourceId = goodsDataSourceId;
    }

    /**
     * Reloads the given page with the wait dialog. Page 1 replaces the items; any other page is
     * appended to the items already shown.
     */
    public void setData(int currentPage) {
        this.currentPage = currentPage;
        mall_goodsList(true);
    }

    public void toTop() {
        rlvGoods.scrollToPosition(0);
    }

    /**
     * onSuccess fires on every successful response, before the items are applied. onNoMore fires
     * when paging stops, and onFail fires on a server or transport failure.
     */
    public interface OnLoadingDataListener {
        public void onSuccess();

        public void onFail();

        public void onNoMore();
    }

    public void setOnLoadingDataListener(OnLoadingDataListener onLoadingDataListener) {
        this.onLoadingDataListener = onLoadingDataListener;
    }

    /**
     * Receives the already incremented page number before that page's request is sent.
     */
    public interface OnLoadMoreListener {
        public void getCurrentPage(int currentPage);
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
        //商品列表
        rlvGoods.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        fragment1GoodsAdapter = new Fragment1GoodsAdapter();
        //加载数量
        fragment1GoodsAdapter.setPreLoadNumber(10);
        rlvGoods.setAdapter(fragment1GoodsAdapter);

        fragment1GoodsAdapter.setLoadMoreView(new LoadMoreView0());

        fragment1GoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised first so that the request body carries the next page.
                // Because this call passes false, a failed request lowers it back, and the next
                // load-more asks for the same page again.
                currentPage++;
                onLoadMoreListener.getCurrentPage(currentPage);
                mall_goodsList(false);
            }
        });

        fragment1GoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallGoodsListBean.GoodsDTO item = (MallGoodsListBean.GoodsDTO) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("platform", item.getPlatform());
                bundle.putString("goodsId", item.getGoodsId());
                // An empty or null id becomes "", so the detail screen always receives a non-null
                // string for both keys.
                bundle.putString("searchId", TextUtils.isEmpty(item.getPinduoduoSearchId()) ? "" : item.getPinduoduoSearchId());
                bundle.putString("taobaoBizSceneId", !TextUtils.isEmpty(item.getTaobaoBizSceneId()) ? item.getTaobaoBizSceneId() : "");
                IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Returning true makes onResume perform the first load.
     */
    public boolean needLazyLoadData() {
        return true;
    }

    /**
     * This flag is set as soon as the request starts, not when it succeeds, so a failed first load
     * is not repeated on a later resume.
     */
    protected boolean hasDataLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        if (needLazyLoadData()) {
            if (!hasDataLoaded) {
                Log.i("", getClass().getName() + " 正在加载数据（懒加载）");
                mall_goodsList(true);
                hasDataLoaded = true;
            }
        }
    }

    public void mall_goodsList(final boolean needLoading) {
        // The dialog is shown only when the caller asks for it and it is not already up, so
        // dialogs don't stack.
        if (!WaitUI.isShow() && needLoading) {
            WaitUI.show(mContext);
        }
        // The customer id comes from shared preferences under "consumerId" and is an empty string
        // when it has not been stored.
        String customerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> body = new HashMap();
        body.put("customerId", customerId);
        body.put("goodsDataSourceId", goodsDataSourceId);
        body.put("categoryId", categoryId);
        body.put("currentPage", currentPage + "");
        body.put("pageSize", pageSize + "");
        body.put("sortType", "1");
        HttpAction.getInstance().mall_goodsList(body).subscribe(new BaseObserver<MallGoodsListBean>() {
            @Override
            public void onSuccess(MallGoodsListBean data) {
                onLoadingDataListener.onSuccess();
                // Resets the load-more footer so that another page can be requested.
                fragment1GoodsAdapter.loadMoreComplete();
                WaitUI.cancel();
                List<MallGoodsListBean.GoodsDTO> goods = data.getGoods();
                fragment1GoodsAdapter.setGoodsDataSourceId(goodsDataSourceId);

                //第一页
                if (currentPage == 1) {
                    // On page 1, a count from 1 to pageSize-1 ends paging. An empty page or a full
                    // page of 20 leaves load more on.
                    if (goods.size() > 0 && goods.size() < pageSize) {
                        onLoadingDataListener.onNoMore();
                        fragment1GoodsAdapter.setEnableLoadMore(false);
                    } else {
                        fragment1GoodsAdapter.setEnableLoadMore(true);
                    }
                    fragment1GoodsAdapter.replaceData(goods);
                } else {
                    // On later pages, 20 items are appended and paging goes on. 7 items are
                    // appended and paging stops. An empty page also stops paging.
                    if (goods.size() > 0) {
                        fragment1GoodsAdapter.addData(goods);
                        if (goods.size() < pageSize) {
                            onLoadingDataListener.onNoMore();
                            fragment1GoodsAdapter.setEnableLoadMore(false);
                        }
                    } else {
                        onLoadingDataListener.onNoMore();
                        fragment1GoodsAdapter.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onFail(MallGoodsListBean mallGoodsListBean) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, mallGoodsListBean.getMsg());
                // Only load-more requests (needLoading false) roll back the page they advanced.
                // Reloads started with true leave currentPage unchanged.
                if (!needLoading) currentPage--;
                // Puts the footer into its failed state so the user can retry that page.
                fragment1GoodsAdapter.loadMoreFail();
                if (onLoadingDataListener != null) onLoadingDataListener.onFail();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                if (!needLoading) currentPage--;
                fragment1GoodsAdapter.loadMoreFail();
                if (onLoadingDataListener != null) onLoadingDataListener.onFail();
            }
        });
    }


}
