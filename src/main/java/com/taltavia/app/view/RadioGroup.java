/*
 * Single-choice group for RadioButtons nested at any depth. After inflation, bindButtons walks the
 * tree, records the initially checked id and attaches one shared listener. That listener unchecks
 * the previous button and reports the new id; buttons added later are not bound.
 */
package com.taltavia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可多行排列的单选组：管理嵌套在任意层级里的 RadioButton
 */
public class RadioGroup extends LinearLayout {
    private OnCheckedChangeListener listener;
    /**
     * The id of the selected button, or View.NO_ID while none is selected.
     */
    private int checkedId = View.NO_ID;

    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        // Uncheck events and re-checks of the current button are ignored, which also keeps the
        // setChecked(false) below from triggering a second report.
        if (!isChecked || button.getId() == checkedId) return;
        // Looked up before checkedId changes; with NO_ID, findViewById returns null, so nothing is
        // unchecked.
        View old = findViewById(checkedId);
        checkedId = button.getId();
        if (old instanceof RadioButton) ((RadioButton) old).setChecked(false);
        if (listener != null) listener.onCheckedChanged(this, checkedId);
    };

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindButtons(this);
    }

    private void bindButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // If several buttons start checked, the last one in tree order becomes checkedId.
                if (((RadioButton) child).isChecked()) checkedId = child.getId();
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }
}
