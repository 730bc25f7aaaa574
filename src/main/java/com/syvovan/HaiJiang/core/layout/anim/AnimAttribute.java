/*
 * Reads the custom_anim anim flag value from a view's attributes. When the value is present, it
 * records which animation kinds the value enables in an AnimBean, stores the bean as the view's
 * tag, and returns one AnimTouchListener that all such views share.
 */
package com.syvovan.HaiJiang.core.layout.anim;

import android.app.Activity;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.syvovan.HaiJiang.core.R;
import com.syvovan.HaiJiang.core.layout.IAttribute;

public class AnimAttribute implements IAttribute {

    private static final int scaleX = 0x0030;
    private static final int alpha = 0x0010;
    private static final int translationX = 0x0003;
    private static final int scaleY = 0x0050;
    private static final int shrink = 0x0005;
    /**
     * Holds the last flag value read; isHasAnim reads this field, so load must set it before
     * building the bean.
     */
    public int mAnim;
    private Activity activity;
    private AnimTouchListener listener=new AnimTouchListener();

    public AnimAttribute(Activity activity){
        this.activity=activity;
    }

    @Override
    public View.OnTouchListener load(View view, AttributeSet attributeSet) {
        TypedArray array = activity.obtainStyledAttributes(attributeSet, R.styleable.custom_anim);
        if (array != null) {
            mAnim = array.getInt(R.styleable.custom_anim_anim, -1);
            // -1 is the default when the attribute is absent; in that case the view gets no tag
            // and no listener.
            if (mAnim == -1) {
                array.recycle();
                return null;
            }
            AnimBean animBean=new AnimBean();
            animBean.isAlpha=isHasAnim(alpha);
            animBean.isScale=isHasAnim(scaleX);
            animBean.isTranslation=isHasAnim(translationX);
            animBean.isShrink=isHasAnim(shrink);
            view.setTag(animBean);
            array.recycle();
            return listener;
        }
        return null;
    }

    @Override
    public void destroy() {
        activity=null;
    }
    private boolean isHasAnim(int value) {
        if (mAnim == -1) {
            return false;
        } else {
            // A kind is on only if all of its bits are set. For example, 0x0030 turns on both
            // scale (0x0030) and alpha (0x0010), since 0x0030 & 0x0010 is 0x0010.
            return (mAnim & value) == value;
        }
    }

    class AnimBean{
        public boolean isAlpha;
        public boolean isScale;
        public boolean isTranslation;
        public boolean isShrink;
    }


}
