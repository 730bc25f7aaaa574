/*
 * Keeps a process-wide list of live activities in registration order, filled and emptied by the
 * application's lifecycle callbacks. As a result, the last entry is the most recently created
 * activity that is still alive. One lazily created instance is shared by all callers.
 */
package com.syvovan.HaiJiang.core.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {
    private static ActivityManager mSingleton = null;

    private ArrayList<Activity> activities = new ArrayList<Activity>();//存放用户访问的Activity,每个Activity对象占一个位置

    /**
     * 获取Activity堆栈单例
     */
    public static ActivityManager getSingleton() {
        if (mSingleton == null) {
            synchronized (ActivityManager.class) {
                // Checked again inside the lock so that a thread that waited on the lock does not
                // create a second instance.
                if (mSingleton == null) {
                    mSingleton = new ActivityManager();
                }
            }
        }
        return mSingleton;
    }

    /**
     * 用户访问某 Activity 时，将它加入到堆栈
     */
    public void register(Activity activity) {
        activities.add(activity);
    }

    /**
     * 用户关闭某 Activity 时，从堆栈中将它移除
     */
    public void unRegister(Activity activity){
        // Removes the first matching entry and does nothing if the activity was never registered.
        activities.remove(activity);
    }

    /**
     * 获取当前页面的Activity
     */
    public Activity getTopActivity(){
        // With three registered activities this returns index 2; with none it calls get(-1) and
        // throws IndexOutOfBoundsException.
        return activities.get(getSize() - 1);
    }

    /**
     * 堆栈中的全部Activity（副本，注册顺序）
     */
    public List<Activity> getActivities() {
        // Returns a copy, so callers can iterate while activities are registered or removed.
        return new ArrayList<Activity>(activities);
    }

    /**
     * 获取栈的大小
     */
    public int getSize(){
        return activities.size();
    }
}
