/*
 * Shows one row per course category, each with a title, an intro and a nested XRecyclerView that
 * lists the category's subjects through a FreeCourseListAdapter in card style. Taps on a nested
 * subject and on the category's "all" view are passed to OnCallbackClickListener together with the
 * outer row position, so the receiver knows which category was tapped.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.Constants;
import com.taltavia.app.R;
import com.taltavia.app.data.course.SubjectsInfo;

import java.util.List;

public class HomeCourseAdapter extends CommonAdapter<SubjectsInfo> {


    /**
     * May stay null; both click paths check it and do nothing without it.
     */
    private OnCallbackClickListener onCallbackClickListener;

    public void setOnCallbackClickListener(OnCallbackClickListener onCallbackClickListener) {
        this.onCallbackClickListener = onCallbackClickListener;
    }
    private Context context;
    /**
     * Overwritten on every convert, so it only ever holds the inner adapter of the row bound most
     * recently.
     */
    private FreeCourseListAdapter adapter;


    public HomeCourseAdapter(Context context, List<SubjectsInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, final SubjectsInfo item, final int position) {
        helper.setText(R.id.layout_home_course_title,item.getTitle());
        helper.setText(R.id.layout_home_course_content, item.getIntro());
        // Only the featured type can show the empty view, and only when its list is null or empty;
        // every other type always shows the "all" view. getType() must not be null here.
        if(item.getType().equals(Constants.COURSE_TYPE_FEATURE)){
            if(item.getSubjectsInfoList() == null || item.getSubjectsInfoList().size() == 0){
                helper.getView(R.id.layout_home_course_none).setVisibility(View.VISIBLE);
                helper.getView(R.id.layout_home_course_all).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.layout_home_course_none).setVisibility(View.GONE);
                helper.getView(R.id.layout_home_course_all).setVisibility(View.VISIBLE);
            }

        }else {
            helper.getView(R.id.layout_home_course_none).setVisibility(View.GONE);
            helper.getView(R.id.layout_home_course_all).setVisibility(View.VISIBLE);
        }
        XRecyclerView recyclerView = helper.getView(R.id.layout_home_course_recycleview);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new inner adapter and layout manager are created for every bound row; type 0 selects
        // the shadowed card style.
        adapter = new FreeCourseListAdapter(context, 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        // The inner list receives the category's own subjects, which for a featured category with
        // an empty state may be null or empty.
        adapter.setData(item.getSubjectsInfoList());
        adapter.setRecItemClick(new RecyclerItemCallback<SubjectsInfo, FreeCourseListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int pos, SubjectsInfo model, int tag, FreeCourseListAdapter.ViewHolder holder) {
                super.onItemClick(pos, model, tag, holder);
                if (onCallbackClickListener != null) {

                    // position is the outer category index captured at convert and pos the inner
                    // index; for example, tapping the third subject in the second category calls
                    // onCourseDetail(1, 2, subjectId).
                    onCallbackClickListener.onCourseDetail(position, pos, model.getSubject_id());
                }
            }
        });


        helper.getView(R.id.layout_home_course_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCallbackClickListener != null) {
                    // Reports only the category index, for opening the full course list of that
                    // category.
                    onCallbackClickListener.onCourseList(position);
                }
            }
        });

    }

    public interface OnCallbackClickListener {
        void onCourseDetail(int category, int position, String subject_id);
        void onCourseList( int category);
    }

}
