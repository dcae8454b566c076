/*
 * A fragment that lists posts through HomeExamStrategyAdapter in a ListView without dividers. The
 * list field is shared by the adapter and the click callback. When the adapter reports a click on
 * a position, the fragment reads that post and opens SelfExaminationDetailActivity with the post's
 * id, title and url as extras.
 */
package com.taltavia.app.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.taltavia.app.R;
import com.taltavia.app.activity.home.SelfExaminationDetailActivity;
import com.taltavia.app.adapter.HomeExamStrategyAdapter;
import com.taltavia.app.base.BaseFragment;
import com.taltavia.app.data.home.PostsInfo;

import java.util.ArrayList;
import java.util.List;

public class ConsultFragment extends BaseFragment{

	/**
	 * Handed to the adapter by reference, and the click callback indexes into this same list, so
	 * adapter positions must match its order.
	 */
	private List<PostsInfo> list = new ArrayList<> ();
	private HomeExamStrategyAdapter adapter;
	private ListView listView;
	
	/**
	 * The arguments bundle is empty; the fragment takes no parameters.
	 */
	public static ConsultFragment newInstance() {
		Bundle args = new Bundle();

		ConsultFragment fragment = new ConsultFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	public void init(int postion){
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_consult;
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {

		adapter = new HomeExamStrategyAdapter (getActivity (), list, R.layout.item_layout_exam_strategy);
		listView = rootView.findViewById (R.id.layout_home_consult_listview);
		listView.setAdapter (adapter);
		// A divider height of 0 hides the dividers between rows.
		listView.setDividerHeight (0);

		adapter.setOnCallbackClickListener (new HomeExamStrategyAdapter.OnCallbackClickListener() {

			@Override
			public void onClickListener(int position) {
				// list.get throws IndexOutOfBoundsException if the adapter reports a position that
				// is outside the list.
				PostsInfo info = list.get (position);

				Intent intent = new Intent (getActivity (), SelfExaminationDetailActivity.class);
				// The detail screen reads these three values under the keys post_id, h5_title and
				// h5_url.
				intent.putExtra ("post_id",info.getPost_id ());
				intent.putExtra ("h5_title",info.getTitle ());
				intent.putExtra ("h5_url",info.getUrl ());
				startActivity (intent);
			}
		});

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

}
