/*
 * Serializable user record of id, nickname, token, role and group, all held as strings.
 */
package com.taltavia.app.model;

import java.io.Serializable;

public class UserInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String nickname;
	public String token;
	public String role;
	public String group;

}
