/*
 * Serializable holder for a typed body plus its meeting, class and key fields, all public and
 * unchecked.
 */
package com.taltavia.app.model;

import java.io.Serializable;

public class AddData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public int type;
	public String body;
	public int meetingId;
	public int classId;
	public String key;
	public int subKey;

}
