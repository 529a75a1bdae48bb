/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The WeChat groups tab: the deal groups of the catalogue
 * (wechatGroups) with their messages, the goods a message or a group mentions, and the groups
 * each customer pinned to the top of the list. A message names one goods (goodsId) or several
 * (goodsIds) of its platform, or is a picture (imgUrl, imgWidth, imgHeight). The group and
 * message calls are served under /external/ (URLContacts.BASE_URL_WX), the goods calls under /app/ (URLContacts.BASE_URL), as the
 * app sends them.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class WechatEndpoints {

    private final Store store;
    private final HomeEndpoints home;
    /** Per customer id: the groups they pinned, the latest pin first. */
    private final Map<String, LinkedList<String>> pins = new HashMap<>();

    WechatEndpoints(Store store, HomeEndpoints home) {
        this.store = store;
        this.home = home;
    }

    private List<JsonObject> groups() {
        return Util.objects(store.catalogue.getAsJsonArray("wechatGroups"));
    }

    private JsonObject group(String id) {
        for (JsonObject g : groups()) {
            if (Util.text(g, "id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    private List<String> pinsOf(String customerId) {
        LinkedList<String> own = pins.get(customerId);
        return own == null ? new LinkedList<>() : own;
    }

    private static List<JsonObject> messages(JsonObject group) {
        return Util.objects(group.getAsJsonArray("messages"));
    }

    /**
     * wechatGroup/list (customerId): the groups, the customer's pinned ones first (latest pin
     * first), the rest by their last message, newest first; each with its last message.
     */
    JsonObject list(Map<String, String> p) {
        List<String> pinned = pinsOf(Util.str(p, "customerId"));
        List<JsonObject> all = new ArrayList<>(groups());
        all.sort((a, b) -> {
            int pa = pinned.indexOf(Util.text(a, "id"));
            int pb = pinned.indexOf(Util.text(b, "id"));
            if (pa >= 0 || pb >= 0) {
                return pa < 0 ? 1 : pb < 0 ? -1 : Integer.compare(pa, pb);
            }
            return lastOf(b, "updatedAt").compareTo(lastOf(a, "updatedAt"));
        });
        JsonArray out = new JsonArray();
        for (JsonObject g : all) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Util.text(g, "id"));
            o.addProperty("name", Util.text(g, "name"));
            o.addProperty("imgUrl", store.url(Util.text(g, "imgUrl")));
            o.addProperty("lastMessage", lastOf(g, "content"));
            o.addProperty("updatedAt", lastOf(g, "updatedAt"));
            o.addProperty("pinned", pinned.contains(Util.text(g, "id")) ? 1 : 0);
            out.add(o);
        }
        JsonObject reply = Util.ok("ok");
        reply.add("wechatGroups", out);
        return reply;
    }

    private static String lastOf(JsonObject group, String field) {
        List<JsonObject> m = messages(group);
        return m.isEmpty() ? "" : Util.text(m.get(m.size() - 1), field);
    }

    /**
     * wechatMessage/list (customerId, wechatGroupId, messageId, queryNext, maxResults): without
     * messageId the latest maxResults messages; with it, up to maxResults after it (queryNext 1)
     * or before it (queryNext 0); oldest first. With the group's name and the customer's pin.
     */
    JsonObject messageList(Map<String, String> p) {
        JsonObject g = group(Util.str(p, "wechatGroupId"));
        if (g == null) {
            return Util.fail(1, "群不存在");
        }
        List<JsonObject> all = messages(g);
        int max = Math.max(1, Util.integer(p, 45, "maxResults"));
        String messageId = Util.str(p, "messageId");
        int from;
        int to;
        if (messageId.isEmpty()) {
            to = all.size();
            from = Math.max(0, to - max);
        } else {
            int at = -1;
            for (int i = 0; i < all.size(); i++) {
                if (Util.text(all.get(i), "id").equals(messageId)) {
                    at = i;
                }
            }
            if (at < 0) {
                return Util.fail(1, "消息不存在");
            }
            if (Util.integer(p, 1, "queryNext") == 0) {
                to = at;
                from = Math.max(0, to - max);
            } else {
                from = at + 1;
                to = Math.min(all.size(), from + max);
            }
        }
        return page(g, all.subList(from, to), p);
    }

    /**
     * wechatMessage/searchResult (customerId, wechatGroupId, messageId, maxResults): the chat
     * opened at a search result: that message and up to maxResults - 1 after it, oldest first.
     */
    JsonObject searchResult(Map<String, String> p) {
        JsonObject g = group(Util.str(p, "wechatGroupId"));
        if (g == null) {
            return Util.fail(1, "群不存在");
        }
        List<JsonObject> all = messages(g);
        String messageId = Util.str(p, "messageId");
        for (int i = 0; i < all.size(); i++) {
            if (Util.text(all.get(i), "id").equals(messageId)) {
                int max = Math.max(1, Util.integer(p, 45, "maxResults"));
                return page(g, all.subList(i, Math.min(all.size(), i + max)), p);
            }
        }
        return Util.fail(1, "消息不存在");
    }

    /**
     * A page of the group's messages: type 1 text (with its first goods), 3 an image (with its
     * size; its text is WeChat's "[图片]"); with the group's name and the customer's pin.
     */
    private JsonObject page(JsonObject g, List<JsonObject> messages, Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject m : messages) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Util.text(m, "id"));
            if (m.has("imgUrl")) {
                o.addProperty("messageType", 3);
                o.addProperty("content", "[图片]");
                o.addProperty("imgUrl", store.url(Util.text(m, "imgUrl")));
                o.add("imgWidth", m.get("imgWidth"));
                o.add("imgHeight", m.get("imgHeight"));
            } else {
                o.addProperty("messageType", 1);
                o.addProperty("content", Util.text(m, "content"));
            }
            List<String> goodsIds = goodsIds(m);
            if (!goodsIds.isEmpty()) {
                o.add("platform", m.get("platform"));
                o.addProperty("goodsId", goodsIds.get(0));
            }
            o.addProperty("updatedAt", Util.text(m, "updatedAt"));
            out.add(o);
        }
        JsonObject reply = Util.ok("ok");
        reply.addProperty("wechatGroupName", Util.text(g, "name"));
        reply.addProperty("pinned", pinsOf(Util.str(p, "customerId")).contains(Util.text(g, "id")) ? 1 : 0);
        reply.add("wechatMessages", out);
        return reply;
    }

    /**
     * wechatGroupCustomerTop/top (customerId, wechatGroupId): pins the group for a signed-in
     * customer, ahead of their earlier pins.
     */
    JsonObject top(Map<String, String> p) {
        String customerId = Util.str(p, "customerId");
        if (store.byId(customerId) == null) {
            return Util.fail(401, "请先登录");
        }
        String id = Util.str(p, "wechatGroupId");
        if (group(id) == null) {
            return Util.fail(1, "群不存在");
        }
        LinkedList<String> own = pins.computeIfAbsent(customerId, k -> new LinkedList<>());
        own.remove(id);
        own.addFirst(id);
        return Util.ok("置顶成功");
    }

    /**
     * wechatGroupCustomerTop/cancel (customerId, wechatGroupId): unpins the group; refused when it
     * is not pinned.
     */
    JsonObject cancel(Map<String, String> p) {
        String customerId = Util.str(p, "customerId");
        if (store.byId(customerId) == null) {
            return Util.fail(401, "请先登录");
        }
        if (!pinsOf(customerId).remove(Util.str(p, "wechatGroupId"))) {
            return Util.fail(1, "该群未置顶");
        }
        return Util.ok("已取消置顶");
    }

    /**
     * wechatMessage/goods/goodsListByMessageId (wechatMessageId): the catalogue goods the message
     * mentions (none for a message without goods).
     */
    JsonObject goodsListByMessageId(Map<String, String> p) {
        String messageId = Util.str(p, "wechatMessageId");
        JsonArray out = new JsonArray();
        for (JsonObject g : groups()) {
            for (JsonObject m : messages(g)) {
                if (Util.text(m, "id").equals(messageId)) {
                    addGoods(m, out);
                }
            }
        }
        JsonObject reply = Util.ok("ok");
        reply.add("goods", out);
        return reply;
    }

    /**
     * wechatMessage/goods/goodsList (wechatGroupId, currentPage, pageSize): the goods the group's
     * messages mention, the latest message first, a page of them.
     */
    JsonObject goodsList(Map<String, String> p) {
        JsonObject g = group(Util.str(p, "wechatGroupId"));
        if (g == null) {
            return Util.fail(1, "群不存在");
        }
        JsonArray all = new JsonArray();
        List<JsonObject> m = messages(g);
        for (int i = m.size() - 1; i >= 0; i--) {
            addGoods(m.get(i), all);
        }
        List<JsonObject> page = Util.page(Util.objects(all), Util.pageNumber(p), Util.pageSize(p, 20));
        JsonObject reply = Util.ok("ok");
        reply.add("goods", Util.array(page));
        return reply;
    }

    private void addGoods(JsonObject message, JsonArray out) {
        for (String goodsId : goodsIds(message)) {
            JsonObject g = store.goods(message.get("platform").getAsInt(), goodsId);
            if (g != null) {
                JsonObject o = home.goodsItem(g);
                o.add("couponQuota", g.get("coupon"));
                out.add(o);
            }
        }
    }

    /** The goods a message mentions: its goodsId, or its goodsIds when it names several. */
    private static List<String> goodsIds(JsonObject message) {
        List<String> ids = new ArrayList<>();
        if (message.has("goodsId")) {
            ids.add(Util.text(message, "goodsId"));
        }
        if (message.has("goodsIds")) {
            message.getAsJsonArray("goodsIds").forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }
}
