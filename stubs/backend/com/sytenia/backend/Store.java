/*
 * Part of the backend stand-in: it stands in for the app's API server, which cannot be had here;
 * it keeps its state in memory. This class is that state: the catalogue shipped next to it
 * (catalogue.json) and what requests create (customers, SMS codes, messages, shown activities).
 * Callers hold the Store's lock while they use it (the server runs every handler inside
 * synchronized (store)).
 */
package com.sytenia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    /**
     * One customer, created by the first login with a phone number or with WeChat, or brought
     * along by the catalogue.
     */
    static final class Customer {
        String id;
        int uniqueCode;
        String tel;
        String userName;
        String password;
        String displayName;
        String avatar;
        int gender;
        String inviteCode;
        String vipLevelId = "1";
        String parentCustomerId;
        String taobaoRelationId;
        String wechatCode;
        /** The WeChat user: the app's openid and the unionid; null if none. */
        String openid;
        String unionid;
        String addTime;
        String firstLoginTime;
        String loginTime;
        String updateTime;
        double goldCoins;
        double goldCoinsIncome;
        double goldCoinsWithdrawn;
        double energy;
        double availableCash;
        double cashWithdrawn;
        double totalIncome;
        int orderCount;
        final List<String> slaveIds = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        /** Changes of availableCash, oldest first (see post). */
        final List<AccountEntry> account = new ArrayList<>();
        /** The time of the first sign-in of each day the customer signed in, oldest first (for the new-user red packet). */
        final List<String> loginDays = new ArrayList<>();

        /** Records a sign-in now: loginTime, and the day's first sign-in in loginDays. */
        void signedIn() {
            loginTime = now();
            if (loginDays.isEmpty() || !loginDays.get(loginDays.size() - 1).startsWith(loginTime.substring(0, 10))) {
                loginDays.add(loginTime);
            }
        }

        int unread(String type) {
            int n = 0;
            for (Message m : messages) {
                if (!m.read && (type == null || type.equals(m.type))) {
                    n++;
                }
            }
            return n;
        }
    }

    /**
     * A message in a customer's box; type is "notice" or "order".
     */
    static final class Message {
        String id;
        String type;
        String title;
        String content;
        String addTime;
        boolean read;
        /** What a tap on the message opens (the app's operationType; -1 nothing), platform and dataId its target. */
        int operationType = -1;
        int platform;
        String dataId;
        String imageUrl;
    }

    /**
     * A change of a customer's balance (余额明细): dataType 1 income of an order (sourceOrderId,
     * platform), 2 a withdrawal; amount is positive, balance is the balance after it.
     */
    static final class AccountEntry {
        int dataType;
        int platform;
        String reason;
        String sourceOrderId;
        double amount;
        double balance;
        String addTime;
    }

    private static final String INVITE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    final JsonObject catalogue;
    private final String root;
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    /** Codes sent and not used yet, by phone number; a code is used up by the request it passes. */
    private final Map<String, String> pendingCodes = new HashMap<>();
    /** The last code sent to each phone number, kept for lastSmsCode. */
    private final Map<String, String> sentCodes = new HashMap<>();
    /** Top activities already shown, by customer id ("" for guests). */
    private final Map<String, Set<String>> shownActivities = new HashMap<>();
    private final Random random = new Random();
    private long nextCustomerId = 100001;
    private long nextMessageId = 1;
    private long nextSessionId = 1;

    Store(String root) {
        this.root = root;
        try (InputStream in = Store.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("catalogue.json is not on the class path next to " + Store.class.getName());
            }
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The customers the catalogue brings along (those who set a password, for the password sign-in)
        if (catalogue.has("customers")) {
            for (JsonElement e : catalogue.getAsJsonArray("customers")) {
                JsonObject o = e.getAsJsonObject();
                Customer c = create(o.get("tel").getAsString());
                c.password = o.has("password") ? o.get("password").getAsString() : null;
                c.displayName = o.has("displayName") ? o.get("displayName").getAsString() : c.displayName;
                c.inviteCode = o.has("inviteCode") ? o.get("inviteCode").getAsString() : c.inviteCode;
            }
        }
    }

    /**
     * Turns a server path of the catalogue ("/static/x.png", "/h5/x") into an address on this
     * server; "" and absolute addresses stay as they are.
     */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return root + (path.startsWith("/") ? path.substring(1) : path);
    }

    // ---- SMS codes ----

    String sendCode(String tel) {
        // Four digits: the app's code boxes (PhoneCode) and checks take four. A new code differs
        // from the last one sent to the number, so that its arrival can be told.
        String code;
        do {
            code = String.format("%04d", random.nextInt(10000));
        } while (code.equals(sentCodes.get(tel)));
        pendingCodes.put(tel, code);
        sentCodes.put(tel, code);
        return code;
    }

    String lastCode(String tel) {
        return sentCodes.get(tel);
    }

    /**
     * True when code is the one sent to tel and not used yet; it is used up then.
     */
    boolean useCode(String tel, String code) {
        String pending = pendingCodes.get(tel);
        if (pending == null || !pending.equals(code)) {
            return false;
        }
        pendingCodes.remove(tel);
        return true;
    }

    // ---- customers ----

    Customer byId(String id) {
        return id == null ? null : customers.get(id);
    }

    Customer byTel(String tel) {
        for (Customer c : customers.values()) {
            if (tel.equals(c.tel)) {
                return c;
            }
        }
        return null;
    }

    Customer byUserName(String userName) {
        for (Customer c : customers.values()) {
            if (userName.equals(c.tel) || userName.equals(c.userName)) {
                return c;
            }
        }
        return null;
    }

    /**
     * The customer this WeChat openid signed in as; null if none.
     */
    Customer byOpenid(String openid) {
        for (Customer c : customers.values()) {
            if (openid.equals(c.openid)) {
                return c;
            }
        }
        return null;
    }

    Customer create(String tel) {
        Customer c = new Customer();
        c.uniqueCode = (int) nextCustomerId++;
        c.id = String.valueOf(c.uniqueCode);
        c.tel = tel;
        c.userName = tel;
        c.displayName = "用户" + tel.substring(tel.length() - 4);
        c.avatar = url("/static/avatar-" + c.id + ".png");
        c.inviteCode = newInviteCode();
        c.addTime = now();
        c.firstLoginTime = c.addTime;
        c.signedIn();
        c.updateTime = c.addTime;
        JsonObject welcome = catalogue.getAsJsonObject("welcomeMessage");
        addMessage(c, welcome.get("type").getAsString(), welcome.get("title").getAsString(),
                welcome.get("content").getAsString());
        customers.put(c.id, c);
        return c;
    }

    /**
     * A customer with no phone number, as a sign-in without one (WeChat) leaves them.
     */
    Customer createWithoutTel(String displayName) {
        Customer c = create("00000000000");
        c.tel = null;
        c.userName = null;
        c.displayName = displayName;
        return c;
    }

    void remove(Customer c) {
        customers.remove(c.id);
        shownActivities.remove(c.id);
    }

    Message addMessage(Customer c, String type, String title, String content) {
        Message m = new Message();
        m.id = String.valueOf(nextMessageId++);
        m.type = type;
        m.title = title;
        m.content = content;
        m.addTime = now();
        c.messages.add(m);
        return m;
    }

    /**
     * Books a change of the customer's balance: income (dataType 1) adds amount, a withdrawal
     * (dataType 2) takes it off.
     */
    void post(Customer c, int dataType, int platform, String reason, String sourceOrderId, double amount) {
        c.availableCash = Util.round2(c.availableCash + (dataType == 2 ? -amount : amount));
        AccountEntry e = new AccountEntry();
        e.dataType = dataType;
        e.platform = platform;
        e.reason = reason;
        e.sourceOrderId = sourceOrderId;
        e.amount = amount;
        e.balance = c.availableCash;
        e.addTime = now();
        c.account.add(e);
    }

    /**
     * Makes c an invitee (团员) of inviter, once: what signing in with the inviter's code does.
     */
    void bindInviter(Customer c, Customer inviter) {
        if (c.parentCustomerId == null && c != inviter) {
            c.parentCustomerId = inviter.id;
            inviter.slaveIds.add(c.id);
        }
    }

    // ---- messages by id ----

    /** Every customer, oldest first. */
    List<Customer> customers() {
        return new ArrayList<>(customers.values());
    }

    /**
     * The message with this id in any customer's box; null if there is none.
     */
    Message message(String id) {
        for (Customer c : customers.values()) {
            for (Message m : c.messages) {
                if (m.id.equals(id)) {
                    return m;
                }
            }
        }
        return null;
    }

    // ---- invite codes ----

    /**
     * The customer whose invite code this is; null if nobody has it.
     */
    Customer byInviteCode(String code) {
        for (Customer c : customers.values()) {
            if (code.equals(c.inviteCode)) {
                return c;
            }
        }
        return null;
    }

    private String newInviteCode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(INVITE_CHARS.charAt(random.nextInt(INVITE_CHARS.length())));
            }
            String code = sb.toString();
            boolean taken = false;
            for (Customer c : customers.values()) {
                taken |= code.equals(c.inviteCode);
            }
            if (!taken) {
                return code;
            }
        }
    }

    // ---- catalogue goods ----

    /**
     * The catalogue goods with this id on this platform; null if there is none.
     */
    JsonObject goods(int platform, String goodsId) {
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("platform").getAsInt() == platform && goodsId.equals(g.get("id").getAsString())) {
                return g;
            }
        }
        return null;
    }

    /**
     * The price-compare rule of a catalogue goods ({platform, goodsId, minutes}: how long its
     * comparison runs); null if the goods is not one.
     */
    JsonObject priceCompareRule(int platform, String goodsId) {
        for (JsonElement e : catalogue.getAsJsonArray("priceCompareGoods")) {
            JsonObject rule = e.getAsJsonObject();
            if (rule.get("platform").getAsInt() == platform && goodsId.equals(rule.get("goodsId").getAsString())) {
                return rule;
            }
        }
        return null;
    }

    // ---- pages and activities ----

    String newPageSessionId() {
        return "ps" + (nextSessionId++);
    }

    /**
     * Records that an activity was shown to a customer (or to guests, key ""); true the first
     * time only.
     */
    boolean markShown(String key, String activityId) {
        Set<String> shown = shownActivities.get(key);
        if (shown == null) {
            shown = new HashSet<>();
            shownActivities.put(key, shown);
        }
        return shown.add(activityId);
    }

    /**
     * How far the stand-in's clock is set off the machine's (BackendStandIn.setClock; 0 unless a
     * run moves it to another hour or day).
     */
    static long clockOffset;

    /** The stand-in's time in milliseconds: the machine's, moved by clockOffset. */
    static long millis() {
        return System.currentTimeMillis() + clockOffset;
    }

    static String now() {
        return format(new Date(millis()));
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
