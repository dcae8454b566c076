/*
 * Holds a result's code, message, id, type, url, token and message list.
 */
package com.taltavia.app.data.model;

import java.util.List;

public class CommResult {
	public List<String> msgList;
	public int code;
	public long id;
	public int type;
	public String message;
	public String url;
	public String Token;
}
