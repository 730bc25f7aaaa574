/*
 * Implements ImageProcess on Glide: it loads a URL with round corners, a circle crop or the blur
 * from GlideBlurTransformation. Round and circle loads go into an ImageView, with an optional
 * default image shown while loading and on failure. The blurred picture goes either to an
 * ImageLoderCallback as a Bitmap or straight into an ImageView.
 */
package com.syvovan.HaiJiang.core.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvovan.HaiJiang.core.image.ImageLoderCallback;
import com.syvovan.HaiJiang.core.image.ImageProcess;

/**
 * Image processing on Glide: round corners, circles and blur.
 */
public class GlideImageProcess implements ImageProcess {

    /**
     * Center-cropped picture with corners rounded by angle px; defaultID shows while loading and
     * on failure.
     */
    @Override
    public void loadRound(Context context, ImageView imageView, String imgUrl, int angle, int defaultID) {
        // max keeps the corner radius at 1 px or more, so an angle of 0 or below still gives 1 px
        // corners rather than an invalid radius.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Math.max(1, angle))));
        if (defaultID != 0) {
            options = options.placeholder(defaultID).error(defaultID);
        }
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    @Override
    public void loadCircle(Context context, ImageView imageView, String imgUrl, int defaultID) {
        // Starts from Glide's shared circle-crop options; placeholder and error return new
        // options, so that shared instance is not changed.
        RequestOptions options = RequestOptions.circleCropTransform();
        if (defaultID != 0) {
            options = options.placeholder(defaultID).error(defaultID);
        }
        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    @Override
    public void getVagueBitmap(Context context, String imgUrl, final ImageLoderCallback imageLoderCallback) {
        // Same blur as the ImageView overload, but the bitmap goes to the callback at its original
        // size. A failed load does not call it.
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation()))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageLoderCallback.success(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public void getVagueBitmap(Context context, String imgUrl, ImageView imageView) {
        // The blurred bitmap is shown in the view, with no default image.
        Glide.with(context)
                .load(imgUrl)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation()))
                .into(imageView);
    }
}
