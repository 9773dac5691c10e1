/*
 * Plain data holder for one device row: id, image, text, type, state numbers and two checkbox
 * flags, all public and mutable.
 */
package com.eldetro.ktad_app_android.content.security;

/**
 * ListDevice
 */

public class ListDevice {
	public String device_id = "";
	public int image_id = 0;
	public String title = "";
	public String info = "";
	public String device_type = "";
	/**
	 * Starts at -1, unlike the int fields that start at 0.
	 */
	public int net_state = -1;
	public int device_index = -1;
	public int device_auth_state = 0;
	public boolean checked = false;
	public boolean checked_visible = false;
	
	public ListDevice(){}
}
