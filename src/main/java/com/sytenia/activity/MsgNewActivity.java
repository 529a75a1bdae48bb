package com.sytenia.activity;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.fragment.MsgFragment;

/**
 * Message centre opened from the home and profile tabs. The category list with unread counts is
 * MsgFragment's; this screen only adds the title bar.
 */
public class MsgNewActivity extends BaseActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_msg_new_layout;
    }

    @Override
    public void initView() {
        setTitle_back("消息中心");
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new MsgFragment()).commit();
        }
    }

    @Override
    public void initData() {

    }
}
