/*
 * Part of the backend stand-in (see BackendServer): the chamber home and browsing endpoints
 * (banners, the feed, notices, contacts, opportunities, news, party building, the chamber's texts,
 * organisation, advice, search, bookmarks).
 */
package com.sm.chamber.server;

import com.google.gson.Gson;
import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sm.chamber.server.BackendServer.eq;
import static com.sm.chamber.server.BackendServer.num;

class HomeApi {

    static void register(BackendServer s) {
        s.on("api/banners", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : rows(s, "banners", r)) {
                if (eq(b.get("state"), 1)) {
                    out.add(b);
                }
            }
            return out;
        });
        s.on("api/chamber/getCarousels", r -> {
            List<Map<String, Object>> rows = s.where("carousels", "chamber_id", r.need("chamber_id"));
            rows.sort(Comparator.comparingDouble(c -> num(c.get("sort"))));
            return wrap(r.get("page") == null ? rows : BackendServer.page(rows, r));
        });
        s.onOpen("api/carouselChart", r -> wrap(s.table("charts")));
        s.on("api/chamber/getTypeList", r -> wrap(s.table("data_types")));
        s.on("api/notices", r -> BackendServer.page(rows(s, "notices", r), r));
        s.on("api/chamber/getDataList", r -> {
            int type = Integer.parseInt(r.need("type"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : dynamics(s, r)) {
                if (type == 0 || eq(d.get("type"), type)) {
                    out.add(item(s, d, r.user));
                }
            }
            for (Map<String, Object> n : niches(s, r)) {
                if ((type == 0 || eq(n.get("promotion_type"), type - 4)) && (type != 5 || filter(s, n, r))) {
                    out.add(item(s, n, r.user));
                }
            }
            return wrap(BackendServer.page(newest(out), r));
        });
        s.on("api/chamber/getSearchData", r -> {
            String kw = r.get("keywords") == null ? "" : r.get("keywords");
            List<Map<String, Object>> out = new ArrayList<>();
            if ("3".equals(r.need("type"))) {
                for (Map<String, Object> c : s.table("chambers")) {
                    if (eq(c.get("state"), 1) && String.valueOf(c.get("name")).contains(kw)) {
                        Map<String, Object> o = new LinkedHashMap<>();
                        o.put("id", c.get("chamber_id"));
                        o.put("name", c.get("name"));
                        o.put("logo_img", c.get("logo_img"));
                        o.put("join", "0");
                        for (Map<String, Object> m : s.where("members", "chamber_id", c.get("chamber_id"))) {
                            if (eq(m.get("user_id"), r.user.get("user_id"))) {
                                o.put("join", "1");
                            }
                        }
                        out.add(o);
                    }
                }
            } else {
                for (Map<String, Object> d : "1".equals(r.get("type")) ? dynamics(s, r) : niches(s, r)) {
                    Map<String, Object> o = item(s, d, r.user);
                    if (String.valueOf(o.get("title")).contains(kw)) {
                        out.add(o);
                    }
                }
            }
            return wrap(BackendServer.page(out, r));
        });
        s.on("api/opportunities", r -> {
            String type = r.get("promotion_type");
            String kw = r.get("content");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : ofType(niches(s, r), "promotion_type", type)) {
                if ((!"1".equals(type) || filter(s, n, r)) && (kw == null || String.valueOf(n.get("oppo_name")).contains(kw))) {
                    out.add(niche(s, n, r.user));
                }
            }
            return BackendServer.page(out, r);
        });
        s.on("api/nichedynamic", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : ofType(niches(s, r), "user_id", r.need("user_id"))) {
                out.add(niche(s, n, r.user));
            }
            return BackendServer.page(out, r);
        });
        s.onOpen("api/nicheInfo", r -> {
            Map<String, Object> n = s.find("niches", "id", r.need("id"));
            if (n == null) {
                throw new Fail(1001, "商机不存在或已删除");
            }
            Map<String, Object> o = niche(s, n, r.user);
            // the detail page shows create_time as it comes: a date, not unix seconds
            o.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1000L * (long) num(n.get("create_time")))));
            return o;
        });
        s.on("api/collectniche", r -> {
            String id = r.need("oppo_id");
            boolean add = "1".equals(r.need("action"));
            if (s.find("niches", "id", id) == null) {
                throw new Fail(1001, "商机不存在或已删除");
            }
            s.table("collects").removeIf(c -> eq(c.get("user_id"), r.user.get("user_id")) && eq(c.get("oppo_id"), id));
            if (add) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("user_id", r.user.get("user_id"));
                c.put("oppo_id", id);
                c.put("create_time", BackendServer.now());
                s.table("collects").add(c);
            }
            return add ? "收藏成功" : "已取消收藏";
        });
        s.on("api/chamberindustries", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> ci : s.where("chamber_industries", "chamber_id", r.need("chamber_id"))) {
                Map<String, Object> i = s.find("industries", "id", ci.get("industry_id"));
                if (i != null) {
                    out.add(i);
                }
            }
            return out;
        });
        s.on("api/contacts", r -> {
            List<Map<String, Object>> members = s.where("members", "chamber_id", r.need("chamber_id"));
            members.sort(Comparator.comparingDouble(m -> -num(m.get("leader"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : members) {
                Map<String, Object> o = person(s, m);
                o.put("role_id", m.get("role_id"));
                o.put("role_name", m.get("role_name"));
                out.add(o);
            }
            return out;
        });
        s.on("api/organization", r -> {
            List<Map<String, Object>> roles = s.where("roles", "chamber_id", r.need("chamber_id"));
            roles.sort(Comparator.comparingDouble(o -> num(o.get("sort"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> role : roles) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> m : s.where("members", "chamber_id", role.get("chamber_id"))) {
                    if (eq(m.get("role_id"), role.get("role_id"))) {
                        Map<String, Object> p = person(s, m);
                        p.put("user_sort", m.get("user_sort") == null ? 0 : m.get("user_sort"));
                        list.add(p);
                    }
                }
                list.sort(Comparator.comparingDouble(p -> num(p.get("user_sort"))));
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("role_id", role.get("role_id"));
                o.put("role_name", role.get("role_name"));
                o.put("max_count", role.get("max_count"));
                o.put("list", list);
                out.add(o);
            }
            return out;
        });
        for (String text : new String[]{"Description", "Rules", "Contact"}) {
            s.on("api/chamber/get" + text, r -> {
                Map<String, Object> c = s.find("chambers", "chamber_id", r.need("chamber_id"));
                if (c == null) {
                    throw new Fail(1001, "商会不存在");
                }
                Object html = c.get(text.toLowerCase());
                return wrap(html == null ? "" : html);
            });
        }
        s.on("api/chamber/getDynamicList", r -> wrap(BackendServer.page(ofType(dynamics(s, r), "type", r.get("type")), r)));
        s.on("api/chamber/getPartyDynamics", r -> wrap(BackendServer.page(ofType(rows(s, "party_dynamics", r), "type", r.get("type")), r)));
        s.on("api/chamber/getPartyConferences", r -> wrap(BackendServer.page(rows(s, "party_conferences", r), r)));
        for (String detail : new String[]{"", "Detail"}) {
            s.on("api/chamber/getDynamic" + detail, r -> one(s, "dynamics", r));
            s.on("api/chamber/getPartyDynamic" + detail, r -> one(s, "party_dynamics", r));
            s.on("api/chamber/getPartyConference" + detail, r -> one(s, "party_conferences", r));
        }
        s.on("api/chamber/addAdvice", r -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", s.newId());
            a.put("chamber_id", r.need("chamber_id"));
            a.put("user_id", r.user.get("user_id"));
            a.put("type", r.need("type"));
            a.put("name", "1".equals(r.get("type")) ? r.user.get("user_name") : "");
            a.put("content", r.need("content"));
            a.put("create_time", BackendServer.now());
            s.table("advices").add(a);
            return "提交成功";
        });
        s.on("api/chamber/getAdvice", r -> one(s, "advices", r));
    }

    /**
     * An opportunity as the lists and the detail page show it: its stored row (as api/promotionEdit
     * sends it; state 1 = published) plus industry names, images from upload ids, sku list, lowest
     * price, publisher and whether the caller bookmarked it.
     */
    static Map<String, Object> niche(BackendServer s, Map<String, Object> n, Map<String, Object> user) {
        Map<String, Object> o = new LinkedHashMap<>(n);
        Map<String, Object> industry = s.find("industries", "id", n.get("industry_id"));
        Map<String, Object> top = industry == null ? null : s.find("industries", "id", industry.get("parent_id"));
        o.put("trade_name", industry == null ? "" : industry.get("trade_name"));
        o.put("one_trade_name", (top == null ? o : top).get("trade_name"));
        List<Map<String, Object>> banner = files(s, n.get("main_images"));
        List<Map<String, Object>> logo = files(s, n.get("enterprise_logo"));
        o.put("banner", banner);
        o.put("enterprise_logo", logo.isEmpty() ? new HashMap<>() : logo.get(0));
        o.put("thumb_icon", !banner.isEmpty() ? banner.get(0).get("file_path") : logo.isEmpty() ? "" : logo.get(0).get("file_path"));
        Object sku = n.get("sku");
        List<Map<String, Object>> skus = sku instanceof List ? (List<Map<String, Object>>) sku
                : sku == null || "".equals(sku) ? new ArrayList<>() : new Gson().fromJson(sku.toString(), List.class);
        Object low = "";
        for (Map<String, Object> k : skus) {
            if ("".equals(low) || num(k.get("sku_price")) < num(low)) {
                low = k.get("sku_price");
            }
        }
        o.put("sku", skus);
        o.put("lowest_price", low);
        o.put("collect", "0");
        for (Map<String, Object> c : s.where("collects", "oppo_id", n.get("id"))) {
            if (user != null && eq(c.get("user_id"), user.get("user_id"))) {
                o.put("collect", "1");
            }
        }
        Map<String, Object> u = s.find("users", "user_id", n.get("user_id"));
        String[] keys = {"user_name", "user_name", "user_position", "position", "user_head_image", "user_head",
                "user_contact_phone", "contact_phone", "user_address", "address", "company_name", "company"};
        for (int i = 0; i < keys.length; i += 2) {
            o.put(keys[i], u == null ? "" : u.get(keys[i + 1]));
        }
        return o;
    }

    /** A feed row: a news item (data_type "1") or an opportunity (data_type "2") under common names. */
    private static Map<String, Object> item(BackendServer s, Map<String, Object> row, Map<String, Object> user) {
        if (!row.containsKey("promotion_type")) {
            Map<String, Object> o = new LinkedHashMap<>(row);
            o.put("data_type", "1");
            return o;
        }
        Map<String, Object> o = niche(s, row, user);
        o.put("data_type", "2");
        o.put("title", o.get("oppo_name"));
        o.put("thumb", o.get("thumb_icon"));
        o.put("remark", o.get("oppo_describe"));
        o.put("type", o.get("promotion_type"));
        o.put("publisher", o.get("company_name"));
        return o;
    }

    /** The chamber's news that is not withdrawn (status 2), newest first. */
    private static List<Map<String, Object>> dynamics(BackendServer s, Req r) {
        List<Map<String, Object>> rows = rows(s, "dynamics", r);
        rows.removeIf(d -> eq(d.get("status"), 2));
        return rows;
    }

    /** The chamber's published opportunities (state 1), newest first. */
    private static List<Map<String, Object>> niches(BackendServer s, Req r) {
        List<Map<String, Object>> rows = rows(s, "niches", r);
        rows.removeIf(n -> !eq(n.get("state"), 1));
        return rows;
    }

    /** The industry (or its parent) and project area filters of the business tab; blank = any. */
    private static boolean filter(BackendServer s, Map<String, Object> n, Req r) {
        Map<String, Object> industry = s.find("industries", "id", n.get("industry_id"));
        return (any(r.get("industry"), n.get("industry_id")) || industry != null && any(r.get("industry"), industry.get("parent_id")))
                && any(r.get("province"), n.get("project_province")) && any(r.get("city"), n.get("project_city"))
                && any(r.get("area"), n.get("project_area"));
    }

    private static boolean any(String wanted, Object value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(String.valueOf(value));
    }

    private static List<Map<String, Object>> ofType(List<Map<String, Object>> rows, String key, String type) {
        rows.removeIf(o -> !any("0".equals(type) ? null : type, o.get(key)));
        return rows;
    }

    private static Map<String, Object> person(BackendServer s, Map<String, Object> member) {
        Map<String, Object> u = s.find("users", "user_id", member.get("user_id"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", member.get("user_id"));
        o.put("user_name", u.get("user_name"));
        o.put("company_name", u.get("company"));
        o.put("position", u.get("position"));
        o.put("user_head", u.get("user_head"));
        return o;
    }

    private static List<Map<String, Object>> files(BackendServer s, Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            Map<String, Object> f = s.find("files", "id", id.trim());
            if (f != null) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", f.get("id"));
                o.put("file_path", f.get("file_path"));
                out.add(o);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> rows(BackendServer s, String table, Req r) {
        return newest(s.where(table, "chamber_id", r.need("chamber_id")));
    }

    static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingDouble((Map<String, Object> o) -> num(o.get("create_time")))
                .thenComparingDouble(o -> num(o.get("id"))).reversed());
        return rows;
    }

    private static Map<String, Object> one(BackendServer s, String table, Req r) {
        Map<String, Object> row = s.find(table, "id", r.need("id"));
        if (row == null) {
            throw new Fail(1001, "内容不存在或已删除");
        }
        return row;
    }

    /** The lists (and texts) the app reads under data.data. */
    private static Map<String, Object> wrap(Object data) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", data);
        return o;
    }
}
