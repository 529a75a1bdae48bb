/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Helpers its endpoints share: replies, request parameters,
 * paging, sorting and distances.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Util {

    private Util() {
    }

    // ---- replies: {"errorCode":0,"msg":"...", ...payload...} ----

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", 0);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(int errorCode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", errorCode);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- request parameters ----

    /**
     * The first of the named parameters that is present and not blank, trimmed; "" if none.
     */
    static String str(Map<String, String> p, String... names) {
        for (String name : names) {
            String v = p.get(name);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return "";
    }

    static int integer(Map<String, String> p, int fallback, String... names) {
        try {
            String v = str(p, names);
            return v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A coordinate or other decimal parameter; NaN when absent or not a number.
     */
    static double decimal(Map<String, String> p, String... names) {
        try {
            String v = str(p, names);
            return v.isEmpty() ? Double.NaN : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Page number (1-based) from page / pageNum / currentPage.
     */
    static int pageNumber(Map<String, String> p) {
        return Math.max(1, integer(p, 1, "currentPage", "page", "pageNum"));
    }

    /**
     * Page size from pageSize / limit; fallback when absent.
     */
    static int pageSize(Map<String, String> p, int fallback) {
        return Math.max(1, integer(p, fallback, "pageSize", "limit"));
    }

    // ---- lists ----

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /**
     * Puts configured entries into a list at their "position" (an index into the whole list,
     * taken off the entry), so paging the result keeps full pages full.
     */
    static List<JsonObject> mixIn(List<JsonObject> items, List<JsonObject> entries) {
        List<JsonObject> all = new ArrayList<>(items);
        for (JsonObject entry : entries) {
            int at = Math.min(all.size(), entry.remove("position").getAsInt());
            all.add(at, entry);
        }
        return all;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The sum of the number each object holds under name, in the list's order. */
    static double sum(List<JsonObject> list, String name) {
        double sum = 0;
        for (JsonObject o : list) {
            sum += o.get(name).getAsDouble();
        }
        return sum;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * Order of goods for sortType: "1" hot now (sales of the last two hours), "2" sales, "3" price
     * after coupon rising, "4" falling, "5" rebate (commission) falling; anything else keeps the
     * catalogue order.
     */
    static Comparator<JsonObject> goodsOrder(String sortType) {
        switch (sortType) {
            case "1":
                return Comparator.comparingInt((JsonObject g) -> g.get("sales2H").getAsInt()).reversed();
            case "2":
                return Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed();
            case "3":
                return Comparator.comparingDouble(Util::priceAfterCoupon);
            case "4":
                return Comparator.comparingDouble(Util::priceAfterCoupon).reversed();
            case "5":
                return Comparator.comparingDouble((JsonObject g) -> priceAfterCoupon(g) * g.get("commissionRate").getAsDouble()).reversed();
            default:
                return (a, b) -> 0;
        }
    }

    static double priceAfterCoupon(JsonObject goods) {
        return round2(goods.get("price").getAsDouble() - goods.get("coupon").getAsDouble());
    }

    /**
     * Great-circle distance in metres.
     */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
