// Stand-in for the app's backend: a small HTTP server (JDK com.sun.net.httpserver + Gson) that answers every
// endpoint of the app's Retrofit services from an in-memory Store seeded from server-data/*.json, and serves the
// images, web pages and share pages the app opens. Tests start it in-process (start(0), getBaseUrl(), stop());
// main runs it alone:  java -cp app/target/test-classes:<gson jar> backendstub.BackendServer [port, default 8080]
//
// Seeded accounts (users.json): 13800138000 (张三, attested organisation, address, orders, messages, collections)
// and 13900139000 (李四), both with the password "abc12345". Like the app, the store keeps a password as
// base64(md5 lowercase hex(password)): "ZDZiMGFiN2YxYzhhYjhmNTE0ZGI5YTZkODVkZTE2MGE=".
// Test-only methods (no HTTP endpoint does this): store().markOrderPaid(orderId), store().reviewOrg(phone, approve),
// store().tokenFor(phone), and the read accessors at the end of Store.
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {

    interface Handler { Object handle(Req r); }

    /** Thrown by a handler to answer {status, msg}: 3 = not logged in, 2 = any other refusal. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }
    static Fail fail(String msg) { return new Fail(2, msg); }

    /** A non-JSON answer: an image or a web page. */
    static final class Raw {
        final int code; final String type; final byte[] body;
        Raw(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    /** One request: its path, query parameters (all the app's parameters are query parameters) and uploaded file. */
    static final class Req {
        final String path; final Map<String, String> q; final Store store;
        byte[] file; String fileName;
        Req(String path, Map<String, String> q, Store store) { this.path = path; this.q = q; this.store = store; }
        String p(String key) { String v = q.get(key); return v == null ? "" : v.trim(); }
        int i(String key, int def) {
            try { return Integer.parseInt(p(key)); } catch (NumberFormatException e) { return def; }
        }
        Store.User user() { return store.userByToken(p("token")); }
        Store.User need() {
            Store.User u = user();
            if (u == null) throw new Fail(3, "用户未登录");
            return u;
        }
    }

    static Map<String, Object> ok(Object data) { return ok("成功", data); }
    static Map<String, Object> ok(String msg, Object data) { return envelope(1, msg, data); }
    static Map<String, Object> envelope(int status, String msg, Object data) { return map("status", status, "msg", msg, "data", data); }
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    /** The app's paging block. */
    static Map<String, Object> page(int current, int size, int total) {
        int pages = (total + size - 1) / size;
        return map("currentPage", current, "totalPage", pages, "totalRecord", total, "pageSize", size, "numberOfPages", pages);
    }
    static <T> List<T> slice(List<T> all, int current, int size) {
        int from = Math.max(0, (current - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new Raw(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
    static Raw notFound() { return new Raw(404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)); }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Pattern, Handler> idRoutes = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final ExecutorService exchanges = Executors.newCachedThreadPool(task -> {
        Thread t = new Thread(task, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(getBaseUrl());
        new AccountApi(store, routes);
        new MarketApi(store, routes, idRoutes);
        new TradeApi(store, routes);
        new Pages(store, routes);
        http.createContext("/", this::serve);
        // each exchange on its own thread: a client that is slow to send or read cannot hold up the others
        http.setExecutor(exchanges);
        http.start();
    }

    /** Starts a server on the loopback interface; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException { return new BackendServer(port); }

    public String getBaseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        exchanges.shutdown();
    }

    public Store store() { return store; }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running at " + server.getBaseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            // the raw request target: a URI would read "//wantBuy/..." (share links) as a host name
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = ("/" + (q < 0 ? target : target.substring(0, q))).replaceAll("/{2,}", "/");
            Req r = new Req(path, query(q < 0 ? null : target.substring(q + 1)), store);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) readFile(r, body, type);
            synchronized (store) { // the answer is written out while no other request changes the store
                out = route(r);
                if (!(out instanceof Raw)) out = new Raw(200, "application/json;charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = (Raw) out;
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.body); }
    }

    private Object route(Req r) {
        if (r.path.startsWith("/images/") || r.path.startsWith("/image/")) return new Raw(200, "image/png", png(r.path));
        if (r.path.startsWith("/uploads/")) {
            byte[] data = store.uploads.get(r.path);
            return data == null ? notFound() : new Raw(200, data.length > 1 && data[1] == 'P' ? "image/png" : "image/jpeg", data);
        }
        Handler h = routes.get(r.path);
        for (Map.Entry<Pattern, Handler> e : idRoutes.entrySet()) {
            Matcher m = e.getKey().matcher(r.path);
            if (h == null && m.matches()) {
                r.q.put("id", m.group(1));
                h = e.getValue();
            }
        }
        if (h == null) return notFound();
        try {
            return h.handle(r);
        } catch (Fail f) {
            return envelope(f.status, f.getMessage(), null);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Takes the multipart part named "file" (the app's two uploads). */
    private static void readFile(Req r, byte[] body, String type) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"file\"")) continue;
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            r.fileName = name.find() ? name.group(1) : "file";
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            r.file = content.getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    /** A plain 120x120 PNG in one colour taken from the path, so different images look different. */
    static byte[] png(String path) {
        int w = 120, h = 120, c = path.hashCode();
        byte[] rgb = {(byte) (64 + (c & 0x7f)), (byte) (64 + (c >> 8 & 0x7f)), (byte) (64 + (c >> 16 & 0x7f))};
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) for (int x = 0; x < w * 3; x++) raw[y * (1 + w * 3) + 1 + x] = rgb[x % 3];
        try {
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(deflated)) { z.write(raw); }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", deflated.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
