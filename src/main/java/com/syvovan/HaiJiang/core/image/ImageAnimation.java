package com.syvovan.HaiJiang.core.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片动画
 */
public interface ImageAnimation {
    /**
     * XML文件定义动画
     *
     * @param context
     * @param imageView
     * @param imgUrl      网络地址
     * @param animationID 动画Id
     */
    void loadImageAnimation(Context context, ImageView imageView, String imgUrl, int animationID);

    /**
     * 代码定义动画
     *
     * @param context
     * @param imageView
     * @param imgUrl      网络地址
     */
    void loadImageAnimation(Context context, ImageView imageView, String imgUrl);
}
