/*
 * A FragmentStatePagerAdapter that serves pages from a list of fragments the caller supplies.
 * setFragments swaps the list. It first removes the old fragments from the fragment manager at
 * once. Because getItemPosition reports every page as gone, notifyDataSetChanged makes the pager
 * rebuild all pages from the new list.
 */
package com.syvovan.HaiJiang.view.xiding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ViewPager_Fragment_Adapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private FragmentManager fm;


    /**
     * This constructor leaves the list and the manager null, so getItem and getCount need
     * setFragments to be called first.
     */
    public ViewPager_Fragment_Adapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPager_Fragment_Adapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.fm = fm;
        this.mFragments = mFragments;
    }

    public ViewPager_Fragment_Adapter(FragmentManager fm, String[] titles, List<Fragment> mFragments) {
        super(fm);
        this.fm = fm;
        this.mFragments = mFragments;
    }


    /**
     * The old fragments are removed in one transaction. executePendingTransactions runs that
     * removal at once, before the new list goes in. When no list was set yet, fm is not touched.
     */
    public void setFragments(ArrayList fragments) {
        if (mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mFragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        mFragments = fragments;
        notifyDataSetChanged();
    }


    /**
     * The item id is the position itself.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that no existing page is still valid, so every page is
        // recreated through getItem.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {

        return mFragments.size();
    }

}
