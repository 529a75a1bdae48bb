/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. A goods' detail page (the goods, its recommendations) and the
 * customers' favourites, kept here per customer.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FavouritesEndpoints {

    private final Store store;
    private final HomeEndpoints home;
    /** Favourites by customer id: uniqueId -> the time it was collected, oldest first. */
    private final Map<String, LinkedHashMap<String, String>> favourites = new HashMap<>();

    FavouritesEndpoints(Store store, HomeEndpoints home) {
        this.store = store;
        this.home = home;
    }

    // ---- detail page ----

    /**
     * goods/goodsInfo (customerId, platform, goodsId, pinduoduoSearchId): {goods, promotionReward,
     * browseMallEnergy, priceCompareTimeStr}; goods carries whether this customer has collected
     * it. A goods not in the catalogue answers 5003, which closes the page.
     */
    JsonObject goodsInfo(Map<String, String> p) {
        JsonObject g = store.goods(Util.integer(p, 0, "platform"), Util.str(p, "goodsId"));
        if (g == null) {
            return Util.fail(5003, "商品已下架");
        }
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        JsonObject o = item(g);
        JsonArray banners = new JsonArray();
        banners.add(o.get("image"));
        // and a second picture of the goods, its detail view (the share screen offers both)
        banners.add(store.url("/static/goods-" + Util.text(g, "id") + "-detail.png"));
        o.add("bannerList", banners);
        o.addProperty("description", "");
        o.addProperty("couponEndTime", "");
        o.addProperty("couponUrl", "");
        o.addProperty("goodsUrl", "");
        o.addProperty("customerSubsidyCommission", 0);
        o.addProperty("collectedByCustomer", c != null && of(c).containsKey(Util.text(o, "uniqueId")) ? 1 : 0);
        JsonObject compare = store.priceCompareRule(g.get("platform").getAsInt(), Util.text(g, "id"));
        o.addProperty("priceCompareGoods", compare == null ? 0 : 1);
        o.addProperty("jingxiGoods", 0);
        o.addProperty("pinduoduoSearchId", Util.str(p, "pinduoduoSearchId"));
        JsonObject r = Util.ok("ok");
        r.add("goods", o);
        r.addProperty("priceCompareTimeStr", compare == null ? "" : "比价" + compare.get("minutes").getAsInt() + "分钟");
        r.add("promotionReward", store.catalogue.get("promotionReward"));
        // Browsing earns no energy here.
        r.addProperty("browseMallEnergy", false);
        r.addProperty("browseMallEnergyAmount", 0);
        return r;
    }

    /**
     * goods/recommendGoods (platform, goodsId, currentPage): other goods of the same platform and
     * category, best selling first, 10 a page.
     */
    JsonObject recommendGoods(Map<String, String> p) {
        JsonObject g = store.goods(Util.integer(p, 0, "platform"), Util.str(p, "goodsId"));
        if (g == null) {
            return Util.fail(5003, "商品已下架");
        }
        List<JsonObject> similar = new ArrayList<>();
        for (JsonObject other : Util.objects(store.catalogue.getAsJsonArray("goods"))) {
            if (!Util.text(other, "id").equals(Util.text(g, "id")) && other.get("platform").getAsInt() == g.get("platform").getAsInt()
                    && Util.text(other, "categoryId").equals(Util.text(g, "categoryId"))) {
                similar.add(other);
            }
        }
        similar.sort(Util.goodsOrder("2"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject s : Util.page(similar, Util.pageNumber(p), 10)) {
            items.add(item(s));
        }
        JsonObject r = Util.ok("ok");
        r.add("goods", Util.array(items));
        return r;
    }

    // ---- favourites ----

    /**
     * goods/collectGoods (customerId, platform, goodsId, id): adds the goods to the customer's
     * favourites; collecting it again keeps it where it is.
     */
    JsonObject collectGoods(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonObject g = store.goods(Util.integer(p, 0, "platform"), Util.str(p, "goodsId", "id"));
        if (g == null) {
            return Util.fail(404, "商品已下架");
        }
        LinkedHashMap<String, String> mine = of(c);
        String uniqueId = uniqueId(g);
        if (!mine.containsKey(uniqueId)) {
            mine.put(uniqueId, Store.now());
        }
        return Util.ok("收藏成功");
    }

    /**
     * goods/unfavoriteGoods (customerId, uniqueIds): removes the goods named in the comma-separated
     * list (a trailing comma is allowed) from the customer's favourites.
     */
    JsonObject unfavoriteGoods(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        List<String> ids = new ArrayList<>();
        for (String id : Util.str(p, "uniqueIds").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return Util.fail(400, "请选择要取消收藏的商品");
        }
        LinkedHashMap<String, String> mine = of(c);
        for (String id : ids) {
            mine.remove(id);
        }
        return Util.ok("已取消收藏");
    }

    /**
     * goods/findCollectGoodsByCustomerId (customerId, platform): {goods}, the customer's
     * favourites on that platform (all of them without one), last collected first.
     */
    JsonObject findCollectGoods(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        int platform = Util.integer(p, 0, "platform");
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, String> f : of(c).entrySet()) {
            String[] key = f.getKey().split("_", 2);
            JsonObject g = store.goods(Integer.parseInt(key[0]), key[1]);
            if (g != null && (platform == 0 || g.get("platform").getAsInt() == platform)) {
                JsonObject o = item(g);
                o.addProperty("dataType", 1);
                o.addProperty("collectedByCustomer", 1);
                o.addProperty("addTime", f.getValue());
                items.add(0, o);
            }
        }
        JsonObject r = Util.ok("ok");
        r.add("goods", Util.array(items));
        return r;
    }

    // ---- shared ----

    private LinkedHashMap<String, String> of(Store.Customer c) {
        LinkedHashMap<String, String> mine = favourites.get(c.id);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            favourites.put(c.id, mine);
        }
        return mine;
    }

    /**
     * The id a favourite is kept and removed under: platform and goods id, e.g. "1_1003".
     */
    private static String uniqueId(JsonObject g) {
        return g.get("platform").getAsInt() + "_" + Util.text(g, "id");
    }

    /**
     * The goods item of the goods lists, with the ids of a single goods.
     */
    private JsonObject item(JsonObject g) {
        JsonObject o = home.goodsItem(g);
        o.remove("waterfallFlowItemDataType");
        o.add("id", g.get("id"));
        o.addProperty("uniqueId", uniqueId(g));
        return o;
    }
}
