/*
 * Part of the backend stand-in: it stands in for the app's web server, which cannot be had here.
 * The legal and help pages the app opens in WebViewActivity / WebViewYsActivity (user terms,
 * privacy policy, third-party SDK list, tutorial, common questions), served by their path under
 * whatever host the app names, as an HTTP proxy pointed at this server would ask for them; their
 * titles and texts come from catalogue.json.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class LegalPages {

    private final Store store;

    LegalPages(Store store) {
        this.store = store;
    }

    /**
     * The page at this path ("/protocol.html"), as HTML; null when there is none.
     */
    byte[] page(String path) {
        JsonObject page = store.catalogue.getAsJsonObject("legalPages").getAsJsonObject(path);
        if (page == null) {
            return null;
        }
        String title = Util.text(page, "title");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + Util.text(page, "text") + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
