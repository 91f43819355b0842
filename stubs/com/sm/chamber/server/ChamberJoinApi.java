/*
 * Part of the backend stand-in (see BackendServer): joining or creating a chamber
 * (file upload, industry list, invitation check, join application, chamber creation).
 */
package com.sm.chamber.server;

import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChamberJoinApi {

    /** The coded answers of the application form, as the app lists them (code = position, from 1). */
    private static final String[][] NAMES = {
            {"gender", "男", "女"},
            {"political_status", "中共党员", "中共预备党员", "共青团员", "民革党员", "民盟盟员", "民建会员", "民进会员",
                    "农工党党员", "致公党党员", "九三学社社员", "台盟盟员", "无党派人士", "群众"},
            {"education_level", "研究生、博士", "大学本科", "大学专科和专科学校", "中等专业学校", "技工学校", "高中", "初中", "小学", "文盲或半文盲"},
            {"unit_properties", "国有企业", "国有控股企业", "外资企业", "合资企业", "私营企业", "事业单位", "国家行政机关"}};

    /** What the application form carries besides the codes above (blank when unknown). */
    private static final String FORM = "user_name,company,position,id_card,address,legal_representative,registered_capital,"
            + "workers,annual_revenue,business_content,trade_name,gender_name,political_status_name,education_level_name,unit_properties_name";

    /** A member's permission flags (0/1). */
    static final String FLAGS = "edit_information,edit_introduce,dynamic_manage,party_manage,fee_manage,kick_member,"
            + "edit_organization,edit_auth,edit_role,check_oppo,member_check,advice_manage,carousel_manage,notice_manage,"
            + "create_group,create_conference,issue_notices,upload_share,upload_file,read_file";

    static void register(BackendServer s) {
        s.onOpen("api/upload", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, byte[]> e : r.files.entrySet()) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("id", s.newId());
                f.put("name", r.fileNames.get(e.getKey()));
                f.put("file_path", s.store(r.fileNames.get(e.getKey()), e.getValue()));
                f.put("type", r.get("type"));
                s.table("files").add(f);
                out.add(f);
            }
            if (out.isEmpty()) {
                throw new Fail(1001, "请选择要上传的文件");
            }
            return out;
        });
        s.onOpen("api/industries", r -> s.table("industries"));
        s.onOpen("api/checkUser", r -> {
            Map<String, Object> inviter = s.find("members", "invite_code", r.need("invited_code"));
            if (inviter == null) {
                throw new Fail(1001, "邀请码无效");
            }
            String mobile = r.need("user_mobile");
            s.checkSms(mobile, r.get("code"));
            Map<String, Object> user = member(s, inviter.get("chamber_id"), mobile);
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : FORM.split(",")) {
                d.put(k, user != null && user.get(k) != null ? user.get(k) : "");
            }
            for (String k : "gender,political_status,education_level,unit_properties,industry_id".split(",")) {
                d.put(k, "0");
            }
            d.put("protocol", new ArrayList<>());
            for (Map<String, Object> a : s.where("member_applies", "user_mobile", mobile)) {
                for (String k : new ArrayList<>(d.keySet())) {
                    d.put(k, a.get(k) != null ? a.get(k) : d.get(k));
                }
            }
            d.put("user_id", user == null ? "0" : user.get("user_id"));
            d.put("user_mobile", mobile);
            d.put("chamber_id", inviter.get("chamber_id"));
            d.put("invite_id", inviter.get("user_id"));
            d.put("invited_code", inviter.get("invite_code"));
            List<Map<String, Object>> roles = new ArrayList<>();
            for (Map<String, Object> role : s.where("roles", "chamber_id", inviter.get("chamber_id"))) {
                if (!"1".equals(String.valueOf(role.get("leader")))) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("id", role.get("role_id"));
                    o.put("name", role.get("role_name"));
                    roles.add(o);
                }
            }
            d.put("roles", roles);
            return d;
        });
        s.onOpen("api/register", r -> {
            Map<String, Object> inviter = s.find("members", "invite_code", r.need("invited_code"));
            String cid = r.need("chamber_id");
            if (inviter == null || !cid.equals(String.valueOf(inviter.get("chamber_id")))) {
                throw new Fail(1001, "邀请码无效");
            }
            String mobile = r.need("user_mobile");
            Map<String, Object> user = member(s, cid, mobile);
            for (Map<String, Object> a : s.where("member_applies", "user_mobile", mobile)) {
                if (cid.equals(String.valueOf(a.get("chamber_id"))) && "0".equals(String.valueOf(a.get("apply_state")))) {
                    throw new Fail(1001, "您的入会申请正在审核中");
                }
            }
            if (user == null) {
                user = newUser(s, mobile, r.need("user_name"), r.need("user_password"));
                user.put("company", r.get("company"));
                user.put("position", r.get("position"));
            }
            Map<String, Object> a = new LinkedHashMap<>(r.p);
            a.remove("token");
            a.remove("user_password");
            a.put("id", s.newId());
            a.put("user_id", user.get("user_id"));
            for (String[] n : NAMES) {
                int code = r.get(n[0]) == null || !r.get(n[0]).matches("\\d+") ? 0 : Integer.parseInt(r.get(n[0]));
                a.put(n[0] + "_name", code > 0 && code < n.length ? n[code] : "");
            }
            Map<String, Object> role = s.find("roles", "role_id", r.get("role_id"));
            Map<String, Object> industry = s.find("industries", "id", r.get("industry_id"));
            a.put("role_name", role == null ? "" : role.get("role_name"));
            a.put("trade_name", industry == null ? "" : industry.get("trade_name"));
            // The form sends the upload id of each new image and the path of each image it was given.
            List<Object> protocol = new ArrayList<>();
            for (String p : r.get("protocol") == null || r.get("protocol").isEmpty() ? new String[0] : r.get("protocol").split(",")) {
                Map<String, Object> f = s.find("files", "id", p);
                protocol.add(f == null ? p : f.get("file_path"));
            }
            a.put("protocol", protocol);
            a.put("apply_state", 0);
            a.put("create_time", BackendServer.now());
            s.table("member_applies").add(a);
            return "入会申请已提交，请等待商会审核";
        });
        s.onOpen("api/create", r -> create(s, r, null));
        s.on("api/newchamber", r -> create(s, r, r.user));
    }

    /** The user with this mobile (null if none); fails if they already belong to the chamber. */
    private static Map<String, Object> member(BackendServer s, Object chamberId, String mobile) {
        Map<String, Object> user = s.find("users", "user_mobile", mobile);
        for (Map<String, Object> m : user == null ? new ArrayList<Map<String, Object>>() : s.where("members", "user_id", user.get("user_id"))) {
            if (String.valueOf(chamberId).equals(String.valueOf(m.get("chamber_id")))) {
                throw new Fail(1019, "您已经是该商会会员，请直接登录");
            }
        }
        return user;
    }

    private static Map<String, Object> newUser(BackendServer s, String mobile, String name, String password) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", s.newId());
        u.put("user_mobile", mobile);
        u.put("password", password.toUpperCase());
        u.put("user_name", name == null ? "" : name);
        for (String k : "user_head,company,position,address,personal_profile,token".split(",")) {
            u.put(k, "");
        }
        u.put("auth", -1);
        u.put("contact_phone", mobile);
        u.put("cancel_state", 0);
        s.table("users").add(u);
        return u;
    }

    /** A chamber application: the chamber waits (state 0) in chambers and chamber_applies until approve(). */
    private static Object create(BackendServer s, Req r, Map<String, Object> user) {
        String name = r.need("name");
        Map<String, Object> cert = s.find("files", "id", r.need("certificate_img"));
        if (cert == null || s.find("chambers", "name", name) != null) {
            throw new Fail(1001, cert == null ? "请上传商会证书" : "该商会名称已存在");
        }
        if (user == null) {
            String mobile = r.need("user_mobile");
            user = s.find("users", "user_mobile", mobile);
            if ("0".equals(r.get("is_account")) == (user != null)) {
                throw new Fail(1001, user == null ? "账号不存在" : "该手机号码已注册");
            }
            s.checkSms(mobile, r.get("code"));
            if (user == null) {
                user = newUser(s, mobile, r.get("user_name"), r.need("user_password"));
            }
        }
        int id = s.newId();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("chamber_id", id);
        c.put("name", name);
        c.put("group_id", "g" + id);
        c.put("state", 0);
        for (String k : "is_continent,area_code,province,city,district,other_area".split(",")) {
            c.put(k, r.get(k) == null ? "" : r.get(k));
        }
        c.put("certificate_img", cert.get("file_path"));
        c.put("user_mobile", user.get("user_mobile"));
        c.put("ad_check", 0);
        for (String k : "logo_img,description,rules,contact".split(",")) {
            c.put(k, "");
        }
        s.table("chambers").add(c);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", s.newId());
        a.put("chamber_id", id);
        a.put("name", name);
        a.put("user_id", user.get("user_id"));
        a.put("user_mobile", user.get("user_mobile"));
        a.put("state", 0);
        a.put("check_desc", "");
        a.put("create_time", BackendServer.now());
        s.table("chamber_applies").add(a);
        return "商会申请已提交，请等待平台审核";
    }

    /**
     * The platform's review of a chamber application, which no app screen does (tests call it): the
     * chamber goes live with two roles and its applicant as president, so it shows in api/chambers.
     */
    public static void approve(BackendServer s, Object chamberId) {
        Map<String, Object> a = s.find("chamber_applies", "chamber_id", chamberId);
        a.put("state", 1);
        s.find("chambers", "chamber_id", chamberId).put("state", 1);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String role : new String[]{"会员", "会长"}) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("role_id", s.newId());
            o.put("chamber_id", chamberId);
            o.put("role_name", role);
            o.put("max_count", m.isEmpty() ? 500 : 1);
            o.put("leader", m.isEmpty() ? 0 : 1);
            o.put("sort", m.isEmpty() ? 2 : 1);
            s.table("roles").add(o);
            m.put("role_id", o.get("role_id"));
        }
        m.put("chamber_id", chamberId);
        m.put("user_id", a.get("user_id"));
        m.put("role_name", "会长");
        m.put("leader", 1);
        m.put("is_default", s.where("members", "user_id", a.get("user_id")).isEmpty() ? 1 : 0);
        for (String f : FLAGS.split(",")) {
            m.put(f, 1);
        }
        m.put("invite_code", String.format("%07d", s.newId()));
        m.put("user_sort", 0);
        s.table("members").add(m);
    }
}
