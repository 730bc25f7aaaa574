/*
 * Loads a URL into an ImageView through Glide and chooses how the picture appears once it is
 * ready. One overload plays a given view animation resource, the other a cross-fade. Neither sets
 * a placeholder, an error image or a transformation.
 */
package com.syvovan.HaiJiang.core.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.syvovan.HaiJiang.core.image.ImageAnimation;

/**
 * Image appearance animations on Glide.
 */
public class GlideImageAnimation implements ImageAnimation {

    /**
     * The picture appears with the view animation animationID (an anim resource).
     */
    @Override
    public void loadImageAnimation(Context context, ImageView imageView, String imgUrl, int animationID) {
        // GenericTransitionOptions.with(int) takes an animation resource id and plays it on the
        // view when the drawable arrives.
        Glide.with(context)
                .load(imgUrl)
                .transition(GenericTransitionOptions.<Drawable>with(animationID))
                .into(imageView);
    }

    /**
     * The picture fades in.
     */
    @Override
    public void loadImageAnimation(Context context, ImageView imageView, String imgUrl) {
        // Cross-fade with Glide's default duration.
        Glide.with(context)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
