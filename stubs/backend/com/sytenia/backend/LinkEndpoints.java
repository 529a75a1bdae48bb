/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Link conversion (一键转链): the goods links of the platforms found
 * in a pasted text (item.jd.com/<id>.html, item.taobao.com/item.htm?id=<id> or
 * detail.tmall.com/item.htm?id=<id>, mobile.yangkeduo.com/goods.html?goods_id=<id>) are turned
 * into the customer's rebate links (/h5/goods?platform=&goodsId=&inviteCode=), and the catalogue
 * goods behind them listed.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LinkEndpoints {

    /** Group 1 the JD id, group 2 the Taobao/Tmall id, group 3 the Pinduoduo id. */
    private static final Pattern GOODS_LINK = Pattern.compile("https?://(?:item\\.jd\\.com/(\\d+)\\.html"
            + "|(?:item\\.taobao\\.com|detail\\.tmall\\.com)/item\\.htm\\?id=(\\d+)"
            + "|mobile\\.yangkeduo\\.com/goods\\.html\\?goods_id=(\\d+))\\S*");

    private final Store store;
    private final HomeEndpoints home;

    LinkEndpoints(Store store, HomeEndpoints home) {
        this.store = store;
        this.home = home;
    }

    /**
     * goods/linkConvert (customerId, the text as keyword or rawLink): {data {processedLink: the
     * text with each goods link replaced by the customer's rebate link, goodsList, and
     * missingPinduoduoAuthorization 1 when Pinduoduo goods are in it (no customer here has
     * authorized Pinduoduo: its app is absent)}}; refused when the text holds no catalogue goods
     * link.
     */
    JsonObject linkConvert(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        String text = Util.str(p, "keyword", "rawLink");
        if (text.isEmpty()) {
            return Util.fail(1, "请粘贴商品链接");
        }
        Matcher m = GOODS_LINK.matcher(text);
        StringBuffer processed = new StringBuffer();
        JsonArray goodsList = new JsonArray();
        int pinduoduo = 0;
        while (m.find()) {
            int platform = m.group(1) != null ? 1 : m.group(2) != null ? 2 : 3;
            JsonObject g = store.goods(platform, m.group(platform));
            if (g == null) {
                continue;
            }
            goodsList.add(home.goodsItem(g));
            pinduoduo += platform == 3 ? 1 : 0;
            String link = store.url("/h5/goods?platform=" + platform + "&goodsId=" + m.group(platform) + "&inviteCode=" + c.inviteCode);
            m.appendReplacement(processed, Matcher.quoteReplacement(link));
        }
        m.appendTail(processed);
        if (goodsList.size() == 0) {
            return Util.fail(1, "未识别到商品链接");
        }
        JsonObject data = new JsonObject();
        data.addProperty("missingPinduoduoAuthorization", pinduoduo > 0 ? 1 : 0);
        data.addProperty("processedLink", processed.toString());
        data.add("goodsList", goodsList);
        JsonObject reply = Util.ok("转链成功");
        reply.add("data", data);
        return reply;
    }
}
