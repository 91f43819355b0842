/*
 * Stand-in backend (not part of the app): group chats and meetings and chat complaints. Tables: groups
 * {group_id, chamber_id, group_name, group_introduction, expire_time (unix s), is_meeting, state (2 = dissolved or
 * ended), end_time}, group_members {group_id, user_id, group_owner}, im_complaints, im_complaint_reasons.
 * A chamber's hall is the group whose id is the chamber's group_id; its members are the chamber's members.
 */
package com.sm.chamber.server;

import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sm.chamber.server.BackendServer.eq;
import static com.sm.chamber.server.ManageApi.ids;
import static com.sm.chamber.server.BackendServer.num;

public class GroupApi {

    static void register(BackendServer s) {
        s.on("api/creategroup", r -> {
            String chamberId = r.need("chamber_id");
            boolean meeting = "1".equals(r.get("is_meeting"));
            ManageApi.admin(s, r, chamberId, meeting ? "create_conference" : "create_group");
            String name = r.need("group_name");
            List<String> members = ids(r.need("members"));
            for (String id : members) {
                ManageApi.member(s, chamberId, id);
            }
            int gid = s.newId();
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("group_id", gid);
            g.put("chamber_id", Integer.parseInt(chamberId));
            g.put("group_name", name);
            g.put("group_introduction", r.get("introduction") == null ? "" : r.get("introduction"));
            g.put("expire_time", expire(r.get("expire_time")));
            g.put("is_meeting", meeting ? 1 : 0);
            g.put("state", 1);
            g.put("end_time", 0);
            g.put("create_time", BackendServer.now());
            s.table("groups").add(g);
            join(s, gid, r.user.get("user_id"), 1);
            for (String id : members) {
                if (!eq(id, r.user.get("user_id"))) {
                    join(s, gid, id, 0);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("group_id", gid);
            return out;
        });
        s.on("api/getGroupInfo", r -> {
            Map<String, Object> g = need(s, r.need("group_id"));
            int status = !in(s, g, r.user.get("user_id")) ? 1 : !ended(g) ? 0 : eq(g.get("is_meeting"), 1) ? 2 : 3;
            if (status > 0) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("status", status);
                return new BackendServer.Reply(1210, status == 1 ? "您已不在该群中" : "该群已解散", data);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : "group_id,chamber_id,group_name,group_introduction,expire_time,is_meeting,state".split(",")) {
                out.put(k, g.get(k));
            }
            return out;
        });
        s.on("api/groupusers", r -> {
            Map<String, Object> g = need(s, r.need("group_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> gm : rows(s, g)) {
                Map<String, Object> u = s.find("users", "user_id", gm.get("user_id"));
                Map<String, Object> m = MemberApi.member(s, g.get("chamber_id"), gm.get("user_id"));
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("user_id", gm.get("user_id"));
                o.put("nick_name", m != null && m.get("nick_name") != null ? m.get("nick_name") : u.get("user_name"));
                o.put("group_owner", gm.get("group_owner") == null ? 0 : gm.get("group_owner"));
                o.put("role_id", m == null ? 0 : m.get("role_id"));
                o.put("role_name", m == null ? "" : m.get("role_name"));
                o.put("company_name", u.get("company"));
                o.put("position", u.get("position"));
                o.put("user_head", u.get("user_head"));
                out.add(eq(o.get("group_owner"), 1) ? 0 : out.size(), o);
            }
            return out;
        });
        s.on("api/editgroup", r -> {
            Map<String, Object> g = owned(s, r);
            for (String k : new String[]{"group_name", "group_introduction"}) {
                if (r.get(k) != null) {
                    g.put(k, r.need(k));
                }
            }
            if (r.get("expire_time") != null) {
                g.put("expire_time", expire(r.get("expire_time")));
            }
            return "修改成功";
        });
        s.on("api/newmembers", r -> {
            Map<String, Object> g = need(s, r.need("group_id"));
            if (!in(s, g, r.user.get("user_id")) || ended(g) || g.containsKey("hall")) {
                throw new Fail(1001, "您不能向该群添加成员");
            }
            for (String id : ids(r.need("members"))) {
                ManageApi.member(s, g.get("chamber_id"), id);
                if (!in(s, g, id)) {
                    join(s, g.get("group_id"), id, 0);
                }
            }
            return "添加成功";
        });
        s.on("api/delmembers", r -> {
            Map<String, Object> g = need(s, r.need("group_id"));
            Object me = r.user.get("user_id");
            Map<String, Object> mine = g.containsKey("hall") ? null : row(s, g, me);
            for (String id : ids(r.need("members"))) {
                Map<String, Object> gm = mine == null ? null : row(s, g, id);
                if (gm == null || eq(gm.get("group_owner"), 1) || !eq(id, me) && !eq(mine.get("group_owner"), 1)) {
                    throw new Fail(1001, gm != null && eq(gm.get("group_owner"), 1) ? "群主不可删除" : "您没有该操作的权限");
                }
                s.table("group_members").remove(gm);
            }
            return "删除成功";
        });
        s.on("api/transfergroup", r -> {
            Map<String, Object> g = owned(s, r);
            Map<String, Object> to = row(s, g, r.need("user_id"));
            if (to == null) {
                throw new Fail(1001, "该用户不是群成员");
            }
            row(s, g, r.user.get("user_id")).put("group_owner", 0);
            to.put("group_owner", 1);
            return "转让成功";
        });
        s.on("api/delgroup", r -> {
            Map<String, Object> g = owned(s, r);
            g.put("state", 2);
            g.put("end_time", BackendServer.now());
            return "解散成功";
        });
        s.on("api/getImComplaintReason", r -> ManageApi.wrap(s.table("im_complaint_reasons")));
        s.on("api/addImComplaint", r -> {
            ManageApi.admin(s, r, r.need("chamber_id"), null);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", s.newId());
            c.put("user_id", r.user.get("user_id"));
            for (String k : "chamber_id,content,type,reason_id,msg_ids,accused_id".split(",")) {
                c.put(k, r.need(k));
            }
            c.put("create_time", BackendServer.now());
            s.table("im_complaints").add(c);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", c.get("id"));
            return out;
        });
        s.on("api/getImComplaint", r -> {
            Map<String, Object> c = s.find("im_complaints", "id", r.need("id"));
            if (c == null || !eq(c.get("user_id"), r.user.get("user_id"))) {
                throw new Fail(1001, "投诉不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : ids(String.valueOf(c.get("msg_ids")))) {
                Map<String, Object> m = ImApi.message(s, id);
                if (m != null) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("id", m.get("id"));
                    o.put("msgid", m.get("msgid"));
                    o.put("from_id", m.containsKey("from_id") ? m.get("from_id") : m.get("user_id"));
                    o.put("to_id", m.containsKey("to_id") ? m.get("to_id") : m.get("group_id"));
                    for (String k : "type,content,append".split(",")) {
                        o.put(k, m.get(k));
                    }
                    o.put("created_time", m.get("send_time"));
                    list.add(o);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("content", c.get("content"));
            out.put("msg_count", list.size());
            out.put("message", list);
            return out;
        });
    }

    /** A groups row, or a row standing for a chamber's hall; null if neither. */
    static Map<String, Object> group(BackendServer s, Object gid) {
        Map<String, Object> g = s.find("groups", "group_id", gid);
        Map<String, Object> c = g == null ? s.find("chambers", "group_id", gid) : null;
        if (c != null) {
            g = new LinkedHashMap<>();
            g.put("group_id", gid);
            g.put("chamber_id", c.get("chamber_id"));
            g.put("group_name", c.get("name"));
            g.put("group_introduction", "");
            g.put("expire_time", 0);
            g.put("is_meeting", 0);
            g.put("state", 1);
            g.put("hall", 1);
        }
        return g;
    }

    /** The group's membership rows (for a hall: the chamber's members rows). */
    static List<Map<String, Object>> rows(BackendServer s, Map<String, Object> g) {
        return g.containsKey("hall") ? s.where("members", "chamber_id", g.get("chamber_id"))
                : s.where("group_members", "group_id", g.get("group_id"));
    }

    static boolean in(BackendServer s, Map<String, Object> g, Object userId) {
        return row(s, g, userId) != null;
    }

    /** Dissolved, or a meeting past its end time (which then counts as ended). */
    static boolean ended(Map<String, Object> g) {
        double expire = num(g.get("expire_time"));
        if (eq(g.get("is_meeting"), 1) && expire > 0 && expire < BackendServer.now() && !eq(g.get("state"), 2)) {
            g.put("state", 2);
            g.put("end_time", g.get("expire_time"));
        }
        return eq(g.get("state"), 2);
    }

    private static Map<String, Object> row(BackendServer s, Map<String, Object> g, Object userId) {
        for (Map<String, Object> gm : rows(s, g)) {
            if (eq(gm.get("user_id"), userId)) {
                return gm;
            }
        }
        return null;
    }

    private static Map<String, Object> need(BackendServer s, String gid) {
        Map<String, Object> g = group(s, gid);
        if (g == null) {
            throw new Fail(1001, "群组不存在");
        }
        return g;
    }

    /** The group, if the caller owns it and it is still open. */
    private static Map<String, Object> owned(BackendServer s, Req r) {
        Map<String, Object> g = need(s, r.need("group_id"));
        Map<String, Object> me = g.containsKey("hall") ? null : row(s, g, r.user.get("user_id"));
        if (me == null || !eq(me.get("group_owner"), 1) || ended(g)) {
            throw new Fail(1001, "只有群主可以操作");
        }
        return g;
    }

    private static void join(BackendServer s, Object gid, Object userId, int owner) {
        Map<String, Object> gm = new LinkedHashMap<>();
        gm.put("group_id", gid);
        gm.put("user_id", Integer.parseInt(String.valueOf(userId)));
        gm.put("group_owner", owner);
        s.table("group_members").add(gm);
    }

    /** "yyyy-MM-dd HH:mm" as the app sends it, in unix seconds (0 = none). */
    private static long expire(String v) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(v).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
