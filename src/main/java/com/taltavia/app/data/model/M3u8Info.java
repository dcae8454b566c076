/*
 * Holds one playlist's text, its segment URLs, source URL and video identity.
 */
package com.taltavia.app.data.model;

import java.util.List;

public class M3u8Info {
	public String m3u8Str;
	public List<String> tsUrls;
	public String url;
	public int count;//当前分段
	public String videoId;
	public String videoName;
}
