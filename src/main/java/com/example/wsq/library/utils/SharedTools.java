/*
 * Wraps one preferences file, and each getInstance call makes a new wrapper over it. Writes choose
 * a typed put by the value's class. Every read goes through onGetString, which takes the raw
 * stored value of any type, so the int and boolean getters also accept values saved as text.
 */
package com.example.wsq.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，数字、布尔按原类型保存，其余按文字保存
 */
public class SharedTools {
    private SharedPreferences preferences;

    /**
     * 偏好为全应用共用，context 只作取用入口；页面已离开（context 为 null）时取当前应用
     */
    private SharedTools(Context context) {
        preferences = (context != null ? context : AppManager.getApp()).getApplicationContext().getSharedPreferences("shared_data", Context.MODE_PRIVATE);
    }

    public static SharedTools getInstance(Context context) {
        return new SharedTools(context);
    }

    public void onPutData(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Other types, such as Float or Double, are stored as text, so 1.5 is saved as "1.5".
            editor.putString(key, value + "");
        }
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    /**
     * 没有该值时返回 ""
     */
    public String onGetString(String key) {
        Object value = preferences.getAll().get(key);
        return value == null ? "" : value + "";
    }

    /**
     * 没有或不是数字时返回 0
     */
    public int onGetInt(String key) {
        try {
            // A Long beyond int range, or text such as "1.5", fails to parse and yields 0.
            return Integer.parseInt(onGetString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean onGetBoolean(String key) {
        return "true".equals(onGetString(key));
    }
}
