/*
 * Describes one recorded video and builds its playlist URLs from the fields. Each URL joins a
 * fixed host with id, token, video id, quality and line in that order, ending in ".m3u8". The
 * string setters for quality, line and speed turn empty or null input into defaults. getTsPath
 * gives the local folder for a video's segments.
 */
package com.taltavia.app.model;

import com.taltavia.app.utils.FileUtil;

import java.io.Serializable;

/**
 * 视频的初始信息以及获取
 * 
 */
public class VideoInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;
	public String token;
	public String videoID;
	public String videoName;
	public int classId;
	public float speed;// 播放的速率
	public int count;

	/**
	 * The field defaults below read these values, so they must stay declared above qxd and line;
	 * fields initialize in order, and moving qxd above SD would leave it null.
	 */
	public String SD = "SD";
	public String HD = "HD";
	public int line1 = 1;
	public int line2 = 2;
	public int line3 = 3;
	public int meetingId;

	public String qxd = SD; // 默认是SD

	public int line = line1; // 默认是1

	public String m3u8Path;// 录像的地址
	
	public int type;

	public VideoInfo() {

	}

	public String getVideoUrl() {// 返回一个视频的地址
		String url = "https://live-hz.gaodun.com/" + getId() + "/"
				+ getToken() + "/" + getVideoID() + "/" + getQxd() + "/"
				+ getLine() + ".m3u8";
		return url;
	}

	/**
	 * Same URL as getVideoUrl, but with the given token in place of the stored one.
	 */
	public String getVideoUrlByToken(String token) {// 返回一个视频的地址
		String url = "https://live-hz.gaodun.com/" + getId() + "/" + token
				+ "/" + getVideoID() + "/" + getQxd() + "/" + getLine()
				+ ".m3u8";
		return url;
	}

	/**
	 * Appends the id straight to FileUtil.folder_video; no separator is added here.
	 */
	public String getTsPath(String videoId) {// 返回ts文件的地址
		String path = FileUtil.folder_video + videoId;
		return path;
	}

	/**
	 * Same URL as getVideoUrl, but with the given video id in place of videoID.
	 */
	public String getVideoUrlByVideoId(String videoId) {// 替换成别的视频的地址
		String url = "https://live-hz.gaodun.com/" + getId() + "/" + getToken()
				+ "/" + videoId + "/" + getQxd() + "/" + getLine() + ".m3u8";
		return url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public void setVideoID(String videoID) {
		this.videoID = videoID;
	}

	public String getVideoID() {
		return videoID;
	}

	public int getClassId() {
		return classId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public int getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(int meetingId) {
		this.meetingId = meetingId;
	}

	/**
	 * Null or empty input selects HD, which differs from the SD value the field starts with.
	 */
	public void setQingxi(String qxd) {
		if (qxd == null || qxd.equals("")) {
			this.qxd = HD; // 默认是高清
		} else {
			this.qxd = qxd;
		}
	}

	public String getQxd() {
		return qxd;
	}

	public void setLine(String line) {
		if (line == null || line.equals("")) {
			this.line = line1; // 默认是1
		} else {
			this.line = Integer.valueOf(line);
		}
	}

	public int getLine() {
		return line;
	}

	/**
	 * Null or empty input gives 1.0; any other text goes through Float.valueOf, which throws
	 * NumberFormatException if it isn't a number.
	 */
	public void setSpeed(String speed) {
		if (speed == null || speed.equals("")) {
			this.speed = 1.0f;
		} else {
			this.speed = Float.valueOf(speed);
		}

	}

	public float getSpeed() {
		return speed;
	}

	public String getM3u8Path() {
		return m3u8Path;
	}

	public void setM3u8Path(String m3u8Path) {
		this.m3u8Path = m3u8Path;
	}

}
