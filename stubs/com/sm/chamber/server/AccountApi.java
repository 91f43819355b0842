/*
 * Part of the backend stand-in (see BackendServer): the start and account endpoints
 * (version check, SMS codes, login, cancellation, password reset, user info, the user's chambers).
 */
package com.sm.chamber.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class AccountApi {

    static void register(BackendServer s) {
        s.onOpen("api/version", r -> s.settings);
        s.onOpen("api/sms", r -> {
            String mobile = r.need("user_mobile");
            s.issueSms(mobile);
            Map<String, Object> data = new HashMap<>();
            data.put("is_account", s.find("users", "user_mobile", mobile) == null ? "0" : "1");
            return data;
        });
        s.onOpen("api/login", r -> {
            Map<String, Object> user = s.find("users", "user_mobile", r.need("user_mobile"));
            if ("2".equals(r.get("login_way"))) {
                s.checkSms(r.get("user_mobile"), r.get("code"));
            } else if (user != null && !String.valueOf(user.get("password")).equalsIgnoreCase(r.get("user_password"))) {
                throw new BackendServer.Fail(1010, "账号或密码错误");
            }
            if (user == null) {
                throw new BackendServer.Fail(1010, "账号不存在");
            }
            if ("1".equals(String.valueOf(user.get("cancel_state")))) {
                throw new BackendServer.Fail(1000, "注销申请提交于" + user.get("cancel_time"));
            }
            if (!s.where("chamber_applies", "user_mobile", user.get("user_mobile")).isEmpty()
                    && s.where("members", "user_id", user.get("user_id")).isEmpty()) {
                throw new BackendServer.Fail(1024, "商会正在审核中");
            }
            user.put("token", UUID.randomUUID().toString());
            user.put("jPush_id", r.get("jPush_id"));
            return session(user);
        });
        s.onOpen("api/unCancelUser", r -> {
            Map<String, Object> user = s.find("users", "user_mobile", r.need("user_mobile"));
            if (user == null) {
                throw new BackendServer.Fail(1001, "账号不存在");
            }
            user.put("cancel_state", 0);
            return "撤销成功";
        });
        s.onOpen("api/forget", r -> {
            Map<String, Object> user = s.find("users", "user_mobile", r.need("user_mobile"));
            if (user == null) {
                throw new BackendServer.Fail(1001, "账号不存在");
            }
            s.checkSms(r.get("user_mobile"), r.get("code"));
            user.put("password", r.need("password").toUpperCase());
            return "密码修改成功";
        });
        s.onOpen("api/chamberschedule", r -> {
            String mobile = r.get("user_mobile");
            if ((mobile == null || mobile.isEmpty()) && r.user != null) {
                mobile = "" + r.user.get("user_mobile");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.where("chamber_applies", "user_mobile", mobile)) {
                Map<String, Object> row = new LinkedHashMap<>(a);
                row.put("chamber_name", a.get("name"));
                row.put("apply_state", a.get("state"));
                row.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1000L * ((Number) a.get("create_time")).longValue())));
                out.add(row);
            }
            return out;
        });
        s.on("api/getUserInfo", r -> session(r.user));
        s.on("api/chambers", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.where("members", "user_id", r.user.get("user_id"))) {
                Map<String, Object> row = new LinkedHashMap<>(s.find("chambers", "chamber_id", m.get("chamber_id")));
                row.putAll(m);
                for (Map<String, Object> p : s.where("members", "chamber_id", m.get("chamber_id"))) {
                    if ("1".equals(String.valueOf(p.get("leader")))) {
                        row.put("leader", p.get("user_id"));
                    }
                }
                out.add(row);
            }
            return out;
        });
    }

    /** What the app keeps of the logged-in user (every entry goes into its preferences). */
    static Map<String, Object> session(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : user.entrySet()) {
            // the app reads these as text, all but user_id, which it keeps as a whole number
            data.put(e.getKey(), e.getKey().equals("user_id") || e.getValue() == null ? e.getValue() : String.valueOf(e.getValue()));
        }
        data.remove("password");
        data.remove("cancel_state");
        return data;
    }
}
