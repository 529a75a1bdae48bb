/*
 * Declares the Retrofit contract the app uses to reach its backend. Each method maps one server
 * path to a call that sends a request once subscribed and delivers the converted response through
 * a Flowable. Most methods are form-encoded POSTs: they take a flat String-to-String map as the
 * form body and name a response bean for the converter to fill. A short tail of generic methods
 * instead takes a raw path, a full URL, a prebuilt request body or multipart parts, and returns
 * the unparsed ResponseBody. Retrofit builds the implementation from these annotations, so
 * relative paths resolve against the base URL of the instance that created it. Some paths are
 * declared twice with different return types or overloads, which lets callers choose how the same
 * response is parsed.
 */
package com.sytenia.http;

import com.sytenia.base.BaseBean;
import com.sytenia.bean.ActivityTakeoutActivityParseBean;
import com.sytenia.bean.AndroidGetMinimumVersionBean;
import com.sytenia.bean.AndroidInitBean;
import com.sytenia.bean.AppLoginLoginByPasswordBean;
import com.sytenia.bean.BrandPageBrandGoodsListBean;
import com.sytenia.bean.BrandPageInitBean;
import com.sytenia.bean.BrandPageSearchGoodsListBean;
import com.sytenia.bean.CommissionRecordCustomerIncomeBean;
import com.sytenia.bean.CurrencyGoldCoinsReceiveDailySignInBean;
import com.sytenia.bean.CurrencyGoldCoinsReceiveInitBean;
import com.sytenia.bean.CurrencyGoldCoinsWithdrawalInitBean;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.CustomerBehaviorInitCustomerPersonaBean;
import com.sytenia.bean.CustomerBindTaobaoRelationIdBean;
import com.sytenia.bean.CustomerCustomerCenter;
import com.sytenia.bean.CustomerGetByIdBean;
import com.sytenia.bean.CustomerGetByInviteCodeBean;
import com.sytenia.bean.CustomerInviteCodeCheckInviteCodeBean;
import com.sytenia.bean.CustomerMySlavesBean;
import com.sytenia.bean.CustomerPosterAndroidInitBean;
import com.sytenia.bean.CustomerPriceCompareGoodsBean;
import com.sytenia.bean.CustomerReminderInitBean;
import com.sytenia.bean.DrainageFreeActivityOrderStsCredentialsBean;
import com.sytenia.bean.EnergyDetailListBean;
import com.sytenia.bean.FrontPageInitBean;
import com.sytenia.bean.FrontPageTopActivitiesBean;
import com.sytenia.bean.FrontpageElemeInitBean;
import com.sytenia.bean.FrontstageComponentParseBean;
import com.sytenia.bean.FrontstageLayoutInitByPositionTypeBean;
import com.sytenia.bean.GoldCoinsDetailListBean;
import com.sytenia.bean.GoldCoinsDetailStartThirtyDaysLoginBean;
import com.sytenia.bean.GoldCoinsReceiveReceiveGoldCoinsHeapBean;
import com.sytenia.bean.GoldCoinsReceiveReloadGoldCoinsHeapBean;
import com.sytenia.bean.GoodsCreateLinkBean;
import com.sytenia.bean.GoodsDataInterfaceMaterialWaterfallFlowParseBean;
import com.sytenia.bean.GoodsGetCollectGoodsByCustomerIdBean;
import com.sytenia.bean.GoodsGetFromClipboardBean;
import com.sytenia.bean.GoodsGoodsInfoBean;
import com.sytenia.bean.GoodsLinkConvertBean;
import com.sytenia.bean.GoodsRecommendGoodsBean;
import com.sytenia.bean.GoodsSearchBean;
import com.sytenia.bean.GoodsSearchInitBean;
import com.sytenia.bean.HotCityBean;
import com.sytenia.bean.IosInitBean;
import com.sytenia.bean.LocalLifeElemeShopsBean;
import com.sytenia.bean.LocalLifeInitBean;
import com.sytenia.bean.LoginByTelBean;
import com.sytenia.bean.LoginByWechatPublicPlatformOpid;
import com.sytenia.bean.MallCategoriesBean;
import com.sytenia.bean.MallConvertGoodsNewsBean;
import com.sytenia.bean.MallConvertGoodsNewsUrlBean;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.bean.MallGoodsNewsBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealDetailBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListCategoryInitBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListInitBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListLevel2CategoryInitBean;
import com.sytenia.bean.MeituanFenxiaoActivityBean;
import com.sytenia.bean.MessageGetByIdBean;
import com.sytenia.bean.MessageGetListBean;
import com.sytenia.bean.MessageGetListNewBean;
import com.sytenia.bean.MessageGetUnreadMessageCountBean;
import com.sytenia.bean.MessageOverviewBean;
import com.sytenia.bean.NoticeBarNoticeBarBean;
import com.sytenia.bean.OrderCommissionOrderTypeListBean;
import com.sytenia.bean.OrderDetailBean;
import com.sytenia.bean.OrderGetListBean;
import com.sytenia.bean.SecondKillBean;
import com.sytenia.bean.SlaveFirstOrderCommissionsBean;
import com.sytenia.bean.StartThirtyDaysLoginReceiveBean;
import com.sytenia.bean.TakeOutActivityOrderBean;
import com.sytenia.bean.TakeoutActivityGuideBean;
import com.sytenia.bean.TakeoutActivityInitBean;
import com.sytenia.bean.TakeoutVipReceiveBean;
import com.sytenia.bean.TimeSecondKillBean;
import com.sytenia.bean.VipLevelListBean;
import com.sytenia.bean.VipLevelUpgradeOrderCardListBean;
import com.sytenia.bean.VipLevelUpgradeOrderCreateOrderBean;
import com.sytenia.bean.VipLevelUpgradeOrderGoodsListBean;
import com.sytenia.bean.WechatGroupListBean;
import com.sytenia.bean.WechatMessageGoodsListBean;
import com.sytenia.bean.WechatMessageListBean;
import com.sytenia.bean.WechatSearchHotWordsBean;
import com.sytenia.bean.WechatSearchSearchBean;
import com.sytenia.bean.WithdrawnRecordFindBean;
import com.sytenia.bean.WithdrawnRecordInitPageBean;
import com.sytenia.bean.commissionRecordListBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation, and every method returns a Flowable. Calling a method
 * only prepares the request; nothing goes over the network until a subscriber arrives. With the
 * RxJava2 call adapter, each subscription clones the call, so subscribing twice to one returned
 * Flowable sends the request twice. Callers that need a single request must share one
 * subscription.
 */
public interface HttpService {
    @FormUrlEncoded
    @POST("appLogin/loginByTel")
    Flowable<LoginByTelBean> appLogin_loginByTel(@FieldMap Map<String, String> params);

    /**
     * Returns LocalLifeInitBean for localLife/init. The same localLife prefix also serves the shop
     * list in localLife_elemeShops further down, which has its own bean.
     */
    @FormUrlEncoded
    @POST("localLife/init")
    Flowable<LocalLifeInitBean> localLife_init(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/customerCenter")
    Flowable<CustomerCustomerCenter> customer_customerCenter(@FieldMap Map<String, String> params);

    /**
     * The path posted here is activity/takeoutActivity/pageSettings, not an init path, so a search
     * for the server path will not match the method name. The guide and parse endpoints under the
     * same prefix further down each use their own bean.
     */
    @FormUrlEncoded
    @POST("activity/takeoutActivity/pageSettings")
    Flowable<TakeoutActivityInitBean> activity_takeoutActivity_init(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("android/getMinimumVersion")
    Flowable<AndroidGetMinimumVersionBean> android_getMinimumVersion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appLogin/loginByPassword")
    Flowable<AppLoginLoginByPasswordBean> appLogin_loginByPassword(@FieldMap Map<String, String> params);

    /**
     * sendVerificationCode, checkTel and bindTel all return BaseBean. Only the fields BaseBean
     * declares are parsed from their responses, so any extra data the server sends back is dropped
     * by the converter.
     */
    @FormUrlEncoded
    @POST("appLogin/sendVerificationCode")
    Flowable<BaseBean> appLogin_sendVerificationCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appLogin/checkTel")
    Flowable<BaseBean> appLogin_checkTel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appLogin/bindTel")
    Flowable<BaseBean> appLogin_bindTel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appLogin/loginByWechatPublicPlatformOpid")
    Flowable<LoginByWechatPublicPlatformOpid> appLogin_loginByWechatPublicPlatformOpid(@FieldMap Map<String, String> params);

    /**
     * Logout returns only the common BaseBean envelope. Any clearing of stored login state on the
     * client is left to the subscriber, because this method only sends the request.
     */
    @FormUrlEncoded
    @POST("appLogin/logout")
    Flowable<BaseBean> appLogin_logout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("android/init")
    Flowable<AndroidInitBean> android_init(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("brandPage/init")
    Flowable<BrandPageInitBean> brandPage_init(@FieldMap Map<String, String> params);

    /**
     * Subscribe and unSubscribe are separate paths on the same brandPage prefix, and both return
     * BaseBean. The chosen method alone decides the action; the form map only carries the
     * parameters.
     */
    @FormUrlEncoded
    @POST("brandPage/unSubscribe")
    Flowable<BaseBean> brandPage_unSubscribe(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("brandPage/subscribe")
    Flowable<BaseBean> brandPage_subscribe(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("brandPage/searchGoodsList")
    Flowable<BrandPageSearchGoodsListBean> brandPage_searchGoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("brandPage/brandGoodsList")
    Flowable<BrandPageBrandGoodsListBean> brandPage_brandGoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("brandPage/watchCustomerBrand")
    Flowable<BaseBean> brandPage_watchCustomerBrand(@FieldMap Map<String, String> params);

    /**
     * dailySignIn shares CurrencyGoldCoinsReceiveDailySignInBean with receiveDailyTasks and
     * receiveAtFixTime further down. A change to that bean affects how all three responses are
     * parsed.
     */
    @FormUrlEncoded
    @POST("currency/goldCoinsReceive/dailySignIn")
    Flowable<CurrencyGoldCoinsReceiveDailySignInBean> currency_goldCoinsReceive_dailySignIn(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("currency/goldCoinsReceive/init")
    Flowable<CurrencyGoldCoinsReceiveInitBean> currency_goldCoinsReceive_init(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("currency/goldCoinsWithdrawal/init")
    Flowable<CurrencyGoldCoinsWithdrawalInitBean> currency_goldCoinsWithdrawal_init(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customerBehavior/updateCustomerPersona")
    Flowable<BaseBean> customerBehavior_updateCustomerPersona(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customerBehavior/initCustomerPersona")
    Flowable<CustomerBehaviorInitCustomerPersonaBean> customerBehavior_initCustomerPersona(@FieldMap Map<String, String> params);

    /**
     * The name ends in _init, but the request goes to customer/customerReminder/updateDescription.
     * The next method works the same way for updateTitle.
     */
    @FormUrlEncoded
    @POST("customer/customerReminder/updateDescription")
    Flowable<BaseBean> customer_updateDescription_init(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/customerReminder/updateTitle")
    Flowable<BaseBean> customer_updateTitle_init(@FieldMap Map<String, String> params);

    /**
     * customer_updateTitle_enable and customer_updateTitle_disable post to customerReminder/enable
     * and customerReminder/disable. The title in their names is not part of either path. The
     * ByReminderType variants further down use separate paths.
     */
    @FormUrlEncoded
    @POST("customer/customerReminder/enable")
    Flowable<BaseBean> customer_updateTitle_enable(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/customerReminder/disable")
    Flowable<BaseBean> customer_updateTitle_disable(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customerInviteCode/checkInviteCode")
    Flowable<CustomerInviteCodeCheckInviteCodeBean> customerInviteCode_checkInviteCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/updateGender")
    Flowable<BaseBean> customer_updateGender(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/updateDisplayName")
    Flowable<BaseBean> customer_updateDisplayName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/updateAvatar")
    Flowable<BaseBean> customer_updateAvatar(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/bindTaobaoRelationId")
    Flowable<CustomerBindTaobaoRelationIdBean> customer_bindTaobaoRelationId(@FieldMap Map<String, String> params);

    /**
     * Lists the stored price-compare goods. Adding and removing them go through
     * goods/addCustomerPriceCompareGoods and customerPriceCompareGoods/remove, which sit under
     * different path prefixes.
     */
    @FormUrlEncoded
    @POST("customerPriceCompareGoods/list")
    Flowable<CustomerPriceCompareGoodsBean> customerPriceCompareGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/getById")
    Flowable<CustomerGetByIdBean> customer_getById(@FieldMap Map<String, String> params);

    /**
     * message/getList is declared twice, here with MessageGetListBean and in message_getList1 with
     * MessageGetListNewBean. Both send the same kind of request; only the bean the converter fills
     * differs, so callers pick the parsing by picking the method.
     */
    @FormUrlEncoded
    @POST("message/getList")
    Flowable<MessageGetListBean> message_getList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/overview")
    Flowable<MessageOverviewBean> message_overview(@FieldMap Map<String, String> params);

    /**
     * Same path as message_getList. Code that needs the bean shape for this endpoint must call
     * this method rather than the one above.
     */
    @FormUrlEncoded
    @POST("message/getList")
    Flowable<MessageGetListNewBean> message_getList1(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("energyDetail/list")
    Flowable<EnergyDetailListBean> energyDetail_list(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("vipLevel/list")
    Flowable<VipLevelListBean> vipLevel_list(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/commissionOrderTypeList")
    Flowable<OrderCommissionOrderTypeListBean> order_commissionOrderTypeList(@FieldMap Map<String, String> params);

    /**
     * Returns commissionRecordListBean for commissionRecord/list. The method name is the path with
     * its slash replaced by an underscore, as in most methods here.
     */
    @FormUrlEncoded
    @POST("commissionRecord/list")
    Flowable<commissionRecordListBean> commissionRecord_list(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/getFromClipboard")
    Flowable<GoodsGetFromClipboardBean> goods_getFromClipboard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/poster/androidInit")
    Flowable<CustomerPosterAndroidInitBean> customer_poster_androidInit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/getByInviteCode")
    Flowable<CustomerGetByInviteCodeBean> customer_getByInviteCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("noticeBar/noticeBar")
    Flowable<NoticeBarNoticeBarBean> noticeBar_noticeBar(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("commissionRecord/customerIncome")
    Flowable<CommissionRecordCustomerIncomeBean> commissionRecord_customerIncome(@FieldMap Map<String, String> params);

    /**
     * goods/getCollectGoodsByCustomerId and goods/findCollectGoodsByCustomerId further down are
     * different paths, but both parse into GoodsGetCollectGoodsByCustomerIdBean.
     */
    @FormUrlEncoded
    @POST("goods/getCollectGoodsByCustomerId")
    Flowable<GoodsGetCollectGoodsByCustomerIdBean> goods_getCollectGoodsByCustomerId(@FieldMap Map<String, String> params);

    /**
     * The method name leaves out the commissionRecord prefix that the path carries.
     */
    @FormUrlEncoded
    @POST("commissionRecord/slaveFirstOrderCommissions")
    Flowable<SlaveFirstOrderCommissionsBean> slaveFirstOrderCommissions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/searchInit")
    Flowable<GoodsSearchInitBean> goods_searchInit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/getList")
    Flowable<OrderGetListBean> order_getList(@FieldMap Map<String, String> params);

    /**
     * cardList, createOrder and goodsList share the order/vipLevelUpgradeOrder prefix. Using a
     * card goes through vipLevel/vipLevelUpgradeCard/useCard instead, and returns only BaseBean.
     */
    @FormUrlEncoded
    @POST("order/vipLevelUpgradeOrder/cardList")
    Flowable<VipLevelUpgradeOrderCardListBean> vipLevelUpgradeOrder_cardList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/vipLevelUpgradeOrder/createOrder")
    Flowable<VipLevelUpgradeOrderCreateOrderBean> vipLevelUpgradeOrder_createOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/vipLevelUpgradeOrder/goodsList")
    Flowable<VipLevelUpgradeOrderGoodsListBean> vipLevelUpgradeOrder_goodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/detail")
    Flowable<OrderDetailBean> order_detail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/deleteSearchHistory")
    Flowable<BaseBean> goods_deleteSearchHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/search")
    Flowable<GoodsSearchBean> goods_search(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("vipLevel/vipLevelUpgradeCard/useCard")
    Flowable<BaseBean> vipLevelUpgradeCard_useCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/customerReminder/init")
    Flowable<CustomerReminderInitBean> customer_customerReminder_init(@FieldMap Map<String, String> params);

    /**
     * Collecting posts to goods/collectGoods, and the reverse posts to goods/unfavoriteGoods. Both
     * return only BaseBean.
     */
    @FormUrlEncoded
    @POST("goods/collectGoods")
    Flowable<BaseBean> goods_collectGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/unfavoriteGoods")
    Flowable<BaseBean> goods_unfavoriteGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/goodsInfo")
    Flowable<GoodsGoodsInfoBean> goods_goodsInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/recommendGoods")
    Flowable<GoodsRecommendGoodsBean> goods_recommendGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/findCollectGoodsByCustomerId")
    Flowable<GoodsGetCollectGoodsByCustomerIdBean> goods_findCollectGoodsByCustomerId(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/friendsHelp")
    Flowable<BaseBean> customer_friendsHelp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/createLink")
    Flowable<GoodsCreateLinkBean> goods_createLink(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/getById")
    Flowable<MessageGetByIdBean> message_getById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("locate/hotCities")
    Flowable<HotCityBean> locate_hotCities(@FieldMap Map<String, String> params);

    /**
     * disableByReminderType and enableByReminderType are separate paths from the plain
     * customerReminder/enable and customerReminder/disable ones above. Which one a caller hits
     * depends only on the method chosen.
     */
    @FormUrlEncoded
    @POST("customer/customerReminder/disableByReminderType")
    Flowable<BaseBean> customerReminder_disableByReminderType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/customerReminder/enableByReminderType")
    Flowable<BaseBean> customerReminder_enableByReminderType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/addCustomerPriceCompareGoods")
    Flowable<BaseBean> goods_addCustomerPriceCompareGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customerPriceCompareGoods/remove")
    Flowable<BaseBean> customerPriceCompareGoods_remove(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/customerReminder/update")
    Flowable<BaseBean> customer_customerReminder_update(@FieldMap Map<String, String> params);

    /**
     * goldCoinsDetail/startThirtyDaysLoginReceive is a separate path from
     * goldCoinsDetail/startThirtyDaysLogin further down, and each parses into its own bean.
     */
    @FormUrlEncoded
    @POST("goldCoinsDetail/startThirtyDaysLoginReceive")
    Flowable<StartThirtyDaysLoginReceiveBean> goldCoinsDetail_startThirtyDaysLoginReceive(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goldCoinsDetail/list")
    Flowable<GoldCoinsDetailListBean> goldCoinsDetail_list(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/updateWechatCode")
    Flowable<BaseBean> customer_updateWechatCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ios/init")
    Flowable<IosInitBean> ios_init(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/linkConvert")
    Flowable<GoodsLinkConvertBean> goods_linkConvert(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customerInviteCode/customeInviteCode")
    Flowable<BaseBean> customerInviteCode_customeInviteCode(@FieldMap Map<String, String> params);

    /**
     * receiveByAlert and customer/takeoutVip/receive further down both parse into
     * TakeoutVipReceiveBean, so one bean serves both responses.
     */
    @FormUrlEncoded
    @POST("customer/takeoutVip/receiveByAlert")
    Flowable<TakeoutVipReceiveBean> takeoutVip_receiveByAlert(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/readAll")
    Flowable<BaseBean> message_readAll(@FieldMap Map<String, String> params);

    /**
     * mall/goodsNews, convertGoodsNews and convertGoodsNewsUrl each return their own bean. A field
     * added to one of them does not appear in the others.
     */
    @FormUrlEncoded
    @POST("mall/goodsNews")
    Flowable<MallGoodsNewsBean> mall_goodsNews(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mall/convertGoodsNews")
    Flowable<MallConvertGoodsNewsBean> mall_convertGoodsNews(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mall/goodsList")
    Flowable<MallGoodsListBean> mall_goodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mall/categories")
    Flowable<MallCategoriesBean> mall_categories(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/getUnreadMessageCount")
    Flowable<MessageGetUnreadMessageCountBean> message_getUnreadMessageCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mall/convertGoodsNewsUrl")
    Flowable<MallConvertGoodsNewsUrlBean> mall_convertGoodsNewsUrl(@FieldMap Map<String, String> params);

    /**
     * Returns CustomerMySlavesBean for customer/mySlaves.
     */
    @FormUrlEncoded
    @POST("customer/mySlaves")
    Flowable<CustomerMySlavesBean> customer_mySlaves(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("frontPage/init")
    Flowable<FrontPageInitBean> frontPage_init(@FieldMap Map<String, String> params);

    /**
     * top and cancel post to two paths under wechatGroupCustomerTop and return BaseBean. The group
     * they apply to travels in the form map.
     */
    @FormUrlEncoded
    @POST("wechatGroupCustomerTop/top")
    Flowable<BaseBean> wechatGroupCustomerTop_top(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wechatGroupCustomerTop/cancel")
    Flowable<BaseBean> wechatGroupCustomerTop_cancel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/bindInviteCode")
    Flowable<BaseBean> customer_bindInviteCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wechatSearch/clearSearchHistory")
    Flowable<BaseBean> wechatSearch_clearSearchHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wechatGroup/list")
    Flowable<WechatGroupListBean> wechatGroup_list(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wechatSearch/hotWords")
    Flowable<WechatSearchHotWordsBean> wechatSearch_hotWords(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wechatSearch/search")
    Flowable<WechatSearchSearchBean> wechatSearch_search(@FieldMap Map<String, String> params);

    /**
     * wechatMessage/list and wechatMessage/searchResult are different paths that both parse into
     * WechatMessageListBean. Changing that bean changes both results.
     */
    @FormUrlEncoded
    @POST("wechatMessage/list")
    Flowable<WechatMessageListBean> wechatMessage_list(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wechatMessage/searchResult")
    Flowable<WechatMessageListBean> wechatMessage_searchResult(@FieldMap Map<String, String> params);

    /**
     * goodsListByMessageId and goodsList share WechatMessageGoodsListBean.
     */
    @FormUrlEncoded
    @POST("wechatMessage/goods/goodsListByMessageId")
    Flowable<WechatMessageGoodsListBean> wechatMessage_goods_goodsListByMessageId(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wechatMessage/goods/goodsList")
    Flowable<WechatMessageGoodsListBean> wechatMessage_goods_goodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("localLife/elemeShops")
    Flowable<LocalLifeElemeShopsBean> localLife_elemeShops(@FieldMap Map<String, String> params);

    /**
     * This path begins with a slash, so Retrofit resolves it against the host root and drops any
     * path segments in the base URL. The relative paths elsewhere keep those segments. For a base
     * URL whose path is /app/, both forms reach /app/drainageFreeActivity/...; a base URL with a
     * different path sends this request to a different location than its list and stsCredentials
     * neighbours.
     */
    @FormUrlEncoded
    @POST("/app/drainageFreeActivity/drainageFreeActivityOrder/upload")
    Flowable<BaseBean> drainageFreeActivityOrder_upload(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("drainageFreeActivity/drainageFreeActivityOrder/list")
    Flowable<TakeOutActivityOrderBean> drainageFreeActivityOrder_list(@FieldMap Map<String, String> params);

    /**
     * Returns DrainageFreeActivityOrderStsCredentialsBean for
     * drainageFreeActivity/drainageFreeActivityOrder/stsCredentials. It resolves relative to the
     * base URL, unlike the upload path just above.
     */
    @FormUrlEncoded
    @POST("drainageFreeActivity/drainageFreeActivityOrder/stsCredentials")
    Flowable<DrainageFreeActivityOrderStsCredentialsBean> drainageFreeActivityOrder_stsCredentials(@FieldMap Map<String, String> params);

    /**
     * The three meituanDealSearch init endpoints, for category, list and level-2 category, each
     * return their own bean. The detail endpoint below follows the same pattern.
     */
    @FormUrlEncoded
    @POST("meituanDealSearch/meituanDealListCategoryInit")
    Flowable<MeituanDealSearchMeituanDealListCategoryInitBean> meituanDealSearch_meituanDealListCategoryInit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("meituanDealSearch/meituanDealListInit")
    Flowable<MeituanDealSearchMeituanDealListInitBean> meituanDealSearch_meituanDealListInit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("meituanDealSearch/meituanDealListLevel2CategoryInit")
    Flowable<MeituanDealSearchMeituanDealListLevel2CategoryInitBean> meituanDealSearch_meituanDealListLevel2CategoryInit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/customerReminder/updateReminderTime")
    Flowable<BaseBean> customer_customerReminder_updateReminderTime(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("meituanDealSearch/meituanDealDetail")
    Flowable<MeituanDealSearchMeituanDealDetailBean> meituanDealSearch_meituanDealDetail(@FieldMap Map<String, String> params);

    /**
     * meituan/meituanSecondKill/initSecondKill and its frontPage variant parse into different
     * beans, TimeSecondKillBean and SecondKillBean. They are not interchangeable even though their
     * paths differ only by the frontPage segment.
     */
    @FormUrlEncoded
    @POST("meituan/meituanSecondKill/initSecondKill")
    Flowable<TimeSecondKillBean> meituan_meituanSecondKill_initSecondKill(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("meituan/meituanSecondKill/frontPage/initSecondKill")
    Flowable<SecondKillBean> meituan_meituanSecondKill_frontPage_initSecondKill(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/goodsDataInterfaceMaterialWaterfallFlow/parse")
    Flowable<GoodsDataInterfaceMaterialWaterfallFlowParseBean> goods_goodsDataInterfaceMaterialWaterfallFlow_parse(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("meituanFenxiao/activity")
    Flowable<MeituanFenxiaoActivityBean> meituanFenxiao_activity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("activity/takeoutActivity/guide")
    Flowable<TakeoutActivityGuideBean> takeoutActivity_guide(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("activity/takeoutActivity/parse")
    Flowable<ActivityTakeoutActivityParseBean> activity_takeoutActivity_parse(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/takeoutVip/receive")
    Flowable<TakeoutVipReceiveBean> takeoutVip_receive(@FieldMap Map<String, String> params);

    /**
     * Returns CustomerAuthPinduoduoBean for customer/auth/pinduoduo.
     */
    @FormUrlEncoded
    @POST("customer/auth/pinduoduo")
    Flowable<CustomerAuthPinduoduoBean> customer_auth_pinduoduo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("customer/customerCenter/feedback")
    Flowable<BaseBean> customer_customerCenter_feedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("frontPage/topActivities")
    Flowable<FrontPageTopActivitiesBean> frontPage_topActivities(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("frontpage/frontpageEleme/init")
    Flowable<FrontpageElemeInitBean> frontpageEleme_init(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("frontstageComponent/parse")
    Flowable<FrontstageComponentParseBean> frontstageComponent_parse(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("frontstageLayout/initByPositionType")
    Flowable<FrontstageLayoutInitByPositionTypeBean> frontstageLayout_initByPositionType(@FieldMap Map<String, String> params);

    /**
     * receiveDailyTasks and receiveAtFixTime reuse CurrencyGoldCoinsReceiveDailySignInBean from
     * dailySignIn, so all three responses are read through one bean.
     */
    @FormUrlEncoded
    @POST("currency/goldCoinsReceive/receiveDailyTasks")
    Flowable<CurrencyGoldCoinsReceiveDailySignInBean> currency_goldCoinsReceive_receiveDailyTasks(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("currency/goldCoinsReceive/receiveAtFixTime")
    Flowable<CurrencyGoldCoinsReceiveDailySignInBean> currency_goldCoinsReceive_receiveAtFixTime(@FieldMap Map<String, String> params);

    /**
     * receiveGoldCoinsHeap and reloadGoldCoinsHeap are separate paths, each with its own bean.
     */
    @FormUrlEncoded
    @POST("currency/goldCoinsReceive/receiveGoldCoinsHeap")
    Flowable<GoldCoinsReceiveReceiveGoldCoinsHeapBean> currency_goldCoinsReceive_receiveGoldCoinsHeap(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("currency/goldCoinsReceive/reloadGoldCoinsHeap")
    Flowable<GoldCoinsReceiveReloadGoldCoinsHeapBean> currency_goldCoinsReceive_reloadGoldCoinsHeap(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goldCoinsDetail/startThirtyDaysLogin")
    Flowable<GoldCoinsDetailStartThirtyDaysLoginBean> goldCoinsDetail_startThirtyDaysLogin(@FieldMap Map<String, String> params);

    /**
     * find, initPage and withdrawn share the withdrawnRecord prefix. Only find and initPage return
     * typed beans; withdrawn returns BaseBean.
     */
    @FormUrlEncoded
    @POST("withdrawnRecord/find")
    Flowable<WithdrawnRecordFindBean> withdrawnRecord_find(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("withdrawnRecord/initPage")
    Flowable<WithdrawnRecordInitPageBean> withdrawnRecord_initPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("withdrawnRecord/withdrawn")
    Flowable<BaseBean> withdrawnRecord_withdrawn(@FieldMap Map<String, String> params);

    @Multipart
    @POST()
    Flowable<ResponseBody> UploadCompleteImage(@Url String url, @Part MultipartBody.Part part);

    /**
     * Posts to a path chosen at call time. The body is sent exactly as built, with the content
     * type set on the RequestBody. Because the path value is not marked encoded, Retrofit
     * percent-encodes it, slash included, so action fills one path segment. The raw ResponseBody
     * must be read and closed by the subscriber.
     */
    @POST("{action}")
    Flowable<ResponseBody> post(@Path("action") String action, @Body RequestBody body);


    /**
     * The GET counterpart of post, overloaded with get(String) below by parameter list. Each map
     * value becomes a query parameter through its string form. A null key or value is rejected
     * when the request is built, and action is percent-encoded as a single segment, as in post.
     */
    @GET("{action}")
    Flowable<ResponseBody> get(@Path("action") String action, @QueryMap Map<String, Object> params);


    /**
     * 4.上传多张图片
     *
     * @param files 文件流
     */
    @Multipart
    @POST("File/UploadSampleImage")
    Flowable<ResponseBody> uploadFiles(@Part List<MultipartBody.Part> files);

    /**
     * 5.上传单张图片
     *
     * @param file 文件流
     */
    @Multipart
    @POST("File/UploadSampleImage")
    Flowable<ResponseBody> uploadFiles(@Part MultipartBody.Part file);

    @Multipart
    @POST()
    Flowable<ResponseBody> uploadFiles(@Url String url, @Part MultipartBody.Part file);


    /**
     * Fetches any URL with a GET and returns the raw ResponseBody. An absolute url bypasses the
     * base URL entirely, and a relative one resolves against it. The subscriber must consume or
     * close the body to release the connection.
     */
    @GET()
    Flowable<ResponseBody> get(@Url String url);


}
