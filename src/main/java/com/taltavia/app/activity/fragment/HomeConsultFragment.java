/*
 * Lists posts in a ListView and opens a post's detail screen on an item click, passing its id,
 * title and url as extras. Data arrives through refreshData, which replaces the contents of
 * dataList in place and notifies the adapter. Calls made before the view exists are ignored.
 */
package com.taltavia.app.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taltavia.app.R;
import com.taltavia.app.activity.home.SelfExaminationDetailActivity;
import com.taltavia.app.adapter.HomeExamStrategyAdapter;
import com.taltavia.app.data.home.PostsInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeConsultFragment extends Fragment{

    private View mView;
    private HomeExamStrategyAdapter adapter;
    private List<PostsInfo> dataList = new ArrayList<PostsInfo>();
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated only on the first call and reused afterwards, while initData
        // still runs each time and builds a new adapter.
        if (mView ==null) {
            mView = inflater.inflate(R.layout.fragment_home_consult, container, false);
        }
        initData();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void initData() {
        adapter = new HomeExamStrategyAdapter(getActivity(),dataList, R.layout.item_layout_exam_strategy);
        listView = mView.findViewById(R.id.layout_home_consult_listview);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);

        adapter.setOnCallbackClickListener(new HomeExamStrategyAdapter.OnCallbackClickListener() {
            @Override
            public void onClickListener(int position) {
                // position indexes dataList directly, so it follows the order that refreshData
                // copied in.
                PostsInfo postsInfo = dataList.get(position);
                Intent intent = new Intent(getActivity(),SelfExaminationDetailActivity.class);
                intent.putExtra("post_id",postsInfo.getPost_id());
                intent.putExtra("h5_title",postsInfo.getTitle());
                intent.putExtra("h5_url",postsInfo.getUrl());
                startActivity(intent);
            }
        });
    }

    public void refreshData(List<PostsInfo> list){
        // Calls before onCreateView find listView null, and the list is dropped rather than
        // queued; a null list would throw in addAll.
        if(listView != null && adapter != null){
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }
}
