/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The take-out hub (外卖): the red-envelope activities it leads to,
 * from the catalogue's takeoutGuide, and whether the customer's take-out reminders are on.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class TakeoutGuideEndpoints {

    private final Store store;
    private final ReminderEndpoints reminders;

    TakeoutGuideEndpoints(Store store, ReminderEndpoints reminders) {
        this.store = store;
        this.reminders = reminders;
    }

    /**
     * activity/takeoutActivity/guide (customerId): the activity id of each entry and
     * customerReminderEnabled, 1 when any of the customer's order reminders (type 0) is on.
     */
    JsonObject guide(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonObject reply = Util.ok("查询成功");
        for (Map.Entry<String, com.google.gson.JsonElement> e : store.catalogue.getAsJsonObject("takeoutGuide").entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        reply.addProperty("customerReminderEnabled", reminders.enabled(c, 0) ? 1 : 0);
        return reply;
    }
}
