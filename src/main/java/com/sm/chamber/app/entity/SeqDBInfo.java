package com.sm.chamber.app.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 每个聊天账号最后收到的消息序号，绑定时发给服务器
 */
@Table(name = "seq")
public class SeqDBInfo {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "user_id")
    private String user_id;
    @Column(name = "seq")
    private String seq;

    public SeqDBInfo() {
    }

    public SeqDBInfo(String user_id, String seq) {
        this.user_id = user_id;
        this.seq = seq;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
