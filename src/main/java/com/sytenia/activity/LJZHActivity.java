package com.sytenia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.R;
import com.sytenia.adapter.LjzhAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.GoodsLinkConvertBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 一键转链: the pasted goods link or text is converted by goods_linkConvert. The converted text
 * can be copied, and the goods found in it are listed by LjzhAdapter. App's clipboard dialog
 * passes the copied text under "key", which is converted at once.
 */
public class LJZHActivity extends BaseActivity {

    private EditText etContent;
    private LinearLayout llResult;
    private TextView tvResult;
    private LjzhAdapter ljzhAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_ljzh;
    }

    @Override
    public void initView() {
        setTitle_back("一键转链");
        etContent = findViewById(R.id.et_content);
        llResult = findViewById(R.id.ll_result);
        tvResult = findViewById(R.id.tv_result);
        RecyclerView rlv = findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(ljzhAdapter = new LjzhAdapter());
    }

    @Override
    public void initData() {
        String key = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(key)) {
            etContent.setText(key);
            goods_linkConvert(key);
        }
    }

    @Override
    public void initClick() {
        findViewById(R.id.tv_paste).setOnClickListener(v -> etContent.setText(CopyUtils.getClipboardContent(mContext)));
        findViewById(R.id.tv_clear).setOnClickListener(v -> {
            etContent.setText("");
            llResult.setVisibility(View.GONE);
            ljzhAdapter.replaceData(new ArrayList<>());
        });
        findViewById(R.id.tv_convert).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(mContext, "请粘贴商品链接");
                return;
            }
            goods_linkConvert(content);
        });
        findViewById(R.id.tv_copy).setOnClickListener(v -> CopyUtils.copyContentToClipboard(tvResult.getText().toString(), mContext));
    }

    public void goods_linkConvert(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("keyword", content);
        WaitUI.show(mContext);
        HttpAction.getInstance().goods_linkConvert(map).subscribe(new BaseObserver<GoodsLinkConvertBean>() {
            @Override
            public void onSuccess(GoodsLinkConvertBean bean) {
                WaitUI.cancel();
                GoodsLinkConvertBean.DataDTO data = bean.getData();
                if (data == null) {
                    return;
                }
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText(data.getProcessedLink());
                ljzhAdapter.replaceData(data.getGoodsList() == null ? new ArrayList<>() : data.getGoodsList());
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
