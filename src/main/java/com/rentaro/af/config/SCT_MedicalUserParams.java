/*
 * Serializable record for one medical-service user: identity card number, name, start and stop
 * times kept as unparsed strings, a state code and a video call id. It has only getters and
 * setters with non-null defaults.
 */
package com.rentaro.af.config;

import java.io.Serializable;

public class SCT_MedicalUserParams implements Serializable {
	private static final long serialVersionUID = 2441647176007370084L;
	private String user_card = "";             //用户身份证号
	private String user_name = "";             //用户名称
	private String user_start_time = "";       //开始的时间
	private String user_stop_time = "";        //结束的日期
	/**
	 * Defaults to 80 rather than 0; any caller that tests for an unset state must compare against
	 * 80.
	 */
	private int user_state = 80;               //用户当前状态
	private String video_call_id = "";
	public String getUser_card() {
		return user_card;
	}
	public void setUser_card(String user_card) {
		this.user_card = user_card;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_start_time() {
		return user_start_time;
	}
	public void setUser_start_time(String user_start_time) {
		this.user_start_time = user_start_time;
	}
	public String getUser_stop_time() {
		return user_stop_time;
	}
	public void setUser_stop_time(String user_stop_time) {
		this.user_stop_time = user_stop_time;
	}
	public int getUser_state() {
		return user_state;
	}
	public void setUser_state(int user_state) {
		this.user_state = user_state;
	}
	/**
	 * Accessor pair for video_call_id; the names carry a "User" prefix that the field lacks.
	 */
	public String getUserVideo_call_id() {
		return video_call_id;
	}
	public void setUserVideo_call_id(String video_call_id) {
		this.video_call_id = video_call_id;
	}

}
