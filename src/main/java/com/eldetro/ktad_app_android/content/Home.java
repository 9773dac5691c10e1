/*
 * Builds the home screen as an eight-cell grid whose background, icon and title come from three
 * arrays indexed by cell position, and sends grid taps to one of four sections of MainActivity.
 * onCreateView keeps the inflater and container so the grid adapter can inflate cells later, then
 * setUpViews attaches the adapter, the click listener and the menu button.
 */
package com.eldetro.ktad_app_android.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.eldetro.ktad_app_android.view.MyGridLayout;
import com.special.ResideMenu.ResideMenu;

public class Home extends Fragment {

	private View parentView;
	private ResideMenu resideMenu;
	private LayoutInflater inflater;
	private ViewGroup container;
	private MyGridLayout grid;

	/**
	 * bg_srcs, icon_srcs and titles must stay the same length and in step: getCount returns
	 * titles.length and getView reads all three with the same index.
	 */
	private int[] bg_srcs = { R.drawable.home_ico_anquan,
			R.drawable.home_actions_anquan_selector,
			R.drawable.home_actions_jiankang_selector,
			R.drawable.home_ico_jiankang, R.drawable.home_ico_fuwu,
			R.drawable.home_actions_fuwu_selector,
			R.drawable.home_actions_xinxi_selector, R.drawable.home_ico_xinxi };

	private int[] icon_srcs = { R.drawable.home_ico_anquan,
			R.drawable.home_btn_anquan_02, R.drawable.home_btn_jiankang_02,
			R.drawable.home_ico_jiankang, R.drawable.home_ico_fuwu,
			R.drawable.home_btn_fuwu_02, R.drawable.home_btn_xinxi_02,
			R.drawable.home_ico_xinxi };

	/**
	 * Cells 0, 3, 4 and 7 have empty titles and getView hides their icon, so they show only their
	 * background.
	 */
	private String[] titles = { "", "安全", "健康", "", "", "服务", "信息", "" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.ktad_c_home_main, container,
				false);
		// Kept as fields because the grid calls the adapter's getView after onCreateView has
		// returned.
		this.inflater = inflater;
		this.container = container;

		parentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return true;
			}
		});

		setUpViews();
		return parentView;
	}

	private void setUpViews() {

		MainActivity parentActivity = (MainActivity) getActivity();
		resideMenu = parentActivity.getResideMenu();

		grid = (MyGridLayout) parentView.findViewById(R.id.home_gridlayout);
		grid.setGridAdapter(new MyGridLayout.GridAdatper() {
			@Override
			public int getCount() {
				return titles.length;
			}

			@Override
			public View getView(int index) {
				// The container is passed only for layout parameters; with attachToRoot false the
				// grid places the returned view itself.
				View grid_view = inflater.inflate(
						R.layout.ktad_c_home_actions_item, container, false);
				LinearLayout ll = (LinearLayout) grid_view
						.findViewById(R.id.btn_booktag);
				ImageView iv = (ImageView) grid_view.findViewById(R.id.iv);
				TextView tv = (TextView) grid_view.findViewById(R.id.tv);

				ll.setBackgroundResource(bg_srcs[index]);
				iv.setImageResource(icon_srcs[index]);
				tv.setText(titles[index]);
				// Hides the icon on the same four cells that have empty titles; the other cells,
				// e.g. index 5, show icon home_btn_fuwu_02 with title "服务".
				if (index == 0) {
					iv.setVisibility(View.GONE);
				} else if (index == 3) {
					iv.setVisibility(View.GONE);
				} else if (index == 4) {
					iv.setVisibility(View.GONE);
				} else if (index == 7) {
					iv.setVisibility(View.GONE);
				}
				return grid_view;
			}
		});
		grid.setOnItemClickListener(new MyGridLayout.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int index) {
				// Cells go to sections in pairs: 0 and 1 security, 2 and 3 health, 4 and 5
				// service, 6 and 7 info. So both a titled cell and an icon-only cell open the same
				// section; index 3, for example, opens health.
				if (index == 0 || index == 1) {
					((MainActivity) getActivity()).changeFragment_security();
				}
				if (index == 2 || index == 3) {
					((MainActivity) getActivity()).changeFragment_health();
				}
				if (index == 4 || index == 5) {
					((MainActivity) getActivity()).changeFragment_service();
				}
				if (index == 6 || index == 7) {
					((MainActivity) getActivity()).changeFragment_info();
				}
			}
		});

		((ImageView) parentView.findViewById(R.id.home_imageView1))
				.setImageResource(R.drawable.btn_zhuye);

		((ImageView) parentView.findViewById(R.id.home_imageView1))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 显示滑出的左视图
						resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
					}
				});

	}
}
