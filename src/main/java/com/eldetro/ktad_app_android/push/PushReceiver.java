/*
 * Dispatches Baidu and JPush broadcasts by action: a registration or channel id goes to the server
 * through DoMyPushMessage with a provider tag, and a message is saved and then shown in
 * PushActivity. Other actions are ignored.
 */
package com.eldetro.ktad_app_android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.baidu.android.pushservice.PushConstants;

/**
 * Receives the Baidu and JPush registrations and messages: a registration id is posted to the
 * server, a message is saved and shown in PushActivity.
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (PushConstants.ACTION_RECEIVE.equals(action)) {
			// Baidu delivers its channel id with ACTION_RECEIVE; it is uploaded tagged "BAIDU".
			new DoMyPushMessage().update_to_server(context, intent.getStringExtra(PushConstants.EXTRA_CHANNEL_ID), "BAIDU");
		} else if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
			new DoMyPushMessage().update_to_server(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID), "JPUSH");
		} else if (PushConstants.ACTION_MESSAGE.equals(action)) {
			show(context, intent.getStringExtra(PushConstants.EXTRA_PUSH_TITLE), intent.getStringExtra(PushConstants.EXTRA_PUSH_DESCRIPTION),
					intent.getStringExtra(PushConstants.EXTRA_PUSH_CUSTOM_CONTENT));
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
			show(context, intent.getStringExtra(JPushInterface.EXTRA_TITLE), intent.getStringExtra(JPushInterface.EXTRA_MESSAGE),
					intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
		}
	}

	private void show(Context context, String title, String description, String customContent) {
		// The record is saved first, including customContent, which PushActivity does not receive.
		new DoMyPushMessage().SavePushInfo(context, title, description, customContent);
		// A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
		// one.
		context.startActivity(new Intent(context, PushActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.putExtra("push_title", title).putExtra("push_content", description));
	}
}
