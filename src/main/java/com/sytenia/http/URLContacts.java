/*
 * Holds the server base addresses and the relative API routes as public static strings, with no
 * methods, so joining a route to a base, building requests and picking which base to use are all
 * left to callers. Routes carry no host and, with few exceptions, no leading slash. Constant names
 * mostly copy the route with slashes turned into underscores, but several drop, add or rename
 * segments, so read the value rather than rebuilding it from the name.
 */
package com.sytenia.http;

/**
 * Every member is static; an instance would carry no state of its own.
 */
public class URLContacts {

    /**
     * Not final, so any code can reassign it at runtime and every later read sees the new value.
     * It ends with a slash while the routes below start without one, so plain concatenation joins
     * them: this base followed by frontPage_init gives the base plus frontPage/init with exactly
     * one slash between.
     */
    public static String BASE_URL = "https://api.example/app/";

    /**
     * Second base, also reassignable at runtime; nothing in this class ties any route to one base
     * or the other, so the caller decides which base a route goes with.
     */
    public static String BASE_URL_WX = "https://wx.example/external/";


    /**
     * A static final String initialised from a literal is a compile-time constant, so javac copies
     * its value into each class that reads it; editing any route from here down takes effect there
     * only after those classes are recompiled. The two base fields above are not constants and are
     * read at runtime.
     */
    public static final String android_init = "android/init";       //Android初始化
    /**
     * Same android segment as android_init, so both resolve under one prefix of the chosen base.
     */
    public static final String android_getMinimumVersion = "android/getMinimumVersion";   //获取最低版本
    //获取首页信息
    public static final String frontPage_init = "frontPage/init";

    //顶部活动
    public static final String frontPage_topActivities = "frontPage/topActivities";

    //获取首页自定义版块
    public static final String frontstageLayout_initByPositionType = "frontstageLayout/initByPositionType";

    // 获取公告栏
    public static final String noticeBar_noticeBar = "noticeBar/noticeBar";

    // 局部刷新的组件
    public static final String frontstageComponent_parse = "frontstageComponent/parse";


    //动态信息流刷新
    public static final String goods_goodsDataInterfaceMaterialWaterfallFlow_parse = "goods/goodsDataInterfaceMaterialWaterfallFlow/parse";

    // 搜索初始化
    public static final String goods_searchInit = "goods/searchInit";

    // 搜索
    public static final String goods_search = "goods/search";
    //获取推荐的商品
    public static final String goods_recommendGoods = "goods/recommendGoods";
    //商品详情
    public static final String goods_goodsInfo = "goods/goodsInfo";
    //商城的商品列表
    public static final String mall_goodsList = "mall/goodsList";

    // 商城分类
    public static final String mall_categories = "mall/categories";

    /**
     * Goods search history uses its own route; clearing the WeChat search history is a different
     * route, wechatSearch_clearSearchHistory.
     */
    public static final String goods_deleteSearchHistory = "goods/deleteSearchHistory";

    /**
     * Distinct from mall_convertGoodsNewsUrl below, whose route differs only by the Url suffix, so
     * the two must not be swapped.
     */
    public static final String mall_convertGoodsNews = "mall/convertGoodsNews";
    /**
     * Separate route from mall_convertGoodsNews above.
     */
    public static final String mall_convertGoodsNewsUrl = "mall/convertGoodsNewsUrl";
    /**
     * Reads the goods news under mall, without the convert step of the two routes above.
     */
    public static final String mall_goodsNews = "mall/goodsNews";


    /**
     * Each customer update route changes one profile field: display name here, gender and avatar
     * next.
     */
    public static final String customer_updateDisplayName = "customer/updateDisplayName";
    /**
     * Gender only.
     */
    public static final String customer_updateGender = "customer/updateGender";
    /**
     * Avatar only.
     */
    public static final String customer_updateAvatar = "customer/updateAvatar";
    /**
     * Despite the customer_updateTitle_init name, the value points at
     * customer/customerReminder/updateTitle; no init segment appears in the route.
     */
    public static final String customer_updateTitle_init = "customer/customerReminder/updateTitle";
    /**
     * Lives under customer/customerReminder, like the route above, not under any title segment the
     * name suggests.
     */
    public static final String customer_updateTitle_enable = "customer/customerReminder/enable";
    /**
     * Counterpart of the enable route above, same prefix.
     */
    public static final String customer_updateTitle_disable = "customer/customerReminder/disable";
    /**
     * Again the name ends in _init while the route ends in updateDescription under
     * customerReminder.
     */
    public static final String customer_updateDescription_init = "customer/customerReminder/updateDescription";

    /**
     * Switches reminders off per reminder type rather than one at a time, unlike
     * customer_updateTitle_disable.
     */
    public static final String customerReminder_disableByReminderType = "customer/customerReminder/disableByReminderType";
    /**
     * Per-type counterpart of the route above.
     */
    public static final String customerReminder_enableByReminderType = "customer/customerReminder/enableByReminderType";

    /**
     * Routes 65 to 67 serve the localLife screens.
     */
    public static final String localLife_init = "localLife/init";
    /**
     * Shares the localLife prefix with the route above.
     */
    public static final String localLife_elemeShops = "localLife/elemeShops";
    /**
     * Prefix is frontpage in lower case, while frontPage_init uses frontPage; URL paths are
     * case-sensitive, so each spelling must stay as written.
     */
    public static final String frontpageEleme_init = "frontpage/frontpageEleme/init";
    //热门城市
    public static final String locate_hotCities = "locate/hotCities";

    //发送验证码
    public static final String appLogin_sendVerificationCode = "appLogin/sendVerificationCode";
    //绑定手机号
    public static final String appLogin_bindTel = "appLogin/bindTel";
    //手机号登录
    public static final String appLogin_loginByTel = "appLogin/loginByTel";
    //验证手机号是否注册过
    public static final String appLogin_checkTel = "appLogin/checkTel";

    /**
     * Value is the name with the first underscore replaced by a slash.
     */
    public static final String appLogin_loginByWechatPublicPlatformOpid = "appLogin/loginByWechatPublicPlatformOpid";

    /**
     * Password login, next to the phone and opid login routes above.
     */
    public static final String appLogin_loginByPassword = "appLogin/loginByPassword";
    /**
     * Logout sits under appLogin, not under customer.
     */
    public static final String appLogin_logout = "appLogin/logout";

    //获取信息
    public static final String customer_getById = "customer/getById";
    /**
     * Customer routes 87 to 89 each follow the name-to-route rule with one slash.
     */
    public static final String customer_friendsHelp = "customer/friendsHelp";
    /**
     * Same customer prefix as the route above.
     */
    public static final String customer_bindInviteCode = "customer/bindInviteCode";
    /**
     * Same customer prefix as the two routes above.
     */
    public static final String customer_bindTaobaoRelationId = "customer/bindTaobaoRelationId";

    //收藏商品
    public static final String goods_findCollectGoodsByCustomerId = "goods/findCollectGoodsByCustomerId";
    /**
     * Differs from goods_findCollectGoodsByCustomerId above only by get instead of find; both
     * routes exist and must not be merged.
     */
    public static final String goods_getCollectGoodsByCustomerId = "goods/getCollectGoodsByCustomerId";
    //获取下级
    public static final String customer_mySlaves = "customer/mySlaves";
    //用户中心信息
    public static final String customer_customerCenter = "customer/customerCenter";

    /**
     * Plain order list, unlike the commission and upgrade order routes further down.
     */
    public static final String order_getList = "order/getList";
    //添加比价商品
    public static final String goods_addCustomerPriceCompareGoods = "goods/addCustomerPriceCompareGoods";

    /**
     * Routes 103 to 105 share the customer/customerReminder prefix with routes 57 to 63.
     */
    public static final String customer_customerReminder_init = "customer/customerReminder/init";
    /**
     * Updates a reminder as a whole; reminder time has its own route below.
     */
    public static final String customer_customerReminder_update = "customer/customerReminder/update";
    /**
     * Changes only the reminder time.
     */
    public static final String customer_customerReminder_updateReminderTime = "customer/customerReminder/updateReminderTime";

    /**
     * The name ends before the action, while the value adds /list.
     */
    public static final String customerPriceCompareGoods = "customerPriceCompareGoods/list";

    /**
     * Same customerPriceCompareGoods prefix as the list route above.
     */
    public static final String customerPriceCompareGoods_remove = "customerPriceCompareGoods/remove";

    //能量明细
    public static final String energyDetail_list = "energyDetail/list";

    //拼多多授权
    public static final String customer_auth_pinduoduo = "customer/auth/pinduoduo";

    //获取剪切板中的口令
    public static final String goods_getFromClipboard = "goods/getFromClipboard";
    //海报初始化
    public static final String customer_poster_androidInit = "customer/poster/androidInit";
    //清除历史搜索
    public static final String wechatSearch_clearSearchHistory = "wechatSearch/clearSearchHistory";
    //搜索热词
    public static final String wechatSearch_hotWords = "wechatSearch/hotWords";
    //微信搜索

    public static final String wechatSearch_search = "wechatSearch/search";
    //微信群置顶
    public static final String wechatGroupCustomerTop_top = "wechatGroupCustomerTop/top";
    //微信群取消置顶

    public static final String wechatGroupCustomerTop_cancel = "wechatGroupCustomerTop/cancel";
    //微信消息搜索结果

    public static final String wechatMessage_searchResult = "wechatMessage/searchResult";
    //微信群列表

    public static final String wechatGroup_list = "wechatGroup/list";
    //获取微信消息的商品列表
    public static final String wechatMessage_goods_goodsList = "wechatMessage/goods/goodsList";
    //根据消息id获取商品列表

    public static final String wechatMessage_goods_goodsListByMessageId = "wechatMessage/goods/goodsListByMessageId";
    //获取微信消息列表
    public static final String wechatMessage_list = "wechatMessage/list";
    //链接转换
    public static final String goods_linkConvert = "goods/linkConvert";


    // 校验邀请码
    public static final String customerInviteCode_checkInviteCode = "customerInviteCode/checkInviteCode";

    /**
     * Three segments deep, nested under customerCenter, unlike customer_customerCenter.
     */
    public static final String customer_customerCenter_feedback = "customer/customerCenter/feedback";


    /**
     * Name and route share the same customeInviteCode segment, so the name-to-route rule holds
     * here.
     */
    public static final String customerInviteCode_customeInviteCode = "customerInviteCode/customeInviteCode";

    // 提交订单信息
    public static final String drainageFreeActivityOrder_upload = "/app/drainageFreeActivity/drainageFreeActivityOrder/upload";

    // 查看提交的订单信息
    public static final String drainageFreeActivityOrder_list = "drainageFreeActivity/drainageFreeActivityOrder/list";
    // 获取上传凭证
    public static final String drainageFreeActivityOrder_stsCredentials = "drainageFreeActivity/drainageFreeActivityOrder/stsCredentials";
    /* 美团分销活动 */
    public static final String meituanFenxiao_activity = "meituanFenxiao/activity";   //获取活动
    /**
     * Routes 167 to 171 cover VIP levels; only this one and the next sit under vipLevel.
     */
    public static final String vipLevel_list = "vipLevel/list";   //获取等级列表
    /**
     * The name skips the vipLevel segment that the route keeps.
     */
    public static final String vipLevelUpgradeCard_useCard = "vipLevel/vipLevelUpgradeCard/useCard";  //使用升级卡
    /**
     * The name omits the order segment, while the route lives under order/vipLevelUpgradeOrder;
     * 170 and 171 follow the same pattern.
     */
    public static final String vipLevelUpgradeOrder_goodsList = "order/vipLevelUpgradeOrder/goodsList";     //获取等级商品列表
    /**
     * Same order/vipLevelUpgradeOrder prefix as the route above.
     */
    public static final String vipLevelUpgradeOrder_cardList = "order/vipLevelUpgradeOrder/cardList";     //获取升级卡列表
    /**
     * Creates the upgrade order under the same prefix as the two routes above.
     */
    public static final String vipLevelUpgradeOrder_createOrder = "order/vipLevelUpgradeOrder/createOrder";  //创建订单


    /* 美团分销活动 */


    public static final String customer_updateWechatCode = "customer/updateWechatCode";
    //佣金订单类型列表
    public static final String order_commissionOrderTypeList = "order/commissionOrderTypeList";

    //佣金交易记录
    public static final String commissionRecord_list = "commissionRecord/list";

    //用户收入
    public static final String commissionRecord_customerIncome = "commissionRecord/customerIncome";
    //创建链接
    public static final String goods_createLink = "goods/createLink";

    //收藏商品
    public static final String goods_collectGoods = "goods/collectGoods";
    //取消收藏商品
    public static final String goods_unfavoriteGoods = "goods/unfavoriteGoods";
    /**
     * The name carries no module prefix, but the route sits under commissionRecord.
     */
    public static final String slaveFirstOrderCommissions = "commissionRecord/slaveFirstOrderCommissions";
    //外卖活动页面设置
    public static final String activity_takeoutActivity_pageSettings = "activity/takeoutActivity/pageSettings";

    //外卖活动解析
    public static final String activity_takeoutActivity_parse = "activity/takeoutActivity/parse";

    //获取消息详情
    public static final String message_getById = "message/getById";
    //消息列表
    public static final String message_getList = "message/getList";
    //消息概览
    public static final String message_overview = "message/overview";
    //获取未读消息数量
    public static final String message_getUnreadMessageCount = "message/getUnreadMessageCount";
    //清除所有未读消息数量
    public static final String message_readAll = "message/readAll";
    /**
     * The name drops the activity segment that the route keeps, unlike the
     * activity_takeoutActivity routes above.
     */
    public static final String takeoutActivity_guide = "activity/takeoutActivity/guide";
    //弹窗领取外卖会员
    public static final String takeoutVip_receiveByAlert = "customer/takeoutVip/receiveByAlert";
    //领取外卖会员
    public static final String takeoutVip_receive = "customer/takeoutVip/receive";
    //金币领取初始化
    public static final String currency_goldCoinsReceive_init = "currency/goldCoinsReceive/init";
    //每日签到
    public static final String currency_goldCoinsReceive_dailySignIn = "currency/goldCoinsReceive/dailySignIn";
    //定时领取
    public static final String currency_goldCoinsReceive_receiveAtFixTime = "currency/goldCoinsReceive/receiveAtFixTime";
    //领取每日任务
    public static final String currency_goldCoinsReceive_receiveDailyTasks = "currency/goldCoinsReceive/receiveDailyTasks";
    //领取金币堆
    public static final String currency_goldCoinsReceive_receiveGoldCoinsHeap = "currency/goldCoinsReceive/receiveGoldCoinsHeap";
    //刷新金币堆
    public static final String currency_goldCoinsReceive_reloadGoldCoinsHeap = "currency/goldCoinsReceive/reloadGoldCoinsHeap";
    //提现首页
    public static final String currency_goldCoinsWithdrawal_init = "currency/goldCoinsWithdrawal/init";
    //上传
    public static final String upload = "upload";
    //订单详情
    public static final String order_detail = "order/detail";
    //根据邀请码获取用户
    public static final String customer_getByInviteCode = "customer/getByInviteCode";
    //iOS初始化
    public static final String ios_init = "ios/init";
    //初始化消费者画像
    public static final String customerBehavior_initCustomerPersona = "customerBehavior/initCustomerPersona";
    //更新画像
    public static final String customerBehavior_updateCustomerPersona = "customerBehavior/updateCustomerPersona";

    /**美团秒杀模块开始**/
    //获取美团秒杀活动
    public static final String meituan_meituanSecondKill_frontPage_initSecondKill = "meituan/meituanSecondKill/frontPage/initSecondKill";
    //美团秒杀
    public static final String meituan_meituanSecondKill_initSecondKill = "meituan/meituanSecondKill/initSecondKill";
    //美团团购列表
    public static final String meituanDealSearch_meituanDealListInit = "meituanDealSearch/meituanDealListInit";
    //美团团购一级分类
    public static final String meituanDealSearch_meituanDealListCategoryInit = "meituanDealSearch/meituanDealListCategoryInit";

    //查询二级子分类
    public static final String meituanDealSearch_meituanDealListLevel2CategoryInit = "meituanDealSearch/meituanDealListLevel2CategoryInit";

    //查询美团团购商品详情
    public static final String meituanDealSearch_meituanDealDetail = "meituanDealSearch/meituanDealDetail";
    /**美团秒杀模块结束**/
    //开始三十天登录
    public static final String goldCoinsDetail_startThirtyDaysLogin = "goldCoinsDetail/startThirtyDaysLogin";
    //三十天登录领取
    public static final String goldCoinsDetail_startThirtyDaysLoginReceive = "goldCoinsDetail/startThirtyDaysLoginReceive";
    //金币明细
    public static final String goldCoinsDetail_list = "goldCoinsDetail/list";

    //查询品牌状态
    public static final String brandPage_init = "brandPage/init";
    //订阅品牌
    public static final String brandPage_subscribe= "brandPage/subscribe";
    //取消订阅品牌
    public static final String brandPage_unSubscribe= "brandPage/unSubscribe";
    //查询订阅品牌列表
    public static final String brandPage_watchCustomerBrand= "brandPage/watchCustomerBrand";
    //查询品牌商品
    public static final String brandPage_brandGoodsList= "brandPage/brandGoodsList";
    //搜索品牌商品
    public static final String brandPage_searchGoodsList= "brandPage/searchGoodsList";

    /**
     * Same withdrawnRecord prefix as the history and page-init routes below.
     */
    public static final String withdrawnRecord_withdrawn= "withdrawnRecord/withdrawn";
    //提现历史
    public static final String withdrawnRecord_find= "withdrawnRecord/find";
    //提现页初始化
    public static final String withdrawnRecord_initPage= "withdrawnRecord/initPage";

}
