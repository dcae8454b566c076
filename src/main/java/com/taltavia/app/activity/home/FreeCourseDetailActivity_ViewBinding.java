/*
 * Connects the activity's annotated fields to views in the inflated layout, then releases them.
 * The constructor first lets BaseActivity_ViewBinding bind its own fields, then finds each view by
 * id under source and assigns it to target. unbind clears the same fields after the base has
 * unbound. Every @BindView field in FreeCourseDetailActivity has one line in each method, so
 * adding or removing a bound view means editing both.
 */
package com.taltavia.app.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;
import com.taltavia.app.view.XCRoundRectImageView;
import com.taltavia.app.view.XListView;

public class FreeCourseDetailActivity_ViewBinding<T extends FreeCourseDetailActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public FreeCourseDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The findRequired helpers fail with an error naming the quoted field when the id is absent,
    // and the AsType variant also checks the view class, so a layout change that drops or retypes
    // a view surfaces here at bind time.
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCourseCode = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_code, "field 'tvCourseCode'", TextView.class);
    target.btnCoursePublic = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_public, "field 'btnCoursePublic'", Button.class);
    // Plain findRequiredView is used where the field is typed as View, so no class check is made.
    target.includeSummary = Utils.findRequiredView(source, R.id.free_course_detail_include_summary, "field 'includeSummary'");
    target.includeChapter = Utils.findRequiredView(source, R.id.free_course_detail_include_chapter, "field 'includeChapter'");
    target.includeComment = Utils.findRequiredView(source, R.id.free_course_detail_include_comment, "field 'includeComment'");
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.free_course_detail_img, "field 'imgIcon'", XCRoundRectImageView.class);
    target.tvContentHiden = Utils.findRequiredViewAsType(source, R.id.free_course_detail_content_hidden, "field 'tvContentHiden'", TextView.class);
    target.tvContentShow = Utils.findRequiredViewAsType(source, R.id.free_course_detail_content_show, "field 'tvContentShow'", TextView.class);
    target.tvContentOpen = Utils.findRequiredViewAsType(source, R.id.free_course_detail_content_open, "field 'tvContentOpen'", TextView.class);
    target.viewSummary = Utils.findRequiredView(source, R.id.free_course_detail_view_summary, "field 'viewSummary'");
    target.viewChapter = Utils.findRequiredView(source, R.id.free_course_detail_view_chapter, "field 'viewChapter'");
    target.viewComment = Utils.findRequiredView(source, R.id.free_course_detail_view_comment, "field 'viewComment'");
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.free_course_detail_tv_summary, "field 'tvSummary'", TextView.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.free_course_detail_tv_chapter, "field 'tvChapter'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.free_course_detail_tv_comment, "field 'tvComment'", TextView.class);
    target.listViewChapter = Utils.findRequiredViewAsType(source, R.id.include_freecourse_detail_chapter_xlist, "field 'listViewChapter'", XListView.class);
    target.tvIsFree = Utils.findRequiredViewAsType(source, R.id.free_course_detail_isfree, "field 'tvIsFree'", TextView.class);
    target.tvStudyCount = Utils.findRequiredViewAsType(source, R.id.free_course_detail_study_count, "field 'tvStudyCount'", TextView.class);
    target.listViewSummary = Utils.findRequiredViewAsType(source, R.id.include_freecourse_detail_summary_listview, "field 'listViewSummary'", ListView.class);
    target.listViewComment = Utils.findRequiredViewAsType(source, R.id.include_freecourse_detail_comment_xlist, "field 'listViewComment'", XListView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and the fields are cleared
    // through that local.
    T target = (T) this.target;
    super.unbind();

    // Nulling every field drops the activity's references to the view tree once unbinding is done.
    target.tvCourseTitle = null;
    target.tvCourseNum = null;
    target.tvCourseCode = null;
    target.btnCoursePublic = null;
    target.includeSummary = null;
    target.includeChapter = null;
    target.includeComment = null;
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
    target.listViewChapter = null;
    target.tvIsFree = null;
    target.tvStudyCount = null;
    target.listViewSummary = null;
    target.listViewComment = null;
  }
}
