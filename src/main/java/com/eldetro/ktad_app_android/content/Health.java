/*
 * Lists the medical-user records held by the application object, and when a row is tapped it shows
 * a web page for that record on the same screen. onCreateView inflates the layout and calls
 * setUpViews. setUpViews wires the menu button, fills the list from getHealthCardData, and sets up
 * the WebView and its progress bar. Each row's map carries its record under "class", and a tap
 * turns that record's user card into a URL that DoShowHealthUserInfo loads after hiding the list.
 * The back button calls DoShowHealthUserList, which toggles the same four views the other way.
 */
package com.eldetro.ktad_app_android.content;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.eldetro.ktad_app_android.view.MyWebViewClient;
import com.rentaro.af.config.SCT_MedicalUserParams;
import com.special.ResideMenu.ResideMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Health extends Fragment {

	private View parentView;
	private MainActivity parentActivity;
	private ResideMenu resideMenu;
	private ECApplication ktad_app;

	private ImageView health_back;

	private ListView listView = null;
	/**
	 * Record of the last tapped row, set by the item click handler just before its user card is
	 * turned into a URL.
	 */
	private SCT_MedicalUserParams my_mup = null;

	/**
	 * Row maps built by getHealthCardData; the adapter draws them and the click handler reads them
	 * back by position, so both see the same objects.
	 */
	private List<HashMap<String, Object>> health_mHashMaps;

	private HashMap<String, Object> health_map;

	private WebView webView;

	private ProgressBar progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.ktad_c_health_main, container,
				false);

		// Returning true consumes any touch that no child view handles, so it stops at this layout
		// instead of passing through to views behind it.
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

		// The fragment must be attached to a MainActivity or this cast fails; resideMenu and
		// ktad_app are taken from it here because the click handlers below use them later.
		parentActivity = (MainActivity) getActivity();
		resideMenu = parentActivity.getResideMenu();
		ktad_app = (ECApplication) parentActivity.getApplication();

		((ImageView) parentView.findViewById(R.id.health_imageView1))
				.setImageResource(R.drawable.btn_jiankang);

		((ImageView) parentView.findViewById(R.id.health_imageView1))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 显示滑出的左视图
						resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
					}
				});

		listView = (ListView) parentView.findViewById(R.id.health_list);
		// The rows are read once, when the view is built; nothing in this class refreshes the
		// adapter afterwards.
		listView.setAdapter(new MyAdspter(parentView.getContext(),
				getHealthCardData()));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				@SuppressWarnings("unchecked")
				ListView listView = (ListView) parent;
				HashMap<String, Object> user_map = (HashMap<String, Object>) listView
						.getItemAtPosition(position);

				// The "class" key holds the params object that getHealthCardData stored, so this
				// cast matches what was put there.
				my_mup = (SCT_MedicalUserParams) user_map.get("class");
				DoShowHealthUserInfo(ktad_app.get_Snt()
						.getSCT_MEDICAL_URL_STRING(my_mup.getUser_card()));
			}
		});

		health_back = (ImageView) parentView.findViewById(R.id.health_back);
		health_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DoShowHealthUserList();
			}
		});

		webView = (WebView) parentView.findViewById(R.id.health_webView1);
		progressBar = (ProgressBar) parentView
				.findViewById(R.id.health_progressBar1);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		webView.setWebViewClient(new MyWebViewClient());
		// The bar stays visible while a page loads and is hidden once progress reaches 100.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress * 100);
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Switches to page mode: the list is hidden and the back button, web view and progress bar are
	 * shown before the load starts, so the bar is visible from the first progress call.
	 */
	private void DoShowHealthUserInfo(String url) {
		listView.setVisibility(View.GONE);
		health_back.setVisibility(View.VISIBLE);
		webView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		webView.loadUrl(url);
	}

	private void DoShowHealthUserList() {
		health_back.setVisibility(View.GONE);
		webView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	private List<HashMap<String, Object>> getHealthCardData() {
		health_mHashMaps = new ArrayList<HashMap<String, Object>>();
		// The count is read again on each pass. Each index i gives one row whose "title" is the
		// record's user name, "info" its user card, and "class" the record itself, in the record
		// order.
		for (int i = 0; i < ktad_app.get_Snt().do_getMedicalParams_count(); i++) {
			health_map = new HashMap<String, Object>();

			health_map.put("image", R.drawable.health_ico_photo);
			health_map.put("title", ktad_app.get_Snt()
					.do_getMedicalParams(i).getUser_name());
			health_map.put("info", ktad_app.get_Snt()
					.do_getMedicalParams(i).getUser_card());
			health_map.put("class", ktad_app.get_Snt()
					.do_getMedicalParams(i));

			health_mHashMaps.add(health_map);

			System.out.println(ktad_app.get_Snt()
					.do_getMedicalParams(i).getUser_name());
			System.out.println(ktad_app.get_Snt()
					.do_getMedicalParams(i).getUser_card());

		}

		return health_mHashMaps;
	}

	/**
	 * Adapter over the row maps; row i is data.get(i) and its id is simply i.
	 */
	private class MyAdspter extends BaseAdapter {
		private List<HashMap<String, Object>> data;
		private LayoutInflater layoutInflater;
		private Context context;

		public MyAdspter(Context context, List<HashMap<String, Object>> data) {
			this.context = context;
			this.data = data;
			this.layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Zujian zujian = null;
			// Only a row with no recycled view is inflated; its three child views are kept in a
			// Zujian stored as the tag, so reused rows skip the lookups.
			if (convertView == null) {
				zujian = new Zujian();
				// 获得组件，实例化组件
				convertView = layoutInflater.inflate(
						R.layout.ktad_c_health_list_item, null);
				zujian.image = ((ImageView) convertView
						.findViewById(R.id.c_health_list_item_image));
				zujian.title = ((TextView) convertView
						.findViewById(R.id.c_health_list_item_title));
				zujian.info = ((TextView) convertView
						.findViewById(R.id.c_health_list_item_info));
				convertView.setTag(zujian);
			} else {
				zujian = (Zujian) convertView.getTag();
			}
			// 绑定数据
			zujian.image.setImageResource((Integer) data.get(position).get(
					"image"));
			zujian.title
					.setText((String) data.get(position).get("title"));
			// The title size scales with screen density, using a smaller factor above 2.5: a
			// density of 3.0 gives 8 × 3.0 = 24, and 2.0 gives 10 × 2.0 = 20, in setTextSize's
			// default sp unit.
			if (parentActivity.getECApplication().getScaledDensity() > 2.5) {
				zujian.title
						.setTextSize(8 * parentActivity
								.getECApplication().getScaledDensity());
			} else {
				zujian.title
						.setTextSize(10 * parentActivity
								.getECApplication().getScaledDensity());
			}
			zujian.info
					.setText((String) data.get(position).get("info"));
			return convertView;
		}

		public final class Zujian {
			public ImageView image;
			public TextView title;
			public TextView info;
		}
	}
}
