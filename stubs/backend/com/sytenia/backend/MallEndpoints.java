/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The mall endpoints: the campaign lists (catalogue
 * "campaignSources", goods under a price cap, as the 9.9 list shows them; the platforms' own
 * sources are answered by HomeEndpoints) and the mall tab's live feed of goods news
 * (catalogue "goodsNewsTypes") with the copy and link conversions for a customer.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class MallEndpoints {

    private final Store store;
    private final HomeEndpoints home;
    private final JsonObject cat;

    MallEndpoints(Store store, HomeEndpoints home) {
        this.store = store;
        this.home = home;
        this.cat = store.catalogue;
    }

    // ---- campaign lists ----

    /**
     * mall/categories (goodsDataSourceId): for a campaign, the "all" categories and those with
     * campaign goods; any other source as HomeEndpoints answers it.
     */
    JsonObject categories(Map<String, String> p) {
        JsonObject campaign = campaign(Util.str(p, "goodsDataSourceId"));
        if (campaign == null) {
            return home.mallCategories(p);
        }
        List<JsonObject> goods = campaignGoods(campaign, "", "");
        JsonArray list = new JsonArray();
        for (JsonObject c : Util.objects(cat.getAsJsonArray("categories"))) {
            if (c.has("all") || !campaignGoods(campaign, Util.text(c, "id"), "").isEmpty()) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("name", c.get("name"));
                list.add(o);
            }
        }
        JsonObject r = Util.ok("ok");
        r.add("categories", goods.isEmpty() ? new JsonArray() : list);
        r.addProperty("hideSort", 0);
        r.addProperty("hideCategories", 0);
        return r;
    }

    /**
     * mall/goodsList (goodsDataSourceId, categoryId, keyword, sortType, currentPage, pageSize): for
     * a campaign, one page of its goods in the order of sortType; any other source as
     * HomeEndpoints answers it.
     */
    JsonObject goodsList(Map<String, String> p) {
        JsonObject campaign = campaign(Util.str(p, "goodsDataSourceId"));
        if (campaign == null) {
            return home.mallGoodsList(p);
        }
        List<JsonObject> goods = campaignGoods(campaign, Util.str(p, "categoryId"), Util.str(p, "keyword"));
        goods.sort(Util.goodsOrder(Util.str(p, "sortType")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : Util.page(goods, Util.pageNumber(p), Util.pageSize(p, 20))) {
            items.add(home.goodsItem(g));
        }
        JsonObject r = Util.ok("ok");
        r.add("goods", Util.array(items));
        return r;
    }

    private JsonObject campaign(String id) {
        JsonArray sources = cat.getAsJsonArray("campaignSources");
        for (JsonObject s : Util.objects(sources)) {
            if (id.equals(Util.text(s, "id"))) {
                return s;
            }
        }
        return null;
    }

    /** The catalogue goods under the campaign's price cap, of a category ("" or an "all" one: any). */
    private List<JsonObject> campaignGoods(JsonObject campaign, String categoryId, String keyword) {
        double cap = campaign.get("maxPriceAfterCoupon").getAsDouble();
        boolean anyCategory = categoryId.isEmpty();
        for (JsonObject c : Util.objects(cat.getAsJsonArray("categories"))) {
            anyCategory |= categoryId.equals(Util.text(c, "id")) && c.has("all");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : Util.objects(cat.getAsJsonArray("goods"))) {
            if (Util.priceAfterCoupon(g) <= cap
                    && (anyCategory || categoryId.equals(Util.text(g, "categoryId")))
                    && (keyword.isEmpty() || Util.text(g, "title").contains(keyword))) {
                list.add(g);
            }
        }
        return list;
    }

    // ---- the live feed (实时播报) ----

    /**
     * mall/goodsNews (type, minId, currentPage, pageSize): the news of the JD and Taobao goods
     * (platforms 1 and 2) that fit the type ("0" all), newest first; with minId, the page after
     * that entry, else the page currentPage. minId of the reply is the last entry's id.
     */
    JsonObject goodsNews(Map<String, String> p) {
        String type = Util.str(p, "type");
        JsonObject rule = cat.getAsJsonObject("goodsNewsTypes").getAsJsonObject(type);
        if (rule == null && !"0".equals(type)) {
            return Util.fail(400, "未知的播报类型 " + type);
        }
        int minId = Util.integer(p, Integer.MAX_VALUE, "minId");
        List<JsonObject> goods = Util.objects(cat.getAsJsonArray("goods"));
        List<JsonObject> news = new ArrayList<>();
        long now = System.currentTimeMillis();
        // The news id of a goods is its place in the catalogue counted from the end: the first
        // goods is the newest news, and each older one came 6 minutes earlier.
        for (int i = 0; i < goods.size(); i++) {
            JsonObject g = goods.get(i);
            int id = goods.size() - i;
            int platform = g.get("platform").getAsInt();
            if ((platform == 1 || platform == 2) && fits(rule, g) && id < minId) {
                news.add(newsItem(g, id, new Date(now - i * 360000L)));
            }
        }
        int size = Util.pageSize(p, 20);
        List<JsonObject> page = minId == Integer.MAX_VALUE ? Util.page(news, Util.pageNumber(p), size) : Util.page(news, 1, size);
        JsonObject r = Util.ok("ok");
        r.addProperty("minId", page.isEmpty() ? "" : Util.text(page.get(page.size() - 1), "id"));
        for (JsonObject o : page) {
            o.remove("id");
        }
        r.add("goodsNewsList", Util.array(page));
        return r;
    }

    private static boolean fits(JsonObject rule, JsonObject g) {
        if (rule == null) {
            return true;
        }
        if (rule.has("platform") && rule.get("platform").getAsInt() != g.get("platform").getAsInt()) {
            return false;
        }
        if (rule.has("shopType") && rule.get("shopType").getAsInt() != g.get("shopType").getAsInt()) {
            return false;
        }
        if (rule.has("minCoupon") && g.get("coupon").getAsDouble() < rule.get("minCoupon").getAsDouble()) {
            return false;
        }
        if (rule.has("minSales2H") && g.get("sales2H").getAsInt() < rule.get("minSales2H").getAsInt()) {
            return false;
        }
        if (rule.has("categoryIds") && !rule.getAsJsonArray("categoryIds").contains(g.get("categoryId"))) {
            return false;
        }
        return true;
    }

    private JsonObject newsItem(JsonObject g, int id, Date time) {
        int platform = g.get("platform").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("platform", platform);
        o.add("shopType", g.get("shopType"));
        o.addProperty("image", store.url(Util.text(g, "image")));
        o.addProperty("label", platform == 1 ? "京东线报" : "淘宝线报");
        o.addProperty("create_time", Store.format(time));
        JsonArray items = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("contentType", 1);
        text.addProperty("content", Util.text(g, "title") + "\n原价¥" + g.get("price").getAsDouble()
                + "，券后¥" + Util.priceAfterCoupon(g));
        items.add(text);
        JsonObject link = new JsonObject();
        link.addProperty("contentType", 2);
        link.addProperty("content", store.url(Util.text(g, "image")));
        items.add(link);
        o.add("goodsNewsItemList", items);
        return o;
    }

    /**
     * mall/convertGoodsNews (customerId, goodsNewsItemList: the news' items as JSON): the text to
     * copy: the text items, then for each goods picture the customer's rebate link.
     */
    JsonObject convertGoodsNews(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonArray items;
        try {
            items = JsonParser.parseString(Util.str(p, "goodsNewsItemList")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Util.fail(400, "播报内容有误");
        }
        StringBuilder content = new StringBuilder();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String text = Util.text(item, "content");
            if (item.get("contentType").getAsInt() == 2) {
                String link = rebateLink(c, text);
                if (link == null) {
                    return Util.fail(400, "商品链接无法转换");
                }
                text = "领券购买：" + link;
            }
            content.append(content.length() == 0 ? "" : "\n").append(text);
        }
        JsonObject r = Util.ok("ok");
        r.addProperty("content", content.toString());
        return r;
    }

    /**
     * mall/convertGoodsNewsUrl (url: a goods picture of the news, platform, customerId): {schemeUrl}
     * the customer's rebate link of that goods.
     */
    JsonObject convertGoodsNewsUrl(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        String link = rebateLink(c, Util.str(p, "url"));
        if (link == null || !link.contains("platform=" + Util.str(p, "platform") + "&")) {
            return Util.fail(400, "商品链接无法转换");
        }
        JsonObject r = Util.ok("ok");
        r.addProperty("schemeUrl", link);
        return r;
    }

    /** The customer's rebate link of the catalogue goods whose picture this is; null if none. */
    private String rebateLink(Store.Customer c, String image) {
        for (JsonObject g : Util.objects(cat.getAsJsonArray("goods"))) {
            if (image.equals(store.url(Util.text(g, "image")))) {
                return store.url("/h5/goods?platform=" + g.get("platform").getAsInt() + "&goodsId=" + Util.text(g, "id")
                        + "&relationId=" + c.id);
            }
        }
        return null;
    }
}
