/*
 * Serializable wrapper around a map from video id to playback position; the constructor keeps the
 * given map itself, so later changes to it show through.
 */
package com.taltavia.app.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 
 * 视频播放的位置记录
 *
 */
public class PlayPostionRecord implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public PlayPostionRecord(Map<String, Integer> mapPos){
		this.mapPos = mapPos;
	}
	public Map<String, Integer> mapPos;

}
