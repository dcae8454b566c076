/*
 * A ButterKnife view binding: after the base binding runs, the constructor looks up the top
 * LinearLayout and the icon ImageView in the source view and stores them in the activity's fields,
 * and unbind sets those fields back to null.
 */
package com.taltavia.app.activity.examenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class ExamEnterStep6Activity_ViewBinding<T extends ExamEnterStep6Activity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public ExamEnterStep6Activity_ViewBinding (T target, View source) {
    super (target, source);

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.layoutTop = Utils.findRequiredViewAsType (source, R.id.exam_enter_step6_top, "field 'layoutTop'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType (source, R.id.exam_enter_step6_img, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind, so this class still clears its own two fields on
    // the same activity afterwards.
    T target = this.target;

    super.unbind ();

    target.layoutTop = null;
    target.imgIcon = null;
  }
}
