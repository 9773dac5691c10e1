/*
 * One Robolectric test that logs in and waits until the test cloud holds two push registrations
 * for the demo user. It then sends a JPush message broadcast and a Baidu push message broadcast to
 * the app's own package, and checks that each one opens PushActivity showing the message. At the
 * end it reads the app's ktad_push database to check that both messages were stored in arrival
 * order. shownPush turns the next activity intent the app started into a running PushActivity.
 */
package com.eldetro.ktad_app_android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.baidu.android.pushservice.PushConstants;
import com.eldetro.ktad_app_android.AppTestSupport;
import com.eldetro.ktad_app_android.R;

import cn.jpush.android.api.JPushInterface;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	@Test
	public void loginRegistersBothPushesAndPushedMessagesAreSavedAndShown() {
		AppTestSupport.login("demo", "demo123");
		Application app = RuntimeEnvironment.getApplication();
		Map<String, String> push = servers.cloud.users.get("demo").push;
		AppTestSupport.waitUntil(() -> {
			// The registrations arrive while the test polls, so the map's size is read while
			// holding the cloud object's monitor.
			synchronized (servers.cloud) {
				return push.size() == 2;
			}
		});
		// The map goes from registration id to the name of the push service, so the JPush id,
		// known on this device, is checked exactly, and Baidu's only by its value.
		assertEquals("JPUSH", push.get(JPushInterface.getRegistrationID(app)));
		assertTrue(push.containsValue("BAIDU"));

		// setPackage limits the broadcast to this app's receivers.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_TITLE, "报警").putExtra(JPushInterface.EXTRA_MESSAGE, "门磁触发"));
		PushActivity shown = shownPush(app);
		assertEquals("报警", ((TextView) shown.findViewById(R.id.push_title)).getText().toString());
		assertEquals("门磁触发", ((TextView) shown.findViewById(R.id.push_content)).getText().toString());
		// Any touch, even a null event, finishes the activity.
		shown.onTouchEvent(null);
		assertTrue(shown.isFinishing());

		// The Baidu message also carries custom content, which is stored; the JPush message has
		// none.
		app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).setPackage(app.getPackageName())
				.putExtra(PushConstants.EXTRA_PUSH_TITLE, "通知").putExtra(PushConstants.EXTRA_PUSH_DESCRIPTION, "明天停水")
				.putExtra(PushConstants.EXTRA_PUSH_CUSTOM_CONTENT, "{\"k\":1}"));
		shown = shownPush(app);
		assertEquals("明天停水", ((TextView) shown.findViewById(R.id.push_content)).getText().toString());

		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("ktad_push").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// Ordering by ram_id gives the rows in insertion order.
		Cursor c = db.rawQuery("select push_title, push_description, push_customContentString, push_state from t_push order by ram_id", null);
		StringBuilder rows = new StringBuilder();
		while (c.moveToNext())
			rows.append(c.getString(0)).append('|').append(c.getString(1)).append('|').append(c.getString(2)).append('|').append(c.getInt(3)).append(';');
		c.close();
		db.close();
		// The JPush row's missing custom content is read as null, and StringBuilder appends it as
		// "null"; both messages are stored with state 0.
		assertEquals("报警|门磁触发|null|0;通知|明天停水|{\"k\":1}|0;", rows.toString());
	}

	/**
	 * The idle lets the broadcast receiver run; Robolectric only records started activities, so
	 * the activity is built from the recorded intent.
	 */
	private static PushActivity shownPush(Application app) {
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(PushActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(PushActivity.class, intent).setup().get();
	}
}
