/*
 * Fetches the question bank for a unit and prepares it for display. getQuestionBank asks
 * QuestionBankModel for the data, and the success callback resets each question's answer state and
 * builds lettered option objects from its raw choice strings. It then hands the whole result to
 * the view. The constructor registers the presenter with its view, and start and onDestroy do
 * nothing. A server error or a load failure only shows a short toast with the message.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.data.answer.QuestionBean;
import com.taltavia.app.data.answer.QuestionOptionBean;
import com.taltavia.app.data.answer.ReturnQuestionInfo;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.QuestionBankContract;
import com.taltavia.app.task.model.QuestionBankModel;
import com.taltavia.mvp.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankPresenter implements QuestionBankContract.Presenter {

    private Context context;
    private QuestionBankContract.View view;
    private QuestionBankModel model;

    /**
     * Creates its own model and registers itself with the view at once, so the view can call
     * getQuestionBank as soon as construction returns.
     */
    public QuestionBankPresenter(Context context, QuestionBankContract.View view) {
        this.context = context;
        this.view = view;
        model = new QuestionBankModel();

        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getQuestionBank(String unitId, int type) {
        model.getQuestionBank(context, unitId, type, new OnLoadListener<ReturnQuestionInfo>() {

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnQuestionInfo> t) {
                Activity activity =  (Activity) context;
                // Drops the response when the hosting screen is gone or closing, so the view is
                // never updated after it has left.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (!t.isOk()) {
                    ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                    return;
                }

                // The questions are changed in place inside the response, so the view receives the
                // same objects with their answer state freshly reset.
                int listSize = t.getData().getData().size();
                for (int i = 0; i < listSize; i++) {
                    QuestionBean questionBean = t.getData().getData().get(i);

                    // -1 means no option chosen yet, and each question starts uncommitted.
                    questionBean.setCheckeNum(-1);
                    questionBean.setCommited(false);

                    List<QuestionOptionBean> listOptions = new ArrayList<>();

                    for (int j = 0; j < questionBean.getChoices().size(); j++) {

                        QuestionOptionBean questionOptionBean = new QuestionOptionBean();
                        // Labels options by position: j = 0 gives "A", j = 2 gives "C".
                        questionOptionBean.setName((char)('A'+j)+"");
                        questionOptionBean.setDescription(questionBean.getChoices().get(j));
                        questionOptionBean.setChecked(false);
                        listOptions.add(questionOptionBean);
                    }

                    questionBean.setQuestionOptions(listOptions);

                }

                // The view gets the outer wrapper, not only the question list.
                view.returnQuestionBank(t.getData());

            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(), errMsg);
            }
        });
    }
}
