/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The customer's avatar as the settings screen changes it: the
 * picture is put into the object-storage stand-in (OssStandIn) first, and its URL saved here.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class AvatarEndpoints {

    private final Store store;
    private final OssStandIn oss;

    AvatarEndpoints(Store store, OssStandIn oss) {
        this.store = store;
        this.oss = oss;
    }

    /**
     * customer/updateAvatar (id, avatar): the avatar's URL, which must name an object kept in the
     * object storage.
     */
    JsonObject updateAvatar(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id", "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String avatar = Util.str(p, "avatar");
        if (!oss.holds(avatar)) {
            return Util.fail(1, "头像图片不存在");
        }
        c.avatar = avatar;
        c.updateTime = Store.now();
        return Util.ok("修改成功");
    }
}
