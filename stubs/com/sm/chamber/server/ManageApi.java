/*
 * Part of the backend stand-in (see BackendServer): chamber management by its administrators
 * (default chamber, reviews of member applications, opportunities and ad slots, the chamber's
 * information, members, roles and organisation, the presidency, management notifications).
 * Each action needs the caller's permission flag in that chamber (a members row, see ChamberJoinApi.FLAGS).
 */
package com.sm.chamber.server;

import com.google.gson.Gson;
import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sm.chamber.server.BackendServer.eq;
import static com.sm.chamber.server.BackendServer.num;

class ManageApi {

    static final String[] FLAGS = ChamberJoinApi.FLAGS.split(",");

    static void register(BackendServer s) {
        s.on("api/default", r -> {
            Map<String, Object> me = admin(s, r, r.need("chamber_id"), null);
            for (Map<String, Object> m : s.where("members", "user_id", me.get("user_id"))) {
                m.put("is_default", m == me ? 1 : 0);
            }
            return "已设为默认商会";
        });
        s.on("api/applylist", r -> {
            String cid = r.need("chamber_id");
            admin(s, r, cid, "member_check");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.where("member_applies", "chamber_id", cid)) {
                if (eq(a.get("apply_state"), 0)) {
                    Map<String, Object> o = new LinkedHashMap<>(a);
                    o.put("create_time", time(a.get("create_time")));
                    out.add(0, o);
                }
            }
            return out;
        });
        s.on("api/getApplyDetail", r -> row(s, r, "member_applies", "member_check"));
        s.on("api/agreeapply", r -> {
            Map<String, Object> a = pending(s, r, "member_applies", "apply_state", "member_check");
            boolean agree = "1".equals(r.need("apply_state"));
            a.put("apply_state", agree ? 1 : 2);
            a.put("check_desc", agree ? "" : r.need("check_desc"));
            a.put("check_time", BackendServer.now());
            if (agree && MemberApi.member(s, a.get("chamber_id"), a.get("user_id")) == null) {
                Map<String, Object> role = s.find("roles", "role_id", a.get("role_id"));
                boolean ok = role != null && eq(role.get("chamber_id"), a.get("chamber_id")) && !eq(role.get("leader"), 1);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("chamber_id", chamber(s, a.get("chamber_id")).get("chamber_id"));
                m.put("user_id", a.get("user_id"));
                m.put("leader", 0);
                m.put("is_default", s.where("members", "user_id", a.get("user_id")).isEmpty() ? 1 : 0);
                setRole(s, m, ok ? role : null);
                m.put("invite_code", String.format("%07d", s.newId()));
                m.put("user_sort", 0);
                s.table("members").add(m);
            }
            return agree ? "已同意入会申请" : "已拒绝入会申请";
        });
        s.on("api/checkniches", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : waiting(s, r, "niches", 2)) {
                Map<String, Object> o = HomeApi.niche(s, n, r.user);
                o.put("create_time", time(n.get("create_time")));
                out.add(o);
            }
            return out;
        });
        s.on("api/checkniche", r -> {
            Map<String, Object> n = pending(s, r, "niches", "state", "check_oppo");
            boolean pass = "1".equals(r.need("check_state"));
            n.put("state", pass ? 1 : 3);
            n.put("remark", pass ? "" : r.need("check_desc"));
            return pass ? "审核通过，商机已发布" : "已驳回该商机";
        });
        s.on("api/checkbannerlist", r -> waiting(s, r, "banner_applies", 0));
        s.on("api/checkbanner", r -> {
            Map<String, Object> a = pending(s, r, "banner_applies", "state", "check_oppo");
            boolean pass = "1".equals(r.need("state"));
            a.put("state", pass ? 1 : 3);
            a.put("check_desc", pass ? "" : r.need("check_desc"));
            return pass ? "审核通过，等待申请人缴费" : "已驳回该推荐申请";
        });
        s.on("api/chamberinfo", r -> {
            Map<String, Object> o = new LinkedHashMap<>(chamber(s, r.need("chamber_id")));
            List<Map<String, Object>> industry = new ArrayList<>();
            for (Map<String, Object> ci : s.where("chamber_industries", "chamber_id", o.get("chamber_id"))) {
                Map<String, Object> i = s.find("industries", "id", ci.get("industry_id"));
                if (i != null) {
                    industry.add(i);
                }
            }
            o.put("industry", industry);
            return o;
        });
        s.on("api/editchamber", r -> {
            Map<String, Object> c = chamber(s, r.need("chamber_id"));
            Object cid = c.get("chamber_id");
            admin(s, r, cid, r.p.containsKey("industry_add") ? "edit_information" : "edit_introduce");
            if (r.get("logo_img") != null) {
                Map<String, Object> f = s.find("files", "id", r.get("logo_img"));
                if (f == null) {
                    throw new Fail(1001, "请重新上传商会logo");
                }
                c.put("logo_img", f.get("file_path"));
            }
            for (String k : new String[]{"description", "rules", "contact"}) {
                if (r.get(k) != null) {
                    c.put(k, r.get(k));
                }
            }
            for (String id : ids(r.get("industry_del"))) {
                s.table("chamber_industries").removeIf(ci -> eq(ci.get("chamber_id"), cid) && eq(ci.get("industry_id"), id));
            }
            for (String id : ids(r.get("industry_add"))) {
                Map<String, Object> i = s.find("industries", "id", id);
                if (i == null) {
                    throw new Fail(1001, "行业不存在");
                }
                Map<String, Object> ci = new LinkedHashMap<>();
                ci.put("chamber_id", cid);
                ci.put("industry_id", i.get("id"));
                s.table("chamber_industries").add(ci);
            }
            return "修改成功";
        });
        s.on("api/movemember", r -> {
            String cid = r.need("chamber_id");
            Map<String, Object> me = admin(s, r, cid, "kick_member");
            Map<String, Object> m = member(s, cid, r.need("user_id"));
            if (eq(m.get("leader"), 1) || m == me) {
                throw new Fail(1001, m == me ? "不能将自己除名" : "不能将会长除名");
            }
            s.table("members").removeIf(o -> o == m);
            List<Map<String, Object>> others = s.where("members", "user_id", m.get("user_id"));
            if (eq(m.get("is_default"), 1) && !others.isEmpty()) {
                others.get(0).put("is_default", 1);
            }
            return "已将该成员除名";
        });
        s.on("api/roleandmember", r -> {
            String cid = r.need("chamber_id");
            admin(s, r, cid, "edit_organization");
            Map<String, Object> role = role(s, cid, r.need("role_id"));
            boolean add = "1".equals(r.need("type"));
            List<Map<String, Object>> in = inRole(s, role);
            int count = in.size();
            List<Map<String, Object>> ms = new ArrayList<>();
            for (String uid : ids(r.need("user_id"))) {
                Map<String, Object> m = member(s, cid, uid);
                count += in.contains(m) ? 0 : 1;
                if (add == in.contains(m) || eq(m.get("leader"), 1) || eq(role.get("leader"), 1)) {
                    throw new Fail(1001, eq(m.get("leader"), 1) || eq(role.get("leader"), 1) ? "会长请通过转让会长变更"
                            : add ? "该成员已在此角色中" : "该成员不在此角色中");
                }
                ms.add(m);
            }
            if (add && num(role.get("max_count")) > 0 && count > num(role.get("max_count"))) {
                throw new Fail(1001, "该角色人数已达上限");
            }
            for (Map<String, Object> m : ms) {
                setRole(s, m, add ? role : null);
            }
            return add ? "添加成功" : "移除成功";
        });
        s.on("api/orgsort", r -> {
            String cid = r.need("chamber_id");
            admin(s, r, cid, r.get("role") != null ? "edit_role" : "edit_organization");
            if (r.get("role") != null) {
                List<String> ids = ids(r.get("role"));
                for (int i = 0; i < ids.size(); i++) {
                    role(s, cid, ids.get(i)).put("sort", i + 1);
                }
            } else {
                Map<String, Object> order = new Gson().fromJson(r.need("member"), Map.class);
                for (Map.Entry<String, Object> e : order.entrySet()) {
                    member(s, cid, e.getKey()).put("user_sort", (int) num(e.getValue()));
                }
            }
            return "排序已保存";
        });
        s.on("api/setrole", r -> {
            Object cid = chamber(s, r.need("chamber_id")).get("chamber_id");
            admin(s, r, cid, "edit_role");
            String name = r.need("name");
            int max = (int) num(r.get("max_count"));
            Map<String, Object> role = r.get("role_id") == null || r.get("role_id").isEmpty() ? null : role(s, cid, r.get("role_id"));
            List<Map<String, Object>> roles = s.where("roles", "chamber_id", cid);
            for (Map<String, Object> o : roles) {
                if (o != role && name.equals(o.get("role_name"))) {
                    throw new Fail(1001, "角色名称已存在");
                }
            }
            if (role == null) {
                role = new LinkedHashMap<>();
                role.put("role_id", s.newId());
                role.put("chamber_id", cid);
                role.put("leader", 0);
                role.put("sort", roles.stream().mapToInt(o -> (int) num(o.get("sort"))).max().orElse(0) + 1);
                for (String f : FLAGS) {
                    role.put(f, 0);
                }
                s.table("roles").add(role);
            } else if (max > 0 && inRole(s, role).size() > max) {
                throw new Fail(1001, "人数上限不能少于该角色现有人数");
            }
            role.put("role_name", name);
            role.put("max_count", max);
            for (Map<String, Object> m : inRole(s, role)) {
                m.put("role_name", name);
            }
            for (Map<String, Object> f : s.where("role_fees", "role_id", role.get("role_id"))) {
                f.put("role_name", name);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("role_id", role.get("role_id"));
            return d;
        });
        s.on("api/deleterole", r -> {
            String cid = r.need("chamber_id");
            admin(s, r, cid, "edit_role");
            Map<String, Object> role = role(s, cid, r.need("role_id"));
            if (eq(role.get("leader"), 1) || !inRole(s, role).isEmpty()) {
                throw new Fail(1001, eq(role.get("leader"), 1) ? "会长角色不能删除" : "该角色下还有成员，请先移除成员");
            }
            s.table("roles").removeIf(o -> o == role);
            s.table("role_fees").removeIf(f -> eq(f.get("role_id"), role.get("role_id")));
            return "删除成功";
        });
        s.on("api/editpower", r -> {
            String cid = r.need("chamber_id");
            admin(s, r, cid, "edit_auth");
            Map<String, Object> role = role(s, cid, r.need("role_id"));
            if (eq(role.get("leader"), 1)) {
                throw new Fail(1001, "会长的权限不能修改");
            }
            Map<String, Object> list = new Gson().fromJson(r.need("list"), Map.class);
            for (String f : FLAGS) {
                role.put(f, list.containsKey(f) ? ("1".equals(String.valueOf(list.get(f))) ? 1 : 0) : flag(s, role, f));
            }
            for (Map<String, Object> m : inRole(s, role)) {
                setRole(s, m, role);
            }
            return "权限已保存";
        });
        s.on("api/transferPresident", r -> {
            String cid = r.need("chamber_id");
            Map<String, Object> me = admin(s, r, cid, "leader");
            Map<String, Object> to = member(s, cid, r.need("new_chamber_user"));
            if (to == me) {
                throw new Fail(1001, "不能转让给自己");
            }
            for (String k : ("role_id,role_name,leader,user_sort," + ChamberJoinApi.FLAGS).split(",")) {
                Object v = me.get(k);
                me.put(k, to.get(k));
                to.put(k, v);
            }
            return "会长已转让";
        });
        s.on("api/chamberNoticeList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.where("members", "user_id", r.user.get("user_id"))) {
                notify(s, m.get("chamber_id"));
                for (Map<String, Object> n : s.where("notifications", "chamber_id", m.get("chamber_id"))) {
                    if (eq(n.get("user_id"), 0) && eq(m.get(n.get("need")), 1)) {
                        out.add(n);
                    }
                }
            }
            out.sort(Comparator.comparing((Map<String, Object> n) -> String.valueOf(n.get("create_time")))
                    .thenComparingDouble(n -> num(n.get("id"))).reversed());
            return wrap(BackendServer.page(out, r));
        });
        s.on("api/setNoticeRead", r -> {
            notice(s, r).put("is_read", 1);
            return "已读";
        });
        s.on("api/noticeinfo", r -> notice(s, r));
    }

    /** The caller's members row in the chamber; fails unless it has the permission flag (null = any member). */
    static Map<String, Object> admin(BackendServer s, Req r, Object chamberId, String flag) {
        Map<String, Object> m = MemberApi.member(s, chamberId, r.user.get("user_id"));
        if (m == null || flag != null && !eq(m.get(flag), 1)) {
            throw new Fail(1001, m == null ? "您不是该商会会员" : "您没有该操作的权限");
        }
        return m;
    }

    static Map<String, Object> chamber(BackendServer s, Object chamberId) {
        Map<String, Object> c = s.find("chambers", "chamber_id", chamberId);
        if (c == null) {
            throw new Fail(1001, "商会不存在");
        }
        return c;
    }

    static Map<String, Object> member(BackendServer s, Object chamberId, Object userId) {
        Map<String, Object> m = MemberApi.member(s, chamberId, userId);
        if (m == null) {
            throw new Fail(1001, "该用户不是本商会会员");
        }
        return m;
    }

    private static Map<String, Object> role(BackendServer s, Object chamberId, String roleId) {
        Map<String, Object> role = s.find("roles", "role_id", roleId);
        if (role == null || !eq(role.get("chamber_id"), chamberId)) {
            throw new Fail(1001, "角色不存在");
        }
        return role;
    }

    private static List<Map<String, Object>> inRole(BackendServer s, Map<String, Object> role) {
        List<Map<String, Object>> out = s.where("members", "chamber_id", role.get("chamber_id"));
        out.removeIf(m -> !eq(m.get("role_id"), role.get("role_id")));
        return out;
    }

    /** Puts a member into a role (null = none); its permission flags follow the role. */
    private static void setRole(BackendServer s, Map<String, Object> m, Map<String, Object> role) {
        Map<String, Object> flags = new LinkedHashMap<>();
        for (String f : FLAGS) {
            flags.put(f, role == null ? 0 : flag(s, role, f));
        }
        m.put("role_id", role == null ? 0 : role.get("role_id"));
        m.put("role_name", role == null ? "" : role.get("role_name"));
        m.putAll(flags);
    }

    /** A role's flag as api/editpower set it; before that, as the role's first member has it. */
    static Object flag(BackendServer s, Map<String, Object> role, String f) {
        if (role.containsKey(f)) {
            return role.get(f);
        }
        List<Map<String, Object>> in = inRole(s, role);
        return in.isEmpty() || in.get(0).get(f) == null ? 0 : in.get(0).get(f);
    }

    /** A row by the request's id, in a chamber where the caller has the flag. */
    private static Map<String, Object> row(BackendServer s, Req r, String table, String flag) {
        Map<String, Object> row = s.find(table, "id", r.need("id"));
        if (row == null) {
            throw new Fail(1001, "申请不存在或已删除");
        }
        admin(s, r, row.get("chamber_id"), flag);
        return row;
    }

    /** Such a row that still waits for review (state 2 for niches, 0 otherwise). */
    private static Map<String, Object> pending(BackendServer s, Req r, String table, String state, String flag) {
        Map<String, Object> row = row(s, r, table, flag);
        if (!eq(row.get(state), "niches".equals(table) ? 2 : 0)) {
            throw new Fail(1001, "该申请已审核");
        }
        return row;
    }

    /** The chamber's rows of a table in the given review state, newest first. */
    private static List<Map<String, Object>> waiting(BackendServer s, Req r, String table, int state) {
        String cid = r.need("chamber_id");
        admin(s, r, cid, "check_oppo");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.where(table, "chamber_id", cid)) {
            if (eq(o.get("state"), state)) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** Adds a review notice for managers (user_id 0) for each application of the chamber still waiting. */
    private static void notify(BackendServer s, Object chamberId) {
        Object[][] kinds = {{"member_applies", "apply_state", 0, 2, "member_check", "入会申请审核"},
                {"niches", "state", 2, 4, "check_oppo", "商机发布审核"}, {"banner_applies", "state", 0, 6, "check_oppo", "推荐位申请审核"}};
        for (Object[] k : kinds) {
            next:
            for (Map<String, Object> o : s.where((String) k[0], "chamber_id", chamberId)) {
                if (!eq(o.get(k[1]), k[2])) {
                    continue;
                }
                for (Map<String, Object> n : s.where("notifications", "object_id", o.get("id"))) {
                    if (eq(n.get("message_type"), k[3])) {
                        continue next;
                    }
                }
                Map<String, Object> u = s.find("users", "user_id", o.get("user_id"));
                Map<String, Object> c = chamber(s, chamberId);
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("id", s.newId());
                n.put("user_id", 0);
                n.put("chamber_id", c.get("chamber_id"));
                n.put("chamber_name", c.get("name"));
                n.put("notice_type", 2);
                n.put("message_type", k[3]);
                n.put("object_id", o.get("id"));
                n.put("status", 0);
                n.put("is_read", 0);
                n.put("message_title", k[5]);
                n.put("message_introduction", (u == null ? "" : u.get("user_name")) + "提交了"
                        + (o.get("oppo_name") != null ? "商机“" + o.get("oppo_name") + "”" : k[5].toString().replace("审核", "")) + "，请及时审核");
                n.put("publisher", u == null ? "" : u.get("user_name"));
                n.put("user_name", u == null ? "" : u.get("user_name"));
                n.put("company", u == null ? "" : u.get("company"));
                n.put("notice_image", "");
                n.put("attachment", new ArrayList<>());
                n.put("create_time", time(o.get("create_time")));
                n.put("need", k[4]);
                s.table("notifications").add(n);
            }
        }
    }

    /** A notification the caller may see: addressed to them, or to the managers of a chamber they belong to. */
    private static Map<String, Object> notice(BackendServer s, Req r) {
        Map<String, Object> n = s.find("notifications", "id", r.need("id"));
        if (n == null || !eq(n.get("user_id"), r.user.get("user_id"))
                && (!eq(n.get("user_id"), 0) || MemberApi.member(s, n.get("chamber_id"), r.user.get("user_id")) == null)) {
            throw new Fail(1001, "通知不存在或已删除");
        }
        return n;
    }

    /** The lists the app reads under data.data. */
    static Map<String, Object> wrap(Object data) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", data);
        return o;
    }

    /** Unix seconds as "yyyy-MM-dd HH:mm:ss". */
    static String time(Object unix) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) num(unix) * 1000));
    }

    static List<String> ids(String csv) {
        return csv == null || csv.trim().isEmpty() ? new ArrayList<>() : Arrays.asList(csv.trim().split("\\s*,\\s*"));
    }
}
