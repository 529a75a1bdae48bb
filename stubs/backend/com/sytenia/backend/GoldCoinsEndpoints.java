/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The gold-coins screen: the customer's coins and energy (猫粮,
 * kept on the Store's customer), the daily sign-in that adds the day's energy, and the coin heaps
 * the energy produces every hour. Sign-ins and heaps are kept here, by customer id; so are the
 * fixed-time gifts and the daily-task bonus (catalogue.json "goldCoins"), and the history of every
 * change of coins and energy, which CoinDetailEndpoints lists.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GoldCoinsEndpoints {

    /** Energy the sign-in gives on day 1 to 7 of a run of days in a row; day 8 starts again. */
    private static final int[] SIGN_IN_ENERGY = {1, 2, 3, 5, 7, 15, 88};
    /** Coins one unit of energy produces in an hour. */
    private static final double COINS_PER_ENERGY_HOUR = 0.1;
    /** Heaps wait on the screen until claimed; while this many wait, no new one is produced. */
    private static final int MAX_HEAPS = 6;
    private static final long HOUR = 60 * 60 * 1000L;

    /** One customer's sign-ins and unclaimed heaps. */
    static final class Account {
        /** Days in a row signed in, up to and including lastSignInDay (yyyy-MM-dd). */
        int streak;
        String lastSignInDay = "";
        final List<JsonObject> heaps = new ArrayList<>();
        /** Start of the hour up to which heaps have been produced. */
        long producedUntil;
        /** Every change of coins and of energy, oldest first, as the history lists show them. */
        final List<JsonObject> coinLog = new ArrayList<>();
        final List<JsonObject> energyLog = new ArrayList<>();
        /** Fixed-time gifts claimed, as "yyyy-MM-dd#index". */
        final Set<String> fixTimeClaims = new HashSet<>();
        /** The last day (yyyy-MM-dd) a heap was collected, and the daily-task bonus claimed. */
        String heapDay = "";
        String dailyTasksDay = "";
    }

    private final Store store;
    private final JsonObject config;
    private final Map<String, Account> accounts = new HashMap<>();
    private long nextHeapId = 1;

    GoldCoinsEndpoints(Store store) {
        this.store = store;
        config = store.catalogue.getAsJsonObject("goldCoins");
    }

    /**
     * currency/goldCoinsReceive/init (customerId): balances, heaps, the week of sign-in days and
     * the tasks of the coin screen.
     */
    JsonObject init(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        Account a = account(c);
        String now = Store.now();
        JsonObject r = Util.ok("ok");
        r.addProperty("energyNumber", c.energy);
        r.addProperty("goldCoinsNumber", c.goldCoins);
        r.addProperty("energyCreateTime", Store.format(new Date(a.producedUntil + HOUR)));
        r.add("goldCoinsHeaps", heaps(a));

        int signed = signedDays(a);
        int current = signedToday(a) ? signed : signed + 1;
        JsonArray days = new JsonArray();
        for (int day = 1; day <= SIGN_IN_ENERGY.length; day++) {
            JsonObject d = new JsonObject();
            d.addProperty("amount", SIGN_IN_ENERGY[day - 1]);
            d.addProperty("threshold", day);
            d.addProperty("signInStatus", day <= signed ? 1 : 0);
            d.addProperty("currentSign", day == current);
            days.add(d);
        }
        r.add("dailySignInEnergyGiftActivities", days);

        JsonObject tel = new JsonObject();
        tel.addProperty("customerHasBindingTel", c.tel == null || c.tel.isEmpty() ? 0 : 1);
        r.add("bingdingTelEnergyGiftActivity", tel);
        // Ad videos never play here (the ad stand-in answers "no ad"), so none was watched.
        JsonObject video = new JsonObject();
        video.addProperty("amount", 1.0);
        video.addProperty("threshold", 5);
        video.addProperty("watchingAdTimes", 0);
        video.addProperty("adOpeningTime", c.addTime);
        video.addProperty("addTime", c.addTime);
        r.add("watchingAdEnergyGiftActivity", video);
        JsonObject miniProgram = new JsonObject();
        miniProgram.addProperty("amount", 1.0);
        miniProgram.addProperty("threshold", 3);
        miniProgram.addProperty("watchingAdTimes", 0);
        miniProgram.addProperty("addTime", c.addTime);
        miniProgram.addProperty("wxMiniprogramOriginalId", "YOUR_WX_MINIPROGRAM_ID");
        miniProgram.addProperty("wxMiniprogramPath", "");
        r.add("watchingWxMiniprogramAdEnergyGiftActivity", miniProgram);
        // The stand-in counts no visits to the malls nor daily tasks.
        JsonObject malls = new JsonObject();
        malls.addProperty("amount", 1.0);
        malls.addProperty("threshold", 3);
        malls.addProperty("browseMallTimes", 0);
        malls.addProperty("watchingAdTimes", 0);
        r.add("browseMallsEnergyGiftActivity", malls);
        // Daily tasks: receiveStatus 0 claimed today, 2 claimable, 3 not enough tasks done yet.
        int done = tasksDone(a);
        JsonObject tasks = new JsonObject();
        tasks.addProperty("amount", config.get("dailyTasksBonus").getAsDouble());
        tasks.addProperty("dailyTasksFinishedCount", done);
        tasks.addProperty("receiveStatus", today().equals(a.dailyTasksDay) ? 0
                : done >= config.get("dailyTasksNeeded").getAsInt() ? 2 : 3);
        r.add("dailyTasksGoldCoinsGiftActivity", tasks);
        JsonObject inviting = new JsonObject();
        inviting.addProperty("amount", 10.0);
        r.add("invitingSlavesGoldsCoinsGiftActivity", inviting);
        // Fixed-time gifts of today: 1 claimed, 2 open now, 0 missed, 3 still to come.
        JsonArray fixTime = new JsonArray();
        List<JsonObject> gifts = Util.objects(config.getAsJsonArray("fixTimeGifts"));
        for (int i = 0; i < gifts.size(); i++) {
            JsonObject g = gifts.get(i);
            String start = today() + " " + Util.text(g, "start") + ":00";
            String end = today() + " " + Util.text(g, "end") + ":00";
            JsonObject o = new JsonObject();
            o.addProperty("amount", g.get("amount").getAsInt());
            o.addProperty("startTime", start);
            o.addProperty("endTime", end);
            o.addProperty("receiveStatus", a.fixTimeClaims.contains(today() + "#" + i) ? 1
                    : now.compareTo(start) < 0 ? 3 : now.compareTo(end) < 0 ? 2 : 0);
            fixTime.add(o);
        }
        r.add("receiveAtFixTimeGoldCoinsGiftActivities", fixTime);
        // The new-user red packet while some of it waits to be received (CoinDetailEndpoints).
        double waiting = redPacketWaiting(c, a);
        if (waiting > 0) {
            JsonObject thirty = new JsonObject();
            thirty.addProperty("amount", waiting);
            r.add("startThirtyDaysLogingoldCoinsGiftActivity", thirty);
        }
        return r;
    }

    /**
     * currency/goldCoinsReceive/dailySignIn (customerId): adds the day's energy, once a day.
     * {goldCoinsNumber, energyNumber}.
     */
    JsonObject dailySignIn(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        Account a = account(c);
        if (signedToday(a)) {
            return Util.fail(1, "今天已经签到过了");
        }
        int day = signedDays(a) + 1;
        energy(c, a, SIGN_IN_ENERGY[day - 1], "每日签到");
        a.streak = day;
        a.lastSignInDay = today();
        JsonObject r = Util.ok("签到成功");
        r.addProperty("goldCoinsNumber", c.goldCoins);
        r.addProperty("energyNumber", c.energy);
        return r;
    }

    /**
     * currency/goldCoinsReceive/reloadGoldCoinsHeap (customerId): the heaps produced so far and
     * when the next one comes. {goldCoinsHeaps, energyCreateTime}.
     */
    JsonObject reloadGoldCoinsHeap(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        Account a = account(c);
        JsonObject r = Util.ok("ok");
        r.add("goldCoinsHeaps", heaps(a));
        r.addProperty("energyCreateTime", Store.format(new Date(a.producedUntil + HOUR)));
        return r;
    }

    /**
     * currency/goldCoinsReceive/receiveGoldCoinsHeap (customerId, goldCoinsHeapId): adds the
     * heap's coins. {goldCoinsNumber, energyNumber, goldCoinsChangeValue, watchingAdGoldCoinsHeap}.
     */
    JsonObject receiveGoldCoinsHeap(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        Account a = account(c);
        String id = Util.str(p, "goldCoinsHeapId");
        JsonObject heap = null;
        for (JsonObject h : a.heaps) {
            if (id.equals(Util.text(h, "id"))) {
                heap = h;
            }
        }
        if (heap == null) {
            return Util.fail(1, "金币已领取或不存在");
        }
        a.heaps.remove(heap);
        double amount = heap.get("amount").getAsDouble();
        coins(c, a, amount, "幸运金币");
        a.heapDay = today();
        JsonObject r = Util.ok("领取成功");
        r.addProperty("goldCoinsNumber", c.goldCoins);
        r.addProperty("energyNumber", c.energy);
        r.addProperty("goldCoinsChangeValue", amount);
        // Doubling a heap needs an ad video, which cannot play here.
        r.addProperty("watchingAdGoldCoinsHeap", false);
        return r;
    }

    /**
     * currency/goldCoinsReceive/receiveAtFixTime (customerId): the fixed-time gift whose window is
     * open now, once a day. {goldCoinsNumber, energyNumber}.
     */
    JsonObject receiveAtFixTime(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        Account a = account(c);
        String now = Store.now().substring(11, 16);
        List<JsonObject> gifts = Util.objects(config.getAsJsonArray("fixTimeGifts"));
        for (int i = 0; i < gifts.size(); i++) {
            JsonObject g = gifts.get(i);
            if (now.compareTo(Util.text(g, "start")) >= 0 && now.compareTo(Util.text(g, "end")) < 0) {
                if (!a.fixTimeClaims.add(today() + "#" + i)) {
                    return Util.fail(1, "本时段已领取");
                }
                coins(c, a, g.get("amount").getAsDouble(), "限时领金币");
                return balances(c, "领取成功");
            }
        }
        return Util.fail(1, "不在领取时间内");
    }

    /**
     * currency/goldCoinsReceive/receiveDailyTasks (customerId): the bonus for the day's tasks
     * (see tasksDone), once a day. {goldCoinsNumber, energyNumber}.
     */
    JsonObject receiveDailyTasks(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "请先登录");
        }
        Account a = account(c);
        if (today().equals(a.dailyTasksDay)) {
            return Util.fail(1, "今日已领取");
        }
        int needed = config.get("dailyTasksNeeded").getAsInt();
        if (tasksDone(a) < needed) {
            return Util.fail(1, "完成" + needed + "个任务后才能领取");
        }
        a.dailyTasksDay = today();
        coins(c, a, config.get("dailyTasksBonus").getAsDouble(), "每日任务奖励");
        return balances(c, "领取成功");
    }

    /**
     * The day's tasks the stand-in sees done: the sign-in, collecting a heap, and each fixed-time
     * gift (ad videos never play here, and visits elsewhere are not counted).
     */
    private static int tasksDone(Account a) {
        int done = (signedToday(a) ? 1 : 0) + (today().equals(a.heapDay) ? 1 : 0);
        for (String claim : a.fixTimeClaims) {
            done += claim.startsWith(today()) ? 1 : 0;
        }
        return done;
    }

    // ---- shared with CoinDetailEndpoints ----

    /** Coins per yuan (元) when coins are withdrawn or the red packet is received. */
    double coinsPerYuan() {
        return config.get("coinsPerYuan").getAsDouble();
    }

    JsonObject redPacketConfig() {
        return config.getAsJsonObject("newUserRedPacket");
    }

    /**
     * Adds (or, negative, takes) coins and writes the change into the coin history.
     */
    void coins(Store.Customer c, Account a, double amount, String reason) {
        c.goldCoins = Util.round2(c.goldCoins + amount);
        if (amount > 0) {
            c.goldCoinsIncome = Util.round2(c.goldCoinsIncome + amount);
        }
        c.updateTime = Store.now();
        JsonObject o = new JsonObject();
        o.addProperty("reason", reason);
        o.addProperty("amountStr", Math.abs(amount));
        o.addProperty("increase", amount > 0);
        o.addProperty("currentGoldCoins", c.goldCoins);
        o.addProperty("addTime", c.updateTime);
        a.coinLog.add(o);
    }

    /**
     * Adds energy, which does not expire, and writes it into the energy history.
     */
    void energy(Store.Customer c, Account a, double amount, String reason) {
        c.energy = Util.round2(c.energy + amount);
        c.updateTime = Store.now();
        JsonObject o = new JsonObject();
        o.addProperty("reason", reason);
        o.addProperty("amount", amount);
        o.addProperty("status", 0);
        o.addProperty("addTime", c.updateTime);
        a.energyLog.add(o);
    }

    /** Energy the customer got today. */
    static double energyToday(Account a) {
        double sum = 0;
        for (JsonObject o : a.energyLog) {
            sum += Util.text(o, "addTime").startsWith(today()) ? o.get("amount").getAsDouble() : 0;
        }
        return sum;
    }

    /**
     * The new-user red packet (元) earned and not yet received: the first day's amount, then the
     * later days' amount for every further day the customer signed in, within the first days
     * from the first sign-in; less what was received (coin history "新人红包").
     */
    double redPacketWaiting(Store.Customer c, Account a) {
        double received = 0;
        for (JsonObject o : a.coinLog) {
            received += "新人红包".equals(Util.text(o, "reason")) ? o.get("amountStr").getAsDouble() / coinsPerYuan() : 0;
        }
        double earned = Util.sum(redPacketDays(c), "amount");
        return Util.round2(earned - received);
    }

    /**
     * One entry (reason, amount in 元, addTime) per day the customer signed in within the red
     * packet's days.
     */
    List<JsonObject> redPacketDays(Store.Customer c) {
        JsonObject packet = redPacketConfig();
        List<JsonObject> days = new ArrayList<>();
        long first = dayStart(c.loginDays.get(0));
        for (String login : c.loginDays) {
            int n = (int) Math.round((dayStart(login) - first) / (24 * HOUR * 1.0)) + 1;
            if (n > packet.get("days").getAsInt()) {
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("reason", "第" + n + "天登录");
            o.addProperty("amount", packet.get(days.isEmpty() ? "firstDay" : "laterDays").getAsDouble());
            o.addProperty("addTime", login);
            days.add(o);
        }
        return days;
    }

    static JsonObject balances(Store.Customer c, String msg) {
        JsonObject r = Util.ok(msg);
        r.addProperty("goldCoinsNumber", c.goldCoins);
        r.addProperty("energyNumber", c.energy);
        return r;
    }

    /**
     * The customer's account, with the heaps of every full hour passed since the last look: one
     * heap an hour while there is energy and fewer than MAX_HEAPS wait.
     */
    Account account(Store.Customer c) {
        long hour = hourStart(Store.millis());
        Account a = accounts.get(c.id);
        if (a == null) {
            a = new Account();
            a.producedUntil = hour;
            accounts.put(c.id, a);
        }
        for (; a.producedUntil < hour; a.producedUntil += HOUR) {
            double amount = Util.round2(c.energy * COINS_PER_ENERGY_HOUR);
            if (amount > 0 && a.heaps.size() < MAX_HEAPS) {
                JsonObject h = new JsonObject();
                h.addProperty("id", "heap" + (nextHeapId++));
                h.addProperty("amount", amount);
                a.heaps.add(h);
            }
        }
        return a;
    }

    private static JsonArray heaps(Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject h : a.heaps) {
            list.add(h.deepCopy());
        }
        return list;
    }

    private static boolean signedToday(Account a) {
        return today().equals(a.lastSignInDay);
    }

    /**
     * Days of the current run already signed: the streak while it is unbroken (signed today or
     * yesterday) and not yet at the end of the week of days, else none.
     */
    private static int signedDays(Account a) {
        if (signedToday(a)) {
            return a.streak;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Store.millis());
        cal.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = Store.format(cal.getTime()).substring(0, 10);
        return yesterday.equals(a.lastSignInDay) && a.streak < SIGN_IN_ENERGY.length ? a.streak : 0;
    }

    private static long dayStart(String time) {
        Calendar cal = Calendar.getInstance();
        cal.set(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7)) - 1,
                Integer.parseInt(time.substring(8, 10)), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    static String today() {
        return Store.now().substring(0, 10);
    }

    private static long hourStart(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
