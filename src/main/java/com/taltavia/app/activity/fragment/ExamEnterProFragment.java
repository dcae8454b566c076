/*
 * Shows one department from the static list ExamEnterStep3Activity.dataListPro. init picks the
 * entry by index, and onCreateView fills in the summary, the intro, a vertical list of its
 * subjects and its avatar. init must run before the view is created, because onCreateView only
 * reads what init stored.
 */
package com.taltavia.app.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.R;
import com.taltavia.app.activity.examenter.ExamEnterStep3Activity;
import com.taltavia.app.adapter.CourseListAdapter;
import com.taltavia.app.data.home.DepartmentsInfo;
import com.taltavia.app.utils.GlideUtil;
import com.taltavia.app.view.XCRoundRectImageView;
import com.bumptech.glide.Glide;

public class ExamEnterProFragment extends Fragment {
    int index;
    /**
     * Stays null when init found no list, which makes onCreateView skip all filling.
     */
    DepartmentsInfo departmentsInfo;

    @BindView(R.id.fragment_exam_enter_pro_content)
    TextView tvContent;

    @BindView(R.id.fragment_exam_enter_pro_intro)
    TextView tvIntro;

    @BindView(R.id.fragment_exam_enter_pro_icon)
    XCRoundRectImageView imgLogo;

    @BindView(R.id.fragment_exam_enter_pro_recycleview)
    XRecyclerView recyclerView;

    private CourseListAdapter courseListAdapter;
    NestedScrollView nestedScrollView;

    public static ExamEnterProFragment newInstance() {
        return new ExamEnterProFragment();
    }

    public void init(int index) {
        this.index = index;
        // On a null or empty list no entry is picked; otherwise index must lie in 0..size-1 or get
        // throws IndexOutOfBoundsException.
        if (ExamEnterStep3Activity.dataListPro==null||ExamEnterStep3Activity.dataListPro.size() == 0) {
            return;
        }
        departmentsInfo = ExamEnterStep3Activity.dataListPro.get(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_exam_enter_professional, container, false);
        ButterKnife.bind(this, rootView);
        // Binding happens first, so without an entry the layout is still returned, just unfilled.
        if (departmentsInfo == null) {
            return rootView;
        }
        tvContent.setText(departmentsInfo.getSummary());
        tvIntro.setText(departmentsInfo.getIntro());
       // Only an empty summary is hidden, and GONE also frees its space; the intro is shown
       // whatever it holds.
       if(TextUtils.isEmpty(departmentsInfo.getSummary())){
           tvContent.setVisibility(View.GONE);
       }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //创建并设置Adapter
        courseListAdapter = new CourseListAdapter(getActivity());
        recyclerView.setAdapter(courseListAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list does not scroll by itself inside the enclosing
        // scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        courseListAdapter.setData(departmentsInfo.getSubjects());
        imgLogo.setRadius(5);
        GlideUtil glideUtil=new GlideUtil();
        // Glide loads the avatar asynchronously with the options from GlideUtil.
        Glide.with(getActivity()).load(departmentsInfo.getAvatar())
                .apply(glideUtil.getOptions(getActivity())).into(imgLogo);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
