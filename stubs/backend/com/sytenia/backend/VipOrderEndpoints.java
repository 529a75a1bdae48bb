/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Buying VIP levels and card codes (order/vipLevelUpgradeOrder):
 * the goods of the catalogue, orders that wait for WeChat pay, and the card codes issued to a
 * customer. WeChat pay cannot be had here: the stand-in hands out the prepay parameters and its
 * orders stay unpaid (no payment ever reports back), so no level or card comes from buying.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class VipOrderEndpoints {

    /** The merchant number the prepay parameters name. */
    private static final String PARTNER_ID = "1900000109";

    /** One order of VIP goods, waiting for its payment. */
    private static final class UpgradeOrder {
        String id;
        String customerId;
        String goodsId;
        int number;
        double amount;
        boolean paid;
    }

    private final Store store;
    private final VipEndpoints vip;
    private final List<UpgradeOrder> orders = new ArrayList<>();

    VipOrderEndpoints(Store store, VipEndpoints vip) {
        this.store = store;
        this.vip = vip;
    }

    /**
     * order/vipLevelUpgradeOrder/goodsList (customerId, useType, vipLevelId): useType "0" a
     * level's membership goods (vipLevelId), "1" the card codes an agent buys; with the buyer's
     * name and phone number.
     */
    JsonObject goodsList(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        int useType = Util.integer(p, 0, "useType");
        if (useType == 1 && !"7".equals(c.vipLevelId)) {
            return Util.fail(1, "该功能仅为代理开放");
        }
        String level = Util.str(p, "vipLevelId");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : Util.objects(store.catalogue.getAsJsonArray("vipUpgradeGoods"))) {
            if (g.get("useType").getAsInt() == useType && (useType == 1 || Util.text(g, "vipLevelId").equals(level))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Util.text(g, "id"));
                o.addProperty("vipLevelId", g.get("vipLevelId").getAsInt());
                o.addProperty("restDays", Util.text(g, "days"));
                o.addProperty("actualPrice", g.get("price").getAsDouble());
                goods.add(o);
            }
        }
        JsonObject reply = Util.ok("查询成功");
        reply.addProperty("displayName", c.displayName);
        reply.addProperty("tel", c.tel);
        reply.add("vipLevelUpgradeGoods", Util.array(goods));
        return reply;
    }

    /**
     * order/vipLevelUpgradeOrder/createOrder (customerId, vipLevelUpgradeGoodsId, numberOfGoods):
     * an unpaid order of 1 to 99 pieces and the WeChat prepay parameters for it.
     */
    JsonObject createOrder(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        JsonObject goods = null;
        for (JsonObject g : Util.objects(store.catalogue.getAsJsonArray("vipUpgradeGoods"))) {
            goods = Util.text(g, "id").equals(Util.str(p, "vipLevelUpgradeGoodsId")) ? g : goods;
        }
        if (goods == null) {
            return Util.fail(1, "商品不存在");
        }
        int number = Util.integer(p, 0, "numberOfGoods");
        if (number < 1 || number > 99) {
            return Util.fail(1, "购买数量须为1-99");
        }
        UpgradeOrder o = new UpgradeOrder();
        o.id = String.valueOf(orders.size() + 1);
        o.customerId = c.id;
        o.goodsId = Util.text(goods, "id");
        o.number = number;
        o.amount = Util.round2(goods.get("price").getAsDouble() * number);
        orders.add(o);

        JsonObject obj = new JsonObject();
        String prepayId = "wx" + Store.now().replaceAll("\\D", "") + o.id;
        String nonce = sha256(prepayId + c.id).substring(0, 32);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        obj.addProperty("partnerId", PARTNER_ID);
        obj.addProperty("prepayId", prepayId);
        obj.addProperty("noncestr", nonce);
        obj.addProperty("timestamp", timestamp);
        obj.addProperty("sign", sha256("noncestr=" + nonce + "&partnerid=" + PARTNER_ID + "&prepayid=" + prepayId
                + "&timestamp=" + timestamp).toUpperCase());
        JsonObject reply = Util.ok("下单成功");
        reply.add("obj", obj);
        return reply;
    }

    /**
     * The customer's orders as "goodsId xN amount paid|unpaid", oldest first.
     */
    List<String> ordersOf(String customerId) {
        List<String> list = new ArrayList<>();
        for (UpgradeOrder o : orders) {
            if (o.customerId.equals(customerId)) {
                list.add(String.format("%s x%d %.2f %s", o.goodsId, o.number, o.amount, o.paid ? "paid" : "unpaid"));
            }
        }
        return list;
    }

    /**
     * order/vipLevelUpgradeOrder/cardList (customerId, alreadyUsed, currentPage, pageSize): the
     * card codes issued to the customer, newest first; alreadyUsed "0" unused, "1" used, "" all;
     * with the counts of all three.
     */
    JsonObject cardList(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String filter = Util.str(p, "alreadyUsed");
        List<JsonObject> found = new ArrayList<>();
        int total = 0;
        int usedCount = 0;
        for (int i = vip.issuedTo.size() - 1; i >= 0; i--) {
            String[] card = vip.issuedTo.get(i);
            if (!card[1].equals(c.id)) {
                continue;
            }
            boolean used = vip.isUsed(card[0]);
            total++;
            usedCount += used ? 1 : 0;
            if (filter.isEmpty() || filter.equals(used ? "1" : "0")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", card[0]);
                o.addProperty("cardNo", card[0]);
                o.addProperty("vipLevelId", String.valueOf(vip.levelOf(card[0])));
                o.addProperty("alreadyUsed", used ? 1 : 0);
                o.addProperty("addTime", card[2]);
                found.add(o);
            }
        }
        JsonObject reply = Util.ok("查询成功");
        reply.addProperty("total", total);
        reply.addProperty("usedCount", usedCount);
        reply.addProperty("notUsedCount", total - usedCount);
        reply.add("vipLevelUpgradeCards", Util.array(Util.page(found, Util.pageNumber(p), Util.pageSize(p, 20))));
        return reply;
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
