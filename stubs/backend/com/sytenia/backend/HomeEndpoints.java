/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The endpoints of the app's start (splash screen) and of the main
 * screen's first tab, answered from the catalogue and the Store.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {

    private final Store store;
    private final JsonObject cat;

    HomeEndpoints(Store store) {
        this.store = store;
        this.cat = store.catalogue;
    }

    // ---- start ----

    /**
     * android/getMinimumVersion: {minimumVersion, currentVersion, downloadLink}.
     */
    JsonObject minimumVersion(Map<String, String> p) {
        JsonObject r = Util.ok("ok");
        JsonObject v = cat.getAsJsonObject("versions");
        r.add("minimumVersion", v.get("minimumVersion"));
        r.add("currentVersion", v.get("currentVersion"));
        r.addProperty("downloadLink", store.url(Util.text(v, "downloadLink")));
        return r;
    }

    /**
     * android/init: the versions plus the splash (adType as SpaleActivity reads it: 0 SDK ad,
     * 1 custom image, 2 none).
     */
    JsonObject androidInit(Map<String, String> p) {
        JsonObject r = minimumVersion(p);
        r.remove("downloadLink");
        JsonObject s = cat.getAsJsonObject("splash");
        r.add("adType", s.get("adType"));
        r.addProperty("customAdImageUrl", store.url(Util.text(s, "customAdImageUrl")));
        r.addProperty("customAdRedirectH5Url", store.url(Util.text(s, "customAdRedirectH5Url")));
        return r;
    }

    // ---- front page ----

    /**
     * frontPage/init (customerId, taobaoPlatformFirst): platform tabs, brand goods, layouts,
     * floating buttons, notice bar and the customer's unread message count.
     */
    JsonObject frontPageInit(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        List<JsonObject> sources = Util.objects(cat.getAsJsonArray("goodsDataSources"));
        if ("1".equals(Util.str(p, "taobaoPlatformFirst"))) {
            sources.sort((a, b) -> Boolean.compare(b.get("platform").getAsInt() == 2, a.get("platform").getAsInt() == 2));
        }
        JsonArray platforms = new JsonArray();
        for (JsonObject s : sources) {
            JsonObject o = new JsonObject();
            o.add("title", s.get("title"));
            o.add("description", s.get("description"));
            o.add("goodsDataSourceId", s.get("id"));
            o.add("platform", s.get("platform"));
            o.addProperty("selector", false);
            platforms.add(o);
        }
        List<JsonObject> brand = new ArrayList<>();
        for (JsonObject g : Util.objects(cat.getAsJsonArray("goods"))) {
            if (g.get("brand").getAsBoolean()) {
                brand.add(g);
            }
        }
        brand.sort(Util.goodsOrder("2"));
        JsonArray brandGoods = new JsonArray();
        for (JsonObject g : brand) {
            JsonObject o = new JsonObject();
            o.add("platform", g.get("platform"));
            o.add("goodsId", g.get("id"));
            o.addProperty("taobaoBizSceneId", "");
            o.addProperty("pinduoduoSearchId", "");
            o.addProperty("image", store.url(g.get("image").getAsString()));
            o.add("title", g.get("title"));
            o.addProperty("price", Util.priceAfterCoupon(g));
            brandGoods.add(o);
        }
        JsonArray buttons = new JsonArray();
        for (JsonObject b : Util.objects(cat.getAsJsonArray("floatingButtons"))) {
            JsonObject o = b.deepCopy();
            o.addProperty("imageUrl", store.url(Util.text(b, "imageUrl")));
            o.addProperty("backgroundImageUrl", store.url(Util.text(b, "backgroundImageUrl")));
            o.addProperty("redirectUrl", store.url(Util.text(b, "redirectUrl")));
            buttons.add(o);
        }
        JsonObject r = Util.ok("ok");
        r.add("frontpagePlatforms", platforms);
        r.add("frontpagePlatformList", platforms.deepCopy());
        r.add("banrdGoodsList", brandGoods);
        r.add("brandListSubTitle", cat.get("brandListSubTitle"));
        r.add("frontpageFloatingButtons", buttons);
        r.add("frontstageLayouts", layouts(cat.getAsJsonArray("frontPageLayouts")));
        r.addProperty("noticeBar", notice("1"));
        r.addProperty("unreadMessageCount", c == null ? 0 : c.unread(null));
        return r;
    }

    /**
     * frontPage/topActivities (customerId): the activity dialogs not shown to this customer yet
     * (guests get the guest ones once).
     */
    JsonObject topActivities(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        String audience = c == null ? "guest" : "customer";
        JsonArray list = new JsonArray();
        for (JsonObject a : Util.objects(cat.getAsJsonArray("topActivities"))) {
            if (audience.equals(Util.text(a, "audience")) && store.markShown(c == null ? "" : c.id, Util.text(a, "id"))) {
                JsonObject o = new JsonObject();
                o.add("activityType", a.get("activityType"));
                o.add("authType", a.get("authType"));
                o.addProperty("imageUrl", store.url(Util.text(a, "imageUrl")));
                o.addProperty("redirectUrl", store.url(Util.text(a, "redirectUrl")));
                o.add("redirectUrlTitle", a.get("redirectUrlTitle"));
                list.add(o);
            }
        }
        JsonObject r = Util.ok("ok");
        r.add("topActivities", list);
        return r;
    }

    /**
     * frontstageLayout/initByPositionType (positionType): the layouts of a channel page, its
     * goods source and that source's categories.
     */
    JsonObject layoutsByPositionType(Map<String, String> p) {
        JsonObject position = cat.getAsJsonObject("positionLayouts").getAsJsonObject(Util.str(p, "positionType"));
        JsonObject r = Util.ok("ok");
        if (position == null) {
            r.add("frontstageLayouts", new JsonArray());
            r.add("categories", new JsonArray());
            return r;
        }
        JsonObject source = source(Util.text(position, "goodsDataSourceId"));
        r.add("frontstageLayouts", layouts(position.getAsJsonArray("layouts")));
        r.add("categories", categories(source.get("platform").getAsInt()));
        r.add("goodsDataSourceId", source.get("id"));
        return r;
    }

    /**
     * noticeBar/noticeBar (positionType): {noticeBar}, "" when the position has none.
     */
    JsonObject noticeBar(Map<String, String> p) {
        JsonObject r = Util.ok("ok");
        r.addProperty("noticeBar", notice(Util.str(p, "positionType")));
        return r;
    }

    // ---- goods ----

    /**
     * mall/categories (goodsDataSourceId): the categories that have goods on the source's
     * platform, "all" categories first.
     */
    JsonObject mallCategories(Map<String, String> p) {
        JsonObject source = source(Util.str(p, "goodsDataSourceId"));
        if (source == null) {
            return Util.fail(400, "未知的商品数据源 " + Util.str(p, "goodsDataSourceId"));
        }
        JsonObject r = Util.ok("ok");
        r.add("categories", categories(source.get("platform").getAsInt()));
        r.addProperty("hideSort", 0);
        r.addProperty("hideCategories", 0);
        return r;
    }

    /**
     * mall/goodsList (goodsDataSourceId, categoryId, keyword, sortType, currentPage, pageSize,
     * initWaterfallFlow): one page of goods, with the configured entries mixed in when
     * initWaterfallFlow is 1.
     */
    JsonObject mallGoodsList(Map<String, String> p) {
        String sourceId = Util.str(p, "goodsDataSourceId");
        JsonObject source = source(sourceId);
        if (!sourceId.isEmpty() && source == null) {
            return Util.fail(400, "未知的商品数据源 " + sourceId);
        }
        int platform = source == null ? 0 : source.get("platform").getAsInt();
        String categoryId = Util.str(p, "categoryId");
        String keyword = Util.str(p, "keyword");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : Util.objects(cat.getAsJsonArray("goods"))) {
            if ((platform == 0 || g.get("platform").getAsInt() == platform)
                    && (categoryId.isEmpty() || isAllCategory(categoryId) || categoryId.equals(Util.text(g, "categoryId")))
                    && (keyword.isEmpty() || Util.text(g, "title").contains(keyword))) {
                goods.add(g);
            }
        }
        goods.sort(Util.goodsOrder(Util.str(p, "sortType")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : goods) {
            items.add(goodsItem(g));
        }
        if ("1".equals(Util.str(p, "initWaterfallFlow")) && keyword.isEmpty()) {
            items = Util.mixIn(items, flowEntries(cat.getAsJsonArray("goodsWaterfall"), 1));
        }
        JsonObject r = Util.ok("ok");
        r.add("goods", Util.array(Util.page(items, Util.pageNumber(p), Util.pageSize(p, 20))));
        return r;
    }

    /**
     * goods/goodsDataInterfaceMaterialWaterfallFlow/parse (id): what a tapped configured entry
     * opens: {operationType, activityLinkConvertInfo {url, h5Title}}.
     */
    JsonObject waterfallParse(Map<String, String> p) {
        String id = Util.str(p, "id");
        List<JsonObject> entries = Util.objects(cat.getAsJsonArray("goodsWaterfall"));
        entries.addAll(Util.objects(cat.getAsJsonArray("shopWaterfall")));
        for (JsonObject e : entries) {
            if (id.equals(Util.text(e, "id"))) {
                JsonObject info = new JsonObject();
                info.addProperty("url", store.url(e.has("url") ? Util.text(e, "url") : Util.text(e, "operationText")));
                info.add("h5Title", e.get("title"));
                JsonObject r = Util.ok("ok");
                r.add("operationType", e.get("parseOperationType"));
                r.add("activityLinkConvertInfo", info);
                return r;
            }
        }
        return Util.fail(404, "条目不存在 " + id);
    }

    /**
     * frontpage/frontpageEleme/init (lat, lng, categoryId, currentPage, pageSize, pageSessionId,
     * disableWaterfallFlow): shop categories and one page of shops, nearest first.
     */
    JsonObject elemeInit(Map<String, String> p) {
        double lat = Util.decimal(p, "lat");
        double lng = Util.decimal(p, "lng");
        String categoryId = Util.str(p, "categoryId");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject s : Util.objects(cat.getAsJsonArray("shops"))) {
            if (categoryId.isEmpty() || isAllShopCategory(categoryId) || categoryId.equals(Util.text(s, "categoryId"))) {
                shops.add(s);
            }
        }
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            shops.sort((a, b) -> Double.compare(
                    Util.distance(lat, lng, a.get("lat").getAsDouble(), a.get("lng").getAsDouble()),
                    Util.distance(lat, lng, b.get("lat").getAsDouble(), b.get("lng").getAsDouble())));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject s : shops) {
            JsonObject o = new JsonObject();
            o.add("title", s.get("title"));
            o.add("goodsDataInterfaceMaterialWaterfallFlowItemId", s.get("id"));
            o.addProperty("waterfallFlowItemDataType", 2);
            o.addProperty("waterfallFlowItemAuthType", 0);
            o.addProperty("waterfallFlowItemWidth", 300);
            o.addProperty("waterfallFlowItemHeight", 300);
            o.addProperty("waterfallFlowItemImageUrl", store.url(Util.text(s, "image")));
            o.addProperty("imageUrl", store.url(Util.text(s, "image")));
            o.addProperty("wechatMiniProgramOriginalId", "YOUR_WX_MINI_PROGRAM_ID");
            o.addProperty("wechatMiniProgramPath", "pages/shop/index?id=" + Util.text(s, "id"));
            o.addProperty("sales", "月售" + s.get("monthSales").getAsInt());
            o.add("customerCommission", s.get("commissionRate"));
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                o.addProperty("distance", Math.round(Util.distance(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble())));
            }
            items.add(o);
        }
        if (!"1".equals(Util.str(p, "disableWaterfallFlow"))) {
            items = Util.mixIn(items, flowEntries(cat.getAsJsonArray("shopWaterfall"), 1));
        }
        JsonArray categories = new JsonArray();
        for (JsonObject sc : Util.objects(cat.getAsJsonArray("shopCategories"))) {
            if (sc.has("all") || hasShops(Util.text(sc, "id"))) {
                JsonObject o = new JsonObject();
                o.add("id", sc.get("id"));
                o.add("name", sc.get("name"));
                categories.add(o);
            }
        }
        String session = Util.str(p, "pageSessionId");
        JsonObject r = Util.ok("ok");
        r.addProperty("pageSessionId", session.isEmpty() ? store.newPageSessionId() : session);
        r.add("categories", categories);
        r.add("waterfallFlowDataList", Util.array(Util.page(items, Util.pageNumber(p), Util.pageSize(p, 20))));
        return r;
    }

    /**
     * message/getUnreadMessageCount (customerId): {noticeUnreadCount, orderMessageUnreadCount,
     * total}; all 0 for a guest.
     */
    JsonObject unreadMessageCount(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        JsonObject r = Util.ok("ok");
        r.addProperty("noticeUnreadCount", c == null ? 0 : c.unread("notice"));
        r.addProperty("orderMessageUnreadCount", c == null ? 0 : c.unread("order"));
        r.addProperty("total", c == null ? 0 : c.unread(null));
        return r;
    }

    // ---- shared ----

    private JsonObject source(String id) {
        for (JsonObject s : Util.objects(cat.getAsJsonArray("goodsDataSources"))) {
            if (Util.text(s, "id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Categories of a platform: the "all" ones and those with goods there; platform 5 (local
     * shops) has the shop categories.
     */
    private JsonArray categories(int platform) {
        JsonArray list = new JsonArray();
        boolean shops = platform == 5;
        for (JsonObject c : Util.objects(cat.getAsJsonArray(shops ? "shopCategories" : "categories"))) {
            String id = Util.text(c, "id");
            if (c.has("all") || (shops ? hasShops(id) : hasGoods(platform, id))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.add("name", c.get("name"));
                list.add(o);
            }
        }
        return list;
    }

    private boolean hasGoods(int platform, String categoryId) {
        for (JsonObject g : Util.objects(cat.getAsJsonArray("goods"))) {
            if (g.get("platform").getAsInt() == platform && categoryId.equals(Util.text(g, "categoryId"))) {
                return true;
            }
        }
        return false;
    }

    private boolean hasShops(String categoryId) {
        for (JsonObject s : Util.objects(cat.getAsJsonArray("shops"))) {
            if (categoryId.equals(Util.text(s, "categoryId"))) {
                return true;
            }
        }
        return false;
    }

    private boolean isAllCategory(String id) {
        return isAll(cat.getAsJsonArray("categories"), id);
    }

    private boolean isAllShopCategory(String id) {
        return isAll(cat.getAsJsonArray("shopCategories"), id);
    }

    private static boolean isAll(JsonArray categories, String id) {
        for (JsonObject c : Util.objects(categories)) {
            if (id.equals(Util.text(c, "id"))) {
                return c.has("all");
            }
        }
        return false;
    }

    /**
     * A goods entry as MallGoodsListBean.GoodsDTO reads it.
     */
    JsonObject goodsItem(JsonObject g) {
        double afterCoupon = Util.priceAfterCoupon(g);
        JsonObject o = new JsonObject();
        o.add("platform", g.get("platform"));
        o.add("goodsId", g.get("id"));
        o.addProperty("taobaoBizSceneId", "");
        o.addProperty("pinduoduoSearchId", "");
        o.add("title", g.get("title"));
        o.addProperty("image", store.url(Util.text(g, "image")));
        o.add("shopName", g.get("shopName"));
        o.add("shopType", g.get("shopType"));
        o.add("price", g.get("price"));
        o.addProperty("priceAfterCoupon", afterCoupon);
        o.add("couponAmount", g.get("coupon"));
        double commission = Util.round2(afterCoupon * g.get("commissionRate").getAsDouble());
        o.addProperty("customerCommission", commission);
        // What the purchase earns besides the rebate: energy (猫粮) one for one with the rebate, and
        // gold coins at 100 coins a yuan.
        o.addProperty("customerEnergy", commission);
        o.addProperty("customerGoldCoins", Math.round(commission * 100));
        o.addProperty("sales", String.valueOf(g.get("sales").getAsInt()));
        o.addProperty("sales2H", String.valueOf(g.get("sales2H").getAsInt()));
        o.addProperty("waterfallFlowItemDataType", 0);
        return o;
    }

    /**
     * Configured entries as list items of the given data type, keeping their "position".
     */
    private List<JsonObject> flowEntries(JsonArray entries, int dataType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : Util.objects(entries)) {
            JsonObject o = new JsonObject();
            o.add("position", e.get("position"));
            o.add("title", e.get("title"));
            o.add("goodsDataInterfaceMaterialWaterfallFlowItemId", e.get("id"));
            o.addProperty("waterfallFlowItemDataType", dataType);
            o.add("waterfallFlowItemAuthType", e.get("authType"));
            o.add("waterfallFlowItemOperationType", e.get("operationType"));
            o.addProperty("waterfallFlowItemImageUrl", store.url(Util.text(e, "image")));
            o.add("waterfallFlowItemWidth", e.get("width"));
            o.add("waterfallFlowItemHeight", e.get("height"));
            o.addProperty("waterfallFlowItemOperationText", store.url(Util.text(e, "operationText")));
            o.addProperty("waterfallFlowItemOperationSubText", "");
            o.addProperty("waterfallFlowItemOperationParam", "");
            list.add(o);
        }
        return list;
    }

    /**
     * Layouts with their components as FrontPageInitBean reads them; a layout with activityHours
     * ends that many hours from now.
     */
    private JsonArray layouts(JsonArray source) {
        JsonArray list = new JsonArray();
        for (JsonObject l : Util.objects(source)) {
            JsonObject o = new JsonObject();
            o.add("dataType", l.get("dataType"));
            o.addProperty("basePictureUrl", store.url(Util.text(l, "basePictureUrl")));
            if (l.has("activityHours")) {
                long end = System.currentTimeMillis() + l.get("activityHours").getAsLong() * 3600000L;
                o.addProperty("activityEndTime", Store.format(new Date(end)));
            }
            JsonArray components = new JsonArray();
            for (JsonElement e : l.getAsJsonArray("components")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject oc = new JsonObject();
                oc.add("id", c.get("id"));
                oc.add("title", c.get("title"));
                oc.addProperty("description", Util.text(c, "description"));
                oc.addProperty("imageUrl", store.url(Util.text(c, "imageUrl")));
                oc.addProperty("contentImageUrl", store.url(Util.text(c, "contentImageUrl")));
                oc.addProperty("h5Url", store.url(Util.text(c, "h5Url")));
                oc.addProperty("activityId", Util.text(c, "activityId"));
                oc.addProperty("operationType", c.has("operationType") ? c.get("operationType").getAsInt() : 0);
                oc.addProperty("authType", c.has("authType") ? c.get("authType").getAsInt() : 0);
                oc.addProperty("requireGps", c.has("requireGps") ? c.get("requireGps").getAsInt() : 0);
                components.add(oc);
            }
            o.add("frontstageComponents", components);
            list.add(o);
        }
        return list;
    }

    String notice(String positionType) {
        for (JsonObject n : Util.objects(cat.getAsJsonArray("notices"))) {
            if (positionType.equals(Util.text(n, "positionType"))) {
                return Util.text(n, "text");
            }
        }
        return "";
    }
}
