/*
 * Shows one push notification whose title and body come from the launching intent's extras
 * "push_title" and "push_content". A touch that no view consumes reaches onTouchEvent and closes
 * the activity. Taps on the exit_layout area are consumed by its click listener, which shows a
 * hint toast instead. The two exitbutton methods also just finish the activity.
 */
package com.eldetro.ktad_app_android.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetro.ktad_app_android.R;

/**
 * 通知信息的显示主界面
 */
@SuppressLint("NewApi")
public class PushActivity extends Activity{
	
	private LinearLayout layout;
	private TextView push_title = null;
	private TextView push_content = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ktad_activity_push);
		
		layout = (LinearLayout) findViewById(R.id.exit_layout);
		// Making the layout clickable consumes taps inside it, so those taps never reach
		// onTouchEvent and do not close the window.
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
			}
		});
		
		push_title = (TextView) findViewById(R.id.push_title);
		push_content = (TextView) findViewById(R.id.push_content);
		// This lets a long body scroll inside the TextView.
		push_content.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		// The launching intent must carry extras; a missing key falls back to empty text.
		push_title.setText(getIntent().getExtras().getString("push_title",""));
		push_content.setText(getIntent().getExtras().getString("push_content",""));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// It finishes on the first touch event it receives, usually the down event, and reports
		// every event as handled.
		finish();
	    return true;
	}
	
	public void exitbutton1(View v)
	{
		finish();
	}
	public void exitbutton0(View v)
	{
		finish();
	}
}
