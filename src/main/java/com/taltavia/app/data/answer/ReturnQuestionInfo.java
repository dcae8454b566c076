/*
 * Read-only wrapper around a list of QuestionBean questions in data.
 */
package com.taltavia.app.data.answer;

import java.util.List;

public class ReturnQuestionInfo {

    private List<QuestionBean> data;

    public List<QuestionBean> getData() {
        return data;
    }
}
