/*
 * ViewPager with a switch that stops swipe paging; pages still change through setCurrentItem.
 */
package com.eldetro.ktad_app_android.content;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swipe paging can be switched off; pages then change only through
 * setCurrentItem.
 */
public class MyViewPager extends ViewPager {

	private boolean noScroll = false;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false makes the pager ignore the drag gesture.
		if (noScroll)
			return false;
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Not intercepting leaves the touches to the page's child views.
		if (noScroll)
			return false;
		return super.onInterceptTouchEvent(ev);
	}
}
