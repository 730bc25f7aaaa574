/*
 * Stand-in for the forum backend, written for this project (the real backend is not available).
 * Store: the whole server state, kept in generic tables of rows (field name -> value), filled
 * from the seed file seed.json on start.
 */
package com.syvovan.HaiJiang.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    /** One table: rows keyed by their "ID", kept in insertion order. */
    public static class Table {
        private final LinkedHashMap<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        private int nextId;

        Table(int firstId) {
            nextId = firstId;
        }

        /** Adds the row, giving it the next free ID unless it brings one. */
        public Map<String, Object> insert(Map<String, Object> row) {
            int id = I(row, "ID");
            if (id <= 0) {
                id = nextId;
                row.put("ID", id);
            }
            nextId = Math.max(nextId, id + 1);
            rows.put(id, row);
            return row;
        }

        public Map<String, Object> get(int id) {
            return rows.get(id);
        }

        public void delete(int id) {
            rows.remove(id);
        }

        public List<Map<String, Object>> all() {
            return new ArrayList<>(rows.values());
        }

        public List<Map<String, Object>> find(Predicate<Map<String, Object>> p) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : rows.values()) {
                if (p.test(r)) {
                    out.add(r);
                }
            }
            return out;
        }

        public Map<String, Object> first(Predicate<Map<String, Object>> p) {
            for (Map<String, Object> r : rows.values()) {
                if (p.test(r)) {
                    return r;
                }
            }
            return null;
        }

        public int count(Predicate<Map<String, Object>> p) {
            return find(p).size();
        }

        public void deleteWhere(Predicate<Map<String, Object>> p) {
            rows.values().removeIf(p);
        }
    }

    public final Table users = new Table(10001);
    public final Table posts = new Table(1);
    /** Comments on posts; a reply has Pnode = the ID of its comment, a comment Pnode 0. */
    public final Table comments = new Table(1);
    /** Praise by Uid of a post (Source 0) or comment (Source 1) RelationID. */
    public final Table praises = new Table(1);
    public final Table collects = new Table(1);
    /** Uid follows OtherUserID; Notice 1 = notices of that user's posts on. */
    public final Table follows = new Table(1);
    public final Table blacks = new Table(1);
    public final Table reports = new Table(1);
    public final Table feedback = new Table(1);
    /** Notices for Uid; Kind is "at", "comment", "praise" or "sys". */
    public final Table notices = new Table(1);
    public final Table tags = new Table(1);
    public final Table classes = new Table(1);
    public final Table banners = new Table(1);
    public final Table levels = new Table(1);
    public final Table tasks = new Table(1);
    /** Per user and task: FinishCount, IsFinish, State, Day. */
    public final Table taskStates = new Table(1);
    /** Uploaded files: Name, Type, Bytes, ImgWidth, ImgHeight, FileType. */
    public final Table uploads = new Table(1);
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Latest code sent to each phone. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    public Map<String, Object> app = new LinkedHashMap<>();
    public Map<String, Object> taskTitles = new LinkedHashMap<>();

    /** Host part of every URL the server gives out, e.g. http://127.0.0.1:8080 */
    public final String host;

    public Store(String host) {
        this.host = host;
    }

    // ---- row value helpers ----

    public static int I(Map<String, Object> r, String k) {
        Object v = r == null ? null : r.get(k);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof String) {
            try {
                return Integer.parseInt(((String) v).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static long L(Map<String, Object> r, String k) {
        Object v = r == null ? null : r.get(k);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public static String S(Map<String, Object> r, String k) {
        Object v = r == null ? null : r.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    @SuppressWarnings("unchecked")
    public static List<Object> list(Map<String, Object> r, String k) {
        Object v = r.get(k);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            r.put(k, v);
        }
        return (List<Object>) v;
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---- users ----

    public Map<String, Object> userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public Map<String, Object> userByMobile(String mobile) {
        return users.first(u -> mobile.equals(S(u, "Mobile")));
    }

    /** Birthday value meaning "not set" (the app hides 1800-01-01). */
    public static long noBirthday() {
        return parseDay("1800-01-01");
    }

    public static long parseDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day).getTime();
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date());
    }

    /** The level row reached with this much experience. */
    public Map<String, Object> levelOf(int exp) {
        Map<String, Object> best = null;
        for (Map<String, Object> l : levels.all()) {
            if (I(l, "Empirical") <= exp && (best == null || I(l, "Empirical") >= I(best, "Empirical"))) {
                best = l;
            }
        }
        return best;
    }

    /** Experience needed for the level after this one (its own threshold at the top level). */
    public int nextThreshold(Map<String, Object> level) {
        int own = I(level, "Empirical");
        int next = Integer.MAX_VALUE;
        for (Map<String, Object> l : levels.all()) {
            int e = I(l, "Empirical");
            if (e > own && e < next) {
                next = e;
            }
        }
        return next == Integer.MAX_VALUE ? own : next;
    }

    /** GB2312 codes where each pinyin initial starts (first-level characters are in pinyin order). */
    private static final int[] BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * Index letter of a name: its first Latin letter, or the pinyin initial of its first Chinese
     * character when that is a common (GB2312 first-level) one, else "#".
     */
    public static String firstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (b.length == 2) {
            int code = (b[0] & 0xff) * 256 + (b[1] & 0xff);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    private static final Pattern GEN_IMG = Pattern.compile("/img/(\\d+)x(\\d+)/");

    /** Width and height of an image URL this server gives out (0, 0 when unknown). */
    public int[] imageSize(String url) {
        Matcher m = GEN_IMG.matcher(url);
        if (m.find()) {
            return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
        }
        int at = url.lastIndexOf("/files/");
        if (at >= 0) {
            String name = url.substring(at + 7);
            Map<String, Object> f = uploads.first(u -> name.equals(S(u, "Name")));
            if (f != null) {
                return new int[]{I(f, "ImgWidth"), I(f, "ImgHeight")};
            }
        }
        return new int[]{0, 0};
    }

    // ---- seed ----

    /** Loads stubserver/seed.json from the class path; "{base}" in any text becomes the host. */
    public void loadSeed(Server server) {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json not found on the class path");
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        app = toMap(seed.getAsJsonObject("app"));
        taskTitles = toMap(seed.getAsJsonObject("taskTitles"));
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            levels.insert(toMap(e.getAsJsonObject()));
        }
        for (JsonElement e : seed.getAsJsonArray("classes")) {
            classes.insert(toMap(e.getAsJsonObject()));
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            banners.insert(toMap(e.getAsJsonObject()));
        }
        for (JsonElement e : seed.getAsJsonArray("tags")) {
            tags.insert(toMap(e.getAsJsonObject()));
        }
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            tasks.insert(toMap(e.getAsJsonObject()));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            Map<String, Object> u = toMap(e.getAsJsonObject());
            server.newUser(S(u, "Mobile"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonArray a = e.getAsJsonArray();
            follows.insert(row("Uid", a.get(0).getAsInt(), "OtherUserID", a.get(1).getAsInt(), "Notice", 1,
                    "CTime", System.currentTimeMillis()));
        }
        long now = System.currentTimeMillis();
        JsonArray ps = seed.getAsJsonArray("posts");
        for (int i = 0; i < ps.size(); i++) {
            Map<String, Object> p = toMap(ps.get(i).getAsJsonObject());
            List<Integer> tagIds = new ArrayList<>();
            for (Object name : list(p, "Tags")) {
                tagIds.add(server.tagId(String.valueOf(name), I(p, "DynClassID")));
            }
            p.put("Tags", tagIds);
            p.put("CTime", now - (ps.size() - i) * 3600_000L);
            if (!p.containsKey("Status")) {
                p.put("Status", 1);
            }
            p.put("ShareCount", 0);
            posts.insert(p);
        }
        JsonArray cs = seed.getAsJsonArray("comments");
        for (int i = 0; i < cs.size(); i++) {
            Map<String, Object> c = toMap(cs.get(i).getAsJsonObject());
            c.put("CTime", now - (cs.size() - i) * 60_000L);
            if (!c.containsKey("AtNickName")) {
                c.put("AtNickName", "");
            }
            if (!c.containsKey("ImgUrl")) {
                c.put("ImgUrl", "");
            }
            comments.insert(c);
        }
        for (JsonElement e : seed.getAsJsonArray("praises")) {
            JsonArray a = e.getAsJsonArray();
            praises.insert(row("Uid", a.get(0).getAsInt(), "Source", 0, "RelationID", a.get(1).getAsInt()));
        }
    }

    private Map<String, Object> toMap(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            m.put(e.getKey(), toJava(e.getValue()));
        }
        return m;
    }

    private Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            return toMap(e.getAsJsonObject());
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                l.add(toJava(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            long v = p.getAsLong();
            return v == (int) v ? (Object) (int) v : (Object) v;
        }
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        return p.getAsString().replace("{base}", host);
    }

    /** What BackendServer offers to the seed loader. */
    public interface Server {
        Map<String, Object> newUser(String mobile, Map<String, Object> profile);

        int tagId(String name, int classId);
    }
}
