/*
 * Opens the app's SQLite database and, when the file is first created, builds the video table and
 * the TS segment table, whose names come from VideoDao. getInstance hands out one shared helper,
 * built lazily under a double-checked lock.
 */
package com.taltavia.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "gaodun_vipcpa"; // 数据库名称
	private static final int DB_VERSION = 1; // 数据库版本
	/**
	 * Shared by every caller of getInstance; it is read outside the lock on the fast path.
	 */
	private static DBHelper instance = null;

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static DBHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (DBHelper.class) {
				if (instance == null) {
					// The first caller's context builds the helper; later calls return the same
					// helper whatever context they pass.
					instance = new DBHelper(context, DB_NAME, null, DB_VERSION);
				}
			}
		}
		return instance;
	}

	/**
	 * SQLiteOpenHelper calls this only when the file has no schema, on the first
	 * getReadableDatabase or getWritableDatabase; the if not exists clauses stop a repeat run from
	 * failing.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// 创建课程表
		String createVideoTable = "create table if not exists " + VideoDao.VIDEO_TABLE + " (id integer primary key "
				+ "autoincrement," + "userId text(9)," + "classId int(9)," + "meetingId int(9)," + "count int(9)," + "videoId text,"
				+ "videoName text,videoSize int(10),videoUrl text,videoPath text,m3u8Path text,tsCount int(6),"
				+ "tsDownloadCount int(6),videoState int(6),videoQxd text,playRecorded int(9),getMediaId text,pacName text)";
		db.execSQL(createVideoTable);

		// 创建Ts表
		String createTsTable = "create table if not exists " + VideoDao.TS_TABLE + " (id integer primary key autoincrement,"
				+ "userId text , videoId text , tsSize int(9) , tsUrl text , tsPath text , "
				+ "tsQxd text , tsState int(6) , postion int(6) )";
		// One row per TS segment, linked to its video only by the videoId text column, with no
		// foreign key.
		db.execSQL(createTsTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
