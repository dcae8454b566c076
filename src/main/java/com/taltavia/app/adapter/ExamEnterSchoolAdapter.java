/*
 * Pager adapter whose page count follows ExamEnterStep3Activity.dataListSchool. getItem builds a
 * new ExamEnterSchoolFragment for the requested index, and no fragment is kept by the adapter.
 */
package com.taltavia.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.taltavia.app.activity.examenter.ExamEnterStep3Activity;
import com.taltavia.app.activity.fragment.ExamEnterSchoolFragment;

public class ExamEnterSchoolAdapter extends FragmentStatePagerAdapter {

    public ExamEnterSchoolAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        ExamEnterSchoolFragment examEnterSchoolFragment = ExamEnterSchoolFragment.newInstance();
        examEnterSchoolFragment.init(position);
        return examEnterSchoolFragment;
    }

    @Override
    public int getCount() {
        // The static list must be non-null by the time the pager queries it, or this throws.
        return ExamEnterStep3Activity.dataListSchool.size();
    }

}
