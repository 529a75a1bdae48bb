/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Searching the WeChat deal groups' messages (served under
 * /external/, URLContacts.BASE_URL_WX): the hot words (the words customers searched most, then
 * the catalogue's wechatHotWords), each customer's search history, and the text messages that
 * hold a keyword.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class WechatSearchEndpoints {

    private static final int HOT_WORDS = 8;
    private static final int HISTORY = 10;

    private final Store store;
    /** Per customer id: the keywords searched, the latest first, each once. */
    private final Map<String, LinkedList<String>> history = new HashMap<>();
    /** How often each keyword was searched, by all customers. */
    private final Map<String, Integer> searched = new HashMap<>();

    WechatSearchEndpoints(Store store) {
        this.store = store;
    }

    /** wechatSearch/hotWords (customerId): {hotWords, searchHistory}. */
    JsonObject hotWords(Map<String, String> p) {
        List<String> top = new ArrayList<>(searched.keySet());
        top.sort((a, b) -> searched.get(b) - searched.get(a));
        Set<String> hot = new LinkedHashSet<>(top);
        for (JsonElement e : store.catalogue.getAsJsonArray("wechatHotWords")) {
            hot.add(e.getAsString());
        }
        JsonArray hotWords = new JsonArray();
        hot.stream().limit(HOT_WORDS).forEach(hotWords::add);
        JsonArray own = new JsonArray();
        history.getOrDefault(Util.str(p, "customerId"), new LinkedList<>()).forEach(own::add);
        JsonObject reply = Util.ok("ok");
        reply.add("hotWords", hotWords);
        reply.add("searchHistory", own);
        return reply;
    }

    /** wechatSearch/clearSearchHistory (customerId). */
    JsonObject clearSearchHistory(Map<String, String> p) {
        if (store.byId(Util.str(p, "customerId")) == null) {
            return Util.fail(401, "请先登录");
        }
        history.remove(Util.str(p, "customerId"));
        return Util.ok("已清空");
    }

    /**
     * wechatSearch/search (customerId, message, wechatGroupId optional, currentPage, pageSize):
     * the text messages of the group (or of all groups) holding the keyword, newest first, a page
     * of them. An empty keyword filters nothing and is not kept; any other goes into the
     * customer's history (signed in) and the hot-word counts.
     */
    JsonObject search(Map<String, String> p) {
        String keyword = Util.str(p, "message");
        String groupId = Util.str(p, "wechatGroupId");
        if (!keyword.isEmpty() && Util.pageNumber(p) == 1) {
            searched.merge(keyword, 1, Integer::sum);
            String customerId = Util.str(p, "customerId");
            if (store.byId(customerId) != null) {
                LinkedList<String> own = history.computeIfAbsent(customerId, k -> new LinkedList<>());
                own.remove(keyword);
                own.addFirst(keyword);
                while (own.size() > HISTORY) {
                    own.removeLast();
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : Util.objects(store.catalogue.getAsJsonArray("wechatGroups"))) {
            if (!groupId.isEmpty() && !groupId.equals(Util.text(g, "id"))) {
                continue;
            }
            for (JsonObject m : Util.objects(g.getAsJsonArray("messages"))) {
                if (m.has("content") && Util.text(m, "content").contains(keyword)) {
                    JsonObject o = new JsonObject();
                    o.add("id", m.get("id"));
                    o.addProperty("messageType", 1);
                    o.add("content", m.get("content"));
                    o.add("wechatGroupId", g.get("id"));
                    o.add("createdAt", m.get("updatedAt"));
                    o.addProperty("wechatGroupImageUrl", store.url(Util.text(g, "imgUrl")));
                    o.add("wechatGroupName", g.get("name"));
                    found.add(o);
                }
            }
        }
        found.sort((a, b) -> Util.text(b, "createdAt").compareTo(Util.text(a, "createdAt")));
        JsonObject reply = Util.ok("ok");
        reply.add("wechatMessages", Util.array(Util.page(found, Util.pageNumber(p), Util.pageSize(p, 20))));
        return reply;
    }
}
