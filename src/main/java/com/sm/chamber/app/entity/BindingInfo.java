/*
 * Binding message whose type is always bind, carrying the user id and the last known sequence
 * number.
 */
package com.sm.chamber.app.entity;

/**
 * 聊天账号绑定消息，连上聊天服务后发送
 */
public class BindingInfo {
    private String type = "bind";
    private String user_id;
    private String seq;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
