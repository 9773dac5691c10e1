// Stand-in for the ResideMenu library's menu row (com.special.ResideMenu): an icon and a title.
package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResideMenuItem extends LinearLayout {

	public ResideMenuItem(Context context, int icon, String title) {
		// Builds the icon and title in code; the library inflates its own layout.
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		setPadding(0, pad, 0, pad);
		ImageView iv = new ImageView(context);
		iv.setImageResource(icon);
		addView(iv, new LayoutParams(4 * pad, 4 * pad));
		TextView tv = new TextView(context);
		tv.setText(title);
		tv.setTextColor(Color.WHITE);
		tv.setPadding(pad, 0, 0, 0);
		addView(tv);
	}
}
