/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The message centre: the categories with their unread counts, a
 * category's messages, one message, and marking read, all over the customer's messages in the
 * Store (the same messages message/getUnreadMessageCount counts).
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MessageEndpoints {

    /**
     * The Store's message type of each messageType the app sends: 1 to 4 are the message
     * centre's categories (deal tips, selected activities, orders, account), "0" is the notices
     * list of the older message screen.
     */
    private static final String[] TYPES = {"notice", "deal", "activity", "order", "notice"};

    private final Store store;

    MessageEndpoints(Store store) {
        this.store = store;
    }

    /**
     * message/overview (customerId): one row per category 1 to 4 with its unread count and the
     * title and time of its latest message (null when it has none).
     */
    JsonObject overview(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonArray rows = new JsonArray();
        for (int category = 1; category < TYPES.length; category++) {
            List<Store.Message> list = messages(c, TYPES[category]);
            JsonObject o = new JsonObject();
            o.addProperty("messageType", category);
            o.addProperty("unreadCount", c.unread(TYPES[category]));
            o.addProperty("title", list.isEmpty() ? null : list.get(0).title);
            o.addProperty("addTime", list.isEmpty() ? null : list.get(0).addTime);
            rows.add(o);
        }
        JsonObject r = Util.ok("ok");
        r.add("messages", rows);
        return r;
    }

    /**
     * message/getList (customerId, messageType, currentPage, pageSize): the category's
     * messages, newest first, with their read status.
     */
    JsonObject getList(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        String type = type(p);
        if (type == null) {
            return Util.fail(400, "未知的消息类型 " + Util.str(p, "messageType"));
        }
        JsonArray items = new JsonArray();
        for (Store.Message m : Util.page(messages(c, type), Util.pageNumber(p), Util.pageSize(p, 20))) {
            items.add(item(m));
        }
        JsonObject r = Util.ok("ok");
        r.add("messages", items);
        return r;
    }

    /**
     * message/getById (id): one message, which is read from now on.
     */
    JsonObject getById(Map<String, String> p) {
        Store.Message m = store.message(Util.str(p, "id"));
        if (m == null) {
            return Util.fail(404, "消息不存在");
        }
        m.read = true;
        JsonObject o = new JsonObject();
        o.addProperty("title", m.title);
        o.addProperty("description", m.content);
        JsonObject r = Util.ok("ok");
        r.add("message", o);
        return r;
    }

    /**
     * message/readAll (customerId, messageType): marks every message of the category read.
     */
    JsonObject readAll(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        String type = type(p);
        if (type == null) {
            return Util.fail(400, "未知的消息类型 " + Util.str(p, "messageType"));
        }
        for (Store.Message m : messages(c, type)) {
            m.read = true;
        }
        return Util.ok("已清除未读");
    }

    /**
     * The Store's message type for the request's messageType; null for an unknown one.
     */
    private static String type(Map<String, String> p) {
        int messageType = Util.integer(p, -1, "messageType");
        return messageType < 0 || messageType >= TYPES.length ? null : TYPES[messageType];
    }

    /**
     * The customer's messages of one type, newest first.
     */
    private static List<Store.Message> messages(Store.Customer c, String type) {
        List<Store.Message> list = new ArrayList<>();
        for (int i = c.messages.size() - 1; i >= 0; i--) {
            if (type.equals(c.messages.get(i).type)) {
                list.add(c.messages.get(i));
            }
        }
        return list;
    }

    /**
     * Sends every customer a deal (优惠爆料) on the catalogue goods, computed from it: a tap opens
     * the goods (operationType 1). This is where the operators' pushes would land. False when the
     * goods is unknown.
     */
    boolean pushDeal(int platform, String goodsId) {
        JsonObject g = store.goods(platform, goodsId);
        if (g == null) {
            return false;
        }
        String text = String.format("券后%.2f元，领券立减%.0f元", Util.priceAfterCoupon(g), g.get("coupon").getAsDouble());
        for (Store.Customer c : store.customers()) {
            Store.Message m = store.addMessage(c, "deal", Util.text(g, "title"), text);
            m.operationType = 1;
            m.platform = platform;
            m.dataId = goodsId;
            m.imageUrl = store.url(Util.text(g, "image"));
        }
        return true;
    }

    /**
     * Sends every customer a selected activity (精选活动): with a page path a tap opens that page
     * (operationType 2), without one the selected goods (operationType 3).
     */
    void pushActivity(String title, String description, String page) {
        for (Store.Customer c : store.customers()) {
            Store.Message m = store.addMessage(c, "activity", title, description);
            m.operationType = page == null ? 3 : 2;
            m.dataId = page == null ? null : store.url(page);
        }
    }

    /**
     * A list row in the fields both list screens read, with what a tap on it opens
     * (operationType, platform, dataId; an order message: 4, the order's id; -1 opens nothing).
     */
    private JsonObject item(Store.Message m) {
        int category = 1;
        while (!TYPES[category].equals(m.type)) {
            category++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("messageType", category);
        if ("order".equals(m.type)) {
            o.addProperty("messageSubType", 6);
        }
        o.addProperty("title", m.title);
        o.addProperty("description", m.content);
        o.addProperty("imageUrl", m.imageUrl != null ? m.imageUrl : store.url("/static/message-" + m.type + ".png"));
        o.addProperty("addTime", m.addTime);
        o.addProperty("readStatus", m.read ? 1 : 0);
        o.addProperty("operationType", m.operationType);
        o.addProperty("platform", m.platform);
        o.addProperty("dataId", m.dataId);
        return o;
    }
}
