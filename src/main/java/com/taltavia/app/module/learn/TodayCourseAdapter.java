/*
 * Fills the rows of today's course list from DayCourseBean.UnitsBean items for LearnFragment. Each
 * row shows a title, a duration and a cover image. getStudyable decides whether the row shows a
 * start-study button, which forwards to the item click callback, or a not-studyable label.
 * ViewHolder gets its views through KnifeKit.bind.
 */
package com.taltavia.app.module.learn;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.R;
import com.taltavia.app.data.calendar.DayCourseBean;
import com.taltavia.app.view.banner.GlideImageLoader;
import com.taltavia.mvp.base.SimpleRecAdapter;
import com.taltavia.mvp.kit.KnifeKit;

public class TodayCourseAdapter extends SimpleRecAdapter<DayCourseBean.UnitsBean, TodayCourseAdapter.ViewHolder> {


    public TodayCourseAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_today_course;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DayCourseBean.UnitsBean item = data.get(position);
        // A null item returns early, so a recycled row keeps whatever it showed before.
        if (item == null) return;
        holder.titleToday.setText(item.getTitle());
        holder.timeToday.setText("课程时长:" + item.getMedia().getDuration());
        // Only 0 shows the not-studyable label; any other value shows the start-study button. The
        // listener is set only on studyable rows.
        if (item.getStudyable() == 0) {
            holder.btnNoStudy.setVisibility(View.VISIBLE);
            holder.btnStudyToday.setVisibility(View.GONE);
        } else {
            holder.btnNoStudy.setVisibility(View.GONE);
            holder.btnStudyToday.setVisibility(View.VISIBLE);
            holder.btnStudyToday.setOnClickListener(view -> {
                if (getRecItemClick() != null) {
                    // Tag 1 marks the start-study button. position is the one captured when the
                    // row was bound.
                    getRecItemClick().onItemClick(position, item, 1, holder);
                }
            });
        }
        new GlideImageLoader().displayImage(context, item.getCover(), holder.iconToday);

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_today)
        ImageView iconToday;
        @BindView(R.id.time_today)
        TextView timeToday;
        @BindView(R.id.title_today)
        TextView titleToday;
        //开始学习按钮
        @BindView(R.id.btn_study_today)
        TextView btnStudyToday;
        //暂不可学习按钮
        @BindView(R.id.btn_no_study)
        TextView btnNoStudy;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
