/*
 * Shows a region's cities in a four-column grid, either in a Dialog near the top of the screen
 * (show) or in a PopupWindow dropped below an anchor view (notifyData). Both paths inflate the
 * same layout and build a fresh adapter over the given list. Each stores its window in a public
 * field, so the cell click handlers can dismiss it. Tapping a city closes the window and passes
 * that city's list position to the listener. The listener is read at click time, so it can be set
 * after showing. The constructor does nothing; each call takes its own context.
 */
package com.taltavia.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.taltavia.app.R;
import com.taltavia.app.adapter.CommonAdapter;
import com.taltavia.app.adapter.ViewHolder;
import com.taltavia.app.data.register.CityInfo;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.MyGridView;
import com.taltavia.app.view.listener.OnBottomShareListener;

import java.util.List;

public class CityListDialog {

    /**
     * Set by show() and null until the first call. Cell clicks dismiss whichever dialog this field
     * holds at click time.
     */
    public Dialog dialog;
    /**
     * Set by notifyData(). Both the top strip and the city cells dismiss it.
     */
    public PopupWindow popupWindow;
    private OnBottomShareListener listener;
    public void setOnBottomShareListener(OnBottomShareListener listener){
        this.listener = listener;
    }
    private int currPos = -1;
    /**
     * Replaced on every show or notifyData call, so only the newest grid's adapter is kept.
     */
    private CommonAdapter<CityInfo> adapter;

    public CityListDialog(Context context) {

    }

    /**
     * Needs an Activity context, because setDialogWindowAttr casts it. A plain Context throws
     * ClassCastException after the dialog is already on screen.
     */
    public void show(Context context, String regionName,final List<CityInfo> dataList){
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_layout_city_list, null);
        Button btnName = layout.findViewById(R.id.item_layout_register_curr_city);
        btnName.setText(regionName);
        MyGridView gridView = layout.findViewById(R.id.city_list_gridview);

        adapter = new CommonAdapter<CityInfo>(context, dataList, R.layout.item_layout_guide_city) {
            @Override
            public void convert(final ViewHolder helper,final CityInfo item, final int position) {
                Button btnContent = helper.getView(R.id.item_layout_guide_content);
                btnContent.setText(item.getShort_name());
                if(item.isFlag()){
                    btnContent.setBackground(Res.getDrawable(R.drawable.shape_radius_guide_city));
                }else{
                    btnContent.setBackground(Res.getDrawable(R.drawable.shape_radius_guide_city));
                }
                btnContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(dialog!=null) {
                            dialog.dismiss();
                        }
                        if(listener!=null){
                            // The position is the index in dataList. For example, the fifth button
                            // sits in row 2, column 1 of the four-column grid and reports 4.
                            listener.OnBottomShareListener(position);
                        }

                    }
                });
            }
        };
        gridView.setAdapter(adapter);
        gridView.setNumColumns(4);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.show();
        // A transparent window background drops the default dialog frame, so only the layout's own
        // shapes show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must run after show(). It places the window 100 pixels below the top, at full screen
        // width.
        setDialogWindowAttr(dialog, context);
    }


    public void notifyData(Context context,View v, String regionName, final List<CityInfo> dataList){
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new view and creates a new PopupWindow; nothing from an earlier
        // call is reused.
        final View contentView = mInflater.inflate(R.layout.dialog_layout_city_list, null);
        Button btnName = contentView.findViewById(R.id.item_layout_register_curr_city);
        btnName.setText(regionName);

        LinearLayout layoutTop = contentView.findViewById(R.id.item_layout_city_list_top);
        // Tapping the top strip closes the popup without reporting a choice.
        layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(popupWindow!=null)
                    popupWindow.dismiss();
            }
        });

        MyGridView gridView = contentView.findViewById(R.id.city_list_gridview);

        adapter = new CommonAdapter<CityInfo>(context, dataList, R.layout.item_layout_guide_city) {
            @Override
            public void convert(final ViewHolder helper,final CityInfo item, final int position) {
                Button btnContent = helper.getView(R.id.item_layout_guide_content);
                btnContent.setText(item.getShort_name());
                if(item.isFlag()){
                    btnContent.setBackground(Res.getDrawable(R.drawable.shape_radius_guide_city));
                }else{
                    btnContent.setBackground(Res.getDrawable(R.drawable.shape_radius_guide_city));
                }
                btnContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(popupWindow!=null)
                            popupWindow.dismiss();
                        if(listener!=null){
                            listener.OnBottomShareListener(position);
                        }
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
        gridView.setNumColumns(4);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focus lets outside taps and the back key dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Anchored under v, at full width, with the height wrapping the grid.
        popupWindow.showAsDropDown(v);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Context ctx, float bgAlpha) {
        // ctx must be an Activity. An alpha of 1.0 is opaque; for example, 0.5 makes the whole
        // Activity window half transparent.
        WindowManager.LayoutParams lp = ((Activity)ctx).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity)ctx).getWindow().setAttributes(lp);
    }

    /** 设置 Dialog 在控件中的相对位置 */
    public static void setDialogWindowAttr(Dialog dlg, Context ctx) {
        // Reads the display width through Display.getWidth; ctx must be an Activity.
        WindowManager m = ((Activity)ctx).getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        Window window = dlg.getWindow();
        android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值

        // With TOP gravity, y is an offset of 100 pixels down from the top of the screen.
        p.y = 100;
        p.gravity = Gravity.TOP;
        // A factor of 1.0 gives full width; for example, 1080 on a display 1080 pixels wide.
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕的1.0
        dlg.getWindow().setAttributes(p);     //设置生效

    }
}
