/*
 * Loads a bitmap from a path, or writes one to a file in a given format at quality 100, creating
 * missing parent directories first.
 */
package com.example.wsq.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {

    public static Bitmap getBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * 保存图片到 filePath，目录不存在时创建
     */
    public static void save(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        if (bitmap == null) return;
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (Exception e) {
            // Errors are only printed, so the caller gets no sign that the save failed.
            e.printStackTrace();
        }
    }
}
