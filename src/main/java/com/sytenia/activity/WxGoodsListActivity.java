/*
 * Shows a list of goods passed in the intent under "goodsList", titled with the intent's "title",
 * and opens ProductDetailActivity for the tapped item. All setup happens in initView. initData is
 * empty because no request is made here.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.adapter.WxGoodsListChatAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.WechatMessageGoodsListBean;
import com.sytenia.utils.IntentUtils;

import java.util.List;

public class WxGoodsListActivity extends BaseActivity {

    @BindView(R.id.rlv_goodsList)
    RecyclerView rlv_goodsList;
    private WxGoodsListChatAdapter wxGoodsListChatAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_wx_goods_list_layout;
    }

    @Override
    public void initView() {
        // The cast is unchecked; each element's type is checked only when the click handler casts
        // it to Goods.
        List<WechatMessageGoodsListBean.Goods> goodsList = (List<WechatMessageGoodsListBean.Goods>) getIntent().getSerializableExtra("goodsList");
        setTitle_back(getIntent().getStringExtra("title"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlv_goodsList.setLayoutManager(linearLayoutManager);
        rlv_goodsList.setAdapter(wxGoodsListChatAdapter = new WxGoodsListChatAdapter());
        wxGoodsListChatAdapter.replaceData(goodsList);
        wxGoodsListChatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WechatMessageGoodsListBean.Goods goods = (WechatMessageGoodsListBean.Goods) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("platform", goods.getPlatform());
                // taobaoBizSceneId is added only when non-null, so the detail screen finds the key
                // missing rather than null. searchId is always sent, as an empty string when there
                // is no pinduoduo search id.
                if (goods.getTaobaoBizSceneId() != null) {
                    bundle.putString("taobaoBizSceneId", goods.getTaobaoBizSceneId());
                }
                bundle.putString("goodsId", goods.getGoodsId());
                bundle.putString("searchId", TextUtils.isEmpty(goods.getPinduoduoSearchId()) ? "" : goods.getPinduoduoSearchId());
                IntentUtils.toClass(mContext, ProductDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {

    }

}
