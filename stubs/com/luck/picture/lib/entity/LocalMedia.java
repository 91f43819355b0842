// Stand-in for PictureSelector 2.x com.luck.picture.lib.entity.LocalMedia: one picked file, with its cropped
// and compressed copies when those were asked for.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String fileName;
    private final String cutPath;
    private final String compressPath;
    private final long duration;
    private final int width;
    private final int height;

    public LocalMedia(String path, String fileName, String cutPath, String compressPath, long duration, int width, int height) {
        this.path = path;
        this.fileName = fileName;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
