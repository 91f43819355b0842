/*
 * Part of the backend stand-in (see BackendServer): publishing and managing one's own opportunities
 * (goods categories, the publish form, my records and their state changes, bookmarks, featuring an
 * opportunity in the chamber banner) and the public cloud expo list (api/niches; its area filter
 * finds the place by adcode in the app's own region database, the one its area pickers read).
 */
package com.sm.chamber.server;

import com.google.gson.Gson;
import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Req;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sm.chamber.server.BackendServer.eq;
import static com.sm.chamber.server.BackendServer.num;

class OppoApi {

    /** Banner places a chamber shows at once; paid applications beyond them wait in a queue. */
    static final int SLOTS = 5;

    /** niches.state (see H12 notes): 0 draft, 1 published, 2 waiting for review, 3 refused, 4 taken down. */
    static void register(BackendServer s) {
        s.on("api/getGoodsCategoryList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.where("goods_categories", "parent_id", 0)) {
                Map<String, Object> o = new LinkedHashMap<>(c);
                o.put("children", s.where("goods_categories", "parent_id", c.get("id")));
                out.add(o);
            }
            return out;
        });
        s.on("api/promotionEdit", r -> {
            String id = empty(r.get("id")) ? r.get("oppo_id") : r.get("id");
            Map<String, Object> n = empty(id) ? null : own(s, r, "niches", id, "商机不存在或已删除");
            Object cid = n == null ? r.need("chamber_id") : n.get("chamber_id");
            if (s.where("members", "user_id", r.user.get("user_id")).stream().noneMatch(m -> eq(m.get("chamber_id"), cid))) {
                throw new Fail(1001, "您不是该商会会员");
            }
            if (n != null && eq(n.get("state"), 2)) {
                throw new Fail(1001, "商机正在审核中，请先撤回");
            }
            boolean submit = "0".equals(r.need("action"));
            Map<String, Object> order = null;
            if (submit) {
                for (String k : "oppo_name,oppo_describe,contact_name,contact_phone".split(",")) {
                    r.need(k);
                }
                if (n == null || num(n.get("end_time")) == 0) {
                    order = s.find("orders", "out_trade_no", empty(r.get("order_no")) && n != null ? n.get("order_no") : r.get("order_no"));
                    if (order == null || !eq(order.get("state"), 1) || !eq(order.get("open_type"), 2) || !eq(order.get("user_id"), r.user.get("user_id"))
                            || !empty(order.get("niche_id")) && (n == null || !eq(order.get("niche_id"), n.get("id")))) {
                        throw new Fail(1001, "请先缴纳信息发布费");
                    }
                }
            }
            if (n == null) {
                n = new LinkedHashMap<>();
                n.put("id", s.newId());
                n.put("chamber_id", cid);
                n.put("user_id", r.user.get("user_id"));
                n.put("contact_company", r.user.get("company"));
                n.put("remark", "");
                n.put("end_time", 0);
                n.put("create_time", BackendServer.now());
                s.table("niches").add(n);
            }
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                if (!",token,action,id,oppo_id,order_no,chamber_id,".contains("," + e.getKey() + ",")) {
                    n.put(e.getKey(), e.getValue());
                }
            }
            if (r.get("sku") != null) {
                List<Map<String, Object>> skus = new Gson().fromJson(r.get("sku"), List.class);
                for (Map<String, Object> k : skus) {
                    k.put("id", k.get("id") == null ? s.newId() : (int) num(k.get("id")));
                }
                n.put("sku", skus);
            }
            if (!empty(r.get("order_no"))) {
                n.put("order_no", r.get("order_no"));
            }
            if (order != null) {
                order.put("niche_id", n.get("id"));
                n.put("end_time", BackendServer.now() + 86400 * (int) num(order.get("days")));
            }
            n.put("state", submit ? 2 : 0);
            return submit ? "提交成功，等待审核" : "已保存到草稿";
        });
        s.on("api/myniche", r -> {
            int tab = Integer.parseInt(r.need("state"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : newest(s.where("niches", "user_id", r.user.get("user_id")))) {
                int st = oppoState(s, n);
                if (tab == (st == 1 ? 4 : st == 0 || st == 4 ? 1 : st < 4 ? 2 : 3)) {
                    Map<String, Object> o = HomeApi.niche(s, n, r.user);
                    Map<String, Object> c = s.find("chambers", "chamber_id", n.get("chamber_id"));
                    o.put("oppo_id", n.get("id"));
                    o.put("name", c == null ? "" : c.get("name"));
                    o.put("oppo_state", st);
                    out.add(o);
                }
            }
            return BackendServer.page(out, r);
        });
        s.on("api/showniche", r -> {
            Map<String, Object> n = own(s, r, "niches", r.need("id"), "商机不存在或已删除");
            int st = oppoState(s, n);
            String action = r.need("action");
            if ("0".equals(action) && (st == 2 || st == 3)) {
                n.put("state", 4);
                for (Map<String, Object> a : s.where("banner_applies", "oppo_id", n.get("id"))) {
                    if (num(a.get("state")) <= 2) {
                        takeDown(s, a);
                    }
                }
                return "下架成功";
            } else if ("1".equals(action) && (st == 6 || st == 7)) {
                if (num(n.get("end_time")) < BackendServer.now()) {
                    throw new Fail(1207, "该商机展示期已结束，请先缴纳信息发布费");
                }
                n.put("state", 1);
                return "发布成功";
            } else if ("2".equals(action) && (st == 0 || st == 4)) {
                n.put("state", 0);
                return "撤回成功";
            } else if ("3".equals(action) && (st == 1 || st == 4) && num(n.get("end_time")) > 0) {
                n.put("state", 2);
                return "提交成功，等待审核";
            } else if ("4".equals(action) && st != 0 && st != 2 && st != 3) {
                s.table("niches").remove(n);
                return "删除成功";
            }
            throw new Fail(1001, "当前状态不能进行该操作");
        });
        s.onOpen("api/niches", r -> {
            String type = r.get("promotion_type"), kw = r.get("content"), ind = r.get("industry"), area = r.get("area_code");
            String region = empty(area) ? null : region(area);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : s.table("niches")) {
                Map<String, Object> i = s.find("industries", "id", n.get("industry_id"));
                int st = oppoState(s, n);
                if ((st == 2 || st == 3) && (empty(type) || "0".equals(type) || eq(type, n.get("promotion_type")))
                        && (empty(kw) || (n.get("oppo_name") + " " + n.get("oppo_describe")).contains(kw))
                        && (empty(ind) || eq(ind, n.get("industry_id")) || i != null && eq(ind, i.get("parent_id")))
                        && (empty(area) || region != null && ("," + n.get("project_province") + "," + n.get("project_city") + ","
                        + n.get("project_area") + ",").contains("," + region + ","))) {
                    out.add(HomeApi.niche(s, n, r.user));
                }
            }
            return BackendServer.page("1".equals(r.get("new")) ? newest(out) : out, r);
        });
        s.on("api/nichecolllist", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> collects = s.where("collects", "user_id", r.user.get("user_id"));
            for (int i = collects.size() - 1; i >= 0; i--) {
                Map<String, Object> n = s.find("niches", "id", collects.get(i).get("oppo_id"));
                if (n != null) {
                    Map<String, Object> o = HomeApi.niche(s, n, r.user);
                    Map<String, Object> c = s.find("chambers", "chamber_id", n.get("chamber_id"));
                    o.put("oppo_id", n.get("id"));
                    o.put("name", c == null ? "" : c.get("name"));
                    o.put("create_time", collects.get(i).get("create_time"));
                    out.add(o);
                }
            }
            return BackendServer.page(out, r);
        });
        s.on("api/waittime", r -> {
            String cid = r.need("chamber_id");
            sweep(s, cid);
            List<Map<String, Object>> show = new ArrayList<>();
            List<Map<String, Object>> wait = new ArrayList<>();
            for (Map<String, Object> a : s.where("banner_applies", "chamber_id", cid)) {
                if (eq(a.get("state"), 2)) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    boolean on = eq(a.get("extra"), 1);
                    o.put(on ? "end_time" : "show_day", a.get(on ? "end_time" : "show_day"));
                    (on ? show : wait).add(o);
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("show", show);
            d.put("wait", wait);
            d.put("number", SLOTS);
            return d;
        });
        s.on("api/applybanner", r -> {
            r.need("chamber_id");
            Map<String, Object> n = own(s, r, "niches", r.need("oppo_id"), "商机不存在或已删除");
            Map<String, Object> f = s.find("files", "id", r.get("banner_id"));
            if (oppoState(s, n) != 2 || f == null) {
                throw new Fail(1001, f == null ? "请上传推荐位图片" : "该商机不能申请推荐位");
            }
            Map<String, Object> c = s.find("chambers", "chamber_id", n.get("chamber_id"));
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", s.newId());
            a.put("chamber_id", n.get("chamber_id"));
            a.put("user_id", r.user.get("user_id"));
            a.put("oppo_id", n.get("id"));
            a.put("type", Integer.parseInt(r.need("type")));
            a.put("banner_id", f.get("id"));
            a.put("image_url", f.get("file_path"));
            a.put("link", r.get("link") == null ? "" : r.get("link"));
            a.put("name", c == null ? "" : c.get("name"));
            a.put("state", 0);
            a.put("extra", 0);
            a.put("show_day", 0);
            a.put("end_time", 0);
            a.put("check_desc", "");
            a.put("create_time", BackendServer.now());
            s.table("banner_applies").add(a);
            return "申请已提交，请等待商会审核";
        });
        s.on("api/mybanner", r -> {
            List<Map<String, Object>> rows = newest(s.where("banner_applies", "user_id", r.user.get("user_id")));
            for (Map<String, Object> a : rows) {
                sweep(s, a.get("chamber_id"));
            }
            return BackendServer.page(rows, r);
        });
        s.on("api/bannerinfo", r -> {
            own(s, r, "banner_applies", r.need("id"), "推荐位申请不存在");
            return s.table("banner_fees");
        });
    }

    /**
     * The state a record shows in my list: 0 waiting for review, 4 refused, 1 draft, 2 published,
     * 3 published with a feature application running, 6 expired, 7 taken down.
     */
    static int oppoState(BackendServer s, Map<String, Object> n) {
        int st = (int) num(n.get("state"));
        if (st == 1 && num(n.get("end_time")) < BackendServer.now()) {
            return 6;
        }
        if (st == 1) {
            return s.where("banner_applies", "oppo_id", n.get("id")).stream().anyMatch(a -> num(a.get("state")) <= 2) ? 3 : 2;
        }
        return new int[]{1, 2, 0, 4, 7}[st];
    }

    /** Ends shown banners whose time is over and lets queued paid ones take the free places. */
    static void sweep(BackendServer s, Object chamberId) {
        int showing = 0;
        List<Map<String, Object>> rows = s.where("banner_applies", "chamber_id", chamberId);
        for (Map<String, Object> a : rows) {
            if (eq(a.get("state"), 2) && eq(a.get("extra"), 1)) {
                if (num(a.get("end_time")) < BackendServer.now()) {
                    takeDown(s, a);
                } else {
                    showing++;
                }
            }
        }
        for (Map<String, Object> a : rows) {
            if (eq(a.get("state"), 2) && eq(a.get("extra"), 0) && showing < SLOTS) {
                showing++;
                a.put("extra", 1);
                a.put("end_time", BackendServer.now() + 86400 * (int) num(a.get("show_day")));
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("id", s.newId());
                b.put("chamber_id", chamberId);
                b.put("image_url", a.get("image_url"));
                b.put("image_link", a.get("link"));
                b.put("type", 1);
                b.put("oppo_id", a.get("oppo_id"));
                b.put("link_url", a.get("link"));
                b.put("state", 1);
                b.put("apply_id", a.get("id"));
                s.table("banners").add(b);
            }
        }
    }

    private static void takeDown(BackendServer s, Map<String, Object> a) {
        a.put("state", 4);
        a.put("extra", 1);
        for (Map<String, Object> b : s.where("banners", "apply_id", a.get("id"))) {
            b.put("state", 0);
        }
    }

    /** A row of the caller's own (by id), or a failure with msg. */
    static Map<String, Object> own(BackendServer s, Req r, String table, Object id, String msg) {
        Map<String, Object> row = s.find(table, "id", id);
        if (row == null || !eq(row.get("user_id"), r.user.get("user_id"))) {
            throw new Fail(1001, msg);
        }
        return row;
    }

    /** Newest first (ids only grow). */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingDouble(o -> -num(o.get("id"))));
        return rows;
    }

    /** The name of the place with this adcode in src/main/assets/db/nation.db (read by the app's DBManager). */
    static String region(String adcode) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:src/main/assets/db/nation.db");
             PreparedStatement q = c.prepareStatement("select name from sys_region where adcode = ?")) {
            q.setString(1, adcode);
            ResultSet rs = q.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static boolean empty(Object o) {
        return o == null || "".equals(o.toString());
    }
}
