/*
 * Gives the notice pager a new NoticeFragment for each position, passing it the index; the page
 * count is read from the static NoticePortActivity.dataList, so that list must be filled before
 * the pager asks.
 */
package com.taltavia.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.taltavia.app.activity.fragment.NoticeFragment;
import com.taltavia.app.module.personal.NoticePortActivity;

public class NoticeMenuAdapter extends FragmentStatePagerAdapter {

    public NoticeMenuAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new NoticeFragment(position);
    }

    @Override
    public int getCount() {
        return NoticePortActivity.dataList.size();
    }
}
