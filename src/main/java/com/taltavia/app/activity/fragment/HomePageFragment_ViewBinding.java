/*
 * Binds HomePageFragment's view fields to the views in its inflated layout by resource id, and
 * sends clicks on six of those views to the fragment's single onClick method. The constructor does
 * all lookups and listener wiring in one pass. It also keeps its own reference to each clickable
 * view so that unbind can later detach the listeners. unbind reverses the work: it nulls every
 * bound field, clears the listeners and then drops the target. This makes the binding usable
 * exactly once.
 */
package com.taltavia.app.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.view.UPMarqueeView;
import com.taltavia.app.view.XCRoundRectImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind; a null value is how unbind
   * detects that the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the listener captures the fragment, so
   * leaving it attached would keep the fragment reachable from the view.
   */
  private View viewConsult;

  private View viewAsk;

  private View viewSchoolAll;

  private View viewGuideTop1;

  private View viewGuideTop2;

  private View viewGuideTop3;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts it to the given class; if the id is
    // missing or the type differs, ButterKnife throws and uses the quoted string to name the field
    // in its message.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.home_page_layout_empty, "field 'layoutEmpty'", FrameLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.home_page_home, "field 'layoutHome'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_page_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutFloatButton = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_floatbutton, "field 'layoutFloatButton'", LinearLayout.class);
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_banner_layout, "field 'layoutBanner'", LinearLayout.class);
    // This view is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field, and the same instance receives the listener.
    View view = Utils.findRequiredView(source, R.id.home_page_consult, "field 'layoutConsult' and method 'onClick'");
    target.layoutConsult = Utils.castView(view, R.id.home_page_consult, "field 'layoutConsult'", LinearLayout.class);
    viewConsult = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // clicking, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so the fragment must tell them apart by the id
        // of the clicked view p0.
        target.onClick(p0);
      }
    });
    target.layoutGuide = Utils.findRequiredViewAsType(source, R.id.home_page_guide, "field 'layoutGuide'", LinearLayout.class);
    target.layoutSchool = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_school_layout, "field 'layoutSchool'", LinearLayout.class);
    target.layoutCourse = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_course_layout, "field 'layoutCourse'", LinearLayout.class);
    target.tvGuideTitle1 = Utils.findRequiredViewAsType(source, R.id.home_page_guide_title_1, "field 'tvGuideTitle1'", TextView.class);
    target.tvGuideTitle2 = Utils.findRequiredViewAsType(source, R.id.home_page_guide_title_2, "field 'tvGuideTitle2'", TextView.class);
    target.tvGuideTitle3 = Utils.findRequiredViewAsType(source, R.id.home_page_guide_title_3, "field 'tvGuideTitle3'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_scrollview, "field 'scrollView'", ScrollView.class);
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.home_page_queeview, "field 'upMarqueeView'", UPMarqueeView.class);
    target.imgSchool = Utils.findRequiredViewAsType(source, R.id.include_layout_home_school_icon, "field 'imgSchool'", XCRoundRectImageView.class);
    // This view gets only a listener and no field, which is why the description mentions just the
    // method; the local variable view is reused for each such lookup.
    view = Utils.findRequiredView(source, R.id.home_page_ask, "method 'onClick'");
    viewAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_layout_home_school_all, "method 'onClick'");
    viewSchoolAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_guide_top_1, "method 'onClick'");
    viewGuideTop1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_guide_top_2, "method 'onClick'");
    viewGuideTop2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_guide_top_3, "method 'onClick'");
    viewGuideTop3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call fails here instead of
    // dereferencing the already-cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views of a layout that is no longer
    // shown.
    target.layoutEmpty = null;
    target.layoutHome = null;
    target.smartRefreshLayout = null;
    target.layoutFloatButton = null;
    target.layoutBanner = null;
    target.layoutConsult = null;
    target.layoutGuide = null;
    target.layoutSchool = null;
    target.layoutCourse = null;
    target.tvGuideTitle1 = null;
    target.tvGuideTitle2 = null;
    target.tvGuideTitle3 = null;
    target.scrollView = null;
    target.upMarqueeView = null;
    target.imgSchool = null;

    // Listeners are removed before the view references are dropped, since each listener closes
    // over target.
    viewConsult.setOnClickListener(null);
    viewConsult = null;
    viewAsk.setOnClickListener(null);
    viewAsk = null;
    viewSchoolAll.setOnClickListener(null);
    viewSchoolAll = null;
    viewGuideTop1.setOnClickListener(null);
    viewGuideTop1 = null;
    viewGuideTop2.setOnClickListener(null);
    viewGuideTop2 = null;
    viewGuideTop3.setOnClickListener(null);
    viewGuideTop3 = null;

    // Done last so that any repeat call hits the check at the top.
    this.target = null;
  }
}
