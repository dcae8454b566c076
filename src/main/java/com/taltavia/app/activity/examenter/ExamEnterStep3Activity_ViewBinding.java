/*
 * Finds the views of ExamEnterStep3Activity in its layout, stores them in the activity's fields,
 * and sends taps on the back and location views to the activity's onClick. unbind undoes all of
 * it. Each lookup uses findRequiredViewAsType or findRequiredView, which fail with the quoted
 * field or method description when the id is missing. The two clickable views are kept in fields
 * so unbind can detach their listeners.
 */
package com.taltavia.app.activity.examenter;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseFragmentActivity_ViewBinding;
import com.taltavia.app.view.CustomViewPager;
import com.taltavia.app.view.XCRoundRectImageView;

public class ExamEnterStep3Activity_ViewBinding<T extends ExamEnterStep3Activity> extends BaseFragmentActivity_ViewBinding<T> {
  /**
   * The back view, kept only so unbind can remove its click listener.
   */
  private View view2131296502;

  /**
   * The location view, kept for the same reason.
   */
  private View view2131296509;

  @UiThread
  public ExamEnterStep3Activity_ViewBinding(final T target, View source) {
    // The base class binds its own views first.
    super(target, source);

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_title, "field 'tvTitle'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_cityname, "field 'tvCityName'", TextView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_background, "field 'imgBackground'", ImageView.class);
    target.viewPagerCollege = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_viewpager_college, "field 'viewPagerCollege'", ViewPager.class);
    target.viewPagerPro = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_viewpager_professional, "field 'viewPagerPro'", CustomViewPager.class);
    target.imgProLogo = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_pro_icon, "field 'imgProLogo'", XCRoundRectImageView.class);
    target.layoutCollegeTop = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_linerlayout_college_top, "field 'layoutCollegeTop'", LinearLayout.class);
    target.layoutCollege = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_linerlayout_college, "field 'layoutCollege'", LinearLayout.class);
    target.layoutPro = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_linerlayout_pro, "field 'layoutPro'", LinearLayout.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvPriceNow = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_price_now, "field 'tvPriceNow'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.exam_enter_step3_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_enter_step3_back, "method 'onClick'");
    view2131296502 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap usually reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_enter_step3_location, "method 'onClick'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind(), and the fields below are then set to null through
    // it.
    T target = this.target;
    super.unbind();

    target.scrollView = null;
    target.tvTitle = null;
    target.tvCityName = null;
    target.imgBackground = null;
    target.viewPagerCollege = null;
    target.viewPagerPro = null;
    target.imgProLogo = null;
    target.layoutCollegeTop = null;
    target.layoutCollege = null;
    target.layoutPro = null;
    target.tvPriceOld = null;
    target.tvPriceNow = null;
    target.tvCount = null;

    // Removing the listeners drops their references to the activity.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
