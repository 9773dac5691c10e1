// Stand-in for the Yuntongxun (cloopen) VoIP SDK's device entry point: initialisation always
// succeeds, sign-in reports connected (or failed, for incomplete parameters) on the main thread,
// calls connect to nothing, and kickOff() lets a test play the "signed in elsewhere" event.
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.os.Handler;

import java.util.UUID;

public final class ECDevice {

	public static final int REASON_LOGIN_FAILED = 1;
	public static final int REASON_KICKED_OFF = 2;

	public interface InitListener {
		void onInitialized();
	}

	public interface OnConnectListener {
		void onConnect();

		void onDisconnect(int reason);
	}

	public enum CallType { VOICE, VIDEO }

	private static Handler handler;
	private static OnConnectListener listener;
	private static ECInitParams session;

	public static void initial(Context context, InitListener initListener) {
		handler = new Handler(context.getMainLooper());
		initListener.onInitialized();
	}

	public static void setOnConnectListener(OnConnectListener connectListener) {
		listener = connectListener;
	}

	/** Signs in; the outcome reaches the connect listener later on the main thread. */
	public static void login(final ECInitParams params) {
		handler.post(() -> {
			if (params.validate()) {
				session = params;
				listener.onConnect();
			} else {
				listener.onDisconnect(REASON_LOGIN_FAILED);
			}
		});
	}

	/** Ends the session as if the account signed in on another device. */
	public static void kickOff() {
		session = null;
		handler.post(() -> listener.onDisconnect(REASON_KICKED_OFF));
	}

	/** Returns the new call's id, or null when not signed in or the number is empty. */
	public static String makeCall(CallType type, String number) {
		if (session == null || number == null || number.length() == 0) {
			return null;
		}
		return UUID.randomUUID().toString();
	}

	/** No call is connected here, so there is nothing to end. */
	public static void releaseCall(String callId) {
	}
}
