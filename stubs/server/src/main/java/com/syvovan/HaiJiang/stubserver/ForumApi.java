/*
 * Stand-in for the forum backend, written for this project (the real backend is not available).
 * ForumApi: posts, comments, replies, praise, collections, categories, banners, tags (HomePageAPI)
 * and search (SearchAPI).
 */
package com.syvovan.HaiJiang.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.syvovan.HaiJiang.stubserver.BackendServer.refuse;
import static com.syvovan.HaiJiang.stubserver.Store.I;
import static com.syvovan.HaiJiang.stubserver.Store.L;
import static com.syvovan.HaiJiang.stubserver.Store.S;
import static com.syvovan.HaiJiang.stubserver.Store.row;

class ForumApi {

    private static final Comparator<Map<String, Object>> NEWEST =
            Comparator.comparingLong((Map<String, Object> p) -> L(p, "CTime")).thenComparingInt(p -> I(p, "ID")).reversed();
    private static final Comparator<Map<String, Object>> OLDEST = Comparator.comparingInt(p -> I(p, "ID"));

    private final BackendServer srv;
    private final Store db;
    private final UserApi users;

    ForumApi(BackendServer srv, UserApi users) {
        this.srv = srv;
        this.db = srv.store;
        this.users = users;
    }

    void register() {
        Map<String, BackendServer.Handler> a = srv.api;

        a.put("HomePageAPI/GetBannerList", r -> {
            List<Map<String, Object>> bs = db.banners.all();
            bs.sort(Comparator.comparingInt(b -> I(b, "Sort")));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : bs) {
                out.add(row("ID", I(b, "ID"), "BackgroundImage", S(b, "BackgroundImage"), "Url", S(b, "Url"),
                        "Title", S(b, "Title"), "Sort", I(b, "Sort")));
            }
            return out;
        });

        a.put("HomePageAPI/GetClassList", r -> {
            List<Map<String, Object>> cs = db.classes.all();
            cs.sort(Comparator.comparingInt(c -> I(c, "Sort")));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : cs) {
                out.add(row("ID", I(c, "ID"), "ClassName", S(c, "ClassName"),
                        "BackgroundImage", S(c, "BackgroundImage"), "Sort", I(c, "Sort")));
            }
            return out;
        });

        a.put("HomePageAPI/GetHotTagList", r -> {
            List<Map<String, Object>> ts = db.tags.all();
            ts.sort(Comparator.comparingInt((Map<String, Object> t) -> -tagUse(I(t, "ID"))).thenComparingInt(t -> I(t, "ID")));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : ts.subList(0, Math.min(10, ts.size()))) {
                out.add(row("ID", I(t, "ID"), "TagName", S(t, "TagName")));
            }
            return out;
        });

        a.put("HomePageAPI/GetRecommendList", r -> feed(r, p -> true));

        a.put("HomePageAPI/GetFindList", r -> {
            int cls = r.i("ClassID");
            return feed(r, p -> cls == 0 || I(p, "DynClassID") == cls);
        });

        a.put("HomePageAPI/GetMyFollowDynamicList", r -> {
            int me = I(r.me(), "ID");
            return feed(r, p -> srv.follows(me, I(p, "Creater")));
        });

        a.put("HomePageAPI/GetMyDynamicList", r -> {
            int id = I(srv.user(r.needInt("CreaterID", "用户不存在")), "ID");
            boolean own = id == r.uid();
            List<Map<String, Object>> ps = db.posts.find(p -> I(p, "Creater") == id && (own || I(p, "Status") == 1));
            ps.sort(NEWEST);
            return srv.page(r, ps, (p, n) -> postRow(p, r.uid(), n));
        });

        a.put("HomePageAPI/GetMyCollectionList", r -> {
            int id = I(srv.user(r.needInt("CreaterID", "用户不存在")), "ID");
            List<Map<String, Object>> cs = db.collects.find(c -> I(c, "Uid") == id && db.posts.get(I(c, "DynID")) != null);
            cs.sort(Comparator.comparingInt((Map<String, Object> c) -> I(c, "ID")).reversed());
            return srv.page(r, cs, (c, n) -> postRow(db.posts.get(I(c, "DynID")), r.uid(), n));
        });

        a.put("HomePageAPI/GetDynamicDetails", r -> detail(post(r.needInt("DynID", "动态不存在")), r.uid()));

        a.put("HomePageAPI/AddDynamic", r -> {
            int me = I(r.me(), "ID");
            Map<String, Object> p = null;
            if (r.i("DynID") > 0) {
                p = post(r.i("DynID"));
                if (I(p, "Creater") != me) {
                    throw refuse("只能编辑自己的动态");
                }
            }
            int cls = r.needInt("DynClassID", "请选择分类");
            if (db.classes.get(cls) == null) {
                throw refuse("请选择分类");
            }
            String title = r.s("DynTitle");
            String content = r.s("DynContent");
            if (title.isEmpty() && content.isEmpty()) {
                throw refuse("请输入内容");
            }
            List<Object> imgs = new ArrayList<>(split(r.s("ImgUrls")));
            if (imgs.isEmpty()) {
                throw refuse("请至少选择一张图片");
            }
            if (imgs.size() > 9) {
                throw refuse("最多9张图片");
            }
            List<Object> tagIds = new ArrayList<>();
            for (String name : split(r.s("TagNames"))) {
                tagIds.add(srv.tagId(name, cls));
            }
            if (p == null) {
                p = db.posts.insert(row("Creater", me, "CTime", System.currentTimeMillis(), "ShareCount", 0));
                srv.progress(me, "PublishDynamic");
            }
            p.put("DynTitle", title);
            p.put("DynContent", content);
            p.put("DynClassID", cls);
            p.put("Imgs", imgs);
            p.put("Tags", tagIds);
            p.put("Status", 1);
            return detail(p, me);
        });

        a.put("HomePageAPI/DelMyDynamic", r -> {
            Map<String, Object> p = post(r.needInt("DynID", "动态不存在"));
            if (I(p, "Creater") != I(r.me(), "ID")) {
                throw refuse("只能删除自己的动态");
            }
            int id = I(p, "ID");
            for (Map<String, Object> c : db.comments.find(c -> I(c, "DynamicID") == id)) {
                deleteComment(c);
            }
            db.praises.deleteWhere(x -> I(x, "Source") == 0 && I(x, "RelationID") == id);
            db.collects.deleteWhere(x -> I(x, "DynID") == id);
            db.posts.delete(id);
            return null;
        });

        a.put("HomePageAPI/SetDynamicPraise", r -> praise(r, true));
        a.put("HomePageAPI/DelDynamicPraise", r -> praise(r, false));

        a.put("HomePageAPI/SetDynamicCollection", r -> {
            int me = I(r.me(), "ID");
            int id = I(post(r.needInt("DynID", "动态不存在")), "ID");
            if (db.collects.first(c -> I(c, "Uid") == me && I(c, "DynID") == id) == null) {
                db.collects.insert(row("Uid", me, "DynID", id, "CTime", System.currentTimeMillis()));
            }
            return db.collects.count(c -> I(c, "DynID") == id);
        });

        a.put("HomePageAPI/DelDynamicCollection", r -> {
            int me = I(r.me(), "ID");
            int id = I(post(r.needInt("DynID", "动态不存在")), "ID");
            db.collects.deleteWhere(c -> I(c, "Uid") == me && I(c, "DynID") == id);
            return db.collects.count(c -> I(c, "DynID") == id);
        });

        a.put("HomePageAPI/GetCommentRecordList", r -> {
            int id = I(post(r.needInt("DynID", "动态不存在")), "ID");
            List<Map<String, Object>> cs = db.comments.find(c -> I(c, "DynamicID") == id && I(c, "Pnode") == 0);
            cs.sort(NEWEST);
            Map<String, Object> pg = srv.page(r, cs, (c, n) -> commentRow(c, r.uid(), n, true));
            return row("totalCount", pg.get("totalcount"), "pindex", pg.get("pindex"), "psize", pg.get("psize"),
                    "CommentCount", db.comments.count(c -> I(c, "DynamicID") == id), "CommentList", pg.get("datalist"));
        });

        a.put("HomePageAPI/GetReplyRecordList", r -> {
            Map<String, Object> c = comment(r.needInt("ComID", "评论不存在"));
            int cid = I(c, "ID");
            List<Map<String, Object>> rs = db.comments.find(x -> I(x, "Pnode") == cid);
            rs.sort(OLDEST);
            Map<String, Object> pg = srv.page(r, rs, (x, n) -> commentRow(x, r.uid(), n, false));
            return row("totalCount", rs.size(), "RepliesCount", rs.size(), "pindex", pg.get("pindex"),
                    "psize", pg.get("psize"), "Comment", commentRow(c, r.uid(), 0, false),
                    "CommentReplyList", pg.get("datalist"));
        });

        a.put("HomePageAPI/SetDynamicComment", r -> {
            Map<String, Object> p = post(r.needInt("DynID", "动态不存在"));
            Map<String, Object> c = addComment(r, p, 0, I(p, "Creater"));
            int id = I(p, "ID");
            return row("totalCount", db.comments.count(x -> I(x, "DynamicID") == id && I(x, "Pnode") == 0),
                    "newData", commentRow(c, r.uid(), 1, true));
        });

        a.put("HomePageAPI/SetDynamicReply", r -> {
            Map<String, Object> parent = comment(r.needInt("ComID", "评论不存在"));
            if (I(parent, "Pnode") != 0) {
                parent = comment(I(parent, "Pnode"));
            }
            Map<String, Object> c = addComment(r, post(I(parent, "DynamicID")), I(parent, "ID"), I(parent, "Creater"));
            int pid = I(parent, "ID");
            return row("totalCount", db.comments.count(x -> I(x, "Pnode") == pid),
                    "newData", commentRow(c, r.uid(), 1, false));
        });

        a.put("HomePageAPI/DelCommRecord", r -> {
            int me = I(r.me(), "ID");
            Map<String, Object> c = comment(r.needInt("ComID", "评论不存在"));
            Map<String, Object> p = post(I(c, "DynamicID"));
            if (I(c, "Creater") != me && I(p, "Creater") != me) {
                throw refuse("只能删除自己的评论");
            }
            deleteComment(c);
            int id = I(p, "ID");
            return db.comments.count(x -> I(x, "DynamicID") == id && I(x, "Pnode") == 0);
        });

        a.put("HomePageAPI/DelCommReplyRecord", r -> {
            int me = I(r.me(), "ID");
            Map<String, Object> c = comment(r.needInt("ReplyID", "回复不存在"));
            Map<String, Object> p = post(I(c, "DynamicID"));
            if (I(c, "Creater") != me && I(p, "Creater") != me) {
                throw refuse("只能删除自己的回复");
            }
            deleteComment(c);
            int pid = I(c, "Pnode");
            return db.comments.count(x -> I(x, "Pnode") == pid && pid != 0);
        });

        a.put("SearchAPI/Search", r -> {
            String q = r.s("Content").toLowerCase();
            int me = r.uid();
            List<Map<String, Object>> found;
            if (r.i("Type") == 2) {
                found = db.users.find(u -> !q.isEmpty() && (S(u, "NickName").toLowerCase().contains(q)
                        || q.equals(S(u, "ID")) || q.equals(S(u, "NO"))));
            } else {
                found = db.posts.find(p -> !q.isEmpty() && visible(p, me) && postText(p).contains(q));
                found.sort(NEWEST);
            }
            Map<String, Object> pg = srv.page(r, found, (x, n) -> {
                if (r.i("Type") == 2) {
                    Map<String, Object> v = users.profile(x, me);
                    v.put("rnum", n);
                    return v;
                }
                Map<String, Object> v = postRow(x, me, n);
                Map<String, Object> u = db.users.get(I(x, "Creater"));
                // The author and first image as objects, under both spellings (the detail bean
                // reads "info"/"imgs", the search bean "Info"/"Imgs").
                Map<String, Object> info = row("NickName", S(u, "NickName"), "HeadImg", S(u, "HeadImg"), "Level", I(v, "Level"));
                Map<String, Object> img = S(v, "ImgUrl").isEmpty() ? null
                        : row("ImgUrl", S(v, "ImgUrl"), "ImgWidth", I(v, "ImgWidth"), "ImgHeight", I(v, "ImgHeight"));
                v.put("info", info);
                v.put("Info", info);
                v.put("imgs", img);
                v.put("Imgs", img);
                return v;
            });
            int size = I(pg, "psize");
            return row("list", pg.get("datalist"), "paging", row("DataCount", found.size(), "PageIndex", pg.get("pindex"),
                    "PageSize", size, "PageCount", (found.size() + size - 1) / size));
        });

        a.put("SearchAPI/SearchTag", r -> {
            String q = r.s("tagName");
            int cls = r.i("classID");
            List<Map<String, Object>> ts = db.tags.find(t -> !q.isEmpty() && S(t, "TagName").toLowerCase().contains(q.toLowerCase()));
            ts.sort(Comparator.comparingInt((Map<String, Object> t) -> S(t, "TagName").equalsIgnoreCase(q) ? 0 : 1)
                    .thenComparingInt(t -> I(t, "ClassID") == cls ? 0 : 1).thenComparingInt(t -> -tagUse(I(t, "ID"))));
            List<Object> out = new ArrayList<>();
            if (!q.isEmpty() && (ts.isEmpty() || !S(ts.get(0), "TagName").equalsIgnoreCase(q))) {
                out.add(row("ID", 0, "TagName", q));
            }
            for (Map<String, Object> t : ts.subList(0, Math.min(20, ts.size()))) {
                out.add(row("ID", I(t, "ID"), "TagName", S(t, "TagName")));
            }
            return out;
        });

        a.put("SearchAPI/GetSuggest", r -> {
            String q = r.s("Content").toLowerCase();
            Set<String> texts = new LinkedHashSet<>();
            List<Map<String, Object>> ts = db.tags.all();
            ts.sort(Comparator.comparingInt((Map<String, Object> t) -> -tagUse(I(t, "ID"))));
            for (Map<String, Object> t : ts) {
                if (q.isEmpty() || S(t, "TagName").toLowerCase().contains(q)) {
                    texts.add(S(t, "TagName"));
                }
            }
            if (!q.isEmpty()) {
                for (Map<String, Object> p : db.posts.find(p -> visible(p, r.uid()))) {
                    if (S(p, "DynTitle").toLowerCase().contains(q)) {
                        texts.add(S(p, "DynTitle"));
                    }
                }
                for (Map<String, Object> u : db.users.all()) {
                    if (S(u, "NickName").toLowerCase().contains(q)) {
                        texts.add(S(u, "NickName"));
                    }
                }
            }
            List<Object> out = new ArrayList<>();
            for (String t : texts) {
                if (out.size() < 10) {
                    out.add(row("Text", t));
                }
            }
            return out;
        });
    }

    // ---- posts ----

    private Map<String, Object> post(int id) {
        Map<String, Object> p = db.posts.get(id);
        if (p == null) {
            throw refuse("动态不存在");
        }
        return p;
    }

    /** Published, and not by someone the viewer has blacklisted. */
    private boolean visible(Map<String, Object> p, int viewer) {
        return I(p, "Status") == 1 && !srv.blacked(viewer, I(p, "Creater"));
    }

    private Map<String, Object> feed(BackendServer.Req r, Predicate<Map<String, Object>> which) {
        int me = r.uid();
        List<Map<String, Object>> ps = db.posts.find(p -> visible(p, me) && which.test(p));
        ps.sort(NEWEST);
        return srv.page(r, ps, (p, n) -> postRow(p, me, n));
    }

    private String postText(Map<String, Object> p) {
        StringBuilder sb = new StringBuilder(S(p, "DynTitle")).append('\n').append(S(p, "DynContent"));
        sb.append('\n').append(S(db.classes.get(I(p, "DynClassID")), "ClassName"));
        sb.append('\n').append(S(db.users.get(I(p, "Creater")), "NickName"));
        for (Object t : Store.list(p, "Tags")) {
            sb.append('\n').append(S(db.tags.get(((Number) t).intValue()), "TagName"));
        }
        return sb.toString().toLowerCase();
    }

    private int tagUse(int tagId) {
        return db.posts.count(p -> Store.list(p, "Tags").contains(tagId));
    }

    /** A post as the feeds, the user's lists and the search show it. */
    private Map<String, Object> postRow(Map<String, Object> p, int viewer, int rnum) {
        int id = I(p, "ID");
        Map<String, Object> u = db.users.get(I(p, "Creater"));
        int praises = db.praises.count(x -> I(x, "Source") == 0 && I(x, "RelationID") == id);
        int comments = db.comments.count(c -> I(c, "DynamicID") == id);
        List<Object> imgs = Store.list(p, "Imgs");
        List<Object> files = new ArrayList<>();
        for (int k = 0; k < imgs.size(); k++) {
            String url = String.valueOf(imgs.get(k));
            int[] size = db.imageSize(url);
            files.add(row("pid", k + 1, "DynID", id, "ImgUrl", url, "ImgWidth", size[0], "ImgHeight", size[1]));
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> first = files.isEmpty() ? row() : (Map<String, Object>) files.get(0);
        Map<String, Object> v = row("ID", id, "Creater", I(p, "Creater"), "DynTitle", S(p, "DynTitle"),
                "DynContent", S(p, "DynContent"), "AtNickName", "", "CTime", L(p, "CTime"),
                "DynClassID", I(p, "DynClassID"), "ClassName", S(db.classes.get(I(p, "DynClassID")), "ClassName"),
                "Status", I(p, "Status"), "CommentCount", comments, "PraiseCount", praises,
                "CollectionCount", db.collects.count(c -> I(c, "DynID") == id), "ShareCount", I(p, "ShareCount"),
                "HotValue", I(p, "Hot") + praises + 2 * comments + 3 * I(p, "ShareCount"), "ImgsCount", imgs.size(),
                "NickName", S(u, "NickName"), "HeadImg", S(u, "HeadImg"), "Empirical", I(u, "Empirical"),
                "Level", I(srv.levelInfo(u), "Level"), "follow", srv.follows(viewer, I(p, "Creater")) ? 1 : 0,
                "praise", db.praises.first(x -> I(x, "Uid") == viewer && I(x, "Source") == 0 && I(x, "RelationID") == id) != null ? 1 : 0,
                "collect", db.collects.first(c -> I(c, "Uid") == viewer && I(c, "DynID") == id) != null ? 1 : 0,
                "rnum", rnum, "ImgUrl", S(first, "ImgUrl"), "ImgWidth", I(first, "ImgWidth"),
                "ImgHeight", I(first, "ImgHeight"), "FilesUrl", files);
        return v;
    }

    /** The post detail (HomePageAPI/GetDynamicDetails; also the reply of AddDynamic). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> detail(Map<String, Object> p, int viewer) {
        Map<String, Object> v = postRow(p, viewer, 1);
        v.put("info", row("NickName", v.get("NickName"), "HeadImg", v.get("HeadImg"), "Level", v.get("Level")));
        List<Object> imgs = new ArrayList<>();
        for (Object f : (List<Object>) v.get("FilesUrl")) {
            Map<String, Object> m = (Map<String, Object>) f;
            imgs.add(row("FileType", 1, "FileUrl", m.get("ImgUrl"), "ImgUrl", m.get("ImgUrl"),
                    "ImgWidth", m.get("ImgWidth"), "ImgHeight", m.get("ImgHeight")));
        }
        v.put("imgs", imgs);
        List<Object> tags = new ArrayList<>();
        for (Object t : Store.list(p, "Tags")) {
            tags.add(row("TagId", t, "TagName", S(db.tags.get(((Number) t).intValue()), "TagName")));
        }
        v.put("tags", tags);
        return v;
    }

    /** Praise (or take back praise of) a post (Source 0) or a comment (Source 1); gives the new count. */
    private Object praise(BackendServer.Req r, boolean on) {
        int me = I(r.me(), "ID");
        int source = r.i("Source") == 1 ? 1 : 0;
        int rel = r.needInt("RelationID", "点赞对象不存在");
        Map<String, Object> target = source == 0 ? post(rel) : comment(rel);
        Predicate<Map<String, Object>> same = x -> I(x, "Source") == source && I(x, "RelationID") == rel;
        if (on && db.praises.first(x -> I(x, "Uid") == me && same.test(x)) == null) {
            db.praises.insert(row("Uid", me, "Source", source, "RelationID", rel, "CTime", System.currentTimeMillis()));
            Map<String, Object> p = source == 0 ? target : post(I(target, "DynamicID"));
            srv.notify(I(target, "Creater"), me, "praise", row("Type", source, "Creater", I(p, "Creater"),
                    "DynID", I(p, "ID"), "Message", source == 0 ? "赞了你的动态" : "赞了你的评论"));
            srv.progress(me, "PraiseDynamic");
        } else if (!on) {
            db.praises.deleteWhere(x -> I(x, "Uid") == me && same.test(x));
        }
        return db.praises.count(same);
    }

    // ---- comments ----

    private Map<String, Object> comment(int id) {
        Map<String, Object> c = db.comments.get(id);
        if (c == null) {
            throw refuse("评论不存在");
        }
        return c;
    }

    private Map<String, Object> addComment(BackendServer.Req r, Map<String, Object> p, int pnode, int target) {
        int me = I(r.me(), "ID");
        if (srv.blacked(target, me) || srv.blacked(I(p, "Creater"), me)) {
            throw refuse("对方已将你拉黑，无法评论");
        }
        String text = r.s("ComContent");
        String img = r.s("ComImg");
        if (text.isEmpty() && img.isEmpty()) {
            throw refuse("请输入评论内容");
        }
        Map<String, Object> c = db.comments.insert(row("Pnode", pnode, "Creater", me, "TargetID", target,
                "DynamicID", I(p, "ID"), "ComContent", text, "AtNickName", r.s("AtNickName"), "ImgUrl", img,
                "CTime", System.currentTimeMillis()));
        String nick = S(r.viewer, "NickName");
        srv.notify(target, me, "comment", row("Type", pnode == 0 ? 1 : 2, "Creater", I(p, "Creater"),
                "DynID", I(p, "ID"), "ComID", I(c, "ID"), "ComContent", text,
                "Message", (pnode == 0 ? "评论了你的动态：" : "回复了你的评论：") + text));
        for (String at : split(r.s("ATUserIds"))) {
            try {
                int to = Integer.parseInt(at);
                if (db.users.get(to) != null) {
                    srv.notify(to, me, "at", row("Creater", I(p, "Creater"), "DynID", I(p, "ID"),
                            "NContent", "@了你：" + text, "Message", nick + " @了你"));
                }
            } catch (NumberFormatException ignored) {
                // not a user id
            }
        }
        srv.progress(me, "CommentDynamic");
        return c;
    }

    private void deleteComment(Map<String, Object> c) {
        int id = I(c, "ID");
        for (Map<String, Object> x : db.comments.find(x -> I(x, "ID") == id || I(x, "Pnode") == id)) {
            int xid = I(x, "ID");
            db.praises.deleteWhere(pr -> I(pr, "Source") == 1 && I(pr, "RelationID") == xid);
            db.comments.delete(xid);
        }
    }

    /** A comment or reply row; comments also carry their first two replies as Childes. */
    private Map<String, Object> commentRow(Map<String, Object> c, int viewer, int rnum, boolean childes) {
        int id = I(c, "ID");
        Map<String, Object> u = db.users.get(I(c, "Creater"));
        int level = I(srv.levelInfo(u), "Level");
        Map<String, Object> v = row("ID", id, "Pnode", I(c, "Pnode"), "Creater", I(c, "Creater"),
                "TargetID", I(c, "TargetID"), "DynamicID", I(c, "DynamicID"), "ComContent", S(c, "ComContent"),
                "AtNickName", S(c, "AtNickName"),
                "PraiseCount", db.praises.count(x -> I(x, "Source") == 1 && I(x, "RelationID") == id),
                "CTime", L(c, "CTime"), "RepliesCount", db.comments.count(x -> I(x, "Pnode") == id),
                "praise", db.praises.first(x -> I(x, "Uid") == viewer && I(x, "Source") == 1 && I(x, "RelationID") == id) != null ? 1 : 0,
                "follow", srv.follows(viewer, I(c, "Creater")) ? 1 : 0, "HeadImg", S(u, "HeadImg"),
                "NickName", S(u, "NickName"), "Level", level, "level", level, "ImgUrl", S(c, "ImgUrl"), "rnum", rnum);
        if (childes) {
            List<Map<String, Object>> rs = db.comments.find(x -> I(x, "Pnode") == id);
            rs.sort(OLDEST);
            List<Object> out = new ArrayList<>();
            for (int k = 0; k < Math.min(2, rs.size()); k++) {
                out.add(commentRow(rs.get(k), viewer, k + 1, false));
            }
            v.put("Childes", out);
        }
        return v;
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }
}
