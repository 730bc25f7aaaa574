package com.syvovan.HaiJiang.core.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Required part of ImageLoderPresenter; the builder refuses to create a presenter without one.
 */
public interface ImageLoader {

    /**
     * 直接加载图片直接显示在控件上
     *
     * @param context
     * @param imageView
     * @param imgUrl
     * @param failImg    加载失败时的默认图片
     */
    void loadImage(Context context, ImageView imageView, String imgUrl, int failImg);

    /**
     * 获取图片为Bitmap并回调
     *
     * @param context
     * @param url
     */
    void getBitMap(Context context, String url, ImageLoderCallback imageLoderCallback);

    /**
     * 高度自由的加载配置
     *
     * @param config
     */
    void loadImageAnimation(ImageConfig config);


    /**
     * Resume and pause the implementation's requests for the given context.
     */
    void resumeRequests(Context context);

    void pauseRequests(Context context);
}
