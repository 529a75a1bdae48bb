/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. What the gold-coins screen leads to: the coin and energy
 * histories, withdrawing coins (提现, reasonType 1 of withdrawnRecord/*) and the new-user red
 * packet earned by the days the customer signed in. The coins, energy and their history are the
 * ones GoldCoinsEndpoints keeps; the withdrawals of coins are kept here. No payment channel can be
 * had here: a withdrawal is kept as a record under review (审核中).
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CoinDetailEndpoints {

    private static final int PAGE_SIZE = 10;
    /** Coins lost after 48 hours without signing in, in percent: the stand-in takes none. */
    private static final double DECAY = 0;
    /** withdrawnRecord/* reasonType of coins; the other reason types are WithdrawEndpoints'. */
    static final String REASON_COINS = "1";

    private final Store store;
    private final GoldCoinsEndpoints coins;
    /** Each customer's coin withdrawals (amount in 元, addTime, accountStatus), oldest first. */
    private final Map<String, List<JsonObject>> withdrawals = new HashMap<>();

    CoinDetailEndpoints(Store store, GoldCoinsEndpoints coins) {
        this.store = store;
        this.coins = coins;
    }

    /**
     * goldCoinsDetail/list (customerId, currentPage): the coin balance, the exchange rule and the
     * coin history, newest first.
     */
    JsonObject goldCoinsList(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonObject r = Util.ok("ok");
        r.addProperty("goldCoinsNumber", c.goldCoins);
        r.addProperty("numberOfGoldCoinsExchangePerYuan", coins.coinsPerYuan());
        // Doubling a heap needs an ad video, which cannot play here.
        r.addProperty("doubleCommitTimes", 0);
        r.addProperty("decay", DECAY);
        r.add("goldCoinsDetails", newestFirst(coins.account(c).coinLog, p));
        return r;
    }

    /**
     * energyDetail/list (customerId, currentPage): the energy total and its history, newest first.
     */
    JsonObject energyList(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonObject r = Util.ok("ok");
        r.addProperty("energyNumber", c.energy);
        r.add("energyDetails", newestFirst(coins.account(c).energyLog, p));
        return r;
    }

    /**
     * currency/goldCoinsWithdrawal/init (customerId): the coins, their worth, whether coins were
     * withdrawn today, and the amounts with whether the customer may withdraw each now.
     */
    JsonObject withdrawalInit(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        GoldCoinsEndpoints.Account a = coins.account(c);
        JsonArray limits = new JsonArray();
        for (JsonObject l : Util.objects(store.catalogue.getAsJsonObject("goldCoins").getAsJsonArray("withdrawalLimits"))) {
            JsonObject o = new JsonObject();
            o.add("id", l.get("id"));
            o.add("amountLimit", l.get("amount"));
            o.add("checkType", l.get("checkType"));
            o.add("threshold", l.get("threshold"));
            o.addProperty("enable", eligible(c, a, l));
            limits.add(o);
        }
        JsonObject r = Util.ok("ok");
        r.addProperty("goldCoinsNumber", c.goldCoins);
        r.addProperty("goldCoinsNumberConvertCommission", Util.round2(c.goldCoins / coins.coinsPerYuan()));
        r.addProperty("hasWithdrawal", withdrawnToday(c));
        r.addProperty("startThirtyDaysLoginReceive", coins.redPacketWaiting(c, a));
        r.addProperty("numberOfGoldCoinsExchangePerYuan", coins.coinsPerYuan());
        r.addProperty("decay", DECAY);
        // No ad is asked for before a withdrawal.
        r.addProperty("playAdBeforeSubmit", 0);
        r.add("goldCoinsWithdrawalLimits", limits);
        return r;
    }

    /**
     * withdrawnRecord/withdrawn with reasonType 1 (customerId, goldCoinsWithdrawalLimitId): takes
     * the amount's coins and keeps the withdrawal; once a day, and only for an amount the customer
     * is eligible for.
     */
    JsonObject withdrawn(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        GoldCoinsEndpoints.Account a = coins.account(c);
        JsonObject limit = null;
        for (JsonObject l : Util.objects(store.catalogue.getAsJsonObject("goldCoins").getAsJsonArray("withdrawalLimits"))) {
            limit = Util.text(l, "id").equals(Util.str(p, "goldCoinsWithdrawalLimitId")) ? l : limit;
        }
        if (limit == null) {
            return Util.fail(1, "请选择提现金额");
        }
        if (withdrawnToday(c)) {
            return Util.fail(1, "今日已提现");
        }
        if (!eligible(c, a, limit)) {
            return Util.fail(1, "不满足提现条件");
        }
        double amount = limit.get("amount").getAsDouble();
        coins.coins(c, a, -amount * coins.coinsPerYuan(), "金币提现");
        JsonObject w = new JsonObject();
        w.addProperty("amount", amount);
        w.addProperty("addTime", Store.now());
        w.addProperty("accountStatus", 0);
        withdrawals.computeIfAbsent(c.id, k -> new ArrayList<>()).add(w);
        return Util.ok("提现申请已提交");
    }

    /**
     * withdrawnRecord/find with reasonType 1 (customerId, currentPage): the coin withdrawals,
     * newest first, and their total.
     */
    JsonObject withdrawnRecords(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        List<JsonObject> mine = withdrawals.getOrDefault(c.id, new ArrayList<>());
        double total = Util.sum(mine, "amount");
        JsonObject r = Util.ok("查询成功");
        r.addProperty("totalWithdrawal", Util.round2(total));
        r.add("withdrawnRecords", newestFirst(mine, p));
        return r;
    }

    /**
     * goldCoinsDetail/startThirtyDaysLogin (customerId): the new-user red packet: the amounts, what
     * was received and what waits, and one row per day the customer signed in.
     */
    JsonObject startThirtyDaysLogin(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        JsonObject packet = coins.redPacketConfig();
        List<JsonObject> days = coins.redPacketDays(c);
        double earned = Util.sum(days, "amount");
        double waiting = coins.redPacketWaiting(c, coins.account(c));
        double first = packet.get("firstDay").getAsDouble();
        double later = packet.get("laterDays").getAsDouble();
        JsonObject r = Util.ok("ok");
        r.addProperty("firstDayAmount", first);
        r.addProperty("secondDayAmount", later);
        r.addProperty("sum", Util.round2(first + later * (packet.get("days").getAsInt() - 1)));
        r.addProperty("decay", DECAY);
        r.addProperty("hasAccounted", Util.round2(earned - waiting));
        r.addProperty("pendingAccounted", waiting);
        List<JsonObject> newest = new ArrayList<>(days);
        java.util.Collections.reverse(newest);
        r.add("goldCoinsDetails", Util.array(newest));
        return r;
    }

    /**
     * goldCoinsDetail/startThirtyDaysLoginReceive (customerId): turns the red packet waiting into
     * coins. {goldCoinsChangeValue, goldCoinsNumber, energyNumber}.
     */
    JsonObject startThirtyDaysLoginReceive(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        GoldCoinsEndpoints.Account a = coins.account(c);
        double waiting = coins.redPacketWaiting(c, a);
        if (waiting <= 0) {
            return Util.fail(1, "暂无可领取的红包");
        }
        double value = Util.round2(waiting * coins.coinsPerYuan());
        coins.coins(c, a, value, "新人红包");
        JsonObject r = GoldCoinsEndpoints.balances(c, "领取成功");
        r.addProperty("goldCoinsChangeValue", value);
        return r;
    }

    private boolean withdrawnToday(Store.Customer c) {
        for (JsonObject w : withdrawals.getOrDefault(c.id, new ArrayList<>())) {
            if (Util.text(w, "addTime").startsWith(GoldCoinsEndpoints.today())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the customer may withdraw this amount: coins enough for it, and by checkType 0 the
     * first coin withdrawal only, 1 coins worth the threshold (元), 2 more energy today than the
     * threshold.
     */
    private boolean eligible(Store.Customer c, GoldCoinsEndpoints.Account a, JsonObject limit) {
        double worth = c.goldCoins / coins.coinsPerYuan();
        double threshold = limit.get("threshold").getAsDouble();
        if (worth + 1e-9 < limit.get("amount").getAsDouble()) {
            return false;
        }
        switch (limit.get("checkType").getAsInt()) {
            case 0:
                return !withdrawals.containsKey(c.id);
            case 1:
                return worth + 1e-9 >= threshold;
            default:
                return GoldCoinsEndpoints.energyToday(a) > threshold;
        }
    }

    private static JsonArray newestFirst(List<JsonObject> log, Map<String, String> p) {
        List<JsonObject> all = new ArrayList<>();
        for (int i = log.size() - 1; i >= 0; i--) {
            all.add(log.get(i).deepCopy());
        }
        return Util.array(Util.page(all, Util.pageNumber(p), PAGE_SIZE));
    }
}
