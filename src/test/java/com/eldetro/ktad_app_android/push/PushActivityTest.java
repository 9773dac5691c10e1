package com.eldetro.ktad_app_android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.eldetro.ktad_app_android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushActivityTest {

	@Test
	public void showsTitleAndTextAndClosesOnOutsideTouch() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
				.putExtra("push_title", "报警").putExtra("push_content", "门磁触发");
		PushActivity activity = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
		assertEquals("报警", ((TextView) activity.findViewById(R.id.push_title)).getText().toString());
		assertEquals("门磁触发", ((TextView) activity.findViewById(R.id.push_content)).getText().toString());
		activity.onTouchEvent(null);
		assertTrue(activity.isFinishing());
	}
}
