/*
 * Sizes are found by adding up the lengths of all files under the internal cache folder and, when
 * external storage is mounted and the app has an external cache folder, that one too. The total is
 * shown in 1024-based units. Clearing removes everything inside those folders but keeps the
 * folders themselves. deleteDir and deleteContents call each other to walk nested folders depth
 * first.
 */
package com.syvovan.HaiJiang.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache folders: their size and clearing them.
 */
public class DataCleanManager {

    /**
     * Size of the internal and external cache folders, e.g. "0K", "12.5KB", "3.2MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && context.getExternalCacheDir() != null) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes the contents of the internal and external cache folders; true when all went.
     */
    public static boolean clearAllCache(Context context) {
        boolean cleared = deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && context.getExternalCacheDir() != null) {
            // The delete runs before the && so short-circuiting never skips it; the result is true
            // only if both folders were emptied.
            cleared = deleteContents(context.getExternalCacheDir()) && cleared;
        }
        return cleared;
    }

    /**
     * Deletes a file, or a folder with everything in it; true when it is gone.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            deleteContents(dir);
        }
        // A file that is already gone, for example removed by someone else, still counts as
        // success.
        return dir.delete() || !dir.exists();
    }

    private static boolean deleteContents(File dir) {
        boolean deleted = true;
        // listFiles returns null for a plain file or on an I/O error; both count as nothing to
        // delete and report success.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Same order as in clearAllCache: every child is attempted even after an earlier
                // failure.
                deleted = deleteDir(child) && deleted;
            }
        }
        return deleted;
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file == null ? null : file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only file lengths are added; folders contribute only what is inside them.
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, including an empty cache, reads "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Example: 12,800 bytes is 12.5 KB; rounded half up to two places with trailing zeros
            // stripped, it reads "12.5KB".
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "TB";
    }
}
