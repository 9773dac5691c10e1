package com.eldetro.android.ytx;

import cn.jpush.android.api.JPushInterface;

import com.eldetro.ktad_app_android.KtadApplication;

/**
 * The application class the manifest names: KtadApplication plus the build switches, the VoIP
 * platform credentials, the medical user chosen on the health page and the JPush start.
 */
public class ECApplication extends KtadApplication {

	// Placeholders for this app's own application id and token on the Yuntongxun VoIP platform.
	public static final String voip_appKey = "ktad_voip_appkey";
	public static final String voip_token = "ktad_voip_token";

	// Build switches: a security-only build shows just the security and settings pages; with the
	// Bluetooth receiver on, the health page lists medical users and their meters.
	public boolean security_only = false;
	public boolean bluetooth_medical_data_receiver_enable = true;

	/**
	 * Stays empty until a medical user is chosen; Bluetooth records use this id in their
	 * preference file name and upload code, so records taken before a choice go under an empty id.
	 */
	private String cur_med_userid = "";
	private String cur_med_username = "";

	public String get_cur_med_userid() {
		return cur_med_userid;
	}

	/**
	 * The value is not checked; a null id shows up as the text "null" wherever it is concatenated
	 * into a name.
	 */
	public void set_cur_med_userid(String cur_med_userid) {
		this.cur_med_userid = cur_med_userid;
	}

	public String get_cur_med_username() {
		return cur_med_username;
	}

	public void set_cur_med_username(String cur_med_username) {
		this.cur_med_username = cur_med_username;
	}

	/**
	 * Starts JPush; its registration id then arrives as a broadcast at the app's push receiver.
	 */
	public void do_jpush_init() {
		JPushInterface.init(this);
	}
}
