/*
 * Gives today's year, month and day, plus two month views: the weekday a month starts on and one
 * CalendarBean per day. The two month methods read month differently: onFirstWeek passes it
 * straight to Calendar (0-11), while onGetDay subtracts 1 (1-12).
 */
package com.example.wsq.library.utils;

import com.example.wsq.library.bean.CalendarBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历工具，月份为 1-12
 */
public class CalendarUtils {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某月第一天是星期几：1-周日 ... 7-周六，month 从 0 开始
     */
    public static int onFirstWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and other fields, so only the date set next decides the
        // result.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 某月的全部日期，type 为 0
     */
    public static List<CalendarBean> onGetDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        List<CalendarBean> list = new ArrayList<>();
        // getActualMaximum gives the real month length, so February of a leap year yields 29
        // entries.
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            list.add(new CalendarBean(i, 0));
        }
        return list;
    }
}
