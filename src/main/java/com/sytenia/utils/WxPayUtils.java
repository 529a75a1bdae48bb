package com.sytenia.utils;

import com.sytenia.App;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信支付
 */
public class WxPayUtils {

    /**
     * Must be the id App registers its IWXAPI with.
     */
    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Sends the pay request built from the server's prepay order through App's IWXAPI. The result
     * comes back to the WeChat pay entry activity with extData unchanged.
     */
    public static void wxPay(String partnerId, String prepayId, String packageValue, String nonceStr,
                             String timeStamp, String sign, String extData) {
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        req.extData = extData;
        App.getIWXAPI().sendReq(req);
    }
}
