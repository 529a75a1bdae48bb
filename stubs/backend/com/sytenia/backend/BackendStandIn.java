/*
 * Backend stand-in: it stands in for the app's API server, which cannot be had here; it keeps its
 * state in memory. A small HTTP server on 127.0.0.1 (a free port) that answers the app's requests
 * under /app/ (URLContacts.BASE_URL) and /external/ (URLContacts.BASE_URL_WX), and serves the
 * images (/static/<name>.png, solid colours made in memory) and pages (/h5/<name>, H5Pages) its
 * replies point at. For tests and manual runs only; not part of the app.
 */
package com.sytenia.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendStandIn {

    /**
     * Answers one endpoint from the request's parameters (query and form body merged). Runs with
     * the Store's lock held.
     */
    interface Handler {
        JsonObject handle(Map<String, String> params);
    }

    private static final Pattern IMAGE_SIZE = Pattern.compile("_(\\d+)x(\\d+)$");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The customers' rebate orders (see recordOrder). */
    private final OrderEndpoints orders;
    /** The VIP centre and the upgrade cards it issued (see issueUpgradeCard). */
    private final VipEndpoints vip;
    /** VIP orders and cards issued to customers (see upgradeOrdersOf, issueUpgradeCard). */
    private final VipOrderEndpoints vipOrders;
    /** The feedback the customers sent (see feedbackOf). */
    private final FeedbackEndpoints feedback;
    /** The persona each customer chose (see personaOf). */
    private final SettingsEndpoints settings;
    /** The terms and help pages, by path under any host. */
    private final LegalPages legalPages;
    /** The app versions offered and their APKs (see offerVersion). */
    private final AppUpdates updates;
    /** android/getMinimumVersion answers a failure while set (see failVersionCheck). */
    private boolean versionCheckFails;
    /** Rebate links and the platform authorisations (see recordPinduoduoAuth). */
    private final BuyEndpoints buy;
    /** Friends' help (see friendsHelpersOf). */
    private final ClipboardEndpoints clipboard;
    /** The pages /h5/NAME and the bridge calls on them. */
    private final H5Pages h5;
    /** The messages the operators push (see pushDeal, pushActivity). */
    private final MessageEndpoints messages;

    /** The object-storage stand-in and the free-takeout orders (see recordFreeTakeoutOrder). */
    private final OssStandIn oss;
    private final FreeTakeoutEndpoints freeTakeout;

    private BackendStandIn(HttpServer server) throws IOException {
        this.server = server;
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        HomeEndpoints home = new HomeEndpoints(store);
        orders = new OrderEndpoints(store);
        CustomerEndpoints customers = new CustomerEndpoints(store, home, orders);
        SearchEndpoints search = new SearchEndpoints(store, home);

        // The app's start
        app("android/getMinimumVersion", p -> versionCheckFails ? Util.fail(500, "version check failed") : home.minimumVersion(p));
        app("android/init", home::androidInit);
        // The main screen's first tab
        app("frontPage/init", home::frontPageInit);
        app("frontPage/topActivities", home::topActivities);
        app("frontstageLayout/initByPositionType", home::layoutsByPositionType);
        app("noticeBar/noticeBar", home::noticeBar);
        MallEndpoints mall = new MallEndpoints(store, home);
        app("mall/categories", mall::categories);
        app("mall/goodsList", mall::goodsList);
        app("goods/goodsDataInterfaceMaterialWaterfallFlow/parse", home::waterfallParse);
        app("frontpage/frontpageEleme/init", home::elemeInit);
        app("message/getUnreadMessageCount", home::unreadMessageCount);
        // Customers
        app("appLogin/sendVerificationCode", customers::sendVerificationCode);
        app("appLogin/checkTel", customers::checkTel);
        app("appLogin/bindTel", customers::bindTel);
        app("appLogin/loginByTel", customers::loginByTel);
        app("appLogin/loginByPassword", customers::loginByPassword);
        app("appLogin/logout", customers::logout);
        app("customer/getById", customers::getById);
        app("customer/customerCenter", customers::customerCenter);
        // Goods search
        app("goods/searchInit", search::searchInit);
        app("goods/search", search::search);
        app("goods/deleteSearchHistory", search::deleteSearchHistory);
        // The mine tab's settings: nickname and gender
        MineEndpoints mine = new MineEndpoints(store);
        app("customer/updateDisplayName", mine::updateDisplayName);
        app("customer/updateGender", mine::updateGender);
        // A goods' detail page and the customer's favourites
        FavouritesEndpoints favourites = new FavouritesEndpoints(store, home);
        app("goods/goodsInfo", favourites::goodsInfo);
        app("goods/recommendGoods", favourites::recommendGoods);
        app("goods/collectGoods", favourites::collectGoods);
        app("goods/unfavoriteGoods", favourites::unfavoriteGoods);
        app("goods/findCollectGoodsByCustomerId", favourites::findCollectGoods);
        // The gold-coins screen, its daily sign-in and coin heaps
        GoldCoinsEndpoints coins = new GoldCoinsEndpoints(store);
        app("currency/goldCoinsReceive/init", coins::init);
        app("currency/goldCoinsReceive/dailySignIn", coins::dailySignIn);
        app("currency/goldCoinsReceive/reloadGoldCoinsHeap", coins::reloadGoldCoinsHeap);
        app("currency/goldCoinsReceive/receiveGoldCoinsHeap", coins::receiveGoldCoinsHeap);
        // The message centre's categories, lists and read marks
        messages = new MessageEndpoints(store);
        app("message/overview", messages::overview);
        app("message/getList", messages::getList);
        app("message/getById", messages::getById);
        app("message/readAll", messages::readAll);
        // The customer's rebate orders and the income computed from them
        app("commissionRecord/customerIncome", orders::customerIncome);
        app("order/commissionOrderTypeList", orders::commissionOrderTypeList);
        app("order/getList", orders::getList);
        // The invite screen's posters, invite link and invite code
        InviteEndpoints invite = new InviteEndpoints(store);
        app("customer/poster/androidInit", invite::posterInit);
        // The mine tab's 修改邀请码, a customer choosing their own invite code
        InviteCodeEndpoints inviteCodes = new InviteCodeEndpoints(store);
        app("customerInviteCode/checkInviteCode", inviteCodes::checkInviteCode);
        app("customerInviteCode/customeInviteCode", inviteCodes::customeInviteCode);
        // Withdrawing the rebate balance and the withdrawal records
        WithdrawEndpoints withdraw = new WithdrawEndpoints(store);
        app("withdrawnRecord/initPage", withdraw::initPage);
        app("withdrawnRecord/withdrawn", withdraw::withdrawn);
        app("withdrawnRecord/find", withdraw::find);

        // The VIP centre's levels and redeeming an upgrade card code
        vip = new VipEndpoints(store);
        app("vipLevel/list", vip::list);
        app("vipLevel/vipLevelUpgradeCard/useCard", vip::useCard);
        // The 品牌特卖 screen, brand goods, subscriptions and the my-brands switch
        BrandEndpoints brands = new BrandEndpoints(store);
        app("brandPage/init", brands::init);
        app("brandPage/brandGoodsList", brands::brandGoodsList);
        app("brandPage/searchGoodsList", brands::searchGoodsList);
        app("brandPage/subscribe", brands::subscribe);
        app("brandPage/unSubscribe", brands::unSubscribe);
        app("brandPage/watchCustomerBrand", brands::watchCustomerBrand);
        // The groups tab, a group's messages and goods, pinning a group
        WechatEndpoints wechat = new WechatEndpoints(store, home);
        routes.put("/external/wechatGroup/list", wechat::list);
        routes.put("/external/wechatMessage/list", wechat::messageList);
        routes.put("/external/wechatGroupCustomerTop/top", wechat::top);
        routes.put("/external/wechatGroupCustomerTop/cancel", wechat::cancel);
        app("wechatMessage/goods/goodsListByMessageId", wechat::goodsListByMessageId);
        app("wechatMessage/goods/goodsList", wechat::goodsList);
        // The mine tab's 意见反馈, a customer sending feedback
        feedback = new FeedbackEndpoints(store);
        app("customer/customerCenter/feedback", feedback::feedback);
        // The WeChat customer's sign-in and the invite code a new one binds
        WechatLoginEndpoints wechatLogin = new WechatLoginEndpoints(store, customers);
        app("appLogin/loginByWechatPublicPlatformOpid", wechatLogin::login);
        app("customer/getByInviteCode", wechatLogin::getByInviteCode);
        app("customer/bindInviteCode", wechatLogin::bindInviteCode);

        // Settings and account: the rest of 设置
        settings = new SettingsEndpoints(store);
        app("customer/updateWechatCode", settings::updateWechatCode);
        app("customerBehavior/initCustomerPersona", settings::initCustomerPersona);
        app("customerBehavior/updateCustomerPersona", settings::updateCustomerPersona);
        // Avatar, free-takeout orders, link conversion, group chat and message search; the
        // object storage they put pictures into is OssStandIn, its credentials come from here
        oss = OssStandIn.start();
        freeTakeout = new FreeTakeoutEndpoints(store, oss);
        app("drainageFreeActivity/drainageFreeActivityOrder/stsCredentials", freeTakeout::stsCredentials);
        app("drainageFreeActivity/drainageFreeActivityOrder/list", freeTakeout::list);
        app("drainageFreeActivity/drainageFreeActivityOrder/upload", freeTakeout::upload);
        app("customer/updateAvatar", new AvatarEndpoints(store, oss)::updateAvatar);
        // Home feed claims and auths, buying, sharing, price compare
        PriceCompareEndpoints compare = new PriceCompareEndpoints(store, home);
        app("goods/addCustomerPriceCompareGoods", compare::add);
        app("customerPriceCompareGoods/list", compare::list);
        app("customerPriceCompareGoods/remove", compare::remove);
        // Order detail and invitees' first-order rewards, balance history
        app("order/detail", orders::detail);
        app("commissionRecord/slaveFirstOrderCommissions", orders::slaveFirstOrderCommissions);
        app("commissionRecord/list", new BalanceEndpoints(store)::list);
        legalPages = new LegalPages(store);
        updates = new AppUpdates(store);
        app("goods/linkConvert", new LinkEndpoints(store, home)::linkConvert);
        buy = new BuyEndpoints(store);
        app("goods/createLink", buy::createLink);
        app("customer/auth/pinduoduo", buy::authPinduoduo);
        app("customer/bindTaobaoRelationId", buy::bindTaobaoRelationId);
        // The mall's live feed, recognising copied text, friends' help
        app("mall/goodsNews", mall::goodsNews);
        app("mall/convertGoodsNews", mall::convertGoodsNews);
        app("mall/convertGoodsNewsUrl", mall::convertGoodsNewsUrl);
        clipboard = new ClipboardEndpoints(store, home);
        app("goods/getFromClipboard", clipboard::getFromClipboard);
        app("customer/friendsHelp", clipboard::friendsHelp);
        h5 = new H5Pages(store);
        // Coin tasks, coin and energy history, coin withdrawal, the new-user red packet,
        // the team
        app("currency/goldCoinsReceive/receiveAtFixTime", coins::receiveAtFixTime);
        app("currency/goldCoinsReceive/receiveDailyTasks", coins::receiveDailyTasks);
        CoinDetailEndpoints coinDetails = new CoinDetailEndpoints(store, coins);
        app("goldCoinsDetail/list", coinDetails::goldCoinsList);
        app("energyDetail/list", coinDetails::energyList);
        app("currency/goldCoinsWithdrawal/init", coinDetails::withdrawalInit);
        app("goldCoinsDetail/startThirtyDaysLogin", coinDetails::startThirtyDaysLogin);
        app("goldCoinsDetail/startThirtyDaysLoginReceive", coinDetails::startThirtyDaysLoginReceive);
        // withdrawnRecord/*: the coins' reasonType goes to the coin withdrawals, the others stay
        // with the balance withdrawals (WithdrawEndpoints, above).
        app("withdrawnRecord/withdrawn", p -> CoinDetailEndpoints.REASON_COINS.equals(Util.str(p, "reasonType"))
                ? coinDetails.withdrawn(p) : withdraw.withdrawn(p));
        app("withdrawnRecord/find", p -> CoinDetailEndpoints.REASON_COINS.equals(Util.str(p, "reasonType"))
                ? coinDetails.withdrawnRecords(p) : withdraw.find(p));
        routes.put("/external/wechatMessage/searchResult", wechat::searchResult);
        WechatSearchEndpoints wechatSearch = new WechatSearchEndpoints(store);
        routes.put("/external/wechatSearch/hotWords", wechatSearch::hotWords);
        routes.put("/external/wechatSearch/search", wechatSearch::search);
        routes.put("/external/wechatSearch/clearSearchHistory", wechatSearch::clearSearchHistory);
        HomeFeedEndpoints feed = new HomeFeedEndpoints(store);
        app("customer/takeoutVip/receive", feed::takeoutVipReceive);
        app("customer/takeoutVip/receiveByAlert", feed::takeoutVipReceive);
        app("frontstageComponent/parse", feed::componentParse);
        // Buying VIP levels and card codes (WeChat pay: orders stay unpaid), the cards issued
        vipOrders = new VipOrderEndpoints(store, vip);
        app("order/vipLevelUpgradeOrder/goodsList", vipOrders::goodsList);
        app("order/vipLevelUpgradeOrder/createOrder", vipOrders::createOrder);
        app("order/vipLevelUpgradeOrder/cardList", vipOrders::cardList);
        // The customer's reminders (提醒设置)
        ReminderEndpoints reminders = new ReminderEndpoints(store);
        app("customer/customerReminder/init", reminders::init);
        app("customer/customerReminder/enable", reminders::enable);
        app("customer/customerReminder/disable", reminders::disable);
        app("customer/customerReminder/enableByReminderType", reminders::enableByReminderType);
        app("customer/customerReminder/disableByReminderType", reminders::disableByReminderType);
        app("customer/customerReminder/updateReminderTime", reminders::updateReminderTime);
        app("customer/customerReminder/update", reminders::update);
        app("customer/customerReminder/updateTitle", reminders::updateTitle);
        app("customer/customerReminder/updateDescription", reminders::updateDescription);
        // The local tab, Meituan deals and shops, the flash sale, the
        // Ele.me shop search, hot cities, and a take-out red-envelope page
        LocalLifeEndpoints local = new LocalLifeEndpoints(store);
        app("localLife/init", local::init);
        app("meituanDealSearch/meituanDealListCategoryInit", local::categoryInit);
        app("meituanDealSearch/meituanDealListLevel2CategoryInit", local::level2Init);
        app("meituanDealSearch/meituanDealListInit", local::dealListInit);
        app("meituanDealSearch/meituanDealDetail", local::dealDetail);
        app("meituan/meituanSecondKill/frontPage/initSecondKill", local::frontPageSecondKill);
        app("meituan/meituanSecondKill/initSecondKill", local::secondKill);
        app("localLife/elemeShops", local::elemeShops);
        app("locate/hotCities", local::hotCities);
        TakeoutPageEndpoints takeoutPage = new TakeoutPageEndpoints(store);
        app("activity/takeoutActivity/pageSettings", takeoutPage::pageSettings);
        app("activity/takeoutActivity/parse", takeoutPage::parse);
        // The take-out hub's activities and its reminder switch
        app("activity/takeoutActivity/guide", new TakeoutGuideEndpoints(store, reminders)::guide);
        // ... the team: the inviter's members (they join through customer/bindInviteCode above)
        app("customer/mySlaves", new TeamEndpoints(store)::mySlaves);

        server.createContext("/", this::serve);
        server.setExecutor(executor);
    }

    /**
     * Starts a stand-in on 127.0.0.1 and a free port.
     */
    public static BackendStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        BackendStandIn backend = new BackendStandIn(server);
        server.start();
        return backend;
    }

    /**
     * The value for URLContacts.BASE_URL.
     */
    public String baseUrl() {
        return store.url("/app/");
    }

    /**
     * The value for URLContacts.BASE_URL_WX.
     */
    public String baseUrlWx() {
        return store.url("/external/");
    }

    /**
     * The last SMS code sent to tel, as the user would read it; null if none was sent.
     */
    public String lastSmsCode(String tel) {
        synchronized (store) {
            return store.lastCode(tel);
        }
    }

    /**
     * Makes a customer with no phone number bound, as a WeChat sign-in leaves one, and returns
     * their id.
     */
    public String customerWithoutPhone(String displayName) {
        synchronized (store) {
            return store.createWithoutTel(displayName).id;
        }
    }

    /**
     * Records an order of the catalogue goods (platform, goodsId) that the customer bought, as a
     * platform's order feed would report it; settled: 已入账 rather than 入账中. This is where
     * the platforms' order feeds would land. Returns the platform's order number, or null when
     * the customer or the goods is unknown.
     */
    public String recordOrder(String customerId, int platform, String goodsId, int goodsNum, boolean settled) {
        synchronized (store) {
            return orders.record(customerId, platform, goodsId, goodsNum, settled);
        }
    }

    /**
     * Makes the customer inviteeId an invitee (团员) of inviterId, as signing in with the inviter's
     * invite code would; false when either is unknown.
     */
    public boolean recordInvite(String inviterId, String inviteeId) {
        synchronized (store) {
            Store.Customer inviter = store.byId(inviterId);
            Store.Customer invitee = store.byId(inviteeId);
            if (inviter == null || invitee == null) {
                return false;
            }
            store.bindInviter(invitee, inviter);
            return true;
        }
    }

    /**
     * Issues a new upgrade card code for a VIP level (2..7; 6 super member, 7 agent) and returns
     * it, as the buyer would read it. This is where cards bought through
     * order/vipLevelUpgradeOrder/createOrder would land; buying (WeChat pay) cannot be had here.
     */
    public String issueUpgradeCard(int level) {
        synchronized (store) {
            return vip.issue(level);
        }
    }

    /**
     * Issues a new card code of a VIP level to the customer, as an agent's bought card codes would
     * be (card codes through order/vipLevelUpgradeOrder/createOrder, whose WeChat payment cannot
     * be had here).
     */
    public String issueUpgradeCard(String customerId, int level) {
        synchronized (store) {
            return vip.issueTo(customerId, level);
        }
    }

    /**
     * The customer's VIP orders as "goodsId xN amount paid|unpaid", oldest first.
     */
    public List<String> upgradeOrdersOf(String customerId) {
        synchronized (store) {
            return vipOrders.ordersOf(customerId);
        }
    }

    /**
     * The feedback texts the customer sent, oldest first; empty if none.
     */
    public List<String> feedbackOf(String customerId) {
        synchronized (store) {
            return feedback.of(customerId);
        }
    }

    /**
     * The home style and persona the customer saved last in ChooseActivity ("1 吃货": style 1
     * 美食, 2 购物); null if none.
     */
    public String personaOf(String customerId) {
        synchronized (store) {
            return settings.personaOf(customerId);
        }
    }

    /** The value for OssUtil.ENDPOINT: the object-storage stand-in. */
    public String ossEndpoint() {
        return oss.endpoint();
    }

    /** The value for OssUtil.BUCKET_NAME. */
    public String ossBucket() {
        return OssStandIn.BUCKET;
    }

    /**
     * Records a take-out order (platform 4 美团, 5 饿了么) of a catalogue shop that joined the
     * free-takeout activity, as the platform's order feed would report it; it awaits the
     * customer's screenshot. Returns the platform's order number, or null when unknown.
     */
    public String recordFreeTakeoutOrder(String customerId, int platform, String shopId) {
        synchronized (store) {
            return freeTakeout.record(customerId, platform, shopId);
        }
    }

    /**
     * Offers version current of the app (android/getMinimumVersion) with its APK at the download
     * link; versions below minimum must update. The start offers 0 and 1.
     */
    public void offerVersion(int minimum, int current) {
        synchronized (store) {
            updates.offer(minimum, current);
        }
    }

    /**
     * Makes android/getMinimumVersion answer a failure (errorCode 500) while fails holds, as a
     * server that cannot check the version would; the start answers it.
     */
    public void failVersionCheck(boolean fails) {
        synchronized (store) {
            versionCheckFails = fails;
        }
    }

    /**
     * Records that the customer authorised the app in Pinduoduo's app, as Pinduoduo's notice
     * would tell the server; this is where it would land (Pinduoduo's app cannot be had here).
     * False when the customer is unknown.
     */
    public boolean recordPinduoduoAuth(String customerId) {
        synchronized (store) {
            return buy.recordPinduoduoAuth(customerId);
        }
    }

    /**
     * Sends every customer a deal (优惠爆料) on the catalogue goods, as the operators would push
     * it; false when the goods is unknown.
     */
    public boolean pushDeal(int platform, String goodsId) {
        synchronized (store) {
            return messages.pushDeal(platform, goodsId);
        }
    }

    /**
     * The customers who helped the initiating customer in a friends-help activity, first first;
     * empty if none.
     */
    public List<String> friendsHelpersOf(String initiatingCustomerId, String friendsHelpActivityId) {
        synchronized (store) {
            return clipboard.helpersOf(initiatingCustomerId, friendsHelpActivityId);
        }
    }

    /**
     * Sends every customer a selected activity (精选活动), as the operators would push it: page
     * is a page path of the stand-in ("/h5/name"), or null for the selected goods.
     */
    public void pushActivity(String title, String description, String page) {
        synchronized (store) {
            messages.pushActivity(title, description, page);
        }
    }

    /**
     * Sets the stand-in's clock to this time, for a run that needs another hour or day (the coin
     * screen's fixed-time gifts, the days a customer signed in); null sets it back to the
     * machine's time.
     */
    public void setClock(Date at) {
        synchronized (store) {
            Store.clockOffset = at == null ? 0 : at.getTime() - System.currentTimeMillis();
        }
    }

    public void stop() {
        oss.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Manual run: starts the stand-in, prints its base URLs and serves until the process ends.
     */
    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("BASE_URL    = " + backend.baseUrl());
        System.out.println("BASE_URL_WX = " + backend.baseUrlWx());
        System.out.println("OSS         = " + backend.ossEndpoint() + " bucket " + backend.ossBucket());
        System.out.println("Serving until the process ends (Ctrl+C).");
    }

    private void app(String path, Handler handler) {
        routes.put("/app/" + path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/static/") && path.endsWith(".png")) {
                send(exchange, "image/png", image(path.substring("/static/".length(), path.length() - 4)));
                return;
            }
            if (path.startsWith("/h5/")) {
                Map<String, String> params = params(exchange);
                synchronized (store) {
                    send(exchange, "text/html; charset=utf-8", h5.page(path.substring("/h5/".length()), params));
                }
                return;
            }
            byte[] apk;
            synchronized (store) {
                apk = updates.apk(path);
            }
            if (apk != null) {
                send(exchange, "application/vnd.android.package-archive", apk);
                return;
            }
            byte[] legal = legalPages.page(path);
            if (legal != null) {
                send(exchange, "text/html; charset=utf-8", legal);
                return;
            }
            Handler handler = routes.get(path);
            JsonObject reply;
            if (handler == null) {
                System.err.println("backend stand-in: unknown endpoint " + path);
                reply = Util.fail(404, "unknown endpoint " + path);
            } else {
                Map<String, String> params = params(exchange);
                synchronized (store) {
                    reply = handler.handle(params);
                }
            }
            send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, "application/json; charset=utf-8",
                    gson.toJson(Util.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The query string and, for application/x-www-form-urlencoded, the body; the body wins.
     */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        addPairs(params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addPairs(params, new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void addPairs(Map<String, String> params, String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A PNG of one colour chosen from the name; a name ending in _<w>x<h> has that size, any
     * other is 240x240.
     */
    private byte[] image(String name) throws IOException {
        synchronized (images) {
            byte[] png = images.get(name);
            if (png == null) {
                int w = 240;
                int h = 240;
                Matcher m = IMAGE_SIZE.matcher(name);
                if (m.find()) {
                    w = Math.max(1, Math.min(2000, Integer.parseInt(m.group(1))));
                    h = Math.max(1, Math.min(2000, Integer.parseInt(m.group(2))));
                }
                float hue = (name.hashCode() & 0xffff) / 65536f;
                int[] pixels = new int[w * h];
                Arrays.fill(pixels, Color.HSBtoRGB(hue, 0.45f, 0.92f));
                BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                img.setRGB(0, 0, w, h, pixels, 0, w);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                png = out.toByteArray();
                images.put(name, png);
            }
            return png;
        }
    }
}
