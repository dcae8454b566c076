/*
 * Serializable general response with a status code, info text and an untyped result.
 */
package com.taltavia.app.model;

import java.io.Serializable;

//通用返回结构体
public class Response implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public int status;
	public String info;
	public Object result;
	
	

}
