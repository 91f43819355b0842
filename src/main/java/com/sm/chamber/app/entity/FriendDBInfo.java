/*
 * Maps one chat-list row to the friend table through xUtils annotations. MessageDB reads and
 * writes it, matches rows by userId and myId, and fills empty fields from the stored row when
 * saving.
 */
package com.sm.chamber.app.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 会话列表的一行（friend 表），以 userId + myId 区分。
 * type: 1 单聊，2 群聊，3 公告；newMsg 为未读数
 */
@Table(name = "friend")
public class FriendDBInfo implements Serializable {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "userId")
    private String userId;
    @Column(name = "userName")
    private String userName;
    @Column(name = "content")
    private String content;
    /**
     * The unread count is kept as a String, so callers must parse it before doing arithmetic.
     */
    @Column(name = "newMsg")
    private String newMsg;
    /**
     * Also a String; MessageDB only tests it for emptiness and never compares times.
     */
    @Column(name = "time")
    private String time;
    @Column(name = "headerPic")
    private String headerPic;
    @Column(name = "type")
    private String type;
    @Column(name = "myId")
    private String myId;
    @Column(name = "companyName")
    private String companyName;

    /**
     * The empty constructor lets the database layer create objects when reading rows.
     */
    public FriendDBInfo() {
    }

    /**
     * userId, userName, type and myId have no setters, so they are fixed here or by the database
     * layer.
     */
    public FriendDBInfo(String userId, String userName, String content, String newMsg, String time, String headerPic, String type, String myId, String companyName) {
        this.userId = userId;
        this.userName = userName;
        this.content = content;
        this.newMsg = newMsg;
        this.time = time;
        this.headerPic = headerPic;
        this.type = type;
        this.myId = myId;
        this.companyName = companyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNewMsg() {
        return newMsg;
    }

    public void setNewMsg(String newMsg) {
        this.newMsg = newMsg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public String getType() {
        return type;
    }

    public String getMyId() {
        return myId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
