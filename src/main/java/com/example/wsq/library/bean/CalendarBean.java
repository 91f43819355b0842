/*
 * Immutable calendar cell holding a day number and a type code, both fixed at construction with no
 * setters.
 */
package com.example.wsq.library.bean;

/**
 * 日历格子：day 为日期，type 0-当月  -1-上月补位  1-下月补位
 */
public class CalendarBean {
    private int day;
    private int type;

    public CalendarBean(int day, int type) {
        this.day = day;
        this.type = type;
    }

    public int getDay() {
        return day;
    }

    public int getType() {
        return type;
    }
}
