/*
 * Binds SchoolsInfo items into rows with a name, a slogan and a logo drawn as a circle. The logo
 * is loaded through GlideImageLoader, and a tap on the row's top view reports the row position to
 * the optional listener.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.data.course.SchoolsInfo;
import com.taltavia.app.view.ZQImageViewRoundOval;
import com.taltavia.app.view.banner.GlideImageLoader;

import java.util.List;

public class HomeSchoolAdapter extends CommonAdapter<SchoolsInfo> {

    private Context context;

    private OnCallbackClickListener onCallbackClickListener;

    public void setOnCallbackClickListener(OnCallbackClickListener onCallbackClickListener) {
        this.onCallbackClickListener = onCallbackClickListener;
    }

    public HomeSchoolAdapter(Context context, List<SchoolsInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, final SchoolsInfo item, final int position) {
        helper.setText(R.id.item_layout_home_school_title, item.getName());
        helper.setText(R.id.item_layout_home_school_msg, item.getSlogan());
        ZQImageViewRoundOval imgIcon = helper.getView(R.id.item_layout_home_school_img);
        // The circle type is set before the image is shown, so the logo appears cropped to a
        // circle as it loads.
        imgIcon.setType(ZQImageViewRoundOval.TYPE_CIRCLE);
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        // A new loader is created for each bound row; it loads the logo URL into the circular
        // view.
        glideImageLoader.displayImage(context, item.getLogo(), imgIcon);

        helper.getView(R.id.item_layout_home_school_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing until setOnCallbackClickListener has supplied a listener.
                if (onCallbackClickListener != null) {
                    onCallbackClickListener.onClickListener(position);
                }

            }
        });
    }

    public interface OnCallbackClickListener {
        void onClickListener(int position);
    }
}
