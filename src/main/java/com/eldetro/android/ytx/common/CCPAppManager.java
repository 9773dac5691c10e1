package com.eldetro.android.ytx.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.eldetro.android.ytx.core.ClientUser;
import com.eldetro.android.ytx.ui.SDKCoreHelper;
import com.yuntongxun.ecsdk.ECDevice;

/**
 * Holds the signed-in VoIP account and places calls to contacts.
 */
public class CCPAppManager {

	/**
	 * This must be set before SDKCoreHelper.init, because onInitialized reads it without a null
	 * check.
	 */
	private static ClientUser mClientUser;

	public static void setClientUser(ClientUser user) {
		mClientUser = user;
	}

	public static ClientUser getClientUser() {
		return mClientUser;
	}

	/**
	 * Offers a voice or a video call to the contact; while the call runs a dialog with a hang-up
	 * button is shown and SDKCoreHelper reports its UI as showing.
	 */
	public static void showCallMenu(final Context context, final String name, final String number) {
		new AlertDialog.Builder(context).setTitle(name)
				.setItems(new String[] { "语音通话", "视频通话" }, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// which is the tapped item: 0 is the first (voice) and anything else is
						// video. A null call id counts as failure, so the user gets a toast and no
						// call dialog.
						final String callId = ECDevice.makeCall(which == 0 ? ECDevice.CallType.VOICE : ECDevice.CallType.VIDEO, number);
						if (callId == null) {
							Toast.makeText(context, "无法呼叫" + name, Toast.LENGTH_SHORT).show();
							return;
						}
						// This is set only once a call id exists. The dialog cannot be cancelled,
						// so here it is cleared only by the hang-up button.
						SDKCoreHelper.setUIShowing(true);
						new AlertDialog.Builder(context).setTitle(name).setMessage("正在呼叫 " + number).setCancelable(false)
								.setNegativeButton("挂断", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										ECDevice.releaseCall(callId);
										SDKCoreHelper.setUIShowing(false);
									}
								}).show();
					}
				}).setNegativeButton("取消", null).show();
	}
}
