/*
 * Base activity that locks every subclass to portrait orientation right after the superclass
 * onCreate, on top of an instrumented activity base.
 */
package com.eldetro.ktad_app_android;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import cn.jpush.android.api.InstrumentedActivity;

public class KtadBaseActivity extends InstrumentedActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
