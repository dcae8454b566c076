/*
 * Static helpers that use SPUtils for player preferences. Playback positions are saved as JSON
 * under "VIDEO_PLAY_POSTION" in "DataCache", written with fastjson and read back with Gson, in the
 * form {"mapPos":{"v9":12000}}.
 */
package com.taltavia.app.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taltavia.app.data.model.PlayPostionRecord;
import com.taltavia.app.utils.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 播放工具
 *
 */
public class PlayerUtils {

	
	
	/**
	 * Reads the stored flag under "isAllow4GDownloadVideo" in "AppInfo"; false when it is absent.
	 */
	public static boolean isAllow4GPlayVideo(Context c){
		return (Boolean) SPUtils.get(c, "AppInfo", "isAllow4GDownloadVideo", false);
	}
	
	/**
	 * 
	 * 读取保存的各视频播放位置
	 * 
	 */
	public static Map<String, Integer> getRecordPlayPostion(Context c) {
		String json = (String) SPUtils.get(c, "DataCache",
				"VIDEO_PLAY_POSTION", "");
		// Gson returns null for the empty default string, so a missing record yields a new empty
		// HashMap instead of null.
		PlayPostionRecord obj = new Gson().fromJson(json,
				PlayPostionRecord.class);

		if (obj != null) {
			return obj.mapPos;
		} else {
			Map<String, Integer> map = new HashMap<String, Integer>();
			return map;
		}
	}

	/**
	 * 
	 * 保存各视频播放位置
	 * 
	 * @param map
	 */
	public static void setRecordPlayPostion(Context c,
			Map<String, Integer> map) {
		// The record wraps the given map itself, and fastjson writes its public mapPos field as
		// the single JSON property.
		PlayPostionRecord obj = new PlayPostionRecord(map);

		if (obj != null) {
			String json = JSON.toJSONString(obj);
			SPUtils.put(c, "DataCache",
					"VIDEO_PLAY_POSTION", json);
		}
	}

}
