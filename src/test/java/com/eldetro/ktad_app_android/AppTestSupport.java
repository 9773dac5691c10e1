package com.eldetro.ktad_app_android;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cloud.CloudServer;
import device.DeviceServer;
import health.HealthServer;

/** Starts the stand-in servers around each test, and drives the app as a user does. */
public class AppTestSupport extends ExternalResource {

	/**
	 * Given to both devices and typed into the device's second-password dialog.
	 */
	public static final String DEVICE_PASSWORD = "888888";

	public CloudServer cloud;
	public DeviceServer device;
	public HealthServer health;

	@Override
	protected void before() throws IOException {
		cloud = CloudServer.start(80);
		device = DeviceServer.start("127.0.0.1", 8081, DEVICE_PASSWORD);
		health = HealthServer.start(80);
	}

	@Override
	protected void after() {
		// Nested finally blocks make each server stop even if an earlier stop throws, so no port
		// stays bound for the next test.
		try {
			cloud.stop();
		} finally {
			try {
				device.stop();
			} finally {
				health.stop();
			}
		}
	}

	/** Runs the main looper until the app's background work makes cond true (at most 20 s). */
	public static void waitUntil(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			// Idling first lets main-thread work posted by background threads run before cond is
			// checked.
			ShadowLooper.idleMainLooper();
			if (cond.getAsBoolean())
				return;
			try {
				// Gives the app's background threads time between rounds.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// Reached only after 20 s without cond becoming true.
		fail("condition not reached");
	}

	/** Presses the positive button of the latest dialog. */
	public static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the click posted before the caller looks at the screen.
		ShadowLooper.idleMainLooper();
	}

	/** The launcher activity, past its 3 s splash. */
	public static WelcomeActivity startApp() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		// Advances the clock past the splash delay.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return welcome;
	}

	/** Types the account on the login screen, logs in, and returns the MainActivity it opens. */
	public static MainActivity login(String user, String password) {
		WelcomeActivity welcome = startApp();
		((EditText) welcome.findViewById(R.id.login_user_txt)).setText(user);
		((EditText) welcome.findViewById(R.id.login_password)).setText(password);
		welcome.findViewById(R.id.login_denglu).performClick();
		return (MainActivity) nextActivity(welcome, MainActivity.class);
	}

	/** Waits for from to start an activity of the given class and brings it up. */
	public static Activity nextActivity(Activity from, Class<? extends Activity> cls) {
		final Intent[] next = new Intent[1];
		// peek does not consume the intent; it only waits for one to exist.
		waitUntil(() -> (next[0] = shadowOf(from).peekNextStartedActivity()) != null);
		// Consumes the intent, so a later call sees only the next start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The class name is the failure message, showing what was started instead.
		assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(cls.getName()));
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
