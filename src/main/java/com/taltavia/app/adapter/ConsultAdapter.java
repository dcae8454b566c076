/*
 * Pager adapter that creates a fresh ConsultFragment for each requested page.
 * FragmentStatePagerAdapter calls getItem only when a page has no live instance, and the number of
 * pages comes from getCount.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.taltavia.app.activity.fragment.ConsultFragment;
import com.taltavia.app.data.home.PostsInfo;

import java.util.List;

public class ConsultAdapter extends FragmentStatePagerAdapter {

    private List<PostsInfo> list;
    Context context;

    public ConsultAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        ConsultFragment consultFragment = ConsultFragment.newInstance();
        // The page index is handed over right after newInstance, so the fragment knows its page
        // before the pager attaches it.
        consultFragment.init(position);
        return consultFragment;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
