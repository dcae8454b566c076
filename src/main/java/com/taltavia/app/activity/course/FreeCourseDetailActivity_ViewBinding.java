/*
 * Binds the free course detail screen's views to fields of the target activity by looking up each
 * resource id in the source view, and clears those fields again on unbind. The constructor runs
 * the parent binding first, so the base-class views are bound before this screen's own fields.
 * Unbind reverses the constructor: the parent releases its part, then each field assigned here is
 * set back to null.
 */
package com.taltavia.app.activity.course;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseFragmentActivity_ViewBinding;
import com.taltavia.app.view.CustomViewPager;
import com.taltavia.app.view.XCRoundRectImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeCourseDetailActivity_ViewBinding<T extends FreeCourseDetailActivity> extends BaseFragmentActivity_ViewBinding<T> {
  @UiThread
  public FreeCourseDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // ButterKnife's required lookups fail at bind time when an id is not in the inflated layout or
    // its view is not of the given class, and the quoted field text names the culprit in that
    // error, so each string must match the field it assigns.
    target.smartRefreshLayoutChapter = Utils.findRequiredViewAsType(source, R.id.chapter_smartRefreshLayout, "field 'smartRefreshLayoutChapter'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.myMainScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCourseCode = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_code, "field 'tvCourseCode'", TextView.class);
    target.btnCoursePublic = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_public, "field 'btnCoursePublic'", Button.class);
    // The included summary and chapter sections are bound with the untyped lookup, so these fields
    // get a plain View and no cast is checked.
    target.includeSummary = Utils.findRequiredView(source, R.id.free_course_detail_include_summary, "field 'includeSummary'");
    target.includeChapter = Utils.findRequiredView(source, R.id.free_course_detail_include_chapter, "field 'includeChapter'");
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.free_course_detail_img, "field 'imgIcon'", XCRoundRectImageView.class);
    target.tvContentHiden = Utils.findRequiredViewAsType(source, R.id.free_course_detail_content_hidden, "field 'tvContentHiden'", TextView.class);
    target.tvContentShow = Utils.findRequiredViewAsType(source, R.id.free_course_detail_content_show, "field 'tvContentShow'", TextView.class);
    target.tvContentOpen = Utils.findRequiredViewAsType(source, R.id.free_course_detail_content_open, "field 'tvContentOpen'", TextView.class);
    // These three views are also bound untyped; only View methods can be used on them without a
    // cast in the activity.
    target.viewSummary = Utils.findRequiredView(source, R.id.free_course_detail_view_summary, "field 'viewSummary'");
    target.viewChapter = Utils.findRequiredView(source, R.id.free_course_detail_view_chapter, "field 'viewChapter'");
    target.viewComment = Utils.findRequiredView(source, R.id.free_course_detail_view_comment, "field 'viewComment'");
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.free_course_detail_tv_summary, "field 'tvSummary'", TextView.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.free_course_detail_tv_chapter, "field 'tvChapter'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.free_course_detail_tv_comment, "field 'tvComment'", TextView.class);
    target.layoutSummaryTop = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_detail_summary_top, "field 'layoutSummaryTop'", LinearLayout.class);
    target.tvSummaryDetail = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_detail_summary_detail, "field 'tvSummaryDetail'", TextView.class);
    target.tvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_detail_summary_title, "field 'tvSummaryTitle'", TextView.class);
    target.imgSummaryIcon = Utils.findRequiredViewAsType(source, R.id.free_course_detail_summary_icon, "field 'imgSummaryIcon'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.free_course_detail_price, "field 'tvPrice'", TextView.class);
    target.tvIsFree = Utils.findRequiredViewAsType(source, R.id.free_course_detail_isfree, "field 'tvIsFree'", TextView.class);
    target.tvStudyCount = Utils.findRequiredViewAsType(source, R.id.free_course_detail_study_count, "field 'tvStudyCount'", TextView.class);
    // The chapter list is looked up inside the included chapter layout; since source is the root
    // view, views nested in includes are found as long as their ids are unique in the tree.
    target.recyclerViewChapter = Utils.findRequiredViewAsType(source, R.id.include_freecourse_detail_chapter_recycleview, "field 'recyclerViewChapter'", XRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.free_course_detail_detail_viewpager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so the local still points at the
    // activity whatever the parent does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulling each field drops the activity's references to the view tree, so a field used after
    // unbind is null rather than a stale view; any field added to the constructor needs a matching
    // line here.
    target.smartRefreshLayoutChapter = null;
    target.nestedScrollView = null;
    target.tvCourseTitle = null;
    target.tvCourseNum = null;
    target.tvCourseCode = null;
    target.btnCoursePublic = null;
    target.includeSummary = null;
    target.includeChapter = null;
    target.imgIcon = null;
    target.tvContentHiden = null;
    target.tvContentShow = null;
    target.tvContentOpen = null;
    target.viewSummary = null;
    target.viewChapter = null;
    target.viewComment = null;
    target.tvSummary = null;
    target.tvChapter = null;
    target.tvComment = null;
    target.layoutSummaryTop = null;
    target.tvSummaryDetail = null;
    target.tvSummaryTitle = null;
    target.imgSummaryIcon = null;
    target.tvPrice = null;
    target.tvIsFree = null;
    target.tvStudyCount = null;
    target.recyclerViewChapter = null;
    target.viewPager = null;
  }
}
