/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Inviting friends: the customer's invite code (the one in the
 * Store) and the posters that carry it, each with the link to the server's own invite page.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class InviteEndpoints {

    /**
     * The poster base images, served under /static like the others.
     */
    private static final String[] POSTERS = {"/static/poster-1_600x900.png", "/static/poster-2_600x900.png"};

    private final Store store;

    InviteEndpoints(Store store) {
        this.store = store;
    }

    /**
     * customer/poster/androidInit (customerId): {customerInviteCode, posterBaseImages: [
     * {posterBaseImageUrls, customerAvatar, inviteLink}]}, the link is /h5/invite?inviteCode=.
     */
    JsonObject posterInit(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        String link = store.url("/h5/invite?inviteCode=" + c.inviteCode);
        JsonArray posters = new JsonArray();
        for (String image : POSTERS) {
            JsonObject o = new JsonObject();
            o.addProperty("posterBaseImageUrls", store.url(image));
            o.addProperty("customerAvatar", c.avatar);
            o.addProperty("inviteLink", link);
            posters.add(o);
        }
        JsonObject r = Util.ok("ok");
        r.addProperty("customerInviteCode", c.inviteCode);
        r.add("posterBaseImages", posters);
        return r;
    }
}
