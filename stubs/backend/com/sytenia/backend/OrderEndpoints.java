/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The customers' rebate orders and the income computed from them
 * (我的收益). The platforms' order feeds cannot be had here either: orders come in through
 * record(), which BackendStandIn.recordOrder opens to the test or to a manual run.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrderEndpoints {

    /** Order status as the app shows it: 1 入账中, 2 已入账, 3 已失效, 4 已维权. */
    static final int PENDING = 1;
    static final int SETTLED = 2;

    /** The platforms an order can come from; their number as text is the order type's id. */
    private static final String[][] E_COMMERCE = {{"1", "京东"}, {"2", "淘宝"}, {"3", "拼多多"}};
    private static final String[][] LIFE_SERVICE = {{"4", "美团"}, {"5", "饿了么"}};

    /** One order of a customer, as a platform's feed reports it. */
    static final class Order {
        String id;
        String customerId;
        int platform;
        String platformOrderId;
        String goodsId;
        String goodsTitle;
        String goodsImage;
        String sellerName;
        int goodsNum;
        double goodsPrice;
        double payPrice;
        double commissionRate;
        double commission;
        int orderStatus;
        String orderTime;
        String settleTime;
    }

    private final Store store;
    /** All orders, newest last. */
    private final List<Order> orders = new ArrayList<>();
    private long nextOrderId = 1;

    OrderEndpoints(Store store) {
        this.store = store;
    }

    /**
     * Records an order of catalogue goods that the customer bought: goodsNum pieces at the price
     * after coupon, the goods' commission rate on what was paid, all of it the customer's; a
     * settled order (已入账) goes into the customer's available cash. Returns the platform's order
     * number, or null when the customer or the goods is unknown.
     */
    String record(String customerId, int platform, String goodsId, int goodsNum, boolean settled) {
        Store.Customer c = store.byId(customerId);
        JsonObject goods = store.goods(platform, goodsId);
        if (c == null || goods == null || goodsNum < 1) {
            return null;
        }
        Order o = new Order();
        o.id = String.valueOf(nextOrderId++);
        o.customerId = c.id;
        o.platform = platform;
        o.platformOrderId = String.format("%d%08d%04d", platform, Integer.parseInt(c.id) % 100000000, nextOrderId - 1);
        o.goodsId = goodsId;
        o.goodsTitle = Util.text(goods, "title");
        o.goodsImage = store.url(Util.text(goods, "image"));
        o.sellerName = Util.text(goods, "shopName");
        o.goodsNum = goodsNum;
        o.goodsPrice = goods.get("price").getAsDouble();
        o.payPrice = Util.round2(Util.priceAfterCoupon(goods) * goodsNum);
        o.commissionRate = goods.get("commissionRate").getAsDouble();
        o.commission = Util.round2(o.payPrice * o.commissionRate);
        o.orderStatus = settled ? SETTLED : PENDING;
        o.orderTime = Store.now();
        o.settleTime = settled ? o.orderTime : null;
        orders.add(o);
        c.orderCount++;
        c.totalIncome = Util.round2(c.totalIncome + o.commission);
        if (settled) {
            store.post(c, 1, platform, "订单返利", o.platformOrderId, o.commission);
        }
        store.addMessage(c, "order", settled ? "返利已入账" : "下单成功", o.goodsTitle + "，订单编号：" + o.platformOrderId);
        Store.Message m = c.messages.get(c.messages.size() - 1);
        m.operationType = 4;
        m.dataId = o.id;
        Store.Customer inviter = store.byId(c.parentCustomerId);
        if (c.orderCount == 1 && inviter != null) {
            rewardFirstOrder(inviter, c, o);
        }
        return o.platformOrderId;
    }

    /** The commission of the customer's orders placed in a period: their orderTime starts with it. */
    double commission(Store.Customer c, String period) {
        double sum = 0;
        for (Order o : orders) {
            if (o.customerId.equals(c.id) && o.orderTime.startsWith(period)) {
                sum += o.commission;
            }
        }
        return Util.round2(sum);
    }

    /** An inviter's reward for an invitee's first order (拉新首单奖励). */
    private static final class FirstOrderReward {
        String inviterId;
        String slaveId;
        String reason;
        double amount;
    }

    /** The rewards, oldest first. */
    private final List<FirstOrderReward> rewards = new ArrayList<>();

    /**
     * The invitee's first order earns the inviter the catalogue's slaveFirstOrderReward, booked
     * to the inviter's balance.
     */
    private void rewardFirstOrder(Store.Customer inviter, Store.Customer slave, Order o) {
        FirstOrderReward r = new FirstOrderReward();
        r.inviterId = inviter.id;
        r.slaveId = slave.id;
        r.reason = "团员【" + slave.displayName + "】首单奖励";
        r.amount = store.catalogue.get("slaveFirstOrderReward").getAsDouble();
        rewards.add(r);
        store.post(inviter, 1, o.platform, r.reason, o.platformOrderId, r.amount);
    }

    /**
     * commissionRecord/slaveFirstOrderCommissions (customerId, currentPage, pageSize): the
     * rewards for the customer's invitees' first orders, newest first.
     */
    JsonObject slaveFirstOrderCommissions(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (int i = rewards.size() - 1; i >= 0; i--) {
            FirstOrderReward r = rewards.get(i);
            if (r.inviterId.equals(c.id)) {
                JsonObject j = new JsonObject();
                j.addProperty("slaveAvatar", store.byId(r.slaveId).avatar);
                j.addProperty("reason", r.reason);
                j.addProperty("amount", r.amount);
                found.add(j);
            }
        }
        JsonObject reply = Util.ok("查询成功");
        reply.add("commissionRecords", Util.array(Util.page(found, Util.pageNumber(p), Util.pageSize(p, 20))));
        return reply;
    }

    /**
     * order/detail (customerId, id): one order of the customer (subOrder 0) or of an invitee of
     * theirs (subOrder 1), with its status and the customer service line.
     */
    JsonObject detail(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String id = Util.str(p, "id");
        for (Order o : orders) {
            boolean own = o.customerId.equals(c.id);
            if (o.id.equals(id) && (own || c.slaveIds.contains(o.customerId))) {
                JsonObject reply = json(o, own ? "0" : "1");
                reply.addProperty("errorCode", 0);
                reply.addProperty("msg", "查询成功");
                reply.addProperty("orderPrice", o.payPrice);
                reply.addProperty("subOrder", own ? 0 : 1);
                reply.addProperty("consumerHotline", Util.text(store.catalogue, "consumerHotline"));
                return reply;
            }
        }
        return Util.fail(1, "订单不存在");
    }

    /**
     * commissionRecord/customerIncome (customerId): the balance and withdrawals kept on the
     * customer, and the income of their orders: settled (已入账), pending (入账中) and both.
     */
    JsonObject customerIncome(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        double settled = 0;
        double pending = 0;
        for (Order o : orders) {
            if (o.customerId.equals(c.id) && o.orderStatus == SETTLED) {
                settled += o.commission;
            } else if (o.customerId.equals(c.id) && o.orderStatus == PENDING) {
                pending += o.commission;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalWithdrawn", c.cashWithdrawn);
        data.addProperty("totalIncome", Util.round2(settled + pending));
        data.addProperty("availableCashAmount", c.availableCash);
        data.addProperty("unsettledAmount", Util.round2(pending));
        data.addProperty("settledAmount", Util.round2(settled));
        JsonObject reply = Util.ok("查询成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * order/commissionOrderTypeList: the order types (one a platform), all of them for the tabs,
     * split into shopping and life services for the 更多 pop-up.
     */
    JsonObject commissionOrderTypeList(Map<String, String> p) {
        JsonArray all = new JsonArray();
        JsonArray eCommerce = types(E_COMMERCE, all);
        JsonArray lifeService = types(LIFE_SERVICE, all);
        JsonObject reply = Util.ok("查询成功");
        reply.add("commissionOrderTypes", all);
        reply.add("eCommerceOrderTypes", eCommerce);
        reply.add("lifeServiceOrderTypes", lifeService);
        return reply;
    }

    private static JsonArray types(String[][] entries, JsonArray all) {
        JsonArray list = new JsonArray();
        for (String[] entry : entries) {
            JsonObject t = new JsonObject();
            t.addProperty("id", entry[0]);
            t.addProperty("name", entry[1]);
            list.add(t);
            all.add(t);
        }
        return list;
    }

    /**
     * order/getList (customerId, searchType, commissionOrderTypeId, orderStatus,
     * titleOrOrderCode, currentPage, pageSize): searchType "0" the customer's own orders, "1"
     * their invitees' orders; an empty type, status or text takes all; newest first, a page.
     */
    JsonObject getList(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String searchType = Util.str(p, "searchType").isEmpty() ? "0" : Util.str(p, "searchType");
        String type = Util.str(p, "commissionOrderTypeId");
        String status = Util.str(p, "orderStatus");
        String text = Util.str(p, "titleOrOrderCode");
        List<JsonObject> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            boolean owner = "1".equals(searchType) ? c.slaveIds.contains(o.customerId) : o.customerId.equals(c.id);
            if (owner
                    && (type.isEmpty() || type.equals(String.valueOf(o.platform)))
                    && (status.isEmpty() || status.equals(String.valueOf(o.orderStatus)))
                    && (text.isEmpty() || o.goodsTitle.contains(text) || o.platformOrderId.equals(text))) {
                found.add(json(o, searchType));
            }
        }
        JsonObject reply = Util.ok("查询成功");
        reply.add("commissionOrders", Util.array(Util.page(found, Util.pageNumber(p), Util.pageSize(p, 20))));
        return reply;
    }

    private JsonObject json(Order o, String searchType) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("orderStatus", o.orderStatus);
        j.addProperty("platform", o.platform);
        j.addProperty("platformOrderId", o.platformOrderId);
        j.addProperty("goodsId", o.goodsId);
        j.addProperty("goodsTitle", o.goodsTitle);
        j.addProperty("goodsNum", o.goodsNum);
        j.addProperty("goodsImage", o.goodsImage);
        j.addProperty("goodsPrice", o.goodsPrice);
        j.addProperty("sellerName", o.sellerName);
        j.addProperty("iconUrl", store.url("/static/platform-" + o.platform + ".png"));
        j.addProperty("payPrice", o.payPrice);
        j.addProperty("actualIncome", o.commission);
        j.addProperty("commission", o.commission);
        j.addProperty("commissionRate", o.commissionRate);
        j.addProperty("customerCommission", o.commission);
        j.addProperty("customerEnergy", 0);
        j.addProperty("plusVipOrder", 0);
        j.addProperty("expiredOrder", 0);
        j.addProperty("isCouponOrder", 0);
        j.addProperty("priceCompareOrder", 0);
        j.addProperty("orderTime", o.orderTime);
        j.addProperty("settleTime", o.settleTime);
        j.addProperty("addTime", o.orderTime);
        j.addProperty("updateTime", o.settleTime == null ? o.orderTime : o.settleTime);
        j.addProperty("searchType", "1".equals(searchType) ? 1 : 0);
        j.addProperty("customerName", store.byId(o.customerId).displayName);
        j.addProperty("displayOrderPrice", o.payPrice);
        j.addProperty("displayCommission", o.commission);
        j.addProperty("displayEnergy", 0);
        return j;
    }
}
