/*
 * Decides from a path's last extension alone whether it names an image file.
 */
package com.syvovan.HaiJiang.core.utils;

import java.util.Locale;

public class MediaFileUtil {

    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "wbmp"};

    /**
     * True when the path ends in an image file extension.
     */
    public static boolean isImageFileType(String path) {
        if (path == null) {
            return false;
        }
        // For example, "a.b/photo.JPG" gives the extension "jpg" and returns true; "photo" has no
        // dot and "photo." gives "", so both return false.
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String ext = path.substring(dot + 1).toLowerCase(Locale.ENGLISH);
        for (String type : IMAGE_TYPES) {
            if (type.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
