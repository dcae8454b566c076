package com.taltavia.app.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 实体类
 */
public class VideoDl implements Serializable {
	/**
	 * videoState uses a five-step scale (4 = complete), unlike Ts.tsState, where 2 is complete.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Long, so it may be null before a database id is assigned.
	 */
	public Long id;//数据库中主键ID同时也是排序索引
	public String videoId;// 视频ID
	public String videoName;// 视频名称
	public int count;//视屏分段
	public String videoPath;// 视频路径
	public String videoUrl;// 视频下载 URL
	public String getMediaId;//后台获取meidaId时
	public String m3u8Path;// 本地m3u8合成文件路径
	public int tsCount;// 已下载ts 文件总数
	public String videoQxd;// 清晰度
	public int videoSize;//video 大小
	public int videoState;// 下载状态（0未开始 1暂停 2等待 3下载 4 完成）
	public int meetingId;
	public String pacName;//packagename
	public int tsDownloadCount;//下载时ts下载数量
	public List<Ts> tsList;//ts列表
	public int playRecorded;//是否继续上次观看（0 否 1是）
	public int classId;//单元id
}
