package com.sytenia.bean;

import com.sytenia.base.BaseBean;

/**
 * 好货快报文案转链 (mall_convertGoodsNews)
 */
public class MallConvertGoodsNewsBean extends BaseBean {

    private String content;

    public String getContent() {
        return content;
    }
}
