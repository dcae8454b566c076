/*
 * Plain holder for one video's playlist text, name, URL and segment URLs.
 */
package com.taltavia.app.model;

import java.util.List;

public class M3u8Info {

	public String videoId;
	public String m3u8Str;
	public int count;
	public String videoName;
	public String url;
	public List<String> tsUrls;
	
}
