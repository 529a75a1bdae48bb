/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The local tab (身边): its layout, the Meituan deal categories,
 * business areas and shops near a point, a shop's deals, the flash sale by the clock, the Ele.me
 * shop search and the hot cities; answered from local.json (next to this file) and the request.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class LocalLifeEndpoints {

    /** Shops farther than this from the request's point are not near it. */
    private static final double NEAR_METRES = 20000;

    private final Store store;
    private final JsonObject local;

    LocalLifeEndpoints(Store store) {
        this.store = store;
        this.local = load("local.json");
    }

    static JsonObject load(String name) {
        try (InputStream in = LocalLifeEndpoints.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException(name + " is not on the class path next to " + LocalLifeEndpoints.class.getName());
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * localLife/init: the tab's layouts, the menu (dataType 8) and the image row (dataType 11).
     */
    JsonObject init(Map<String, String> p) {
        JsonArray layouts = new JsonArray();
        for (JsonObject l : Util.objects(local.getAsJsonArray("localLayouts"))) {
            JsonArray components = new JsonArray();
            for (JsonObject c : Util.objects(l.getAsJsonArray("components"))) {
                JsonObject o = c.deepCopy();
                o.addProperty("imageUrl", store.url(Util.text(c, "imageUrl")));
                o.addProperty("h5Url", store.url(Util.text(c, "h5Url")));
                components.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("dataType", l.get("dataType"));
            o.add("frontstageComponents", components);
            layouts.add(o);
        }
        JsonObject r = Util.ok("ok");
        r.add("frontstageLayouts", layouts);
        return r;
    }

    // ---- Meituan deals ----

    /**
     * meituanDealSearch/meituanDealListCategoryInit (cityCode, cityName): the level-1 categories
     * and the business areas of the city with their regions.
     */
    JsonObject categoryInit(Map<String, String> p) {
        JsonArray level1 = new JsonArray();
        for (JsonObject c : Util.objects(local.getAsJsonArray("meituanCategories"))) {
            level1.add(category(c));
        }
        JsonArray areas = new JsonArray();
        for (JsonObject a : Util.objects(local.getAsJsonArray("meituanAreas"))) {
            if (inCity(a, Util.str(p, "cityCode"), Util.str(p, "cityName"))) {
                JsonArray regions = new JsonArray();
                for (JsonObject g : Util.objects(a.getAsJsonArray("regions"))) {
                    JsonObject o = new JsonObject();
                    o.add("code", g.get("code"));
                    o.add("name", g.get("name"));
                    regions.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("code", a.get("code"));
                o.add("name", a.get("name"));
                o.add("frontstageMeituanfenxiaoRegions", regions);
                areas.add(o);
            }
        }
        JsonObject r = Util.ok("ok");
        r.add("level1Categories", level1);
        r.add("areas", areas);
        return r;
    }

    /**
     * meituanDealSearch/meituanDealListLevel2CategoryInit (cityCode, level1CategoryCode): the
     * level-2 categories of that level-1 category.
     */
    JsonObject level2Init(Map<String, String> p) {
        JsonObject level1 = level1(Util.str(p, "level1CategoryCode"));
        if (level1 == null) {
            return Util.fail(1, "分类不存在");
        }
        JsonArray level2 = new JsonArray();
        for (JsonObject c : Util.objects(level1.getAsJsonArray("level2"))) {
            level2.add(category(c));
        }
        JsonObject r = Util.ok("ok");
        r.add("level2Catetories", level2);
        return r;
    }

    /**
     * meituanDealSearch/meituanDealListInit (lat, lng, level1CategoryCode, level2CategoryCode,
     * areaId, regionId, sortType, keyWords, currentPage, pageSize; 6 when absent): one page of the
     * shops near the point that match, sorted by sortType (1 or none: nearest first).
     */
    JsonObject dealListInit(Map<String, String> p) {
        double lat = Util.decimal(p, "lat");
        double lng = Util.decimal(p, "lng");
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return Util.fail(1, "缺少定位");
        }
        String level1 = Util.str(p, "level1CategoryCode");
        String level2 = Util.str(p, "level2CategoryCode");
        String area = Util.str(p, "areaId");
        String region = Util.str(p, "regionId");
        String keyword = Util.str(p, "keyWords", "keyword");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject s : Util.objects(local.getAsJsonArray("meituanShops"))) {
            String code = Util.text(s, "level2");
            if ((level1.isEmpty() || code.startsWith(level1)) && (level2.isEmpty() || code.equals(level2))
                    && (region.isEmpty() || region.equals(Util.text(s, "region")))
                    && (area.isEmpty() || area.equals(Util.text(areaOf(s), "code")))
                    && (keyword.isEmpty() || matches(s, keyword)) && distance(s, lat, lng) <= NEAR_METRES) {
                shops.add(s);
            }
        }
        shops.sort(order(Util.str(p, "sortType"), lat, lng));
        int page = Util.pageNumber(p);
        int size = Util.pageSize(p, 6);
        JsonArray list = new JsonArray();
        int index = (page - 1) * size;
        String last = "";
        for (JsonObject s : Util.page(shops, page, size)) {
            JsonObject o = shopSummary(s, lat, lng);
            o.addProperty("searchIndex", String.valueOf(index++));
            list.add(o);
            last = Util.text(s, "id");
        }
        JsonObject r = Util.ok("ok");
        r.add("frontstageMeituanShops", list);
        r.addProperty("limit", String.valueOf(size));
        r.addProperty("lastShopId", last);
        return r;
    }

    /**
     * meituanDealSearch/meituanDealDetail (shopId, customerId): the shop and its deals, each with
     * the rebate and energy the customer earns and the links that open it.
     */
    JsonObject dealDetail(Map<String, String> p) {
        JsonObject s = shop(Util.str(p, "shopId"));
        if (s == null) {
            return Util.fail(1, "门店不存在");
        }
        String customerId = Util.str(p, "customerId");
        JsonArray deals = new JsonArray();
        int n = 0;
        for (JsonObject d : Util.objects(s.getAsJsonArray("deals"))) {
            double fin = d.get("finalPrice").getAsDouble();
            double commission = Util.round2(fin * s.get("commissionRate").getAsDouble());
            String dealId = Util.text(s, "id") + "-" + (++n);
            JsonObject o = new JsonObject();
            o.add("dealTitle", d.get("title"));
            o.addProperty("defaultPic", store.url("/static/deal-" + dealId + ".png"));
            o.add("marketPrice", d.get("marketPrice"));
            o.addProperty("finalPrice", fin);
            o.addProperty("couponAmount", Util.round2(d.get("marketPrice").getAsDouble() - fin));
            o.addProperty("commission", commission);
            o.addProperty("energy", commission);
            o.addProperty("couponPageUrl", store.url("/h5/meituan-deal?id=" + dealId + "&customerId=" + customerId));
            o.addProperty("miniProgramUrl", "pages/deal/index?id=" + dealId + "&sid=" + customerId);
            deals.add(o);
        }
        JsonObject shop = new JsonObject();
        shop.add("shopName", s.get("name"));
        shop.addProperty("shopImage", store.url("/static/mtshop-" + Util.text(s, "id") + ".png"));
        shop.addProperty("categoryName", Util.text(level2(Util.text(s, "level2")), "name"));
        shop.addProperty("address", address(s));
        shop.add("shopRate", s.get("rate"));
        shop.addProperty("wxMiniprogramPathOriginalId", "gh_mt_miniapp");
        shop.add("deals", deals);
        JsonObject r = Util.ok("ok");
        r.add("frontstageMeituanShop", shop);
        return r;
    }

    // ---- flash sale: periods of the day at local.json's hours; each runs until the next starts ----

    /**
     * meituan/meituanSecondKill/frontPage/initSecondKill (lat, lng, cityName): the running
     * period's deals near the point and when the period ends.
     */
    JsonObject frontPageSecondKill(Map<String, String> p) {
        Date[] period = periods(new Date()).get(0);
        JsonArray deals = new JsonArray();
        for (JsonObject s : killShops(period[0], p)) {
            JsonObject d = s.getAsJsonArray("deals").get(0).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("title", d.get("title"));
            o.addProperty("imgUrl", store.url("/static/deal-" + Util.text(s, "id") + "-1.png"));
            o.addProperty("finalPrice", killPrice(d));
            o.add("marketPrice", d.get("marketPrice"));
            deals.add(o);
        }
        JsonObject r = Util.ok("ok");
        r.addProperty("dealsEndTime", Store.format(period[1]));
        r.add("deals", deals);
        return r;
    }

    /**
     * meituan/meituanSecondKill/initSecondKill (showId, lat, lng, cityName, currentPage,
     * pageSize): the running and the next periods, and one page of the deals of the period
     * showId names (the running one without it), nearest first.
     */
    JsonObject secondKill(Map<String, String> p) {
        double lat = Util.decimal(p, "lat");
        double lng = Util.decimal(p, "lng");
        Date now = new Date();
        List<Date[]> periods = periods(now);
        Date[] chosen = periods.get(0);
        JsonArray list = new JsonArray();
        for (Date[] d : periods) {
            String showId = new SimpleDateFormat("yyyyMMddHH").format(d[0]);
            if (showId.equals(Util.str(p, "showId"))) {
                chosen = d;
            }
            JsonObject o = new JsonObject();
            o.addProperty("showId", showId);
            o.addProperty("startTime", Store.format(d[0]));
            o.addProperty("endTime", Store.format(d[1]));
            list.add(o);
        }
        // Of a running period, the share of its time gone is the share sold.
        int sold = now.before(chosen[0]) ? 0
                : (int) (100 * (now.getTime() - chosen[0].getTime()) / (chosen[1].getTime() - chosen[0].getTime()));
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject s : killShops(chosen[0], p)) {
            JsonObject d = s.getAsJsonArray("deals").get(0).getAsJsonObject();
            double price = killPrice(d);
            double commission = Util.round2(price * s.get("commissionRate").getAsDouble());
            JsonObject o = new JsonObject();
            o.add("title", d.get("title"));
            o.addProperty("imgUrl", store.url("/static/deal-" + Util.text(s, "id") + "-1.png"));
            o.add("shopName", s.get("name"));
            o.addProperty("address", address(s));
            o.add("bareaName", region(Util.text(s, "region")).get("name"));
            o.addProperty("distance", Math.round(distance(s, lat, lng)));
            o.addProperty("avgScore", s.get("rate").getAsInt() / 10f);
            o.addProperty("finalPrice", price);
            o.add("marketPrice", d.get("marketPrice"));
            o.addProperty("discountPrice", Util.round2(d.get("marketPrice").getAsDouble() - price));
            o.addProperty("customerCommission", commission);
            o.addProperty("customerEnergy", commission);
            o.addProperty("soldPercent", sold);
            o.addProperty("miniProgramUrl", "pages/seckill/index?id=" + Util.text(s, "id") + "&sid=" + Util.str(p, "customerId"));
            o.addProperty("wxMiniprogramOriginalId", "gh_mt_miniapp");
            deals.add(o);
        }
        JsonObject r = Util.ok("ok");
        r.add("periods", list);
        r.add("deals", Util.array(Util.page(deals, Util.pageNumber(p), Util.pageSize(p, 20))));
        return r;
    }

    /**
     * The running period and the ones after it (into the next day), as many as there are hours:
     * {start, end} each.
     */
    private List<Date[]> periods(Date now) {
        JsonArray hours = local.getAsJsonArray("secondKillPeriodHours");
        Calendar day = Calendar.getInstance();
        day.setTime(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        List<Date> starts = new ArrayList<>();
        for (int d = 0; d < 3; d++) {
            for (int i = 0; i < hours.size(); i++) {
                Calendar c = (Calendar) day.clone();
                c.add(Calendar.DAY_OF_MONTH, d);
                c.set(Calendar.HOUR_OF_DAY, hours.get(i).getAsInt());
                starts.add(c.getTime());
            }
        }
        List<Date[]> periods = new ArrayList<>();
        for (int i = 0; i + 1 < starts.size() && periods.size() < hours.size(); i++) {
            if (starts.get(i + 1).after(now)) {
                periods.add(new Date[]{starts.get(i), starts.get(i + 1)});
            }
        }
        return periods;
    }

    /**
     * The shops near the request's point whose first deal is on sale in the period starting at
     * start: the shops are dealt out over the hours of the day in turn.
     */
    private List<JsonObject> killShops(Date start, Map<String, String> p) {
        double lat = Util.decimal(p, "lat");
        double lng = Util.decimal(p, "lng");
        JsonArray hours = local.getAsJsonArray("secondKillPeriodHours");
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        int slot = 0;
        for (int i = 0; i < hours.size(); i++) {
            if (hours.get(i).getAsInt() == c.get(Calendar.HOUR_OF_DAY)) {
                slot = i;
            }
        }
        List<JsonObject> shops = new ArrayList<>();
        List<JsonObject> all = Util.objects(local.getAsJsonArray("meituanShops"));
        for (int i = 0; i < all.size(); i++) {
            if (i % hours.size() == slot && !Double.isNaN(lat) && !Double.isNaN(lng) && distance(all.get(i), lat, lng) <= NEAR_METRES) {
                shops.add(all.get(i));
            }
        }
        shops.sort(Comparator.comparingDouble(s -> distance(s, lat, lng)));
        return shops;
    }

    /** A flash-sale price: 60% of the deal's price. */
    private static double killPrice(JsonObject deal) {
        return Util.round2(deal.get("finalPrice").getAsDouble() * 0.6);
    }

    // ---- Ele.me shop search and cities ----

    /**
     * localLife/elemeShops (lat, lng, keyword, currentPage, pageResultKey): one page of ten of the
     * catalogue's shops whose name has the keyword, nearest first.
     */
    JsonObject elemeShops(Map<String, String> p) {
        double lat = Util.decimal(p, "lat");
        double lng = Util.decimal(p, "lng");
        String keyword = Util.str(p, "keyword");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject s : Util.objects(store.catalogue.getAsJsonArray("shops"))) {
            if (Util.text(s, "title").contains(keyword)) {
                shops.add(s);
            }
        }
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            shops.sort(Comparator.comparingDouble(s -> Util.distance(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble())));
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : Util.page(shops, Util.pageNumber(p), 10)) {
            JsonObject o = new JsonObject();
            o.add("name", s.get("title"));
            o.addProperty("image", store.url(Util.text(s, "image")));
            o.addProperty("url", store.url("/h5/eleme-shop?id=" + Util.text(s, "id") + "&customerId=" + Util.str(p, "customerId")));
            o.add("commissionRate", s.get("commissionRate"));
            o.addProperty("volume", s.get("monthSales").getAsDouble());
            list.add(o);
        }
        String key = Util.str(p, "pageResultKey");
        JsonObject r = Util.ok("ok");
        r.addProperty("pageResultKey", key.isEmpty() ? store.newPageSessionId() : key);
        r.add("shops", list);
        return r;
    }

    /**
     * locate/hotCities: data, the hot cities {id, name}.
     */
    JsonObject hotCities(Map<String, String> p) {
        JsonObject r = Util.ok("ok");
        r.add("data", local.getAsJsonArray("hotCities").deepCopy());
        return r;
    }

    // ---- shared ----

    private JsonObject shopSummary(JsonObject s, double lat, double lng) {
        double rate = s.get("commissionRate").getAsDouble();
        double coupon = 0;
        double commission = 0;
        JsonArray deals = new JsonArray();
        for (JsonObject d : Util.objects(s.getAsJsonArray("deals"))) {
            double fin = d.get("finalPrice").getAsDouble();
            double market = d.get("marketPrice").getAsDouble();
            coupon = Math.max(coupon, market - fin);
            commission = Math.max(commission, fin * rate);
            JsonObject o = new JsonObject();
            o.add("dealTitle", d.get("title"));
            o.addProperty("dealType", Util.text(d, "title").contains("代金券") ? 2 : 1);
            o.addProperty("discount", String.valueOf(Math.round(fin / market * 100) / 10.0));
            o.addProperty("finalPrice", fin);
            deals.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("shopId", s.get("id"));
        o.add("shopName", s.get("name"));
        o.addProperty("shopImage", store.url("/static/mtshop-" + Util.text(s, "id") + ".png"));
        o.addProperty("address", address(s));
        o.addProperty("distance", Math.round(distance(s, lat, lng)));
        o.add("shopRate", s.get("rate"));
        o.addProperty("couponAmount", Util.round2(coupon));
        o.addProperty("commission", Util.round2(commission));
        o.addProperty("energy", Util.round2(commission));
        o.add("deals", deals);
        return o;
    }

    /**
     * Order for the sort popup's ids: 6/7 sales, 8/9 lowest deal price, 10/11 discount ratio,
     * 14/15 rating, 18/19 price per head, 20/21 quarterly sales (even rising, odd falling);
     * anything else nearest first.
     */
    private static Comparator<JsonObject> order(String sortType, double lat, double lng) {
        Comparator<JsonObject> nearest = Comparator.comparingDouble(s -> distance(s, lat, lng));
        Comparator<JsonObject> key;
        switch (sortType) {
            case "6": case "7": case "20": case "21":
                key = Comparator.comparingInt(s -> s.get("quarterSales").getAsInt());
                break;
            case "8": case "9":
                key = Comparator.comparingDouble(s -> lowest(s, false));
                break;
            case "10": case "11":
                key = Comparator.comparingDouble(s -> lowest(s, true));
                break;
            case "14": case "15":
                key = Comparator.comparingInt(s -> s.get("rate").getAsInt());
                break;
            case "18": case "19":
                key = Comparator.comparingInt(s -> s.get("avgPrice").getAsInt());
                break;
            default:
                return nearest;
        }
        return (Integer.parseInt(sortType) % 2 == 1 ? key.reversed() : key).thenComparing(nearest);
    }

    /** The lowest deal price of a shop, or with ratio its lowest price / market price. */
    private static double lowest(JsonObject s, boolean ratio) {
        double min = Double.MAX_VALUE;
        for (JsonObject d : Util.objects(s.getAsJsonArray("deals"))) {
            double fin = d.get("finalPrice").getAsDouble();
            min = Math.min(min, ratio ? fin / d.get("marketPrice").getAsDouble() : fin);
        }
        return min;
    }

    private static double distance(JsonObject s, double lat, double lng) {
        return Util.distance(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
    }

    private static boolean matches(JsonObject s, String keyword) {
        if (Util.text(s, "name").contains(keyword)) {
            return true;
        }
        for (JsonObject d : Util.objects(s.getAsJsonArray("deals"))) {
            if (Util.text(d, "title").contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inCity(JsonObject area, String cityCode, String cityName) {
        String city = Util.text(area, "city");
        return cityCode.equals(Util.text(area, "cityCode"))
                || (!cityName.isEmpty() && (city.equals(cityName) || city.equals(cityName + "市")));
    }

    private static JsonObject category(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("code", c.get("code"));
        o.add("categoryName", c.get("name"));
        return o;
    }

    private JsonObject level1(String code) {
        for (JsonObject c : Util.objects(local.getAsJsonArray("meituanCategories"))) {
            if (Util.text(c, "code").equals(code)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject level2(String code) {
        for (JsonObject c : Util.objects(local.getAsJsonArray("meituanCategories"))) {
            for (JsonObject l : Util.objects(c.getAsJsonArray("level2"))) {
                if (Util.text(l, "code").equals(code)) {
                    return l;
                }
            }
        }
        return new JsonObject();
    }

    private JsonObject shop(String id) {
        for (JsonObject s : Util.objects(local.getAsJsonArray("meituanShops"))) {
            if (Util.text(s, "id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    private JsonObject areaOf(JsonObject shop) {
        for (JsonObject a : Util.objects(local.getAsJsonArray("meituanAreas"))) {
            for (JsonObject g : Util.objects(a.getAsJsonArray("regions"))) {
                if (Util.text(g, "code").equals(Util.text(shop, "region"))) {
                    return a;
                }
            }
        }
        return new JsonObject();
    }

    private JsonObject region(String code) {
        for (JsonObject a : Util.objects(local.getAsJsonArray("meituanAreas"))) {
            for (JsonObject g : Util.objects(a.getAsJsonArray("regions"))) {
                if (Util.text(g, "code").equals(code)) {
                    return g;
                }
            }
        }
        return new JsonObject();
    }

    private String address(JsonObject shop) {
        JsonObject area = areaOf(shop);
        return Util.text(area, "city") + Util.text(area, "name") + Util.text(region(Util.text(shop, "region")), "name");
    }
}
