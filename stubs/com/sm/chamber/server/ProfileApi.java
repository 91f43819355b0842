/*
 * Part of the backend stand-in (see BackendServer): profile, notifications and settings
 * (profile edits, real-name verification, password and phone changes, account cancellation,
 * the user's notice inbox and feedback on chamber notices) and help and feedback.
 */
package com.sm.chamber.server;

import com.google.gson.Gson;
import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sm.chamber.server.BackendServer.eq;

class ProfileApi {

    /** What api/updateUser may change (one key a call). */
    private static final String[] EDITABLE = {"user_name", "contact_phone", "company", "position", "address", "personal_profile", "user_head"};

    static void register(BackendServer s) {
        s.on("api/updateUser", r -> {
            for (String k : EDITABLE) {
                if (r.get(k) != null) {
                    r.user.put(k, k.equals("user_head") ? file(s, r.need(k), "请重新上传头像") : r.get(k).trim());
                    return "修改成功";
                }
            }
            throw new Fail(1001, "请输入要修改的内容");
        });
        s.on("api/identification", r -> {
            if (eq(r.user.get("auth"), 0) || eq(r.user.get("auth"), 1)) {
                throw new Fail(1001, eq(r.user.get("auth"), 0) ? "实名认证正在审核中" : "您已通过实名认证");
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", s.newId());
            a.put("user_id", r.user.get("user_id"));
            for (String k : "user_name,user_sex,card_num,census_area".split(",")) {
                a.put(k, r.need(k));
            }
            String[][] photos = {{"card_front_img", "身份证正面"}, {"card_versa_img", "身份证反面"}, {"card_hand_img", "手持身份证"}, {"selfies_img", "本人"}};
            for (String[] p : photos) {
                a.put(p[0], file(s, r.get(p[0]), "请上传" + p[1] + "照片"));
            }
            a.put("state", 0);
            a.put("create_time", BackendServer.now());
            s.table("identifications").add(a);
            r.user.put("auth", 0);
            return "实名认证已提交，请等待审核";
        });
        s.on("api/updatepwd", r -> {
            if (!String.valueOf(r.user.get("password")).equalsIgnoreCase(r.need("old_password"))) {
                throw new Fail(1001, "原密码错误");
            }
            r.user.put("password", r.need("new_password").toUpperCase());
            return "密码修改成功，请重新登录";
        });
        s.on("api/checkPhone", r -> {
            if (!eq(r.user.get("user_mobile"), r.need("user_mobile"))) {
                throw new Fail(1001, "请使用当前登录的手机号");
            }
            s.checkSms(r.get("user_mobile"), r.get("code"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", r.user.get("user_id"));
            s.table("phone_checks").add(c);
            return "验证成功";
        });
        s.on("api/changePhone", r -> {
            String mobile = r.need("user_mobile");
            if (s.where("phone_checks", "user_id", r.user.get("user_id")).isEmpty()) {
                throw new Fail(1001, "请先验证原手机号");
            }
            Map<String, Object> other = s.find("users", "user_mobile", mobile);
            if (other != null) {
                throw new Fail(1001, other == r.user ? "新手机号不能与原手机号相同" : "该手机号已被注册");
            }
            s.checkSms(mobile, r.get("code"));
            s.table("phone_checks").removeIf(c -> eq(c.get("user_id"), r.user.get("user_id")));
            r.user.put("user_mobile", mobile);
            return "手机号已更换，请重新登录";
        });
        s.on("api/getCancelReason", r -> s.table("cancel_reasons"));
        s.on("api/cancelUser", r -> {
            if (!eq(r.user.get("user_mobile"), r.need("user_mobile"))) {
                throw new Fail(1001, "请输入本账号绑定的手机号");
            }
            if (s.find("cancel_reasons", "id", r.need("cancel_reason_id")) == null) {
                throw new Fail(1001, "请选择注销原因");
            }
            s.checkSms(r.get("user_mobile"), r.get("code"));
            r.user.put("cancel_state", 1);
            r.user.put("cancel_time", ManageApi.time(BackendServer.now()));
            r.user.put("cancel_reason_id", r.get("cancel_reason_id"));
            r.user.put("cancel_content", r.get("cancel_content"));
            r.user.put("token", "");
            return "注销申请已提交，七天后账号将自动注销";
        });
        s.on("api/userUnReadNoticeCount", r -> {
            int n = 0;
            for (Map<String, Object> o : inbox(s, r.user)) {
                n += eq(o.get("is_read"), 0) ? 1 : 0;
            }
            return n;
        });
        s.on("api/userNoticeList", r -> ManageApi.wrap(BackendServer.page(inbox(s, r.user), r)));
        s.on("api/addNoticeFeedback", r -> {
            List<Map<String, Object>> asked = asked(s, r);
            Map<String, Object> f = feedback(s, r);
            if (f != null && !eq(f.get("state"), 3)) {
                throw new Fail(1001, "已提交反馈，请勿重复提交");
            }
            if (f == null) {
                f = new LinkedHashMap<>();
                f.put("id", s.newId());
                f.put("chamber_id", asked.get(0).get("chamber_id"));
                f.put("system_notice_id", asked.get(0).get("object_id"));
                s.table("notice_feedbacks").add(f);
            }
            f.put("user_id", r.user.get("user_id"));
            f.put("content", r.need("content"));
            f.put("images", list(r.get("images")));
            f.put("files", list(r.get("files")));
            f.put("reject_reason", "");
            f.put("state", 1);
            f.put("create_time", BackendServer.now());
            for (Map<String, Object> n : s.where("notifications", "object_id", f.get("system_notice_id"))) {
                if (eq(n.get("notice_type"), 4) && eq(n.get("chamber_id"), f.get("chamber_id"))) {
                    n.put("status", 1);
                }
            }
            return "反馈提交成功";
        });
        s.on("api/getNoticeFeedback", r -> {
            asked(s, r);
            Map<String, Object> f = feedback(s, r);
            if (f == null) {
                throw new Fail(1001, "暂无反馈内容");
            }
            return f;
        });
        s.on("api/helplist", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : s.where("help_topics", "type", r.need("type"))) {
                Map<String, Object> o = new LinkedHashMap<>(h);
                o.remove("content");
                out.add(o);
            }
            return BackendServer.page(out, r);
        });
        s.on("api/helpinfo", r -> {
            Map<String, Object> h = s.find("help_topics", "id", r.need("id"));
            if (h == null) {
                throw new Fail(1001, "问题不存在或已删除");
            }
            return h;
        });
        s.on("api/feedback", r -> {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", s.newId());
            f.put("user_id", r.user.get("user_id"));
            f.put("type", r.get("type"));
            f.put("content", r.need("content"));
            f.put("user_mobile", r.get("user_mobile"));
            List<Object> images = new ArrayList<>();
            for (String id : ManageApi.ids(r.get("images"))) {
                Map<String, Object> file = s.find("files", "id", id);
                if (file != null) {
                    images.add(file.get("file_path"));
                }
            }
            f.put("images", images);
            f.put("create_time", BackendServer.now());
            s.table("feedbacks").add(f);
            return "感谢您的反馈";
        });
    }

    /** The path of an upload by its id; fails with msg when there is none. */
    private static Object file(BackendServer s, String id, String msg) {
        Map<String, Object> f = id == null ? null : s.find("files", "id", id);
        if (f == null) {
            throw new Fail(1001, msg);
        }
        return f.get("file_path");
    }

    /**
     * The user's notices, newest first: those addressed to them, plus (made once, then kept with
     * their read state) a chamber notice for each bulletin of the chambers they belong to.
     */
    private static List<Map<String, Object>> inbox(BackendServer s, Map<String, Object> user) {
        List<Map<String, Object>> mine = s.where("notifications", "user_id", user.get("user_id"));
        for (Map<String, Object> m : s.where("members", "user_id", user.get("user_id"))) {
            next:
            for (Map<String, Object> b : s.where("notices", "chamber_id", m.get("chamber_id"))) {
                for (Map<String, Object> n : mine) {
                    if (eq(n.get("notice_type"), 3) && eq(n.get("object_id"), b.get("id"))) {
                        continue next;
                    }
                }
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("id", s.newId());
                n.put("user_id", user.get("user_id"));
                n.put("chamber_id", m.get("chamber_id"));
                n.put("chamber_name", ManageApi.chamber(s, m.get("chamber_id")).get("name"));
                n.put("notice_type", 3);
                n.put("message_type", 0);
                n.put("object_id", b.get("id"));
                n.put("status", 0);
                n.put("is_read", 0);
                n.put("message_title", b.get("title"));
                n.put("message_introduction", b.get("content"));
                n.put("message_content", b.get("content"));
                n.put("publisher", b.get("nick_name"));
                n.put("notice_image", "");
                n.put("file_path", "");
                n.put("attachment", new ArrayList<>());
                n.put("create_time", ManageApi.time(b.get("create_time")));
                s.table("notifications").add(n);
                mine.add(n);
            }
        }
        mine.sort(Comparator.comparing((Map<String, Object> n) -> String.valueOf(n.get("create_time")))
                .thenComparingDouble(n -> BackendServer.num(n.get("id"))).reversed());
        return mine;
    }

    /** The caller's feedback-request notices for the request's chamber and system notice (fails if none). */
    private static List<Map<String, Object>> asked(BackendServer s, Req r) {
        String cid = r.need("chamber_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : s.where("notifications", "object_id", r.need("system_notice_id"))) {
            if (eq(n.get("notice_type"), 4) && eq(n.get("chamber_id"), cid) && (eq(n.get("user_id"), r.user.get("user_id"))
                    || eq(n.get("user_id"), 0) && MemberApi.member(s, cid, r.user.get("user_id")) != null)) {
                out.add(n);
            }
        }
        if (out.isEmpty()) {
            throw new Fail(1001, "通知不存在或已删除");
        }
        return out;
    }

    /** The chamber's feedback on a system notice, or null. */
    private static Map<String, Object> feedback(BackendServer s, Req r) {
        for (Map<String, Object> f : s.where("notice_feedbacks", "chamber_id", r.get("chamber_id"))) {
            if (eq(f.get("system_notice_id"), r.get("system_notice_id"))) {
                return f;
            }
        }
        return null;
    }

    private static List<?> list(String json) {
        return json == null || json.trim().isEmpty() ? new ArrayList<>() : new Gson().fromJson(json, List.class);
    }
}
