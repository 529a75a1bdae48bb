/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. Withdrawing the rebate balance (提现): the withdrawal screen's
 * balance and amounts, the withdrawal itself and the customer's withdrawal records. No payment
 * channel can be had here: a withdrawal is kept as a record under review (审核中).
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WithdrawEndpoints {

    /** The amounts a customer may withdraw (元); the smallest is the minimum. */
    private static final double[] AMOUNTS = {1, 5, 10, 20, 50, 100};
    /** Record status as the app shows it: 0 审核中, 1 已入账, 2 已驳回. */
    private static final int UNDER_REVIEW = 0;
    private static final int PAGE_SIZE = 10;

    /** One withdrawal of a customer. */
    private static final class Record {
        String customerId;
        double amount;
        String addTime;
        int accountStatus;
    }

    private final Store store;
    /** All withdrawals, oldest first. */
    private final List<Record> records = new ArrayList<>();

    WithdrawEndpoints(Store store) {
        this.store = store;
    }

    /**
     * withdrawnRecord/initPage (customerId): the customer's balance, the amounts to pick from and
     * whether an ad must be watched first (no: the stand-in asks for none).
     */
    JsonObject initPage(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        JsonArray options = new JsonArray();
        for (double amount : AMOUNTS) {
            options.add(amount);
        }
        JsonObject reply = Util.ok("查询成功");
        reply.addProperty("availableCashAmount", c.availableCash);
        reply.addProperty("adsRequired", 0);
        reply.add("availableCashAmountOptions", options);
        return reply;
    }

    /**
     * withdrawnRecord/withdrawn (customerId, reasonType, amount): takes one of the amounts off the
     * balance and keeps the record; refused below the minimum, off the amounts, above the balance,
     * or without a bound phone number (50101).
     */
    JsonObject withdrawn(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        double amount = Util.decimal(p, "amount");
        if (Double.isNaN(amount) || amount < AMOUNTS[0]) {
            return Util.fail(1, "提现金额不能低于" + (int) AMOUNTS[0] + "元");
        }
        if (!isOption(amount)) {
            return Util.fail(1, "请选择提现金额");
        }
        if (amount > c.availableCash) {
            return Util.fail(1, "余额不足");
        }
        if (c.tel == null || c.tel.isEmpty()) {
            return Util.fail(50101, "请先绑定手机号");
        }
        store.post(c, 2, 0, "余额提现", null, amount);
        c.cashWithdrawn = Util.round2(c.cashWithdrawn + amount);
        Record r = new Record();
        r.customerId = c.id;
        r.amount = amount;
        r.addTime = Store.now();
        r.accountStatus = UNDER_REVIEW;
        records.add(r);
        return Util.ok("提现申请已提交");
    }

    /**
     * withdrawnRecord/find (customerId, reasonType, currentPage): the customer's withdrawals, newest
     * first, a page at a time, and their total.
     */
    JsonObject find(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        List<JsonObject> mine = new ArrayList<>();
        double total = 0;
        for (int i = records.size() - 1; i >= 0; i--) {
            Record r = records.get(i);
            if (r.customerId.equals(c.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("amount", r.amount);
                o.addProperty("addTime", r.addTime);
                o.addProperty("accountStatus", r.accountStatus);
                mine.add(o);
                total += r.amount;
            }
        }
        JsonObject reply = Util.ok("查询成功");
        reply.addProperty("totalWithdrawal", Util.round2(total));
        reply.add("withdrawnRecords", Util.array(Util.page(mine, Util.pageNumber(p), PAGE_SIZE)));
        return reply;
    }

    private static boolean isOption(double amount) {
        for (double option : AMOUNTS) {
            if (Math.abs(option - amount) < 0.005) {
                return true;
            }
        }
        return false;
    }
}
