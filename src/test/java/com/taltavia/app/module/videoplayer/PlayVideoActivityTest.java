/*
 * Tests the video player page. Playback goes through a local server that serves a segment
 * playlist. Segments not downloaded are fetched from the CDN, and downloaded ones are read from
 * disk. That server refuses files outside the download folder and stops when the page closes.
 * Other tests cover a quick swipe, an unpaid unit getting no play URL, and the notes tabs with
 * comment posting.
 */
package com.taltavia.app.module.videoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.MyQueueUtil;
import com.taltavia.app.view.MyVideoViewSingle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.ConnectException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bkvd.videoplayer.player.IjkVideoView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class PlayVideoActivityTest extends AppTest {
    /**
     * Kept so a test can drive the page's lifecycle later, as the first test does when closing it.
     */
    private ActivityController<PlayVideoActivity> controller;

    /** 从学习页点开一节课：学校 101 / 专业 11，课程 subject/course/unit/video */
    private PlayVideoActivity open(String subject, String course, String unit, String video) {
        // A bare host activity only captures the intent that startActivity builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayVideoActivity.startActivity(host, 1, unit, "第一讲", subject, course, video, "", "101", "11", "learn");
        Intent intent = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PlayVideoActivity a = controller.get();
        // The exam-point tab is the default, so its fragment appearing marks the page as ready.
        waitFor(() -> fragment(a, ExaminationPointFragment.class) != null);
        return a;
    }

    /**
     * Returns the first fragment of the type that is added and not hidden, or null. Tests use this
     * to tell which tab is showing.
     */
    private static <F extends Fragment> F fragment(PlayVideoActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) return type.cast(f);
        return null;
    }

    private static String play(PlayVideoActivity a) {
        a.findViewById(R.id.play_btn).performClick();
        IjkVideoView player = a.findViewById(R.id.jz_video);
        // The URL is set asynchronously after the click, so it is polled for.
        waitFor(() -> player.getUrl() != null);
        return player.getUrl();
    }

    @Test
    public void playsThroughLocalServer() throws Exception {
        signIn("13900001301", "secret1");
        PlayVideoActivity a = open("1001", "5001", "100101", "v100101");
        String url = play(a);
        assertTrue(url, url.startsWith("http://127.0.0.1:8080/"));
        List<URL> ts = segments(new URL(url));
        assertEquals(54, ts.size()); // 540 秒，每段 10 秒
        assertEquals("127.0.0.1", ts.get(3).getHost());
        // The bytes relayed by the local server equal those fetched straight from the CDN.
        assertArrayEquals(get(new URL("https://video-cdn.example/v100101/3.ts")), get(ts.get(3)));
        File own = new File(a.getFilesDir(), "notes.txt"); // 下载目录之外的文件，本地服务不给
        assertTrue(own.createNewFile());
        try {
            get(new URL("http://127.0.0.1:8080" + own.getPath()));
            fail();
        } catch (FileNotFoundException expected) {
        }
        controller.pause().stop().destroy(); // 关闭播放页，本地服务随之停止
        try {
            get(ts.get(3));
            fail();
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void playsDownloadedSegmentsFromFiles() throws Exception {
        signIn("13900001302", "secret1");
        // Only segment 0 is placed in the download folder; segment 1 is absent, so it must come
        // from the CDN.
        File dir = new File(FileUtil.folder_video + "v100102/");
        dir.mkdirs();
        byte[] local = "local segment".getBytes();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "0.ts"))) {
            out.write(local);
        }
        PlayVideoActivity a = open("1001", "5001", "100102", "v100102");
        List<URL> ts = segments(new URL(play(a)));
        // A downloaded segment is served under a /video/<id>/ path and returns the file's bytes.
        assertTrue(ts.get(0).getPath(), ts.get(0).getPath().endsWith("/video/v100102/0.ts"));
        assertArrayEquals(local, get(ts.get(0)));
        assertArrayEquals(get(new URL("https://video-cdn.example/v100102/1.ts")), get(ts.get(1)));
    }

    @Test
    public void quickSwipeEndsOnRelease() {
        MyVideoViewSingle v = new MyVideoViewSingle(RuntimeEnvironment.getApplication(), null);
        List<String> seen = new ArrayList<>();
        v.setOnFlingListener(new MyVideoViewSingle.OnFlingListener() {
            public void OnFlingUp() { seen.add("up"); }
            public void OnFlingDown() { seen.add("down"); }
            public void OnFlingLeft() { seen.add("left"); }
            public void OnFlingRight() { seen.add("right"); }
            public void OnFlingStop() { seen.add("stop"); }
        });
        // Down at x=100, a move to x=400 after 10 ms, and release at 20 ms make a fast 300 px
        // rightward fling with y unchanged, so only "right" then "stop" are reported.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 400, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 400, 100, 0)); // 松手时是一次 fling
        assertEquals(Arrays.asList("right", "stop"), seen);
    }

    @Test
    public void unpaidUnitGetsNoPlayInfo() {
        signIn("13900001303", "secret1");
        PlayVideoActivity a = open("1002", "5002", "100201", "v100201");
        syncRequests();
        a.findViewById(R.id.play_btn).performClick();
        // The idle lets the refusal arrive before the URL is checked.
        shadowOf(Looper.getMainLooper()).idle(); // 服务器答“请先购买课程”
        assertNull(((IjkVideoView) a.findViewById(R.id.jz_video)).getUrl());
        // An empty queue shows that no playlist fetch was queued after the refusal.
        assertEquals(0, MyQueueUtil.getQueueSingle().getRunnableLength()); // 也没去取播放列表
    }

    @Test
    public void notesTabsAndComment() {
        signIn("13900001304", "secret1");
        syncRequests(); // 知识点和笔记在页面打开时就已答复
        PlayVideoActivity a = open("1001", "5001", "100101", "v100101");
        assertTrue(text(a, R.id.tv_exami_content).contains("物质决定意识"));
        a.findViewById(R.id.btn_manuscript).performClick();
        assertTrue(text(a, R.id.tv_content).contains("一、物质的概念"));
        // The TabLayout is the first child of enhance_tab_layout, and its first child holds the
        // tab views: index 1 is questions and index 2 is comments.
        ViewGroup tabs = (ViewGroup) ((TabLayout) ((ViewGroup) a.findViewById(R.id.enhance_tab_layout)).getChildAt(0)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        waitFor(() -> fragment(a, QuestionsFragment.class) != null);
        assertNull(fragment(a, ExaminationPointFragment.class));
        // The comment input is only shown on the comments tab.
        assertFalse(a.findViewById(R.id.edit_input).isShown());
        tabs.getChildAt(2).performClick();
        waitFor(() -> fragment(a, TalkingFragment.class) != null);
        assertTrue(a.findViewById(R.id.edit_input).isShown());
        // Tapping the input opens a dialog with its own edit field and submit button.
        a.findViewById(R.id.edit_input).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_input)).setText("讲得清楚");
        d.findViewById(R.id.btn_submit).performClick();
        View list = fragment(a, TalkingFragment.class).getView();
        waitFor(() -> text(layout(list), "讲得清楚") != null);
        // The server has recorded exactly one comment for unit 100101.
        assertEquals(1, server.comments("unit", "100101").size());
    }
}
