package com.eldetro.ktad_app_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldetro.android.ytx.ECApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void launcherShowsVersionOnSplashThenLoginForm() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ECApplication);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.versionNumber)).getText().toString());

		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		for (int id : new int[] { R.id.login_user_txt, R.id.login_password, R.id.login_denglu_remenber,
				R.id.login_denglu, R.id.login_register_choice_button, R.id.login_config }) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
	}
}
