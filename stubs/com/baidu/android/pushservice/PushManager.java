// Stand-in for Baidu Cloud Push's PushManager: startWork binds at once and reports the channel id
// (a random id kept in SharedPreferences per api key) by a broadcast to the app's own package.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

	/** loginType 0 is sign-in by api key, the only kind there is here. */
	public static void startWork(Context context, int loginType, String apiKey) {
		Intent intent = new Intent(PushConstants.ACTION_RECEIVE).setPackage(context.getPackageName());
		if (apiKey == null || apiKey.length() == 0) {
			intent.putExtra(PushConstants.EXTRA_ERROR_CODE, PushConstants.ERROR_NO_API_KEY);
		} else {
			SharedPreferences sp = context.getSharedPreferences("baidu_push_stand_in", Context.MODE_PRIVATE);
			String channelId = sp.getString(apiKey, null);
			if (channelId == null) {
				channelId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
				sp.edit().putString(apiKey, channelId).commit();
			}
			intent.putExtra(PushConstants.EXTRA_ERROR_CODE, 0).putExtra(PushConstants.EXTRA_CHANNEL_ID, channelId);
		}
		context.sendBroadcast(intent);
	}
}
