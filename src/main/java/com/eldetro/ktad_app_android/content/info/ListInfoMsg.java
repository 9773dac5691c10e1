/*
 * Plain data holder for one message row: two ids, title, info text and a read flag.
 */
package com.eldetro.ktad_app_android.content.info;

/**
 * ListInfoMsg
 */

public class ListInfoMsg {
	
	public int msg_id = 0;
	public int image_id = 0;
	public String title = "";
	public String info = "";
	public boolean read_state = false;
	
	public ListInfoMsg(){}
}
