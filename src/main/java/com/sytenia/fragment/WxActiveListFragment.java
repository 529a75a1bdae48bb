/*
 * A vertical list page backed by WxActiveListAdapter. WxActiveFragment creates one of these for
 * each tab. initData does nothing, so the list stays empty unless the adapter is filled elsewhere.
 * wechatGroup_list posts the stored customer id to the group-list endpoint, and its callbacks
 * leave the list unchanged.
 */
package com.sytenia.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.R;
import com.sytenia.adapter.WxActiveListAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.WechatGroupListBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WxActiveListFragment extends BaseFragment {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    private WxActiveListAdapter wxActiveListAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_wx_active_list_layout;
    }

    @Override
    protected void initView() {
        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        wxActiveListAdapter = new WxActiveListAdapter();
        rlv.setAdapter(wxActiveListAdapter);

        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
    }

    @Override
    protected void initData() {

    }

    public void wechatGroup_list() {
        // The id is read from preferences under "consumerId" and sent as "customerId". It is an
        // empty string when it has not been stored.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> body = new HashMap<>();
        body.put("customerId", consumerId);
        HttpAction.getInstance().wechatGroup_list(body).subscribe(new BaseObserver<WechatGroupListBean>() {
            @Override
            public void onSuccess(WechatGroupListBean bean) {
            }

            @Override
            public void onFail(WechatGroupListBean bean) {

            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }
}
