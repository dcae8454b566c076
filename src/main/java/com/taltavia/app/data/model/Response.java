/*
 * Serializable reply made of a status code, info text and an untyped result.
 */
package com.taltavia.app.data.model;

import java.io.Serializable;

public class Response implements Serializable {
	private static final long serialVersionUID = 1L;
	public int status;// 0 失败 1 成功
	public String info;
	public Object result;
}
