/*
 * Produces labels for a file list. A folder gets its entry count followed by a localized word from
 * resources. A file gets its length scaled by powers of 1024 to B, KB, MB, GB or TB, with two
 * decimals.
 */
package com.fendetra.dfileselector.provide.size;

import android.content.Context;

import com.fendetra.dfileselector.R;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeProvideDefault extends  FileSizeProvide {

    /**
     * Always prints two decimals, e.g. 1536 bytes gives "1.50KB"; scaled values here are at least
     * 1, so no leading digit is lost.
     */
    private DecimalFormat format = new DecimalFormat("#.00");

    @Override
    public String getFileCountIfFolder(Context context,File[] files) {
        return files.length + " " + context.getResources().getString(R.string.dfileselector_folder_item);
    }

    @Override
    public String getFileLengthIfFile(Context context,File file) {
        final long unit = 1024;
        final long length = file.length();

        // Under 1024 the raw byte count is shown without decimals, e.g. 512 gives "512B", while
        // 5242880 falls in the MB branch and gives "5.00MB".
        if (length < unit) {
            return String.valueOf(length) + "B";
        } else if (length < unit * unit) {
            return format.format(length * 1.0 / unit) + "KB";
        } else if (length < unit * unit * unit) {
            return format.format(length * 1.0 / (unit * unit)) + "MB";
        } else if (length < unit * unit * unit * unit) {
            return format.format(length * 1.0 / (unit * unit * unit)) + "GB";
        } else {
            // Every length of 1024 to the fourth power and above is shown in TB, however large.
            return format.format(length * 1.0 / (unit * unit * unit * unit)) + "TB";
        }
    }
}
