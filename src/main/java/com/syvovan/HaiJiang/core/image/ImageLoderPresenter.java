/*
 * Puts a required image loader, an optional processor and an optional animator behind one facade
 * held in a static instance. ImageBuilder collects the three parts, and create() stores a new
 * presenter. As a result, getInstance returns null until create has run, and each later create
 * replaces the instance. Loader calls pass straight through, while round, circle and animation
 * calls throw a RuntimeException when their part is missing.
 */
package com.syvovan.HaiJiang.core.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载显示,分为加载、处理与动画模块,加载器必须设置,处理器与动画器可选
 */

public class ImageLoderPresenter implements ImageLoader, ImageProcess, ImageAnimation {

    /**
     * Copies the builder's references, so setting new parts on the builder later doesn't change
     * this presenter.
     */
    private ImageLoderPresenter(ImageBuilder builder) {
        this.imageLoader = builder.imageLoader;
        this.imageProcess = builder.imageProcess;
        this.imageAnimation = builder.imageAnimation;
    }

    private ImageLoader imageLoader;

    private ImageProcess imageProcess;

    private ImageAnimation imageAnimation;

    /**
     * Written only by ImageBuilder.create.
     */
    private static ImageLoderPresenter ourInstance;


    public static ImageLoderPresenter getInstance() {
        return ourInstance;
    }


    @Override
    public void loadImage(Context context, ImageView imageView, String imgUrl, int animationID) {
        // The last argument arrives as the loader's fail image id.
        imageLoader.loadImage(context, imageView, imgUrl, animationID);
    }

    @Override
    public void getBitMap(Context context, String url, ImageLoderCallback imageLoderCallback) {
        imageLoader.getBitMap(context, url, imageLoderCallback);
    }

    @Override
    public void loadImageAnimation(ImageConfig config) {
        imageLoader.loadImageAnimation(config);
    }

    @Override
    public void resumeRequests(Context context) {
        imageLoader.resumeRequests(context);
    }

    @Override
    public void pauseRequests(Context context) {
        imageLoader.pauseRequests(context);
    }


    @Override
    public void loadRound(Context context, ImageView imageView, String imgUrl, int angle, int defaultID) {
        // Fails with a RuntimeException that names the missing processor, rather than a null
        // dereference.
        if (imageProcess == null) {
            throw new RuntimeException("图片处理器为空");
        } else {
            imageProcess.loadRound(context, imageView, imgUrl, angle, defaultID);
        }
    }

    @Override
    public void loadCircle(Context context, ImageView imageView, String imgUrl, int defaultID) {
        if (imageProcess == null) {
            throw new RuntimeException("图片处理器为空");
        } else {
            imageProcess.loadCircle(context, imageView, imgUrl, defaultID);
        }
    }

    @Override
    public void getVagueBitmap(Context context, String imgUrl, ImageLoderCallback imageLoderCallback) {
        imageProcess.getVagueBitmap(context, imgUrl, imageLoderCallback);
    }

    @Override
    public void getVagueBitmap(Context context, String imgUrl, ImageView imageView) {
        imageProcess.getVagueBitmap(context, imgUrl, imageView);
    }

    @Override
    public void loadImageAnimation(Context context, ImageView imageView, String imgUrl, int animationID) {
        if (imageAnimation == null) {
            throw new RuntimeException("图片动画器为空");
        } else {
            imageAnimation.loadImageAnimation(context, imageView, imgUrl, animationID);
        }
    }

    @Override
    public void loadImageAnimation(Context context, ImageView imageView, String imgUrl) {
        if (imageAnimation == null) {
            throw new RuntimeException("图片动画器为空");
        } else {
            imageAnimation.loadImageAnimation(context, imageView, imgUrl);
        }
    }


    public static class ImageBuilder {
        private ImageLoader imageLoader;

        private ImageProcess imageProcess;

        private ImageAnimation imageAnimation;


        /**
         * Each setter returns the builder, so the calls can be chained before create.
         */
        public ImageBuilder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;

            return this;
        }

        public ImageBuilder setProcess(ImageProcess imageProcess) {
            this.imageProcess = imageProcess;
            return this;
        }

        public ImageBuilder setImageAnimation(ImageAnimation imageAnimation) {
            this.imageAnimation = imageAnimation;
            return this;
        }


        /**
         * Only the loader is checked here; a missing processor or animator shows up later, as an
         * exception from the calls that need it. Nothing is returned, so callers get the presenter
         * through getInstance.
         */
        public void create() {
            if (imageLoader == null) {
                throw new RuntimeException("图片加载器不可为空");
            } else {
                ourInstance = new ImageLoderPresenter(this);
            }
        }
    }
}
