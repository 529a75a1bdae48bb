/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Price compare (拼多多返佣神器): the goods a customer added for
 * comparison on its detail page, each compared for the minutes catalogue.json's
 * priceCompareGoods gives it, kept here per customer.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PriceCompareEndpoints {

    private final Store store;
    private final HomeEndpoints home;
    /** By customer id: sourceGoodsId ("platform_goodsId") -> the time its comparison ends, oldest first. */
    private final Map<String, LinkedHashMap<String, String>> compared = new HashMap<>();

    PriceCompareEndpoints(Store store, HomeEndpoints home) {
        this.store = store;
        this.home = home;
    }

    /**
     * goods/addCustomerPriceCompareGoods (customerId, platform, goodsId, id): starts the goods'
     * comparison; adding it again while listed keeps its end time.
     */
    JsonObject add(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        int platform = Util.integer(p, 0, "platform");
        String goodsId = Util.str(p, "goodsId", "id");
        JsonObject rule = store.priceCompareRule(platform, goodsId);
        if (store.goods(platform, goodsId) == null || rule == null) {
            return Util.fail(400, "该商品不支持比价");
        }
        long end = System.currentTimeMillis() + rule.get("minutes").getAsLong() * 60000L;
        of(c).putIfAbsent(platform + "_" + goodsId, Store.format(new Date(end)));
        return Util.ok("已加入比价，" + rule.get("minutes").getAsInt() + "分钟后可查看");
    }

    /**
     * customerPriceCompareGoods/list (customerId): {customerPriceCompareGoods}, last added first.
     */
    JsonObject list(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, String> e : of(c).entrySet()) {
            String[] key = e.getKey().split("_", 2);
            JsonObject g = store.goods(Integer.parseInt(key[0]), key[1]);
            JsonObject o = home.goodsItem(g);
            o.addProperty("sourceGoodsId", e.getKey());
            o.addProperty("priceCompareEndTime", e.getValue());
            o.addProperty("sales", Util.text(g, "sales"));
            items.add(0, o);
        }
        JsonObject r = Util.ok("ok");
        r.add("customerPriceCompareGoods", Util.array(items));
        return r;
    }

    /**
     * customerPriceCompareGoods/remove (customerId, ids): removes the comma-separated
     * sourceGoodsIds (a trailing comma is allowed).
     */
    JsonObject remove(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        List<String> ids = new ArrayList<>();
        for (String id : Util.str(p, "ids").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return Util.fail(400, "请选择要删除的商品");
        }
        of(c).keySet().removeAll(ids);
        return Util.ok("删除成功");
    }

    private LinkedHashMap<String, String> of(Store.Customer c) {
        return compared.computeIfAbsent(c.id, k -> new LinkedHashMap<>());
    }
}
