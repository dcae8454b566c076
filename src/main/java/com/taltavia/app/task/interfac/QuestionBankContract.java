/*
 * Declares one request that loads a question bank for a unit id and an int type, and the view
 * callback that receives the result as a ReturnQuestionInfo.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;
import com.taltavia.app.data.answer.ReturnQuestionInfo;

public class QuestionBankContract {

    public interface  Presenter extends BasePresenter {
        /**
         * 获取题库
         * @param unitId
         * @param type
         */
        void getQuestionBank(String unitId, int type);

    }

    public interface View extends BaseView<Presenter>{
        /**
         * 显示题库
         * @param data
         */
        void returnQuestionBank(ReturnQuestionInfo data);

    }

}
