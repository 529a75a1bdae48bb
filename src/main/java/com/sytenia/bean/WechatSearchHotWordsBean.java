package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

/**
 * 微信群搜索热词与历史 (wechatSearch_hotWords)
 */
public class WechatSearchHotWordsBean extends BaseBean {

    private List<String> hotWords;
    private List<String> searchHistory;

    public List<String> getHotWords() {
        return hotWords;
    }

    public List<String> getSearchHistory() {
        return searchHistory;
    }
}
