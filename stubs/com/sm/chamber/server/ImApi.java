/*
 * Stand-in backend (not part of the app): the IM HTTP endpoints (chat records, offline messages, deleting a chat,
 * voice upload) over the message store ChatSocketServer writes. Chat identities are "sjh_<chamber_id>_<user_id>".
 * Tables: chat_messages {id, msgid, from_id, to_id, type, content, append, send_time, is_read (0 until the
 * receiver's read receipt)}, group_messages {id, msgid, group_id, user_id (sender identity), type, content, append,
 * send_time}, group_unread {group_id, user_id, msgid} (not yet delivered to that member). A deleted chat marks its
 * rows "hide_<identity>". The IM server answers code 1 (0 = refused).
 */
package com.sm.chamber.server;

import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sm.chamber.server.BackendServer.eq;
import static com.sm.chamber.server.BackendServer.num;

public class ImApi {

    private static final String SINGLE = "id,msgid,from_id,to_id,type,content,append,send_time";
    private static final String GROUP = "id,msgid,user_id,group_id,type,content,append,send_time";

    static void register(BackendServer s) {
        s.onOpen("api/single_message/getOfflineMessage", r -> {
            String from = r.need("from_id");
            String me = r.need("user_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.table("chat_messages")) {
                if (eq(m.get("from_id"), from) && eq(m.get("to_id"), me) && eq(m.get("is_read"), 0) && !m.containsKey("hide_" + me)) {
                    out.add(pick(m, SINGLE));
                }
            }
            return new Reply(1, "获取成功", out);
        });
        s.onOpen("api/group_message/getofflineMessage", r -> {
            String gid = r.need("group_id");
            String me = r.need("user_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.where("group_unread", "group_id", gid)) {
                if (eq(p.get("user_id"), me)) {
                    s.table("group_unread").remove(p);
                    out.add(pick(s.find("group_messages", "msgid", p.get("msgid")), GROUP));
                }
            }
            return new Reply(1, "获取成功", out);
        });
        s.onOpen("api/chat_records/getChatSinglePaging", r -> {
            String peer = r.need("to_user");
            String me = r.need("user_id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : s.table("chat_messages")) {
                if ((eq(m.get("from_id"), me) && eq(m.get("to_id"), peer) || eq(m.get("from_id"), peer) && eq(m.get("to_id"), me))
                        && !m.containsKey("hide_" + me) && num(m.get("id")) > num(r.get("client_max_id"))) {
                    rows.add(pick(m, SINGLE));
                }
            }
            return new Reply(1, "获取成功", records(rows, r.limit()));
        });
        s.onOpen("api/chat_records/getChatGroupPaging", r -> {
            String me = r.need("user_id");
            Map<String, Object> g = GroupApi.group(s, r.need("group_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            boolean member = g != null && member(s, g, me);
            for (Map<String, Object> m : s.where("group_messages", "group_id", r.get("group_id"))) {
                if (member && !m.containsKey("hide_" + me) && num(m.get("id")) > num(r.get("client_max_id"))) {
                    rows.add(pick(m, GROUP));
                }
            }
            return new Reply(member ? 1 : 0, member ? "获取成功" : "您已不在群组内", records(rows, r.limit()));
        });
        s.onOpen("api/chat_single_user/delChat", r -> {
            String peer = r.need("to_id");
            String me = r.need("user_id");
            for (Map<String, Object> m : s.table("chat_messages")) {
                if (eq(m.get("from_id"), me) && eq(m.get("to_id"), peer) || eq(m.get("from_id"), peer) && eq(m.get("to_id"), me)) {
                    m.put("hide_" + me, 1);
                }
            }
            return new Reply(1, "删除成功", new LinkedHashMap<>());
        });
        s.onOpen("api/group_user/delChat", r -> {
            String gid = r.need("group_id");
            String me = r.need("user_id");
            for (Map<String, Object> m : s.where("group_messages", "group_id", gid)) {
                m.put("hide_" + me, 1);
            }
            s.table("group_unread").removeIf(p -> eq(p.get("group_id"), gid) && eq(p.get("user_id"), me));
            return new Reply(1, "删除成功", new LinkedHashMap<>());
        });
        s.on("api/im/uploadFileForIM", r -> {
            byte[] file = r.files.get("file");
            if (file == null) {
                throw new Fail(1001, "请选择文件");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("url", s.baseUrl() + "/" + s.store(r.fileNames.get("file"), file));
            return out;
        });
    }

    /** Stores a one-to-one message from a MessageDBInfo frame. */
    static Map<String, Object> addSingle(BackendServer s, Map<String, Object> f, String from) {
        Map<String, Object> m = message(s, f);
        m.put("from_id", from);
        m.put("to_id", f.get("to_id"));
        m.put("is_read", 0);
        s.table("chat_messages").add(m);
        return m;
    }

    /** Stores a group message; it waits for each receiver in group_unread until acknowledged. */
    static Map<String, Object> addGroup(BackendServer s, Map<String, Object> f, String from, Object gid, List<String> to) {
        Map<String, Object> m = message(s, f);
        m.put("user_id", from);
        m.put("group_id", gid);
        s.table("group_messages").add(m);
        for (String id : to) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("group_id", gid);
            p.put("user_id", id);
            p.put("msgid", m.get("msgid"));
            s.table("group_unread").add(p);
        }
        return m;
    }

    /** A stored message (one-to-one or group) by its msgid or server id. */
    static Map<String, Object> message(BackendServer s, String id) {
        for (String t : new String[]{"chat_messages", "group_messages"}) {
            for (Map<String, Object> m : s.table(t)) {
                if (eq(m.get("msgid"), id) || eq(m.get("id"), id)) {
                    return m;
                }
            }
        }
        return null;
    }

    /** The identity's conversations for the bind answer (service_success): last message and unread count of each. */
    static Map<String, Object> summary(BackendServer s, String me) {
        String[] who = me.split("_");
        int seq = 0;
        Map<Object, Map<String, Object>> singles = new LinkedHashMap<>();
        for (Map<String, Object> m : s.table("chat_messages")) {
            Object peer = eq(m.get("from_id"), me) ? m.get("to_id") : eq(m.get("to_id"), me) ? m.get("from_id") : null;
            if (peer != null && !m.containsKey("hide_" + me)) {
                Map<String, Object> c = singles.computeIfAbsent(peer, k -> chat("user_id", k));
                c.put("offline_total", (int) c.get("offline_total") + (eq(m.get("to_id"), me) && eq(m.get("is_read"), 0) ? 1 : 0));
                c.put("last_msg", pick(m, "type,content,append,send_time"));
                seq = Math.max(seq, (int) num(m.get("id")));
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(s.where("groups", "chamber_id", who[1]));
        Map<String, Object> chamber = s.find("chambers", "chamber_id", who[1]);
        if (chamber != null) {
            all.add(GroupApi.group(s, chamber.get("group_id")));
        }
        for (Map<String, Object> g : all) {
            Map<String, Object> c = chat("group_id", g.get("group_id"));
            boolean member = GroupApi.in(s, g, who[2]);
            for (Map<String, Object> m : s.where("group_messages", "group_id", g.get("group_id"))) {
                if (member && !m.containsKey("hide_" + me)) {
                    c.put("last_msg", pick(m, "type,content,append,send_time"));
                    seq = Math.max(seq, (int) num(m.get("id")));
                }
            }
            for (Map<String, Object> p : s.where("group_unread", "group_id", g.get("group_id"))) {
                c.put("offline_total", (int) c.get("offline_total") + (eq(p.get("user_id"), me) ? 1 : 0));
            }
            if (c.containsKey("last_msg")) {
                groups.add(c);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("seq", String.valueOf(seq));
        out.put("single_chats", new ArrayList<>(singles.values()));
        out.put("group_chats", groups);
        return out;
    }

    /** Whether the identity (sjh_<chamber_id>_<user_id>) belongs to the group. */
    static boolean member(BackendServer s, Map<String, Object> g, String identity) {
        String[] who = identity.split("_");
        return who.length == 3 && eq(g.get("chamber_id"), who[1]) && GroupApi.in(s, g, who[2]);
    }

    private static Map<String, Object> message(BackendServer s, Map<String, Object> f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.newId());
        m.put("msgid", f.get("msgid"));
        m.put("type", f.get("message_type"));
        m.put("content", f.get("content"));
        m.put("append", f.get("append"));
        m.put("send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return m;
    }

    private static Map<String, Object> chat(String key, Object id) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put(key, id);
        c.put("offline_total", 0);
        return c;
    }

    static Map<String, Object> pick(Map<String, Object> m, String keys) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : keys.split(",")) {
            o.put(k, m.get(k) == null ? "" : m.get(k));
        }
        return o;
    }

    /** The oldest `limit` records after the cursor, newest first (the app stores a page from its end). */
    private static Map<String, Object> records(List<Map<String, Object>> rows, int limit) {
        List<Map<String, Object>> list = new ArrayList<>(rows.subList(0, Math.min(limit, rows.size())));
        Collections.reverse(list);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("message_list", list);
        return out;
    }
}
