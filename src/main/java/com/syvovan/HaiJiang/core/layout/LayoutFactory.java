/*
 * Inflater factory that builds each view from a layout and then passes it to a shared set of
 * attribute handlers. onCreateView tries four steps in order: the auto layouts from AutoFactory,
 * the AppCompatActivity delegate, the platform packages for bare tag names, and finally the tag as
 * a full class name. The first non-null view wins. Constructors found by reflection are cached in
 * a static map that every instance shares. destroy releases the handlers, the auto factory and the
 * activity, and it must come after the last inflation because onCreateView reads those fields.
 */
package com.syvovan.HaiJiang.core.layout;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.syvovan.HaiJiang.core.layout.anim.AnimAttribute;
import com.syvovan.HaiJiang.core.layout.auto.AutoFactory;
import com.syvovan.HaiJiang.core.layout.bury_point.BuryPointAttribute;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class LayoutFactory implements LayoutInflater.Factory2 {

    private AutoFactory autoFactory;
    /**
     * Holds the two handlers added in the constructor, which run on every view this factory
     * creates.
     */
    private BaseAttribute baseAttribute = new BaseAttribute();
    private Activity activity;
    @Override
    public View onCreateView(String s, Context context, AttributeSet attributeSet) {
        return null;
    }

    public LayoutFactory(Activity context){
        baseAttribute.addObject(new AnimAttribute(context));
        baseAttribute.addObject(new BuryPointAttribute(context));
        autoFactory=new AutoFactory();
        activity=context;
    }

    public void destroy(){
        baseAttribute.destroy();
        baseAttribute=null;
        autoFactory=null;
        activity=null;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attributeSet) {
        View view=null;
            if (view==null){
                view=autoFactory.onCreateView(parent,name,context,attributeSet);
            }
            // AppCompat's views (AppCompatTextView...), as its own factory would make them
            if (view==null && activity instanceof AppCompatActivity){
                view=((AppCompatActivity) activity).getDelegate().createView(parent,name,context,attributeSet);
            }
            if (view==null){
                view = createViewFromTag(name, context, attributeSet);
            }
            if (view == null) {
                view = createView(name, context, attributeSet);
            }

        // Handlers only see views made here; when every step returns null, the inflater creates
        // the view itself and no handler runs on it.
        if (view != null) baseAttribute.load(view,attributeSet);
        return view;
    }
    private View createViewFromTag(String name, Context context, AttributeSet attrs) {
        if (-1 != name.indexOf('.')) {//如果有点说明视图路径是绝对路径
            return null;
        }

        View view = null;
        // Prefixes are tried in array order. For example, a "WebView" tag fails as
        // android.widget.WebView and android.view.WebView and succeeds as android.webkit.WebView.
        for (int i = 0; i < mClassPrefixList.length; i++) {
            view = createView(mClassPrefixList[i] + name, context, attrs);
            if (view != null) {
                break;
            }
        }
        return view;
    }


    /**
     * Despite the parameter name, prefix holds the full class name here. Any failure returns null
     * instead of propagating: the class is not found, it is not a View, it has no (Context,
     * AttributeSet) constructor, or the constructor throws. Failed lookups are not cached, so they
     * are retried on every inflation.
     */
    private View createView(String prefix, Context context, AttributeSet attrs) {

        Constructor<? extends View> constructor = null;
        constructor = sConstructorMap.get(prefix);

        if (null == constructor) {
            Class<? extends View> clazz = null;
            try {
                clazz = context.getClassLoader().loadClass(prefix).asSubclass(View.class);
            } catch (Exception e) {
                return null;
            }
            try {
                constructor = clazz.getConstructor(mConstructorSignature);
                sConstructorMap.put(prefix, constructor);
            } catch (Exception e) {
                return null;
            }
        }

        if (null != constructor) {
            View view = null;
            try {
                view = constructor.newInstance(context, attrs);
            } catch (Exception e) {
                return null;
            }
            return view;
        }

        return null;
    }
    private static final String[] mClassPrefixList = {
            "android.widget.",
            "android.view.",
            "android.webkit."
    };
    private static final Class<?>[] mConstructorSignature = new Class[]{
            Context.class,
            AttributeSet.class};
    private static final HashMap<String, Constructor<? extends View>> sConstructorMap =
            new HashMap<>();

}
