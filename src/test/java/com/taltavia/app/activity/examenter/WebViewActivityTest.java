/*
 * Checks two web screens. WebViewActivity shows its title and loads the given URL; only for the
 * enrolment step 1 type it shows a bar whose next button opens the city list. WebViewGuideActivity
 * loads its base URL with the region id appended. loaded reads the URL the WebView last loaded and
 * fetches it from the test server, so each test can assert both the address and the page text.
 */
package com.taltavia.app.activity.examenter;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.taltavia.app.AppTest;
import com.taltavia.app.Constants;
import com.taltavia.app.R;
import com.taltavia.app.activity.home.WebViewGuideActivity;
import com.taltavia.app.activity.register.CityListActivity;
import com.taltavia.app.config.ConfigH5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTest {

    /** The page the screen loaded, as the API stand-in serves it. */
    private static String loaded(android.app.Activity a, int webId) throws Exception {
        // The WebView shadow records the URL but renders nothing, so the page body is fetched
        // again with get and decoded as UTF-8.
        String url = shadowOf((WebView) a.findViewById(webId)).getLastLoadedUrl();
        return url + "\n" + new String(get(new URL(url)), "UTF-8");
    }

    @Test
    public void showsTitleLoadsUrlAndEnrolmentGoesOnToTheProvinces() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("h5_title", "自考报名").putExtra("h5_type", Constants.WEBVIEW_EXAMENTER_STEP1).putExtra("h5_url", ConfigH5.HELP_APPLY);
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("自考报名", text(a, R.id.tv_item_center));
        String page = loaded(a, R.id.webview_web);
        // The URL must be the server base plus h5/helps/help/apply, and the page must carry the
        // enrolment title text.
        assertTrue(page, page.startsWith(server.base + "h5/helps/help/apply\n") && page.contains("自考报名"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.webview_include_examenter).getVisibility());
        a.findViewById(R.id.webview_examenter_next).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CityListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Constants.CITY_TYPE_EXAMENTER, i.getStringExtra(Constants.CITY_TYPE));

        // The same intent is reused with new extras; the WEBVIEW_DEFAUT type must leave the
        // enrolment bar gone.
        intent.putExtra("h5_title", "报考须知").putExtra("h5_type", Constants.WEBVIEW_DEFAUT).putExtra("h5_url", ConfigH5.EXAMENTER_TIP);
        a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(loaded(a, R.id.webview_web).contains("考生须携带准考证"));
        assertEquals(View.GONE, a.findViewById(R.id.webview_include_examenter).getVisibility());
    }

    @Test
    public void guideLoadsThePageOfItsProvince() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewGuideActivity.class)
                .putExtra("title", "本地自考时间表").putExtra("base_url", server.base + "h5/knowledge/plan/")
                .putExtra("region_id", "110000").putExtra("region_name", "北京");
        WebViewGuideActivity a = Robolectric.buildActivity(WebViewGuideActivity.class, intent).setup().get();
        assertEquals("本地自考时间表", text(a, R.id.tv_item_center));
        assertEquals("北京", text(a, R.id.tv_item_right));
        String page = loaded(a, R.id.guide_webview);
        assertTrue(page, page.startsWith(server.base + "h5/knowledge/plan/110000\n") && page.contains("北京开放报名的院校"));
    }
}
