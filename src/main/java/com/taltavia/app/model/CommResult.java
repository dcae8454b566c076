/*
 * General result holder with type, id, message, token, code, message list and URL fields.
 */
package com.taltavia.app.model;

import java.util.List;

// 通用返回结果
public class CommResult {
	public int type;
	public long id;
	public String message;
	public String Token;
	
	public int code;
	public List<String> msgList;
	
	public String url;
	
	

}
