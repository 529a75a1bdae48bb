/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The free-takeout activity (外卖免单): the customers' take-out
 * orders that joined it (see record, where the take-out platforms' order feeds would land), the
 * screenshot each order's customer uploads as proof, and the temporary credentials for putting
 * that screenshot (or an avatar) into the object-storage stand-in.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class FreeTakeoutEndpoints {

    /** 0 待上传, 1 待审核, 2 已完成, 3 已驳回. */
    static final int TO_UPLOAD = 0;
    static final int IN_REVIEW = 1;
    static final int REJECTED = 3;

    private static final class Order {
        String id;
        String customerId;
        int platform;
        String platformOrderId;
        String sellerName;
        String goodsImage;
        String orderTime;
        String endTime;
        int status;
        String proofUrl;
        String remark;
    }

    private final Store store;
    private final OssStandIn oss;
    private final List<Order> orders = new ArrayList<>();
    private long nextId = 1;

    FreeTakeoutEndpoints(Store store, OssStandIn oss) {
        this.store = store;
        this.oss = oss;
    }

    private JsonObject activity() {
        return store.catalogue.getAsJsonObject("freeTakeoutActivity");
    }

    /**
     * Records a take-out order (platform 4 美团 or 5 饿了么) of a catalogue shop that joined the
     * activity, awaiting its screenshot for the activity's upload hours. Returns the platform's
     * order number, or null when the customer, the shop or the platform is unknown.
     */
    String record(String customerId, int platform, String shopId) {
        Store.Customer c = store.byId(customerId);
        JsonObject shop = null;
        for (JsonObject s : Util.objects(store.catalogue.getAsJsonArray("shops"))) {
            if (Util.text(s, "id").equals(shopId)) {
                shop = s;
            }
        }
        if (c == null || shop == null || (platform != 4 && platform != 5)) {
            return null;
        }
        Order o = new Order();
        o.id = "ft" + nextId++;
        o.customerId = c.id;
        o.platform = platform;
        o.platformOrderId = String.format("%d%08d%04d", platform, Integer.parseInt(c.id) % 100000000, nextId - 1);
        o.sellerName = Util.text(shop, "title");
        o.goodsImage = store.url(Util.text(shop, "image"));
        Date now = new Date();
        o.orderTime = Store.format(now);
        o.endTime = Store.format(new Date(now.getTime() + activity().get("uploadHours").getAsLong() * 3600_000L));
        o.status = TO_UPLOAD;
        orders.add(o);
        return o.platformOrderId;
    }

    /**
     * drainageFreeActivity/drainageFreeActivityOrder/list (customerId, activityStatus optional,
     * currentPage, pageSize): the customer's activity orders, newest first, with their invite
     * code and the activity's sample screenshot.
     */
    JsonObject list(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        String status = Util.str(p, "activityStatus");
        List<JsonObject> all = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.customerId.equals(c.id) && (status.isEmpty() || status.equals(String.valueOf(o.status)))) {
                all.add(item(o));
            }
        }
        JsonObject reply = Util.ok("查询成功");
        reply.addProperty("inviteCode", c.inviteCode);
        reply.addProperty("sampleGraph", store.url(Util.text(activity(), "sampleGraph")));
        reply.add("drainageFreeActivityOrderList", Util.array(Util.page(all, Util.pageNumber(p), Util.pageSize(p, 20))));
        return reply;
    }

    private JsonObject item(Order o) {
        JsonObject i = new JsonObject();
        i.addProperty("id", o.id);
        i.addProperty("platform", o.platform);
        i.addProperty("platformOrderId", o.platformOrderId);
        i.addProperty("sellerName", o.sellerName);
        i.addProperty("goodsImage", o.goodsImage);
        i.addProperty("posterUrl", store.url(Util.text(activity(), "poster")));
        i.addProperty("activityStatus", o.status);
        i.addProperty("orderTime", o.orderTime);
        i.addProperty("endTime", o.endTime);
        return i;
    }

    /**
     * drainageFreeActivity/drainageFreeActivityOrder/upload (orderId, url, remark optional): the
     * screenshot, kept in the object storage, of an order awaiting it (or rejected) inside its
     * upload hours; the order then awaits review.
     */
    JsonObject upload(Map<String, String> p) {
        Order o = null;
        for (Order each : orders) {
            if (each.id.equals(Util.str(p, "orderId"))) {
                o = each;
            }
        }
        if (o == null) {
            return Util.fail(1, "订单不存在");
        }
        if (o.status != TO_UPLOAD && o.status != REJECTED) {
            return Util.fail(1, "该订单已上传凭证");
        }
        if (expired(o)) {
            return Util.fail(1, "活动已结束");
        }
        String url = Util.str(p, "url");
        if (!oss.holds(url)) {
            return Util.fail(1, "未找到图片，请重新上传图片");
        }
        o.proofUrl = url;
        o.remark = Util.str(p, "remark");
        o.status = IN_REVIEW;
        return Util.ok("提交成功");
    }

    private static boolean expired(Order o) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o.endTime).before(new Date());
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * drainageFreeActivity/drainageFreeActivityOrder/stsCredentials (customerId): new temporary
     * credentials of the object storage for a signed-in customer.
     */
    JsonObject stsCredentials(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonObject reply = Util.ok("ok");
        JsonObject credentials = oss.issue();
        for (String name : credentials.keySet()) {
            reply.add(name, credentials.get(name));
        }
        return reply;
    }
}
