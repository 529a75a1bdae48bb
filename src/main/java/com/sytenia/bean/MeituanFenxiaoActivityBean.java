/*
 * Carries three strings on top of BaseBean: a link, and a mini-program path with its original id.
 * Each is stored and returned unchanged and is null until set. Nothing here requires any of them,
 * or checks that the path and id are set together.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class MeituanFenxiaoActivityBean extends BaseBean {

    private String link;
    private String wxMiniprogramPath;
    private String wxMiniprogramOriginalId;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getWxMiniprogramPath() {
        return wxMiniprogramPath;
    }

    public void setWxMiniprogramPath(String wxMiniprogramPath) {
        this.wxMiniprogramPath = wxMiniprogramPath;
    }

    public String getWxMiniprogramOriginalId() {
        return wxMiniprogramOriginalId;
    }

    public void setWxMiniprogramOriginalId(String wxMiniprogramOriginalId) {
        this.wxMiniprogramOriginalId = wxMiniprogramOriginalId;
    }
}
