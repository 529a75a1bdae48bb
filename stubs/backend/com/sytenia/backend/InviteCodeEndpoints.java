/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. A signed-in customer choosing their own invite code (修改邀请码):
 * the code is checked, then set on the customer in the Store. Codes are unique across customers
 * and have the form of the ones the server hands out: six letters or digits.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class InviteCodeEndpoints {

    private static final String FORM = "[A-Za-z0-9]{6}";

    private final Store store;

    InviteCodeEndpoints(Store store) {
        this.store = store;
    }

    /**
     * customerInviteCode/checkInviteCode (customerId, inviteCode): used 1 when a customer (the
     * asker included) already has the code, else 0; a code not of the form is refused.
     */
    JsonObject checkInviteCode(Map<String, String> p) {
        JsonObject refused = refusal(p);
        if (refused != null) {
            return refused;
        }
        boolean used = store.byInviteCode(Util.str(p, "inviteCode")) != null;
        JsonObject r = Util.ok(used ? "该邀请码已被使用" : "该邀请码可以使用");
        r.addProperty("used", used ? 1 : 0);
        return r;
    }

    /**
     * customerInviteCode/customeInviteCode (customerId, inviteCode): the customer's invite code
     * becomes this one, unless it is not of the form or a customer already has it.
     */
    JsonObject customeInviteCode(Map<String, String> p) {
        JsonObject refused = refusal(p);
        if (refused != null) {
            return refused;
        }
        String code = Util.str(p, "inviteCode");
        if (store.byInviteCode(code) != null) {
            return Util.fail(1, "该邀请码已被使用");
        }
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        c.inviteCode = code;
        c.updateTime = Store.now();
        return Util.ok("修改成功");
    }

    /**
     * The failure for an unknown customer or a code not of the form; null when both are right.
     */
    private JsonObject refusal(Map<String, String> p) {
        if (store.byId(Util.str(p, "customerId")) == null) {
            return Util.fail(401, "用户不存在");
        }
        if (!Util.str(p, "inviteCode").matches(FORM)) {
            return Util.fail(1, "邀请码须为6位字母或数字");
        }
        return null;
    }
}
