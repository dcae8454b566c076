/*
 * Renders one row per ScheduleInfo exam date: a label built from the date, and below it a nested
 * list of that date's subjects in which at most one subject can be flagged as chosen. Each convert
 * call builds a fresh inner CommonAdapter over a copy of item.getSubjects(), plus a click listener
 * that writes the flag into both the copy and the ScheduleInfo's own subject list, so the choice
 * stays on the data after the row is rebound.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.schedule.ScheduleInfo;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.MyListView;
import com.taltavia.mvp.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MakingScheStep3Adapter extends CommonAdapter<ScheduleInfo> {

    public void setOnCallbackClickListener(OnCallbackClickListener onCallbackClickListener) {
    }

    public interface OnCallbackClickListener{
        void onClickListener(int position);
    }

    /**
     * Kept for the nested subject adapter created in convert, which needs a Context of its own.
     */
    private Context context;

    public MakingScheStep3Adapter(Context context, List<ScheduleInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, final ScheduleInfo item, final int position) {
        // The formatted date is followed by the weekday from DateTimeUtil.formatWeek in brackets;
        // both come from the same item.getDate() value.
        String time = "考试时间: "+DateTimeUtil.formatDate(item.getDate())+"("+DateTimeUtil.formatWeek(item.getDate())+")";
        helper.setText(R.id.item_layout_making_sche_step3_time,time);
        // A separate list backs the inner adapter, and clicks keep it and item.getSubjects() in
        // step, index by index.
        final List<SubjectsInfo> subjectsInfoList = new ArrayList<>();
        subjectsInfoList.addAll(item.getSubjects());
        MyListView listView = helper.getView(R.id.item_layout_making_sche_step3_listview);
        final CommonAdapter<SubjectsInfo> adapter = new CommonAdapter<SubjectsInfo>(context,subjectsInfoList,R.layout.item_layout_making_sche_step3_item){

            @Override
            public void convert(ViewHolder helper, SubjectsInfo item, int position) {
                TextView tvName = helper.getView(R.id.item_layout_making_sche_step3_item_title);
                TextView tvCode = helper.getView(R.id.item_layout_making_sche_step3_item_code);
                helper.setText(R.id.item_layout_making_sche_step3_item_time,DateTimeUtil.getHourMin(item.getStarted_at()));
                helper.setText(R.id.item_layout_making_sche_step3_item_am,DateTimeUtil.checkAMPM(item.getStarted_at()));
                tvName.setText(item.getSubject_name());
                tvCode.setText("课程代码("+item.getCode()+")");
                // The default colour and background are set before the flag check, so a subject
                // that was highlighted and later unflagged goes back to the plain look on the next
                // refresh.
                tvName.setTextColor(Res.getColor(R.color.color_101010));
                helper.getView(R.id.item_layout_making_sche_step3_item_rec).setBackgroundResource(R.drawable.rec_shadow);
                if(item.isFlag()){
                    tvName.setTextColor(Res.getColor(R.color.main_color));
                    helper.getView(R.id.item_layout_making_sche_step3_item_rec).setBackgroundResource(R.drawable.shape_radius_sche_outside);
                }
            }
        };
        // Colour 0 gives a transparent cache hint, and a zero divider height leaves no gap between
        // subject cards.
        listView.setCacheColorHint(0);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Worked example with subjects A, B, C and B chosen: tapping C clears all three
                // and then flags C, while tapping C again only clears C and leaves none chosen.
                if(subjectsInfoList.get(pos).isFlag()){
                    //让当前的不选中
                    subjectsInfoList.get(pos).setFlag(false);
                    item.getSubjects().get(pos).setFlag(false);
                    adapter.notifyDataSetChanged();
                }else{
                    //循环取消选项，再选择当前的
                    int len = subjectsInfoList.size();
                    // The same index i is used on both lists, which relies on the copy still
                    // having the same length and order as item.getSubjects().
                    for (int i =0;i<len;i++){
                        subjectsInfoList.get(i).setFlag(false);
                        item.getSubjects().get(i).setFlag(false);
                    }
                    subjectsInfoList.get(pos).setFlag(true);
                    item.getSubjects().get(pos).setFlag(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
