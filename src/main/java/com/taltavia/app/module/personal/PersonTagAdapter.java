/*
 * Shows tag titles in item_tag rows for the personal center. Only the text is bound and no click
 * handling is set. TagAdapter extends this class, so changes to the layout or binding here also
 * apply to the edit-profile tag grid.
 */
package com.taltavia.app.module.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.TagBean;
import com.taltavia.mvp.base.SimpleRecAdapter;

/**
 * 个人中心的标签
 */
public class PersonTagAdapter extends SimpleRecAdapter<TagBean, PersonTagAdapter.ViewHolder> {

    public PersonTagAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the title is read from each TagBean.
        holder.tvTag.setText(data.get(position).getTitle());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.item_tag);
        }
    }
}
