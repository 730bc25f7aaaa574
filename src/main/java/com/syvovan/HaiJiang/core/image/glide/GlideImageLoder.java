/*
 * Implements the app's ImageLoader on Glide. Each call starts a request from the given Context and
 * sends the result either into an ImageView or to an ImageLoderCallback. loadImageAnimation turns
 * an ImageConfig into request options and an ordered list of bitmap transformations. pauseRequests
 * and resumeRequests act on the Glide request manager for a Context.
 */
package com.syvovan.HaiJiang.core.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoader;
import com.syvovan.HaiJiang.core.image.ImageLoderCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Image loader on Glide.
 */
public class GlideImageLoder implements ImageLoader {

    @Override
    public void loadImage(Context context, ImageView imageView, String imgUrl, int failImg) {
        // failImg shows only after a failed load. Nothing is shown while loading.
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions().error(failImg))
                .into(imageView);
    }

    @Override
    public void getBitMap(Context context, String url, final ImageLoderCallback imageLoderCallback) {
        // A CustomTarget built without sizes asks Glide for the bitmap at its original size.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Only success reaches the callback. onLoadFailed is not overridden, so a
                        // failed load never calls it.
                        imageLoderCallback.success(resource);
                    }

                    // Nothing is shown here, so there is nothing to clear. The callback is not
                    // told when Glide releases the bitmap.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Loads config.imageUrl into config.imageView with its options: defaultResId while loading and
     * on failure, isGaussian (blur), isCircle (circle crop), angle (round corners in px),
     * skipMemoryCache and animation (an anim resource for the appearance).
     */
    @Override
    public void loadImageAnimation(ImageConfig config) {
        RequestOptions options = new RequestOptions().skipMemoryCache(config.skipMemoryCache);
        // 0 means no default image, so no placeholder or error drawable is set.
        if (config.defaultResId != 0) {
            options = options.placeholder(config.defaultResId).error(config.defaultResId);
        }
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        // Blur goes first in the list. MultiTransformation applies its parts in order, so the
        // crops below work on the blurred picture.
        if (config.isGaussian) {
            transformations.add(new GlideBlurTransformation());
        }
        // Circle wins over angle, so angle is ignored when isCircle is set.
        if (config.isCircle) {
            transformations.add(new CircleCrop());
        } else if (config.angle > 0) {
            transformations.add(new CenterCrop());
            transformations.add(new RoundedCorners(config.angle));
        }
        // A single transformation is applied directly. An empty list sets no transformation.
        if (transformations.size() == 1) {
            options = options.transform(transformations.get(0));
        } else if (transformations.size() > 1) {
            options = options.transform(new MultiTransformation<>(transformations));
        }
        RequestBuilder<Drawable> builder = Glide.with(config.context).load(config.imageUrl).apply(options);
        // 0 means no animation, and Glide then uses no transition.
        if (config.animation != 0) {
            builder = builder.transition(GenericTransitionOptions.<Drawable>with(config.animation));
        }
        builder.into(config.imageView);
    }

    @Override
    public void resumeRequests(Context context) {
        // Restarts the requests paused below for that Context's request manager.
        Glide.with(context).resumeRequests();
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }
}
