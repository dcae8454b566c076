/*
 * One answer option with name, description and a checked flag, all settable, so options can be
 * built and their selection toggled in place; QuestionBean keeps them in questionOptions.
 */
package com.taltavia.app.data.answer;

/**
 * 试题选项
 */
public class QuestionOptionBean {

    private String name;
    private String description;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
