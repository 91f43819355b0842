package com.example.wsq.library.utils;

public class StringUtils {

    /**
     * 保留前 start 位和后 end 位，中间 middle 位替换为 separator，如 ("13812345678", 3, 4, 4, "*") -> "138****5678"；
     * 长度不足 start + end 时原样返回
     */
    public static String onStrSeparate(String text, int start, int middle, int end, String separator) {
        if (text == null || text.length() < start + end) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, start));
        for (int i = 0; i < middle; i++) {
            sb.append(separator);
        }
        return sb.append(text.substring(text.length() - end)).toString();
    }
}
