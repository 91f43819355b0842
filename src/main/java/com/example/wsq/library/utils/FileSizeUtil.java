/*
 * Formats a byte count in steps of 1024 with two decimals, so 2621440 becomes "2.50MB". Counts
 * under 1024 print as whole bytes.
 */
package com.example.wsq.library.utils;

import java.text.DecimalFormat;

public class FileSizeUtil {

    /**
     * 字节数转可读大小，如 1536 -> "1.50KB"
     */
    public static String FormetFileSize(double size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return (long) size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024 * 1024)) + "MB";
        }
        // Everything from 1024^3 up is shown in GB, with no larger unit.
        return df.format(size / (1024 * 1024 * 1024)) + "GB";
    }
}
