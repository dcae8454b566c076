/*
 * Lists SubjectsInfo courses with a running number, name, code, class-hour count and credit.
 * onBindViewHolder fills the five text views of a ViewHolder that KnifeKit binds on creation. The
 * code and credit texts come from format strings in resources. No click listener is set, so rows
 * only display data.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.R;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.utils.Res;
import com.taltavia.mvp.base.SimpleRecAdapter;
import com.taltavia.mvp.kit.KnifeKit;

/**
 * 课程列表
 */

public class CourseListAdapter extends SimpleRecAdapter<SubjectsInfo,CourseListAdapter.ViewHolder> {

    public final static int TAG_VIEW = 0;

    public CourseListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_layout_course_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final SubjectsInfo item = data.get(position);

        // Numbers start at 1 and are padded to two digits: position 0 gives 01., position 8 gives
        // 09., position 9 gives 10., and position 99 gives 100.
        int pos = position + 1;

        String strPos = pos + ".";

        if (pos < 10) {
            strPos = "0" + pos + ".";
        }

        holder.tvNo.setText(strPos);
        holder.tvTitle.setText(item.getSubject_name());
        // The course_code resource must hold a format placeholder that fits the value getCode
        // returns.
        holder.tvCode.setText(String.format(Res.getString(R.string.course_code), item.getCode()));
        // getCourses must not return null, because this line and the credit line below both call
        // into it.
        holder.tvTime.setText("学时 " + item.getCourses().getUnit_count());
        holder.tvCredit.setText(String.format(Res.getString(R.string.course_credit), item.getCourses().getCredit()));
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_layout_course_list_no)
        TextView tvNo;
        @BindView(R.id.item_layout_course_list_title)
        TextView tvTitle;
        @BindView(R.id.item_layout_course_list_code)
        TextView tvCode;
        @BindView(R.id.item_layout_course_list_time)
        TextView tvTime;
        @BindView(R.id.item_layout_course_list_credit)
        TextView tvCredit;

        public ViewHolder(View itemView) {
            super(itemView);

            KnifeKit.bind(this, itemView);
        }
    }
}
