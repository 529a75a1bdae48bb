/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. The customer's reminders (提醒设置): the catalogue's reminders of
 * each type (0 order/take-out, 1 sports, 2 drinking water, 3 plan), which each customer gets off
 * at first, switched on and off one by one or by type, their times, and the title and text of
 * the custom ones.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class ReminderEndpoints {

    private static final Pattern TIME = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");

    /** One reminder of a customer. */
    private static final class Reminder {
        String id;
        int type;
        boolean custom;
        String name;
        String time;
        int vipLevelRequired;
        boolean disabled = true;
        String title;
        String description;
    }

    private final Store store;
    /** The reminders of each customer, by customer id; made from the catalogue on first use. */
    private final Map<String, List<Reminder>> reminders = new LinkedHashMap<>();

    ReminderEndpoints(Store store) {
        this.store = store;
    }

    private List<Reminder> of(Store.Customer c) {
        List<Reminder> list = reminders.get(c.id);
        if (list == null) {
            list = new ArrayList<>();
            for (JsonObject r : Util.objects(store.catalogue.getAsJsonArray("reminders"))) {
                Reminder m = new Reminder();
                m.id = c.id + "-" + (list.size() + 1);
                m.type = r.get("reminderType").getAsInt();
                m.custom = r.has("custom") && r.get("custom").getAsInt() == 1;
                m.name = Util.text(r, "name");
                m.time = Util.text(r, "time");
                m.vipLevelRequired = r.get("vipLevelRequired").getAsInt();
                m.title = Util.text(r, "title");
                m.description = Util.text(r, "description");
                list.add(m);
            }
            reminders.put(c.id, list);
        }
        return list;
    }

    /** The reminder with this id (customerId-n); null if there is none. */
    private Reminder byId(String id) {
        int dash = id.lastIndexOf('-');
        Store.Customer c = dash < 0 ? null : store.byId(id.substring(0, dash));
        if (c != null) {
            for (Reminder r : of(c)) {
                if (r.id.equals(id)) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * True when any reminder of this type is on for the customer (the take-out hub's switch for
     * type 0).
     */
    boolean enabled(Store.Customer c, int type) {
        for (Reminder r : of(c)) {
            if (r.type == type && !r.disabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * customer/customerReminder/init (customerId, reminderType): the type's built-in reminders
     * (normalReminders) and custom ones (customReminders), and the customer's VIP level.
     */
    JsonObject init(Map<String, String> p) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        int type = Util.integer(p, -1, "reminderType");
        JsonArray normal = new JsonArray();
        JsonArray custom = new JsonArray();
        String today = Store.now().substring(0, 11);
        for (Reminder r : of(c)) {
            if (r.type != type) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("name", r.name);
            o.addProperty("disabled", r.disabled ? 1 : 0);
            o.addProperty("vipLevelRequired", r.vipLevelRequired);
            o.addProperty("reminderTime", today + r.time + ":00");
            o.addProperty("customReminder", r.custom ? 1 : 0);
            o.addProperty("customReminderTitle", r.title);
            o.addProperty("customReminderDescription", r.description);
            (r.custom ? custom : normal).add(o);
        }
        JsonObject reply = Util.ok("查询成功");
        reply.add("normalReminders", normal);
        reply.add("customReminders", custom);
        reply.addProperty("customerVipLevelId", c.vipLevelId);
        return reply;
    }

    /** customer/customerReminder/enable (id). */
    JsonObject enable(Map<String, String> p) {
        return set(p, false);
    }

    /** customer/customerReminder/disable (id). */
    JsonObject disable(Map<String, String> p) {
        return set(p, true);
    }

    private JsonObject set(Map<String, String> p, boolean disabled) {
        Reminder r = byId(Util.str(p, "id"));
        if (r == null) {
            return Util.fail(1, "提醒不存在");
        }
        r.disabled = disabled;
        return Util.ok(disabled ? "提醒已关闭" : "提醒已开启");
    }

    /** customer/customerReminder/enableByReminderType (customerId, reminderType): all of a type on. */
    JsonObject enableByReminderType(Map<String, String> p) {
        return setType(p, false);
    }

    /** customer/customerReminder/disableByReminderType (customerId, reminderType): all of a type off. */
    JsonObject disableByReminderType(Map<String, String> p) {
        return setType(p, true);
    }

    private JsonObject setType(Map<String, String> p, boolean disabled) {
        Store.Customer c = store.byId(Util.str(p, "customerId"));
        if (c == null) {
            return Util.fail(401, "用户不存在");
        }
        int type = Util.integer(p, -1, "reminderType");
        for (Reminder r : of(c)) {
            if (r.type == type) {
                r.disabled = disabled;
            }
        }
        return Util.ok(disabled ? "提醒已关闭" : "提醒已开启");
    }

    /** customer/customerReminder/updateReminderTime (id, reminderTime HH:mm). */
    JsonObject updateReminderTime(Map<String, String> p) {
        Reminder r = byId(Util.str(p, "id"));
        if (r == null) {
            return Util.fail(1, "提醒不存在");
        }
        String time = Util.str(p, "reminderTime");
        if (!TIME.matcher(time).matches()) {
            return Util.fail(1, "时间格式错误");
        }
        r.time = time;
        return Util.ok("提醒时间已修改为" + time);
    }

    /** customer/customerReminder/update (id, title, description): a custom reminder's title and text. */
    JsonObject update(Map<String, String> p) {
        Reminder r = custom(p);
        if (r == null) {
            return Util.fail(1, "提醒不存在");
        }
        String title = Util.str(p, "title");
        String description = Util.str(p, "description");
        if (title.isEmpty()) {
            return Util.fail(1, "标题不能为空");
        }
        if (description.isEmpty()) {
            return Util.fail(1, "内容不能为空");
        }
        r.title = title;
        r.description = description;
        return Util.ok("保存成功");
    }

    /** customer/customerReminder/updateTitle (id, title). */
    JsonObject updateTitle(Map<String, String> p) {
        Map<String, String> both = new LinkedHashMap<>(p);
        Reminder r = custom(p);
        both.putIfAbsent("description", r == null ? "" : r.description);
        return update(both);
    }

    /** customer/customerReminder/updateDescription (id, description). */
    JsonObject updateDescription(Map<String, String> p) {
        Map<String, String> both = new LinkedHashMap<>(p);
        Reminder r = custom(p);
        both.putIfAbsent("title", r == null ? "" : r.title);
        return update(both);
    }

    private Reminder custom(Map<String, String> p) {
        Reminder r = byId(Util.str(p, "id"));
        return r != null && r.custom ? r : null;
    }
}
