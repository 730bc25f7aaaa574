/*
 * Holds the options for one configurable image load: URL, target view, default image, corner size,
 * circle and Gaussian flags, memory-cache skipping and animation.
 */
package com.syvovan.HaiJiang.core.image;

import android.content.Context;
import android.widget.ImageView;

public class ImageConfig {

    /**
     * 网络图片地址
     */
    public String imageUrl;
    public ImageView imageView;


    /**
     * 默认图片的ID
     */
    public int defaultResId = 0;

    public Context context;

    /**
     * 设置圆角大小
     */
    public int angle;

    public boolean skipMemoryCache = false;

    public boolean isCircle;

    public boolean isGaussian;

    public int animation;
}
