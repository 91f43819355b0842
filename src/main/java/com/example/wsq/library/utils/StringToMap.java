/*
 * Parses JSON text with org.json and rebuilds it as plain Java collections. onString2Map parses
 * the top level as an object and toMap copies each key. toValue recurses into nested objects and
 * arrays and turns JSON null into Java null.
 */
package com.example.wsq.library.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON 文本转 Map：对象为 HashMap，数组为 ArrayList，null 为 null，数字保留 Integer/Long/Double
 */
public class StringToMap {

    /**
     * 不是 JSON 对象时返回空 Map；值类型 V 由调用处决定（如 Map<String, String>）
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> onString2Map(String json) {
        try {
            // The cast converts nothing: values keep the types toValue produced, whatever V the
            // caller chooses.
            return (Map<String, V>) toMap(new JSONObject(json));
        } catch (Exception e) {
            // Any parse failure lands here, including a top-level array.
            return new HashMap<>();
        }
    }

    private static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
