/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The VIP centre: the levels of the catalogue with the customer's
 * standing, and redeeming an upgrade card code. The cards are the ones this stand-in issued
 * (issue, through BackendStandIn.issueUpgradeCard): that is where cards bought through
 * order/vipLevelUpgradeOrder/createOrder would land, but buying is a billing service (WeChat pay)
 * that cannot be had here, so no card is ever bought.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class VipEndpoints {

    private static final String CARD_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Store store;
    /** Issued card codes and the level each one gives. */
    private final Map<String, Integer> cards = new HashMap<>();
    /** Codes already redeemed. */
    private final Set<String> used = new HashSet<>();
    private final Random random = new Random();

    VipEndpoints(Store store) {
        this.store = store;
    }

    /**
     * A new unused card code that raises its redeemer to level (2..7, 6 super member, 7 agent).
     */
    String issue(int level) {
        if (level < 2 || level > Util.objects(store.catalogue.getAsJsonArray("vipLevels")).size()) {
            throw new IllegalArgumentException("no VIP level " + level);
        }
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                sb.append(CARD_CHARS.charAt(random.nextInt(CARD_CHARS.length())));
            }
            code = sb.toString();
        } while (cards.containsKey(code));
        cards.put(code, level);
        return code;
    }

    /** Cards issued to a customer (card codes an agent bought), oldest first: code, owner, time. */
    final List<String[]> issuedTo = new ArrayList<>();

    /**
     * A new card code of level, bought by the customer: it is theirs to hand on (see issue).
     */
    String issueTo(String customerId, int level) {
        String code = issue(level);
        issuedTo.add(new String[]{code, customerId, Store.now()});
        return code;
    }

    boolean isUsed(String code) {
        return used.contains(code);
    }

    int levelOf(String code) {
        return cards.get(code);
    }

    /**
     * vipLevel/list (customerId): the catalogue's levels in order, each with the customer's
     * progress towards it (members invited), and the customer's level and counts. Upgrade prices
     * are left out: buying is not served here.
     */
    JsonObject list(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        int own = Integer.parseInt(c.vipLevelId);
        int slaves = c.slaveIds.size();
        List<JsonObject> levels = Util.objects(store.catalogue.getAsJsonArray("vipLevels"));
        JsonArray out = new JsonArray();
        int required = 0;
        for (JsonObject l : levels) {
            int level = Integer.parseInt(Util.text(l, "id"));
            int toNext = l.get("slavesToNext").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("id", Util.text(l, "id"));
            o.addProperty("level", level);
            o.addProperty("name", Util.text(l, "name"));
            o.addProperty("title", Util.text(l, "name"));
            o.addProperty("fontColor", Util.text(l, "fontColor"));
            o.addProperty("level1Vip", level == 6 ? 1 : 0);
            o.addProperty("agent", level == 7 ? 1 : 0);
            // Members invited towards this level (what the level below asks for).
            o.addProperty("upgradeSlavesRequired", required);
            o.addProperty("upgradeOrdersRequired", required);
            o.addProperty("totalGrowthScore", Math.max(1, toNext));
            o.addProperty("growthScore", Math.min(slaves, Math.max(1, toNext)));
            o.addProperty("upgradeTips", toNext > 0 && own <= level
                    ? String.format("再邀请%d位有效团员可升级", Math.max(0, toNext - slaves)) : "");
            o.addProperty("detailBackgroundImage", store.url("/static/vip-card-" + level + "_690x320.png"));
            out.add(o);
            required = toNext;
        }
        JsonObject info = new JsonObject();
        info.addProperty("vipLevelId", own);
        info.addProperty("slaveCount", slaves);
        info.addProperty("orderCount", c.orderCount);
        JsonObject r = Util.ok("成功");
        r.add("customerInfo", info);
        r.add("vipLevels", out);
        return r;
    }

    /**
     * vipLevel/vipLevelUpgradeCard/useCard (customerId, cardNo): an issued, unused code is used up
     * and raises the customer to the card's level (a customer already at or above it keeps their
     * level); an unknown or used code is refused.
     */
    JsonObject useCard(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        String code = Util.str(p, "cardNo");
        Integer level = cards.get(code);
        if (level == null) {
            return Util.fail(1, "卡密不存在");
        }
        if (!used.add(code)) {
            return Util.fail(1, "该卡密已被使用");
        }
        if (level > Integer.parseInt(c.vipLevelId)) {
            c.vipLevelId = String.valueOf(level);
            c.updateTime = Store.now();
        }
        String name = "";
        for (JsonObject l : Util.objects(store.catalogue.getAsJsonArray("vipLevels"))) {
            if (Util.text(l, "id").equals(c.vipLevelId)) {
                name = Util.text(l, "name");
            }
        }
        return Util.ok("兑换成功，当前等级：" + name);
    }
}
