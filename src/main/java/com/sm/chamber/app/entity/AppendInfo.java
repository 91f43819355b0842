/*
 * Extra data attached to a chat message. Every constructor sets the sender name, avatar, message
 * type, group name, sender id and company, then the overload for a message kind adds its own
 * fields; location fields are set afterwards through setters. Fields of other kinds stay null, and
 * lat and lon stay 0.
 */
package com.sm.chamber.app.entity;

/**
 * 聊天消息的附加信息（转成 JSON 放在消息的 append 里）：发送人、消息类型和各类型的内容
 */
public class AppendInfo {
    private String user_name;
    private String user_header;
    private String type;
    private String group_name;
    private String userID;
    private String company_name;
    //语音
    private String duration;
    //图片、视频
    private SizeInfo size;
    //文件
    private String file_name;
    private String file_size;
    //名片
    private String name;
    private String header;
    private String imId;
    private String card_company;
    //位置
    private String address;
    private double lat;
    private double lon;

    //文本、位置
    public AppendInfo(String user_name, String user_header, String type, String group_name, String userID, String company_name) {
        this.user_name = user_name;
        this.user_header = user_header;
        this.type = type;
        this.group_name = group_name;
        this.userID = userID;
        this.company_name = company_name;
    }

    //语音
    public AppendInfo(String user_name, String user_header, String type, String duration, String group_name, String userID, String company_name) {
        this(user_name, user_header, type, group_name, userID, company_name);
        this.duration = duration;
    }

    //图片、视频
    public AppendInfo(String user_name, String user_header, String type, SizeInfo size, String group_name, String userID, String company_name) {
        this(user_name, user_header, type, group_name, userID, company_name);
        this.size = size;
    }

    //文件
    public AppendInfo(String user_name, String user_header, String type, String file_name, String file_size, String group_name, String userID, String company_name) {
        this(user_name, user_header, type, group_name, userID, company_name);
        this.file_name = file_name;
        this.file_size = file_size;
    }

    //名片
    public AppendInfo(String user_name, String user_header, String type, String name, String header, String imId, String group_name, String userID, String company_name, String card_company) {
        this(user_name, user_header, type, group_name, userID, company_name);
        this.name = name;
        this.header = header;
        this.imId = imId;
        this.card_company = card_company;
    }

    /**
     * Returns user_header under the name getAvatar.
     */
    public String getAvatar() {
        return user_header;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
