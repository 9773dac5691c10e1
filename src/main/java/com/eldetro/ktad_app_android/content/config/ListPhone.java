/*
 * Plain data holder for an id, a mobile number string and a checked flag.
 */
package com.eldetro.ktad_app_android.content.config;

/**
 * ListPhone
 */
public class ListPhone {
	public int id = 0;
	public String mobile = "";
	public boolean checked = false;
	
	public ListPhone(){}
}
