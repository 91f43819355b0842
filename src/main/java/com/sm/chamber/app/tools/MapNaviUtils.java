/*
 * Builds navigation URIs for the Amap and Baidu map apps and opens them, and checks whether each
 * app is installed.
 */
package com.sm.chamber.app.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调起高德、百度地图导航。起点坐标为 0 时由地图使用当前位置
 */
public class MapNaviUtils {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled(Context context) {
        return isInstalled(context, PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isInstalled(context, PN_BAIDU_MAP);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that
            // exception is turned into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0";
        // Only slat is tested, so a start point with latitude 0 is dropped even when slon is set.
        if (slat != 0) {
            uri += "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname);
        }
        // setPackage limits the intent to that app. Call isGdMapInstalled first, because
        // startActivity throws ActivityNotFoundException when the app is absent.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(PN_GAODE_MAP));
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Coordinates are sent as gcj02 with driving mode. Name and coordinates are joined as
        // "name:...|latlng:lat,lon".
        String uri = "baidumap://map/direction?destination=name:" + Uri.encode(dname) + "|latlng:" + dlat + "," + dlon
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        if (slat != 0) {
            uri += "&origin=name:" + Uri.encode(sname) + "|latlng:" + slat + "," + slon;
        }
        // As with Amap, check isBaiduMapInstalled first, or startActivity throws when the app is
        // missing.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(PN_BAIDU_MAP));
    }
}
