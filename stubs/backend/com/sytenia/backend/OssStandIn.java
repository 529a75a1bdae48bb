/*
 * Object-storage stand-in: it stands in for Alibaba Cloud OSS (the object storage that the app's
 * OssUtil puts pictures into through the served OSS SDK), which cannot be had here. A small HTTP
 * server on 127.0.0.1 (a free port) with one bucket: it answers the SDK's PutObject, signed (OSS
 * signature V1) with the temporary STS credentials that the backend stand-in hands out through
 * drainageFreeActivityOrder/stsCredentials (issue), keeps the object in memory and serves it back
 * by its URL (public read). OssUtil.ENDPOINT / BUCKET_NAME point at it. For tests and manual runs
 * only; not part of the app.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class OssStandIn {

    static final String BUCKET = "sytenia-upload";
    /** How long issued credentials stay valid, as STS's default of one hour. */
    private static final long VALID_MS = 3600_000L;

    /** Temporary credentials handed to one customer. */
    private static final class Credentials {
        String secret;
        String token;
        long expires;
    }

    private static final class StoredObject {
        byte[] data;
        String contentType;
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Credentials> issued = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();

    private OssStandIn(HttpServer server) {
        this.server = server;
        server.createContext("/", this::serve);
        server.setExecutor(executor);
    }

    static OssStandIn start() throws IOException {
        OssStandIn oss = new OssStandIn(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0));
        oss.server.start();
        return oss;
    }

    /** The value for OssUtil.ENDPOINT. */
    String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * New temporary credentials, valid for an hour: accessKeyId, accessKeySecret,
     * securityToken and expiration, as STS's AssumeRole gives them.
     */
    synchronized JsonObject issue() {
        String keyId = "STS." + token(12);
        Credentials c = new Credentials();
        c.secret = token(24);
        c.token = token(48);
        c.expires = System.currentTimeMillis() + VALID_MS;
        issued.put(keyId, c);
        JsonObject o = new JsonObject();
        o.addProperty("accessKeyId", keyId);
        o.addProperty("accessKeySecret", c.secret);
        o.addProperty("securityToken", c.token);
        o.addProperty("expiration", Store.format(new java.util.Date(c.expires)));
        return o;
    }

    /** True when url names an object this stand-in keeps. */
    synchronized boolean holds(String url) {
        return url != null && url.startsWith(endpoint() + "/") && objects.containsKey(key(url.substring(endpoint().length())));
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** The object key of a request path, path-style (/bucket/key) or on the bucket's own host (/key). */
    private static String key(String rawPath) {
        try {
            String path = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8");
            path = path.startsWith("/") ? path.substring(1) : path;
            return path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
        } catch (IOException e) {
            return rawPath;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String key = key(exchange.getRequestURI().getRawPath());
            if ("PUT".equals(method)) {
                put(exchange, key);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                StoredObject o;
                synchronized (this) {
                    o = objects.get(key);
                }
                if (o == null) {
                    error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", o.contentType);
                exchange.getResponseHeaders().set("ETag", etag(o.data));
                boolean head = "HEAD".equals(method);
                exchange.sendResponseHeaders(200, head ? -1 : o.data.length);
                if (!head) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(o.data);
                    }
                }
            } else {
                error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
        } finally {
            exchange.close();
        }
    }

    /** PutObject: checks the STS credentials and the V1 signature, then keeps the body under key. */
    private void put(HttpExchange exchange, String key) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String auth = header(exchange, "Authorization");
        if (!auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            error(exchange, 403, "AccessDenied", "Anonymous access is forbidden for this operation.");
            return;
        }
        String keyId = auth.substring(4, auth.lastIndexOf(':'));
        String signature = auth.substring(auth.lastIndexOf(':') + 1);
        synchronized (this) {
            Credentials c = issued.get(keyId);
            if (c == null) {
                error(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
                return;
            }
            if (System.currentTimeMillis() > c.expires) {
                error(exchange, 403, "SecurityTokenExpired", "The security token you provided has expired.");
                return;
            }
            if (!c.token.equals(header(exchange, "x-oss-security-token"))) {
                error(exchange, 403, "InvalidSecurityToken", "The security token you provided is invalid.");
                return;
            }
            if (!sign(c.secret, stringToSign(exchange, key)).equals(signature)) {
                error(exchange, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
                return;
            }
        }
        String md5 = header(exchange, "Content-MD5");
        if (!md5.isEmpty() && !md5.equals(Base64.getEncoder().encodeToString(digest(body)))) {
            error(exchange, 400, "InvalidDigest", "The Content-MD5 you specified did not match what we received.");
            return;
        }
        StoredObject o = new StoredObject();
        o.data = body;
        o.contentType = header(exchange, "Content-Type").isEmpty() ? "application/octet-stream" : header(exchange, "Content-Type");
        synchronized (this) {
            objects.put(key, o);
        }
        exchange.getResponseHeaders().set("ETag", etag(body));
        exchange.getResponseHeaders().set("x-oss-request-id", token(12));
        exchange.sendResponseHeaders(200, -1);
    }

    /** VERB, Content-MD5, Content-Type, Date, the x-oss- headers sorted, /bucket/key. */
    private static String stringToSign(HttpExchange exchange, String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(exchange.getRequestMethod()).append('\n')
                .append(header(exchange, "Content-MD5")).append('\n')
                .append(header(exchange, "Content-Type")).append('\n')
                .append(header(exchange, "Date")).append('\n');
        Map<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            String name = h.getKey().toLowerCase();
            if (name.startsWith("x-oss-")) {
                ossHeaders.put(name, h.getValue().get(0).trim());
            }
        }
        for (Map.Entry<String, String> h : ossHeaders.entrySet()) {
            sb.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        }
        return sb.append('/').append(BUCKET).append('/').append(key).toString();
    }

    private static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String etag(byte[] data) {
        StringBuilder sb = new StringBuilder("\"");
        for (byte b : digest(data)) {
            sb.append(String.format("%02X", b));
        }
        return sb.append('"').toString();
    }

    private static String header(HttpExchange exchange, String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** An OSS error reply: the status and the XML body the SDK reads into a ServiceException. */
    private void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + token(12) + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
