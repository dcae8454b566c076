/*
 * Serializable record of one video download: its source URL and local video and playlist paths,
 * size, quality and state, playback progress, total segments against those downloaded, the Ts
 * segment list, and the class and meeting it belongs to.
 */
package com.taltavia.app.model;

import com.taltavia.app.data.model.Ts;

import java.io.Serializable;
import java.util.List;

public class VideoDl implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public int count;
	public String videoId;
	public String videoName;
	public String videoUrl;
	public int videoSize;
	public String videoQxd;
	public String videoPath;
	public String m3u8Path;
	public int videoState;
	public int playRecorded;// 播放的进度
	public int tsCount;
	public int tsDownloadCount;
	public List<Ts> tsList;
	public int classId;
	public int meetingId;
	
	
	

}
