/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The home feed's claims and taps: the takeout card (外卖多返卡)
 * a customer claims from the pop-up queue or the VIP centre, kept here per customer, and what a
 * tapped front-stage component opens (its "parse" entry in catalogue.json).
 */
package com.sytenia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HomeFeedEndpoints {

    private final Store store;
    /** Takeout card holders: customer id -> the time the card ends. */
    private final Map<String, String> takeoutVips = new HashMap<>();

    HomeFeedEndpoints(Store store) {
        this.store = store;
    }

    /**
     * customer/takeoutVip/receive and receiveByAlert (customerId): grants the takeout card for
     * the catalogue's durationDays, {takeoutVipDurationDays}; a customer claims it once.
     */
    JsonObject takeoutVipReceive(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        if (takeoutVips.containsKey(c.id)) {
            return Util.fail(400, "已领取过外卖多返卡，有效期至" + takeoutVips.get(c.id));
        }
        int days = store.catalogue.getAsJsonObject("takeoutVip").get("durationDays").getAsInt();
        takeoutVips.put(c.id, Store.format(new Date(System.currentTimeMillis() + days * 86400000L)));
        JsonObject r = Util.ok("领取成功");
        r.addProperty("takeoutVipDurationDays", String.valueOf(days));
        return r;
    }

    /**
     * frontstageComponent/parse (customerId, frontstageComponentId, cityName): what the component
     * opens, {frontstageComponent {operationType, title, h5Url, platform, schemaUrl}}; its links
     * carry the customer's invite code (and the city when sent).
     */
    JsonObject componentParse(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonObject component = component(Util.str(p, "frontstageComponentId"));
        if (component == null || !component.has("parse")) {
            return Util.fail(404, "组件不存在或已下线");
        }
        JsonObject parse = component.getAsJsonObject("parse");
        String query = "?inviteCode=" + c.inviteCode + (Util.str(p, "cityName").isEmpty() ? "" : "&city=" + Util.str(p, "cityName"));
        JsonObject o = new JsonObject();
        o.add("operationType", parse.get("operationType"));
        o.addProperty("title", Util.text(parse, "title"));
        o.addProperty("platform", parse.has("platform") ? parse.get("platform").getAsInt() : 0);
        o.addProperty("h5Url", parse.has("h5Url") ? store.url(Util.text(parse, "h5Url")) + query : "");
        o.addProperty("schemaUrl", parse.has("schemaUrl") ? store.url(Util.text(parse, "schemaUrl")) + query : "");
        JsonObject r = Util.ok("ok");
        r.add("frontstageComponent", o);
        return r;
    }

    /** The component with this id in the front page's or the channels' layouts; null if none. */
    private JsonObject component(String id) {
        JsonObject positions = store.catalogue.getAsJsonObject("positionLayouts");
        List<JsonElement> layouts = new ArrayList<>();
        store.catalogue.getAsJsonArray("frontPageLayouts").forEach(layouts::add);
        for (String key : positions.keySet()) {
            positions.getAsJsonObject(key).getAsJsonArray("layouts").forEach(layouts::add);
        }
        for (JsonElement l : layouts) {
            for (JsonObject c : Util.objects(l.getAsJsonObject().getAsJsonArray("components"))) {
                if (id.equals(Util.text(c, "id"))) {
                    return c;
                }
            }
        }
        return null;
    }
}
