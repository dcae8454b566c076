/*
 * Multi-choice list over tag titles. The constructor lists each TagBean's title in order and
 * pre-checks the rows from isChecked. Ensure copies the row states back into the same TagBean
 * objects, calls the listener with that list and closes the popup. Closing it any other way leaves
 * the tags unchanged.
 */
package com.taltavia.app.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taltavia.app.R;
import com.taltavia.app.data.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签多选弹窗：“确定”时把勾选状态写回标签并回调。
 * 包装 PopupWindow 而不继承：调用处传 findViewById(..) 时只有 showAtLocation(View,..) 一个重载
 */
public class SelectPicPopupWindow {
    private final PopupWindow window;
    private OnEnsureListener listener;

    public SelectPicPopupWindow(Activity context, List<TagBean> tags) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_tags, null);
        ListView listView = view.findViewById(R.id.popup_select_tags_list);
        // Row i stands for tags.get(i); this index match lets the ensure handler write the states
        // back by position.
        List<String> titles = new ArrayList<>();
        for (TagBean tag : tags) {
            titles.add(tag.getTitle());
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, titles));
        for (int i = 0; i < tags.size(); i++) {
            listView.setItemChecked(i, tags.get(i).isChecked());
        }
        // Focusable, full width, with height set by content and an opaque white background.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        view.findViewById(R.id.popup_select_tags_ensure).setOnClickListener(v -> {
            for (int i = 0; i < tags.size(); i++) {
                // Changes the caller's TagBean objects in place, so the caller sees the new states
                // even without a listener.
                tags.get(i).setChecked(listView.isItemChecked(i));
            }
            if (listener != null) {
                // The listener gets the same list that was passed in, not a copy.
                listener.ensure(tags);
            }
            window.dismiss();
        });
    }

    public void setListener(OnEnsureListener listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        window.setOnDismissListener(onDismissListener);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public interface OnEnsureListener {
        void ensure(List<TagBean> name);
    }
}
