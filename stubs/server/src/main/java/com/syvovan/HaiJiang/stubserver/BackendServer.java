/*
 * Stand-in for the forum backend, written for this project (the real backend is not available).
 * BackendServer: the HTTP side (JDK HttpServer). Every API call is POST <base>/api/<Area>/<Name>
 * with form fields (multipart for uploads); the reply is {"Code":0,"Message":"","Data":...}, a
 * refused call gets a non-zero Code and a Message. Uploaded files, generated images and share
 * pages are served back by GET on the same server.
 */
package com.syvovan.HaiJiang.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.TIMManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static com.syvovan.HaiJiang.stubserver.Store.I;
import static com.syvovan.HaiJiang.stubserver.Store.L;
import static com.syvovan.HaiJiang.stubserver.Store.S;
import static com.syvovan.HaiJiang.stubserver.Store.row;

public final class BackendServer implements Store.Server {

    /** One API call; returns the reply's Data (null for none). */
    interface Handler {
        Object handle(Req r);
    }

    /** A refused call: its code and message go into the reply. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Refused refuse(String message) {
        return new Refused(1, message);
    }

    /** An uploaded file part. */
    static class Part {
        String name;
        String filename;
        String type;
        byte[] data;
    }

    /** The fields of one call (names matched without regard to case) and the caller, if logged in. */
    static class Req {
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final List<Part> files = new ArrayList<>();
        Map<String, Object> viewer;
        /** Message of a successful reply. */
        String message = "";

        String s(String k) {
            String v = p.get(k);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String need(String k, String message) {
            String v = s(k);
            if (v.isEmpty()) {
                throw refuse(message);
            }
            return v;
        }

        int needInt(String k, String message) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                throw refuse(message);
            }
        }

        /** The caller; refuses the call when nobody is logged in. */
        Map<String, Object> me() {
            if (viewer == null) {
                throw new Refused(2, "请先登录");
            }
            return viewer;
        }

        int uid() {
            return viewer == null ? 0 : I(viewer, "ID");
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    final Store store;
    final Map<String, Handler> api = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, byte[]> generated = new HashMap<>();

    private BackendServer(String bindHost, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(bindHost, port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        UserApi users = new UserApi(this);
        users.register();
        new ForumApi(this, users).register();
        store.loadSeed(this);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static BackendServer start(int port) {
        return start("127.0.0.1", port);
    }

    public static BackendServer start(String bindHost, int port) {
        try {
            return new BackendServer(bindHost, port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The API base, the stand-in for https://api.example/api/ */
    public String baseUrl() {
        return store.host + "/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Latest verification code sent to each phone. */
    public Map<String, String> getOutbox() {
        synchronized (store) {
            return new LinkedHashMap<>(store.codes);
        }
    }

    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** The server's state, for tests that act as the operator (publish a release) or look at what it holds. */
    public Store store() {
        return store;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start("0.0.0.0", port);
        System.out.println("stub forum backend on " + s.baseUrl());
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && !path.startsWith("/api/")) {
                serveGet(ex, path);
                return;
            }
            String name = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            if (name.endsWith("/")) {
                name = name.substring(0, name.length() - 1);
            }
            Handler h = api.get(name);
            if (h == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(404, "未知接口 " + name, null));
                return;
            }
            // The API takes its forms by POST only.
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "application/json; charset=utf-8", envelope(405, "请使用POST " + name, null));
                return;
            }
            Req r = new Req();
            readParams(ex, r);
            byte[] reply;
            synchronized (store) {
                r.viewer = store.userByToken(r.s("atoken"));
                if (r.viewer != null) {
                    online(r.viewer);
                }
                try {
                    Object data = h.handle(r);
                    reply = envelope(0, r.message, data);
                } catch (Refused e) {
                    reply = envelope(e.code, e.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = envelope(500, "服务器错误：" + e, null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", reply);
        } finally {
            ex.close();
        }
    }

    private static byte[] envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", code);
        m.put("Message", message);
        m.put("Data", data);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static void readParams(HttpExchange ex, Req r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, r);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type, r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
    }

    private static void parseForm(String s, Req r) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                r.p.put(k, v);
            } catch (Exception ignored) {
                // a field that does not decode is left out
            }
        }
    }

    private static final Pattern DISPOSITION_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = DISPOSITION_NAME.matcher(head);
            Matcher file = DISPOSITION_FILE.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    Part part = new Part();
                    part.name = name.group(1);
                    part.filename = file.group(1);
                    part.data = data;
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            part.type = line.substring(13).trim();
                        }
                    }
                    r.files.add(part);
                } else {
                    r.p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static final Pattern IMG = Pattern.compile("/img/(\\d+)x(\\d+)/([0-9a-fA-F]{6})\\.png");

    private void serveGet(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            Map<String, Object> f;
            synchronized (store) {
                f = store.uploads.first(u -> name.equals(S(u, "Name")));
            }
            if (f != null) {
                send(ex, 200, S(f, "Type"), (byte[]) f.get("Bytes"));
                return;
            }
        }
        Matcher m = IMG.matcher(path);
        if (m.matches()) {
            send(ex, 200, "image/png", image(Math.min(2000, Integer.parseInt(m.group(1))),
                    Math.min(2000, Integer.parseInt(m.group(2))), Integer.parseInt(m.group(3), 16)));
            return;
        }
        if (path.startsWith("/share/") || path.startsWith("/page/")) {
            String title = path.substring(path.lastIndexOf('/') + 1);
            String text = "";
            String[] seg = path.split("/");
            synchronized (store) {
                if (seg.length == 4 && "share".equals(seg[1])) {
                    int id;
                    try {
                        id = Integer.parseInt(seg[3]);
                    } catch (NumberFormatException e) {
                        id = 0;
                    }
                    Map<String, Object> share = UserApi.shareContent(this, id,
                            "user".equals(seg[2]) ? 0 : "dyn".equals(seg[2]) ? 1 : 2);
                    if (share != null) {
                        title = S(share, "Title");
                        text = S(share, "Content");
                    }
                }
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                    + "</title></head><body><h1>" + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A plain PNG of one colour, made once per size and colour. */
    private synchronized byte[] image(int w, int h, int rgb) throws IOException {
        String key = w + "x" + h + "/" + rgb;
        byte[] png = generated.get(key);
        if (png == null) {
            BufferedImage img = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
            int[] line = new int[img.getWidth()];
            Arrays.fill(line, rgb);
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(0, y, img.getWidth(), 1, line, 0, img.getWidth());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            generated.put(key, png);
        }
        return png;
    }

    /** Width and height of uploaded image bytes, 0 x 0 when they are no image. */
    static int[] imageSize(byte[] data) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img != null) {
                return new int[]{img.getWidth(), img.getHeight()};
            }
        } catch (IOException | RuntimeException ignored) {
            // not an image
        }
        return new int[]{0, 0};
    }

    // ---- state shared by the API classes ----

    /** Issues a 6-digit code for the phone into the outbox. */
    String sendCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.codes.put(phone, code);
        String file = System.getProperty("stubserver.outbox");
        String line = phone + " " + code;
        if (file != null && !file.isEmpty()) {
            try (Writer w = new FileWriter(file, true)) {
                w.write(line + "\n");
            } catch (IOException e) {
                System.out.println("[stub sms] " + line);
            }
        } else {
            System.out.println("[stub sms] " + line);
        }
        return code;
    }

    /** Checks and uses up the code last sent to the phone. */
    void checkCode(String phone, String code) {
        String sent = store.codes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw refuse("验证码错误");
        }
        store.codes.remove(phone);
    }

    String newToken(int uid) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        store.tokens.put(sb.toString(), uid);
        online(store.users.get(uid));
        return sb.toString();
    }

    static String imSign(int uid) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("stub-im-" + uid).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("stubsig.");
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            return "stubsig." + uid;
        }
    }

    @Override
    public Map<String, Object> newUser(String mobile, Map<String, Object> profile) {
        Map<String, Object> u = row("Mobile", mobile,
                "NickName", "嗨友" + (mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : mobile),
                "HeadImg", store.host + "/img/200x200/b5b5b5.png", "BackgroundImg", "", "Sex", 0,
                "Birthday", Store.noBirthday(), "Signature", "", "Province", "", "City", "", "County", "",
                "QQ", "", "WeChat", "", "Empirical", 0, "MainSwitch", 1, "Comment", 1, "ATMe", 1,
                "Praise", 1, "System", 1);
        if (profile != null) {
            for (Map.Entry<String, Object> e : profile.entrySet()) {
                if ("Birthday".equals(e.getKey()) && e.getValue() instanceof String) {
                    u.put("Birthday", Store.parseDay((String) e.getValue()));
                } else {
                    u.put(e.getKey(), e.getValue());
                }
            }
        }
        u.put("CTime", System.currentTimeMillis());
        store.users.insert(u);
        if (I(u, "NO") == 0) {
            u.put("NO", 800000 + I(u, "ID") - 10000);
        }
        imProfile(u);
        notify(I(u, "ID"), 0, "sys", row("Type", 411, "Message", "欢迎来到社区，点击查看社区指南",
                "Event", GSON.toJson(row("Url", store.host + "/page/guide"))));
        return u;
    }

    /**
     * Sets the user's nickname and head image as their IM profile, as the real backend does on
     * the IM server; here that is the IM stand-in in this process.
     */
    void imProfile(Map<String, Object> u) {
        TIMManager.setUserProfile("" + I(u, "ID"), S(u, "NickName"), S(u, "HeadImg"));
    }

    @Override
    public int tagId(String name, int classId) {
        Map<String, Object> t = store.tags.first(x -> name.equals(S(x, "TagName")));
        if (t == null) {
            t = store.tags.insert(row("TagName", name, "ClassID", classId));
        }
        return I(t, "ID");
    }

    static String json(Object o) {
        return GSON.toJson(o);
    }

    /** Adds a notice for a user unless it is the sender or the user has that kind switched off. */
    void notify(int to, int from, String kind, Map<String, Object> fields) {
        Map<String, Object> u = store.users.get(to);
        if (u == null || to == from) {
            return;
        }
        String setting = "at".equals(kind) ? "ATMe" : "comment".equals(kind) ? "Comment"
                : "praise".equals(kind) ? "Praise" : "System";
        if (I(u, "MainSwitch") != 1 || I(u, setting) != 1) {
            return;
        }
        Map<String, Object> n = row("Uid", to, "Kind", kind, "Sender", from, "CTime", System.currentTimeMillis());
        n.putAll(fields);
        store.notices.insert(n);
    }

    /** The user's progress row for a task; daily tasks start again each day. */
    Map<String, Object> taskState(int uid, Map<String, Object> task) {
        int tid = I(task, "ID");
        Map<String, Object> st = store.taskStates.first(s -> I(s, "Uid") == uid && I(s, "TaskID") == tid);
        if (st == null) {
            st = store.taskStates.insert(row("Uid", uid, "TaskID", tid, "FinishCount", 0, "IsFinish", 0,
                    "State", 0, "Day", Store.today()));
        }
        if (I(task, "TaskType") == 2 && !Store.today().equals(S(st, "Day"))) {
            st.put("FinishCount", 0);
            st.put("IsFinish", 0);
            st.put("Day", Store.today());
        }
        return st;
    }

    /**
     * Counts an action (e.g. "PublishDynamic") towards every task whose TCode names it. A newcomer
     * task becomes claimable (State 2); other tasks pay their experience once FinishCount reaches
     * TRepeatCount.
     */
    void progress(int uid, String action) {
        for (Map<String, Object> t : store.tasks.all()) {
            if (!S(t, "TCode").contains(action)) {
                continue;
            }
            Map<String, Object> st = taskState(uid, t);
            if (I(t, "TaskType") == 1) {
                if (I(st, "State") == 0) {
                    st.put("State", 2);
                }
            } else if (I(st, "IsFinish") == 0) {
                st.put("FinishCount", I(st, "FinishCount") + 1);
                if (I(st, "FinishCount") >= I(t, "TRepeatCount")) {
                    st.put("IsFinish", 1);
                    addExperience(uid, I(t, "TValue"));
                }
            }
        }
    }

    /**
     * A logged-in user is online from the login on: each of the user's requests adds the time since
     * the previous one (or the login) to the total and to today's time. 30 minutes today finish the
     * OnlineTime task.
     */
    void online(Map<String, Object> u) {
        long now = System.currentTimeMillis();
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long seen = L(u, "SeenAt") == 0 ? now : L(u, "SeenAt");
        u.put("OnlineMs", L(u, "OnlineMs") + now - seen);
        u.put("TodayOnlineMs", (seen < midnight ? 0 : L(u, "TodayOnlineMs")) + now - Math.max(seen, midnight));
        u.put("SeenAt", now);
        if (L(u, "TodayOnlineMs") >= 30 * 60_000L) {
            progress(I(u, "ID"), "OnlineTime");
        }
    }

    void addExperience(int uid, int value) {
        Map<String, Object> u = store.users.get(uid);
        u.put("Empirical", I(u, "Empirical") + value);
    }

    boolean follows(int uid, int other) {
        return store.follows.first(f -> I(f, "Uid") == uid && I(f, "OtherUserID") == other) != null;
    }

    boolean blacked(int uid, int other) {
        return store.blacks.first(f -> I(f, "Uid") == uid && I(f, "OtherUserID") == other) != null;
    }

    Map<String, Object> user(int id) {
        Map<String, Object> u = store.users.get(id);
        if (u == null) {
            throw refuse("用户不存在");
        }
        return u;
    }

    /** Level fields of a user: Level, LevelName, LevelUp (this level's start), LevelDown (the next level's start). */
    Map<String, Object> levelInfo(Map<String, Object> u) {
        int exp = I(u, "Empirical");
        Map<String, Object> l = store.levelOf(exp);
        return row("Level", I(l, "Level"), "LevelName", S(l, "LevelName"), "LevelUp", I(l, "Empirical"),
                "LevelDown", store.nextThreshold(l), "LevelNow", exp);
    }

    /** A page of rows per the call's pindex (from 1) and psize/pagesize (default 10). */
    <T> Map<String, Object> page(Req r, List<T> items, BiFunction<T, Integer, Object> view) {
        int pindex = Math.max(1, r.i(r.p.containsKey("pindex") ? "pindex" : "PageIndex"));
        int psize = r.i("psize") > 0 ? r.i("psize") : r.i("pagesize") > 0 ? r.i("pagesize") : 10;
        List<Object> out = new ArrayList<>();
        for (int k = (pindex - 1) * psize; k < Math.min(items.size(), pindex * psize); k++) {
            out.add(view.apply(items.get(k), k + 1));
        }
        return row("totalcount", items.size(), "pindex", pindex, "psize", psize, "datalist", out);
    }
}
