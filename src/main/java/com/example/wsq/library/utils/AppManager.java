/*
 * Reads the running application and its package data, and measures or empties the cache
 * directories. getApp finds the application by reflection, so the static methods need no context.
 * The version getters share getPackageInfo, and the cache methods walk each directory tree
 * recursively.
 */
package com.example.wsq.library.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

/**
 * 应用信息与缓存
 */
public class AppManager {

    /**
     * 当前应用（取自 ActivityThread，无需初始化）
     */
    static Application getApp() {
        // Any reflection failure is rethrown as IllegalStateException, so every method that goes
        // through getApp fails the same way.
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppPackageName() {
        return getApp().getPackageName();
    }

    private static PackageInfo getPackageInfo() {
        try {
            return getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (Exception e) {
            // An empty PackageInfo makes getAppVersionCode return 0 and getAppVersionName return
            // null.
            return new PackageInfo();
        }
    }

    public static int getAppVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getAppVersionName() {
        return getPackageInfo().versionName;
    }

    /**
     * 内部与外部缓存目录的总大小，如 "1.50MB"
     */
    public static String getTotalCacheSize(Context context) {
        return FileSizeUtil.FormetFileSize(getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    /**
     * A null or missing entry counts as 0, which covers getExternalCacheDir returning null when
     * external storage is unavailable.
     */
    private static long getSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getSize(f);
        }
        return size;
    }

    /**
     * 删除目录下的内容，保留目录本身
     */
    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are emptied first because File.delete does not remove a non-empty
            // directory; dir itself is never deleted here.
            delete(f);
            f.delete();
        }
    }
}
