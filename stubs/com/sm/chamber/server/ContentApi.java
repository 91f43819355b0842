/*
 * Part of the backend stand-in (see BackendServer): the chamber's content as its administrators keep it
 * (news, party-building posts and meetings, members' advice, the home carousel, announcements).
 * The member side reads the same tables through HomeApi.
 */
package com.sm.chamber.server;

import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Req;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sm.chamber.server.BackendServer.eq;
import static com.sm.chamber.server.BackendServer.num;
import static com.sm.chamber.server.HomeApi.newest;

class ContentApi {

    static void register(BackendServer s) {
        s.on("api/chamber/getDynamics", r -> {
            ManageApi.admin(s, r, r.need("chamber_id"), "dynamic_manage");
            List<Map<String, Object>> rows = newest(s.where("dynamics", "chamber_id", r.need("chamber_id")));
            String type = r.get("type");
            rows.removeIf(d -> type != null && !"0".equals(type) && !eq(d.get("type"), type));
            return ManageApi.wrap(BackendServer.page(rows, r));
        });
        s.on("api/chamber/addDynamic", r -> save(s, r, "dynamics", "dynamic_manage", "title,content,type!,publisher,thumb", false));
        s.on("api/chamber/editDynamic", r -> save(s, r, "dynamics", "dynamic_manage", "title,content,type!,publisher,thumb", true));
        s.on("api/chamber/changeDynamic", r -> {
            Map<String, Object> d = one(s, r, "dynamics", "dynamic_manage");
            String status = r.need("status");
            if (!status.matches("[12]")) {
                throw new Fail(1001, "状态错误");
            }
            d.put("status", Integer.parseInt(status));
            return "1".equals(status) ? "已发布" : "已下架";
        });
        s.on("api/chamber/deleteDynamic", r -> delete(s, r, "dynamics", "dynamic_manage"));
        s.on("api/chamber/addPartyDynamic", r -> save(s, r, "party_dynamics", "party_manage", "title,content,type!,publisher,thumb", false));
        s.on("api/chamber/editPartyDynamic", r -> save(s, r, "party_dynamics", "party_manage", "title,content,publisher,thumb", true));
        s.on("api/chamber/deletePartyDynamic", r -> delete(s, r, "party_dynamics", "party_manage"));
        s.on("api/chamber/addPartyConference", r -> save(s, r, "party_conferences", "party_manage", "title,content,time,address,publisher", false));
        s.on("api/chamber/editPartyConference", r -> save(s, r, "party_conferences", "party_manage", "title,content,time,address,publisher", true));
        s.on("api/chamber/deletePartyConference", r -> delete(s, r, "party_conferences", "party_manage"));
        s.on("api/chamber/getAdvices", r -> {
            ManageApi.admin(s, r, r.need("chamber_id"), "advice_manage");
            return ManageApi.wrap(BackendServer.page(newest(s.where("advices", "chamber_id", r.need("chamber_id"))), r));
        });
        s.on("api/chamber/addCarousel", r -> {
            Object cid = ManageApi.chamber(s, r.need("chamber_id")).get("chamber_id");
            ManageApi.admin(s, r, cid, "carousel_manage");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", s.newId());
            c.put("chamber_id", cid);
            c.put("image", r.need("image"));
            c.put("image_link", "");
            c.put("type", 0);
            c.put("oppo_id", 0);
            c.put("link_url", "");
            c.put("sort", s.where("carousels", "chamber_id", cid).stream().mapToInt(o -> (int) num(o.get("sort"))).max().orElse(0) + 1);
            s.table("carousels").add(c);
            return "轮播图添加成功";
        });
        s.on("api/chamber/deleteCarousel", r -> delete(s, r, "carousels", "carousel_manage"));
        s.on("api/chamber/sortCarousel", r -> {
            String cid = r.need("chamber_id");
            ManageApi.admin(s, r, cid, "carousel_manage");
            List<String> ids = ManageApi.ids(r.need("ids"));
            List<Map<String, Object>> rows = s.where("carousels", "chamber_id", cid);
            if (rows.stream().anyMatch(c -> !ids.contains(String.valueOf(c.get("id"))))) {
                throw new Fail(1001, "轮播图已变化，请刷新后重试");
            }
            for (Map<String, Object> c : rows) {
                c.put("sort", ids.indexOf(String.valueOf(c.get("id"))) + 1);
            }
            return "排序已保存";
        });
        s.on("api/releasenotice", r -> {
            Object cid = ManageApi.chamber(s, r.need("chamber_id")).get("chamber_id");
            Map<String, Object> me = ManageApi.admin(s, r, cid, "issue_notices");
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", s.newId());
            n.put("chamber_id", cid);
            n.put("user_id", me.get("user_id"));
            n.put("nick_name", me.get("nick_name") == null ? r.user.get("user_name") : me.get("nick_name"));
            n.put("title", r.need("title"));
            n.put("content", r.need("content"));
            n.put("create_time", BackendServer.now());
            s.table("notices").add(n);
            return "公告发布成功";
        });
    }

    /**
     * Adds a row or edits the chamber's row with the request's id; keys are the fields it
     * takes (title and content required, "!" = a required number). New news is published (status 1).
     */
    private static Object save(BackendServer s, Req r, String table, String flag, String keys, boolean edit) {
        Object cid = ManageApi.chamber(s, r.need("chamber_id")).get("chamber_id");
        ManageApi.admin(s, r, cid, flag);
        Map<String, Object> row = edit ? one(s, r, table, flag) : null;
        Map<String, Object> values = new LinkedHashMap<>();
        for (String k : keys.split(",")) {
            String key = k.replace("!", "");
            if (k.endsWith("!") && !r.need(key).matches("\\d+")) {
                throw new Fail(1001, "请选择类型");
            }
            String v = key.equals("title") || key.equals("content") ? r.need(key) : r.get(key);
            if (v != null) {
                values.put(key, k.endsWith("!") ? (Object) Integer.parseInt(v) : v);
            }
        }
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("id", s.newId());
            row.put("chamber_id", cid);
            if ("dynamics".equals(table)) {
                row.put("status", 1);
            }
            row.put("create_time", BackendServer.now());
            s.table(table).add(row);
        }
        row.putAll(values);
        return edit ? "修改成功" : "发布成功";
    }

    /** The row with the request's id, in the request's chamber, if the caller may manage it. */
    private static Map<String, Object> one(BackendServer s, Req r, String table, String flag) {
        Map<String, Object> row = s.find(table, "id", r.need("id"));
        if (row == null || !eq(row.get("chamber_id"), r.need("chamber_id"))) {
            throw new Fail(1001, "内容不存在或已删除");
        }
        ManageApi.admin(s, r, row.get("chamber_id"), flag);
        return row;
    }

    /** Removes the chamber's rows whose ids the request lists (comma separated). */
    private static Object delete(BackendServer s, Req r, String table, String flag) {
        String cid = r.need("chamber_id");
        ManageApi.admin(s, r, cid, flag);
        List<String> ids = ManageApi.ids(r.need("ids"));
        if (!s.table(table).removeIf(o -> eq(o.get("chamber_id"), cid) && ids.contains(String.valueOf(o.get("id"))))) {
            throw new Fail(1001, "内容不存在或已删除");
        }
        return "删除成功";
    }
}
