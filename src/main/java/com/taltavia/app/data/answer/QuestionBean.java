/*
 * One test question: type, title, explanation, an int answer and the raw choices list, plus three
 * fields that carry answering state. questionOptions, checkeNum and commited have setters; the
 * rest are read-only.
 */
package com.taltavia.app.data.answer;

import java.util.List;

/**
 * 试题
 */
public class QuestionBean {

    private int type;
    private String title;
    private String explain;
    private int answer;
    private List<String> choices;
    /**
     * Filled only through setQuestionOptions; nothing in this class builds it from choices or
     * keeps the two lists in step.
     */
    private List<QuestionOptionBean> questionOptions;
    private int checkeNum;
    /**
     * false until setCommited(true) is called.
     */
    private boolean commited;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    public int getAnswer() {
        return answer;
    }

    public List<String> getChoices() {
        return choices;
    }

    public List<QuestionOptionBean> getQuestionOptions() {
        return questionOptions;
    }

    public void setQuestionOptions(List<QuestionOptionBean> questionOptions) {
        this.questionOptions = questionOptions;
    }

    public int getCheckeNum() {
        return checkeNum;
    }

    public void setCheckeNum(int checkeNum) {
        this.checkeNum = checkeNum;
    }

    public boolean isCommited() {
        return commited;
    }

    public void setCommited(boolean commited) {
        this.commited = commited;
    }
}
