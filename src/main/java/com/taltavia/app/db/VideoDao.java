/*
 * Stores downloadable videos and their TS segments in two SQLite tables and reads them back as
 * VideoDl and Ts objects. Every method uses one static SQLiteDatabase, so getVideoDao must run
 * before any instance method. It must run again after deleteAllVideo or deleteAllTs, which close
 * that database. Videos and segments are matched only by equal videoId strings.
 * getVideoDownloading loads each video's segments and derives its download count from them, and
 * the update methods write state back one row at a time.
 */
package com.taltavia.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltavia.app.data.model.Ts;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.mvp.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作
 * */
public class VideoDao {

	static DBHelper dbHelper;
	static SQLiteDatabase db;
	/**
	 * Static state shared by all callers; the instance holds no fields of its own.
	 */
	static VideoDao mVideoDao;

	public static final String VIDEO_TABLE = "VIDEO_TABLE_1";// 视频表
	public static final String TS_TABLE = "TS_TABLE_1";// ts表

	/**
	 * Each call fills in only what is missing or closed, so callers can call it before every use
	 * at little cost.
	 */
	public static VideoDao getVideoDao(Context context) {
		if (mVideoDao == null) {
			mVideoDao = new VideoDao();
		}
		if (dbHelper == null) {
			dbHelper = DBHelper.getInstance(context);
		}
		if(db == null || !db.isOpen()){ // deleteAll* 关闭后重新打开
			db = dbHelper.getWritableDatabase();
		}
		return mVideoDao;
	}

	/**
	 * 添加视频
	 * 
	 * */
	public void addVideo(String userId, VideoDl v) {
		// Locks on an interned string literal, so concurrent addVideo calls run one at a time;
		// addTs called directly takes no lock.
		synchronized ("addVideo") {
			String sql = "insert into " + VIDEO_TABLE + "(userId, classId, "
					+ "meetingId, count, " // 4
					+ "videoId, videoName, " // 6
					+ "videoSize, videoUrl, " // 8
					+ "videoPath, m3u8Path, " // 10
					+ "tsCount, tsDownloadCount, " // 12
					+ "videoState, videoQxd, " // 14
					+ "playRecorded,getMediaId," // 16
					+ "pacName) " // 17
					+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			// The 17 values follow the column list above position for position; any reordering
			// there must be mirrored here.
			db.execSQL(sql, new Object[] { userId, v.classId, v.meetingId,
					v.count, v.videoId, v.videoName, v.videoSize, v.videoUrl,
					v.videoPath, v.m3u8Path, v.tsCount, v.tsDownloadCount,
					v.videoState, v.videoQxd, v.playRecorded,v.getMediaId,v.pacName });
			// Each segment is stored with the video's videoId, which is how getVideoDownloading
			// later finds it.
			if (v.tsList != null) {
				for (int i = 0; i < v.tsList.size(); i++) {
					addTs(userId, v.videoId, v.tsList.get(i));
				}
			}
		}
	}

	/**
	 * 添加ts文件
	 * */
	public void addTs(String userId, String videoId, Ts ts) {
		String sql = "insert into " + TS_TABLE + "(userId, videoId, tsSize, "
				+ "tsUrl, tsPath, tsQxd, " + "tsState, postion) " + "values"
				+ "(?,?,?,?,?,?,?,?)";
		db.execSQL(sql, new Object[] { userId, videoId, ts.tsSize, ts.tsUrl,
				ts.tsPath, ts.tsQxd, ts.tsState, ts.postion });
	}

	/**
	 * 查询课程状态
	 * */
	public VideoDl getVideoDownloadState(String videoId, String userId) {
		// Stays null when no row matches, so callers must check for null.
		VideoDl v = null;
		String sql = "select videoName, videoState from " + VIDEO_TABLE + " "
				+ "where " + "videoId = ? and userId = ?";
		Cursor c = db.rawQuery(sql, new String[] { String.valueOf(videoId),
				String.valueOf(userId) });
		// Only the first matching row is read; any duplicates for the same video and user are
		// ignored.
		if (c != null && c.moveToNext()) {
			v = new VideoDl();
			v.videoName = c.getString(c.getColumnIndex("videoName"));
			v.videoState = c.getInt(c.getColumnIndex("videoState"));
		}
		if (c != null) {
			c.close();
		}
		return v;
	}

	/**
	 * 获取视频课程
	 * */
	public List<VideoDl> getVideoDownloading(int videoState, int tsState,
			String userId) {
		List<VideoDl> vList = new ArrayList<VideoDl>();
		// The state numbers are joined into the SQL as int text, and only the user id is bound as
		// a parameter.
		String videoSql = "select * from " + VIDEO_TABLE + " where videoState = "
				+ videoState + " and userId = ? order by id asc";
		Cursor c = db.rawQuery(videoSql, new String[] { String.valueOf(userId) });
		if (c != null) {
			while (c.moveToNext()) {
				VideoDl v = new VideoDl();
				v.id = c.getLong(c.getColumnIndex("id"));
				v.classId = c.getInt(c.getColumnIndex("classId"));
				v.meetingId = c.getInt(c.getColumnIndex("meetingId"));
				v.count = c.getInt(c.getColumnIndex("count"));
				v.videoId = c.getString(c.getColumnIndex("videoId"));
				v.videoName = c.getString(c.getColumnIndex("videoName"));
				v.videoSize = c.getInt(c.getColumnIndex("videoSize"));
				v.videoUrl = c.getString(c.getColumnIndex("videoUrl"));
				v.videoPath = c.getString(c.getColumnIndex("videoPath"));
				v.m3u8Path = c.getString(c.getColumnIndex("m3u8Path"));
				v.videoState = c.getInt(c.getColumnIndex("videoState"));
				v.videoQxd = c.getString(c.getColumnIndex("videoQxd"));
				v.getMediaId = c.getString(c.getColumnIndex("getMediaId"));
				v.pacName = c.getString(c.getColumnIndex("pacName"));
				v.playRecorded = c.getInt(c.getColumnIndex("playRecorded"));
				v.tsCount = c.getInt(c.getColumnIndex("tsCount"));
				v.tsList = new ArrayList<Ts>();
				String tsSql = "select * from " + TS_TABLE + " where videoId "
						+ "= ? and tsState = " + tsState
						+ " order by id asc";
				// Segments are picked by videoId and state only, not by user id, and come back in
				// insertion order.
				Cursor c2 = db.rawQuery(tsSql, new String[] { String.valueOf(v.videoId) });
				if (c2 != null) {
					while (c2.moveToNext()) {
						Ts ts = new Ts();
						ts.id = c2.getLong(c2.getColumnIndex("id"));
						ts.videoId = v.videoId;
						ts.tsUrl = c2.getString(c2.getColumnIndex("tsUrl"));
						ts.postion = c2.getInt(c2.getColumnIndex("postion"));
						ts.tsPath = c2.getString(c2.getColumnIndex("tsPath"));
						ts.tsQxd = c2.getString(c2.getColumnIndex("tsQxd"));
						ts.tsSize = c2.getInt(c2.getColumnIndex("tsSize"));
						ts.tsState = c2.getInt(c2.getColumnIndex("tsState"));
						v.tsList.add(ts);
					}
					c2.close();
				}
				// A state of 0 lists the segments still waiting, so the downloaded count is the
				// total minus those: tsCount 120 with 30 waiting gives 90.
				if (tsState == 0) {// 正在等待下载
					v.tsDownloadCount = v.tsCount - v.tsList.size();
				} else if (tsState == 1) {// 下载完成
					// A state of 1 lists finished segments, so their count is the downloaded count
					// directly; other states leave tsDownloadCount as VideoDl sets it.
					v.tsDownloadCount = v.tsList.size();
				}

				vList.add(v);
			}
			c.close();
		}
		return vList;
	}

	/**
	 * 更新ts文件状态
	 * */
	public void updateTsState(Ts ts) {
		synchronized ("updateTsState") {
			// State, size and row id are joined in as numbers; the path and videoId are bound, so
			// a null path is written as the text null by String.valueOf.
			String sql = "update " + TS_TABLE + " set tsState = "
					+ ts.tsState + " , tsPath = ? , tsSize = "
					+ ts.tsSize + " where videoId = ?"
					+ " and id=" + ts.id;
			LogUtil.i("", "database-ts-update--\u66f4\u65b0ts\u6587\u4ef6\u4e0b\u8f7d\u72b6\u6001-sql:" + sql);
			db.execSQL(sql, new Object[] { String.valueOf(ts.tsPath),
					String.valueOf(ts.videoId) });
		}
	}

	/**
	 * 更新视频状态
	 * */
	public void updateVideoState(VideoDl v) {
		synchronized ("updateVideoState") {
			// Matches on both videoId and row id, so a VideoDl without the id loaded from
			// getVideoDownloading updates nothing.
			String sql = "update " + VIDEO_TABLE + " set videoState = "
					+ v.videoState + ", tsDownloadCount = " + v.tsDownloadCount
					+ ", videoSize = " + v.videoSize + " where videoId = ?"
					+ " and id = " + v.id;
			LogUtil.i("", "database-video-update--\u66f4\u65b0video\u6587\u4ef6\u4e0b\u8f7d\u72b6\u6001-sql:" + sql);
			LogUtil.i("", "database-video-update-----videoName:" + v.videoName);
			db.execSQL(sql, new Object[] { String.valueOf(v.videoId) });
		}
	}

	/**
	 * 根据视频id删除ts
	 * */
	public void deleteTsByVideoId(String videoId, String userId) {
		// A null or empty videoId returns without touching the table.
		if(videoId == null || videoId.equals("")){
			return;
		}
		String sql_ts = "delete from " + TS_TABLE
				+ " where videoId= ? and userId = ?";
		db.execSQL(sql_ts, new Object[] { videoId, userId });
	}

	/**
	 * 根据视频id删除video
	 * */
	public void deleteVideoByVideoId(String videoId, String userId) {
		if(videoId == null || videoId.equals("")){
			return;
		}
		String sql_video = "delete from " + VIDEO_TABLE
				+ " where videoId= ? and userId = ?";
		db.execSQL(sql_video, new Object[] { videoId, userId });
	}
	
	/**
	 * 删除所有课程
	 * */
	public void deleteAllVideo(String userId) {
		// Deletes every row in the table, whatever the userId argument holds.
		String sql = "delete from " + VIDEO_TABLE;
		db.execSQL(sql, new Object[] {});
		// Closes the shared database; the next getVideoDao call reopens it, and other methods
		// called before that would use a closed database.
		db.close();
	}
	
	/**
	 * 删除所有ts
	 * */
	public void deleteAllTs(String userId) {
		String sql = "delete from " + TS_TABLE;
		db.execSQL(sql, new Object[] {});
		db.close();
	}

}
