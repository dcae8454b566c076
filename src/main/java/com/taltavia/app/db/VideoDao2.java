/*
 * Offers the same methods as VideoDao. Inserts and both lookups go through greenDAO entity DAOs
 * from GreenDBHelper, while updates and deletes run raw SQL on the DBHelper database against the
 * same table names. getVideoDao therefore sets up three static objects before use: the greenDAO
 * helper, the SQLite helper and an open writable database. Lookups fill VideoDl and Ts objects
 * from greenDAO entities and derive each video's download count as VideoDao does.
 */
package com.taltavia.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltavia.app.data.model.Ts;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.greendao.GreenTsDao;
import com.taltavia.app.greendao.GreenVideoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作
 * */
public class VideoDao2 {

    static DBHelper dbHelper;
    static SQLiteDatabase db;
    static VideoDao2 mVideoDao;

    /**
     * Source of the GreenVideo and GreenTs DAOs; it must be set by getVideoDao before addVideo,
     * addTs or either lookup runs.
     */
    static GreenDBHelper greenDBHelper;

    public static final String VIDEO_TABLE = "VIDEO_TABLE_1";// 视频表
    public static final String TS_TABLE = "TS_TABLE_1";// ts表

    public static VideoDao2 getVideoDao(Context context) {
        if (mVideoDao == null) {
            mVideoDao = new VideoDao2();
        }
        if (greenDBHelper == null) {
            greenDBHelper = GreenDBHelper.getInstance(context);
        }
        if (dbHelper == null) {
            dbHelper = DBHelper.getInstance(context);
        }
        // Only the raw SQL methods use this handle; the deleteAll methods close it, and this check
        // reopens it.
        if (db == null || !db.isOpen()) { // deleteAll* 关闭后重新打开
            db = dbHelper.getWritableDatabase();
        }
        return mVideoDao;
    }

    /**
     * 添加视频
     */
    public void addVideo(String userId, VideoDl v) {
        // Locks on an interned literal, so concurrent addVideo calls run one at a time.
        synchronized ("addVideo") {
            GreenVideo greenVideo = new GreenVideo();
            greenVideo.setClassId(v.classId);
            greenVideo.setMeetingId(v.meetingId);
            greenVideo.setCount(v.count);
            greenVideo.setVideoId(v.videoId);
            greenVideo.setVideoName(v.videoName);
            greenVideo.setVideoSize(v.videoSize);
            greenVideo.setVideoUrl(v.videoUrl);
            greenVideo.setVideoPath(v.videoPath);
            greenVideo.setM3u8Path(v.m3u8Path);
            greenVideo.setTsCount(v.tsCount);
            greenVideo.setTsDownloadCount(v.tsDownloadCount);
            greenVideo.setVideoState(v.videoState);
            greenVideo.setVideoQxd(v.videoQxd);
            greenVideo.setPlayRecorded(v.playRecorded);
            // A null id leaves the key to the database, so insertOrReplace adds a new row rather
            // than replacing one.
            greenVideo.setId(null);
            greenVideo.setUserId(userId);

            greenDBHelper.getVideoDao().insertOrReplace(greenVideo);
            if (v.tsList != null) {
                for (int i = 0; i < v.tsList.size(); i++) {
                    // Segments are written after their video, each carrying the video's videoId as
                    // the only link.
                    addTs(userId, v.videoId, v.tsList.get(i));
                }
            }

        }
    }

    /**
     * 添加ts文件
     */
    public void addTs(String userId, String videoId, Ts ts) {

        GreenTs greenTs = new GreenTs();

        greenTs.setTsSize(ts.tsSize);
        greenTs.setTsUrl(ts.tsUrl);
        greenTs.setTsPath(ts.tsPath);
        greenTs.setTsQxd(ts.tsQxd);
        greenTs.setTsState(ts.tsState);
        greenTs.setPostion(ts.postion);
        // A null id again means each call inserts a new segment row.
        greenTs.setId(null);
        greenTs.setUserId(userId);
        greenTs.setVideoId(videoId);

        greenDBHelper.getTsDao().insertOrReplace(greenTs);

    }

    /**
     * 查询课程状态
     */
    public VideoDl getVideoDownloadState(String videoId, String userId) {
        // Created up front, so a missing video still returns a VideoDl with default fields, never
        // null.
        VideoDl v = new VideoDl();

        List<GreenVideo> greenVideoList = greenDBHelper.getVideoDao().queryBuilder().where(GreenVideoDao.Properties.VideoId.eq(videoId), GreenVideoDao.Properties.UserId.eq(userId)).list();

        if (greenVideoList != null) {
            for (GreenVideo greenVideo : greenVideoList) {
                v.videoName = greenVideo.getVideoName();
                v.videoState = greenVideo.getVideoState();
                // Only the first match is used, as in VideoDao.
                break;
            }
        }

        return v;
    }

    /**
     * 获取视频课程
     */
    public List<VideoDl> getVideoDownloading(int videoState, int tsState,
                                             String userId) {
        List<VideoDl> vList = new ArrayList<VideoDl>();

        // Rows come back in ascending id order, the order in which they were inserted.
        List<GreenVideo> greenVideoList = greenDBHelper.getVideoDao().queryBuilder().where(GreenVideoDao.Properties.VideoState.eq(videoState), GreenVideoDao.Properties.UserId.eq(userId)).orderAsc(GreenVideoDao.Properties.Id).list();

        if (greenVideoList != null) {

            for (GreenVideo greenVideo : greenVideoList) {
                VideoDl v = new VideoDl();

                v.id = greenVideo.getId();
                v.classId = greenVideo.getClassId();
                v.meetingId = greenVideo.getMeetingId();
                v.count = greenVideo.getCount();
                v.videoId = greenVideo.getVideoId();
                v.videoName = greenVideo.getVideoName();
                v.videoSize = greenVideo.getVideoSize();
                v.videoUrl = greenVideo.getVideoUrl();
                v.videoPath = greenVideo.getVideoPath();
                v.m3u8Path = greenVideo.getM3u8Path();
                v.videoState = greenVideo.getVideoState();
                v.videoQxd = greenVideo.getVideoQxd();
                v.playRecorded = greenVideo.getPlayRecorded();
                v.tsCount = greenVideo.getTsCount();

                // Starts empty, so a video with no matching segments still has a list whose size
                // is 0.
                v.tsList = new ArrayList<Ts>(); // 初始化

                // Filters by state and videoId, not by user, as the raw SQL version does.
                List<GreenTs> greenTsList = greenDBHelper.getTsDao().queryBuilder().where(GreenTsDao.Properties.TsState.eq(tsState), GreenTsDao.Properties.VideoId.eq(v.videoId)).orderAsc(GreenTsDao.Properties.Id).list();

                if (greenTsList != null) {
                    for (GreenTs greenTs : greenTsList) {
                        Ts ts = new Ts();
                        ts.id = greenTs.getId();
                        ts.videoId = v.videoId;
                        ts.tsUrl = greenTs.getTsUrl();
                        ts.postion = greenTs.getPostion();
                        ts.tsPath = greenTs.getTsPath();
                        ts.tsQxd = greenTs.getTsQxd();
                        ts.tsSize = greenTs.getTsSize();
                        ts.tsState = greenTs.getTsState();

                        v.tsList.add(ts);
                    }
                }

                // With tsState 0 the list holds waiting segments, so tsCount 50 with 10 waiting
                // gives a downloaded count of 40.
                if (tsState == 0) {// 正在等待下载
                    v.tsDownloadCount = v.tsCount - v.tsList.size();
                } else if (tsState == 1) {// 下载完成
                    // With tsState 1 the list holds finished segments; any other state leaves the
                    // count unset here.
                    v.tsDownloadCount = v.tsList.size();
                }

                vList.add(v);
            }
        }

        return vList;
    }

    /**
     * 更新ts文件状态
     */
    public void updateTsState(Ts ts) {
        // Raw SQL on the DBHelper database; tsPath and videoId pass through String.valueOf, so
        // null becomes the text null.
        synchronized ("updateTsState") {
            String sql = "update " + TS_TABLE + " set tsState = "
                    + ts.tsState + " , tsPath = ? , tsSize = "
                    + ts.tsSize + " where videoId = ?"
                    + " and id=" + ts.id;
            db.execSQL(sql, new Object[] { String.valueOf(ts.tsPath),
                    String.valueOf(ts.videoId) });
        }
    }

    /**
     * 更新视频状态
     */
    public void updateVideoState(VideoDl v) {
        synchronized ("updateVideoState") {
            // The row is matched by both videoId and id; an id not read from the database matches
            // nothing.
            String sql = "update " + VIDEO_TABLE + " set videoState = "
                    + v.videoState + ", tsDownloadCount = " + v.tsDownloadCount
                    + ", videoSize = " + v.videoSize + " where videoId = ?"
                    + " and id = " + v.id;
            db.execSQL(sql, new Object[] { String.valueOf(v.videoId) });
        }
    }

    /**
     * 根据视频id删除ts
     */
    public void deleteTsByVideoId(String videoId, String userId) {
        // A null or empty videoId returns with nothing deleted.
        if (videoId == null || videoId.equals("")) {
            return;
        }
        String sql_ts = "delete from " + TS_TABLE
                + " where videoId= ? and userId = ?";
        db.execSQL(sql_ts, new Object[] { videoId, userId });
    }

    /**
     * 根据视频id删除video
     */
    public void deleteVideoByVideoId(String videoId, String userId) {
        if (videoId == null || videoId.equals("")) {
            return;
        }
        String sql_video = "delete from " + VIDEO_TABLE
                + " where videoId= ? and userId = ?";
        db.execSQL(sql_video, new Object[] { videoId, userId });
    }

    /**
     * 删除所有课程
     */
    public void deleteAllVideo(String userId) {
        String sql = "delete from " + VIDEO_TABLE;
        db.execSQL(sql, new Object[] {});
        // Deletes all rows for every user, then closes the shared database, which getVideoDao
        // reopens on its next call.
        db.close();
    }

    /**
     * 删除所有ts
     */
    public void deleteAllTs(String userId) {
        // Same as deleteAllVideo, for the segment table: all rows go, then the database is closed.
        String sql = "delete from " + TS_TABLE;
        db.execSQL(sql, new Object[] {});
        db.close();
    }

}
