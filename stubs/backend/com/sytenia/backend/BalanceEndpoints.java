/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The balance history (余额明细): the changes of a customer's
 * balance that the Store booked (Store.post): order income and withdrawals.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BalanceEndpoints {

    private final Store store;

    BalanceEndpoints(Store store) {
        this.store = store;
    }

    /**
     * commissionRecord/list (customerId, dataType, currentPage, pageSize): dataType "0" all
     * changes, "1" income, "2" withdrawals; newest first, each with the balance after it.
     */
    JsonObject list(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        int dataType = Util.integer(p, 0, "dataType");
        List<JsonObject> found = new ArrayList<>();
        for (int i = c.account.size() - 1; i >= 0; i--) {
            Store.AccountEntry e = c.account.get(i);
            if (dataType == 0 || dataType == e.dataType) {
                JsonObject o = new JsonObject();
                o.addProperty("dataType", e.dataType);
                o.addProperty("platform", e.platform);
                o.addProperty("reason", e.reason);
                o.addProperty("addTime", e.addTime);
                o.addProperty("sourcePlatformOrderId", e.sourceOrderId);
                o.addProperty("amount", e.amount);
                o.addProperty("currentCustomerAvailableCashAmount", e.balance);
                found.add(o);
            }
        }
        JsonObject reply = Util.ok("查询成功");
        reply.add("customerAccountDetails", Util.array(Util.page(found, Util.pageNumber(p), Util.pageSize(p, 20))));
        return reply;
    }
}
