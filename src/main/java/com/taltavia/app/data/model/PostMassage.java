/*
 * Carries a request's type, id and url; the constructor leaves sessioin null, so the token must be
 * assigned afterwards.
 */
package com.taltavia.app.data.model;

import java.io.Serializable;

/**
 * 需要使用到登录信息时
 * 请将 token 放入该实体的 sessioin字段中
 */
public class PostMassage implements Serializable {
	private static final long serialVersionUID = 1L;
	public int type;// 区分是什么指令(接口)
	public String sessioin;// 用户登录后返回的  token值
	public long id;
	public String url;

	public PostMassage(int type ,long id ,String url){
		this.type = type;
		this.id = id;
		this.url = url;
	}
}
