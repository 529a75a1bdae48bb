/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Recognising the text a person copied (the app asks on each
 * resume) and friends' help (助力): a customer's help link, copied by a friend, lets the friend
 * help once; the helpers are kept per initiating customer and help activity.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ClipboardEndpoints {

    private static final Pattern HELP_LINK = Pattern.compile("friendsHelpActivityId=(\\w+)&initiatingCustomerId=(\\d+)");
    private static final Pattern GOODS_LINK = Pattern.compile("platform=(\\d+)&goodsId=(\\w+)");

    private final Store store;
    private final HomeEndpoints home;
    /** initiatingCustomerId + "/" + friendsHelpActivityId -> the helpers' customer ids, first first. */
    private final Map<String, List<String>> helpers = new HashMap<>();

    ClipboardEndpoints(Store store, HomeEndpoints home) {
        this.store = store;
        this.home = home;
    }

    /**
     * goods/getFromClipboard (customerId, keyword: the copied text): dataType 2 with
     * friendsHelpInfo for a customer's help link, 1 with the goods for a goods link or a goods'
     * title in the text, else 0 (no goods found).
     */
    JsonObject getFromClipboard(Map<String, String> p) {
        String text = Util.str(p, "keyword");
        if (text.isEmpty()) {
            return Util.fail(400, "请输入内容");
        }
        JsonObject r = Util.ok("ok");
        Matcher help = HELP_LINK.matcher(text);
        Store.Customer initiator = help.find() ? store.byId(help.group(2)) : null;
        if (initiator != null && activity(help.group(1)) != null) {
            JsonObject info = new JsonObject();
            info.addProperty("initiatingCustomerId", initiator.id);
            info.addProperty("avatar", initiator.avatar);
            info.addProperty("displayName", initiator.displayName);
            info.addProperty("friendsHelpActivityId", help.group(1));
            r.addProperty("dataType", 2);
            r.add("friendsHelpInfo", info);
            return r;
        }
        JsonObject goods = null;
        Matcher link = GOODS_LINK.matcher(text);
        if (link.find()) {
            goods = store.goods(Integer.parseInt(link.group(1)), link.group(2));
        }
        for (JsonObject g : Util.objects(store.catalogue.getAsJsonArray("goods"))) {
            if (goods == null && text.contains(Util.text(g, "title"))) {
                goods = g;
            }
        }
        r.addProperty("dataType", goods == null ? 0 : 1);
        if (goods != null) {
            r.add("goods", home.goodsItem(goods));
        }
        return r;
    }

    /**
     * customer/friendsHelp (customerId, friendsHelpActivityId, initiatingCustomerId): the customer
     * helps the initiator once; not their own, nor past the help the activity needs.
     */
    JsonObject friendsHelp(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        Store.Customer initiator = store.byId(Util.str(p, "initiatingCustomerId"));
        JsonObject activity = activity(Util.str(p, "friendsHelpActivityId"));
        if (initiator == null || activity == null) {
            return Util.fail(404, "助力活动不存在");
        }
        if (initiator == c) {
            return Util.fail(400, "不能为自己助力");
        }
        List<String> list = helpers.computeIfAbsent(initiator.id + "/" + Util.text(activity, "id"), k -> new ArrayList<>());
        if (list.contains(c.id)) {
            return Util.fail(400, "你已经助力过了");
        }
        if (list.size() >= activity.get("helpsNeeded").getAsInt()) {
            return Util.fail(400, "助力已完成");
        }
        list.add(c.id);
        return Util.ok("助力成功");
    }

    /** The customers who helped the initiator in the activity, first first; empty if none. */
    List<String> helpersOf(String initiatingCustomerId, String friendsHelpActivityId) {
        List<String> list = helpers.get(initiatingCustomerId + "/" + friendsHelpActivityId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private JsonObject activity(String id) {
        for (JsonObject a : Util.objects(store.catalogue.getAsJsonArray("friendsHelpActivities"))) {
            if (id.equals(Util.text(a, "id"))) {
                return a;
            }
        }
        return null;
    }
}
