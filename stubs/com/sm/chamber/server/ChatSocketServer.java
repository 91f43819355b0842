/*
 * Stand-in for the app's chat server (not part of the app): a WebSocket server (Java-WebSocket) on its own loopback
 * port, started with BackendServer and sharing its tables (ImApi keeps the messages). It takes the frames
 * service/MyService sends: {"type":"bind","user_id":"sjh_<chamber_id>_<user_id>","seq"}, {"type":"unbind"},
 * {"type":"ping"}, chat messages (MessageDBInfo JSON; type "group_chat" for groups), acknowledgements
 * (single_receiver_request, group_msg_ack) and read receipts (single_change_read), and answers with
 * {"response_type":..., "data":{...}} frames, passing messages on to the receivers' bound sockets.
 */
package com.sm.chamber.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import static com.sm.chamber.server.BackendServer.eq;

public class ChatSocketServer extends WebSocketServer {

    private static final Gson GSON = new Gson();
    private static final Type MAP = new TypeToken<Map<String, Object>>() { }.getType();
    private final BackendServer s;
    private final CountDownLatch started = new CountDownLatch(1);

    public ChatSocketServer(BackendServer s, int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.s = s;
        setReuseAddr(true);
    }

    /** Starts listening and returns once the port is bound. */
    ChatSocketServer begin() throws InterruptedException {
        start();
        started.await();
        return this;
    }

    void halt() {
        try {
            stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        e.printStackTrace();
        started.countDown();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        synchronized (s) {
            try {
                handle(conn, conn.<String>getAttachment(), GSON.fromJson(text, MAP));
            } catch (RuntimeException e) {
                send(conn, "service_error", one("msg", String.valueOf(e)));
            }
        }
    }

    private void handle(WebSocket conn, String me, Map<String, Object> f) {
        switch (String.valueOf(f.get("type"))) {
            case "ping":
                break;
            case "bind":
                String id = String.valueOf(f.get("user_id"));
                if (!id.matches("sjh_\\d+_\\d+")) {
                    send(conn, "service_error", one("msg", "绑定失败"));
                    break;
                }
                conn.setAttachment(id);
                send(conn, "service_success", ImApi.summary(s, id));
                break;
            case "unbind":
                conn.setAttachment(null);
                send(conn, "service_unbind", one("bind_state", me == null ? 0 : 1));
                break;
            case "single_receiver_request":
                Map<String, Object> got = s.find("chat_messages", "msgid", f.get("msgid"));
                if (got != null && eq(got.get("to_id"), me)) {
                    send(conn, "service_single_receiver_ack", ack(got));
                    deliver(got.get("from_id"), "service_single_msg_ack", ack(got));
                }
                break;
            case "group_msg_ack":
                s.table("group_unread").removeIf(p -> eq(p.get("msgid"), f.get("msg_id")) && eq(p.get("user_id"), me));
                break;
            case "single_change_read":
                for (String msgid : String.valueOf(f.get("msgid")).split(",")) {
                    Map<String, Object> m = s.find("chat_messages", "msgid", msgid);
                    if (m != null && eq(m.get("to_id"), me)) {
                        m.put("is_read", 1);
                    }
                }
                break;
            default:
                chat(conn, me, f);
        }
    }

    private void chat(WebSocket conn, String me, Map<String, Object> f) {
        if (me == null || f.get("to_id") == null) {
            send(conn, "service_error", one("msg", "请先绑定"));
        } else if ("group_chat".equals(f.get("type"))) {
            Map<String, Object> g = GroupApi.group(s, f.get("group_id"));
            if (g == null || GroupApi.ended(g) || !ImApi.member(s, g, me)) {
                send(conn, "service_group_msg_error", one("msgid", f.get("msgid")));
                return;
            }
            List<String> to = new ArrayList<>();
            for (Map<String, Object> gm : GroupApi.rows(s, g)) {
                String id = "sjh_" + g.get("chamber_id") + "_" + gm.get("user_id");
                if (!id.equals(me)) {
                    to.add(id);
                }
            }
            Map<String, Object> m = ImApi.addGroup(s, f, me, g.get("group_id"), to);
            send(conn, "service_group_sender", ack(m));
            for (String id : to) {
                deliver(id, "service_group_chat", live(m));
            }
        } else {
            Map<String, Object> m = ImApi.addSingle(s, f, me);
            send(conn, "service_single_msg_notify", ack(m));
            deliver(m.get("to_id"), "service_single_chat", live(m));
        }
    }

    /** A message as service_single_chat / service_group_chat carry it (user_id = the sender). */
    private static Map<String, Object> live(Map<String, Object> m) {
        Map<String, Object> o = ImApi.pick(m, "msgid,id,type,content,append,send_time,to_id,group_id");
        o.put("user_id", m.containsKey("from_id") ? m.get("from_id") : m.get("user_id"));
        return o;
    }

    private static Map<String, Object> ack(Map<String, Object> m) {
        Map<String, Object> o = ImApi.pick(m, "msgid,id");
        o.put("seq", String.valueOf(m.get("id")));
        return o;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put(key, value);
        return o;
    }

    /** Sends to every open socket bound as this identity. */
    private void deliver(Object identity, String type, Map<String, Object> data) {
        for (WebSocket c : getConnections()) {
            if (c.isOpen() && String.valueOf(identity).equals(c.getAttachment())) {
                send(c, type, data);
            }
        }
    }

    private static void send(WebSocket conn, String type, Map<String, Object> data) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("response_type", type);
        frame.put("data", data);
        conn.send(GSON.toJson(frame));
    }
}
