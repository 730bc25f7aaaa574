/*
 * Stand-in for the forum backend, written for this project (the real backend is not available).
 * UserApi: LoginAPI, UsersAPI, Social, UploadAPI and the follow lists of HomePageAPI.
 */
package com.syvovan.HaiJiang.stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static com.syvovan.HaiJiang.stubserver.BackendServer.refuse;
import static com.syvovan.HaiJiang.stubserver.Store.I;
import static com.syvovan.HaiJiang.stubserver.Store.L;
import static com.syvovan.HaiJiang.stubserver.Store.S;
import static com.syvovan.HaiJiang.stubserver.Store.row;

class UserApi {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private final BackendServer srv;
    private final Store db;

    UserApi(BackendServer srv) {
        this.srv = srv;
        this.db = srv.store;
    }

    /** The user tied to a QQ or WeChat identity, or a new user tied to it. */
    private Map<String, Object> byIdentity(String field, String identity) {
        Map<String, Object> u = db.users.first(x -> identity.equals(S(x, field)));
        return u != null ? u : srv.newUser("", row(field, identity));
    }

    void register() {
        Map<String, BackendServer.Handler> a = srv.api;

        a.put("LoginAPI/SendCode", r -> {
            String phone = r.need("Mobile", "请输入手机号");
            if (!PHONE.matcher(phone).matches()) {
                throw refuse("手机号格式不正确");
            }
            srv.sendCode(phone);
            r.message = "验证码已发送";
            return null;
        });

        a.put("LoginAPI/LoginAvoidPwd", r -> {
            Map<String, Object> u;
            if (!r.s("QQ").isEmpty()) {
                // QQ: the openid, with the access token that QQ gave the app.
                r.need("Token", "QQ授权失败");
                u = byIdentity("QQ", r.s("QQ"));
            } else if (!r.s("WeChat").isEmpty()) {
                // WeChat: the authorisation code, tied as UpdateUserBind (Type 2) ties it.
                u = byIdentity("WeChat", "wx_" + r.s("WeChat"));
            } else {
                String phone = r.need("Mobile", "请输入手机号");
                srv.checkCode(phone, r.need("Code", "请输入验证码"));
                u = db.userByMobile(phone);
                if (u == null) {
                    u = srv.newUser(phone, null);
                }
            }
            String token = srv.newToken(I(u, "ID"));
            Map<String, Object> d = profile(u, I(u, "ID"));
            d.put("Atoken", token);
            d.put("IMSign", BackendServer.imSign(I(u, "ID")));
            return d;
        });

        a.put("UsersAPI/VerificationCode", r -> {
            Map<String, Object> me = r.me();
            String phone = r.need("Mobile", "请输入手机号");
            if (!phone.equals(S(me, "Mobile"))) {
                throw refuse("不是当前绑定的手机号");
            }
            srv.checkCode(phone, r.need("Code", "请输入验证码"));
            return null;
        });

        a.put("UsersAPI/UpdateUserBind", r -> {
            Map<String, Object> me = r.me();
            if (r.i("Type") == 2) {
                // WeChat: Content is the authorisation code WeChat gave the app.
                me.put("WeChat", "wx_" + r.need("Content", "授权失败"));
                return null;
            }
            String phone = r.need("Content", "请输入手机号");
            if (!PHONE.matcher(phone).matches()) {
                throw refuse("手机号格式不正确");
            }
            Map<String, Object> other = db.userByMobile(phone);
            if (other != null && other != me) {
                throw refuse("该手机号已被绑定");
            }
            srv.checkCode(phone, r.need("Code", "请输入验证码"));
            me.put("Mobile", phone);
            return null;
        });

        a.put("UsersAPI/GetUser", r -> {
            String other = r.s("OtherUserId");
            if (r.i("SeeType") == 0 || other.isEmpty() || "0".equals(other)) {
                return profile(r.me(), r.uid());
            }
            return profile(srv.user(r.needInt("OtherUserId", "用户不存在")), r.uid());
        });

        a.put("UsersAPI/UpdateUser", r -> {
            Map<String, Object> me = r.me();
            String nick = r.s("NickName");
            if (r.p.containsKey("NickName")) {
                if (nick.isEmpty()) {
                    throw refuse("昵称不能为空");
                }
                me.put("NickName", nick);
            }
            for (String k : new String[]{"HeadImg", "BackgroundImg"}) {
                if (!r.s(k).isEmpty()) {
                    me.put(k, r.s(k));
                }
            }
            for (String k : new String[]{"Signature", "City", "Province", "County"}) {
                if (r.p.containsKey(k)) {
                    me.put(k, r.s(k));
                }
            }
            if (r.p.containsKey("Sex")) {
                me.put("Sex", r.i("Sex"));
            }
            if (!r.s("Birthday").isEmpty()) {
                long day = Store.parseDay(r.s("Birthday"));
                if (day == Long.MIN_VALUE) {
                    throw refuse("生日格式不正确");
                }
                me.put("Birthday", day);
            }
            if (!S(me, "Signature").isEmpty() && !S(me, "HeadImg").isEmpty()) {
                srv.progress(I(me, "ID"), "PerfectInfo");
            }
            srv.imProfile(me);
            return null;
        });

        a.put("UsersAPI/FollowUser", r -> {
            int me = I(r.me(), "ID");
            int other = I(srv.user(r.needInt("OtherUserID", "用户不存在")), "ID");
            if (other == me) {
                throw refuse("不能关注自己");
            }
            if (r.i("FollowType") == 0) {
                if (!srv.follows(me, other)) {
                    db.follows.insert(row("Uid", me, "OtherUserID", other, "Notice", 1, "CTime", System.currentTimeMillis()));
                    Map<String, Object> u = r.viewer;
                    srv.notify(other, me, "sys", row("Type", 401, "Message", S(u, "NickName") + " 关注了你",
                            "Event", BackendServer.json(row("HeadImg", S(u, "HeadImg"), "UserId", me))));
                }
            } else {
                db.follows.deleteWhere(f -> I(f, "Uid") == me && I(f, "OtherUserID") == other);
            }
            return null;
        });

        a.put("UsersAPI/ReportUser", r -> {
            int me = I(r.me(), "ID");
            int other = I(srv.user(r.needInt("OtherUserID", "用户不存在")), "ID");
            String type = r.need("Type", "请选择举报原因");
            db.reports.insert(row("Uid", me, "OtherUserID", other, "Type", type, "RelationID", r.i("RelationID"),
                    "ReportSource", r.i("ReportSource"), "InformRemark", r.s("InformRemark"),
                    "InformImage", r.s("InformImage"), "CTime", System.currentTimeMillis()));
            srv.notify(me, 0, "sys", row("Type", 406, "Message", "你的举报已收到，我们会尽快处理",
                    "Event", BackendServer.json(row("State", 1))));
            return null;
        });

        a.put("UsersAPI/GetShareContent", r -> {
            Map<String, Object> d = shareContent(srv, r.needInt("RelationId", "分享内容不存在"), r.i("Type"));
            if (d == null) {
                throw refuse("分享内容不存在");
            }
            if (r.i("Type") == 1) {
                Map<String, Object> p = db.posts.get(r.i("RelationId"));
                p.put("ShareCount", I(p, "ShareCount") + 1);
            }
            return d;
        });

        a.put("UsersAPI/BlackUser", r -> {
            int me = I(r.me(), "ID");
            int other = I(srv.user(r.needInt("OtherUserID", "用户不存在")), "ID");
            if (other == me) {
                throw refuse("不能拉黑自己");
            }
            if (r.i("BlackType") == 0) {
                if (!srv.blacked(me, other)) {
                    db.blacks.insert(row("Uid", me, "OtherUserID", other, "CTime", System.currentTimeMillis()));
                }
            } else {
                db.blacks.deleteWhere(b -> I(b, "Uid") == me && I(b, "OtherUserID") == other);
            }
            return null;
        });

        a.put("UsersAPI/GetIsBlackUser", r -> srv.blacked(I(r.me(), "ID"), r.needInt("OtherUserID", "用户不存在")) ? 1 : 0);

        a.put("UsersAPI/GetBlackList", r -> {
            int me = I(r.me(), "ID");
            return people(db.blacks.find(b -> I(b, "Uid") == me), "OtherUserID");
        });

        a.put("UsersAPI/GetFollowList", r -> {
            int me = I(r.me(), "ID");
            return people(db.follows.find(f -> I(f, "Uid") == me), "OtherUserID");
        });

        a.put("UsersAPI/GetFansList", r -> {
            int me = I(r.me(), "ID");
            return people(db.follows.find(f -> I(f, "OtherUserID") == me), "Uid");
        });

        a.put("HomePageAPI/GetUserFollowList", r -> {
            int me = I(r.me(), "ID");
            List<Map<String, Object>> fs = db.follows.find(f -> I(f, "Uid") == me);
            fs.sort(Comparator.comparingLong((Map<String, Object> f) -> L(f, "CTime")).reversed());
            return srv.page(r, fs, (f, n) -> {
                Map<String, Object> u = db.users.get(I(f, "OtherUserID"));
                return row("OtherUserID", I(u, "ID"), "Notice", I(f, "Notice"), "NickName", S(u, "NickName"),
                        "HeadImg", S(u, "HeadImg"), "rnum", n);
            });
        });

        a.put("HomePageAPI/SetDynamicNotice", r -> {
            int me = I(r.me(), "ID");
            int other = r.needInt("OtherUserID", "用户不存在");
            Map<String, Object> f = db.follows.first(x -> I(x, "Uid") == me && I(x, "OtherUserID") == other);
            if (f == null) {
                throw refuse("还没有关注该用户");
            }
            f.put("Notice", r.i("Notice") == 1 ? 1 : 0);
            return null;
        });

        a.put("UsersAPI/FeedBackUser", r -> {
            int me = I(r.me(), "ID");
            db.feedback.insert(row("Uid", me, "FType", r.i("FType"), "FClass", r.s("FClass"),
                    "FDescription", r.need("FDescription", "请填写问题描述"), "FImgs", r.s("FImgs"),
                    "Contact", r.s("Contact"), "CTime", System.currentTimeMillis()));
            srv.notify(me, 0, "sys", row("Type", 406, "Message", "感谢你的反馈，我们会尽快处理",
                    "Event", BackendServer.json(row("State", 1))));
            return null;
        });

        a.put("UsersAPI/GetUserNotice", r -> {
            Map<String, Object> me = r.me();
            return row("MainSwitch", I(me, "MainSwitch"), "Comment", I(me, "Comment"), "ATMe", I(me, "ATMe"),
                    "Praise", I(me, "Praise"), "System", I(me, "System"));
        });

        a.put("UsersAPI/SetUserNotice", r -> {
            Map<String, Object> me = r.me();
            String[] keys = {"MainSwitch", "Comment", "ATMe", "Praise", "System"};
            int type = r.needInt("Type", "通知类型不正确");
            if (type < 0 || type >= keys.length) {
                throw refuse("通知类型不正确");
            }
            me.put(keys[type], r.i("Value") == 1 ? 1 : 0);
            return null;
        });

        a.put("UsersAPI/GetExperience", r -> {
            int me = I(r.me(), "ID");
            List<Object> news = new ArrayList<>();
            List<Object> today = new ArrayList<>();
            List<Object> all = new ArrayList<>();
            List<Map<String, Object>> ts = db.tasks.all();
            ts.sort(Comparator.comparingInt(t -> I(t, "TSort")));
            for (Map<String, Object> t : ts) {
                Map<String, Object> st = srv.taskState(me, t);
                Map<String, Object> v = row("ID", I(t, "ID"), "UserID", me);
                for (String k : new String[]{"TaskType", "TCode", "TName", "TContent", "TValue", "TRepeat",
                        "TRepeatCount", "TSort", "Remark"}) {
                    v.put(k, t.get(k));
                }
                v.put("State", I(st, "State"));
                v.put("FinishCount", I(st, "FinishCount"));
                v.put("IsFinish", I(st, "IsFinish"));
                (I(t, "TaskType") == 1 ? news : I(t, "TaskType") == 2 ? today : all).add(v);
            }
            return row("Title", db.taskTitles, "List", row("New", news, "Today", today, "All", all));
        });

        a.put("UsersAPI/ReceiveExperience", r -> {
            Map<String, Object> me = r.me();
            String code = r.need("TCode", "任务不存在");
            Map<String, Object> t = db.tasks.first(x -> code.equals(S(x, "TCode")));
            if (t == null) {
                throw refuse("任务不存在");
            }
            Map<String, Object> st = srv.taskState(I(me, "ID"), t);
            if (I(st, "IsFinish") == 1) {
                throw refuse(code.contains("AppSign") ? "今日已签到" : "您已领取过该奖励");
            }
            if (I(t, "TaskType") == 1) {
                if (I(st, "State") != 2) {
                    throw refuse("任务还未完成");
                }
                st.put("State", 1);
            } else if (code.contains("AppSign")) {
                st.put("FinishCount", I(t, "TRepeatCount"));
            } else if (I(st, "FinishCount") < I(t, "TRepeatCount")) {
                throw refuse("任务还未完成");
            }
            st.put("IsFinish", 1);
            srv.addExperience(I(me, "ID"), I(t, "TValue"));
            return srv.levelInfo(me);
        });

        a.put("UsersAPI/GetIsNewApp", r -> {
            boolean newer = compareVersions(S(db.app, "Version"), r.s("version")) > 0;
            return row("IsNewApp", newer ? 1 : 0, "UpdateApp", row("Version", S(db.app, "Version"),
                    "LinkUrl", S(db.app, "LinkUrl"), "Tips", S(db.app, "Tips"), "IsForce", I(db.app, "IsForce")));
        });

        a.put("Social/GetUserATList", r -> notices(r, "at"));
        a.put("Social/GetCommentNoticeList", r -> notices(r, "comment"));
        a.put("Social/GetPraiseNoticeList", r -> notices(r, "praise"));
        a.put("Social/GetSysNoticeList", r -> notices(r, "sys"));

        a.put("UploadAPI/FileUpload", r -> {
            int me = I(r.me(), "ID");
            if (r.files.isEmpty()) {
                throw refuse("请选择文件");
            }
            String first = null;
            for (BackendServer.Part f : r.files) {
                String name = f.filename == null ? "" : f.filename;
                int dot = name.lastIndexOf('.');
                String ext = dot >= 0 ? name.substring(dot).toLowerCase() : "";
                int[] size = BackendServer.imageSize(f.data);
                Map<String, Object> u = db.uploads.insert(row("Uid", me, "FileType", r.i("filetype"),
                        "Bytes", f.data, "ImgWidth", size[0], "ImgHeight", size[1],
                        "Type", f.type == null || f.type.isEmpty() ? "application/octet-stream" : f.type));
                u.put("Name", "f" + I(u, "ID") + ext);
                if (first == null) {
                    first = db.host + "/files/" + S(u, "Name");
                }
            }
            return row("ImageUrl", first);
        });
    }

    /** The profile fields of GetUser (and of the login reply). */
    Map<String, Object> profile(Map<String, Object> u, int viewer) {
        int id = I(u, "ID");
        boolean self = id == viewer;
        Map<String, Object> d = row("ID", id, "NO", I(u, "NO"), "NickName", S(u, "NickName"),
                "HeadImg", S(u, "HeadImg"), "BackgroundImg", S(u, "BackgroundImg"), "Sex", I(u, "Sex"),
                "Age", age(L(u, "Birthday")), "Birthday", L(u, "Birthday"), "Signature", S(u, "Signature"),
                "Province", S(u, "Province"), "City", S(u, "City"), "County", S(u, "County"),
                "Empirical", I(u, "Empirical"), "OnLineState", db.tokens.containsValue(id) ? 1 : 0,
                "TotalOnLineTime", (int) (L(u, "OnlineMs") / 60_000),
                "TotalOnLineTimeHour", String.format(Locale.US, "%.1f", L(u, "OnlineMs") / 3_600_000.0),
                "QQ", self ? S(u, "QQ") : "", "WeChat", self ? S(u, "WeChat") : "",
                "Mobile", self ? S(u, "Mobile") : "", "MobilePhone", self ? mask(S(u, "Mobile")) : "",
                "IsFollow", srv.follows(viewer, id) ? 1 : 0,
                "FansNum", db.follows.count(f -> I(f, "OtherUserID") == id),
                "ConcernsNum", db.follows.count(f -> I(f, "Uid") == id),
                "DynamicNum", db.posts.count(p -> I(p, "Creater") == id && I(p, "Status") == 1));
        d.putAll(srv.levelInfo(u));
        d.remove("LevelNow");
        return d;
    }

    /** Rows of index lists (follows, fans, blacklist): the user named by `key` in each link. */
    private List<Object> people(List<Map<String, Object>> links, String key) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : links) {
            Map<String, Object> u = db.users.get(I(l, key));
            out.add(row("ID", I(u, "ID"), "NickName", S(u, "NickName"), "HeadImg", S(u, "HeadImg"),
                    "BackgroundImg", S(u, "BackgroundImg"), "Age", age(L(u, "Birthday")), "City", S(u, "City"),
                    "Sex", I(u, "Sex"), "FirstEnglish", Store.firstLetter(S(u, "NickName"))));
        }
        return out;
    }

    private Map<String, Object> notices(BackendServer.Req r, String kind) {
        int me = I(r.me(), "ID");
        List<Map<String, Object>> ns = db.notices.find(n -> I(n, "Uid") == me && kind.equals(S(n, "Kind")));
        ns.sort(Comparator.comparingInt((Map<String, Object> n) -> I(n, "ID")).reversed());
        return srv.page(r, ns, (n, k) -> {
            Map<String, Object> v = row("ID", I(n, "ID"));
            v.putAll(n);
            v.remove("Uid");
            v.remove("Kind");
            Map<String, Object> s = db.users.get(I(n, "Sender"));
            if (s != null) {
                v.put("NickName", S(s, "NickName"));
                v.put("HeadImg", S(s, "HeadImg"));
            }
            v.put("CreateTime", L(n, "CTime"));
            v.put("rnum", k);
            return v;
        });
    }

    /** Share card of a user (type 0), post (1) or banner (2); null when there is none. */
    static Map<String, Object> shareContent(BackendServer srv, int id, int type) {
        Store db = srv.store;
        if (type == 0) {
            Map<String, Object> u = db.users.get(id);
            if (u == null) {
                return null;
            }
            String sig = S(u, "Signature");
            return row("Title", S(u, "NickName") + "的主页", "Content", sig.isEmpty() ? "快来社区找我玩吧" : sig,
                    "Img", S(u, "HeadImg"), "LinkUrl", db.host + "/share/user/" + id, "BigImg", S(u, "BackgroundImg"));
        }
        if (type == 1) {
            Map<String, Object> p = db.posts.get(id);
            if (p == null) {
                return null;
            }
            List<Object> imgs = Store.list(p, "Imgs");
            String img = imgs.isEmpty() ? S(db.users.get(I(p, "Creater")), "HeadImg") : String.valueOf(imgs.get(0));
            String title = S(p, "DynTitle").isEmpty() ? S(p, "DynContent") : S(p, "DynTitle");
            return row("Title", title, "Content", S(p, "DynContent"), "Img", img,
                    "LinkUrl", db.host + "/share/dyn/" + id, "BigImg", img);
        }
        Map<String, Object> b = db.banners.get(id);
        if (b == null) {
            return null;
        }
        return row("Title", S(b, "Title"), "Content", S(b, "Title"), "Img", S(b, "BackgroundImage"),
                "LinkUrl", S(b, "Url"), "BigImg", S(b, "BackgroundImage"));
    }

    private static int age(long birthday) {
        if (birthday == Store.noBirthday()) {
            return 0;
        }
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return Math.max(0, age);
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
