/*
 * Serializable bundle of a type code, class and meeting ids, body text and keys.
 */
package com.taltavia.app.data.model;

import java.io.Serializable;

public class AddData implements Serializable{
	private static final long serialVersionUID = 1L;
	public int type;
	public int classId;
	public int meetingId;
	public String body;
	public int subKey;
	public String key;
}
