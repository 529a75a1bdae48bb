/*
 * Part of the backend stand-in: it stands in for the service's H5 pages, which cannot be had
 * here. A page named in the catalogue ("h5Pages") has buttons whose scripts call the app's JS
 * bridge (window.Android, as NoTitleWebView1Activity registers it) with the JSON argument the
 * bridge reads (server paths made addresses); texts may name the customer of the page's
 * customerId ({inviteCode}, {displayName}), and such buttons are left out for a guest. Any other
 * name is a plain page.
 */
package com.sytenia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

final class H5Pages {

    private final Store store;

    H5Pages(Store store) {
        this.store = store;
    }

    /** The page /h5/NAME for the request's parameters (customerId). */
    byte[] page(String name, Map<String, String> p) {
        JsonObject page = store.catalogue.getAsJsonObject("h5Pages").getAsJsonObject(name);
        String title = page == null ? name : Util.text(page, "title");
        StringBuilder script = new StringBuilder();
        StringBuilder body = new StringBuilder();
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        int n = 0;
        for (JsonObject action : page == null ? new ArrayList<JsonObject>() : Util.objects(page.getAsJsonArray("actions"))) {
            JsonObject arg = new JsonObject();
            boolean forCustomer = false;
            for (Map.Entry<String, JsonElement> e : action.getAsJsonObject("args").entrySet()) {
                String v = e.getValue().getAsString();
                forCustomer |= v.contains("{");
                v = v.startsWith("/") ? store.url(v) : v;
                arg.addProperty(e.getKey(), c == null ? v : v.replace("{inviteCode}", c.inviteCode).replace("{displayName}", c.displayName));
            }
            if (forCustomer && c == null) {
                continue;
            }
            script.append("function a").append(n).append("(){Android.").append(Util.text(action, "method"))
                    .append("('").append(arg.toString().replace("'", "\\'")).append("');}\n");
            body.append("<button onclick=\"a").append(n++).append("()\">").append(Util.text(action, "label")).append("</button>\n");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>\n<script>\n" + script
                + "</script></head>\n<body><h1>" + title + "</h1><p>Page of the backend stand-in.</p>\n" + body + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
