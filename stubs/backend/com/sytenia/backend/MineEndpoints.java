/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The signed-in customer's own profile as the settings screen
 * changes it (nickname, gender), kept on the customers in the Store.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class MineEndpoints {

    private final Store store;

    MineEndpoints(Store store) {
        this.store = store;
    }

    /**
     * customer/updateDisplayName (id, displayName): the nickname, trimmed, 2 to 12 characters.
     */
    JsonObject updateDisplayName(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id", "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String name = Util.str(p, "displayName");
        if (name.isEmpty()) {
            return Util.fail(1, "昵称不可为空");
        }
        if (name.length() < 2 || name.length() > 12) {
            return Util.fail(1, "名称请控制在2-12位之间");
        }
        c.displayName = name;
        c.updateTime = Store.now();
        return Util.ok("修改成功");
    }

    /**
     * customer/updateGender (id, gender): 1 男, 2 女.
     */
    JsonObject updateGender(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id", "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        int gender = Util.integer(p, 0, "gender");
        if (gender != 1 && gender != 2) {
            return Util.fail(1, "性别不正确");
        }
        c.gender = gender;
        c.updateTime = Store.now();
        return Util.ok("修改成功");
    }
}
