/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. A take-out red-envelope page (饿了么 / 美团 activities 1..7): its
 * settings and the customer's own links to order, to take the red envelope and to share the
 * poster; answered from local.json's takeoutActivities and the request.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class TakeoutPageEndpoints {

    private final Store store;
    private final JsonObject local;

    TakeoutPageEndpoints(Store store) {
        this.store = store;
        this.local = LocalLifeEndpoints.load("local.json");
    }

    /**
     * activity/takeoutActivity/pageSettings (takeoutActivityId, customerId, cityName):
     * showRedEnvelope and the mini program the red-envelope button opens.
     */
    JsonObject pageSettings(Map<String, String> p) {
        JsonObject a = activity(Util.str(p, "takeoutActivityId"));
        if (a == null) {
            return Util.fail(1, "活动不存在");
        }
        JsonObject r = Util.ok("ok");
        r.add("showRedEnvelope", a.get("showRedEnvelope"));
        r.add("wxMiniprogramOriginalId", a.get("miniProgramId"));
        r.addProperty("wxMiniprogramPath", withSid(Util.text(a, "path"), Util.str(p, "customerId")));
        return r;
    }

    /**
     * activity/takeoutActivity/parse (takeoutActivityId, customerId): the customer's links, so
     * that orders through them are the customer's: activityLinkConvertInfo (to order, and the
     * share poster's picture and QR code where the activity is shared) and
     * redEnvelopeActivityLinkConvertInfo (to take the red envelope). Signed-in customers only.
     */
    JsonObject parse(Map<String, String> p) {
        JsonObject a = activity(Util.str(p, "takeoutActivityId"));
        if (a == null) {
            return Util.fail(1, "活动不存在");
        }
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        String id = Util.text(a, "id");
        JsonObject link = new JsonObject();
        link.addProperty("url", Util.text(a, "url").isEmpty() ? "" : store.url(Util.text(a, "url") + "?sid=" + c.id));
        link.add("wxMiniprogramOriginalId", a.get("miniProgramId"));
        link.addProperty("wxMiniprogramPath", withSid(Util.text(a, "path"), c.id));
        link.addProperty("password", "");
        boolean share = a.get("share").getAsBoolean();
        link.addProperty("shareBasePictureUrl", share ? store.url("/static/poster-" + id + "_750x1334.png") : "");
        link.addProperty("wxMiniprogramQrcodeUrl", share ? store.url("/static/qr-" + id + "-" + c.id + "_430x430.png") : "");
        JsonObject red = new JsonObject();
        String redPath = Util.text(a, "redEnvelopePath");
        red.addProperty("url", "");
        red.addProperty("password", "");
        red.addProperty("wxMiniprogramOriginalId", redPath.isEmpty() ? "" : Util.text(a, "miniProgramId"));
        red.addProperty("wxMiniprogramPath", redPath.isEmpty() ? "" : withSid(redPath, c.id));
        JsonObject r = Util.ok("ok");
        r.add("activityLinkConvertInfo", link);
        r.add("redEnvelopeActivityLinkConvertInfo", red);
        return r;
    }

    private static String withSid(String path, String customerId) {
        return path + (path.contains("?") ? "&" : "?") + "sid=" + customerId;
    }

    private JsonObject activity(String id) {
        for (JsonObject a : Util.objects(local.getAsJsonArray("takeoutActivities"))) {
            if (Util.text(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }
}
