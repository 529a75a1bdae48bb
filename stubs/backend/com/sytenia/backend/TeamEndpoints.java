/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The team (我的团员): a customer who signs in with an inviter's
 * code (填写邀请码, WechatLoginEndpoints.bindInviteCode) becomes the inviter's team member (Store's
 * parentCustomerId and slaveIds); here the inviter's list of members, searched, sorted and paged.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TeamEndpoints {

    private static final int PAGE_SIZE = 10;

    private final Store store;

    TeamEndpoints(Store store) {
        this.store = store;
    }

    /**
     * customer/mySlaves (id, orderType, currentPage, slaveName): the team's counts and a page of its
     * members whose name or phone number holds slaveName; orderType "2" oldest first, else
     * newest first (by when they joined).
     */
    JsonObject mySlaves(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String today = Store.now().substring(0, 10);
        String name = Util.str(p, "slaveName");
        int newToday = 0;
        int activeToday = 0;
        List<Store.Customer> found = new ArrayList<>();
        for (String id : c.slaveIds) {
            Store.Customer s = store.byId(id);
            if (s == null) {
                continue;
            }
            newToday += s.addTime.startsWith(today) ? 1 : 0;
            activeToday += s.loginTime.startsWith(today) ? 1 : 0;
            if (s.displayName.contains(name) || (s.tel != null && s.tel.contains(name))) {
                found.add(s);
            }
        }
        // slaveIds are in the order the members joined.
        if (!"2".equals(Util.str(p, "orderType"))) {
            java.util.Collections.reverse(found);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Customer s : Util.page(found, Util.pageNumber(p), PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("displayName", s.displayName);
            o.addProperty("avatar", s.avatar);
            o.addProperty("addTime", s.addTime);
            o.addProperty("loginTime", s.loginTime);
            o.addProperty("slaveCount", s.slaveIds.size());
            rows.add(o);
        }
        JsonObject team = new JsonObject();
        team.addProperty("id", c.id);
        team.addProperty("slaveCount", c.slaveIds.size());
        team.addProperty("newCustomerToday", newToday);
        team.addProperty("activeCustomerToday", activeToday);
        team.add("slaves", Util.array(rows));
        JsonObject r = Util.ok("ok");
        r.add("customer", team);
        return r;
    }
}
