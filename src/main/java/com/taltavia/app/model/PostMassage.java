/*
 * Serializable message carrying a type, id and URL set by the constructor; the sessioin field
 * stays null until assigned directly.
 */
package com.taltavia.app.model;

import java.io.Serializable;

/**
 * 传值与接收
 *
 */
public class PostMassage implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public int type;
	public String url;
	public String sessioin;
	public long id;

	public PostMassage(int type,long id ,String url){
		this.type = type;
		this.id = id;
		this.url = url;
	}

}
