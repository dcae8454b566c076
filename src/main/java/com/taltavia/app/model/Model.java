/*
 * Serializable pair of a method name and an untyped data payload.
 */
package com.taltavia.app.model;

import java.io.Serializable;

public class Model implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String method;
	public Object data;
}
