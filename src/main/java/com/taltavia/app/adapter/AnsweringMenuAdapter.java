/*
 * Pages through the shared list in QuestionsFragment.mQuestionlist, creating a new
 * QuestionItemFragment for each position. The page count follows the list's size at the time it is
 * asked, and a null list gives no pages.
 */
package com.taltavia.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.taltavia.app.activity.fragment.QuestionItemFragment;
import com.taltavia.app.module.videoplayer.QuestionsFragment;

/**
 * 答题页：每道题一页
 */
public class AnsweringMenuAdapter extends FragmentStatePagerAdapter {

    public AnsweringMenuAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new QuestionItemFragment(position);
    }

    @Override
    public int getCount() {
        return QuestionsFragment.mQuestionlist == null ? 0 : QuestionsFragment.mQuestionlist.size();
    }
}
