/*
 * Glide BitmapTransformation that blurs a picture. It shrinks the picture to a quarter of its
 * width and height, then runs three rounds of a row pass and a column pass of a sliding-window box
 * blur over the pixel array. The blurred small bitmap is returned as is; outWidth and outHeight
 * are not used. Its cache key and equality depend only on the class and its two constants.
 */
package com.syvovan.HaiJiang.core.image.glide;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Gaussian-like blur for Glide: the picture is scaled down by SAMPLING and box-blurred three
 * times (which approximates a Gaussian), then shown scaled up by the view.
 */
class GlideBlurTransformation extends BitmapTransformation {

    /**
     * Prefix of the disk cache key and source of hashCode.
     */
    private static final String ID = "com.syvovan.HaiJiang.core.image.glide.GlideBlurTransformation";
    private static final int SAMPLING = 4;
    /**
     * Window reaches 6 px on each side, so 13 px wide, measured on the shrunk picture.
     */
    private static final int RADIUS = 6;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // E.g. a 1000x600 input becomes 250x150. The max keeps inputs under 4 px wide or high at 1
        // px instead of 0.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        // createScaledBitmap returns the source itself when the size does not change.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        // Pixels are written into result below, so a copy is made when the scaled bitmap is
        // immutable or is the input itself. This keeps toTransform from being changed.
        Bitmap result = small.isMutable() && small != toTransform
                ? small : small.copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each round blurs rows from pixels into buffer, then columns from buffer back into
        // pixels. After the loop the result is in pixels again.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, RADIUS, true);
            boxBlur(buffer, pixels, width, height, RADIUS, false);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * One box blur pass along rows (horizontal) or columns, from src into dst.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        // A line is a row in horizontal passes and a column in vertical ones. length is the number
        // of pixels along it.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            // Window [i - radius, i + radius], clamped to the line.
            for (int k = 0; k <= Math.min(radius, length - 1); k++) {
                int p = src[index(line, k, width, horizontal)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                // Each channel is averaged with integer division. count is at least 1, because the
                // window always contains position i itself.
                dst[index(line, i, width, horizontal)] =
                        ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                // Drops the pixel that leaves the window before the next position. Moving from i=6
                // to i=7 removes position 0.
                int out = i - radius;
                if (out >= 0) {
                    int p = src[index(line, out, width, horizontal)];
                    a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                // Adds the pixel that enters on the right. At i=6 that is position 13, so the
                // window for i=7 is 1..13.
                int in = i + radius + 1;
                if (in < length) {
                    int p = src[index(line, in, width, horizontal)];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Includes both constants, so changing either one gives new disk cache keys instead of
        // reusing old blurred files.
        messageDigest.update((ID + SAMPLING + RADIUS).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Instances carry no state of their own, so any two are equal. This lets Glide treat
        // requests using separate instances as the same.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
