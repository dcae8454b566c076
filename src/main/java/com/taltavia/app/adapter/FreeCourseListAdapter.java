/*
 * Fills RecyclerView rows from a list of SubjectsInfo, each row a card with title, slogan, course
 * count, free badge and a cover image. SimpleRecAdapter supplies the data list, the context and
 * the item-click callback; newViewHolder wraps each inflated row, and the ViewHolder binds its
 * fields through KnifeKit. onBindViewHolder then sets the texts, loads the cover with Glide, wires
 * both clickable areas to the same callback, and styles the card according to the type given at
 * construction.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.R;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.utils.CommandTools;
import com.taltavia.app.utils.GlideUtil;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.XCRoundRectImageView;
import com.taltavia.mvp.base.SimpleRecAdapter;
import com.taltavia.mvp.kit.KnifeKit;
import com.bumptech.glide.Glide;

public class FreeCourseListAdapter extends SimpleRecAdapter<SubjectsInfo, FreeCourseListAdapter.ViewHolder> {

    /**
     * Both the top area and the study button pass this same tag, so the callback cannot tell which
     * one was tapped.
     */
    public static final int TAG_VIEW = 0;
    /**
     * Fixed in the constructor: 0 gives an inset card with a shadow background and no divider
     * line, and any other value gives a flat row with the line shown.
     */
    private int type = 0;//0首页

    public FreeCourseListAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_layout_freecourse_list;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final SubjectsInfo item = data.get(position);

        holder.tvTitle.setText(item.getSubject_name());
        holder.tvContent.setText(item.getSlogan());
        // The count comes from the course_num format string filled with the unit count, so
        // getCourses() must not return null here.
        holder.tvNum.setText(String.format(Res.getString(R.string.course_num),item.getCourses().getUnit_count()));

        // Only an is_free value of exactly 1 shows the badge; INVISIBLE rather than GONE keeps the
        // badge's space so the row layout does not shift.
        if(1 == item.getIs_free()){
            holder.btnFree.setVisibility(View.VISIBLE);
        }else {
            holder.btnFree.setVisibility(View.INVISIBLE);
        }

        GlideUtil glideUtil = new GlideUtil();
        Glide.with(context).load(item.getCover()).apply(glideUtil.getOptions(context)).into(holder.imgIcon);

        // Listeners are set again on every bind, so a recycled holder always reports the item and
        // position from its latest bind.
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback registered, taps are ignored.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
        holder.btnStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
        // New wrap_content params are built on every bind and replace whatever the recycled view
        // had; for example, with type 0 the card gets dp2px(20) margins on the left and right.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (type == 0) {
            holder.line.setVisibility(View.GONE);
            holder.layoutShadow.setBackground(Res.getDrawable(R.drawable.rec_shadow));
            lp.setMargins(CommandTools.dp2px(20), 0, CommandTools.dp2px(20), 0);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            // The background is cleared explicitly so a view recycled from a type 0 row does not
            // keep its shadow.
            holder.layoutShadow.setBackground(null);
            lp.setMargins(0, 0, 0, 0);

        }

        holder.layoutShadow.setLayoutParams(lp);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_layout_freecourse_shadow)
        LinearLayout layoutShadow;
        @BindView(R.id.item_layout_freecourse_list_top)
        LinearLayout layoutTop;
        @BindView(R.id.item_layout_freecourse_list_title)
        TextView tvTitle;
        @BindView(R.id.item_layout_freecourse_list_content)
        TextView tvContent;
        @BindView(R.id.item_layout_freecourse_list_num)
        TextView tvNum;
        @BindView(R.id.item_layout_freecourse_list_free)
        Button btnFree;
        @BindView(R.id.item_layout_freecourse_list_start)
        Button btnStudy;
        @BindView(R.id.item_layout_freecourse_list_img)
        XCRoundRectImageView imgIcon;
        @BindView(R.id.item_layout_freecourse_list_line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; all of them must exist in the row layout.
            KnifeKit.bind(this, itemView);
        }
    }

}
