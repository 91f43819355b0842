/*
 * Looks up a MIME type from a file name's extension in the JDK file name map, falling back to a
 * generic binary type.
 */
package com.example.wsq.library.utils;

import java.net.URLConnection;

public class FileType {

    /**
     * 按文件名取 MIME 类型，未知时为 application/octet-stream
     */
    public static String fileType(String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return type == null ? "application/octet-stream" : type;
    }
}
