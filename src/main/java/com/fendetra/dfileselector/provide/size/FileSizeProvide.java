/*
 * Supplies the caption shown under each entry: a folder receives its child list, which is never
 * null from FileSelectorLayout, and a file receives the file itself.
 */
package com.fendetra.dfileselector.provide.size;

import android.content.Context;

import java.io.File;

/**
 * 列表中文件夹、文件下方显示的大小说明
 */
public abstract class FileSizeProvide {

    public abstract String getFileCountIfFolder(Context context, File[] files);

    public abstract String getFileLengthIfFile(Context context, File file);
}
