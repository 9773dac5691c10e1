/*
 * Shows four locally stored health users. A long press renames one; a short press records the
 * chosen user on the application object and switches to the device screen. Each user lives in a
 * SharedPreferences file named from the login name plus a fixed id, 001 to 004. do_user_init reads
 * these into lstUsers as "name,id" strings, and getHealthUser turns the strings into the row maps
 * that MyAdspter draws. setUpViews must run before do_user_init, because do_user_init calls
 * notifyDataSetChanged on the adapter that setUpViews creates. lstUsers and the row list keep the
 * same order, so both click handlers index lstUsers by row position.
 */
package com.eldetro.ktad_app_android.content;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.eldetro.ktad_app_android.view.MyWebViewClient;
import com.special.ResideMenu.ResideMenu;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class HealthUser extends Fragment {

	private View parentView;
	private MainActivity parentActivity;
	private ResideMenu resideMenu;
	private ECApplication ktad_app;

	private ImageView health_back;

	private ListView listView = null;

	/**
	 * Created once and only cleared and refilled in place by getHealthUser, so the adapter built
	 * over this same object sees every refill.
	 */
	private List<HashMap<String, Object>> health_mHashMaps = new ArrayList<HashMap<String, Object>>();

	private HashMap<String, Object> health_map;

	private WebView webView;

	private ProgressBar progressBar;

	// 本地保存的所有用户
	private Vector<String> lstUsers = new Vector<String>();
	// 所有用户列表
	private MyAdspter user_adapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.ktad_c_health_device, container,
				false);

		// Returning true consumes touches that no child view handles, so they do not reach views
		// behind this layout.
		parentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return true;
			}
		});

		setUpViews();
		// 读取存放在本地的用户并显示
		do_user_init();
		return parentView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void setUpViews() {

		// The fragment must be attached to a MainActivity for this cast; the handlers below use
		// the menu, the application object and the activity taken from it here.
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

		// lstUsers is still empty at this point, so the adapter starts with no rows; do_user_init
		// fills lstUsers afterwards and refills this same list.
		user_adapter = new MyAdspter(parentView.getContext(), getHealthUser());
		listView.setAdapter(user_adapter);

		// 长按修改用户名称
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The entry is read now and captured by the dialog handler, so the later OK click
				// still works on this row's "name,id" string.
				final String user_info = lstUsers.elementAt(position);

				@SuppressWarnings("unchecked")
				ListView listView = (ListView) parent;
				final HashMap<String, Object> user_map = (HashMap<String, Object>) listView
						.getItemAtPosition(position);
				
				// The field starts empty, so the new name is whatever is typed, trimmed by the OK
				// handler.
				final EditText inputServer = new EditText(parentActivity);
				AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
				builder.setTitle( "修改名称" ).setIcon(android.R.drawable.ic_dialog_info).setView(inputServer).setNegativeButton("取消", null);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							final String title = inputServer.getText().toString().trim();
							// The id follows the last comma; a name may hold commas of its own.
							String[] str = user_info.split(",(?=[^,]*$)");
							// Same file name and key that do_user_init reads, so the new name is
							// still there when the view is built again; for login "abc" and id
							// "002" the file is "abc_002". commit writes synchronously.
							SharedPreferences preferences_cpsl = ktad_app.getSharedPreferences(ktad_app.getLogin_username()+"_"+str[1], Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = preferences_cpsl.edit();
							editor.putString("username", title);
							editor.commit();
							// The row and the "name,id" entry a tap hands on both take the new name.
							user_map.put("title", title);
							lstUsers.set(position, title + "," + str[1]);
							user_adapter.notifyDataSetChanged();
							Toast.makeText(parentActivity, "修改成功", Toast.LENGTH_SHORT).show();
						}
					});
				builder.show();
				// Returning true consumes the long press, so the short-click handler does not also
				// fire for it.
				return true;
			}
		});
		
		// 短按选中用户并进入设备界面
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				@SuppressWarnings("unchecked")
				ListView listView = (ListView) parent;
				HashMap<String, Object> user_map = (HashMap<String, Object>) listView
						.getItemAtPosition(position);

				String user_info = lstUsers.elementAt(position);
				// Splitting at the last comma gives the name and the id, e.g. "用户1,001" becomes
				// ["用户1", "001"]; entries built by do_user_init always end in ",id", so index 1
				// exists.
				String[] str = user_info.split(",(?=[^,]*$)");
				
				// Both values are stored on the application object before the screen change, so
				// they are already set when changeFragment_health_device runs.
				ktad_app.set_cur_med_username(str[0]);
				ktad_app.set_cur_med_userid(str[1]);

				parentActivity.changeFragment_health_device();
			}
		});

		health_back = (ImageView) parentView.findViewById(R.id.health_back);
		health_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

	// 从本地存放用户的地方读取所有的用户，存在指定的数组中
	private void do_user_init() {
		// Reads four fixed slots in id order, 001 to 004, always adding one entry per slot. A slot
		// whose file has no "username" key falls back to its default name, e.g. no saved name for
		// 002 yields "用户2,002".
		SharedPreferences preferences_cpsl = ktad_app
				.getSharedPreferences(ktad_app.getLogin_username() + "_" + "001",
						Context.MODE_PRIVATE);
		String username = preferences_cpsl.getString("username", "用户1");
		String str = username + "," + "001";
		lstUsers.addElement(str);

		preferences_cpsl = ktad_app
				.getSharedPreferences(ktad_app.getLogin_username() + "_" + "002",
						Context.MODE_PRIVATE);
		username = preferences_cpsl.getString("username", "用户2");
		str = username + "," + "002";
		lstUsers.addElement(str);

		preferences_cpsl = ktad_app
				.getSharedPreferences(ktad_app.getLogin_username() + "_" + "003",
						Context.MODE_PRIVATE);
		username = preferences_cpsl.getString("username", "用户3");
		str = username + "," + "003";
		lstUsers.addElement(str);

		preferences_cpsl = ktad_app
				.getSharedPreferences(ktad_app.getLogin_username() + "_" + "004",
						Context.MODE_PRIVATE);
		username = preferences_cpsl.getString("username", "用户4");
		str = username + "," + "004";
		lstUsers.addElement(str);

		// getHealthUser refills the list object the adapter already holds, so notifying the
		// adapter is enough to show the four rows.
		if (lstUsers.size() > 0) {
			// 更新用户列表
			getHealthUser();
			user_adapter.notifyDataSetChanged();
		}
	}
	
	// 弹出确认连接对话框
	private void do_add_user(final BluetoothDevice device) {
		AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
		builder.setMessage("确认连接吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	// 弹出确认删除对话框
	private void do_delete_user(final BluetoothDevice device) {
		AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Puts the screen in list mode by hiding the back button, web view and progress bar and
	 * showing the list.
	 */
	private void DoShowHealthUserList() {
		health_back.setVisibility(View.GONE);
		webView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	private List<HashMap<String, Object>> getHealthUser() {
		// Clearing and refilling, rather than creating a new list, keeps the object the adapter
		// was built with.
		health_mHashMaps.clear();

		String str = null;
		String user_name = null;
		String user_id = null;
		String title = null;

		Enumeration<String> e = lstUsers.elements();
		while (e.hasMoreElements()) {
			str = e.nextElement();

			// The split is at the last comma only, so a name containing commas stays whole:
			// "A,B,002" gives name "A,B" and id "002".
			String[] fields = str.split(",(?=[^,]*$)");
			user_id = fields[1];
			title = user_name = fields[0];

			health_map = new HashMap<String, Object>();

			// Every row starts with the female image and a "女," prefix, and only ids 001 and 003
			// are switched to the male image and "男,". So "用户3,003" becomes title "用户3" with info
			// "男,003", and "用户2,002" keeps "女,002".
			health_map.put("image", R.drawable.health_female);
			health_map.put("info", "女," + user_id);
			if (user_id.equalsIgnoreCase("001")) {
				health_map.put("image", R.drawable.health_male);
				health_map.put("info", "男," + user_id);
			} else if (user_id.equalsIgnoreCase("003")) {
				health_map.put("image", R.drawable.health_male);
				health_map.put("info", "男," + user_id);
			}
			health_map.put("title", title);
			// Unlike the medical list, "class" holds only an empty string here, and nothing in
			// this class reads it.
			health_map.put("class", "");
			health_mHashMaps.add(health_map);
		}

		return health_mHashMaps;
	}

	/**
	 * Adapter over the row maps; row i is data.get(i) and its id is i, which the click handlers
	 * rely on to match lstUsers.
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
						R.layout.ktad_c_health_device_list_item, null);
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
			zujian.title.setText((String) data.get(position).get("title"));
			// The title size scales with density, using a smaller factor above 2.5: a density of
			// 3.0 gives 24 and 2.0 gives 20, in setTextSize's default sp unit.
			if (parentActivity.getECApplication().getScaledDensity() > 2.5) {
				zujian.title.setTextSize(8
						* parentActivity.getECApplication()
								.getScaledDensity());
			} else {
				zujian.title.setTextSize(10
						* parentActivity.getECApplication()
								.getScaledDensity());
			}
			zujian.info.setText((String) data.get(position).get("info"));
			return convertView;
		}

		public final class Zujian {
			public ImageView image;
			public TextView title;
			public TextView info;
		}
	}
}
