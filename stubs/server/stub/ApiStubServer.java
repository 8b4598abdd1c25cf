/*
 * Stand-in for the app's web API server, which can't be had here: a small working replacement on
 * the JDK's HTTP server, listening on 127.0.0.1. It keeps users (from stub.properties), login
 * captchas, tokens, word classes, phrases and images in memory and answers each call the app makes
 * with the JSON fields the app's models read. Start alone: ApiStubServer [port] [settings file].
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ApiStubServer {
    static class Item {
        String parentSign = "", sign, label, jsonValue = "";
        int position;
    }

    final Properties settings;
    final HttpServer server;
    final SecureRandom random = new SecureRandom();
    final Map<String, String> captchas = new HashMap<>();   // session id -> code
    final java.util.Set<String> sessions = new java.util.HashSet<>();
    String lastCaptcha;
    final Map<String, String> tokens = new HashMap<>();     // token -> username
    final Map<String, Map<String, Item>> classes = new HashMap<>();  // dbname -> sign -> class
    final Map<String, Map<String, Item>> phrases = new HashMap<>();  // dbname -> sign -> phrase
    final Map<String, byte[]> images = new HashMap<>();

    public ApiStubServer(int port, Properties settings) throws Exception {
        this.settings = settings;
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith("user.")) {
                classes.put(key.substring(5), new LinkedHashMap<>());
                phrases.put(key.substring(5), new LinkedHashMap<>());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Properties load(String path) throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return p;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStubServer s = new ApiStubServer(port, load(args.length > 1 ? args[1] : "stubs/server/stub/stub.properties"));
        System.out.println("API server stand-in listening on http://127.0.0.1:" + s.port());
    }

    // ---------------------------------------------------------------------------------------------
    void handle(HttpExchange ex) {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> form = type != null && type.startsWith("multipart/") ? multipart(body, type) : urlForm(body);
            if (path.equals("/api/android/getLoginImageCode")) {
                captcha(ex);
                return;
            }
            String json = answer(ex, path, form);
            if (json == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    String answer(HttpExchange ex, String path, Map<String, byte[]> f) {
        String user = tokens.get(header(ex, "app-token"));
        if (user != null && !user.equals(header(ex, "app-username"))) user = null;
        switch (path) {
            case "/api/util/android/getVersionForm":
                return obj(1, "", "version", Integer.parseInt(settings.getProperty("version", "1")),
                        "DownloadPageUrl", settings.getProperty("downloadPageUrl", ""),
                        "Message", settings.getProperty("message", ""),
                        "force", Integer.parseInt(settings.getProperty("force", "0")));
            case "/api/android/login":
                return login(ex, s(f, "usernames"), s(f, "password"), s(f, "code"));
            case "/api/user/getUserInfo":
            case "/api/user/SyncCheckAndroid": {
                if (user == null) return obj(-1, "登录已失效");
                String[] u = userInfo(user);
                return obj(1, "", "username", user, "email", u[1], "phone", u[2]);
            }
            case "/api/word/image/uploadImage": {
                if (user == null) return obj(-1, "登录已失效");
                String name = s(f, "file.filename");
                if (name.isEmpty() || name.contains("/") || f.get("file") == null) return obj(-1, "没有文件");
                images.put(name, f.get("file"));
                return obj(1, "", "filename", name);
            }
        }
        if (path.startsWith("/api/resource/word/getImage64/")) {
            if (user == null) return obj(-1, "登录已失效");
            String name = new String(Base64.getUrlDecoder().decode(path.substring(path.lastIndexOf('/') + 1)), StandardCharsets.UTF_8);
            byte[] bytes = images.get(name);
            if (bytes == null) return obj(-1, "没有该图片");
            return obj(1, "", "base64", Base64.getUrlEncoder().encodeToString(bytes));
        }
        if (!path.startsWith("/api/word/")) return null;
        String db = s(f, "dbname");
        if (!classes.containsKey(db)) return obj(-1, "没有该数据库");
        if (!db.equals(user)) return obj(-1, "登录已失效");
        Map<String, Item> cls = classes.get(db), list = phrases.get(db);
        switch (path) {
            case "/api/word/class/getAll":
                return obj(1, "", "data", new Raw(rows(cls, db, false)));
            case "/api/word/class/create": {
                if (s(f, "label").trim().isEmpty()) return obj(-1, "分类名称不能为空");
                Item c = new Item();
                c.sign = newSign();
                c.label = s(f, "label");
                c.position = toInt(s(f, "position"));
                cls.put(c.sign, c);
                return obj(1, "", "sign", c.sign);
            }
            case "/api/word/class/del": {
                List<String> signs = signs(s(f, "sign"));
                if (signs.isEmpty() || !cls.keySet().containsAll(signs)) return obj(-1, "没有该分类");
                for (String sign : signs) {
                    cls.remove(sign);
                    list.values().removeIf(p -> p.parentSign.equals(sign));
                }
                return obj(1, "");
            }
            case "/api/word/class/upLabel": {
                Item c = cls.get(s(f, "sign"));
                if (c == null) return obj(-1, "没有该分类");
                if (s(f, "newLabel").trim().isEmpty()) return obj(-1, "分类名称不能为空");
                c.label = s(f, "newLabel");
                return obj(1, "");
            }
            case "/api/word/list/getAll":
                return obj(1, "", "data", new Raw(rows(list, db, true)));
            case "/api/word/list/create": {
                if (!cls.containsKey(s(f, "parentSign"))) return obj(-1, "没有该分类");
                Item p = new Item();
                p.sign = newSign();
                p.parentSign = s(f, "parentSign");
                p.label = s(f, "label");
                p.jsonValue = s(f, "jsonValue");
                p.position = toInt(s(f, "position"));
                list.put(p.sign, p);
                return obj(1, "", "sign", p.sign);
            }
            case "/api/word/list/del": {
                List<String> signs = signs(s(f, "sign"));
                if (signs.isEmpty() || !list.keySet().containsAll(signs)) return obj(-1, "没有该短语");
                list.keySet().removeAll(signs);
                return obj(1, "");
            }
            case "/api/word/list/upValue": {
                Item p = list.get(s(f, "sign"));
                if (p == null) return obj(-1, "没有该短语");
                if (!cls.containsKey(s(f, "newParentSign"))) return obj(-1, "没有该分类");
                p.label = s(f, "newLabel");
                p.jsonValue = s(f, "newJsonValue");
                p.parentSign = s(f, "newParentSign");
                return obj(1, "");
            }
            case "/api/word/list/moveToParentSign":
            case "/api/word/list/setPositionAll": {
                boolean move = path.endsWith("moveToParentSign");
                List<String> signs = signs(s(f, "signAll"));
                if (signs.isEmpty() || !list.keySet().containsAll(signs)) return obj(-1, "没有该短语");
                if (move && !cls.containsKey(s(f, "ToParentSign"))) return obj(-1, "没有该分类");
                int position = move ? toInt(s(f, "startIndex")) : 1;
                for (String sign : signs) {
                    if (move) list.get(sign).parentSign = s(f, "ToParentSign");
                    list.get(sign).position = position++;
                }
                return obj(1, "");
            }
        }
        return null;
    }

    String login(HttpExchange ex, String username, String password, String code) {
        String expected = captchas.remove(session(ex));
        if (expected == null || !expected.equals(code)) return obj(-1, "验证码错误");
        String[] u = userInfo(username);
        if (u == null || !u[0].equals(password)) return obj(-1, "用户名或密码错误");
        String token = newSign() + newSign();
        tokens.put(token, username);
        return obj(1, "", "username", username, "token", token);
    }

    String[] userInfo(String username) {
        String v = settings.getProperty("user." + username);
        return v == null ? null : v.split("\\|", -1);
    }

    //A PNG of a new 4-digit code, drawn as seven-segment digits so that no font is needed.
    void captcha(HttpExchange ex) throws Exception {
        String sid = session(ex);
        if (sid == null || !sessions.contains(sid)) {
            sid = newSign();
            sessions.add(sid);
            ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
        }
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(sid, code);
        lastCaptcha = code;
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F3F4));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x4184FF));
        int[] segs = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] rects = {{2, 0, 12, 3}, {13, 1, 3, 14}, {13, 16, 3, 14}, {2, 29, 12, 3}, {0, 16, 3, 14}, {0, 1, 3, 14}, {2, 14, 12, 3}};
        for (int i = 0; i < 4; i++) {
            int bits = segs[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((bits >> s & 1) == 1) g.fillRect(10 + i * 22 + rects[s][0], 4 + rects[s][1], rects[s][2], rects[s][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** The code the captcha last drawn shows, for tests, which can't read the picture. */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    // helpers -------------------------------------------------------------------------------------
    //A part's file name is kept under "<name>.filename".
    static Map<String, byte[]> multipart(byte[] body, String type) {
        Map<String, byte[]> form = new HashMap<>();
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = between(head, "name=\"", "\"");
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            form.put(name, value);
            if (head.contains("filename=\"")) form.put(name + ".filename", between(head, "filename=\"", "\"").getBytes(StandardCharsets.UTF_8));
            pos = next;
        }
        return form;
    }

    static Map<String, byte[]> urlForm(byte[] body) {
        Map<String, byte[]> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(k, v.getBytes(StandardCharsets.UTF_8));
        }
        return form;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String between(String s, String a, String b) {
        int i = s.indexOf(a) + a.length();
        return s.substring(i, s.indexOf(b, i));
    }

    static String s(Map<String, byte[]> form, String key) {
        byte[] v = form.get(key);
        return v == null ? "" : new String(v, StandardCharsets.UTF_8);
    }

    static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    static String session(HttpExchange ex) {
        for (String part : header(ex, "Cookie").split(";")) {
            if (part.trim().startsWith("sid=")) return part.trim().substring(4);
        }
        return null;
    }

    static List<String> signs(String joined) {
        List<String> result = new ArrayList<>();
        for (String s : joined.split("\\|")) if (!s.isEmpty()) result.add(s);
        return result;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String newSign() {
        return String.format("%016x", random.nextLong());
    }

    static String rows(Map<String, Item> items, String db, boolean phrase) {
        return items.values().stream()
                .sorted(Comparator.comparing((Item i) -> i.parentSign).thenComparingInt(i -> i.position))
                .map(i -> phrase
                        ? fields("parentSign", i.parentSign, "sign", i.sign, "label", i.label, "jsonValue", i.jsonValue, "position", i.position, "username", db)
                        : fields("sign", i.sign, "label", i.label, "position", i.position, "username", db))
                .collect(Collectors.joining(",", "[", "]"));
    }

    static String obj(int state, String msg, Object... kv) {
        Object[] all = new Object[kv.length + 4];
        all[0] = "state";
        all[1] = state;
        all[2] = "msg";
        all[3] = msg;
        System.arraycopy(kv, 0, all, 4, kv.length);
        return fields(all);
    }

    static String fields(Object... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) sb.append(',');
            sb.append(quote(kv[i].toString())).append(':');
            Object v = kv[i + 1];
            sb.append(v instanceof Number || v instanceof Raw ? v.toString() : quote(String.valueOf(v)));
        }
        return sb.append('}').toString();
    }

    //JSON written as it stands
    static class Raw {
        final String json;

        Raw(String json) {
            this.json = json;
        }

        public String toString() {
            return json;
        }
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
