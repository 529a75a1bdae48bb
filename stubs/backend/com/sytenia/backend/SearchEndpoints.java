/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The goods search: the search page (hot words, the customer's
 * history, banners), the search itself over the catalogue's goods, and clearing the history. The
 * history and the search counts behind the hot words are kept here.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchEndpoints {

    /** Keywords kept in a customer's history, the latest first. */
    private static final int HISTORY_SIZE = 10;
    /** Hot words on the search page. */
    private static final int HOT_SIZE = 8;

    private final Store store;
    private final HomeEndpoints home;
    private final JsonObject cat;
    /** Search history by customer id, the latest first, each keyword once. */
    private final Map<String, LinkedList<String>> histories = new HashMap<>();
    /** How often each keyword was searched and found goods, in the order first searched. */
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();

    SearchEndpoints(Store store, HomeEndpoints home) {
        this.store = store;
        this.home = home;
        this.cat = store.catalogue;
    }

    /**
     * goods/searchInit (customerId): {hotSearchs, searchHistories, banners}. Hot words are the
     * keywords searched most (that found goods), filled up with the first words of the titles of
     * the goods selling most now; a guest has no history.
     */
    JsonObject searchInit(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        List<String> hot = new ArrayList<>();
        List<Map.Entry<String, Integer>> counted = new ArrayList<>(searchCounts.entrySet());
        counted.sort((a, b) -> b.getValue() - a.getValue());
        for (Map.Entry<String, Integer> e : counted) {
            if (hot.size() < HOT_SIZE) {
                hot.add(e.getKey());
            }
        }
        List<JsonObject> goods = Util.objects(cat.getAsJsonArray("goods"));
        goods.sort(Util.goodsOrder("1"));
        for (JsonObject g : goods) {
            String word = Util.text(g, "title").split("\\s+")[0];
            if (hot.size() < HOT_SIZE && !hot.contains(word)) {
                hot.add(word);
            }
        }
        JsonArray hotSearchs = new JsonArray();
        hot.forEach(hotSearchs::add);
        JsonArray histories = new JsonArray();
        if (c != null && this.histories.containsKey(c.id)) {
            this.histories.get(c.id).forEach(histories::add);
        }
        JsonArray banners = new JsonArray();
        for (JsonObject b : Util.objects(cat.getAsJsonArray("searchBanners"))) {
            JsonObject o = new JsonObject();
            o.addProperty("imgUrl", store.url(Util.text(b, "imageUrl")));
            banners.add(o);
        }
        JsonObject r = Util.ok("ok");
        r.add("hotSearchs", hotSearchs);
        r.add("searchHistories", histories);
        r.add("banners", banners);
        return r;
    }

    /**
     * goods/search (customerId, platform, keyword, sortType, hasCoupon, currentPage, pageSize):
     * one page of the platform's goods whose title has every word of the keyword, with a coupon
     * only when hasCoupon is 1, in the order of sortType. The keyword goes to the front of the
     * customer's history.
     */
    JsonObject search(Map<String, String> p) {
        String keyword = Util.str(p, "keyword");
        if (keyword.isEmpty()) {
            return Util.fail(400, "请输入搜索关键词");
        }
        String platform = Util.str(p, "platform");
        String sourceId = null;
        for (JsonObject s : Util.objects(cat.getAsJsonArray("goodsDataSources"))) {
            if (platform.equals(Util.text(s, "platform"))) {
                sourceId = Util.text(s, "id");
            }
        }
        if (sourceId == null) {
            return Util.fail(400, "未知的平台 " + platform);
        }
        // The platform's goods as list items, in the order asked for.
        Map<String, String> all = new HashMap<>();
        all.put("goodsDataSourceId", sourceId);
        all.put("sortType", Util.str(p, "sortType"));
        all.put("currentPage", "1");
        all.put("pageSize", String.valueOf(cat.getAsJsonArray("goods").size()));
        String[] words = keyword.toLowerCase(Locale.ROOT).split("\\s+");
        boolean couponOnly = "1".equals(Util.str(p, "hasCoupon"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : Util.objects(home.mallGoodsList(all).getAsJsonArray("goods"))) {
            String title = Util.text(item, "title").toLowerCase(Locale.ROOT);
            boolean match = !couponOnly || item.get("couponAmount").getAsDouble() > 0;
            for (String w : words) {
                match &= title.contains(w);
            }
            if (match) {
                found.add(item);
            }
        }
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c != null) {
            LinkedList<String> history = histories.computeIfAbsent(c.id, k -> new LinkedList<>());
            history.remove(keyword);
            history.addFirst(keyword);
            while (history.size() > HISTORY_SIZE) {
                history.removeLast();
            }
        }
        if (!found.isEmpty() && Util.pageNumber(p) == 1) {
            searchCounts.merge(keyword, 1, Integer::sum);
        }
        JsonObject r = Util.ok("ok");
        r.add("goods", Util.array(Util.page(found, Util.pageNumber(p), Util.pageSize(p, 20))));
        return r;
    }

    /**
     * goods/deleteSearchHistory (customerId): clears the customer's search history.
     */
    JsonObject deleteSearchHistory(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        histories.remove(c.id);
        return Util.ok("搜索历史已清空");
    }
}
