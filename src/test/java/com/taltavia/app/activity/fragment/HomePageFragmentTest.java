/*
 * Checks the home tab of MainActivity against the test server. Done is registered on the app's
 * event bus and counts messages whose what is 100. openHome waits for five of them before laying
 * out the window, so assertions run after the home requests finish. tap clicks a view, idles the
 * main looper and returns the started intent. touch instead sends a down and an up at the target's
 * centre through its container, so the container's own touch handling decides what opens. The
 * tests cover content and refresh, what each item opens, the choose-major button with and without
 * a saved school, and the hiding of empty sections.
 */
package com.taltavia.app.activity.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltavia.app.AppTest;
import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.activity.course.FreeCourseDetailActivity;
import com.taltavia.app.activity.course.FreeCourseListActivity;
import com.taltavia.app.activity.examenter.ExamEnterStep3Activity;
import com.taltavia.app.activity.examenter.WebViewActivity;
import com.taltavia.app.activity.home.ConsultListActivity;
import com.taltavia.app.activity.home.WebViewGuideActivity;
import com.taltavia.app.activity.register.CityListActivity;
import com.taltavia.app.config.ConfigH5;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageFragmentTest extends AppTest {

    /** Counts finished requests (BaseObserver posts what==100 when each completes). */
    public static class Done {
        /**
         * openHome never resets this; a test that opens home twice zeroes it first.
         */
        int n;

        @Subscribe
        public void on(Message m) {
            // Messages with any other what value are ignored, so only completions count.
            if (m.what == 100) n++;
        }
    }

    private final Done done = new Done();
    private MainActivity main;
    private View root;

    private boolean shown(int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens Main (Home tab) and waits for the home page's five requests. */
    private void openHome() {
        // The check keeps a second openHome from registering the same subscriber again, which
        // EventBus rejects.
        if (!MyApplication.getEventBus().isRegistered(done)) MyApplication.getEventBus().register(done);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getWindow().getDecorView();
        // Five completions are awaited here; with a saved school one more arrives, and that test
        // waits for it separately.
        waitFor(() -> done.n >= 5);
        layout(root);
    }

    /** Taps and returns the screen it started. */
    private Intent tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** A finger's tap on the target, given to the container as the platform gives it; the screen it started. */
    private Intent touch(ViewGroup container, View target) {
        // The target's bounds are converted into the container's coordinates, so the events land
        // on the target's centre as the container sees it.
        Rect r = new Rect(0, 0, target.getWidth(), target.getHeight());
        container.offsetDescendantRectToMyCoords(target, r);
        // Down and up share one down time and the up comes 50 ms later, like a short tap.
        long t = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void showsTheStandInsContentAndRefreshReloadsIt() {
        openHome();
        // The banner's first child is its ViewPager, and three banners are expected.
        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("本地自考时间表", text(root, R.id.home_page_guide_title_1));
        assertEquals("本地报考政策", text(root, R.id.home_page_guide_title_3));
        ViewGroup schools = root.findViewById(R.id.include_home_layout_school_gridview);
        assertEquals(3, schools.getChildCount());
        assertEquals("北京语言文化大学", text(schools.getChildAt(0), R.id.item_layout_home_school_title));
        ViewGroup news = root.findViewById(R.id.home_page_queeview);
        assertEquals(5, news.getChildCount());
        assertEquals("自考报名流程全解析", text(news.getChildAt(0), R.id.home_page_consult_content1));
        assertEquals("报名", text(news.getChildAt(0), R.id.home_page_consult_title1));
        ListView courses = root.findViewById(R.id.home_page_listview);
        assertEquals(2, courses.getAdapter().getCount());
        assertEquals("必考课程", text(courses.getChildAt(0), R.id.layout_home_course_title));
        assertEquals(3, ((ViewGroup) courses.getChildAt(0).findViewById(R.id.layout_home_course_recycleview)).getChildCount());

        // With the posts answer replaced by one item, the refresh must shrink the ticker from five
        // items to one while the schools stay at three.
        Map<String, Object> post = new HashMap<>();
        post.put("title", "新消息");
        post.put("promo_label", "通知");
        server.answer("v2/post/posts", Collections.singletonMap("data", Collections.singletonList(post)));
        SmartRefreshLayout refresh = root.findViewById(R.id.home_page_smartRefreshLayout);
        refresh.autoRefresh();
        waitFor(() -> news.getChildCount() == 1 && !refresh.isRefreshing());
        assertEquals("新消息", text(news.getChildAt(0), R.id.home_page_consult_content1));
        assertEquals(3, schools.getChildCount());
    }

    @Test
    public void itemsOpenTheirScreens() {
        openHome();
        // The first group of the course list holds the required courses, and its row 1 is course
        // 5101 of subject 1101.
        View group = ((ListView) root.findViewById(R.id.home_page_listview)).getChildAt(0);
        ViewGroup list = group.findViewById(R.id.layout_home_course_recycleview);
        Intent i = tap(list.getChildAt(1).findViewById(R.id.item_layout_freecourse_list_top));
        assertOpens(FreeCourseDetailActivity.class, i);
        assertEquals("1101", i.getStringExtra("subject_id"));
        assertEquals("5101", i.getStringExtra("course_id"));
        i = tap(group.findViewById(R.id.layout_home_course_all));
        assertOpens(FreeCourseListActivity.class, i);
        assertEquals(Constants.COURSE_TYPE_NORMAL, i.getStringExtra("type"));
        assertEquals("必考课程", i.getStringExtra("title"));

        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(R.id.home_banner)).getChildAt(0);
        // Banner page 0 opens a web view with its own banner URL.
        i = tap(pager.getChildAt(0));
        assertOpens(WebViewActivity.class, i);
        assertEquals(Constants.WEBVIEW_BANNER, i.getStringExtra("h5_type"));
        assertEquals(server.base + "h5/banners/banner/1", i.getStringExtra("h5_url"));
        i = tap(((ViewGroup) root.findViewById(R.id.include_home_layout_school_gridview)).getChildAt(0).findViewById(R.id.item_layout_home_school_top));
        assertOpens(ExamEnterStep3Activity.class, i);
        assertEquals("101", i.getStringExtra("school_id"));
        assertOpens(ConsultListActivity.class, tap(root.findViewById(R.id.home_page_consult)));
        View ticker = root.findViewById(R.id.home_page_queeview);
        // The ticker lines are tapped through the consult container's touch dispatch rather than
        // performClick, and both lines must still lead to the consult list.
        assertOpens(ConsultListActivity.class, touch(root.findViewById(R.id.home_page_consult), ticker.findViewById(R.id.home_page_consult_content1)));
        assertOpens(ConsultListActivity.class, touch(root.findViewById(R.id.home_page_consult), ticker.findViewById(R.id.home_page_consult_title1)));
        i = tap(root.findViewById(R.id.include_layout_home_school_all));
        assertOpens(CityListActivity.class, i);
        assertEquals(Constants.CITY_TYPE_EXAMENTER, i.getStringExtra(Constants.CITY_TYPE));
        // The guide receives the plan base URL and region 110000; the guide screen appends the
        // region itself.
        i = tap(root.findViewById(R.id.home_page_guide_top_1));
        assertOpens(WebViewGuideActivity.class, i);
        assertEquals(server.base + "h5/knowledge/plan/", i.getStringExtra("base_url"));
        assertEquals("110000", i.getStringExtra("region_id"));
    }

    @Test
    public void chooseMajorButtonShowsOnlyWithoutASchool() {
        openHome();
        assertTrue(shown(R.id.fragment_home_page_floatbutton));
        Intent i = tap(root.findViewById(R.id.home_page_ask));
        assertOpens(WebViewActivity.class, i);
        assertEquals(Constants.WEBVIEW_EXAMENTER_STEP1, i.getStringExtra("h5_type"));
        assertEquals(ConfigH5.HELP_APPLY, i.getStringExtra("h5_url"));

        // After a school and department are saved, home is opened again; the count is reset
        // because the new MainActivity sends its own completions.
        SharedPreferencesUtils.saveString(main, ConfigSP.SP_USER_SCHOOL_ID, "101");
        SharedPreferencesUtils.saveString(main, ConfigSP.SP_USER_DEPARTMENT_ID, "11");
        done.n = 0;
        openHome();
        // Six completions are awaited, one more than without a school; afterwards the saved
        // enrolment end time must end in 23:59:59.
        waitFor(() -> done.n >= 6);
        assertFalse(shown(R.id.fragment_home_page_floatbutton));
        assertTrue(sp(ConfigSP.SP_EXAMENTER_END_TIME).endsWith("23:59:59"));
    }

    @Test
    public void emptyListsLeaveTheirSectionsHidden() {
        // Posts, departments and courses come back empty and the banner list is empty; no error
        // toast may show, those sections stay hidden, and the guide stays visible.
        Map<String, Object> none = Collections.singletonMap("data", new ArrayList<>());
        server.answer("v2/post/posts", none);
        server.answer("v2/department/departments", none);
        // The course answer keeps its subtitle next to the empty list.
        Map<String, Object> courses = new HashMap<>(none);
        courses.put("subtitle", "必考课程");
        server.answer("v2/course/courses/normal", courses);
        server.answer("v2/promo/banners/batch/2", Collections.singletonMap("banners", new ArrayList<>()));
        openHome();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewPager) ((ViewGroup) root.findViewById(R.id.home_banner)).getChildAt(0)).getAdapter().getCount());
        assertFalse(shown(R.id.home_page_consult));
        assertFalse(shown(R.id.fragment_home_page_school_layout));
        assertFalse(shown(R.id.fragment_home_page_course_layout));
        assertTrue(shown(R.id.home_page_guide));
    }
}
