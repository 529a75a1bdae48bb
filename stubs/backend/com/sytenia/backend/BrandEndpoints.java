/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. This part serves the brand sale screen (materials, brands, the
 * customer's subscribed brands), a material's or a brand's goods, the search within the brands,
 * subscribing and unsubscribing a brand and the "only my brands" switch. The subscriptions and
 * the switch are kept here, by customer id.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class BrandEndpoints {

    private final Store store;
    private final JsonObject cat;
    /** Subscribed brand ids by customer id, in the order subscribed. */
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    /** Customers whose brand menu shows only their subscribed brands. */
    private final Set<String> watching = new LinkedHashSet<>();

    BrandEndpoints(Store store) {
        this.store = store;
        this.cat = store.catalogue;
    }

    /**
     * brandPage/init (customerId): {brandGoodsMaterialList, bannerGoodsList, customerBrands,
     * defaultMaterial, baseBrands, goodsList, watchCustomerBrand}. The materials come first in the
     * brand menu; goodsList is the first material's first page; every brand carries subScribed 1
     * when the customer subscribed it, 0 otherwise; a guest has no subscriptions.
     */
    JsonObject init(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        Set<String> mine = c == null ? new LinkedHashSet<>() : subscribed(c.id);
        JsonArray materials = new JsonArray();
        JsonArray defaultMaterial = new JsonArray();
        for (JsonObject m : Util.objects(brands().getAsJsonArray("materials"))) {
            JsonObject o = new JsonObject();
            o.add("id", m.get("id"));
            o.add("name", m.get("name"));
            o.addProperty("image", store.url(Util.text(m, "image")));
            materials.add(o);
            JsonObject d = o.deepCopy();
            d.add("baseBrandId", m.get("id"));
            d.add("keyword", m.get("name"));
            d.addProperty("description", "");
            d.addProperty("subScribed", 0);
            defaultMaterial.add(d);
        }
        JsonArray banner = new JsonArray();
        for (JsonObject g : materialGoods()) {
            JsonObject o = new JsonObject();
            o.addProperty("image", store.url(Util.text(g, "image")));
            o.add("platform", g.get("platform"));
            o.add("goodsId", g.get("id"));
            o.addProperty("taobaoBizSceneId", "");
            o.addProperty("pinduoduoSearchId", "");
            banner.add(o);
        }
        JsonArray baseBrands = new JsonArray();
        JsonArray customerBrands = new JsonArray();
        for (String id : mine) {
            customerBrands.add(brandItem(brand(id), true));
        }
        for (JsonObject b : Util.objects(brands().getAsJsonArray("list"))) {
            baseBrands.add(brandItem(b, mine.contains(Util.text(b, "id"))));
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : materialGoods()) {
            goods.add(goodsItem(g));
        }
        JsonObject r = Util.ok("ok");
        r.add("brandGoodsMaterialList", materials);
        r.add("bannerGoodsList", banner);
        r.add("customerBrands", customerBrands);
        r.add("defaultMaterial", defaultMaterial);
        r.add("baseBrands", baseBrands);
        r.add("goodsList", Util.array(Util.page(goods, 1, 20)));
        r.addProperty("watchCustomerBrand", c != null && watching.contains(c.id) ? 1 : 0);
        return r;
    }

    /**
     * brandPage/brandGoodsList (customerId, materialId, currentPage, pageSize): {brandGoodsList},
     * one page of a material's goods (the catalogue's brand goods) or of a brand's shop goods.
     */
    JsonObject brandGoodsList(Map<String, String> p) {
        String id = Util.str(p, "materialId");
        List<JsonObject> goods = new ArrayList<>();
        if (material(id) != null) {
            for (JsonObject g : materialGoods()) {
                goods.add(goodsItem(g));
            }
        } else if (brand(id) != null) {
            String shop = Util.text(brand(id), "shopName");
            for (JsonObject g : Util.objects(cat.getAsJsonArray("goods"))) {
                if (shop.equals(Util.text(g, "shopName"))) {
                    goods.add(goodsItem(g));
                }
            }
        } else {
            return Util.fail(404, "品牌不存在");
        }
        JsonObject r = Util.ok("ok");
        r.add("brandGoodsList", Util.array(Util.page(goods, Util.pageNumber(p), Util.pageSize(p, 20))));
        return r;
    }

    /**
     * brandPage/searchGoodsList (customerId, keyword, currentPage, pageSize): {searchGoodsList},
     * one page of the brands' goods whose shop name or title has the keyword, the best selling
     * first.
     */
    JsonObject searchGoodsList(Map<String, String> p) {
        String keyword = Util.str(p, "keyword").toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            return Util.fail(400, "请输入搜索关键词");
        }
        Set<String> shops = new LinkedHashSet<>();
        for (JsonObject b : Util.objects(brands().getAsJsonArray("list"))) {
            shops.add(Util.text(b, "shopName"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : Util.objects(cat.getAsJsonArray("goods"))) {
            String shop = Util.text(g, "shopName");
            boolean match = shop.toLowerCase(Locale.ROOT).contains(keyword)
                    || Util.text(g, "title").toLowerCase(Locale.ROOT).contains(keyword);
            if (shops.contains(shop) && match) {
                found.add(g);
            }
        }
        found.sort(Util.goodsOrder("2"));
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : found) {
            goods.add(goodsItem(g));
        }
        JsonObject r = Util.ok("ok");
        r.add("searchGoodsList", Util.array(Util.page(goods, Util.pageNumber(p), Util.pageSize(p, 20))));
        return r;
    }

    /**
     * brandPage/subscribe (customerId, baseBrandId): the customer subscribes the brand; a guest
     * is refused, as is an unknown brand or one already subscribed.
     */
    JsonObject subscribe(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        String id = Util.str(p, "baseBrandId");
        if (brand(id) == null) {
            return Util.fail(404, "品牌不存在");
        }
        if (!subscribed(c.id).add(id)) {
            return Util.fail(400, "已订阅该品牌");
        }
        return Util.ok("订阅成功");
    }

    /**
     * brandPage/unSubscribe (customerId, baseBrandId): the customer drops the brand; refused for
     * a guest or a brand not subscribed.
     */
    JsonObject unSubscribe(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        if (!subscribed(c.id).remove(Util.str(p, "baseBrandId"))) {
            return Util.fail(400, "未订阅该品牌");
        }
        return Util.ok("已取消订阅");
    }

    /**
     * brandPage/watchCustomerBrand (customerId, watchCustomerBrand): 1 makes the brand menu show
     * only the customer's subscribed brands, 0 all brands; a guest is refused.
     */
    JsonObject watchCustomerBrand(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        if ("1".equals(Util.str(p, "watchCustomerBrand"))) {
            watching.add(c.id);
        } else {
            watching.remove(c.id);
        }
        return Util.ok("ok");
    }

    private Set<String> subscribed(String customerId) {
        return subscriptions.computeIfAbsent(customerId, k -> new LinkedHashSet<>());
    }

    private JsonObject brands() {
        return cat.getAsJsonObject("brands");
    }

    private JsonObject material(String id) {
        for (JsonObject m : Util.objects(brands().getAsJsonArray("materials"))) {
            if (Util.text(m, "id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    private JsonObject brand(String id) {
        for (JsonObject b : Util.objects(brands().getAsJsonArray("list"))) {
            if (Util.text(b, "id").equals(id)) {
                return b;
            }
        }
        return null;
    }

    /** The catalogue's brand goods, the best selling first. */
    private List<JsonObject> materialGoods() {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : Util.objects(cat.getAsJsonArray("goods"))) {
            if (g.has("brand") && g.get("brand").getAsBoolean()) {
                goods.add(g);
            }
        }
        goods.sort(Util.goodsOrder("2"));
        return goods;
    }

    /** A brand as the screen's brand rows and menus read it. */
    private JsonObject brandItem(JsonObject b, boolean subscribed) {
        JsonObject o = new JsonObject();
        o.add("id", b.get("id"));
        o.add("baseBrandId", b.get("id"));
        o.add("name", b.get("name"));
        o.addProperty("image", store.url(Util.text(b, "image")));
        o.add("description", b.get("description"));
        o.add("keyword", b.get("shopName"));
        o.addProperty("subScribed", subscribed ? 1 : 0);
        return o;
    }

    /** A goods as the screen's goods rows read it. */
    private JsonObject goodsItem(JsonObject g) {
        double afterCoupon = Util.priceAfterCoupon(g);
        JsonObject o = new JsonObject();
        o.add("platform", g.get("platform"));
        o.add("goodsId", g.get("id"));
        o.addProperty("taobaoBizSceneId", "");
        o.addProperty("pinduoduoSearchId", "");
        o.addProperty("image", store.url(Util.text(g, "image")));
        o.add("shopName", g.get("shopName"));
        o.add("title", g.get("title"));
        o.add("price", g.get("price"));
        o.addProperty("priceAfterCoupon", afterCoupon);
        o.addProperty("customerCommission", Util.round2(afterCoupon * g.get("commissionRate").getAsDouble()));
        return o;
    }
}
