/*
 * Bottom sheet that lists the given names, one row each. Tapping a row closes the sheet and
 * reports that row's index; cancel closes it and reports -1. The names are copied into a field
 * list, which is reused across calls and read by the adapter. A null array shows nothing.
 */
package com.taltavia.app.view.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltavia.app.R;
import com.taltavia.app.adapter.CommonAdapter;
import com.taltavia.app.adapter.ViewHolder;
import com.taltavia.app.view.listener.OnBottomListListener;

import java.util.ArrayList;
import java.util.List;

public class MyBottomSheetDialog
{


    private OnBottomListListener listener;
    public void setOnBottomListListener(OnBottomListListener listener){
        this.listener = listener;
    }
    /**
     * Shared by every sheet this object shows: each show call clears it and refills it.
     */
    private List<String> list = new ArrayList<>();


    public void  show(Context context,String[] arrName){
        // Null input returns before any UI is built. An empty array still shows a sheet with only
        // the cancel button.
        if(arrName==null)
            return;
        list.clear();
        for(int i=0;i<arrName.length;i++){
            list.add(arrName[i]);
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_bottom_item, null);
        ListView listView = layout.findViewById(R.id.lv_public);
        // Row dividers are 1 pixel high.
        listView.setDividerHeight(1);
        Button btnCacel = layout.findViewById(R.id.layout_bottom_item_cancel);

        CommonAdapter<String> adapter = new CommonAdapter<String>(context, list, R.layout.item_layout_bottom_dialog) {
            @Override
            public void convert(ViewHolder helper,String item, int position) {
                helper.setText(R.id.item_layout_bottom_dialog_msg,item);

            }
        };
        listView.setAdapter(adapter);
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(layout);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if(listener!=null){
                    // The position is the index in arrName; for example, tapping the third name
                    // reports 2.
                    listener.OnBottomListListener(position);
                }
            }
        });
        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener!=null){
                    // -1 for cancel cannot clash with a row index, since row indexes start at 0.
                    listener.OnBottomListListener(-1);
                }
            }
        });
    }
}
