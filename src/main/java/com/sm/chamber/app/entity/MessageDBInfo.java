/*
 * Chat message model used both as a row of the message table and as the JSON body sent to the chat
 * service. MessageDB finds rows by msgid to avoid duplicates and by the user_id and to_id pair for
 * a conversation. It fills client_max_id once the server confirms the message.
 */
package com.sm.chamber.app.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 一条聊天消息，本地保存在 message 表，同时按 Gson 转成 JSON 发给聊天服务。
 * type: 自己发的单聊 single_say，自己发的群聊 group_chat，收到的 service_single_chat / service_group_chat
 */
@Table(name = "message")
public class MessageDBInfo implements Serializable {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "user_id")
    private String user_id;
    @Column(name = "to_id")
    private String to_id;
    @Column(name = "group_id")
    private String group_id;
    /**
     * Message id known before the server replies. savePerson and updateMessageId both find the row
     * by it, so it must be unique per message.
     */
    @Column(name = "msgid")
    private String msgid;
    @Column(name = "content")
    private String content;
    @Column(name = "message_type")
    private String message_type;
    @Column(name = "time")
    private String time;
    /**
     * Holds the AppendInfo JSON text as a plain String; nothing in this class parses it.
     */
    @Column(name = "append")
    private String append;
    /**
     * Defaults to single_say, the type for a one-to-one message this account sends. The full
     * constructor does not set it, so other kinds need setType.
     */
    @Column(name = "type")
    private String type = "single_say";
    //服务器返回的消息id，分页时作为起点
    @Column(name = "client_max_id")
    private String client_max_id;

    public MessageDBInfo() {
    }

    /**
     * Leaves id, type and client_max_id at their defaults; client_max_id stays null until
     * updateMessageId runs.
     */
    public MessageDBInfo(String user_id, String to_id, String msgid, String content, String message_type, String time, String append, String group_id) {
        this.user_id = user_id;
        this.to_id = to_id;
        this.msgid = msgid;
        this.content = content;
        this.message_type = message_type;
        this.time = time;
        this.append = append;
        this.group_id = group_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAppend() {
        return append;
    }

    public void setAppend(String append) {
        this.append = append;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClient_max_id() {
        return client_max_id;
    }

    public void setClient_max_id(String client_max_id) {
        this.client_max_id = client_max_id;
    }
}
