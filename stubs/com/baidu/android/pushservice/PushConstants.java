// Stand-in for Baidu Cloud Push's PushConstants: the broadcasts PushManager sends to the app.
package com.baidu.android.pushservice;

public class PushConstants {

	/** Result of startWork: EXTRA_CHANNEL_ID. */
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	/** A pushed message: EXTRA_PUSH_TITLE, EXTRA_PUSH_DESCRIPTION, EXTRA_PUSH_CUSTOM_CONTENT. */
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";

	public static final String EXTRA_CHANNEL_ID = "channel_id";
	public static final String EXTRA_PUSH_TITLE = "title";
	public static final String EXTRA_PUSH_DESCRIPTION = "description";
	public static final String EXTRA_PUSH_CUSTOM_CONTENT = "custom_content";
}
