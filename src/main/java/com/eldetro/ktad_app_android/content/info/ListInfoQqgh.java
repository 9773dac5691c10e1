/*
 * Plain data holder for one list row: image id, title, info, a call number, a call type that
 * starts as "video", and a health id.
 */
package com.eldetro.ktad_app_android.content.info;

/**
 * ListInfoQqgh
 */

public class ListInfoQqgh {
	
	public int image_id = 0;
	public String title = "";
	public String info = "";
	public String video_call_num = "";
	public String video_call_type = "video";
	public String health_id = "";
	
	public ListInfoQqgh(){}
}
