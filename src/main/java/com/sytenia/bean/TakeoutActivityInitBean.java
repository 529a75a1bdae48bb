/*
 * Holds a display switch plus the two strings used to open a mini program, an original ID and a
 * path, through plain accessors.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class TakeoutActivityInitBean extends BaseBean {

    /**
     * showRedEnvelope:是否显示抢红包
     * wxMiniprogramOriginalId:微信小程序原始ID
     * wxMiniprogramPath:微信小程序路径
     */
    private int showRedEnvelope;
    /**
     * The original ID and path are set separately, and nothing here requires both to be present
     * together.
     */
    private String wxMiniprogramOriginalId;
    private String wxMiniprogramPath;

    /**
     * showRedEnvelope is a primitive int, so an unset value reads 0, never null.
     */
    public int getShowRedEnvelope() {
        return showRedEnvelope;
    }

    public void setShowRedEnvelope(int showRedEnvelope) {
        this.showRedEnvelope = showRedEnvelope;
    }

    public String getWxMiniprogramOriginalId() {
        return wxMiniprogramOriginalId;
    }

    public void setWxMiniprogramOriginalId(String wxMiniprogramOriginalId) {
        this.wxMiniprogramOriginalId = wxMiniprogramOriginalId;
    }

    public String getWxMiniprogramPath() {
        return wxMiniprogramPath;
    }

    public void setWxMiniprogramPath(String wxMiniprogramPath) {
        this.wxMiniprogramPath = wxMiniprogramPath;
    }
}
