/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Sign-in by SMS code and the customer's own data, kept in the
 * Store.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Map;

final class CustomerEndpoints {

    private final Store store;
    private final HomeEndpoints home;
    private final OrderEndpoints orders;

    CustomerEndpoints(Store store, HomeEndpoints home, OrderEndpoints orders) {
        this.store = store;
        this.home = home;
        this.orders = orders;
    }

    // ---- sign-in ----

    /**
     * appLogin/sendVerificationCode (tel): sends a new 4-digit code (kept for lastSmsCode).
     */
    JsonObject sendVerificationCode(Map<String, String> p) {
        String tel = Util.str(p, "tel");
        if (!isTel(tel)) {
            return Util.fail(400, "请输入正确的手机号");
        }
        store.sendCode(tel);
        return Util.ok("验证码已发送");
    }

    /**
     * appLogin/checkTel (customerId, tel, verificationCode): the customer proves the phone
     * number bound now, before binding another.
     */
    JsonObject checkTel(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId", "id"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String tel = Util.str(p, "tel");
        if (!tel.equals(c.tel)) {
            return Util.fail(1, "手机号与当前账号不一致");
        }
        if (!store.useCode(tel, Util.str(p, "verificationCode"))) {
            return Util.fail(1, "验证码错误或已失效");
        }
        return Util.ok("验证成功");
    }

    /**
     * appLogin/bindTel (id, tel, verificationCode): binds a phone number no other customer has.
     */
    JsonObject bindTel(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id", "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String tel = Util.str(p, "tel");
        if (!isTel(tel)) {
            return Util.fail(400, "请输入正确的手机号");
        }
        Store.Customer other = store.byTel(tel);
        if (other != null && other != c) {
            return Util.fail(1, "该手机号已绑定其他账号");
        }
        if (!store.useCode(tel, Util.str(p, "verificationCode"))) {
            return Util.fail(1, "验证码错误或已失效");
        }
        if (c.userName == null || c.userName.equals(c.tel)) {
            c.userName = tel;
        }
        c.tel = tel;
        c.updateTime = Store.now();
        return Util.ok("绑定成功");
    }

    /**
     * appLogin/loginByTel (tel, verificationCode): signs in with the code sent to tel, creating
     * the customer on the first sign-in. {hasRegistered, customer}.
     */
    JsonObject loginByTel(Map<String, String> p) {
        String tel = Util.str(p, "tel");
        if (!isTel(tel)) {
            return Util.fail(400, "请输入正确的手机号");
        }
        if (!store.useCode(tel, Util.str(p, "verificationCode"))) {
            return Util.fail(1, "验证码错误或已失效");
        }
        Store.Customer c = store.byTel(tel);
        if (c == null) {
            c = store.create(tel);
        } else {
            c.signedIn();
        }
        JsonObject r = Util.ok("登录成功");
        r.addProperty("hasRegistered", true);
        r.add("customer", customer(c, false));
        return r;
    }

    /**
     * appLogin/loginByPassword (userName = phone number or user name, password): only a customer
     * who has a password. {customer}.
     */
    JsonObject loginByPassword(Map<String, String> p) {
        Store.Customer c = store.byUserName(Util.str(p, "userName", "tel"));
        if (c == null || c.password == null || !c.password.equals(p.get("password"))) {
            return Util.fail(1, "账号或密码错误");
        }
        c.signedIn();
        JsonObject r = Util.ok("登录成功");
        r.add("customer", customer(c, false));
        return r;
    }

    /**
     * appLogin/logout (id): deregisters the account (Logout2Activity), so the customer is gone.
     */
    JsonObject logout(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id", "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        store.remove(c);
        return Util.ok("账户已注销");
    }

    // ---- the customer's data ----

    /**
     * customer/getById (id): {customer}.
     */
    JsonObject getById(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id", "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        JsonObject r = Util.ok("ok");
        r.add("customer", customer(c, true));
        return r;
    }

    /**
     * customer/customerCenter (id): the profile tab, {data: {customer, level, incomes, banners,
     * notice, unread count ...}}; the estimates add up the commission of the orders placed today,
     * yesterday, this month and last month on the stand-in's clock.
     */
    JsonObject customerCenter(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id", "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonObject level = level(c.vipLevelId);
        int toNext = level.get("slavesToNext").getAsInt();
        JsonArray banners = new JsonArray();
        int seq = 0;
        for (JsonObject b : Util.objects(store.catalogue.getAsJsonArray("centerBanners"))) {
            JsonObject o = new JsonObject();
            o.add("id", b.get("id"));
            o.addProperty("dataId", "");
            o.add("title", b.get("title"));
            o.addProperty("description", "");
            o.addProperty("authType", 0);
            o.add("operationType", b.get("operationType"));
            o.addProperty("h5Url", store.url(Util.text(b, "h5Url")));
            o.addProperty("imageUrl", store.url(Util.text(b, "imageUrl")));
            o.addProperty("contentImageUrl", "");
            o.addProperty("hide", 0);
            o.addProperty("seq", seq++);
            o.addProperty("platform", 0);
            banners.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("noticeBar", home.notice("2"));
        d.addProperty("showActivities", 1);
        d.add("levelInfoFontColor", level.get("fontColor"));
        d.addProperty("vipLevelBackgroundUrl", store.url("/static/vip-" + c.vipLevelId + "_690x200.png"));
        d.add("levelInfoTitle", level.get("name"));
        d.addProperty("levelInfoTitleContent", toNext > 0
                ? "团员 " + c.slaveIds.size() + "/" + toNext + "，邀满即可升级" : "已享最高等级权益");
        d.add("consumerHotline", store.catalogue.get("consumerHotline"));
        d.add("bannerList", banners);
        d.add("banners", new JsonArray());
        d.addProperty("dailySignInCompleted", 0);
        d.addProperty("showVipLevelUpgradeButtons", Integer.parseInt(c.vipLevelId) < 7 ? 1 : 0);
        d.addProperty("level1VipUpgradeHtml", store.url("/h5/vip-upgrade"));
        d.addProperty("agentUpgradeHtml", store.url("/h5/agent-upgrade"));
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(Store.millis());
        String today = Store.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = Store.format(day.getTime());
        day.setTimeInMillis(Store.millis());
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, -1);
        String lastMonth = Store.format(day.getTime());
        d.addProperty("todayIncome", orders.commission(c, today.substring(0, 10)));
        d.addProperty("yesterdayIncome", orders.commission(c, yesterday.substring(0, 10)));
        d.addProperty("thisMonthIncome", orders.commission(c, today.substring(0, 7)));
        d.addProperty("lastMonthIncome", orders.commission(c, lastMonth.substring(0, 7)));
        d.addProperty("unreadMessageCount", c.unread(null));
        d.add("customer", customer(c, true));
        JsonObject r = Util.ok("ok");
        r.add("data", d);
        return r;
    }

    /**
     * The customer as the beans read it. inviteCodes is a list in CustomerGetByIdBean and
     * CustomerCustomerCenter, a string in the sign-in beans.
     */
    JsonObject customer(Store.Customer c, boolean inviteCodesAsList) {
        String today = Store.now().substring(0, 10);
        int newToday = 0;
        int activeToday = 0;
        JsonArray slaves = new JsonArray();
        for (String id : c.slaveIds) {
            Store.Customer s = store.byId(id);
            if (s != null) {
                newToday += s.addTime.startsWith(today) ? 1 : 0;
                activeToday += s.loginTime.startsWith(today) ? 1 : 0;
                JsonObject o = new JsonObject();
                o.addProperty("id", s.id);
                o.addProperty("displayName", s.displayName);
                o.addProperty("avatar", s.avatar);
                o.addProperty("addTime", s.addTime);
                slaves.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("uniqueCode", c.uniqueCode);
        o.addProperty("tel", c.tel);
        o.addProperty("userName", c.userName);
        // Only whether one is set (SettingActivity shows 已设置 / 未设置); never the password.
        o.addProperty("password", c.password == null ? "" : "******");
        o.addProperty("displayName", c.displayName);
        o.addProperty("avatar", c.avatar);
        o.addProperty("gender", c.gender);
        o.addProperty("defaultInviteCode", c.inviteCode);
        if (inviteCodesAsList) {
            JsonArray codes = new JsonArray();
            codes.add(c.inviteCode);
            o.add("inviteCodes", codes);
        } else {
            o.addProperty("inviteCodes", c.inviteCode);
        }
        o.addProperty("vipLevelId", c.vipLevelId);
        o.add("vipLevelName", level(c.vipLevelId).get("name"));
        o.addProperty("parentCustomerId", c.parentCustomerId);
        o.addProperty("taobaoRelationId", c.taobaoRelationId);
        o.addProperty("wechatCode", c.wechatCode);
        o.addProperty("effectiveCustomer", c.orderCount > 0 ? 1 : 0);
        o.addProperty("hasRecordOnPinduoduo", 0);
        o.addProperty("goldCoinsNumber", c.goldCoins);
        o.addProperty("goldCoinsIncome", c.goldCoinsIncome);
        o.addProperty("goldCoinsTotalWithdrawal", c.goldCoinsWithdrawn);
        // Whole yuan the coins convert to, at 100 coins a yuan (a rate assumed here).
        o.addProperty("goldCoinsNumberConvertCommission", (int) (c.goldCoins / 100));
        o.addProperty("availableCashAmount", c.availableCash);
        o.addProperty("commissionTotalWithdrawal", c.cashWithdrawn);
        o.addProperty("energy", c.energy);
        o.addProperty("totalIncome", c.totalIncome);
        o.addProperty("slaveCount", c.slaveIds.size());
        o.add("slaves", slaves);
        o.addProperty("newCustomerToday", newToday);
        o.addProperty("activeCustomerToday", activeToday);
        o.addProperty("orderCount", c.orderCount);
        o.addProperty("agentType", 0);
        o.addProperty("takeoutVip", 0);
        o.addProperty("takeoutVipAgent", 0);
        o.addProperty("qrcodeUrl", store.url("/static/qrcode-" + c.id + ".png"));
        o.addProperty("addTime", c.addTime);
        o.addProperty("firstLoginTime", c.firstLoginTime);
        o.addProperty("loginTime", c.loginTime);
        o.addProperty("updateTime", c.updateTime);
        o.addProperty("hasRegistered", true);
        return o;
    }

    private JsonObject level(String id) {
        for (JsonObject l : Util.objects(store.catalogue.getAsJsonArray("vipLevels"))) {
            if (id.equals(Util.text(l, "id"))) {
                return l;
            }
        }
        throw new IllegalStateException("no VIP level " + id + " in the catalogue");
    }

    private static boolean isTel(String tel) {
        return tel.matches("1\\d{10}");
    }
}
