package com.taltavia.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a caller-supplied list of fragments, returning the list entry for each position. The
 * pager calls getItem only when the fragment manager holds no fragment for that position.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
