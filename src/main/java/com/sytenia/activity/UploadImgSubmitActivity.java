/*
 * Confirmation screen shown after a proof picture is submitted. It sets a back title, loads no
 * data, and its home icon opens MainActivity through IntentUtils.
 */
package com.sytenia.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.utils.IntentUtils;

/*
  上传免单凭证提交成功页面
 */
public class UploadImgSubmitActivity extends BaseActivity {

    @BindView(R.id.iv_home)
    ImageView ivHome;

    @Override
    public void initView() {
        setTitle_back("提交成功");
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_home)
    public void onClick() {
        IntentUtils.toClass(mContext, MainActivity.class);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_upload_img_submit_layout;
    }
}
