/*
 * Binds the name, the summary, the two badge buttons and the logo of ExamEnterSchoolFragment, and
 * releases them on unbind.
 */
package com.taltavia.app.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.view.ZQImageViewRoundOval;

public class ExamEnterSchoolFragment_ViewBinding<T extends ExamEnterSchoolFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ExamEnterSchoolFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the inflated view or has a different class.
        // For example, a badge that is no longer a Button in the layout fails at bind time.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.fragment_exam_enter_college_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.fragment_exam_enter_college_content, "field 'tvContent'", TextView.class);
        target.btn985 = Utils.findRequiredViewAsType(source, R.id.fragment_exam_enter_college_is985, "field 'btn985'", Button.class);
        target.btn211 = Utils.findRequiredViewAsType(source, R.id.fragment_exam_enter_college_is211, "field 'btn211'", Button.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.fragment_exam_enter_college_icon, "field 'imgLogo'", ZQImageViewRoundOval.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run once; the null target left afterwards makes a repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvContent = null;
        target.btn985 = null;
        target.btn211 = null;
        // Nulling the fields lets the views be collected once the fragment's view is gone.
        target.imgLogo = null;

        this.target = null;
    }
}
