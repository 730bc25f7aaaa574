/*
 * Process-wide singleton that registers one AnimActivityLifecycle callback with the application.
 * init must run before getInstance, which returns null until then.
 */
package com.syvovan.HaiJiang.core.layout.anim;

import android.app.Application;

public class AnimManager {
    private static AnimManager instance;
    private Application application;
    private AnimActivityLifecycle animActivityLifecycle;
    public static void init(Application application) {
        // The lock and the null check make repeated init calls keep the first instance, so the
        // callback is registered only once.
        synchronized (AnimManager.class) {
            if (instance == null) {
                instance = new AnimManager(application);
            }
        }
    }

    public static AnimManager getInstance() {
        return instance;
    }

    private AnimManager(Application application) {
        this.application = application;
        animActivityLifecycle=new AnimActivityLifecycle();
        application.registerActivityLifecycleCallbacks(animActivityLifecycle);
    }

}
