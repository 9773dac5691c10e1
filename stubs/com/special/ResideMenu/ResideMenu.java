// Stand-in for the ResideMenu side-menu library (com.special.ResideMenu). Attached to an activity
// it becomes the root of the decor view, holding the activity's content over a menu column per
// side. Opening shows that column and shrinks the content (scale value) towards the other side;
// a tap on the shrunk content closes it. A horizontal swipe opens a side unless that direction is
// disabled or the swipe starts on an ignored view. No animation.
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ResideMenu extends FrameLayout {

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	private final LinearLayout[] menus = new LinearLayout[2];
	private final ScrollView[] columns = new ScrollView[2];
	private final List<Integer> disabledSwipeDirections = new ArrayList<>();
	private final List<View> ignoredViews = new ArrayList<>();
	private View userTitle;
	private View content;
	private float scaleValue = 0.5f;
	private boolean use3D;
	private int openedDirection = -1;
	private float downX;
	private boolean downOnIgnored;

	public ResideMenu(Context context) {
		super(context);
		int pad = (int) (24 * getResources().getDisplayMetrics().density);
		for (int d = DIRECTION_LEFT; d <= DIRECTION_RIGHT; d++) {
			menus[d] = new LinearLayout(context);
			menus[d].setOrientation(LinearLayout.VERTICAL);
			menus[d].setGravity(d == DIRECTION_LEFT ? Gravity.LEFT : Gravity.RIGHT);
			menus[d].setPadding(pad, pad, pad, pad);
			columns[d] = new ScrollView(context);
			columns[d].addView(menus[d]);
			columns[d].setVisibility(GONE);
			addView(columns[d], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	/** Moves the activity's content into this view and puts this view in its place. */
	public void attachToActivity(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		content = decor.getChildAt(0);
		decor.removeViewAt(0);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.addView(this, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Icon and name at the top of the left menu. */
	public void setUserTitle(int icon, String name) {
		menus[DIRECTION_LEFT].removeView(userTitle);
		LinearLayout title = new LinearLayout(getContext());
		title.setGravity(Gravity.CENTER_VERTICAL);
		ImageView iv = new ImageView(getContext());
		iv.setImageResource(icon);
		title.addView(iv);
		TextView tv = new TextView(getContext());
		tv.setText(name);
		tv.setTextColor(Color.WHITE);
		title.addView(tv);
		menus[DIRECTION_LEFT].addView(title, 0);
		userTitle = title;
	}

	public void setUse3D(boolean use3D) {
		this.use3D = use3D;
	}

	public void setBackground(int resId) {
		setBackgroundResource(resId);
	}

	/** Size of the content, as a fraction, while a menu is open. */
	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	public void setSwipeDirectionDisable(int direction) {
		disabledSwipeDirections.add(direction);
	}

	public void clearIgnoredViewList() {
		ignoredViews.clear();
	}

	public void addMenuItem(ResideMenuItem item, int direction) {
		menus[direction].addView(item);
	}

	public void openMenu(int direction) {
		openedDirection = direction;
		columns[direction].setVisibility(VISIBLE);
		columns[1 - direction].setVisibility(GONE);
		float w = getWidth();
		content.setPivotX(direction == DIRECTION_LEFT ? 0 : w);
		content.setPivotY(getHeight() / 2f);
		content.setScaleX(scaleValue);
		content.setScaleY(scaleValue);
		content.setTranslationX((direction == DIRECTION_LEFT ? 1 : -1) * w * (1 - scaleValue));
		content.setRotationY(use3D ? (direction == DIRECTION_LEFT ? -10 : 10) : 0);
	}

	public void closeMenu() {
		openedDirection = -1;
		columns[DIRECTION_LEFT].setVisibility(GONE);
		columns[DIRECTION_RIGHT].setVisibility(GONE);
		content.setScaleX(1);
		content.setScaleY(1);
		content.setTranslationX(0);
		content.setRotationY(0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = x;
			downOnIgnored = false;
			Rect r = new Rect();
			for (View v : ignoredViews) {
				downOnIgnored |= v.getGlobalVisibleRect(r) && r.contains((int) ev.getRawX(), (int) ev.getRawY());
			}
			boolean onContent = openedDirection == DIRECTION_LEFT ? x >= getWidth() * (1 - scaleValue) : x <= getWidth() * scaleValue;
			if (openedDirection != -1 && onContent) {
				closeMenu();
				return true;
			}
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP && openedDirection == -1 && !downOnIgnored
				&& Math.abs(x - downX) > getWidth() / 4f) {
			int direction = x > downX ? DIRECTION_LEFT : DIRECTION_RIGHT;
			if (!disabledSwipeDirections.contains(direction) && menus[direction].getChildCount() > 0) {
				openMenu(direction);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
