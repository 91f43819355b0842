/*
 * Stand-in for the app's backend server (not part of the app): a small HTTP server on a loopback port
 * (JDK com.sun.net.httpserver) that answers the endpoints the app calls with the app's envelope
 * {code, msg, data} (code 2000 = success). All state lives in memory, starts from seed.json beside this
 * file, and every answer is computed from that state and the request; uploads are kept as relative paths and
 * answered in the form the screens reading each answer load them (see pictures). The app reaches it through the
 * system property "chamber.server" (read by OkhttpUtil). The chat WebSocket (ChatSocketServer) runs beside it on
 * its own port, reached through "chamber.socket" (read by MyService). Run alone: java ... BackendServer <port>.
 */
package com.sm.chamber.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** An answer that is not a success: its code and message go back in the envelope. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its params (query, form or multipart fields), uploaded parts and the caller. */
    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public Map<String, Object> user;

        public String get(String key) {
            return p.get(key);
        }

        public String need(String key) {
            String v = p.get(key);
            if (v == null || v.isEmpty()) {
                throw new Fail(1001, "缺少参数" + key);
            }
            return v;
        }

        public int page() {
            return p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        }

        public int limit() {
            return p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 10;
        }
    }

    /** An answer with its own envelope code (the IM server's 1/0, api/getGroupInfo's 1210), passed on as is. */
    public static class Reply extends LinkedHashMap<String, Object> {
        public Reply(int code, String msg, Object data) {
            put("code", code);
            put("msg", msg);
            put("data", data);
        }
    }

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final Gson GSON = new Gson();

    /** The app's own picture host (the one its home page joins in front of stored paths); chamber.server points it here. */
    static final String PICTURE_HOST = "https://api.chamber.example/";

    /** The answer fields that carry pictures (a stored path, or a list of them). */
    private static final List<String> PICTURES = Arrays.asList("user_head", "user_head_image", "logo_img", "thumb", "thumb_icon",
            "image", "image_url", "avatar", "background_image", "qrcode", "product_display_content", "company_honors_content",
            "picture", "protocol", "file_path", "url");

    /**
     * Picture fields answered as the bare stored path ("endpoint field"): the 会员宣传 banners and the cloud expo carousel
     * join the picture host in front themselves; the file lists join theirs to the download host, but for a shared
     * picture, which opens in the picture viewer. (The README names the screens that then miss a picture.)
     */
    private static final List<String> BARE = Arrays.asList("api/banners image_url", "api/carouselChart file_path",
            "api/upfile file_path", "api/sharefiles file_path", "api/myfiles file_path");

    /** The tables: users, chambers, members, ... each a list of rows. */
    public final Map<String, List<Map<String, Object>>> db = new ConcurrentHashMap<>();
    public final Map<String, Object> settings = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private ChatSocketServer socket;
    private int nextId = 1000;

    public BackendServer() throws IOException {
        File seed = new File(System.getProperty("chamber.seed", "stubs/com/sm/chamber/server/seed.json"));
        Map<String, Object> data = GSON.fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        for (Map.Entry<String, Object> e : data.entrySet()) {
            if (e.getValue() instanceof List) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object row : (List<?>) e.getValue()) {
                    rows.add(normalize((Map<String, Object>) row));
                }
                db.put(e.getKey(), rows);
            } else {
                settings.putAll(normalize((Map<String, Object>) e.getValue()));
            }
        }
        AccountApi.register(this);
        ChamberJoinApi.register(this);
        HomeApi.register(this);
        ManageApi.register(this);
        FeeApi.register(this);
        ContentApi.register(this);
        MemberApi.register(this);
        DocumentApi.register(this);
        OppoApi.register(this);
        CardApi.register(this);
        PayApi.register(this);
        ProfileApi.register(this);
        GroupApi.register(this);
        ImApi.register(this);
    }

    /** Whole numbers read from JSON stay whole numbers. */
    private static Map<String, Object> normalize(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
                v = ((Double) v).intValue();
            }
            out.put(e.getKey(), v);
        }
        return out;
    }

    /** Registers an endpoint that needs a logged-in user (its token). */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Registers an endpoint that anybody may call. */
    public void onOpen(String path, Handler h) {
        routes.put(path, h);
        open.put(path, true);
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        try {
            socket = new ChatSocketServer(this, port == 0 ? 0 : port + 1).begin();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return this;
    }

    public void stop() {
        http.stop(0);
        socket.halt();
    }

    /** The base the app is pointed at, e.g. http://127.0.0.1:PORT */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The chat socket the app is pointed at, e.g. ws://127.0.0.1:PORT/ws */
    public String socketUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + "/ws";
    }

    public int newId() {
        return ++nextId;
    }

    /** The current time in unix seconds, as the app's create_time fields carry it. */
    public static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public List<Map<String, Object>> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    /** One page of rows, by the request's page (1-based) and limit. */
    public static List<Map<String, Object>> page(List<Map<String, Object>> rows, Req r) {
        int from = Math.min((r.page() - 1) * r.limit(), rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + r.limit(), rows.size())));
    }

    /** Whether two values read the same (ids and flags arrive as numbers or strings). */
    public static boolean eq(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** A value as a number; 0 where it is none. */
    public static double num(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String issueSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    public void checkSms(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new Fail(1001, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    public static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** Keeps an uploaded file and gives back the relative path it is served under. */
    public String store(String name, byte[] bytes) {
        String path = "uploads/" + UUID.randomUUID() + "_" + name;
        stored.put(path, bytes);
        return path;
    }

    /**
     * An answer's data with its pictures in the form the screens reading it load them: a stored path in a picture
     * field becomes its whole URL on PICTURE_HOST, but for the fields that all or most screens reading that answer use
     * bare (BARE). The state is not changed.
     */
    private Object pictures(String path, Object key, Object value) {
        if (value instanceof Map) {
            Map<Object, Object> out = new LinkedHashMap<>();
            // a shared picture's row opens in the picture viewer, which loads its path as is
            String at = path.equals("api/sharefiles") && eq(((Map<?, ?>) value).get("file_type"), 0) ? "" : path;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(e.getKey(), pictures(at, e.getKey(), e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                out.add(pictures(path, key, o));
            }
            return out;
        }
        boolean picture = value instanceof String && stored.containsKey(value) && PICTURES.contains(key);
        return picture && !BARE.contains(path + " " + key) ? PICTURE_HOST + value : value;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (stored.containsKey(path)) {
            out = stored.get(path);
            type = "application/octet-stream";
        } else {
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Req r = read(ex);
                Handler h = routes.get(path);
                if (h == null) {
                    throw new Fail(404, "接口不存在: " + path);
                }
                String token = r.get("token");
                r.user = token == null || token.isEmpty() ? null : find("users", "token", token);
                if (r.user == null && !open.containsKey(path)) {
                    throw new Fail(1010, "登录已失效，请重新登录");
                }
                Object data;
                synchronized (this) {
                    data = h.handle(r);
                }
                if (data instanceof Reply) {
                    reply.putAll((Reply) data);
                } else {
                    reply.put("code", 2000);
                    reply.put("msg", data instanceof String ? data : "操作成功");
                    reply.put("data", data instanceof String ? new LinkedHashMap<>() : data);
                }
            } catch (Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
            } catch (Exception e) {
                reply.put("code", 500);
                reply.put("msg", String.valueOf(e));
            }
            out = GSON.toJson(pictures(path, null, reply)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseQuery(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/form-data")) {
            parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9), r);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
        }
        // a picture the app sends back as it was answered (a whole URL) is kept as its stored path
        r.p.replaceAll((k, v) -> v.replace(PICTURE_HOST + "uploads/", "uploads/"));
        return r;
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = between(head, "name=\"");
            String file = between(head, "filename=\"");
            if (file != null) {
                r.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                r.fileNames.put(name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else if (name != null) {
                r.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf('"', i + start.length()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("backend stand-in on " + s.baseUrl() + ", chat on " + s.socketUrl());
    }
}
