/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The rest of 设置: the customer's WeChat id, and the home style
 * and persona chosen in ChooseActivity (kept per customer); the persona choices come from
 * catalogue.json.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class SettingsEndpoints {

    private final Store store;
    /** customerId -> "style persona" as last saved: style 1 美食, 2 购物. */
    private final Map<String, String> personas = new HashMap<>();

    SettingsEndpoints(Store store) {
        this.store = store;
    }

    /**
     * customer/updateWechatCode (id, wechatCode): the WeChat id shown in 设置.
     */
    JsonObject updateWechatCode(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id", "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String wechatCode = Util.str(p, "wechatCode");
        if (wechatCode.isEmpty()) {
            return Util.fail(1, "请输入微信号");
        }
        c.wechatCode = wechatCode;
        c.updateTime = Store.now();
        return Util.ok("修改成功");
    }

    /**
     * customerBehavior/initCustomerPersona: {customerPersona: [{name}]}, the catalogue's choices.
     */
    JsonObject initCustomerPersona(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement name : store.catalogue.getAsJsonArray("customerPersonas")) {
            JsonObject o = new JsonObject();
            o.add("name", name);
            list.add(o);
        }
        JsonObject r = Util.ok("ok");
        r.add("customerPersona", list);
        return r;
    }

    /**
     * customerBehavior/updateCustomerPersona (id, type 1 美食 / 2 购物, customerPersona): one of
     * the catalogue's choices.
     */
    JsonObject updateCustomerPersona(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "id", "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String type = Util.str(p, "type");
        String persona = Util.str(p, "customerPersona");
        boolean known = false;
        for (JsonElement name : store.catalogue.getAsJsonArray("customerPersonas")) {
            known |= name.getAsString().equals(persona);
        }
        if (!known || !(type.equals("1") || type.equals("2"))) {
            return Util.fail(1, "请选择你的偏好");
        }
        personas.put(c.id, type + " " + persona);
        return Util.ok("保存成功");
    }

    /**
     * The style and persona the customer saved last ("1 吃货": style 1 美食); null if none.
     */
    String personaOf(String customerId) {
        return personas.get(customerId);
    }
}
