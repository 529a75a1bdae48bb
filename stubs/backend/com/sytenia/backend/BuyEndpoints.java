/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Buying and sharing a goods: the customer's rebate link for it
 * (short link, scheme URL, Taobao password, QR code, download link) and the platform
 * authorisations that links need (Pinduoduo's record, Taobao's relation id).
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class BuyEndpoints {

    private final Store store;
    /** Customers whose Pinduoduo authorisation has been recorded (see recordPinduoduoAuth). */
    private final Set<String> pinduoduoAuthorised = new HashSet<>();

    BuyEndpoints(Store store) {
        this.store = store;
    }

    /**
     * goods/createLink (customerId, platform, goodsId, title, ...): the customer's rebate link
     * for a catalogue goods. The link is this server's page for the goods, tagged with the
     * customer's invite code; Taobao's password is made from the same two.
     */
    JsonObject createLink(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        int platform = Util.integer(p, 0, "platform");
        JsonObject g = store.goods(platform, Util.str(p, "goodsId"));
        if (g == null) {
            return Util.fail(5003, "商品已下架");
        }
        String link = store.url("/h5/goods-" + platform + "-" + Util.text(g, "id") + "?inviteCode=" + c.inviteCode);
        JsonObject r = Util.ok("ok");
        r.addProperty("shortLink", link);
        r.addProperty("schemeUrl", link);
        r.addProperty("qrcodeUrl", link);
        r.addProperty("kouling", "￥" + Integer.toHexString((platform + Util.text(g, "id") + c.inviteCode).hashCode()).toUpperCase() + "￥");
        r.addProperty("downloadAppUrl", store.url("/h5/download?inviteCode=" + c.inviteCode));
        r.addProperty("hasRecordOnPindouduo", pinduoduoAuthorised.contains(c.id));
        return r;
    }

    /**
     * customer/auth/pinduoduo (customerId): {hasRecord, authSchemeLink}; the link is where the
     * customer authorises in Pinduoduo's app.
     */
    JsonObject authPinduoduo(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonObject r = Util.ok("ok");
        r.addProperty("hasRecord", pinduoduoAuthorised.contains(c.id));
        r.addProperty("authSchemeLink", store.url("/h5/pinduoduo-auth?customerId=" + c.id));
        return r;
    }

    /**
     * customer/bindTaobaoRelationId (id, accessToken): binds the Taobao account the customer
     * authorised to the customer, {relationId}; the same account keeps its relation id.
     */
    JsonObject bindTaobaoRelationId(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id"));
        String token = Util.str(p, "accessToken");
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        if (token.isEmpty()) {
            return Util.fail(400, "淘宝授权失败");
        }
        c.taobaoRelationId = String.valueOf(Math.abs((long) token.hashCode()) % 100000000L + 2000000000L);
        JsonObject r = Util.ok("授权成功");
        r.addProperty("relationId", c.taobaoRelationId);
        return r;
    }

    /**
     * Records that the customer authorised in Pinduoduo's app; false if the customer is unknown.
     */
    boolean recordPinduoduoAuth(String customerId) {
        if (store.byId(customerId) == null) {
            return false;
        }
        pinduoduoAuthorised.add(customerId);
        return true;
    }
}
