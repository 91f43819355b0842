/*
 * Computes dates by adding days or months to Unix timestamps in seconds and formatting the result
 * as yyyy-MM-dd. onShowTime runs a fixed-capacity queue of timed slots to estimate when a new
 * entry would start. onExpireTime shifts an expiry timestamp by whole months.
 */
package com.sm.chamber.app.tools;

import android.text.TextUtils;

import com.example.wsq.library.utils.DateUtil;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PredictTimeTools {
    /**
     * Both lists are changed in place. list holds occupied slots with "end_time" in seconds, alist
     * holds waiting entries with an Integer "show_day", and number is the slot capacity. While
     * space is free, the first waiting entry gets a slot ending show_day days after now. When the
     * slots are full, now jumps to the earliest end and that slot is freed. The result is the
     * earliest remaining end plus num days. Example: capacity 1, slot ending E, one waiting entry
     * with show_day 3: E is freed, a slot ending E+3 days is added, and the result is E+3+num
     * days.
     */
    public static String onShowTime(List<Map<String, Object>> list, List<Map<String, Object>> alist, int number, int num) {
        boolean flag = true;
        long now = DateUtil.onCurTimestampLong();
        // With nothing waiting, the date is simply today plus num days.
        if (alist.size()==0) {
            long date = onAddDay(now, num);
            return DateUtil.onSecondForData("" + date, "yyyy-MM-dd");
        }
        while (flag) {
            if (list.size() < number) {
                // The cast expects show_day to be stored as an Integer. Other numeric types in the
                // map throw ClassCastException.
                long date = onAddDay(now, (int) alist.get(0).get("show_day"));
                Map<String, Object> maps = new HashMap<>();
                maps.put("end_time", date);
                list.add(maps);
                // The sort keeps the earliest-ending slot at index 0, which both the full-queue
                // branch and the final result read.
                Collections.sort(list, new TimeComparator());
                alist.remove(0);
            } else {
                now=Long.parseLong(""+list.get(0).get("end_time"));
                list.remove(0);
            }
            if (alist.size() == 0) {
                flag = false;
            }
        }
        long date = onAddDay(Long.parseLong(""+list.get(0).get("end_time")), num);
        return DateUtil.onSecondForData("" + date, "yyyy-MM-dd");
    }

    /**
     * Converts seconds to milliseconds for Calendar and adds calendar days in the default time
     * zone. It converts back to seconds, dropping any sub-second part.
     */
    private static long onAddDay(long date, int day) {
        Calendar cal = Calendar.getInstance();
        Date d = new Date();
        d.setTime(date*1000);
        cal.setTime(d);
        cal.add(Calendar.DATE, day);
        date = cal.getTime().getTime() / 1000;
        return date;
    }

    /**
     * Calendar month addition clamps the day of month; for example Jan 31 plus one month gives the
     * last day of February.
     */
    private static long onAddMonth(long date, int month) {
        Calendar cal = Calendar.getInstance();
        Date d = new Date();
        d.setTime(date*1000);
        cal.setTime(d);
        cal.add(Calendar.MONTH, month);
        date = cal.getTime().getTime() / 1000;
        return date;
    }

    public static class TimeComparator implements Comparator<Map<String, Object>> {
        @Override
        public int compare(Map<String, Object> a, Map<String, Object> b) {
            // Compares the text forms of end_time. For timestamps with the same number of digits,
            // such as ten-digit second values, this equals chronological order.
            return (a.get("end_time") + "").compareTo(b.get("end_time") + "");
        }
    }

    /**
     * expireTime is a seconds timestamp as text and expireDate is a number of months. Null or
     * empty input returns an empty string, and non-numeric text throws NumberFormatException.
     */
    public static String onExpireTime(String expireTime, int expireDate) {
        if(TextUtils.isEmpty(expireTime)){
            return "";
        }
        long date = Long.parseLong(expireTime);
        date = onAddMonth(date, expireDate);
        return DateUtil.onSecondForData("" + date, "yyyy-MM-dd");
    }
}
