/*
 * Serves a fixed list of fragments to a view pager, treating a null list as zero pages.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TableAdapter extends FragmentPagerAdapter {
    private List<Fragment> listFrag;

    public TableAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        listFrag = list;
    }

    @Override
    public Fragment getItem(int position) {
        if (listFrag != null) {
            return listFrag.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (listFrag != null) {
            return listFrag.size();
        }
        return 0;
    }

    /**
     * FragmentPagerAdapter uses this id to find an already added fragment, so each page's id is
     * its position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every tab title is empty.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
