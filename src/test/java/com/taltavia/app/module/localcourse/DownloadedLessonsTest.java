/*
 * Covers offline downloads end to end. queue writes lesson rows and their ten-second segments
 * straight into the database, and startDownload runs DownloadService on them. The tests then read
 * the same database, the video folder and the screens that list, play and delete the files.
 * Segments come from the test's video host, which is held back while a test holds the monitor of
 * server; a second local host sends bodies without a length. Network changes are broadcast as the
 * system would send them.
 */
package com.taltavia.app.module.localcourse;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.data.model.Ts;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.db.DBHelper;
import com.taltavia.app.db.VideoDao;
import com.taltavia.app.m3u8.DownloadActivity;
import com.taltavia.app.service.DownloadService;
import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.MyDownloadQueueUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bkvd.videoplayer.player.IjkVideoView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 离线下载（DownloadService）、已缓存课程（CacheActivity / DownloadActivity）、本地播放与网络切换 */
public class DownloadedLessonsTest extends AppTest {

    @Before
    public void freshStore() throws Exception {
        // VideoDao / DBHelper 的静态单例指向上一个测试的数据库
        for (Field f : new Field[]{VideoDao.class.getDeclaredField("db"), VideoDao.class.getDeclaredField("dbHelper"),
                DBHelper.class.getDeclaredField("instance")}) {
            // Clearing these static fields makes the next getVideoDao call open the database of
            // this test's application.
            f.setAccessible(true);
            f.set(null, null);
        }
        MyDownloadQueueUtil.getQueueSingle().clearRunnable(); // 新进程里下载队列是空的
        // Reports external storage as mounted to any code that checks its state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static VideoDao dao() {
        return VideoDao.getVideoDao(RuntimeEnvironment.getApplication());
    }

    /** 像播放页的下载分支那样排入数据库（用户为 getLoginUserId()，即 ""），每段 10 秒 */
    private static void queue(String videoId, int sec, String name, String pac) {
        VideoDl v = new VideoDl();
        v.videoId = v.getMediaId = videoId;
        v.videoName = name;
        v.pacName = pac;
        v.m3u8Path = FileUtil.folder_m3u8 + videoId + ".m3u8";
        v.videoPath = FileUtil.folder_video + videoId + "/";
        v.tsList = new ArrayList<>();
        // One segment per started ten seconds, e.g. 480 s gives n = 0 to 47, that is 48 segments,
        // and 570 s gives 57.
        for (int n = 0; n * 10 < sec; n++) {
            Ts ts = new Ts();
            ts.videoId = videoId;
            ts.tsUrl = "https://video-cdn.example/" + videoId + "/" + n + ".ts";
            ts.postion = n;
            ts.tsPath = v.videoPath + n + ".ts";
            v.tsList.add(ts);
        }
        v.tsCount = v.tsList.size();
        dao().addVideo("", v);
    }

    private static ServiceController<DownloadService> startDownload() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService.startService(app);
        // startService only records the intent; the service is then built from that intent and
        // given start id 1, and a later start can pass id 2.
        return Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private static List<VideoDl> done() {
        // The tests read (1, 1, user) as finished downloads and (0, 0, user) as unfinished ones,
        // matching their assertions.
        return dao().getVideoDownloading(1, 1, "");
    }

    /** 列表中显示该文字的一行（先给页面尺寸并布局） */
    private static View row(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        layout(a).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws if no view shows the text, so a missing row fails here; the loop then climbs to
        // the list's direct child, the row that takes clicks.
        View v = found.get(0);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    /** 网络切换：像系统那样广播 CONNECTIVITY_CHANGE */
    private static void network(int type) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets a connected active network of the given type before the broadcast, so receivers
        // that query ConnectivityManager see the new type.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsListsByCourseAndPlaysFromFiles() throws Exception {
        signIn("13900001401", "secret1");
        queue("v110101", 480, "第一讲 文学革命", "中国现代文学史");
        queue("v130101", 480, "第一讲 计算机概述", "计算机应用基础");
        ServiceController<DownloadService> s = startDownload();
        // Polls until both lessons are finished; by then the service must have stopped itself.
        waitFor(() -> done().size() == 2);
        assertTrue(shadowOf(s.get()).isStoppedBySelf());
        // 480 seconds in ten-second segments gives 48.
        assertEquals(48, done().get(0).tsList.size()); // 每段的行都标为已下载
        assertTrue(dao().getVideoDownloading(1, 1, "8").isEmpty()); // 别的用户看不到
        File dir = new File(FileUtil.folder_video + "v110101");
        // Each segment is stored as its own file in the lesson's folder.
        assertEquals(48, dir.list().length);
        byte[] seg7 = Files.readAllBytes(new File(dir, "7.ts").toPath());
        // The saved segment must match byte for byte what the video host serves for that URL.
        assertArrayEquals(get(new URL("https://video-cdn.example/v110101/7.ts")), seg7);

        // 已缓存课程：按课程包分组 → 该课程的视频 → 本地播放
        CacheActivity cache = Robolectric.buildActivity(CacheActivity.class).setup().get();
        assertEquals("已缓存1节", text(row(cache, "中国现代文学史"), R.id.item_summary));
        // Clicking the course row swaps the list to that course's videos and sets the title to the
        // course name.
        row(cache, "中国现代文学史").performClick();
        assertTrue(row(cache, "第一讲 文学革命").isShown());
        assertEquals("中国现代文学史", text(cache, R.id.title));
        row(cache, "第一讲 文学革命").performClick();
        // The player is built from the intent the cache screen started.
        ActivityController<LocalPlayActivity> play = Robolectric.buildActivity(LocalPlayActivity.class,
                shadowOf(cache).getNextStartedActivity()).setup();
        IjkVideoView player = play.get().findViewById(R.id.jz_video);
        // The player's URL may not be set at once, so the test polls for it.
        waitFor(() -> player.getUrl() != null);
        URL m3u8 = new URL(player.getUrl());
        assertEquals("127.0.0.1", m3u8.getHost());
        List<URL> ts = segments(m3u8);
        assertEquals(48, ts.size());
        // Segments are served over HTTP on local port 8080 from the video folder, and the bytes
        // must equal the file on disk.
        assertTrue(ts.get(7).toString(), ts.get(7).toString().startsWith("http://127.0.0.1:8080/")
                && ts.get(7).getPath().endsWith("/video/v110101/7.ts"));
        assertArrayEquals(seg7, get(ts.get(7)));
        // Runs the remaining lifecycle so the player is torn down.
        play.pause().stop().destroy();
    }

    @Test
    public void downloadListPlaysAndDeletesFilesAndRows() throws Exception {
        queue("v110102", 570, "第二讲 鲁迅", "中国现代文学史");
        startDownload();
        waitFor(() -> done().size() == 1);
        DownloadActivity a = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Nothing is left to download, so the remaining count is 0.
        assertEquals("剩余0个课件", text(a, R.id.tv_downloads));
        ListView list = a.findViewById(R.id.lv_download_ok_list);
        list.performItemClick(row(a, "第二讲 鲁迅"), 0, 0);
        // Outside manage mode, clicking a row opens playback of its video.
        assertEquals("v110102", shadowOf(a).getNextStartedActivity().getStringExtra("videoId"));

        a.findViewById(R.id.tv_manage).performClick();
        a.findViewById(R.id.tv_delete).performClick();
        // Delete with nothing selected only shows a toast.
        assertEquals("您还没有选择视频哦！", ShadowToast.getTextOfLatestToast());
        list.performItemClick(row(a, "第二讲 鲁迅"), 0, 0); // 选中、删除、取消，再取消选中：没有选的
        a.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        list.performItemClick(row(a, "第二讲 鲁迅"), 0, 0);
        a.findViewById(R.id.tv_delete).performClick();
        // The second toast came from the delete after deselecting, so the count is 2 and the
        // cancelled dialog added none.
        assertEquals(2, ShadowToast.shownToastCount());
        list.performItemClick(row(a, "第二讲 鲁迅"), 0, 0);
        a.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(FileUtil.folder_video + "v110102").exists());
        assertEquals(0, DatabaseUtils.queryNumEntries(DBHelper.getInstance(a).getReadableDatabase(), VideoDao.VIDEO_TABLE));
        assertEquals(0, DatabaseUtils.queryNumEntries(DBHelper.getInstance(a).getReadableDatabase(), VideoDao.TS_TABLE));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("管理", text(a, R.id.tv_manage));
        // Deleting everything for the same user on an already empty store leaves the finished list
        // empty.
        dao().deleteAllVideo("");
        assertTrue(done().isEmpty());
    }

    @Test
    public void failedLessonIsLeftAndNextOneDownloads() throws Exception {
        // 30 seconds gives three segments.
        queue("v990101", 30, "已下架的一讲", "中国现代文学史"); // 视频主机上没有：每段 404
        queue("v110102", 570, "第二讲 鲁迅", "中国现代文学史");
        ServiceController<DownloadService> s = startDownload();
        // The service must move past the failed lesson, finish the second one and stop itself.
        waitFor(() -> done().size() == 1 && shadowOf(s.get()).isStoppedBySelf());
        assertEquals("v990101", dao().getVideoDownloading(0, 0, "").get(0).videoId); // 留待下次
        // Of the three segments queued, only one file was written.
        assertEquals(1, new File(FileUtil.folder_video + "v990101").list().length); // 一段失败即不再取后面的段
    }

    @Test
    public void lessonQueuedWhileDownloadingFromHostWithoutLength() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // 分块发送，不带 Content-Length
        host.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 0);
            // Each response is 188 zero bytes, whatever path is requested.
            ex.getResponseBody().write(new byte[188]);
            ex.close();
        });
        host.start();
        queue("v110101", 480, "第一讲 文学革命", "中国现代文学史");
        ServiceController<DownloadService> s;
        synchronized (server) { // 第一讲还在下时再排一讲，服务再次启动
            s = startDownload();
            queue("v130101", 480, "第一讲 计算机概述", "计算机应用基础");
            // Points only v130101's segment rows at the local host, so the second lesson downloads
            // without a length header.
            DBHelper.getInstance(s.get()).getWritableDatabase().execSQL("update " + VideoDao.TS_TABLE + " set tsUrl = replace(tsUrl, "
                    + "'https://video-cdn.example', 'http://127.0.0.1:" + host.getAddress().getPort() + "') where videoId = 'v130101'");
            // A second start of the running service, with start id 2, while the first lesson is
            // still downloading.
            s.startCommand(0, 2);
        }
        waitFor(() -> done().size() == 2 && shadowOf(s.get()).isStoppedBySelf());
        host.stop(0);
        // The segment keeps all 188 bytes even though the response carried no length.
        assertEquals(188, new File(FileUtil.folder_video + "v130101/7.ts").length());
        // Once stopped, the service has no DownloadReceiver left registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(w -> w.broadcastReceiver instanceof DownloadService.DownloadReceiver));
    }

    @Test
    public void mobileDataStopsDownloadAndWifiResumes() throws Exception {
        network(ConnectivityManager.TYPE_WIFI); // 还没有下载时的一次切换
        // 510 seconds gives 51 segments.
        queue("v110103", 510, "第三讲 郭沫若", "中国现代文学史");
        ServiceController<DownloadService> s;
        synchronized (server) { // 视频主机此时不应答：第一段还在下载中
            s = startDownload();
            network(ConnectivityManager.TYPE_MOBILE);
            // The switch to mobile data is reported at once, while a segment is still in flight.
            assertEquals("当前非WIFI网络", ShadowToast.getTextOfLatestToast());
        }
        // 在下的那段下完，下载线程即停
        waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(f -> f.getClassName().equals(DownloadService.DownloadRunnable.class.getName())));
        // Stopped on mobile data, no lesson has finished.
        assertTrue(done().isEmpty());
        assertTrue(dao().getVideoDownloading(0, 0, "").get(0).tsList.size() >= 50);
        // The download screen still counts the lesson as remaining.
        assertEquals("剩余1个课件", text(Robolectric.buildActivity(DownloadActivity.class).setup().get(), R.id.tv_downloads));

        network(ConnectivityManager.TYPE_WIFI);
        // After the Wi-Fi broadcast the same lesson goes on and finishes with all 51 segments.
        assertEquals("当前为WIFI网络", ShadowToast.getTextOfLatestToast());
        waitFor(() -> done().size() == 1);
        assertEquals(51, done().get(0).tsList.size());
        assertEquals(51, new File(FileUtil.folder_video + "v110103").list().length);
        assertTrue(shadowOf(s.get()).isStoppedBySelf());
    }
}
