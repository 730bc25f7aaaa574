/*
 * Delivers posted objects by tag to annotated methods of registered receivers. register and
 * unRegister keep a static map from tag to receiver list. post walks a copy of that list, and find
 * looks for @Accept methods whose tag matches and whose first parameter accepts the object. invoke
 * then calls each match right away or queues it on the main thread.
 */
package com.syvovan.HaiJiang.core.bus.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.syvovan.HaiJiang.core.bus.Accept;
import com.syvovan.HaiJiang.core.bus.IBus;
import com.syvovan.HaiJiang.core.bus.Model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static EventBus mSingleton;
    /**
     * Static, so every EventBus instance, getDefault included, shares one registry; it also serves
     * as the lock when the singleton is created.
     */
    private static final SparseArray<List<Object>> HODEL = new SparseArray<>();
    /**
     * Bound to the main Looper, so Model.MAIN calls run on the UI thread.
     */
    private Handler handler;

    public EventBus() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static EventBus getDefault() {
        if (mSingleton == null) {
            synchronized (HODEL) {
                if (mSingleton == null) {
                    mSingleton = new EventBus();
                }
            }
        }
        return mSingleton;
    }

    /**
     * A negative tag is ignored. Registering the same object twice stores it twice, so each post
     * to that tag calls it twice.
     */
    public void register(IBus bus) {
        if (bus.getRegisterTag() >= 0 && HODEL.indexOfKey(bus.getRegisterTag()) < 0) {
            List<Object> objects = new ArrayList<>();
            objects.add(bus);
            HODEL.put(bus.getRegisterTag(), objects);
        } else if (bus.getRegisterTag() >= 0) {
            List<Object> objects = HODEL.get(bus.getRegisterTag());
            objects.add(bus);
            HODEL.put(bus.getRegisterTag(), objects);
        }
    }

    /**
     * Removes one occurrence of the receiver; the tag's list stays in the map even when it becomes
     * empty.
     */
    public void unRegister(IBus bus) {
        if (bus.getRegisterTag() >= 0 && HODEL.indexOfKey(bus.getRegisterTag()) >= 0) {
            List<Object> objects = HODEL.get(bus.getRegisterTag());
            objects.remove(bus);
            HODEL.put(bus.getRegisterTag(), objects);
        }
    }

    public void post(Object object, int tag) {
        List<Object> objects = HODEL.get(tag);
        if (objects != null) {
            // Walks a copy, so receivers that register or unregister during delivery don't change
            // this pass.
            objects = new ArrayList<>(objects);
            for (int i = 0; i < objects.size(); i++) {
                find(objects.get(i), object, tag);
            }
        }
    }

    private void find(Object target, Object object, int tag) {
        // Only the receiver's own declared methods are scanned, so inherited ones are missed. For
        // example, post("hi", 3) calls @Accept(3) on(String) but skips @Accept(3) on(Integer).
        Method[] methods = target.getClass().getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            Accept accept = m.getAnnotation(Accept.class);
            if (accept != null) {
                if (tag == accept.value()) {
                    // Only the first parameter type is read, so each @Accept method must declare
                    // at least one; the object is passed as the single argument.
                    Class<?> type = m.getParameterTypes()[0];
                    if (object.getClass().getName().equals(type.getName()) || type.isAssignableFrom(object.getClass())) {
                        m.setAccessible(true);
                        try {
                            invoke(m, target, object, accept.model());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private void invoke(final Method m, final Object target, final Object o, Model model) throws InvocationTargetException, IllegalAccessException {
        if (model == Model.CURRENT) {
            m.invoke(target, o);
        } else if (model == Model.MAIN) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        m.invoke(target, o);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // For MAIN this logs when the call is queued, not when it runs.
        Log.e("EventBus", "执行了: " + m.getName());
    }
}
