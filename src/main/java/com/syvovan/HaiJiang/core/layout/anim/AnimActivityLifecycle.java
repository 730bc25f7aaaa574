package com.syvovan.HaiJiang.core.layout.anim;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvovan.HaiJiang.core.layout.LayoutFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each new activity a LayoutFactory, so the views it inflates get the custom_anim,
 * bury_point and auto attributes, and releases the factory with the activity. A LayoutInflater
 * takes one factory only, so it is set before the activity's onCreate (API 29+), where an
 * AppCompatActivity would set its own; LayoutFactory then makes AppCompat's views itself. An
 * inflater that already has a factory keeps it.
 */
public class AnimActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private Map<Activity, LayoutFactory> factories = new HashMap<>();

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater.getFactory() == null) {
            LayoutFactory factory = new LayoutFactory(activity);
            inflater.setFactory2(factory);
            factories.put(activity, factory);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LayoutFactory factory = factories.remove(activity);
        if (factory != null) {
            factory.destroy();
        }
    }
}
