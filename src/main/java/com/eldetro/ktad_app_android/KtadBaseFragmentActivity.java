/*
 * Fragment-capable base activity from the support library that locks subclasses to portrait
 * orientation in onCreate, matching KtadBaseActivity.
 */
package com.eldetro.ktad_app_android;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class KtadBaseFragmentActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
