/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. A signed-in customer sending feedback (建议反馈 in the mine tab):
 * the feedback texts are kept per customer, oldest first.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FeedbackEndpoints {

    private final Store store;
    /** customerId -> the feedback texts the customer sent, oldest first. */
    private final Map<String, List<String>> feedback = new HashMap<>();

    FeedbackEndpoints(Store store) {
        this.store = store;
    }

    /**
     * customer/customerCenter/feedback (customerId, feedback): the text is kept for the customer;
     * an unknown customer or a blank text is refused.
     */
    JsonObject feedback(Map<String, String> p) {
        String customerId = Util.str(p, "customerId");
        if (store.byId(customerId) == null) {
            return Util.fail(401, "用户不存在");
        }
        String text = Util.str(p, "feedback");
        if (text.isEmpty()) {
            return Util.fail(1, "反馈内容不能为空");
        }
        feedback.computeIfAbsent(customerId, id -> new ArrayList<>()).add(text);
        return Util.ok("感谢您的反馈");
    }

    /**
     * The feedback texts the customer sent, oldest first; empty if none.
     */
    List<String> of(String customerId) {
        List<String> texts = feedback.get(customerId);
        return texts == null ? new ArrayList<>() : new ArrayList<>(texts);
    }
}
