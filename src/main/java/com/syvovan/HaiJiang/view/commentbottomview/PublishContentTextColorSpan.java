/*
 * Plain ForegroundColorSpan given its own type; the color is a packed ARGB int.
 */
package com.syvovan.HaiJiang.view.commentbottomview;

import android.support.annotation.ColorInt;
import android.text.style.ForegroundColorSpan;

public class PublishContentTextColorSpan extends ForegroundColorSpan {
    public PublishContentTextColorSpan(@ColorInt int color) {
        super(color);
    }
}
