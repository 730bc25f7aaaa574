package com.syvovan.HaiJiang.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches the fragments of one container by showing one and hiding the one shown before; each
 * fragment is added once and kept.
 */
public class FragmentHelp {

    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private List<Fragment> added = new ArrayList<>();

    public FragmentHelp(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Records the fragment added under tag, or else fragment, as the one now shown.
     */
    public void setCurrentFragment(String tag, Fragment fragment) {
        Fragment tagged = fragmentManager.findFragmentByTag(tag);
        this.currentFragment = tagged != null ? tagged : fragment;
    }

    /**
     * Shows fragment in containerId under tag, adding it the first time, and hides the fragment
     * shown before.
     */
    public void add(Fragment fragment, int containerId, String tag) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded() || added.contains(fragment)) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
            added.add(fragment);
        }
        transaction.commitAllowingStateLoss();
        setCurrentFragment(tag, fragment);
    }
}
