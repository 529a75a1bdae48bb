/*
 * Stand-in for WeChat's sign-in (OAuth) API at https://api.weixin.qq.com, which cannot be had
 * here: sns/oauth2/access_token turns the code that the WeChat app handed to the app into an
 * access token and the WeChat user's openid, and sns/userinfo answers that user's profile. The
 * user (unionid, nickname, avatar) is derived from the code, and the openid from the app id and
 * the code, so the same code is the same WeChat user. It serves HTTPS for api.weixin.qq.com with a certificate made for
 * this run (keytool), behind an HTTP CONNECT proxy on 127.0.0.1: a run reaches it by pointing its
 * proxy for that host here and trusting trustStore() (see AppHost.pointWechatSignInAtStandIn).
 * For tests only; not part of the app.
 */
package com.sytenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public final class WechatSignInStandIn {

    public static final String HOST = "api.weixin.qq.com";
    /** MockWebServer logs every request and connection; only its warnings are wanted. */
    private static final java.util.logging.Logger SERVER_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final File trustStore;
    private final String password;
    private final SecureRandom random = new SecureRandom();
    /** Access tokens given out, to the openid and the code they were given for. */
    private final Map<String, String> tokens = new HashMap<>();

    private WechatSignInStandIn(File dir) throws Exception {
        password = Long.toHexString(random.nextLong());
        File keys = new File(dir, "wechat-sign-in.p12");
        keys.delete();                                      // a new key for each run
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", HOST, "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
                "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", password, "-keypass", password)
                .redirectErrorStream(true).start();
        String out = new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool: " + out);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, password.toCharArray());
        }
        // The trust store holds the certificate alone.
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry(HOST, ks.getCertificate(HOST));
        trustStore = new File(dir, "wechat-sign-in-trust.p12");
        try (OutputStream o = new FileOutputStream(trustStore)) {
            ts.store(o, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server.useHttps(tls.getSocketFactory(), true);
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders();
                }
                JsonObject reply;
                synchronized (WechatSignInStandIn.this) {
                    reply = answer(request.getRequestUrl());
                }
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(reply.toString());
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
    }

    /**
     * Starts a stand-in on 127.0.0.1 and a free port; its key and trust store are made in dir.
     */
    public static WechatSignInStandIn start(File dir) throws Exception {
        dir.mkdirs();
        SERVER_LOG.setLevel(java.util.logging.Level.WARNING);
        WechatSignInStandIn wechat = new WechatSignInStandIn(dir);
        wechat.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return wechat;
    }

    /** The proxy (HTTP CONNECT) address that reaches HOST. */
    public InetSocketAddress proxyAddress() {
        return new InetSocketAddress(server.getHostName(), server.getPort());
    }

    /** A PKCS12 trust store holding only this stand-in's certificate; its password is trustStorePassword(). */
    public File trustStore() {
        return trustStore;
    }

    public String trustStorePassword() {
        return password;
    }

    /** The nickname a WeChat user has whose app hands over this code, as the user sees it in WeChat. */
    public String nickname(String code) {
        return "微信用户" + hash("nickname", code).substring(0, 4).toUpperCase();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    private JsonObject answer(HttpUrl url) {
        switch (url.encodedPath()) {
            case "/sns/oauth2/access_token":
                return accessToken(url);
            case "/sns/userinfo":
                return userInfo(url);
            default:
                return error(40066, "invalid url");
        }
    }

    /** sns/oauth2/access_token (appid, secret, code, grant_type=authorization_code). */
    private JsonObject accessToken(HttpUrl url) {
        String appId = value(url, "appid");
        String code = value(url, "code");
        if (appId.isEmpty()) {
            return error(41002, "appid missing");
        }
        if (value(url, "secret").isEmpty()) {
            return error(41004, "appsecret missing");
        }
        if (!"authorization_code".equals(url.queryParameter("grant_type"))) {
            return error(40002, "invalid grant_type");
        }
        if (code.isEmpty() || "null".equals(code)) {
            return error(40029, "invalid code");
        }
        String openid = "o" + hash("openid", appId + "|" + code).substring(0, 27);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, openid + "\n" + code);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", Long.toHexString(random.nextLong()));
        o.addProperty("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        return o;
    }

    /** sns/userinfo (access_token, openid): the profile of the user the token was given for. */
    private JsonObject userInfo(HttpUrl url) {
        String grant = tokens.get(value(url, "access_token"));
        if (grant == null) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        String[] g = grant.split("\n");
        if (!g[0].equals(value(url, "openid"))) {
            return error(40003, "invalid openid");
        }
        String unionHash = hash("unionid", g[1]);
        JsonObject o = new JsonObject();
        o.addProperty("openid", g[0]);
        o.addProperty("nickname", nickname(g[1]));
        o.addProperty("sex", Integer.parseInt(unionHash.substring(0, 1), 16) % 2 + 1);
        o.addProperty("language", "zh_CN");
        o.addProperty("city", "Hangzhou");
        o.addProperty("province", "Zhejiang");
        o.addProperty("country", "CN");
        o.addProperty("headimgurl", "https://thirdwx.qlogo.cn/mmopen/vi_32/" + unionHash.substring(0, 32) + "/132");
        o.add("privilege", new JsonArray());
        o.addProperty("unionid", "o" + unionHash.substring(0, 27));
        return o;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    private static String value(HttpUrl url, String name) {
        String v = url.queryParameter(name);
        return v == null ? "" : v.trim();
    }

    private static String hash(String what, String code) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((what + "|" + code).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
