/*
 * Renders each VideoDl as a row with its name, its size in megabytes and, in delete mode, a
 * selection icon. The owning activity passes in the list, the delete flag and the
 * position-to-selected map through setters, then calls notifyDataSetChanged. The setters store
 * references, so later changes to the activity's list or map appear on the next redraw.
 */
package com.taltavia.app.m3u8;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class DownloadAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    List<VideoDl> list;
    boolean isDelete;
    Map<Integer, Boolean> deleteMap;
    public DownloadAdapter(Context context) {
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<VideoDl> list) {
        this.list = list;
    }
    public void setMap(Map<Integer, Boolean> deleteMap) {
        this.deleteMap = deleteMap;
    }


    public void isDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView shows nothing before setList is called.
        return list==null ? 0 : list.size();
    }
    @Override
    public Object getItem(int position) {
        return position;
    }
    @Override
    public long getItemId(final int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        final ViewHolder vh;
        // Rows are recycled: a convertView that carries a ViewHolder tag skips inflation and the
        // findViewById lookups.
        if (v != null && v.getTag() != null) {
            vh = (ViewHolder) v.getTag();
        } else {
            vh = new ViewHolder();
            v = mInflater.inflate(R.layout.adapter_download, null);
            vh.tv_video_name = v.findViewById(R.id.tv_video_name);
            vh.tv_video_size = v.findViewById(R.id.tv_video_size);
            vh.iv_select = v.findViewById(R.id.iv_select);
            v.setTag(vh);
        }
        vh.tv_video_name.setText(list.get(pos).videoName);
        int size = list.get(pos).videoSize ;
        // The size is divided by 1024 twice; for example, 5242880 gives 5.0, whose string form is
        // formatted and then followed by M.
        vh.tv_video_size.setText(StringUtil.formatTwoDecimals(size/1024f/1024f+"")+"M");
        if (isDelete) {
            vh.iv_select.setVisibility(View.VISIBLE);
            if(deleteMap!=null){
                // Absent keys count as unselected, matching how the activity toggles the map.
                if(deleteMap.get(pos)!=null &&deleteMap.get(pos)){
                    vh.iv_select.setImageResource(R.drawable.icon_selected);
                }else {
                    vh.iv_select.setImageResource(R.drawable.icon_select);
                }
            }
        }else{
            // Outside delete mode the icon is hidden, so recycled rows never show a stale check.
            vh.iv_select.setVisibility(View.GONE);
        }
        return v;
    }
    public class ViewHolder {
        TextView tv_video_name;
        TextView tv_video_size;
        ImageView iv_select;
    }
}
