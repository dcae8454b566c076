/*
 * Serializable record of one segment download: its video, state, list position, URL, local path,
 * size and quality.
 */
package com.taltavia.app.data.model;

import java.io.Serializable;

public class Ts implements Serializable{
	private static final long serialVersionUID = 1L;
	public Long id;
	public String videoId;
	public int tsState;// 下载状态（0未开始 1暂停 2已完成）
	public int postion;// 在下载列表中的位置（暂停后用于重新下载）
	public String tsUrl;
	public String tsPath;
	public int tsSize;//ts 文件大小
	public String tsQxd;//清晰度
}
