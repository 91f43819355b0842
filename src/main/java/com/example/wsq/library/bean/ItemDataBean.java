/*
 * Serializable row model built mostly through chained constructors. Each longer constructor
 * delegates to a shorter one and then sets one extra field, so id, name and message are always set
 * first. The switch-row constructor does not chain. Fields left unset keep their defaults:
 * leftImageResource is -1, marginTop is 0 and marginColor is the platform transparent color
 * resource.
 */
package com.example.wsq.library.bean;

import java.io.Serializable;

/**
 * 列表行数据：左侧图标、名称、右侧信息、开关、箭头、图片以及顶部间隔
 */
public class ItemDataBean implements Serializable {
    private int id;
    /**
     * Starts at -1 rather than 0. Only the two constructors that take leftImageResource change it,
     * and there is no setter.
     */
    private int leftImageResource = -1;
    private String name;
    private String message;
    private int msgType;
    private String inform;
    private boolean next;
    private int next_Type;
    private String web_url;
    private boolean isSwitch;
    private boolean open;
    private String imagePath;
    private int imageType;
    private int marginTop;
    /**
     * Holds a color resource id, not a color value. It starts as the platform transparent color,
     * and since it has no setter and no constructor sets it, every row keeps that value.
     */
    private int marginColor = android.R.color.transparent;

    public ItemDataBean() {
    }

    public ItemDataBean(int id, String name, String message) {
        this.id = id;
        this.name = name;
        this.message = message;
    }

    public ItemDataBean(int id, String name, String message, boolean next) {
        this(id, name, message);
        this.next = next;
    }

    public ItemDataBean(int id, String name, String message, boolean next, int marginTop) {
        this(id, name, message, next);
        this.marginTop = marginTop;
    }

    /**
     * Example: new ItemDataBean(3, icon, "A", "B", true) runs the three-argument constructor, then
     * sets next to true, then overwrites leftImageResource from -1 with icon.
     */
    public ItemDataBean(int id, int leftImageResource, String name, String message, boolean next) {
        this(id, name, message, next);
        this.leftImageResource = leftImageResource;
    }

    public ItemDataBean(int id, int leftImageResource, String name, String message, boolean next, int marginTop) {
        this(id, leftImageResource, name, message, next);
        this.marginTop = marginTop;
    }

    /**
     * 开关行：isSwitch 显示开关，open 为开关状态
     */
    public ItemDataBean(int id, String name, boolean isSwitch, boolean open) {
        // Does not delegate to the other constructors, so message stays null, next stays false,
        // leftImageResource stays -1 and marginTop stays 0.
        this.id = id;
        this.name = name;
        this.isSwitch = isSwitch;
        this.open = open;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLeftImageResource() {
        return leftImageResource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getInform() {
        return inform;
    }

    public void setInform(String inform) {
        this.inform = inform;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public int getNext_Type() {
        return next_Type;
    }

    public void setNext_Type(int next_Type) {
        this.next_Type = next_Type;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginColor() {
        return marginColor;
    }
}
