/*
 * Creates and tears down presenters for views by reflection. register scans the view class's own
 * fields for @Prestener, builds each field's type through its constructor taking IBaseView,
 * injects it and records it in a map keyed by the view. unRegister finds the view in that map,
 * unbinds the presenters held in its annotated fields and drops the entry. MyApplication calls
 * both from its activity lifecycle hooks.
 */
package com.syvovan.HaiJiang.core.app;

import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.base.presenter.BasePresenter;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;

public class PresenterManager {
    private static PresenterManager mSingleton = null;

    // 存放需要解绑的Presenter对象
    private HashMap<IBaseView, BasePresenter> presenters = new HashMap<IBaseView, BasePresenter>();

    public static PresenterManager getSingleton() {
        if (mSingleton == null) {
            // Shares its lock object with ActivityManager's singleton creation.
            synchronized (ActivityManager.class) {
                if (mSingleton == null) {
                    mSingleton = new PresenterManager();
                }
            }
        }
        return mSingleton;
    }

    public void register(IBaseView view) {
        // 获取所有属性
        final Field[] declaredFields = view.getClass().getDeclaredFields();
        // 循环所有属性，找到所有Presenter属性,并new对象
        for (int i = 0; i < declaredFields.length; i++) {
            // 找到Presenter属性
            final Field field = declaredFields[i];
            // Field是否有对应注解
            Prestener annotation = field.getAnnotation(Prestener.class);
            // getDeclaredFields excludes inherited fields, so annotated fields declared in a
            // superclass get no presenter.
            if (annotation != null) {
                // 获取Field的类型:Class
                final Class<?> type = field.getType();
                // Needs a public constructor whose single parameter is declared as IBaseView; any
                // other constructor raises NoSuchMethodException, which is caught and leaves the
                // field unset.
                try {
                    // 通过反射构造实例
                    // 获取参数是IBaseView的构造方法
                    Constructor<?> constructor = type.getConstructor(IBaseView.class);
                    // 实例化Presenter传递一个当前对象
                    BasePresenter mPresenter = (BasePresenter) constructor.newInstance(view);
                    // Allows private annotated fields to be written.
                    field.setAccessible(true);
                    field.set(view, mPresenter);
                    // Reached only after successful injection, so a field that failed adds nothing
                    // to the map.
                    presenters.put(view, mPresenter);
                } catch (Exception e) {
                    // A failing field is logged and the loop continues with the remaining fields.
                    e.printStackTrace();
                }
            }
        }
    }

    public void unRegister(IBaseView view) {
        // 获取集合中指定元素
        BasePresenter presenter = presenters.get(view);
        // A view with no stored presenter is skipped entirely, including its other annotated
        // fields.
        if (presenter != null) {
            // Presenters of earlier annotated fields are not kept in the map; unbind them via the fields
            for (Field field : view.getClass().getDeclaredFields()) {
                if (field.getAnnotation(Prestener.class) != null) {
                    try {
                        field.setAccessible(true);
                        Object other = field.get(view);
                        // Fields left null by a failed creation fail the instanceof test; the
                        // mapped presenter is excluded because it is unbound below.
                        if (other instanceof BasePresenter && other != presenter) {
                            ((BasePresenter) other).unBind();
                        }
                    } catch (Exception e) {
                        // A failing field does not stop the remaining fields or the final unbind.
                        e.printStackTrace();
                    }
                }
            }
            // 解绑
            presenter.unBind();
            // 移除集合中元素
            presenters.remove(view);
        }
    }
}
