/*
 * Measures and empties the internal and external cache directories. Sizes are summed by walking
 * each tree recursively, and a missing directory counts as zero. formatSize turns the byte total
 * into short text. Clearing deletes everything inside both directories but keeps the directories
 * themselves.
 */
package com.selrotix.core.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its size for display, and clearing it.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A null directory or a failed listing gives null, and then nothing is deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first, because File.delete removes only an empty directory.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Bytes as "0K" under a kilobyte, else in KB, MB or GB with two decimals.
     */
    static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            // Example: 1000 bytes is about 0.98 KB, which is shown as 0K.
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = kb;
        int unit = 0;
        // Example: 5,368,709 bytes is 5242.88 KB, which becomes 5.12 after one division, so the
        // result is "5.12MB". The unit stops at GB however large the value.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
