// Stand-in for the Yuntongxun (cloopen) VoIP SDK's sign-in parameters; only what the app uses.
package com.yuntongxun.ecsdk;

public class ECInitParams {

	public enum LoginAuthType { PASSWORD_AUTH }

	public enum LoginMode { FORCE_LOGIN }

	private String userid;
	private String appKey;
	private String token;
	private LoginAuthType authType;
	private String pwd;
	private LoginMode mode;

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setAuthType(LoginAuthType authType) {
		this.authType = authType;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setMode(LoginMode mode) {
		this.mode = mode;
	}

	/** Every field is needed to sign in with a password. */
	public boolean validate() {
		return filled(userid) && filled(appKey) && filled(token) && authType != null && filled(pwd) && mode != null;
	}

	private static boolean filled(String s) {
		return s != null && s.length() > 0;
	}
}
