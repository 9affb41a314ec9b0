/*
 * Stand-in for the shop's backend (http://appapi.shop.example/api/...), its SMS gateway, WeChat's OAuth host
 * (api.weixin.qq.com/sns/...) and WeChat pay's notification: an HTTP server on 127.0.0.1 that answers every path
 * ApiImpl calls from its own state (seeded from seed.json beside it). Payments stay unpaid until a test calls markPaid.
 */
package com.elnetia.youcai.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        JsonObject handle(Req r);
    }

    static class Fail extends RuntimeException {
        Fail(String m) {
            super(m);
        }
    }

    static class User {
        int id, sex, point;
        String mobile, pwd, payPwd, nick, head, openid, end;
        double money;
        JsonObject addr;
        final List<Line> cart = new ArrayList<>();
        final List<String> keys = new ArrayList<>();
        final List<JsonObject> browse = new ArrayList<>(), points = new ArrayList<>(), moneys = new ArrayList<>(), coupons = new ArrayList<>();
        final Set<String> signed = new HashSet<>();

        boolean vip() {
            return end != null && end.compareTo(now()) > 0;
        }
    }

    static class Line {
        int sku, count, type, choose = 1;
        String rule = "";
    }

    static class Order {
        int id, state, company, room, isRead;
        User u;
        String sen, name, mobile, created, paidAt, code, delivery;
        double goods, rule, coupon, pointMoney, service, total;
        JsonObject after;
        final List<JsonObject> lines = new ArrayList<>();
        final List<String> msgs = new ArrayList<>();
    }

    static class Pay {
        String id, kind;
        User u;
        int ref;
        double money;
        JsonObject info;
        boolean paid;
    }

    static class Comment {
        int id, product, sku;
        User u;
        String text, time;
        JsonArray imgs = new JsonArray();
        final Set<Integer> likes = new HashSet<>();
        final List<Comment> replies = new ArrayList<>();
    }

    final JsonObject seed;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<Integer, JsonObject> products = new LinkedHashMap<>(), skus = new HashMap<>(), stores = new LinkedHashMap<>();
    final Map<Integer, Integer> skuProduct = new HashMap<>();
    final Map<String, Integer> hot = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Pay> pays = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<JsonObject> suggests = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>(), latestCode = new HashMap<>(), tokens = new HashMap<>();
    final Set<String> usedAuthCodes = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random rnd = new Random();
    private int nextId = 1000;
    private final HttpServer http;
    private final String base;

    /** Seeds its state with images already on the server's own address. */
    private ShopServer(HttpServer http) {
        this.http = http;
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        InputStream in = ShopServer.class.getResourceAsStream("seed.json");
        seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        Catalog.init(this);
        Account.init(this);
        Orders.init(this);
    }

    public static ShopServer start() throws IOException {
        return start(0);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        s.http.createContext("/", ex -> {
            try {
                s.serve(ex);
            } catch (Exception e) {
                e.printStackTrace();
                ex.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1);
            } finally {
                ex.close();
            }
        });
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + s.getBaseUrl());
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The latest SMS code sent to this phone, or null. */
    public synchronized String smsCode(String mobile) {
        return latestCode.get(mobile);
    }

    /** WeChat reports the prepay with this id paid. False when unknown or already paid. */
    public synchronized boolean markPaid(String prepayId) {
        for (Pay p : pays) {
            if (p.id.equals(prepayId) && !p.paid) {
                p.paid = true;
                if (p.kind.equals("order")) {
                    return Orders.paid(this, order(p.ref));
                } else if (p.kind.equals("recharge")) {
                    Account.money(this, p.u, p.money, 1, "余额充值", p.id);
                    for (JsonElement c : p.info.getAsJsonArray("coupons")) {
                        Account.issue(this, p.u, coupon(c.getAsInt()));
                    }
                } else {
                    Account.vip(p.u, p.info);
                }
                return true;
            }
        }
        return false;
    }

    /** WeChat reports this customer's latest unpaid prepay (order, recharge or membership) paid. */
    public synchronized boolean markPaid(int customerId) {
        for (int i = pays.size() - 1; i >= 0; i--) {
            if (pays.get(i).u.id == customerId && !pays.get(i).paid) {
                return markPaid(pays.get(i).id);
            }
        }
        return false;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            out = png(path);
            type = "image/png";
        } else if (uploads.containsKey(path)) {
            out = uploads.get(path);
            type = path.endsWith(".png") ? "image/png" : "image/jpeg";
        } else {
            Handler h = routes.get(path);
            if (h == null) {
                ex.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
                return;
            }
            JsonObject res;
            try {
                res = h.handle(new Req(ex, buf.toByteArray()));
            } catch (Fail f) {
                res = env(false, f.getMessage(), null, 0);
            }
            out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
        ex.getResponseBody().write(out);
    }

    void on(String path, Handler h) {
        routes.put(path.startsWith("/") ? path : "/api/" + path, h);
    }

    int id() {
        return nextId++;
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    User user(Req r) {
        int id = r.i("customerId") != 0 ? r.i("customerId") : r.i("rdSession");
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User needUser(Req r) {
        User u = user(r);
        need(u != null, "请先登录");
        return u;
    }

    User byMobile(String m) {
        for (User u : users) {
            if (m != null && m.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    JsonObject coupon(int id) {
        return find(data("coupons"), "id", id);
    }

    JsonArray data(String key) {
        return seed.getAsJsonArray(key);
    }

    JsonObject productOf(int sku) {
        return products.get(skuProduct.get(sku));
    }

    String pic(JsonObject product) {
        return img("p" + I(product, "id"));
    }

    String sms(String purpose, String mobile) {
        String code = String.format(Locale.US, "%06d", rnd.nextInt(1000000));
        codes.put(purpose + mobile, code);
        latestCode.put(mobile, code);
        System.out.println("[SMS " + mobile + "] 您的验证码是" + code + "，5分钟内有效。");
        return code;
    }

    void checkSms(String purpose, String mobile, String code) {
        need(!code.isEmpty() && code.equals(codes.get(purpose + mobile)), "验证码错误");
        codes.remove(purpose + mobile);
    }

    Pay prepay(User u, String kind, int ref, double money, JsonObject info) {
        Pay p = new Pay();
        p.id = "wx" + fmt(new Date(), "yyyyMMddHHmmss") + id();
        p.kind = kind;
        p.u = u;
        p.ref = ref;
        p.money = money;
        p.info = info;
        pays.add(p);
        return p;
    }

    JsonObject wx(Pay p) {
        String nonce = Integer.toHexString(rnd.nextInt()) + Integer.toHexString(rnd.nextInt());
        String ts = String.valueOf(new Date().getTime() / 1000);
        // The sign here is only the hex of a String.hashCode over the prepay id, nonce and
        // timestamp, and appid and partnerid are fixed strings. Real WeChat Pay app requests are
        // signed with the merchant's API key over the sorted parameters (MD5 or HMAC-SHA256), so
        // this sign cannot be checked the way a real one can.
        return o("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109", "prepayid", p.id, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", Integer.toHexString((p.id + nonce + ts).hashCode()).toUpperCase());
    }

    static class Req {
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject body = new JsonObject();
        byte[] file;
        String fileName = "";

        Req(HttpExchange ex, byte[] b) {
            form(ex.getRequestURI().getRawQuery());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String s = new String(b, StandardCharsets.UTF_8).trim();
            if (ct.toLowerCase(Locale.US).contains("multipart")) {
                multipart(b, ct.substring(ct.toLowerCase(Locale.US).indexOf("boundary=") + 9).split(";")[0].replace("\"", ""));
            } else if (s.startsWith("{")) {
                body = JsonParser.parseString(s).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        p.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else {
                form(s);
            }
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                try {
                    p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i),
                            "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (Exception ignored) {
                }
            }
        }

        private void multipart(byte[] b, String boundary) {
            String all = new String(b, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int i = part.indexOf("\r\n\r\n");
                if (i < 0) {
                    continue;
                }
                String head = part.substring(0, i);
                String content = part.substring(i + 4, Math.max(i + 4, part.length() - 2));
                int f = head.indexOf("filename=\"");
                if (f >= 0) {
                    file = content.getBytes(StandardCharsets.ISO_8859_1);
                    fileName = head.substring(f + 10, head.indexOf('"', f + 10));
                }
            }
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v;
        }

        int i(String k) {
            return (int) d(k);
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        JsonArray arr(String k) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getKey().equalsIgnoreCase(k) && e.getValue().isJsonArray()) {
                    return e.getValue().getAsJsonArray();
                }
            }
            return new JsonArray();
        }
    }

    // ---- JSON and value helpers shared by the handler files ----

    static JsonObject env(boolean ok, String msg, Object data, int count) {
        return o("IsSuccess", ok, "Message", msg, "Data", data, "DataCount", count, "Code", ok ? 0 : 1);
    }

    static JsonObject ok(Object data) {
        return env(true, "成功", data, 0);
    }

    static JsonObject ok(Object data, String msg) {
        return env(true, msg, data, 0);
    }

    static void need(boolean cond, String msg) {
        if (!cond) {
            throw new Fail(msg);
        }
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) v) {
                a.add(j(e));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static JsonArray list(Object... items) {
        return (JsonArray) j(java.util.Arrays.asList(items));
    }

    static String S(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int I(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
    }

    static double D(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonArray arr(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    static int at(JsonElement e, int i) {
        return e.getAsJsonArray().get(i).getAsInt();
    }

    static String str(JsonElement e, int i) {
        return e.getAsJsonArray().get(i).getAsString();
    }

    static JsonObject find(JsonArray a, String k, Object v) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && String.valueOf(v).equals(S(e.getAsJsonObject(), k))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String m(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double roundCents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(Date d, String p) {
        return new SimpleDateFormat(p, Locale.US).format(d);
    }

    static String now() {
        return fmt(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    static String day(int offset) {
        return fmt(new Date(new Date().getTime() + 86400000L * offset), "yyyy-MM-dd");
    }

    static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * (size > 0 ? size : all.size()));
        return all.subList(Math.min(from, all.size()), size > 0 ? Math.min(from + size, all.size()) : all.size());
    }

    /** A small solid-colour PNG whose colour follows the path, so every product and banner gets its own. */
    static byte[] png(String name) throws IOException {
        int c = name.hashCode() | 0x606060, w = 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(c >> 16);
                raw.write(c >> 8);
                raw.write(c);
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        DeflaterOutputStream d = new DeflaterOutputStream(deflated);
        d.write(raw.toByteArray());
        d.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", deflated.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
