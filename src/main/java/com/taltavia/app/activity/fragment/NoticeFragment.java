/*
 * Shows one notice letter as a fragment page. The positional constructor picks the letter out of
 * NoticePortActivity.dataList. onCreateView then draws the student's name, school, department and
 * join date into a bitmap with NoticeLetterUtil and uses it as the top layout's background. A
 * fragment made with the no-arg constructor has no letter and shows the bare layout.
 */
package com.taltavia.app.activity.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.data.personal.ReportBean;
import com.taltavia.app.module.personal.NoticePortActivity;
import com.taltavia.app.utils.NoticeLetterUtil;

public class NoticeFragment extends Fragment {
    private ReportBean.LettersBean lettersBean;
    public NoticeFragment(){
        super();
    }
    public NoticeFragment(int position){
        super();
        // position must be a valid index into dataList, and the list must already be filled when
        // the fragment is created.
        lettersBean = NoticePortActivity.dataList.get(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_notice_fragment, container, false);
        LinearLayout layoutTop = rootView.findViewById(R.id.layout_notice_fragment_top);
        // Reached when the no-arg constructor was used; the top area then keeps its layout
        // background.
        if (lettersBean == null) {
            return rootView;
        }
        // The name gets the suffix 同学 and the department the suffix 专业; school and department
        // share one line separated by two spaces.
        Bitmap bm = NoticeLetterUtil.drawTextToBitmap(MyApplication.getInstance(), lettersBean.getUser_name() +"  同学", lettersBean.getSchool_name()+"  " + lettersBean.getDepartment_name()+ "专业", lettersBean.getJoined_at());
        Drawable dr = new BitmapDrawable(bm);
        layoutTop.setBackground(dr);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

}
