/*
 * Plain data holder for one record file of a device; every field, including length and end time,
 * is kept as a string that starts empty.
 */
package com.eldetro.ktad_app_android.content.security;

/**
 * ListRecordFiles
 */

public class ListRecordFiles {
	public String device_id = "";
	public String file_no = "";
	public String file_path = "";
	public String file_name = "";
	public String file_length = "";
	public String file_end_time = "";
	
	public ListRecordFiles(){}
}
