/*
 * Holds the VoIP sign-in details; SDKCoreHelper.onInitialized copies each field into ECInitParams
 * once the SDK reports it has started.
 */
package com.eldetro.android.ytx.core;

import com.yuntongxun.ecsdk.ECInitParams;

/**
 * The VoIP account the SDK signs in with.
 */
public class ClientUser {

	private String userId;
	private String appKey;
	private String appToken;
	private ECInitParams.LoginAuthType loginAuthType;
	private String password;

	/**
	 * Only the user id is set here; app key, token, auth type and password stay null until their
	 * setters run, and onInitialized passes them on as they are.
	 */
	public ClientUser(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppToken() {
		return appToken;
	}

	public void setAppToken(String appToken) {
		this.appToken = appToken;
	}

	public ECInitParams.LoginAuthType getLoginAuthType() {
		return loginAuthType;
	}

	public void setLoginAuthType(ECInitParams.LoginAuthType loginAuthType) {
		this.loginAuthType = loginAuthType;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
