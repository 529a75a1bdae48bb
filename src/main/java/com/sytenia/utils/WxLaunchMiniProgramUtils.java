package com.sytenia.utils;

import com.sytenia.App;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * 拉起微信小程序
 */
public class WxLaunchMiniProgramUtils {

    /**
     * Opens the release version of the mini program through App's IWXAPI.
     *
     * @param originalId 小程序原始id（gh_ 开头）
     * @param path       拉起小程序页面的路径，为空时打开首页
     */
    public static void wxMini(String originalId, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        App.getIWXAPI().sendReq(req);
    }
}
