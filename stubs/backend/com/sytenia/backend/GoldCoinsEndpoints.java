/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The gold-coins screen: the customer's coins and energy (猫粮,
 * kept on the Store's customer), the daily sign-in that adds the day's energy, and the coin heaps
 * the energy produces every hour. Sign-ins and heaps are kept here, by customer id.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GoldCoinsEndpoints {

    /** Energy the sign-in gives on day 1 to 7 of a run of days in a row; day 8 starts again. */
    private static final int[] SIGN_IN_ENERGY = {1, 2, 3, 5, 7, 15, 88};
    /** Coins one unit of energy produces in an hour. */
    private static final double COINS_PER_ENERGY_HOUR = 0.1;
    /** Heaps wait on the screen until claimed; while this many wait, no new one is produced. */
    private static final int MAX_HEAPS = 6;
    private static final long HOUR = 60 * 60 * 1000L;

    /** One customer's sign-ins and unclaimed heaps. */
    private static final class Account {
        /** Days in a row signed in, up to and including lastSignInDay (yyyy-MM-dd). */
        int streak;
        String lastSignInDay = "";
        final List<JsonObject> heaps = new ArrayList<>();
        /** Start of the hour up to which heaps have been produced. */
        long producedUntil;
    }

    private final Store store;
    private final Map<String, Account> accounts = new HashMap<>();
    private long nextHeapId = 1;

    GoldCoinsEndpoints(Store store) {
        this.store = store;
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
        video.addProperty("adOpeningTime", now);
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
        JsonObject tasks = new JsonObject();
        tasks.addProperty("amount", 10.0);
        tasks.addProperty("dailyTasksFinishedCount", 0);
        tasks.addProperty("receiveStatus", 3);
        r.add("dailyTasksGoldCoinsGiftActivity", tasks);
        JsonObject inviting = new JsonObject();
        inviting.addProperty("amount", 10.0);
        r.add("invitingSlavesGoldsCoinsGiftActivity", inviting);
        r.add("receiveAtFixTimeGoldCoinsGiftActivities", new JsonArray());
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
        c.energy += SIGN_IN_ENERGY[day - 1];
        c.updateTime = Store.now();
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
        c.goldCoins = Util.round2(c.goldCoins + amount);
        c.goldCoinsIncome = Util.round2(c.goldCoinsIncome + amount);
        c.updateTime = Store.now();
        JsonObject r = Util.ok("领取成功");
        r.addProperty("goldCoinsNumber", c.goldCoins);
        r.addProperty("energyNumber", c.energy);
        r.addProperty("goldCoinsChangeValue", amount);
        // Doubling a heap needs an ad video, which cannot play here.
        r.addProperty("watchingAdGoldCoinsHeap", false);
        return r;
    }

    /**
     * The customer's account, with the heaps of every full hour passed since the last look: one
     * heap an hour while there is energy and fewer than MAX_HEAPS wait.
     */
    private Account account(Store.Customer c) {
        long hour = hourStart(System.currentTimeMillis());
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
        cal.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = Store.format(cal.getTime()).substring(0, 10);
        return yesterday.equals(a.lastSignInDay) && a.streak < SIGN_IN_ENERGY.length ? a.streak : 0;
    }

    private static String today() {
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
