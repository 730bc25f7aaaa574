/*
 * Receives the Bitmap produced by an image load or blur.
 */
package com.syvovan.HaiJiang.core.image;

import android.graphics.Bitmap;

public interface ImageLoderCallback {
    void success(Bitmap bitmap);
}
