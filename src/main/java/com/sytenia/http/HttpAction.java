/*
 * Exposes the app's backend endpoints as RxJava Flowables through one shared instance. Each
 * endpoint method except get takes a string map of request parameters and passes it unchanged to
 * the service object returned by HttpClient.getHttpService(). Most wechat-prefixed calls use
 * HttpClientWx.getHttpService() instead. The result is wrapped by applySchedulers, which moves
 * subscription and disposal onto the IO scheduler and delivers emissions on the Android main
 * thread, so callers subscribe from UI code and handle results there. The class keeps no request
 * state of its own, and the only shared object is the instance created by the nested holder class.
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.FieldMap;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Callers that want the
 * shared object must use getInstance; calling new would create a separate, unrelated instance.
 */
public class HttpAction {

    /**
     * Initialization-on-demand holder. The JVM initializes this nested class only when getInstance
     * first reads its field, so the instance is built lazily. Class initialization semantics also
     * guarantee it is created once, without explicit locking.
     */
    private static class HttpActionHolder {
        /**
         * Not final, but nothing in the shown class reassigns it, so every getInstance call
         * returns the object created during holder initialization.
         */
        private static HttpAction instance = new HttpAction();
    }

    /**
     * HttpAction declares no instance fields, so handing this one object to many threads shares no
     * mutable state.
     */
    public static HttpAction getInstance() {
        return HttpActionHolder.instance;
    }

    /**
     * Fetches an arbitrary URL and hands back the raw OkHttp ResponseBody instead of a parsed
     * bean, so the caller decides how to decode it. As with any ResponseBody, the caller should
     * close it after reading to release the underlying connection.
     */
    public Flowable<ResponseBody> get(String url) {
        // getHttpService() is called on every invocation rather than cached in this class, so each
        // request uses whatever service object HttpClient returns at that moment.
        return applySchedulers(HttpClient.getHttpService().get(url));
    }


    /**
     * Serializes the object with toString() and labels the bytes as UTF-8 JSON. For example, an
     * object holding key id with value 7 becomes the body text {"id":7}. A null argument throws
     * NullPointerException at the toString() call.
     */
    private RequestBody getBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * Runs the request on the IO scheduler and delivers results on the main thread.
     */

    private <T> Flowable<T> applySchedulers(Flowable<T> observable) {
        // Operator order matters here. subscribeOn moves the upstream subscription onto an IO
        // thread. unsubscribeOn makes disposal of the upstream also run on IO, rather than on the
        // thread that disposes, which is often the main thread. observeOn comes last, so onNext,
        // onError and onComplete all reach subscribers on the main thread; errors from the request
        // therefore also arrive on the UI thread. The generic T passes each endpoint's bean type
        // through unchanged.
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The parameter map goes to the service as is, with no check for required keys or a null map.
     * Validation is left to the caller and the layers below. A BaseBean result means no
     * endpoint-specific payload type is parsed for this call.
     */
    public Flowable<BaseBean> appLogin_sendVerificationCode(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().appLogin_sendVerificationCode(parameters));
    }

    /**
     * The three appLogin_loginBy methods each return a different bean type, so a single typed
     * response handler cannot be shared across them.
     */
    public Flowable<LoginByTelBean> appLogin_loginByTel(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().appLogin_loginByTel(parameters));
    }

    public Flowable<AppLoginLoginByPasswordBean> appLogin_loginByPassword(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().appLogin_loginByPassword(parameters));
    }

    /**
     * The response type is LoginByWechatPublicPlatformOpid, used here as declared. The parameter
     * map is forwarded like every other call.
     */
    public Flowable<LoginByWechatPublicPlatformOpid> appLogin_loginByWechatPublicPlatformOpid(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().appLogin_loginByWechatPublicPlatformOpid(parameters));
    }

    /**
     * Nothing here reads the device clipboard. The service receives only what the caller has
     * already placed in the map.
     */
    public Flowable<GoodsGetFromClipboardBean> goods_getFromClipboard(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_getFromClipboard(parameters));
    }

    /**
     * Returns CustomerCustomerCenter, which is separate from the BaseBean returned by
     * customer_customerCenter_feedback further down, even though both names share a prefix.
     */
    public Flowable<CustomerCustomerCenter> customer_customerCenter(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_customerCenter(parameters));
    }

    /**
     * Profile updates like this one return BaseBean, so no refreshed profile data comes back in
     * the type. A screen showing the value must update its own copy in the success callback.
     */
    public Flowable<BaseBean> customer_updateDisplayName(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_updateDisplayName(parameters));
    }

    /**
     * Same shape as customer_updateDisplayName; only the service method differs, so the same
     * success and error handling can serve both.
     */
    public Flowable<BaseBean> customer_updateWechatCode(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_updateWechatCode(parameters));
    }

    /**
     * Shares GoodsGetCollectGoodsByCustomerIdBean with goods_findCollectGoodsByCustomerId, so
     * results from either call can go through the same parsing code.
     */
    public Flowable<GoodsGetCollectGoodsByCustomerIdBean> goods_getCollectGoodsByCustomerId(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_getCollectGoodsByCustomerId(parameters));
    }

    /**
     * Returns CustomerPosterAndroidInitBean; the map is forwarded without adding any platform
     * marker in this class.
     */
    public Flowable<CustomerPosterAndroidInitBean> customer_poster_androidInit(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_poster_androidInit(parameters));
    }

    /**
     * Typed as BaseBean even though it sits under the customerCenter path, unlike
     * customer_customerCenter, which returns its own bean.
     */
    public Flowable<BaseBean> customer_customerCenter_feedback(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_customerCenter_feedback(parameters));
    }

    /**
     * Returns GoodsSearchInitBean, a different type from the GoodsSearchBean of goods_search. A
     * screen that uses both needs two handlers.
     */
    public Flowable<GoodsSearchInitBean> goods_searchInit(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_searchInit(parameters));
    }

    public Flowable<GoodsSearchBean> goods_search(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_search(parameters));
    }

    /**
     * Returns BaseBean, so the caller learns only whether the call succeeded. Any locally shown
     * history list has to be cleared by the caller.
     */
    public Flowable<BaseBean> goods_deleteSearchHistory(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_deleteSearchHistory(parameters));
    }

    /**
     * Unlike most binding calls in this class, this one has a dedicated bean,
     * CustomerBindTaobaoRelationIdBean, rather than BaseBean.
     */
    public Flowable<CustomerBindTaobaoRelationIdBean> customer_bindTaobaoRelationId(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_bindTaobaoRelationId(parameters));
    }

    /**
     * Returns GoodsGoodsInfoBean. goods_collectGoods and goods_unfavoriteGoods below return only
     * BaseBean, so a detail screen that toggles a favourite gets no updated GoodsGoodsInfoBean
     * back from those calls.
     */
    public Flowable<GoodsGoodsInfoBean> goods_goodsInfo(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_goodsInfo(parameters));
    }

    /**
     * Paired with goods_unfavoriteGoods; both return BaseBean. Any local favourite flag should be
     * flipped in the success callback, which runs on the main thread.
     */
    public Flowable<BaseBean> goods_collectGoods(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_collectGoods(parameters));
    }

    public Flowable<BaseBean> goods_unfavoriteGoods(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_unfavoriteGoods(parameters));
    }

    /**
     * Returns GoodsRecommendGoodsBean. The caller's map is forwarded without any paging defaults
     * added here.
     */
    public Flowable<GoodsRecommendGoodsBean> goods_recommendGoods(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_recommendGoods(parameters));
    }

    public Flowable<BaseBean> customer_updateGender(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_updateGender(parameters));
    }

    /**
     * Returns CustomerMySlavesBean, named here as it stands. The map is forwarded unchanged.
     */
    public Flowable<CustomerMySlavesBean> customer_mySlaves(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_mySlaves(parameters));
    }

    /**
     * mall_categories, mall_goodsList and mall_goodsNews each return their own bean type and share
     * no state. They can be subscribed in any order or in parallel.
     */
    public Flowable<MallCategoriesBean> mall_categories(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().mall_categories(parameters));
    }

    public Flowable<MallGoodsListBean> mall_goodsList(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().mall_goodsList(parameters));
    }

    public Flowable<MallGoodsNewsBean> mall_goodsNews(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().mall_goodsNews(parameters));
    }

    /**
     * Returns CommissionRecordCustomerIncomeBean. commissionRecord_list further down uses
     * commissionRecordListBean, so the two commission calls need separate handlers.
     */
    public Flowable<CommissionRecordCustomerIncomeBean> commissionRecord_customerIncome(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().commissionRecord_customerIncome(parameters));
    }

    public Flowable<OrderGetListBean> order_getList(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().order_getList(parameters));
    }

    /**
     * Returns BaseBean, while withdrawnRecord_find and withdrawnRecord_initPage return their own
     * beans. Updated record data must come from a separate call to one of those.
     */
    public Flowable<BaseBean> withdrawnRecord_withdrawn(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().withdrawnRecord_withdrawn(parameters));
    }

    public Flowable<WithdrawnRecordFindBean> withdrawnRecord_find(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().withdrawnRecord_find(parameters));
    }

    /**
     * Returns CustomerInviteCodeCheckInviteCodeBean. The next method,
     * customerInviteCode_customeInviteCode, returns only BaseBean. This class neither links nor
     * orders the two calls.
     */
    public Flowable<CustomerInviteCodeCheckInviteCodeBean> customerInviteCode_checkInviteCode(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customerInviteCode_checkInviteCode(parameters));
    }

    public Flowable<BaseBean> customerInviteCode_customeInviteCode(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customerInviteCode_customeInviteCode(parameters));
    }

    /**
     * Returns GoodsLinkConvertBean; goods_createLink further down has its own GoodsCreateLinkBean,
     * so the two link calls are not interchangeable for parsing.
     */
    public Flowable<GoodsLinkConvertBean> goods_linkConvert(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_linkConvert(parameters));
    }

    /**
     * appLogin_bindTel and appLogin_checkTel both return BaseBean and are independent here. The
     * class does not require checkTel to run before bindTel.
     */
    public Flowable<BaseBean> appLogin_bindTel(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().appLogin_bindTel(parameters));
    }

    public Flowable<BaseBean> appLogin_checkTel(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().appLogin_checkTel(parameters));
    }

    /**
     * Returns BaseBean, unlike customer_getByInviteCode, which returns
     * CustomerGetByInviteCodeBean.
     */
    public Flowable<BaseBean> customer_bindInviteCode(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_bindInviteCode(parameters));
    }

    /**
     * Returns FrontstageLayoutInitByPositionTypeBean. frontstageComponent_parse returns a
     * different bean, FrontstageComponentParseBean.
     */
    public Flowable<FrontstageLayoutInitByPositionTypeBean> frontstageLayout_initByPositionType(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().frontstageLayout_initByPositionType(parameters));
    }

    /**
     * goldCoinsDetail_list and energyDetail_list have the same shape but different beans,
     * GoldCoinsDetailListBean and EnergyDetailListBean.
     */
    public Flowable<GoldCoinsDetailListBean> goldCoinsDetail_list(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goldCoinsDetail_list(parameters));
    }

    public Flowable<EnergyDetailListBean> energyDetail_list(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().energyDetail_list(parameters));
    }

    /**
     * Returns MallConvertGoodsNewsBean. The similarly named mall_convertGoodsNewsUrl returns
     * MallConvertGoodsNewsUrlBean, so the two results are not interchangeable.
     */
    public Flowable<MallConvertGoodsNewsBean> mall_convertGoodsNews(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().mall_convertGoodsNews(parameters));
    }

    public Flowable<FrontstageComponentParseBean> frontstageComponent_parse(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().frontstageComponent_parse(parameters));
    }

    public Flowable<GoodsCreateLinkBean> goods_createLink(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_createLink(parameters));
    }

    /**
     * Returns CustomerAuthPinduoduoBean. The map is passed through unchanged, like every other
     * endpoint.
     */
    public Flowable<CustomerAuthPinduoduoBean> customer_auth_pinduoduo(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_auth_pinduoduo(parameters));
    }

    public Flowable<CustomerGetByIdBean> customer_getById(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_getById(parameters));
    }

    /**
     * Returns FrontPageInitBean; frontPage_topActivities has its own FrontPageTopActivitiesBean.
     * The two calls are independent and can run concurrently.
     */
    public Flowable<FrontPageInitBean> frontPage_init(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().frontPage_init(parameters));
    }

    /**
     * meituan_meituanSecondKill_frontPage_initSecondKill and
     * meituan_meituanSecondKill_initSecondKill differ in response type, SecondKillBean versus
     * TimeSecondKillBean.
     */
    public Flowable<SecondKillBean> meituan_meituanSecondKill_frontPage_initSecondKill(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().meituan_meituanSecondKill_frontPage_initSecondKill(parameters));
    }

    public Flowable<MeituanDealSearchMeituanDealListCategoryInitBean> meituanDealSearch_meituanDealListCategoryInit(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().meituanDealSearch_meituanDealListCategoryInit(parameters));
    }

    public Flowable<MeituanDealSearchMeituanDealListInitBean> meituanDealSearch_meituanDealListInit(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().meituanDealSearch_meituanDealListInit(parameters));
    }

    public Flowable<MeituanDealSearchMeituanDealDetailBean> meituanDealSearch_meituanDealDetail(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().meituanDealSearch_meituanDealDetail(parameters));
    }

    public Flowable<TimeSecondKillBean> meituan_meituanSecondKill_initSecondKill(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().meituan_meituanSecondKill_initSecondKill(parameters));
    }

    /**
     * Returns MeituanFenxiaoActivityBean, named here as it stands.
     */
    public Flowable<MeituanFenxiaoActivityBean> meituanFenxiao_activity(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().meituanFenxiao_activity(parameters));
    }

    /**
     * This class holds no session state, so the call only sends the request. Clearing locally
     * stored login data is up to the caller after a successful emission.
     */
    public Flowable<BaseBean> appLogin_logout(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().appLogin_logout(parameters));
    }

    /**
     * Returns MessageGetUnreadMessageCountBean. message_readAll returns only BaseBean, so after
     * reading all messages the caller must call this again or reset its own count.
     */
    public Flowable<MessageGetUnreadMessageCountBean> message_getUnreadMessageCount(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().message_getUnreadMessageCount(parameters));
    }

    public Flowable<BaseBean> message_readAll(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().message_readAll(parameters));
    }

    /**
     * Returns MessageGetByIdBean; the list calls message_getList and message_getList1 use
     * different beans.
     */
    public Flowable<MessageGetByIdBean> message_getById(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().message_getById(parameters));
    }

    /**
     * Returns BaseBean, so the new avatar location is not part of the response type.
     */
    public Flowable<BaseBean> customer_updateAvatar(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_updateAvatar(parameters));
    }

    public Flowable<FrontPageTopActivitiesBean> frontPage_topActivities(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().frontPage_topActivities(parameters));
    }

    public Flowable<MallConvertGoodsNewsUrlBean> mall_convertGoodsNewsUrl(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().mall_convertGoodsNewsUrl(parameters));
    }

    /**
     * Returns CustomerGetByInviteCodeBean, a different type from customer_getById's
     * CustomerGetByIdBean.
     */
    public Flowable<CustomerGetByInviteCodeBean> customer_getByInviteCode(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customer_getByInviteCode(parameters));
    }

    /**
     * Adding and removing price-compare goods both return BaseBean. The list itself comes from
     * customerPriceCompareGoods as CustomerPriceCompareGoodsBean.
     */
    public Flowable<BaseBean> goods_addCustomerPriceCompareGoods(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_addCustomerPriceCompareGoods(parameters));
    }

    public Flowable<CustomerPriceCompareGoodsBean> customerPriceCompareGoods(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customerPriceCompareGoods(parameters));
    }

    public Flowable<BaseBean> customerPriceCompareGoods_remove(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customerPriceCompareGoods_remove(parameters));
    }

    /**
     * Returns CurrencyGoldCoinsReceiveInitBean. The three receive calls that follow share a
     * different bean type.
     */
    public Flowable<CurrencyGoldCoinsReceiveInitBean> currency_goldCoinsReceive_init(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().currency_goldCoinsReceive_init(parameters));
    }

    /**
     * dailySignIn, receiveAtFixTime and receiveDailyTasks all return
     * CurrencyGoldCoinsReceiveDailySignInBean, so one response handler can serve all three.
     */
    public Flowable<CurrencyGoldCoinsReceiveDailySignInBean> currency_goldCoinsReceive_dailySignIn(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().currency_goldCoinsReceive_dailySignIn(parameters));
    }

    public Flowable<CurrencyGoldCoinsReceiveDailySignInBean> currency_goldCoinsReceive_receiveAtFixTime(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().currency_goldCoinsReceive_receiveAtFixTime(parameters));
    }

    public Flowable<CurrencyGoldCoinsReceiveDailySignInBean> currency_goldCoinsReceive_receiveDailyTasks(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().currency_goldCoinsReceive_receiveDailyTasks(parameters));
    }

    /**
     * Returns CurrencyGoldCoinsWithdrawalInitBean. The withdrawnRecord calls above are separate
     * endpoints with their own beans.
     */
    public Flowable<CurrencyGoldCoinsWithdrawalInitBean> currency_goldCoinsWithdrawal_init(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().currency_goldCoinsWithdrawal_init(parameters));
    }

    /**
     * Despite the shared name stem, this returns StartThirtyDaysLoginReceiveBean, while
     * goldCoinsDetail_startThirtyDaysLogin returns GoldCoinsDetailStartThirtyDaysLoginBean.
     */
    public Flowable<StartThirtyDaysLoginReceiveBean> goldCoinsDetail_startThirtyDaysLoginReceive(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goldCoinsDetail_startThirtyDaysLoginReceive(parameters));
    }

    public Flowable<GoldCoinsDetailStartThirtyDaysLoginBean> goldCoinsDetail_startThirtyDaysLogin(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goldCoinsDetail_startThirtyDaysLogin(parameters));
    }

    /**
     * receiveGoldCoinsHeap and reloadGoldCoinsHeap return different beans. This class does not
     * order the two calls.
     */
    public Flowable<GoldCoinsReceiveReceiveGoldCoinsHeapBean> currency_goldCoinsReceive_receiveGoldCoinsHeap(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().currency_goldCoinsReceive_receiveGoldCoinsHeap(parameters));
    }

    public Flowable<GoldCoinsReceiveReloadGoldCoinsHeapBean> currency_goldCoinsReceive_reloadGoldCoinsHeap(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().currency_goldCoinsReceive_reloadGoldCoinsHeap(parameters));
    }

    public Flowable<HotCityBean> locate_hotCities(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().locate_hotCities(map));
    }

    /**
     * ios_init, android_init and android_getMinimumVersion return separate beans. The map is
     * forwarded the same way for each.
     */
    public Flowable<IosInitBean> ios_init(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().ios_init(map));
    }

    public Flowable<AndroidInitBean> android_init(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().android_init(map));
    }

    public Flowable<AndroidGetMinimumVersionBean> android_getMinimumVersion(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().android_getMinimumVersion(map));
    }

    /**
     * Returns OrderCommissionOrderTypeListBean. order_getList and order_detail use other beans.
     */
    public Flowable<OrderCommissionOrderTypeListBean> order_commissionOrderTypeList(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().order_commissionOrderTypeList(map));
    }

    /**
     * localLife_init and localLife_elemeShops return LocalLifeInitBean and LocalLifeElemeShopsBean
     * respectively.
     */
    public Flowable<LocalLifeInitBean> localLife_init(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().localLife_init(map));
    }

    public Flowable<LocalLifeElemeShopsBean> localLife_elemeShops(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().localLife_elemeShops(map));
    }

    public Flowable<MeituanDealSearchMeituanDealListLevel2CategoryInitBean> meituanDealSearch_meituanDealListLevel2CategoryInit(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().meituanDealSearch_meituanDealListLevel2CategoryInit(map));
    }

    /**
     * Returns BrandPageInitBean. The brandPage subscribe, unSubscribe and watchCustomerBrand calls
     * return only BaseBean.
     */
    public Flowable<BrandPageInitBean> brandPage_init(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().brandPage_init(map));
    }

    /**
     * brandPage_subscribe and brandPage_unSubscribe are a BaseBean pair. Subscription state is not
     * tracked in this class, so the caller must keep its UI in step.
     */
    public Flowable<BaseBean> brandPage_subscribe(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().brandPage_subscribe(map));
    }

    public Flowable<BaseBean> brandPage_unSubscribe(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().brandPage_unSubscribe(map));
    }

    public Flowable<BaseBean> brandPage_watchCustomerBrand(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().brandPage_watchCustomerBrand(map));
    }

    /**
     * brandPage_brandGoodsList and brandPage_searchGoodsList return different beans,
     * BrandPageBrandGoodsListBean and BrandPageSearchGoodsListBean.
     */
    public Flowable<BrandPageBrandGoodsListBean> brandPage_brandGoodsList(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().brandPage_brandGoodsList(map));
    }

    public Flowable<BrandPageSearchGoodsListBean> brandPage_searchGoodsList(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().brandPage_searchGoodsList(map));
    }

    /**
     * Returns CustomerReminderInitBean. Each customer_customerReminder update call below returns
     * only BaseBean, so reloading through this method is how fresh reminder data is obtained.
     */
    public Flowable<CustomerReminderInitBean> customer_customerReminder_init(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().customer_customerReminder_init(map));
    }

    public Flowable<BaseBean> customer_updateDescription_init(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().customer_updateDescription_init(map));
    }

    /**
     * The updateTitle init, enable and disable calls all return BaseBean and are independent here.
     */
    public Flowable<BaseBean> customer_updateTitle_init(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().customer_updateTitle_init(map));
    }

    public Flowable<BaseBean> customer_updateTitle_enable(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().customer_updateTitle_enable(map));
    }

    public Flowable<BaseBean> customer_updateTitle_disable(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().customer_updateTitle_disable(map));
    }

    public Flowable<BaseBean> customer_customerReminder_updateReminderTime(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().customer_customerReminder_updateReminderTime(map));
    }

    public Flowable<BaseBean> customer_customerReminder_update(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().customer_customerReminder_update(map));
    }

    /**
     * Returns GoodsDataInterfaceMaterialWaterfallFlowParseBean. The map is forwarded unchanged.
     */
    public Flowable<GoodsDataInterfaceMaterialWaterfallFlowParseBean> goods_goodsDataInterfaceMaterialWaterfallFlow_parse(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().goods_goodsDataInterfaceMaterialWaterfallFlow_parse(map));
    }

    public Flowable<BaseBean> customer_friendsHelp(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().customer_friendsHelp(map));
    }

    /**
     * drainageFreeActivityOrder_list returns TakeOutActivityOrderBean, and
     * drainageFreeActivityOrder_upload returns BaseBean. drainageFreeActivityOrder_stsCredentials
     * has its own DrainageFreeActivityOrderStsCredentialsBean. This class sets no order among
     * them.
     */
    public Flowable<TakeOutActivityOrderBean> drainageFreeActivityOrder_list(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().drainageFreeActivityOrder_list(map));
    }

    public Flowable<BaseBean> drainageFreeActivityOrder_upload(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().drainageFreeActivityOrder_upload(map));
    }


    /**
     * The credentials bean is delivered on the main thread like every other result. Any follow-up
     * work the caller does with it must move off the UI thread itself.
     */
    public Flowable<DrainageFreeActivityOrderStsCredentialsBean> drainageFreeActivityOrder_stsCredentials(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().drainageFreeActivityOrder_stsCredentials(map));
    }


    /**
     * Returns VipLevelListBean. The vipLevelUpgradeOrder calls below return their own order, goods
     * and card list beans.
     */
    public Flowable<VipLevelListBean> vipLevel_list(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().vipLevel_list(map));
    }


    /**
     * takeoutVip_receive and takeoutVip_receiveByAlert both return TakeoutVipReceiveBean, so one
     * handler fits both.
     */
    public Flowable<TakeoutVipReceiveBean> takeoutVip_receive(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().takeoutVip_receive(map));
    }


    public Flowable<TakeoutVipReceiveBean> takeoutVip_receiveByAlert(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().takeoutVip_receiveByAlert(map));
    }


    /**
     * Returns BaseBean. vipLevelUpgradeOrder_cardList is the call that returns card data, as
     * VipLevelUpgradeOrderCardListBean.
     */
    public Flowable<BaseBean> vipLevelUpgradeCard_useCard(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().vipLevelUpgradeCard_useCard(map));
    }


    public Flowable<FrontpageElemeInitBean> frontpageEleme_init(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().frontpageEleme_init(map));
    }


    /**
     * Returns VipLevelUpgradeOrderCreateOrderBean. Nothing here checks that goodsList or cardList
     * was called first.
     */
    public Flowable<VipLevelUpgradeOrderCreateOrderBean> vipLevelUpgradeOrder_createOrder(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().vipLevelUpgradeOrder_createOrder(map));
    }


    public Flowable<VipLevelUpgradeOrderGoodsListBean> vipLevelUpgradeOrder_goodsList(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().vipLevelUpgradeOrder_goodsList(map));
    }

    public Flowable<VipLevelUpgradeOrderCardListBean> vipLevelUpgradeOrder_cardList(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().vipLevelUpgradeOrder_cardList(map));
    }


    /**
     * activity_takeoutActivity_parse and activity_takeoutActivity_init return different beans.
     * takeoutActivity_guide further down is a separate call with TakeoutActivityGuideBean.
     */
    public Flowable<ActivityTakeoutActivityParseBean> activity_takeoutActivity_parse(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().activity_takeoutActivity_parse(map));
    }


    public Flowable<TakeoutActivityInitBean> activity_takeoutActivity_init(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().activity_takeoutActivity_init(map));
    }


    /**
     * Returns MessageOverviewBean, separate from the message list beans that follow.
     */
    public Flowable<MessageOverviewBean> message_overview(@FieldMap Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().message_overview(map));
    }


    public Flowable<MessageGetListBean> message_getList(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().message_getList(parameters));
    }

    /**
     * message_getList1 returns MessageGetListNewBean, while message_getList returns
     * MessageGetListBean, so the two responses need different handling.
     */
    public Flowable<MessageGetListNewBean> message_getList1(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().message_getList1(parameters));
    }

    public Flowable<OrderDetailBean> order_detail(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().order_detail(parameters));
    }

    public Flowable<TakeoutActivityGuideBean> takeoutActivity_guide(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().takeoutActivity_guide(parameters));
    }

    /**
     * customerReminder_enableByReminderType and customerReminder_disableByReminderType are a
     * BaseBean pair with no shared state in this class.
     */
    public Flowable<BaseBean> customerReminder_enableByReminderType(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customerReminder_enableByReminderType(parameters));
    }

    public Flowable<BaseBean> customerReminder_disableByReminderType(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customerReminder_disableByReminderType(parameters));
    }

    public Flowable<GoodsGetCollectGoodsByCustomerIdBean> goods_findCollectGoodsByCustomerId(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().goods_findCollectGoodsByCustomerId(parameters));
    }

    /**
     * Returns commissionRecordListBean, a class name used as declared with a lowercase first
     * letter.
     */
    public Flowable<commissionRecordListBean> commissionRecord_list(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().commissionRecord_list(parameters));
    }

    public Flowable<WithdrawnRecordInitPageBean> withdrawnRecord_initPage(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().withdrawnRecord_initPage(parameters));
    }

    /**
     * customerBehavior_initCustomerPersona returns a dedicated bean, and
     * customerBehavior_updateCustomerPersona returns only BaseBean.
     */
    public Flowable<CustomerBehaviorInitCustomerPersonaBean> customerBehavior_initCustomerPersona(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customerBehavior_initCustomerPersona(parameters));
    }

    public Flowable<BaseBean> customerBehavior_updateCustomerPersona(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().customerBehavior_updateCustomerPersona(parameters));
    }

    /**
     * Returns SlaveFirstOrderCommissionsBean, named here as it stands.
     */
    public Flowable<SlaveFirstOrderCommissionsBean> slaveFirstOrderCommissions(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().slaveFirstOrderCommissions(parameters));
    }

    /**
     * From here most wechat-prefixed calls go through HttpClientWx.getHttpService() rather than
     * HttpClient. They still pass through the same applySchedulers threading.
     */
    public Flowable<WechatGroupListBean> wechatGroup_list(Map<String, String> parameters) {
        return applySchedulers(HttpClientWx.getHttpService().wechatGroup_list(parameters));
    }

    public Flowable<WechatSearchSearchBean> wechatSearch_search(Map<String, String> parameters) {
        return applySchedulers(HttpClientWx.getHttpService().wechatSearch_search(parameters));
    }

    public Flowable<WechatMessageListBean> wechatMessage_list(Map<String, String> parameters) {
        return applySchedulers(HttpClientWx.getHttpService().wechatMessage_list(parameters));
    }

    /**
     * wechatGroupCustomerTop_top and wechatGroupCustomerTop_cancel are a BaseBean pair sent
     * through HttpClientWx.
     */
    public Flowable<BaseBean> wechatGroupCustomerTop_top(Map<String, String> parameters) {
        return applySchedulers(HttpClientWx.getHttpService().wechatGroupCustomerTop_top(parameters));
    }

    public Flowable<BaseBean> wechatGroupCustomerTop_cancel(Map<String, String> parameters) {
        return applySchedulers(HttpClientWx.getHttpService().wechatGroupCustomerTop_cancel(parameters));
    }

    public Flowable<WechatSearchHotWordsBean> wechatSearch_hotWords(Map<String, String> parameters) {
        return applySchedulers(HttpClientWx.getHttpService().wechatSearch_hotWords(parameters));
    }

    /**
     * Returns BaseBean through HttpClientWx. wechatSearch_hotWords returns
     * WechatSearchHotWordsBean from the same client.
     */
    public Flowable<BaseBean> wechatSearch_clearSearchHistory(Map<String, String> parameters) {
        return applySchedulers(HttpClientWx.getHttpService().wechatSearch_clearSearchHistory(parameters));
    }

    /**
     * Unlike the neighbouring wechat calls, this one goes through HttpClient.getHttpService(), not
     * HttpClientWx. Moving it to the other client would change which service object handles it.
     */
    public Flowable<WechatMessageGoodsListBean> wechatMessage_goods_goodsList(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().wechatMessage_goods_goodsList(parameters));
    }

    /**
     * Returns WechatMessageListBean, the same type as wechatMessage_list, so both results can
     * share a handler. Both go through HttpClientWx.
     */
    public Flowable<WechatMessageListBean> wechatMessage_searchResult(Map<String, String> parameters) {
        return applySchedulers(HttpClientWx.getHttpService().wechatMessage_searchResult(parameters));
    }

    /**
     * Like wechatMessage_goods_goodsList, this uses HttpClient rather than HttpClientWx and
     * returns WechatMessageGoodsListBean.
     */
    public Flowable<WechatMessageGoodsListBean> wechatMessage_goods_goodsListByMessageId(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().wechatMessage_goods_goodsListByMessageId(parameters));
    }

    /**
     * Returns NoticeBarNoticeBarBean through HttpClient, with the same main-thread delivery as
     * every other call here.
     */
    public Flowable<NoticeBarNoticeBarBean> noticeBar_noticeBar(Map<String, String> parameters) {
        return applySchedulers(HttpClient.getHttpService().noticeBar_noticeBar(parameters));
    }
}
