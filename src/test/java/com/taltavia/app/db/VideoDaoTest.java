package com.taltavia.app.db;

import com.taltavia.app.data.model.Ts;
import com.taltavia.app.data.model.VideoDl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoDaoTest {

    @Test
    public void storesAVideoWithItsSegmentsPerUser() {
        VideoDao.dbHelper = null;
        VideoDao.db = null;
        VideoDao dao = VideoDao.getVideoDao(RuntimeEnvironment.getApplication());
        VideoDl v = new VideoDl();
        v.videoId = "v100101";
        v.videoName = "第一讲";
        v.pacName = "马克思主义基本原理概论";
        v.getMediaId = "v100101";
        v.videoState = 3;
        v.tsList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Ts ts = new Ts();
            ts.tsUrl = "https://video-cdn.example/v100101/" + i + ".ts";
            ts.postion = i;
            v.tsList.add(ts);
        }
        dao.addVideo("7", v);

        List<VideoDl> mine = dao.getVideoDownloading(3, 0, "7");
        assertEquals(1, mine.size());
        assertEquals("马克思主义基本原理概论", mine.get(0).pacName);
        assertEquals(3, mine.get(0).tsList.size());
        assertEquals("https://video-cdn.example/v100101/2.ts", mine.get(0).tsList.get(2).tsUrl);
        assertTrue(dao.getVideoDownloading(3, 0, "8").isEmpty());

        dao.deleteVideoByVideoId("v100101", "7");
        assertTrue(dao.getVideoDownloading(3, 0, "7").isEmpty());
    }
}
