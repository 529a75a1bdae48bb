/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Sign-in with WeChat (the openid and profile that WeChat's sign-in
 * gave the app) and the inviter a new WeChat customer names by invite code.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class WechatLoginEndpoints {

    private final Store store;
    private final CustomerEndpoints customers;

    WechatLoginEndpoints(Store store, CustomerEndpoints customers) {
        this.store = store;
        this.customers = customers;
    }

    /**
     * appLogin/loginByWechatPublicPlatformOpid (androidAppOpenid, wechatNickname, wechatAvatar,
     * wechatPublicPlatformUnionid; tel and verificationCode when a phone sign-in hands over to
     * WeChat): signs in the customer of this openid, made on its first sign-in without a phone
     * number; with tel, the openid joins that number's customer. {customer}: hasRegistered once the
     * customer has a phone number or an inviter.
     */
    JsonObject login(Map<String, String> p) {
        String openid = Util.str(p, "androidAppOpenid");
        if (openid.isEmpty()) {
            return Util.fail(400, "微信授权失败");
        }
        String tel = Util.str(p, "tel");
        Store.Customer c = store.byOpenid(openid);
        if (!tel.isEmpty()) {
            Store.Customer owner = store.byTel(tel);
            if (c != null && c != owner) {
                return Util.fail(1, "该微信已绑定其他账号");
            }
            if (!store.useCode(tel, Util.str(p, "verificationCode"))) {
                return Util.fail(1, "验证码错误或已失效");
            }
            c = owner != null ? owner : store.create(tel);
        } else if (c == null) {
            c = store.create(openid);
            c.tel = null;
            c.userName = null;
            c.displayName = Util.str(p, "wechatNickname").isEmpty() ? c.displayName : Util.str(p, "wechatNickname");
            c.avatar = Util.str(p, "wechatAvatar").isEmpty() ? c.avatar : Util.str(p, "wechatAvatar");
        }
        c.openid = openid;
        c.unionid = Util.str(p, "wechatPublicPlatformUnionid");
        c.loginTime = Store.now();
        JsonObject o = customers.customer(c, false);
        o.addProperty("androidAppOpenid", c.openid);
        o.addProperty("wechatPublicPlatformUnionid", c.unionid);
        o.addProperty("hasRegistered", c.tel != null || c.parentCustomerId != null);
        JsonObject r = Util.ok("登录成功");
        r.add("customer", o);
        return r;
    }

    /**
     * customer/getByInviteCode (inviteCode): the inviter, {customer: {id, displayName, avatar}}.
     */
    JsonObject getByInviteCode(Map<String, String> p) {
        Store.Customer inviter = store.byInviteCode(Util.str(p, "inviteCode"));
        if (inviter == null) {
            return Util.fail(1, "邀请码不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", inviter.id);
        o.addProperty("displayName", inviter.displayName);
        o.addProperty("avatar", inviter.avatar);
        JsonObject r = Util.ok("ok");
        r.add("customer", o);
        return r;
    }

    /**
     * customer/bindInviteCode (id, inviteCode): the customer joins the inviter's team, once.
     */
    JsonObject bindInviteCode(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id", "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        Store.Customer inviter = store.byInviteCode(Util.str(p, "inviteCode"));
        if (inviter == null) {
            return Util.fail(1, "邀请码不存在");
        }
        if (inviter == c) {
            return Util.fail(1, "不能填写自己的邀请码");
        }
        if (c.parentCustomerId != null) {
            return Util.fail(1, "已绑定邀请人");
        }
        store.bindInviter(c, inviter);
        c.updateTime = Store.now();
        return Util.ok("绑定成功");
    }
}
