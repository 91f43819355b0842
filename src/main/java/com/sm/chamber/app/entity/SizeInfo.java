package com.sm.chamber.app.entity;

/**
 * 图片、视频消息的宽高
 */
public class SizeInfo {
    private String width;
    private String height;

    public SizeInfo(String width, String height) {
        this.width = width;
        this.height = height;
    }
}
