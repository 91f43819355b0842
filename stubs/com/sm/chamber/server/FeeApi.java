/*
 * Part of the backend stand-in (see BackendServer): the chamber's fees as its administrators set them
 * (ad-space fee options, yearly membership fee per role, members' dues records).
 */
package com.sm.chamber.server;

import com.google.gson.Gson;
import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sm.chamber.server.BackendServer.eq;
import static com.sm.chamber.server.BackendServer.num;

class FeeApi {

    static void register(BackendServer s) {
        s.on("api/cost", r -> {
            List<Map<String, Object>> out = costs(s, r);
            out.sort(Comparator.comparingDouble(c -> num(c.get("days"))));
            return out;
        });
        s.on("api/setcost", r -> {
            Object cid = ManageApi.chamber(s, r.need("chamber_id")).get("chamber_id");
            ManageApi.admin(s, r, cid, "fee_manage");
            List<Map<String, Object>> rows = costs(s, r);
            List<Map<String, Object>> items = list(r.get("change"));
            for (Map<String, Object> o : items) {
                o.put("row", rows.stream().filter(c -> num(c.get("id")) == num(o.get("id"))).findFirst()
                        .orElseThrow(() -> new Fail(1001, "费用项不存在")));
            }
            for (Map<String, Object> o : list(r.get("add"))) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", s.newId());
                c.put("chamber_id", cid);
                c.put("type", r.need("type"));
                o.put("row", c);
                o.put("new", true);
                items.add(o);
            }
            for (Map<String, Object> o : items) {
                if (num(o.get("days")) < 1 || num(o.get("days")) != Math.rint(num(o.get("days")))) {
                    throw new Fail(1001, "有效期限须为正整数");
                }
                o.put("money", money(o.get("money")));
            }
            for (String id : ManageApi.ids(r.get("delete"))) {
                s.table("chamber_costs").removeIf(c -> rows.contains(c) && eq(c.get("id"), id));
            }
            for (Map<String, Object> o : items) {
                Map<String, Object> c = (Map<String, Object>) o.get("row");
                c.put("days", (int) num(o.get("days")));
                c.put("money", o.get("money"));
                if (o.containsKey("new")) {
                    s.table("chamber_costs").add(c);
                }
            }
            return "费用设置成功";
        });
        s.on("api/chambersUnSetFeeRoleList", r -> {
            String cid = r.need("chamber_id");
            List<Map<String, Object>> fees = fees(s, cid, year(r.need("year")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> role : roles(s, cid)) {
                if (fees.stream().noneMatch(f -> eq(f.get("role_id"), role.get("role_id")))) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("role_id", role.get("role_id"));
                    o.put("role_name", role.get("role_name"));
                    out.add(o);
                }
            }
            return out;
        });
        s.on("api/setChamberRoleFee", r -> {
            Object cid = ManageApi.chamber(s, r.need("chamber_id")).get("chamber_id");
            ManageApi.admin(s, r, cid, "fee_manage");
            int year = year(r.need("year"));
            Map<String, Object> role = s.find("roles", "role_id", r.need("role_id"));
            if (role == null || !eq(role.get("chamber_id"), cid)) {
                throw new Fail(1001, "角色不存在");
            }
            String money = money(r.need("money"));
            Map<String, Object> fee = null;
            for (Map<String, Object> f : fees(s, cid, year)) {
                if (eq(f.get("id"), r.get("id"))) {
                    fee = f;
                } else if (eq(f.get("role_id"), role.get("role_id"))) {
                    throw new Fail(1001, "该角色本年度会费已设置");
                }
            }
            if (fee == null) {
                fee = new LinkedHashMap<>();
                fee.put("id", s.newId());
                fee.put("chamber_id", cid);
                fee.put("year", year);
                fee.put("type", "0");
                s.table("role_fees").add(fee);
            }
            fee.put("role_id", role.get("role_id"));
            fee.put("role_name", role.get("role_name"));
            fee.put("money", money);
            return "会费设置成功";
        });
        s.on("api/delChamberRoleFee", r -> {
            Map<String, Object> fee = s.find("role_fees", "id", r.need("id"));
            if (fee == null) {
                throw new Fail(1001, "会费不存在或已删除");
            }
            ManageApi.admin(s, r, fee.get("chamber_id"), "fee_manage");
            s.table("role_fees").removeIf(f -> f == fee);
            return "删除成功";
        });
        s.on("api/chamberUserList", r -> {
            String cid = r.need("chamber_id");
            ManageApi.admin(s, r, cid, "fee_manage");
            String kw = r.get("search") == null ? "" : r.get("search").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.where("members", "chamber_id", cid)) {
                Map<String, Object> u = s.find("users", "user_id", m.get("user_id"));
                if (String.valueOf(u.get("user_name")).contains(kw) || String.valueOf(u.get("user_mobile")).contains(kw)) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    for (String k : "user_id,user_name,user_mobile,user_head,company".split(",")) {
                        o.put(k, u.get(k));
                    }
                    o.put("role_id", m.get("role_id"));
                    o.put("role_name", m.get("role_name"));
                    out.add(o);
                }
            }
            return BackendServer.page(out, r);
        });
        s.on("api/rolelist", r -> {
            String cid = r.need("chamber_id");
            ManageApi.admin(s, r, cid, null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> role : roles(s, cid)) {
                Map<String, Object> o = new LinkedHashMap<>(role);
                o.put("name", role.get("role_name"));
                for (String f : ManageApi.FLAGS) {
                    o.put(f, ManageApi.flag(s, role, f));
                }
                out.add(o);
            }
            return out;
        });
        s.on("api/userRoleRecordList", r -> {
            String cid = r.need("chamber_id");
            ManageApi.admin(s, r, cid, "fee_manage");
            Map<String, Object> m = ManageApi.member(s, cid, r.need("user_id"));
            int year = year(r.need("year"));
            List<Map<String, Object>> out = record(s, m, year);
            List<Map<String, Object>> fees = fees(s, cid, year);
            fees.sort(Comparator.comparing(f -> !eq(f.get("role_id"), m.get("role_id"))));
            for (Map<String, Object> f : fees) {
                if (out.stream().noneMatch(o -> eq(o.get("role_id"), f.get("role_id")))) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("id", 0);
                    o.put("fee_id", f.get("id"));
                    o.put("chamber_id", m.get("chamber_id"));
                    o.put("user_id", m.get("user_id"));
                    o.put("year", year);
                    o.put("role_id", f.get("role_id"));
                    o.put("role_name", f.get("role_name"));
                    o.put("pay_money", f.get("money"));
                    o.put("fee_state", 0);
                    out.add(o);
                }
            }
            return out;
        });
        s.on("api/setUserRoleRecord", r -> {
            String cid = r.need("chamber_id");
            ManageApi.admin(s, r, cid, "fee_manage");
            Map<String, Object> m = ManageApi.member(s, cid, r.need("user_id"));
            int year = year(r.need("year"));
            String state = r.need("fee_state");
            String money = money(r.need("pay_money"));
            Map<String, Object> fee = s.find("role_fees", "id", r.need("fee_id"));
            if (fee == null || !eq(fee.get("chamber_id"), m.get("chamber_id")) || !state.matches("[01]")) {
                throw new Fail(1001, fee == null || !eq(fee.get("chamber_id"), m.get("chamber_id")) ? "会费项目不存在" : "缴费状态错误");
            }
            List<Map<String, Object>> rows = record(s, m, year);
            Map<String, Object> f = rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
            if (rows.isEmpty()) {
                f.put("id", s.newId());
                f.put("chamber_id", m.get("chamber_id"));
                f.put("user_id", m.get("user_id"));
                f.put("year", year);
                f.put("create_time", BackendServer.now());
                s.table("fee_records").add(f);
            }
            f.put("fee_id", fee.get("id"));
            f.put("role_id", fee.get("role_id"));
            f.put("role_name", fee.get("role_name"));
            f.put("pay_money", money);
            f.put("fee_state", Integer.parseInt(state));
            return "会费记录已修改";
        });
    }

    /** The chamber's fee options of the request's type (chamber_costs). */
    private static List<Map<String, Object>> costs(BackendServer s, Req r) {
        List<Map<String, Object>> out = s.where("chamber_costs", "chamber_id", r.need("chamber_id"));
        String type = r.need("type");
        out.removeIf(c -> !eq(c.get("type"), type));
        return out;
    }

    private static List<Map<String, Object>> list(String json) {
        try {
            return json == null || json.isEmpty() ? new ArrayList<>() : new Gson().fromJson(json, List.class);
        } catch (RuntimeException e) {
            throw new Fail(1001, "费用数据格式错误");
        }
    }

    /** The chamber's roles in their order. */
    private static List<Map<String, Object>> roles(BackendServer s, Object cid) {
        List<Map<String, Object>> roles = s.where("roles", "chamber_id", cid);
        roles.sort(Comparator.comparingDouble(o -> num(o.get("sort"))));
        return roles;
    }

    /** The yearly role fees of the chamber for one year (role_fees). */
    private static List<Map<String, Object>> fees(BackendServer s, Object cid, int year) {
        List<Map<String, Object>> out = s.where("role_fees", "chamber_id", cid);
        out.removeIf(f -> !eq(f.get("year"), year));
        return out;
    }

    /** The member's dues record of the year (fee_records; at most one). */
    private static List<Map<String, Object>> record(BackendServer s, Map<String, Object> m, int year) {
        List<Map<String, Object>> out = s.where("fee_records", "chamber_id", m.get("chamber_id"));
        out.removeIf(f -> !eq(f.get("user_id"), m.get("user_id")) || !eq(f.get("year"), year));
        return out;
    }

    private static int year(String year) {
        if (!year.matches("\\d{4}")) {
            throw new Fail(1001, "年份格式错误");
        }
        return Integer.parseInt(year);
    }

    /** An amount as plain text (e.g. "100", "99.5"); fails unless it is a number above 0. */
    private static String money(Object v) {
        try {
            BigDecimal d = new BigDecimal(String.valueOf(v).trim());
            if (d.signum() > 0) {
                return d.stripTrailingZeros().toPlainString();
            }
        } catch (NumberFormatException e) {
            // falls through to the failure below
        }
        throw new Fail(1001, "请填写正确的金额");
    }
}
