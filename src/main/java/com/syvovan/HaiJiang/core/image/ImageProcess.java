package com.syvovan.HaiJiang.core.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片处理器
 */
public interface ImageProcess {

    /**
     * 圆角+默认图启动加载
     *
     * @param imageView
     * @param imgUrl
     * @param angle      角度
     * @param defaultID  默认值
     */
    void loadRound(Context context, ImageView imageView, String imgUrl, int angle, int defaultID);

    /**
     * 圆形图片+默认图启动加载
     *
     * @param imageView
     * @param imgUrl
     * @param defaultID 默认值
     */
    void loadCircle(Context context, ImageView imageView, String imgUrl, int defaultID);

    /**
     * 模糊图片
     */
    void getVagueBitmap(Context context, String imgUrl, ImageLoderCallback imageLoderCallback);


    /**
     * 模糊图片 直接设置
     */
    void getVagueBitmap(Context context, String imgUrl, ImageView imageView);


}
