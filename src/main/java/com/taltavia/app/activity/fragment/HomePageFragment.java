/*
 * Shows the app's home page, with a banner carousel, a news marquee, study-guide links, featured
 * schools and course lists, and opens the matching activity when the user taps an item. The
 * fragment acts as the view side of HomeContract: onRefreshData asks HomePresenter for each
 * section, and the presenter answers through the return* callbacks, which fill the backing lists
 * and then reveal the section. Pull-to-refresh repeats the same requests. EventBus messages end
 * the refresh animation or trigger a reload. The bus is registered when the view is first built
 * and unregistered in onDestroy.
 */
package com.taltavia.app.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.course.FreeCourseDetailActivity;
import com.taltavia.app.activity.course.FreeCourseListActivity;
import com.taltavia.app.activity.examenter.ExamEnterStep3Activity;
import com.taltavia.app.activity.examenter.WebViewActivity;
import com.taltavia.app.activity.home.ConsultListActivity;
import com.taltavia.app.activity.home.WebViewGuideActivity;
import com.taltavia.app.activity.register.CityListActivity;
import com.taltavia.app.adapter.HomeCourseAdapter;
import com.taltavia.app.adapter.HomeSchoolAdapter;
import com.taltavia.app.config.ConfigH5;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.CommonInfo;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.SchoolsInfo;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.home.BannersInfo;
import com.taltavia.app.data.home.DepartmentsInfo;
import com.taltavia.app.data.home.KnowledgeInfo;
import com.taltavia.app.data.home.PostsInfo;
import com.taltavia.app.data.home.ReturnKnowledgeInfo;
import com.taltavia.app.task.interfac.HomeContract;
import com.taltavia.app.task.presenter.HomePresenter;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.MusicalNoteHeader;
import com.taltavia.app.view.MyGridView;
import com.taltavia.app.view.MyListView;
import com.taltavia.app.view.UPMarqueeView;
import com.taltavia.app.view.XCRoundRectImageView;
import com.taltavia.app.view.banner.Banner;
import com.taltavia.app.view.banner.GlideImageLoader;
import com.taltavia.app.view.banner.OnBannerListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends Fragment implements OnBannerListener,HomeContract.View {
	private View rootView;

	/**
	 * Attaches an empty argument bundle, so the fragment needs no arguments.
	 */
	public static HomePageFragment newInstance() {
		Bundle args = new Bundle();
		HomePageFragment fragment = new HomePageFragment();
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Holds the title and label pairs for the news marquee. returnGetPosts rebuilds it on each
	 * response.
	 */
	List<CommonInfo> data = new ArrayList<>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached, so when the view is created again the same tree comes back.
		// Binding, bus registration and the first data load therefore run only once per fragment
		// instance.
		if (null != rootView) {
			return rootView;
		}
		rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
		MyApplication.getEventBus().register(this);
		ButterKnife.bind(this, rootView);
		initError();
		initData();
		setOnClickListener();
		return rootView;
	}

	@BindView(R.id.home_page_home)
	FrameLayout layoutHome;
	@BindView(R.id.home_page_layout_empty)
	FrameLayout layoutEmpty;
	@BindView(R.id.fragment_home_page_banner_layout)
	LinearLayout layoutBanner;
	@BindView(R.id.home_page_consult)
	LinearLayout layoutConsult;
	@BindView(R.id.home_page_guide)
	LinearLayout layoutGuide;
	@BindView(R.id.fragment_home_page_school_layout)
	LinearLayout layoutSchool;
	@BindView(R.id.fragment_home_page_course_layout)
	LinearLayout layoutCourse;
	@BindView(R.id.fragment_home_page_floatbutton)
	LinearLayout layoutFloatButton;
	private MyGridView gridViewSchool;
	private HomeSchoolAdapter adapterSchool;
	private HomeCourseAdapter adapterCourse;


	@BindView(R.id.home_page_smartRefreshLayout)
	SmartRefreshLayout smartRefreshLayout;

	@BindView(R.id.home_page_queeview)
	UPMarqueeView upMarqueeView;
	/**
	 * Marquee pages. Each page shows up to two posts and is rebuilt together with data.
	 */
	List<View> views = new ArrayList<>();

	@BindView(R.id.home_page_guide_title_1)
	TextView tvGuideTitle1;
	@BindView(R.id.home_page_guide_title_2)
	TextView tvGuideTitle2;
	@BindView(R.id.home_page_guide_title_3)
	TextView tvGuideTitle3;

	@BindView(R.id.include_layout_home_school_icon)
	XCRoundRectImageView imgSchool;
	@BindView(R.id.fragment_home_page_scrollview)
	ScrollView scrollView;

	private MyListView listViewCourse;

	//业务逻辑层
	private HomePresenter presenter;

	//轮播图集合
	private Banner banner;
	private List<BannersInfo> dataListBanners = new ArrayList<>();
	private List<SchoolsInfo> dataListSchool = new ArrayList<>();
	private List<SubjectsInfo> dataListSubject = new ArrayList<>();
	private List<KnowledgeInfo> dataListGuide = new ArrayList<>();
	/**
	 * The region id and name come from the study-guide response and are passed on to the guide
	 * pages.
	 */
	private String regionId;
	private String regionName;

	/**
	 * These ids are read from shared preferences in initData. An empty value means the user has
	 * not chosen a school or department.
	 */
	private String schoolId;
	private String departmentId;

	/**
	 * Every section starts INVISIBLE and becomes visible only when its callback returns usable
	 * data. The presenter has to exist before onRefreshData runs, because that method calls it
	 * straight away.
	 */
	public void initData() {

		layoutBanner.setVisibility(View.INVISIBLE);
		layoutConsult.setVisibility(View.INVISIBLE);
		layoutGuide.setVisibility(View.INVISIBLE);
		layoutSchool.setVisibility(View.INVISIBLE);
		layoutCourse.setVisibility(View.INVISIBLE);
		layoutFloatButton.setVisibility(View.INVISIBLE);
		presenter = new HomePresenter(getActivity(),this);

		adapterSchool = new HomeSchoolAdapter(getActivity(),dataListSchool,R.layout.item_layout_home_school);
		gridViewSchool = rootView.findViewById(R.id.include_home_layout_school_gridview);
		gridViewSchool.setAdapter(adapterSchool);
		gridViewSchool.setFocusable(false);
		adapterSchool.setOnCallbackClickListener(new HomeSchoolAdapter.OnCallbackClickListener() {
			@Override
			public void onClickListener(int position) {
				SchoolsInfo schoolsInfo = dataListSchool.get(position);
				Intent intent = new Intent(getActivity(), ExamEnterStep3Activity.class);
				// The city_name extra carries the school's short name, and the region id is left
				// empty.
				intent.putExtra("region_id","");
				intent.putExtra("city_name",schoolsInfo.getShort_name());
				intent.putExtra("school_id",schoolsInfo.getSchool_id());
				intent.putExtra("department_id",schoolsInfo.getDepartment_id());
				startActivity(intent);
			}
		});
		adapterCourse = new HomeCourseAdapter(getActivity(),dataListSubject,R.layout.layout_home_course);
		listViewCourse = rootView.findViewById(R.id.home_page_listview);
		listViewCourse.setAdapter(adapterCourse);
		listViewCourse.setDivider(null);
		adapterCourse.setOnCallbackClickListener(new HomeCourseAdapter.OnCallbackClickListener() {
			@Override
			public void onCourseDetail(int pos1, int pos2, String id) {
				// pos1 selects the subject group and pos2 selects the course inside that group.
				SubjectsInfo cp1 = dataListSubject.get(pos1);
				SubjectsInfo cp2 = cp1.getSubjectsInfoList().get(pos2);
				FreeCourseDetailActivity.start(getActivity(),cp2);
			}

			@Override
			public void onCourseList(int pos_course) {
				SubjectsInfo cp = dataListSubject.get(pos_course);
				// The school and department ids are taken from the group's first course.
				FreeCourseListActivity.start(getActivity(),cp.getType(),cp.getTitle(),cp.getSubjectsInfoList().get(0).getSchool_id(),cp.getSubjectsInfoList().get(0).getDepartment_id());
			}
		});

		// Runs while the course list is still empty. The list height is set again only by another
		// call to this method.
		setListViewHeightBasedOnChildrenCourse(listViewCourse);
		banner = rootView.findViewById(R.id.home_banner);

		//获取相关数据
		schoolId = SharedPreferencesUtils.getString(getContext(), ConfigSP.SP_USER_SCHOOL_ID, "");
		departmentId = SharedPreferencesUtils.getString(getContext(), ConfigSP.SP_USER_DEPARTMENT_ID, "");
		onRefreshData();
		// A progress dialog is shown right after the requests are fired.
		CustomProgress.showDialog(getActivity(),"",null);
	}

	public void setOnClickListener() {
		//自定义header
		smartRefreshLayout.setRefreshHeader(new MusicalNoteHeader(getActivity()),getResources().getDimensionPixelOffset(R.dimen.x750),getResources().getDimensionPixelOffset(R.dimen.x50));
		//支持下拉刷新
		smartRefreshLayout.setEnableRefresh(true);
		//刷新监听
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				onRefreshData();
			}
		});
	}

	public void initError() {

	}

	/**
	 * Fires five presenter requests at once. Each answer comes back through its own return*
	 * callback, in any order. Pull-to-refresh and the reload event also call this method.
	 */
	public void onRefreshData() {

		//获取轮播图
		presenter.getBanners("2");
		//获取导考院
		presenter.getDepartments("1");
		//获取普通课程
		presenter.getCourseNormal(Constants.COURSE_TYPE_NORMAL,"1");
		//获取学习指南
		presenter.getKnowledgeBible();
		//获取混合列表（新闻资讯，活动）
		presenter.getPosts("1");

		// The floating button is shown only while no school or department is stored.
		if(TextUtils.isEmpty(schoolId)||TextUtils.isEmpty(departmentId))
				layoutFloatButton.setVisibility(View.VISIBLE);
		else {
			// When the preference is missing it defaults to 1, which means the exam schedule still
			// has to be fetched.
			int is_making_schedule = SharedPreferencesUtils.getInt(MyApplication.getInstance(),ConfigSP.SP_IS_MAKING_SCHEDULE,1);
			if(is_making_schedule==1) {//如果没有排图则需要获取
				presenter.getExamTime(schoolId,departmentId);
			}
			layoutFloatButton.setVisibility(View.GONE);
		}
	}


	//返回轮播图
	@Override
	public void returnGetBanners(List<BannersInfo> bannersInfoList) {
		// A null list leaves the banner hidden. An empty list still reaches changeBanner.
		if (bannersInfoList == null)
			return;
		layoutBanner.setVisibility(View.VISIBLE);
		changeBanner(bannersInfoList);
	}

	//返回资讯动态
	@Override
	public void returnGetPosts(List<PostsInfo> postsInfoList) {
		if (postsInfoList == null || postsInfoList.size() == 0)
			return;
		layoutConsult.setVisibility(View.VISIBLE);
		data.clear();
		views.clear();
		int len = postsInfoList.size();
		for (int i = 0; i < len; i++) {
			PostsInfo postsInfo = postsInfoList.get(i);
			CommonInfo commonInfo = new CommonInfo();
			commonInfo.setTitle(postsInfo.getTitle());
			commonInfo.setSummary(postsInfo.getPromo_label());
			data.add(commonInfo);
		}
		// Pairs the posts two to a page. For example, 5 posts give pages (0,1), (2,3) and (4). On
		// the last page data.size() 5 is not greater than i+1 = 5, so the second slot is hidden.
		for (int i = 0; i < data.size(); i += 2) {
			LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_consult, null);
			Button btnView1 = moreView.findViewById(R.id.home_page_consult_title1);
			TextView tvView1 = moreView.findViewById(R.id.home_page_consult_content1);
			Button btnView2 = moreView.findViewById(R.id.home_page_consult_title2);
			TextView tvView2 = moreView.findViewById(R.id.home_page_consult_content2);
			// The second slot is made visible first and hidden only when its post does not exist.
			moreView.findViewById(R.id.home_page_consult_layout2).setVisibility(View.VISIBLE);


			if (data.size() > i + 1) {
				btnView2.setText(data.get(i + 1).getSummary());
				tvView2.setText(data.get(i + 1).getTitle());
			} else {
				moreView.findViewById(R.id.home_page_consult_layout2).setVisibility(View.GONE);
			}
			btnView1.setText(data.get(i).getSummary());
			tvView1.setText(data.get(i).getTitle());
			views.add(moreView);
		}
		upMarqueeView.setViews(views);
	}

	//返回学校
	@Override
	public void returnGetDepartments(List<DepartmentsInfo> departmentsInfoList) {
		if (departmentsInfoList == null)
			return;
		changeDepartment(departmentsInfoList);
	}

	//返回普通课程
	@Override
	public void returnGetCourseNormal(String type,CourseCategoryInfo courseCategoryInfo) {
		if(courseCategoryInfo==null||courseCategoryInfo.getData().size()==0)
			return;
		layoutCourse.setVisibility(View.VISIBLE);
		SubjectsInfo cp = new SubjectsInfo();
		cp.setType(type);
		cp.setTitle(courseCategoryInfo.getSubtitle());

		// If a group with the same title is already listed, the response is ignored. A refresh
		// that returns the same subtitle therefore leaves the list unchanged.
		int len = dataListSubject.size();
		for(int i=0;i<len;i++) {
			SubjectsInfo cp1 = dataListSubject.get(i);
			if(cp1.getTitle().equals(cp.getTitle()))
				return;
		}
		// All earlier groups are dropped, so the list always ends up as this group followed by the
		// feature group.
		dataListSubject.clear();
		cp.setSubjectsInfoList(courseCategoryInfo.getData());
		if(type.equals(Constants.COURSE_TYPE_NORMAL)) {
			// Keeps only the first three courses. For example, with 5 items, i=3 removes index 3
			// and steps back. The next pass removes index 3 again, which leaves size 3, and the
			// loop stops.
			if(cp.getSubjectsInfoList()!=null) {
				//只保留前三个课程
				for(int i=3;i<cp.getSubjectsInfoList().size(); i++)
					cp.getSubjectsInfoList().remove(i--);
			}
			dataListSubject.add(cp);
		}else {
			dataListSubject.add(cp);
		}


			//添加精品课程
			SubjectsInfo cp1 = new SubjectsInfo();
			// Adds a feature-course group with an empty course list after the normal group.
			cp1.setType(Constants.COURSE_TYPE_FEATURE);
			cp1.setTitle("精品课程");
			cp1.setSubjectsInfoList(new ArrayList<>());
			dataListSubject.add(cp1);
		adapterCourse.notifyDataSetChanged();
	}

	//返回学校考试时间
	@Override
	public void returnExamTime() {}


	//返回学习指南
	@Override
	public void returnKnowledgeBible(ReturnKnowledgeInfo returnKnowledgeInfo) {
		if(returnKnowledgeInfo==null||returnKnowledgeInfo.getKnowledge()==null)
			return;
		layoutGuide.setVisibility(View.VISIBLE);
		// The region comes from the response's province when one is present. Otherwise the last
		// known values are kept.
		if(returnKnowledgeInfo.getProvince()!=null){
			regionId = returnKnowledgeInfo.getProvince().getRegion_id()+"";
			regionName = returnKnowledgeInfo.getProvince().getShort_name();
		}
		dataListGuide.clear();
		int len = returnKnowledgeInfo.knowledge.size();
		// Every item is stored for the click handlers, but only the first three titles fill the
		// three fixed labels.
		for(int i=0;i<len;i++) {
			dataListGuide.add(returnKnowledgeInfo.getKnowledge().get(i));
			if(i==0) {
				tvGuideTitle1.setText(returnKnowledgeInfo.getKnowledge().get(0).getTitle());
			}else if(i==1) {
				tvGuideTitle2.setText(returnKnowledgeInfo.getKnowledge().get(1).getTitle());
			}else if(i==2) {
				tvGuideTitle3.setText(returnKnowledgeInfo.getKnowledge().get(2).getTitle());
			}
		}
		// Falls back to a fixed region id when none is known.
		if(TextUtils.isEmpty(regionId))
			regionId = "310000";
	}

	@Override
	public void setPresenter(HomeContract.Presenter presenter) {

	}

	//控件赋值
	public void changeDepartment(List<DepartmentsInfo> list) {
		// The school section is revealed and the list is cleared before the schools check. With
		// null schools, the section therefore shows an empty grid.
		if(list==null||list.size()==0)
			return;
		layoutSchool.setVisibility(View.VISIBLE);
		dataListSchool.clear();
		// Only the first department is used. Its avatar fills the header image and up to three of
		// its schools fill the grid.
		DepartmentsInfo departmentsInfo = list.get(0);
		if(departmentsInfo.getSchools()==null)
			return;
		for(int i=0;i<departmentsInfo.getSchools().size();i++) {
			SchoolsInfo schoolsInfo = departmentsInfo.getSchools().get(i);
			if(i<3)
				dataListSchool.add(schoolsInfo);
		}
		imgSchool.setRadius(5);
		ImageLoader.getInstance().displayImage(departmentsInfo.getAvatar(),imgSchool);
		adapterSchool.notifyDataSetChanged();
	}
	///////////////////////////////////////////////////////////////////////轮播图///////////////////////////////////////////////////////////////////////
	//轮播图赋值
	public void changeBanner(List<BannersInfo> list) {
		// The banner list is copied so that OnBannerClick can map a position back to its title and
		// URL. The image URLs are collected in the same order.
		layoutBanner.setVisibility(View.VISIBLE);
		dataListBanners.clear();
		dataListBanners.addAll(list);
		List<String> listBanner = new ArrayList<>();

		int len = list.size();
		for (int i = 0; i < len; i++) {
			BannersInfo bannersInfo = list.get(i);
			listBanner.add(bannersInfo.getImage());
		}
		//设置图片加载器
		banner.setImages(listBanner)
			.setImageLoader(new GlideImageLoader())
			.setOnBannerListener(this)
			.start();
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void OnBannerClick(int position) {
		Intent intent = new Intent(getActivity(),WebViewActivity.class);
		// The position indexes dataListBanners, which matches the image order given to the banner.
		intent.putExtra("h5_title",dataListBanners.get(position).getTitle());
		intent.putExtra("h5_type",Constants.WEBVIEW_BANNER);
		intent.putExtra("h5_url",dataListBanners.get(position).getUrl());
		startActivity(intent);
	}

	@OnClick({R.id.home_page_ask, R.id.home_page_guide_top_1, R.id.home_page_guide_top_2, R.id.home_page_guide_top_3, R.id.include_layout_home_school_all, R.id.home_page_consult})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.home_page_ask:
				Intent intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("h5_title", "自考报名");
				intent.putExtra("h5_type", Constants.WEBVIEW_EXAMENTER_STEP1);
				intent.putExtra("h5_url", ConfigH5.HELP_APPLY);
				startActivity(intent);
				break;
			case R.id.home_page_consult://资讯动态
				ConsultListActivity.start(getActivity());
				break;
			case R.id.home_page_guide_top_1://学习指南
				// Each guide link opens only if the guide response held that many items.
				if(dataListGuide.size()>0)
					WebViewGuideActivity.start(getActivity(),0,dataListGuide.get(0).getTitle(), dataListGuide.get(0).getBase_url(),regionId,regionName);
				break;
			case R.id.home_page_guide_top_2://学习指南
				if(dataListGuide.size()>1)
					WebViewGuideActivity.start(getActivity(),1,dataListGuide.get(1).getTitle(), dataListGuide.get(1).getBase_url(),"",regionName);
				break;
			case R.id.home_page_guide_top_3://学习指南
				if(dataListGuide.size()>2)
					WebViewGuideActivity.start(getActivity(),2,dataListGuide.get(2).getTitle(), dataListGuide.get(2).getBase_url(),regionId,regionName);
				break;
			case R.id.include_layout_home_school_all://全部大学
				Intent intent1 = new Intent(getActivity(), CityListActivity.class);
				intent1.putExtra(Constants.CITY_TYPE, Constants.CITY_TYPE_EXAMENTER);
				startActivity(intent1);
				break;
			default:
				break;
		}

	}


	/**
	 * Sets the list height to the sum of all item heights plus the dividers between them, so the
	 * list can show every row. For example, 3 items of 100 px with a 2 px divider give 300 + 2×2 =
	 * 304 px.
	 */
	public void setListViewHeightBasedOnChildrenCourse(MyListView listView) {
		// 获取ListView对应的Adapter
		HomeCourseAdapter listAdapter = (HomeCourseAdapter) listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的个数
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED for both dimensions, so each item reports its
			// natural size.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/**
	 * Runs on the main thread, so it can touch the refresh layout directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(Message msg){
		/**
		 * 结束刷新或加载
		 */
		if(msg.what==100) {
			// The null check covers events that arrive when the bound views are not set.
			if(smartRefreshLayout!=null) {
				if(smartRefreshLayout.isRefreshing()) {
					smartRefreshLayout.finishRefresh();
				}else if(smartRefreshLayout.isLoading()) {
					smartRefreshLayout.finishLoadmore();
				}
			}
		}
		/**
		 * 从新排图
		 */
		if(msg.what == 1000) {
			// obj must be an Integer here, or the cast fails. Only the status value 10001 starts a
			// reload.
			int status = (int) msg.obj;
			if(status==10001) {//重新排图
				onRefreshData();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void onDestroy() {
		super.onDestroy();
		// Balances the registration made the first time onCreateView ran.
		if (null != MyApplication.getEventBus()) {
			MyApplication.getEventBus().unregister(this);
		}
	}

}
