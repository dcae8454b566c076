/*
 * Pager adapter whose page count follows the static dataListPro list on ExamEnterStep3Activity.
 * Each page is a new ExamEnterProFragment that is told its index through init. That list must be
 * non-null whenever the pager asks for its count.
 */
package com.taltavia.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.taltavia.app.activity.examenter.ExamEnterStep3Activity;
import com.taltavia.app.activity.fragment.ExamEnterProFragment;

public class ExamEnterProAdapter extends FragmentStatePagerAdapter {

    ExamEnterProFragment examEnterProFragment;

    public ExamEnterProAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        // The field keeps only the fragment made by the latest getItem call, which need not be the
        // page on screen.
        examEnterProFragment = ExamEnterProFragment.newInstance();
        examEnterProFragment.init(position);
        return examEnterProFragment;
    }

    @Override
    public int getCount() {
        // The size is read on every call, so list changes reach the pager only when it next asks
        // for the count.
        return ExamEnterStep3Activity.dataListPro.size();
    }

}
