/*
 * Part of the backend stand-in (see BackendServer): membership and the member directory
 * (a member's card, editing one's own member details and nickname, one's chambers with the
 * membership-fee state, the fees per role and year, a member's fee list).
 */
package com.sm.chamber.server;

import com.sm.chamber.server.BackendServer.Fail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.sm.chamber.server.BackendServer.eq;
import static com.sm.chamber.server.BackendServer.num;

class MemberApi {

    static void register(BackendServer s) {
        s.on("api/memberInfo", r -> {
            Map<String, Object> m = member(s, r.need("chamber_id"), r.need("user_id"));
            if (m == null) {
                throw new Fail(1001, "该用户不是本商会会员");
            }
            Map<String, Object> u = s.find("users", "user_id", m.get("user_id"));
            Map<String, Object> user = new LinkedHashMap<>();
            for (String k : "user_id,user_name,user_head,company,position,personal_profile,contact_phone".split(",")) {
                user.put(k, u.get(k) == null ? "" : u.get(k));
            }
            user.put("nick_name", m.get("nick_name") == null ? u.get("user_name") : m.get("nick_name"));
            List<Map<String, Object>> niche = new ArrayList<>();
            for (Map<String, Object> n : s.where("niches", "user_id", m.get("user_id"))) {
                if (eq(n.get("chamber_id"), m.get("chamber_id")) && eq(n.get("state"), 1)) {
                    niche.add(HomeApi.niche(s, n, r.user));
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user", user);
            d.put("niche", niche);
            return d;
        });
        s.on("api/editmember", r -> {
            Map<String, Object> m = member(s, r.need("chamber_id"), r.user.get("user_id"));
            if (m == null) {
                throw new Fail(1001, "您不是该商会会员");
            }
            if (r.get("nick_name") != null) {
                m.put("nick_name", r.need("nick_name"));
            }
            String[] keys = {"company_name", "company", "company_job", "position", "user_synopsis", "personal_profile"};
            for (int i = 0; i < keys.length; i += 2) {
                if (r.get(keys[i]) != null) {
                    r.user.put(keys[i + 1], r.get(keys[i]));
                }
            }
            return "修改成功";
        });
        s.on("api/userChamberList", r -> {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.where("members", "user_id", r.user.get("user_id"))) {
                int paid = 0;
                for (Map<String, Object> f : fees(s, m)) {
                    if (eq(f.get("fee_state"), 1)) {
                        paid = Math.max(paid, (int) num(f.get("year")));
                    }
                }
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("chamber_id", m.get("chamber_id"));
                o.put("chamber_name", s.find("chambers", "chamber_id", m.get("chamber_id")).get("name"));
                o.put("user_id", m.get("user_id"));
                o.put("role_id", m.get("role_id"));
                o.put("role_name", m.get("role_name"));
                o.put("year", year);
                o.put("end_time", Math.max(paid, year) + "-12-31");
                o.put("fee_state", paid >= year ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        s.on("api/chamberRoleFeeList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : s.where("role_fees", "chamber_id", r.need("chamber_id"))) {
                if (eq(f.get("year"), r.need("year"))) {
                    out.add(f);
                }
            }
            return out;
        });
        s.on("api/userShowFeeList", r -> {
            String cid = r.need("chamber_id");
            String uid = r.get("user_id") == null || r.get("user_id").isEmpty() ? "" + r.user.get("user_id") : r.get("user_id");
            Map<String, Object> me = member(s, cid, r.user.get("user_id"));
            Map<String, Object> m = member(s, cid, uid);
            if (me == null || m == null || !eq(uid, r.user.get("user_id")) && !eq(me.get("fee_manage"), 1)) {
                throw new Fail(1001, m == null ? "该用户不是本商会会员" : "没有权限查看该会员的会费");
            }
            TreeSet<Integer> years = new TreeSet<>();
            for (Map<String, Object> f : s.where("role_fees", "chamber_id", cid)) {
                if (eq(f.get("role_id"), m.get("role_id"))) {
                    years.add((int) num(f.get("year")));
                }
            }
            List<Map<String, Object>> records = fees(s, m);
            for (Map<String, Object> f : records) {
                years.add((int) num(f.get("year")));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (int year : years.descendingSet()) {
                Map<String, Object> row = null;
                for (Map<String, Object> f : records) {
                    row = eq(f.get("year"), year) ? f : row;
                }
                for (Map<String, Object> f : s.where("role_fees", "chamber_id", cid)) {
                    if (row == null && eq(f.get("year"), year) && eq(f.get("role_id"), m.get("role_id"))) {
                        row = new LinkedHashMap<>();
                        row.put("id", "");
                        row.put("fee_id", f.get("id"));
                        row.put("chamber_id", m.get("chamber_id"));
                        row.put("user_id", m.get("user_id"));
                        row.put("year", year);
                        row.put("role_id", f.get("role_id"));
                        row.put("role_name", f.get("role_name"));
                        row.put("pay_money", f.get("money"));
                        row.put("fee_state", 0);
                    }
                }
                out.add(row);
            }
            return BackendServer.page(out, r);
        });
    }

    /** The member row of this user in this chamber, or null. */
    static Map<String, Object> member(BackendServer s, Object chamberId, Object userId) {
        for (Map<String, Object> m : s.where("members", "chamber_id", chamberId)) {
            if (eq(m.get("user_id"), userId)) {
                return m;
            }
        }
        return null;
    }

    /** The fee rows kept for this member (one per year). */
    private static List<Map<String, Object>> fees(BackendServer s, Map<String, Object> m) {
        List<Map<String, Object>> out = s.where("fee_records", "chamber_id", m.get("chamber_id"));
        out.removeIf(f -> !eq(f.get("user_id"), m.get("user_id")));
        return out;
    }
}
