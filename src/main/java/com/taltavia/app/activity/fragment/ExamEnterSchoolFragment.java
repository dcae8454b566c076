/*
 * Shows one school from the static list ExamEnterStep3Activity.dataListSchool. init stores the
 * entry at the given index, and onCreateView writes its name and summary, shows the 985 and 211
 * badges according to their flags and loads its logo. init has to run before the view is created,
 * because onCreateView reads only the stored entry.
 */
package com.taltavia.app.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.examenter.ExamEnterStep3Activity;
import com.taltavia.app.data.course.SchoolsInfo;
import com.taltavia.app.view.ZQImageViewRoundOval;
import com.taltavia.app.view.banner.GlideImageLoader;

public class ExamEnterSchoolFragment extends Fragment {

    int index;
    SchoolsInfo schoolsInfo;

    @BindView(R.id.fragment_exam_enter_college_name)
    TextView tvName;
    @BindView(R.id.fragment_exam_enter_college_content)
    TextView tvContent;
    @BindView(R.id.fragment_exam_enter_college_is985)
    Button btn985;
    @BindView(R.id.fragment_exam_enter_college_is211)
    Button btn211;
    @BindView(R.id.fragment_exam_enter_college_icon)
    ZQImageViewRoundOval imgLogo;

    public static ExamEnterSchoolFragment newInstance() {
        return new ExamEnterSchoolFragment();
    }

    public void init(int index) {
        this.index = index;
        // A null or empty list leaves schoolsInfo null; otherwise index must lie in 0..size-1 or
        // get throws.
        if (ExamEnterStep3Activity.dataListSchool==null||ExamEnterStep3Activity.dataListSchool.size() == 0) {
            return;
        }
        schoolsInfo = ExamEnterStep3Activity.dataListSchool.get(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_exam_enter_college, container, false);
        ButterKnife.bind(this, rootView);
        if (schoolsInfo == null) {
            return rootView;
        }

        // The concatenation yields a String, so a null name appears as the text null.
        tvName.setText("" + schoolsInfo.getName());
        tvContent.setText("" + schoolsInfo.getSummary());

        // Only the value 1 shows a badge; 0 or any other value makes it INVISIBLE, which keeps its
        // space so the row does not shift.
        if (schoolsInfo.getIs_211() == 1) {
            btn211.setVisibility(View.VISIBLE);
        } else {
            btn211.setVisibility(View.INVISIBLE);
        }
        if (schoolsInfo.getIs_985() == 1) {
            btn985.setVisibility(View.VISIBLE);
        } else {
            btn985.setVisibility(View.INVISIBLE);
        }
        GlideImageLoader glideImageLoader=new GlideImageLoader();
        // The logo is loaded with the application instance as context rather than the fragment's
        // activity.
        glideImageLoader.displayImage(MyApplication.getInstance(),schoolsInfo.getLogo(),imgLogo);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
