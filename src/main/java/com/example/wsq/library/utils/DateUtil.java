/*
 * Formats times given as text into a chosen pattern, using Locale.CHINA and the default time zone.
 * The text may be a seconds timestamp, a milliseconds timestamp or a date string. Each method
 * returns its input unchanged when parsing fails.
 */
package com.example.wsq.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化，时间戳以秒为单位
 */
public class DateUtil {

    public static long onCurTimestampLong() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 秒级时间戳按 format 格式化，非数字原样返回
     */
    public static String onSecondForData(String seconds, String format) {
        try {
            // The multiply turns seconds into the milliseconds Date expects.
            return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (Exception e) {
            return seconds;
        }
    }

    /**
     * 日期文字（yyyy-MM-dd HH:mm:ss 或其前段）或秒级时间戳按 format 格式化
     */
    public static String onDateFormat(String date, String format) {
        // Text made only of digits is taken as seconds. A null date skips this check, fails in the
        // try below and comes back as null.
        if (date != null && date.trim().matches("\\d+")) {
            return onSecondForData(date, format);
        }
        try {
            // The pattern is cut to the input's length, so 10 characters parse as yyyy-MM-dd and
            // 16 as yyyy-MM-dd HH:mm.
            String pattern = "yyyy-MM-dd HH:mm:ss".substring(0, Math.min(19, date.trim().length()));
            return new SimpleDateFormat(format, Locale.CHINA).format(new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim()));
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm
     */
    public static String onMillisForDate(String millis) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (Exception e) {
            return millis;
        }
    }
}
