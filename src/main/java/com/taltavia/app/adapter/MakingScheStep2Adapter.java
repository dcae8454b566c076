/*
 * Shows one exam step whose row content depends on the examStatus fixed at construction. For
 * status 1 or 2 every item must be a ScheduleInfo, shown as its exam date plus a nested
 * non-scrolling list of its subjects. For any other status every item must be a SubjectsInfo,
 * shown by name only. convert casts each item to the type that examStatus implies, so a list of
 * the wrong type fails with ClassCastException. After the nested list gets its adapter,
 * setListViewHeightBasedOnChildren measures every child and sets the list's height so that all
 * rows show inside the outer row.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.schedule.ScheduleInfo;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.NoScrollListview;
import com.taltavia.mvp.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MakingScheStep2Adapter extends CommonAdapter<Object> {


    private Context context;
    /**
     * Decides for every row which section is visible and which type the item is cast to.
     */
    private int examStatus;

    public void setOnCallbackClickListener(OnCallbackClickListener onCallbackClickListener) {
    }

    /**
     * Replaced with a fresh copy on every status 1 or 2 bind, and each nested adapter keeps its
     * own copy.
     */
    private List<SubjectsInfo> subjectsInfoList;

    public MakingScheStep2Adapter(Context context, int examStatus, List<Object> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.examStatus = examStatus;
    }

    @Override
    public void convert(ViewHolder helper, final Object item, final int position) {
        if (examStatus == 1 || examStatus == 2) {
            helper.getView(R.id.item_layout_making_sche_step2_status_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_layout_making_sche_step2_status_3).setVisibility(View.GONE);
            ScheduleInfo scheduleInfo = (ScheduleInfo) item;
            // getSubjects() must not be null, because addAll on a null collection throws
            // NullPointerException.
            subjectsInfoList = new ArrayList<>();
            subjectsInfoList.addAll(scheduleInfo.getSubjects());
            TextView textView = helper.getView(R.id.item_layout_making_sche_step2_date);
            // An empty or null date leaves the label blank; otherwise it shows the formatted date
            // followed by the weekday in parentheses.
            if (!TextUtils.isEmpty(scheduleInfo.getDate())) {
                textView.setText("考试时间：" + DateTimeUtil.formatDate(scheduleInfo.getDate()) + "(" + DateTimeUtil.formatWeek(scheduleInfo.getDate()) + ")");

            } else {
                textView.setText("");
            }
            NoScrollListview listView = helper.getView(R.id.item_layout_making_sche_step2_listview);
            // Each row gets its own nested adapter that draws each subject with its start time,
            // AM/PM marker, name and code.
            CommonAdapter adapter = new CommonAdapter<SubjectsInfo>(context, subjectsInfoList, R.layout.item_layout_making_sche_step3_item) {
                @Override
                public void convert(ViewHolder helper, SubjectsInfo item, int position) {
                    LinearLayout view = helper.getView(R.id.item_layout_making_sche_step3_item_layout_top);
                    TextView tvName = helper.getView(R.id.item_layout_making_sche_step3_item_title);
                    TextView tvCode = helper.getView(R.id.item_layout_making_sche_step3_item_code);
                    helper.setText(R.id.item_layout_making_sche_step3_item_time, DateTimeUtil.getHourMin(item.getStarted_at()));
                    helper.setText(R.id.item_layout_making_sche_step3_item_am, DateTimeUtil.checkAMPM(item.getStarted_at()));
                    tvName.setText(item.getSubject_name());
                    tvCode.setText("课程代码(" + item.getCode() + ")");

                    // The default color and shadow background are set first and then replaced when
                    // the flag is set, so a recycled view does not keep an earlier highlight.
                    tvName.setTextColor(Res.getColor(R.color.color_101010));
                    helper.getView(R.id.item_layout_making_sche_step3_item_rec).setBackgroundResource(R.drawable.rec_shadow);
                    if (item.isFlag()) {
                        tvName.setTextColor(Res.getColor(R.color.main_color));
                        helper.getView(R.id.item_layout_making_sche_step3_item_rec).setBackgroundResource(R.drawable.shape_radius_sche_outside);
                    }

                }
            };

            listView.setAdapter(adapter);
            // A zero divider means the height calculation adds nothing between rows.
            listView.setDividerHeight(0);
            listView.setClickable(false);

            // Must run after setAdapter, because the measurement reads the adapter from the list
            // view.
            setListViewHeightBasedOnChildren(listView);

        } else {
            helper.getView(R.id.item_layout_making_sche_step2_status_1).setVisibility(View.GONE);
            helper.getView(R.id.item_layout_making_sche_step2_status_3).setVisibility(View.VISIBLE);
            SubjectsInfo subjectsInfo = (SubjectsInfo) item;
            TextView content = helper.getView(R.id.item_layout_making_sche_step2_content);
            content.setText(subjectsInfo.getSubject_name());

        }

    }


    /**
     * Builds each child through getView with no convertView, measures it with unspecified width
     * and height (the 0 spec), adds up the measured heights, adds the dividers between rows, and
     * writes the total into the list's layout params.
     */
    public void setListViewHeightBasedOnChildren(NoScrollListview listView) {
        // 获取listview的adapter
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        // With no adapter set, the current height is left as it is.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // The list view must already have layout params, for example from being inflated from XML,
        // or this throws NullPointerException on the next line.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, three children of 60px with a divider of 2px give 180 + 2 × 2 = 184px; with
        // the zero divider set in convert, an empty list gives 0.
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    public interface OnCallbackClickListener {
        void onClickListener(int status, int position);
    }
}
