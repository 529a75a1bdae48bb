/*
 * Carries a single schemeUrl string on top of BaseBean, stored and returned unchanged and null
 * until set.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class MallConvertGoodsNewsUrlBean extends BaseBean {

    private String schemeUrl;

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
