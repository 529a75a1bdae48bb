package com.sytenia.jiguang;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义的 Service，继承极光的 &lt;code&gt;JCommonService&lt;/code&gt;。
 */
public class UserService extends JCommonService {

}
