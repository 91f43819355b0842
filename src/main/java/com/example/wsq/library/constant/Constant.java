/*
 * Holds app-wide constants: paging and input-length limits, a success code, preference key names,
 * and storage folders built under the external storage root.
 */
package com.example.wsq.library.constant;

import android.os.Environment;

public class Constant {

    public static final int PAGE_SIZE=10;
    public static final int PSD_MIN_LENGTH=6;
    public final static int PSD_MAX_LENGTH=18;
    public final static int USER_NAME_MAX_LENGTH=12;
    public final static int SUCCESS_CODE=2000;
    public final static String ISFIRST="ISFIRST";
    public static final String SecretKey="SecretKey";
    /**
     * Read once when the class first loads, so each path below stays fixed to the storage root
     * found at that moment.
     */
    public static final String DIR= Environment.getExternalStorageDirectory().getPath();
    public static final String IMAGE_PATH=DIR+"/sm/chamber/image/";
    public static final String APK_PATH=DIR+"/sm/chamber/apk/";
    public static final String VIDEO_PATH=DIR+"/sm/chamber/video/";
    public static final String FILE_PATH=DIR+"/sm/chamber/file/";
}
