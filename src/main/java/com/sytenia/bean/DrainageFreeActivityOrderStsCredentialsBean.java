package com.sytenia.bean;

import com.sytenia.base.BaseBean;

/**
 * 免单活动订单上传凭证 (drainageFreeActivityOrder_stsCredentials)
 */
public class DrainageFreeActivityOrderStsCredentialsBean extends BaseBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
