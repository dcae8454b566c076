/*
 * Binds the four views of ExamEnterProFragment from its inflated layout and clears them again on
 * unbind.
 */
package com.taltavia.app.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.R;
import com.taltavia.app.view.XCRoundRectImageView;

public class ExamEnterProFragment_ViewBinding<T extends ExamEnterProFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ExamEnterProFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or the view has
        // another type, so a layout change fails here rather than later in onCreateView.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.fragment_exam_enter_pro_content, "field 'tvContent'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.fragment_exam_enter_pro_icon, "field 'imgLogo'", XCRoundRectImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_exam_enter_pro_recycleview, "field 'recyclerView'", XRecyclerView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.fragment_exam_enter_pro_intro, "field 'tvIntro'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContent = null;
        target.imgLogo = null;
        target.recyclerView = null;
        target.tvIntro = null;


        // Dropping the fragment reference lets it be collected and marks the bindings as cleared.
        this.target = null;
    }
}
