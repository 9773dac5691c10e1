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
		SharedPreferences sp = context.getSharedPreferences("baidu_push_stand_in", Context.MODE_PRIVATE);
		String channelId = sp.getString(apiKey, null);
		if (channelId == null) {
			channelId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
			sp.edit().putString(apiKey, channelId).commit();
		}
		context.sendBroadcast(new Intent(PushConstants.ACTION_RECEIVE).setPackage(context.getPackageName())
				.putExtra(PushConstants.EXTRA_CHANNEL_ID, channelId));
	}
}
