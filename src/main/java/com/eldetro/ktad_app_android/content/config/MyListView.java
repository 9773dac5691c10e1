package com.eldetro.ktad_app_android.content.config;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView measured at the height of all its rows, so it shows whole inside a ScrollView.
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with the largest size makes ListView add up the heights of all rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// MAX_VALUE >> 2 is used because a MeasureSpec keeps the size in its low 30 bits; the top
		// two bits hold the mode.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
