// Stand-in for the ResideMenu side-menu library (com.special.ResideMenu). Attached to an activity
// it becomes the root of the decor view, holding the activity's content over a menu column.
// Opening shows the column and shrinks the content (scale value) to the right; a tap on the shrunk
// content closes it. The app opens only the left menu, turns off swipe-opening and the 3D look
// and only clears the ignored views, so those calls do nothing here. No animation.
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ResideMenu extends FrameLayout {

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	private final LinearLayout menu;
	private final ScrollView column;
	private View userTitle;
	private View content;
	private float scaleValue = 0.5f;
	private boolean opened;

	public ResideMenu(Context context) {
		super(context);
		int pad = (int) (24 * getResources().getDisplayMetrics().density);
		menu = new LinearLayout(context);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setPadding(pad, pad, pad, pad);
		column = new ScrollView(context);
		column.addView(menu);
		column.setVisibility(GONE);
		addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Moves the activity's content into this view and puts this view in its place. */
	public void attachToActivity(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		content = decor.getChildAt(0);
		decor.removeViewAt(0);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.addView(this, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Icon and name at the top of the menu. */
	public void setUserTitle(int icon, String name) {
		menu.removeView(userTitle);
		LinearLayout title = new LinearLayout(getContext());
		title.setGravity(Gravity.CENTER_VERTICAL);
		ImageView iv = new ImageView(getContext());
		iv.setImageResource(icon);
		title.addView(iv);
		TextView tv = new TextView(getContext());
		tv.setText(name);
		tv.setTextColor(Color.WHITE);
		title.addView(tv);
		menu.addView(title, 0);
		userTitle = title;
	}

	public void setUse3D(boolean use3D) {
	}

	public void setBackground(int resId) {
		setBackgroundResource(resId);
	}

	/** Size of the content, as a fraction, while the menu is open. */
	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	public void setSwipeDirectionDisable(int direction) {
	}

	public void clearIgnoredViewList() {
	}

	/**
	 * The direction argument is ignored, so every item lands in the one left-hand column, unlike
	 * ResideMenu, which keeps a separate menu for DIRECTION_RIGHT.
	 */
	public void addMenuItem(ResideMenuItem item, int direction) {
		menu.addView(item);
	}

	public void openMenu(int direction) {
		opened = true;
		column.setVisibility(VISIBLE);
		content.setPivotX(0);
		content.setPivotY(getHeight() / 2f);
		content.setScaleX(scaleValue);
		content.setScaleY(scaleValue);
		content.setTranslationX(getWidth() * (1 - scaleValue));
	}

	public void closeMenu() {
		opened = false;
		column.setVisibility(GONE);
		content.setScaleX(1);
		content.setScaleY(1);
		content.setTranslationX(0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (opened && ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() >= getWidth() * (1 - scaleValue)) {
			closeMenu();
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
