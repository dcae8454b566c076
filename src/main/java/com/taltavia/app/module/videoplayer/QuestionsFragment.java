/*
 * Loads the question bank for the unit id given to newInstance and lists it. Tapping any question
 * opens AnswerTipActivity with a title and the total question count. Loading goes through a
 * QuestionBankPresenter created in bindUI with this fragment as its view. The result arrives in
 * returnQuestionBank and is stored in the static list before it is shown.
 */
package com.taltavia.app.module.videoplayer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.taltavia.app.R;
import com.taltavia.app.activity.answering.AnswerTipActivity;
import com.taltavia.app.data.answer.QuestionBean;
import com.taltavia.app.data.answer.ReturnQuestionInfo;
import com.taltavia.app.databinding.FragmentQuestionsBinding;
import com.taltavia.app.task.interfac.QuestionBankContract;
import com.taltavia.app.task.presenter.QuestionBankPresenter;
import com.taltavia.mvp.base.BaseFragment;
import com.taltavia.mvp.mvp.XPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放页“试题”：本节试题，点击开始答题
 */
public class QuestionsFragment extends BaseFragment<FragmentQuestionsBinding, XPresent> implements QuestionBankContract.View {

    /**
     * Static, so it is shared by every instance and keeps the last loaded bank after this fragment
     * is gone; the click handler reads its size.
     */
    public static List<QuestionBean> mQuestionlist = new ArrayList<>();
    private QuestionsAdapter adapter;

    public static QuestionsFragment newInstance(String unitId) {
        Bundle args = new Bundle();
        args.putString("unitId", unitId);
        QuestionsFragment fragment = new QuestionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        adapter = new QuestionsAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setRecItemClick(new RecyclerItemCallback<QuestionBean, QuestionsAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, QuestionBean model, int tag, QuestionsAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The tapped question is not used; the count comes from the whole list, so 5
                // loaded questions give "共5题".
                AnswerTipActivity.start(context, "课后练习", "共" + mQuestionlist.size() + "题");
            }
        });
        // The presenter is created here and kept in no field; the framework's XPresent slot is not
        // used for loading.
        new QuestionBankPresenter(context, this).getQuestionBank(getArguments().getString("unitId"), 2);
    }

    @Override
    public void returnQuestionBank(ReturnQuestionInfo data) {
        // Replaces the static reference with the new list, then hands that same list to the
        // adapter.
        mQuestionlist = data.getData();
        adapter.setData(mQuestionlist);
    }

    @Override
    public void setPresenter(QuestionBankContract.Presenter presenter) {
    }
}
