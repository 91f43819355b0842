/*
 * Part of the backend stand-in (see BackendServer): documents and files (uploading files to a chat
 * or the chamber share, the personal space, the shared and personal file lists, images of a chat,
 * deleting files, the minutes of dissolved meetings). Uploaded bytes are served back under file_path.
 */
package com.sm.chamber.server;

import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sm.chamber.server.BackendServer.eq;
import static com.sm.chamber.server.MemberApi.member;
import static com.sm.chamber.server.OppoApi.newest;
import static com.sm.chamber.server.BackendServer.num;

class DocumentApi {

    /** Each user's personal space, in KB. */
    private static final int SPACE_KB = 1024 * 1024;

    static void register(BackendServer s) {
        s.on("api/myspace", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("total", SPACE_KB);
            d.put("used", used(s, r) / 1024);
            return d;
        });
        s.on("api/upfile", r -> {
            Map<String, Object> m = member(s, r.need("chamber_id"), r.user.get("user_id"));
            boolean share = "1".equals(r.get("is_share"));
            if (m == null || share && !eq(m.get("upload_share"), 1)) {
                throw new Fail(1001, m == null ? "您不是该商会会员" : "没有上传共享文件的权限");
            }
            long size = used(s, r);
            for (byte[] b : r.files.values()) {
                size += b.length;
            }
            if (r.files.isEmpty() || size / 1024 > SPACE_KB) {
                throw new Fail(1001, r.files.isEmpty() ? "请选择要上传的文件" : "您的个人内存空间不足，请清理您的空间");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            int now = BackendServer.now();
            for (Map.Entry<String, byte[]> e : r.files.entrySet()) {
                String name = r.fileNames.get(e.getKey());
                String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("id", s.newId());
                f.put("chamber_id", m.get("chamber_id"));
                f.put("user_id", m.get("user_id"));
                f.put("group_id", r.get("group_id") == null ? "" : r.get("group_id"));
                f.put("is_share", share ? 1 : 0);
                f.put("is_group", r.get("is_group"));
                f.put("file_name", name);
                f.put("file_path", s.store(name, e.getValue()));
                f.put("file_size", e.getValue().length);
                f.put("file_type", ext.matches("jpe?g|png|gif|bmp|webp") ? 0 : ext.matches("mp4|3gp|avi|mov|mkv|wmv|flv") ? 1 : 2);
                f.put("create_time", now);
                s.table("doc_files").add(f);
                out.add(f);
            }
            return out;
        });
        s.on("api/sharefiles", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : newest(s.where("doc_files", "is_share", 1))) {
                if (member(s, f.get("chamber_id"), r.user.get("user_id")) != null
                        && (r.get("type") == null || eq(f.get("file_type"), r.get("type")))) {
                    out.add(f);
                }
            }
            return BackendServer.page(out, r);
        });
        s.on("api/myfiles", r -> {
            String type = r.need("type");
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Map<String, Object>> albums = new LinkedHashMap<>();
            for (Map<String, Object> f : newest(s.where("doc_files", "user_id", r.user.get("user_id")))) {
                Map<String, Object> o = new LinkedHashMap<>(f);
                o.put("group_name", source(s, f));
                o.put("time", f.get("create_time"));
                if ("0".equals(type) && eq(f.get("file_type"), 0)) {
                    Map<String, Object> a = albums.computeIfAbsent("" + f.get("group_id"), k -> o);
                    if (a == o) {
                        o.put("picture", new ArrayList<>());
                        out.add(o);
                    }
                    ((List<Object>) a.get("picture")).add(f.get("file_path"));
                } else if (!"0".equals(type) && eq(f.get("file_type"), type)) {
                    out.add(o);
                }
            }
            return BackendServer.page(out, r);
        });
        s.on("api/pictures", r -> {
            String type = r.need("type");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : s.where("doc_files", "group_id", r.need("group_id"))) {
                if (eq(f.get("file_type"), 0) && ("1".equals(type)
                        || eq(f.get("user_id"), r.need("user_id")) && eq(f.get("create_time"), r.need("create_time")))) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("id", f.get("id"));
                    o.put("file_path", f.get("file_path"));
                    out.add(o);
                }
            }
            return out;
        });
        s.on("api/delfile", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : s.table("doc_files")) {
                if (r.get("id") != null ? eq(f.get("id"), r.get("id")) : eq(f.get("create_time"), r.need("create_time"))
                        && eq(f.get("user_id"), r.need("user_id")) && eq(f.get("chamber_id"), r.need("chamber_id"))) {
                    Map<String, Object> m = member(s, f.get("chamber_id"), r.user.get("user_id"));
                    if (!eq(f.get("user_id"), r.user.get("user_id")) && !(eq(f.get("is_share"), 1) && m != null && eq(m.get("upload_share"), 1))) {
                        throw new Fail(1001, "没有权限删除该文件");
                    }
                    rows.add(f);
                }
            }
            if (rows.isEmpty()) {
                throw new Fail(1001, "文件不存在或已删除");
            }
            for (Map<String, Object> f : rows) {
                s.table("doc_files").remove(f);
                s.stored.remove(String.valueOf(f.get("file_path")));
            }
            return "删除成功";
        });
        s.on("api/getDelGroupList", r -> {
            r.p.put("page", "" + (r.page() + 1)); // the minutes screens count pages from 0
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.table("groups")) {
                if (eq(g.get("is_meeting"), 1) && eq(g.get("state"), 2) && inGroup(s, g.get("group_id"), r)) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    for (String k : "group_id,chamber_id,group_name,group_introduction,end_time".split(",")) {
                        o.put(k, g.get(k) == null ? "" : g.get(k));
                    }
                    Map<String, Object> c = s.find("chambers", "chamber_id", g.get("chamber_id"));
                    o.put("chamber_name", c == null ? "" : c.get("name"));
                    out.add(o);
                }
            }
            out.sort((a, b) -> Double.compare(num(b.get("end_time")), num(a.get("end_time"))));
            return wrap(BackendServer.page(out, r));
        });
        s.on("api/getImGroupRecord", r -> {
            String gid = r.need("group_id");
            if (!inGroup(s, gid, r)) {
                throw new Fail(1001, "您不是该会议成员");
            }
            r.p.put("page", "" + (r.page() + 1));
            r.p.put("limit", r.get("per_page") == null ? "20" : r.get("per_page"));
            return wrap(BackendServer.page(s.where("group_messages", "group_id", gid), r));
        });
    }

    /** Bytes the caller's uploads take. */
    private static long used(BackendServer s, Req r) {
        long used = 0;
        for (Map<String, Object> f : s.where("doc_files", "user_id", r.user.get("user_id"))) {
            used += (long) num(f.get("file_size"));
        }
        return used;
    }

    /** Where a file was sent: the group's or chamber hall's name. */
    private static Object source(BackendServer s, Map<String, Object> f) {
        Map<String, Object> g = s.find("groups", "group_id", f.get("group_id"));
        Map<String, Object> c = s.find("chambers", "group_id", f.get("group_id"));
        return g != null ? g.get("group_name") : c != null ? c.get("name") : "单聊";
    }

    private static boolean inGroup(BackendServer s, Object groupId, Req r) {
        for (Map<String, Object> gm : s.where("group_members", "group_id", groupId)) {
            if (eq(gm.get("user_id"), r.user.get("user_id"))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> wrap(Object data) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", data);
        return o;
    }
}
