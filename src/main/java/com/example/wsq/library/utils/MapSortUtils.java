/*
 * Copies the map into a TreeMap, so keys iterate in String order.
 */
package com.example.wsq.library.utils;

import java.util.Map;
import java.util.TreeMap;

public class MapSortUtils {

    /**
     * 按 key 升序排列
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        return new TreeMap<>(map);
    }
}
