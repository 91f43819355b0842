/*
 * Turns Chinese text into lowercase, toneless pinyin with an ICU transliterator. The result is
 * split into syllables, which are joined for the full spelling or reduced to their initials.
 */
package com.example.wsq.library.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（ICU Han-Latin）
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    private static String[] toPinyin(String text) {
        // The transliterator is built on first use and reused by later calls.
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        // Han-Latin puts spaces between syllables, so the split gives one entry per syllable; null
        // or empty text gives one empty entry.
        return transliterator.transliterate(text == null ? "" : text).trim().split("\\s+");
    }

    /**
     * 全拼，如 "张三" -> "zhangsan"
     */
    public static String getPingYin(String text) {
        return String.join("", toPinyin(text));
    }

    /**
     * 每个字的首字母，如 "张三" -> "zs"
     */
    public static String getFirstSpell(String text) {
        StringBuilder sb = new StringBuilder();
        for (String s : toPinyin(text)) {
            if (!s.isEmpty()) sb.append(s.charAt(0));
        }
        return sb.toString();
    }
}
