/*
 * Serializable holder for a user's id, token, nickname, group and role strings.
 */
package com.taltavia.app.data.model;

import java.io.Serializable;

/**
 * 实体类
 */
public class UserInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	public String id;
	public String token;
	public String nickname;
	public String group;
	public String role;
}
