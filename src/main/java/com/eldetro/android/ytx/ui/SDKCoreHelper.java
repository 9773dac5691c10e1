/*
 * Starts the VoIP SDK and signs in once it is ready: init registers a fresh helper as connect
 * listener, then ECDevice.initial calls back onInitialized, which logs in with CCPAppManager's
 * ClientUser and the stored mode. Connection results leave as broadcasts to this app only.
 */
package com.eldetro.android.ytx.ui;

import android.content.Context;
import android.content.Intent;

import com.eldetro.android.ytx.common.CCPAppManager;
import com.eldetro.android.ytx.core.ClientUser;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECInitParams;

/**
 * Starts the VoIP SDK, signs in with CCPAppManager's account and turns the SDK's connection
 * events into app broadcasts: SDK_CONNECT (extra "error", 0 when signed in) and KICK_OFF.
 */
public class SDKCoreHelper implements ECDevice.InitListener, ECDevice.OnConnectListener {

	public static final String ACTION_SDK_CONNECT = "com.yuntongxun.Intent_Action_SDK_CONNECT";
	public static final String ACTION_KICK_OFF = "com.yuntongxun.Intent_ACTION_KICK_OFF";

	/**
	 * Static, so every helper and CCPAppManager share it; CCPAppManager sets it around a call.
	 */
	private static boolean uiShowing = false;

	private Context mContext;
	private ECInitParams.LoginMode mMode;

	public static void init(Context context, ECInitParams.LoginMode mode) {
		SDKCoreHelper helper = new SDKCoreHelper();
		// Application context, so the helper never holds an activity.
		helper.mContext = context.getApplicationContext();
		helper.mMode = mode;
		ECDevice.setOnConnectListener(helper);
		ECDevice.initial(helper.mContext, helper);
	}

	/** True while a call screen of the SDK is showing. */
	public static boolean isUIShowing() {
		return uiShowing;
	}

	public static void setUIShowing(boolean showing) {
		uiShowing = showing;
	}

	@Override
	public void onInitialized() {
		// CCPAppManager.setClientUser must have run before init, since the user is read only here.
		ClientUser user = CCPAppManager.getClientUser();
		ECInitParams params = new ECInitParams();
		params.setUserid(user.getUserId());
		params.setAppKey(user.getAppKey());
		params.setToken(user.getAppToken());
		params.setAuthType(user.getLoginAuthType());
		params.setPwd(user.getPassword());
		params.setMode(mMode);
		ECDevice.login(params);
	}

	@Override
	public void onConnect() {
		send(ACTION_SDK_CONNECT, 0);
	}

	@Override
	public void onDisconnect(int reason) {
		// Only a kick-off gets its own action; any other reason goes out as SDK_CONNECT with the
		// reason in "error".
		send(reason == ECDevice.REASON_KICKED_OFF ? ACTION_KICK_OFF : ACTION_SDK_CONNECT, reason);
	}

	private void send(String action, int error) {
		// setPackage limits delivery to receivers in this app.
		mContext.sendBroadcast(new Intent(action).setPackage(mContext.getPackageName()).putExtra("error", error));
	}
}
