/*
 * Walks a file tree by recursion. deleteFolderFile removes the children before their folder, and
 * getCacheSize sums file lengths over the tree, then scales the byte count to the largest fitting
 * unit.
 */
package com.cyrano.taozhihui.utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and clears the app's cache folder (settings screen).
 */
public class DataCleanManager {

    /**
     * Deletes everything under filePath; the folder itself goes too only when deleteThisPath.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        File file = new File(filePath);
        // listFiles gives null for a plain file or a missing path, which ends the recursion; file
        // children are deleted through the true flag.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * Total size of a file or folder, e.g. "0.0KB", "12.5KB", "1.2MB".
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file counts its own length, while a folder counts only the sizes of its
            // children.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Starts in KB and divides by 1024 while the value is at least 1024: 1,310,720 bytes is
        // 1280 KB, then 1.25, printed as 1.3MB after HALF_UP. Sizes beyond this stay in TB.
        double value = size / 1024;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value = value / 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
