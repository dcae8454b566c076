/*
 * Lists the units of a course as numbered rows showing title, duration, student count and either a
 * price or a free badge. onBindViewHolder reads the UnitsDetailInfo at the position, formats the
 * texts from resource strings, and picks whether the fee text or the free image is visible. Taps
 * on the top layout go to the item-click callback with TAG_VIEW. Holders are built by
 * newViewHolder and bound through KnifeKit.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.R;
import com.taltavia.app.data.UnitsDetailInfo;
import com.taltavia.app.utils.Res;
import com.taltavia.mvp.base.SimpleRecAdapter;
import com.taltavia.mvp.kit.KnifeKit;

public class FreeCourseDetailChapterAdapter extends SimpleRecAdapter<UnitsDetailInfo,FreeCourseDetailChapterAdapter.ViewHolder>{

    /**
     * Tag sent with every row click; it is the only tag this adapter uses.
     */
    public static final int TAG_VIEW = 0;

    public FreeCourseDetailChapterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_layout_free_course_detail_chapter;
    }

    @Override
    public void onBindViewHolder(FreeCourseDetailChapterAdapter.ViewHolder holder, int position) {

        final UnitsDetailInfo item = data.get(position);

        // Numbering starts at 1 with two-digit padding: position 0 shows 01., position 9 shows 10.
        int pos = position + 1;
        String strPos = pos + ".";

        if (pos < 10){
            strPos = "0" + pos + ".";
        }

        holder.tvNo.setText(strPos);
        // The string concatenation makes a null title show as the text null rather than passing
        // null to setText.
        holder.tvTitle.setText(""+item.getTitle());

        // getMedia must not return null here; the duration goes into the course_time format
        // string.
        holder.tvTime.setText(String.format(Res.getString(R.string.course_time), item.getMedia().getDuration()));
        holder.tvCount.setText(String.format(Res.getString(R.string.course_study_count), item.getStudents()));
        // The price is set even for free rows; the visibility branch below decides whether it
        // shows.
        holder.tvFee.setText(item.getPrice());

        // Both branches set both views because a recycled holder may still carry the other state.
        // Promo type 1 shows the badge and hides the fee, and any other value does the reverse.
        if (item.getPromo_type() == 1){
            holder.imgFree.setVisibility(View.VISIBLE);
            holder.tvFee.setVisibility(View.GONE);
        }
        else{
            holder.imgFree.setVisibility(View.GONE);
            holder.tvFee.setVisibility(View.VISIBLE);
        }

        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is checked at tap time, so rows bound before a listener was
                // registered still report clicks.
                if (getRecItemClick() != null){
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
    }

    @Override
    public FreeCourseDetailChapterAdapter.ViewHolder newViewHolder(View itemView) {
        return new FreeCourseDetailChapterAdapter.ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_layout_free_course_detail_chapter_top)
        LinearLayout layoutTop;
        @BindView(R.id.item_layout_free_course_detail_chapter_no)
        TextView tvNo;
        @BindView(R.id.item_layout_free_course_detail_chapter_title)
        TextView tvTitle;
        @BindView(R.id.item_layout_free_course_detail_chapter_time)
        TextView tvTime;
        @BindView(R.id.item_layout_free_course_detail_chapter_count)
        TextView tvCount;
        @BindView(R.id.item_layout_free_course_detail_chapter_free)
        ImageView imgFree;
        @BindView(R.id.item_layout_free_course_detail_chapter_fee)
        TextView tvFee;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binds all seven annotated fields; onBindViewHolder relies on them being set.
            KnifeKit.bind(this, itemView);
        }
    }
}
