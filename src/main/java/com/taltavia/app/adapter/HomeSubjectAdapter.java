/*
 * Binds SubjectsInfo items into rows with a name, an intro, a course count, a free badge and a
 * cover loaded through Glide. A tap on the row's top view sends the row position and the subject
 * id to the OnStartStudyListener, if one is set.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.utils.GlideUtil;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.XCRoundRectImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeSubjectAdapter extends CommonAdapter<SubjectsInfo> {


    private Context context;

    private OnStartStudyListener listener;

    public void setOnStartStudyListener(OnStartStudyListener onStartStudyListener) {
        this.listener = onStartStudyListener;
    }

    public HomeSubjectAdapter(Context context, List<SubjectsInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, final SubjectsInfo item, final int position) {
        helper.setText(R.id.item_layout_home_subject_title, item.getName());
        helper.setText(R.id.item_layout_home_subject_content, item.getIntro());
        // Uses getNum for the count, while FreeCourseListAdapter fills the same course_num format
        // with the unit count.
        helper.setText(R.id.item_layout_home_subject_count, String.format(Res.getString(R.string.course_num), item.getNum()));
        // The badge shows only when is_free is exactly 1; INVISIBLE keeps its space in the layout.
        if (1 == item.getIs_free()) {
            helper.getView(R.id.item_layout_home_subject_free).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_layout_home_subject_free).setVisibility(View.INVISIBLE);
        }
        XCRoundRectImageView imgIcon = helper.getView(R.id.item_layout_home_subject_img);
        GlideUtil glideUtil = new GlideUtil();
        Glide.with(context).load(item.getCover()).apply(glideUtil.getOptions(context)).into(imgIcon);

        helper.getView(R.id.item_layout_home_subject_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The subject id is read from the item captured when this row was bound.
                    listener.onCourseDetail(position, item.getSubject_id());
                }

            }
        });

    }

    public interface OnStartStudyListener {
        void onCourseDetail(int position, String subject_id);
    }
}
