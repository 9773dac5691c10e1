/*
 * Sets up a device through its own local access point and then previews its single video feed, all
 * inside one activity with two pages. The first page offers three layouts: a form that posts the
 * chosen Wi-Fi SSID, password, user and card-format flag to the device; a list of Wi-Fi networks
 * scanned by the device; and an embedded web page for advanced settings. The second page shows one
 * feed, with spinners for its stream settings and a menu for arming, door and lock commands.
 * Blocking work runs on plain threads, which post Message codes to one UI Handler; that Handler
 * updates views and then closes the shared progress dialog. All of these paths read and write the
 * shared device parameters in sdp and the Wi-Fi selection fields.
 */
package com.eldetro.ktad_app_android;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.ktad_app_android.content.MyViewPager;
import com.eldetro.ktad_app_android.util.JsonHttpUtils;
import com.eldetro.ktad_app_android.util.JsonTools;
import com.eldetro.ktad_app_android.view.MyWebViewClient;
import com.rentaro.af.config.SCT_DeviceParams;
import com.rentaro.af.net.SCT_network_tool;
import com.rentaro.af.video.SCT_VideoView;
import com.rentaro.af.video.SCT_VideoView.ICoallBack;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the click listener for the top back and mode buttons and for the bottom tab images;
 * each view is routed by its id in onClick.
 */
public class ConfigActivity extends KtadBaseActivity implements OnClickListener {

	/**
	 * The application object; its start_pd and close_pd calls open and close the one progress
	 * dialog that every background operation shares.
	 */
	private ECApplication ktad_app;

	/**
	 * Network helper for the blocking calls: video connection, the second password check, and
	 * starting and stopping audio.
	 */
	private SCT_network_tool snt = new SCT_network_tool();

	private ProgressBar progressBar;// 进度条
	private WebView webView;

	private MyViewPager mViewPager;
	private PagerAdapter mPagerAdapter;// 适配器
	private List<View> mViews = new ArrayList<View>();

	private ImageView tab_security_back_img, tab_security_video_img,
			tab_security_alarm_img;

	private SimpleAdapter operation_list_mAdapter = null;
	private List<HashMap<String, Object>> operation_mHashMaps;
	private HashMap<String, Object> operation_map;

	private ImageView activity_config_top_title_back_button = null;
	private ImageView activity_config_top_cfg_button = null;

	/**
	 * Both doCreateAuthDialog and doCreateElockPwdDialog store their dialog here, so the field
	 * always holds whichever of the two was created last.
	 */
	private AlertDialog do_auth_dialog = null;

	private LinearLayout svv_layout1 = null;
	private LinearLayout svv_layout2 = null;
	private LinearLayout svv_layout1_video1 = null;
	private LinearLayout svv_layout1_video2 = null;
	private LinearLayout svv_layout1_video3 = null;
	private LinearLayout svv_layout1_video4 = null;
	/**
	 * The four slots match the four video views in the video layout; do_go_video only ever starts
	 * or tags slot 0.
	 */
	private SCT_VideoView svv[] = new SCT_VideoView[4];
	private TextView svv_title[] = new TextView[4];
	private ImageView svv_audio[] = new ImageView[4];
	private ImageView svv_config[] = new ImageView[4];
	private ImageView svv_env[] = new ImageView[4];
	private ImageView svv_play_bg[] = new ImageView[4];
	private ImageView svv_play[] = new ImageView[4];

	/**
	 * The host comes from a system property, with a built-in fallback; onCreate joins it with port
	 * 80 to build both the JSON URL and the web page URL.
	 */
	private String device_ip = System.getProperty("ktad.device.ap.host", "192.168.110.1");
	private int device_port = 80;
	/**
	 * Written by the auth dialog's confirm button just before the do_2_auth_check thread starts,
	 * so that thread reads the value just typed.
	 */
	private String auth_2_password = "";
	/**
	 * Filled from the lock password dialog once it is at least 6 characters long; DoOperationCmd
	 * then copies it into a fixed 10-byte buffer.
	 */
	private String elock_password = "";
	/**
	 * Device parameters shared by the connect, auth, audio and video calls; its second-auth flag
	 * decides whether result 33 shows the feed directly.
	 */
	private SCT_DeviceParams sdp = new SCT_DeviceParams();

	private List<String> list_video_type = new ArrayList<String>();
	private ArrayAdapter<String> adapter_video_type;
	private Spinner spinner_video_type = null;
	private List<String> list_video_speed = new ArrayList<String>();
	private ArrayAdapter<String> adapter_video_speed;
	private Spinner spinner_video_speed = null;
	private List<String> list_video_show = new ArrayList<String>();
	private ArrayAdapter<String> adapter_video_show;
	private Spinner spinner_video_show = null;

	private LinearLayout video_config_layout = null;
	private TextView video_config_textview = null;

	/**
	 * A 1-based index: each spinner listener applies its choice to svv[VideoShowMode - 1], so the
	 * value 1 targets svv[0].
	 */
	private int VideoShowMode = 1;

	private String local_json_config_url = "";
	private String local_json_config_index_page = "/a.json";

	private String local_config_url = "";
	private String local_config_index_page = "/cfg.html";

	/**
	 * This is the very list object handed to MyWifiAdapter; it is emptied before each scan and
	 * refilled on the UI thread by message 1001, so the adapter sees every change.
	 */
	private List<HashMap<String, Object>> device_wifi_list = new ArrayList<HashMap<String, Object>>();
	private ListView WifiListView = null;
	private MyWifiAdapter WifiListAdapter = null;

	private LinearLayout config_setting_layout = null;
	private LinearLayout config_wifi_scan_layout = null;
	private LinearLayout config_webview_layout = null;

	private Button wifi_refresh_button = null;

	private Button setting_save_button = null;

	private EditText device_wifi_ssid = null;
	private EditText device_wifi_password = null;
	private EditText device_wifi_password_again = null;
	private EditText device_user = null;
	private CheckBox device_tf_init = null;

	/**
	 * Set when a scanned network is clicked and cleared when a new scan starts; while it is empty,
	 * the save button refuses to post anything.
	 */
	private String wifi_ssid_selected = "";
	private String wifi_password_selected = "";
	private String wifi_ENCRYPT_ENABLE_selected = "";
	private String wifi_WPA_MODE_selected = "";

	/**
	 * Posted as the tf_init form field: "1" when the card checkbox is ticked at save time,
	 * otherwise "0".
	 */
	private String do_device_tf_init = "0";

	private String wifi_password_1 = "";
	private String wifi_password_2 = "";

	/**
	 * Read from the "id" key of the scan JSON; after a successful save, device_saved_ok adds it to
	 * the user's saved device set.
	 */
	private String device_id = "";

	/**
	 * Labels for the mode chooser dialog: index 0 opens the quick form and index 1 opens the web
	 * configuration page.
	 */
	private final String[] ConfigToChoice = { "快速设置", "专业设置" };

	// 控制变量
	private Handler handler = new Handler() {
		// The Handler is created in a field initializer, so it is bound to the thread that builds
		// the activity, and all view changes for worker results happen there. After every branch,
		// including unknown codes such as 0 and 222, close_pd runs. That is why the delayed
		// sendEmptyMessage(0) calls in DoOperationCmd do nothing but dismiss the progress dialog.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// -1001 is the code do_wifi_refresh starts with; it is still set when the JSON has no
			// wifi_list key or the list under that key is null.
			case -1001:
				Toast.makeText(ConfigActivity.this, "wifi 扫描失败！请检查网络！", Toast.LENGTH_SHORT)
						.show();
				break;

			case 11:
				Toast.makeText(ConfigActivity.this, "设备掉线，无法连接", Toast.LENGTH_SHORT).show();
				break;
			// Connection result 2: the device needs no second password, so the flag is set and the
			// feed starts without the play overlay.
			case 22:
				sdp.setSecond_auth_ok(1);
				do_go_video(1, 0, false);
				break;

			// Connection result 3: if the second password was already accepted in this session the
			// feed starts at once; otherwise do_go_video shows the play overlay, which opens the
			// password dialog.
			case 33:
				if (sdp.getSecond_auth_ok() == 1) {
					do_go_video(1, 0, false);
				} else {
					do_go_video(1, 0, true);
				}
				break;

			// Sent by do_2_auth_check when the device returns 501; the flag is set so that later
			// 33 results skip the password.
			case 111:
				Toast.makeText(ConfigActivity.this, "二级密码认证成功", Toast.LENGTH_SHORT).show();
				sdp.setSecond_auth_ok(1);
				do_go_video(1, 0, false);
				break;

			// The list's contents are replaced instead of assigning a new list, because
			// MyWifiAdapter holds a reference to this same list object.
			case 1001:
				device_wifi_list.clear();
				device_wifi_list.addAll((List<HashMap<String, Object>>) msg.obj);
				WifiListAdapter.notifyDataSetChanged();
				Toast.makeText(ConfigActivity.this, "wifi 扫描完毕！", Toast.LENGTH_SHORT).show();
				break;

			// The result is the response body from submitHttpRequestForString. For example, " ok "
			// passes because of trim and equalsIgnoreCase, while "" (a non-200 reply) and "-1" (an
			// exception) both show the failure toast.
			case 1002:
				Bundle bundle = msg.getData();
				String result = bundle.getString("result");
				if (result.trim().equalsIgnoreCase("ok")) {
					// The username comes from the message bundle, not the text field, so the
					// device is recorded under the user that was actually posted.
					device_saved_ok(bundle.getString("username"));

					Builder builder = new AlertDialog.Builder(ConfigActivity.this);
					builder.setMessage("保存成功，主机完成配置后自动重启，\r\n请等待启动完毕后，登录APP检查！");
					builder.setTitle("提示");
					builder.setPositiveButton("确认",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();

									// Confirming the success notice does not finish the activity
									// directly; it opens the usual leave confirmation.
									do_exit();
								}
							});
					builder.create().show();

				} else {
					Toast.makeText(ConfigActivity.this, "保存失败，请检查网络！", Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
			}
			ktad_app.close_pd();
		}
	};

	// 扫描wifi
	private Runnable wifi_refresh = new Runnable() {

		// Runs do_wifi_refresh off the UI thread, because the JSON fetch blocks; both the refresh
		// button and the SSID field start it this way.
		@Override
		public void run() {
			do_wifi_refresh();
		}

	};

	private Runnable init_connect = new Runnable() {
		// Runs the blocking video connection off the UI thread; only DoOneVideo starts it.
		@Override
		public void run() {
			init_connect_process();
		}
	};

	// 二级验证
	private Runnable do_2_auth_check = new Runnable() {
		// Checks the second password against the device on a worker thread and posts the outcome
		// to the handler.
		@Override
		public void run() {

			int auth_result = 0;

			Message msg = new Message();

			// 501 becomes message 111 (success) and 502 becomes 222. Any other code leaves what at
			// 0, and like 222 it only closes the progress dialog.
			auth_result = snt.do_config_2_auth(sdp, auth_2_password);

			if (auth_result == 501) {
				System.out.println("二次认证成功");
				msg.what = 111;
			} else if (auth_result == 502) {
				System.out.println("二次认证失败");
				msg.what = 222;
			}

			handler.sendMessage(msg);
		}
	};

	// wifi扫描
	private void do_wifi_refresh() {
		// Runs on a worker thread: it fetches the device JSON, builds a new list, and hands it to
		// the handler in msg.obj, so device_wifi_list is never touched off the UI thread.
		String path = this.local_json_config_url;
		JsonHttpUtils jhu = new JsonHttpUtils();
		String jsonstring = jhu.getJsonContent(path);
		Message msg = new Message();
		msg.what = -1001;

		// The JSON must contain both wifi_list and id; id is read as soon as wifi_list is present.
		HashMap<String, Object> json_map = JsonTools.json_test(jsonstring);

		if (json_map.containsKey("wifi_list") == true) {

			device_id = json_map.get("id").toString();

			@SuppressWarnings("unchecked")
			List<HashMap<String, Object>> _device_wifi_list = (List<HashMap<String, Object>>) json_map
					.get("wifi_list");

			// When the list is null, a toast is posted through runOnUiThread and msg stays at
			// -1001, so the handler shows its own failure toast as well.
			if (_device_wifi_list != null) {
				// Filled here and put into device_wifi_list by the handler on the UI thread.
				List<HashMap<String, Object>> wifi_list = new ArrayList<HashMap<String, Object>>();

				for (int i = 0; i < _device_wifi_list.size(); i++) {
					HashMap<String, Object> wifi_item = new HashMap<String, Object>();

					wifi_item.put("MAC_ADDRESS",
							_device_wifi_list.get(i).get("MAC_ADDRESS"));
					wifi_item.put("ESSID", _device_wifi_list.get(i).get("ESSID"));

					wifi_item.put("ENCRYPT_ENABLE",
							_device_wifi_list.get(i).get("ENCRYPT_ENABLE"));
					wifi_item.put("WPA_MODE",
							_device_wifi_list.get(i).get("WPA_MODE"));
					wifi_item.put("WPS_ENABLE",
							_device_wifi_list.get(i).get("WPS_ENABLE"));
					wifi_item.put("QUALITY",
							_device_wifi_list.get(i).get("QUALITY"));

					// The parsed entry maps themselves are added. They keep every JSON key,
					// including ESSID, ENCRYPT_ENABLE, WPA_MODE and QUALITY, which the list click
					// and the adapter read later.
					wifi_list.add(_device_wifi_list.get(i));
				}
				msg.obj = wifi_list;
				msg.what = 1001;
			} else {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(ConfigActivity.this, "wifi 扫描失败！", Toast.LENGTH_LONG).show();
					}
				});
			}
		}
		// This message is sent on every path, so the handler always clears the scan progress
		// dialog whether the scan succeeded or failed.
		handler.sendMessage(msg);
		ktad_app.close_pd();
	}

	/**
	 * initViewPage must run first, since it finds all the views and reads the USERNAME extra. The
	 * device parameters and the two URLs are filled in afterwards; they are only used once the
	 * user acts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktad_activity_config);

		ktad_app = (ECApplication) getApplication();

		initViewPage();

		sdp.setDevice_local_ip(device_ip);
		sdp.setDevice_local_port(device_port);
		sdp.setNet_use(1);

		sdp.setDevice_id("");
		sdp.setDevice_name("");
		// This type string makes the long-press and config buttons open the type 1 control list
		// (lock items) through the check in initViewPage.
		sdp.setDevice_type("_HI3518A");

		// clear cookie
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();

		local_json_config_url = "http://" + sdp.getDevice_local_ip() + ":"
				+ String.valueOf(sdp.getDevice_local_port())
				+ local_json_config_index_page;

		local_config_url = "http://" + sdp.getDevice_local_ip() + ":"
				+ String.valueOf(sdp.getDevice_local_port())
				+ local_config_index_page;
	}

	/**
	 * Stops audio and the feed in slot 0, the only slot that do_go_video ever starts.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		snt.do_config_audio_work_stop();
		if (svv[0] != null) {
			svv[0].do_display_video_stop();
		}

	}

	// 操作列表
	private List<HashMap<String, Object>> getOperationListData(int type) {
		// Builds a new list on each call and keeps it in operation_mHashMaps, because
		// OperationDialog's click handler looks up the row's "class" by position in that field.
		// Type 0 gives classes 0,1,2,3,4 and type 1 gives 0,2,5,8,9; for example, row 2 of type 1
		// is class 5, the lock open.
		operation_mHashMaps = new ArrayList<HashMap<String, Object>>();

		operation_map = new HashMap<String, Object>();
		operation_map.put("image", R.drawable.tb_bf);
		operation_map.put("title", "外出布防");
		operation_map.put("class", 0);
		operation_mHashMaps.add(operation_map);

		if (type == 0) {
			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_bf_night);
			operation_map.put("title", "留守布防");
			operation_map.put("class", 1);
			operation_mHashMaps.add(operation_map);
		}

		operation_map = new HashMap<String, Object>();
		operation_map.put("image", R.drawable.tb_cf);
		operation_map.put("title", "撤防");
		operation_map.put("class", 2);
		operation_mHashMaps.add(operation_map);

		if (type == 0) {
			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_km);
			operation_map.put("title", "开门1");
			operation_map.put("class", 3);
			operation_mHashMaps.add(operation_map);

			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_km);
			operation_map.put("title", "开门2");
			operation_map.put("class", 4);
			operation_mHashMaps.add(operation_map);

		} else {
			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_km);
			operation_map.put("title", "电锁开");
			operation_map.put("class", 5);
			operation_mHashMaps.add(operation_map);

			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_start);
			operation_map.put("title", "电锁进入-开");
			operation_map.put("class", 8);
			operation_mHashMaps.add(operation_map);

			operation_map = new HashMap<String, Object>();
			operation_map.put("image", R.drawable.tb_stop);
			operation_map.put("title", "电锁进入-关");
			operation_map.put("class", 9);
			operation_mHashMaps.add(operation_map);
		}

		return operation_mHashMaps;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only opens the leave confirmation; finish happens in its confirm button, so the
		// key is not passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			do_exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shared leave confirmation, used by the back key, the top back button and the save-success
	 * notice; only its confirm button calls finish.
	 */
	private void do_exit() {
		Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认离开吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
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
	 * Switches the first page between the form (choice 0) and the web page (choice 1), always
	 * hiding the scan list.
	 */
	private void do_cfg_mode_change() {
		Dialog alertDialog = new AlertDialog.Builder(ConfigActivity.this)
				.setTitle("请选择").setIcon(null)
				.setItems(ConfigToChoice, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(ConfigActivity.this,
								ConfigToChoice[which], Toast.LENGTH_SHORT)
								.show();
						if (which == 0) {
							config_webview_layout.setVisibility(View.GONE);
							config_wifi_scan_layout.setVisibility(View.GONE);
							config_setting_layout.setVisibility(View.VISIBLE);
						} else if (which == 1) {
							config_webview_layout.setVisibility(View.VISIBLE);
							config_wifi_scan_layout.setVisibility(View.GONE);
							config_setting_layout.setVisibility(View.GONE);

							// The page is loaded only the first time the web mode is chosen, so
							// choosing it again keeps the current page; the alarm tab offers an
							// explicit reload.
							if (webView.getUrl() == null) {
								webView.loadUrl(local_config_url);
							}
						}
					}
				}).create();
		alertDialog.show();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// back方法
		case R.id.activity_config_top_title_back_button:
			do_exit();
			break;
		case R.id.activity_config_top_cfg_button:
			do_cfg_mode_change();
			break;

		// Tab01方法
		case R.id.activity_config_bottom_alarm_img:

			if (mViewPager.getCurrentItem() == 0
					&& config_webview_layout.isShown()) {
				Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("重新连接吗？");
				builder.setTitle("提示");
				builder.setPositiveButton("确认",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

								webView.loadUrl(local_config_url);
							}
						});
				builder.setNegativeButton("取消",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}

			// Leaving the video page always stops slot 0's feed and the audio. The spinners return
			// to their defaults: the first type, the first speed, and scaling position 2.
			svv[0].do_display_video_stop();
			snt.do_config_audio_work_stop();

			spinner_video_type.setSelection(0);
			spinner_video_speed.setSelection(0);
			spinner_video_show.setSelection(2);

			mViewPager.setCurrentItem(0);
			resetImg();
			tab_security_alarm_img.setImageResource(R.drawable.security_btn_03_active);
			break;

		case R.id.activity_config_bottom_video_img:
			// A second tap while already on the video page only toggles the settings panel; a tap
			// from another page starts a new connection through DoOneVideo.
			if (mViewPager.getCurrentItem() == 1) {
				video_config_textview.setVisibility(View.GONE);

				if (video_config_layout.isShown() == false) {
					video_config_layout.setVisibility(View.VISIBLE);
				} else {
					video_config_layout.setVisibility(View.GONE);
				}

			} else {
				DoOneVideo();
			}

			mViewPager.setCurrentItem(1);
			resetImg();
			tab_security_video_img
					.setImageResource(R.drawable.security_btn_02_active);
			break;

		default:
			break;
		}
	}

	/**
	 * Asks for confirmation with a message chosen by type, then sends the command through the
	 * given video view. Types 0 to 4 send at once. Types 5, 8 and 9 show a progress dialog and
	 * start a thread that waits (6 s for type 5, 10 s for 8 and 9) before sending message 0, whose
	 * only effect is close_pd.
	 */
	private void DoOperationCmd(final SCT_VideoView _svv, final int type) {
		Builder builder = new AlertDialog.Builder(this);

		if (type == 0)
			builder.setMessage("要 外出布防 吗？");
		else if (type == 1)
			builder.setMessage("要 留守布防 吗？");
		else if (type == 2)
			builder.setMessage("要 撤防 吗？");
		else if (type == 3)
			builder.setMessage("要 打开门1 吗？");
		else if (type == 4)
			builder.setMessage("要 打开门2 吗？");
		else if (type == 5) {
			builder.setMessage("要 打开电锁 吗？");
		} else if (type == 8) {
			builder.setMessage("要 打开电锁进入通知 吗？");
		} else if (type == 9) {
			builder.setMessage("要 关闭电锁进入通知 吗？");
		}
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (type == 0) {
							_svv.do_away_arm();
						} else if (type == 1) {
							_svv.do_stay_arm();
						} else if (type == 2) {
							_svv.do_disarm();
						} else if (type == 3) {
							_svv.do_door1_open();
						} else if (type == 4) {
							_svv.do_door2_open();
						} else if (type == 5) {
							ktad_app.start_pd(ConfigActivity.this, "",
									"正在处理.....");
							// The buffer is zero-filled and the password bytes are copied to its
							// start; "123456" fills bytes 0 to 5 and leaves 6 to 9 at zero. The
							// dialog's numeric input and 10-character limit keep the copy within
							// the buffer.
							byte[] pwd = new byte[10];
							for (int i = 0; i < pwd.length; i++)
								pwd[i] = 0;
							System.arraycopy(elock_password.getBytes(), 0, pwd,
									0, elock_password.getBytes().length);
							_svv.do_elock_open(pwd);

							new Thread() {
								@Override
								public void run() {
									try {
										Thread.sleep(6000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									handler.sendEmptyMessage(0);
								}
							}.start();

						} else if (type == 8) {
							ktad_app.start_pd(ConfigActivity.this, "",
									"正在处理.....");
							_svv.do_elock_log_enable();
							new Thread() {
								@Override
								public void run() {
									try {
										Thread.sleep(10000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									handler.sendEmptyMessage(0);
								}
							}.start();
						} else if (type == 9) {
							ktad_app.start_pd(ConfigActivity.this, "",
									"正在处理.....");
							_svv.do_elock_log_disable();
							new Thread() {
								@Override
								public void run() {
									try {
										Thread.sleep(10000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									handler.sendEmptyMessage(0);
								}
							}.start();
						}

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

	// init_video_type_spinner
	private void init_video_type_spinner(View tab) {
		// Each call appends three more entries, so this runs once per activity from initViewPage.
		// The chosen label string is passed as-is to do_video_type.
		list_video_type.add("CIF");
		list_video_type.add("D1");
		list_video_type.add("HD_720");

		spinner_video_type = (Spinner) tab
				.findViewById(R.id.Spinner_Video_Type);
		adapter_video_type = new ArrayAdapter<String>(tab.getContext(),
				android.R.layout.simple_spinner_item, list_video_type);
		adapter_video_type
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_video_type.setAdapter(adapter_video_type);
		spinner_video_type
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						System.out
								.println("您选择的是：" + adapter_video_type.getItem(position));
						// Uses the feed chosen by VideoShowMode, which is slot 0 at its value of
						// 1.
						svv[VideoShowMode - 1]
								.do_video_type(adapter_video_type
										.getItem(position));
						parent.setVisibility(View.VISIBLE);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						parent.setVisibility(View.VISIBLE);
					}
				});
		// Returning false leaves the touch unconsumed, so the spinner still opens its drop-down as
		// normal.
		spinner_video_type.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_video_type.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}

	// init_video_speed_spinner
	private void init_video_speed_spinner(View tab) {
		// The labels, including the fraction forms such as "1/4", are passed verbatim to
		// do_video_speed, so the list order only affects the display and default position 0 ("5").
		list_video_speed.add("5");
		list_video_speed.add("1");
		list_video_speed.add("2");
		list_video_speed.add("8");
		list_video_speed.add("12");
		list_video_speed.add("15");
		list_video_speed.add("25");

		list_video_speed.add("1/2");
		list_video_speed.add("1/4");
		list_video_speed.add("1/6");
		list_video_speed.add("1/8");
		list_video_speed.add("1/10");

		spinner_video_speed = (Spinner) tab
				.findViewById(R.id.Spinner_Video_Speed);
		adapter_video_speed = new ArrayAdapter<String>(tab.getContext(),
				android.R.layout.simple_spinner_item, list_video_speed);
		adapter_video_speed
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_video_speed.setAdapter(adapter_video_speed);
		spinner_video_speed
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						System.out.println("您选择的是："
								+ adapter_video_speed.getItem(position));
						svv[VideoShowMode - 1]
								.do_video_speed(adapter_video_speed
										.getItem(position));
						parent.setVisibility(View.VISIBLE);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						parent.setVisibility(View.VISIBLE);
					}
				});
		spinner_video_speed.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_video_speed.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}

	// init_video_show_spinner
	private void init_video_show_spinner(View tab) {
		// Here the position, not the label, is sent to do_set_fitXY_type, so the order of these
		// three entries decides which value the device view receives.
		list_video_show.add("拉伸");
		list_video_show.add("等比(原始)");
		list_video_show.add("等比(缩放)");

		spinner_video_show = (Spinner) tab.findViewById(R.id.Spinner_Video_Show);
		adapter_video_show = new ArrayAdapter<String>(tab.getContext(),
				android.R.layout.simple_spinner_item, list_video_show);
		adapter_video_show
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_video_show.setAdapter(adapter_video_show);
		spinner_video_show
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						System.out.println("您选择的是："
								+ adapter_video_show.getItem(position));
						svv[VideoShowMode - 1].do_set_fitXY_type(position);
						parent.setVisibility(View.VISIBLE);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						parent.setVisibility(View.VISIBLE);
					}
				});
		spinner_video_show.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_video_show.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}

	/**
	 * Inflates the two pages, wires every control on both, and picks the initial video settings.
	 * It must run before any click, tab or handler message can reach these fields.
	 */
	private void initViewPage() {
		mViewPager = (MyViewPager) findViewById(R.id.activity_config_viewpage);
		mViewPager.setNoScroll(true);
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View tab01 = mLayoutInflater.inflate(
				R.layout.ktad_activity_config_setting, null);
		View tab03 = mLayoutInflater.inflate(
				R.layout.ktad_c_security_main_video_show, null);

		mViews.add(tab01);
		mViews.add(tab03);

		// The pages are fixed views kept in mViews; instantiateItem adds that same object, so
		// isViewFromObject can compare by identity.
		mPagerAdapter = new PagerAdapter() {

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				container.removeView(mViews.get(position));
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View view = mViews.get(position);
				container.addView(view);
				return view;
			}

			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			@Override
			public int getCount() {
				return mViews.size();
			}
		};

		mViewPager.setAdapter(mPagerAdapter);

		config_setting_layout = (LinearLayout) tab01
				.findViewById(R.id.config_setting_layout);
		config_wifi_scan_layout = (LinearLayout) tab01
				.findViewById(R.id.config_wifi_scan_layout);
		config_webview_layout = (LinearLayout) tab01
				.findViewById(R.id.config_webview_layout);

		device_wifi_password = (EditText) tab01
				.findViewById(R.id.device_wifi_password);
		device_wifi_password_again = (EditText) tab01
				.findViewById(R.id.device_wifi_password_again);
		device_user = (EditText) tab01.findViewById(R.id.device_user);

		// getExtras() is called directly, so the starting intent must carry extras, or this line
		// throws; the USERNAME value pre-fills the user field.
		String user = getIntent().getExtras().getString("USERNAME");
		device_user.setText(user);

		// listview
		WifiListView = (ListView) tab01.findViewById(R.id.device_wifi_listView);
		WifiListAdapter = new MyWifiAdapter(this, device_wifi_list);
		WifiListView.setAdapter(WifiListAdapter);

		// Every entry must have ESSID, ENCRYPT_ENABLE and WPA_MODE, because toString is called on
		// them directly. Any earlier password is dropped, so a new one must be typed; confirming
		// only returns to the form.
		WifiListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ListView listView = (ListView) parent;
				@SuppressWarnings("unchecked")
				HashMap<String, Object> map = (HashMap<String, Object>) listView
						.getItemAtPosition(position);

				wifi_ssid_selected = map.get("ESSID").toString();
				wifi_password_selected = "";
				wifi_ENCRYPT_ENABLE_selected = map.get("ENCRYPT_ENABLE")
						.toString();
				wifi_WPA_MODE_selected = map.get("WPA_MODE").toString();

				device_wifi_ssid.setText(wifi_ssid_selected);

				Builder builder = new AlertDialog.Builder(ConfigActivity.this);
				builder.setMessage("连接到 " + wifi_ssid_selected + " 吗？");
				builder.setTitle("提示");
				builder.setPositiveButton("确认",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

								config_webview_layout.setVisibility(View.GONE);
								config_wifi_scan_layout.setVisibility(View.GONE);
								config_setting_layout
										.setVisibility(View.VISIBLE);
							}
						});
				builder.setNegativeButton("取消",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
		});

		device_tf_init = (CheckBox) tab01.findViewById(R.id.device_tf_init);
		// Only a warning is shown when the box is ticked. The checkbox state itself is read at
		// save time and sent as tf_init.
		device_tf_init
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (device_tf_init.isChecked()) {
							Builder builder = new AlertDialog.Builder(
									ConfigActivity.this);
							builder.setMessage("请插入tf存储卡！\r\n本操作将删除卡中所有数据，请注意！");
							builder.setTitle("提示");
							builder.setPositiveButton("确认",
									new android.content.DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							builder.create().show();

						}
					}
				});

		wifi_refresh_button = (Button) tab01
				.findViewById(R.id.wifi_refresh_button);
		wifi_refresh_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list is emptied and redrawn before the thread starts, so old results
				// disappear while the scan runs.
				ktad_app.start_pd(ConfigActivity.this, "", "正在扫描.....");
				device_wifi_list.clear();
				WifiListAdapter.notifyDataSetChanged();
				new Thread(wifi_refresh).start();
			}
		});

		device_wifi_ssid = (EditText) tab01.findViewById(R.id.device_wifi_ssid);
		// Tapping the SSID field starts a new scan: it clears the current selection and both
		// password fields, then shows the scan list.
		device_wifi_ssid.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Builder builder = new AlertDialog.Builder(ConfigActivity.this);
				builder.setMessage("开始扫描WIFI AP吗？");
				builder.setTitle("提示");
				builder.setPositiveButton("确认",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

								wifi_ssid_selected = "";
								wifi_password_selected = "";
								wifi_ENCRYPT_ENABLE_selected = "";
								wifi_WPA_MODE_selected = "";

								wifi_password_1 = "";
								wifi_password_2 = "";

								device_wifi_password.setText(wifi_password_1);
								device_wifi_password_again
										.setText(wifi_password_2);

								ktad_app.start_pd(ConfigActivity.this, "",
										"正在扫描.....");
								device_wifi_list.clear();
								WifiListAdapter.notifyDataSetChanged();

								config_wifi_scan_layout.setVisibility(View.VISIBLE);
								config_setting_layout.setVisibility(View.GONE);
								config_webview_layout.setVisibility(View.GONE);

								new Thread(wifi_refresh).start();
							}
						});
				builder.setNegativeButton("取消",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
		});

		setting_save_button = (Button) tab01
				.findViewById(R.id.setting_save_button);

		// Checks run in this order: a network is chosen, the password is not empty, it is at least
		// 8 characters, the confirmation is not empty, and both match. For example, "abc1234"
		// stops at length 7, while "abc12345" typed twice passes.
		setting_save_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (wifi_ssid_selected.isEmpty()) {
					Toast.makeText(ConfigActivity.this, "请先设置要连接的WIFI！", Toast.LENGTH_SHORT)
							.show();
				} else {

					// Both entries are trimmed, so surrounding spaces never count toward the
					// 8-character minimum or the match.
					wifi_password_1 = device_wifi_password.getText().toString()
							.trim();
					wifi_password_2 = device_wifi_password_again.getText()
							.toString().trim();

					if (wifi_password_1.isEmpty()) {
						Toast.makeText(ConfigActivity.this, "需输入 wifi 密码！", Toast.LENGTH_SHORT)
								.show();
					} else if (wifi_password_1.length() < 8) {
						Toast.makeText(ConfigActivity.this,
								"wifi 密码长度不能小于8！", Toast.LENGTH_SHORT).show();
					} else if (wifi_password_2.isEmpty()) {
						Toast.makeText(ConfigActivity.this, "需再次输入 wifi 密码！", Toast.LENGTH_SHORT)
								.show();
					} else if (wifi_password_1.equals(wifi_password_2) == false) {
						Toast.makeText(ConfigActivity.this, "wifi 密码输入不一致！", Toast.LENGTH_SHORT)
								.show();
					} else {
						wifi_password_selected = wifi_password_1;

						do_device_tf_init = "0";

						if (device_tf_init.isChecked()) {
							do_device_tf_init = "1";
						}

						ktad_app.start_pd(ConfigActivity.this, "", "正在保存.....");

						// The user name is taken untrimmed from the field; the post runs on its
						// own thread and reports back with message 1002.
						do_url_device_cfg_save(device_user.getText()
								.toString(), wifi_ssid_selected,
								wifi_password_selected,
								wifi_ENCRYPT_ENABLE_selected,
								wifi_WPA_MODE_selected, do_device_tf_init);
					}
				}
			}
		});

		webView = (WebView) tab01.findViewById(R.id.config_setting_webView1);
		progressBar = (ProgressBar) tab01
				.findViewById(R.id.config_setting_progressBar1);

		// JavaScript and zoom are turned on for the device's configuration page, and LOAD_NO_CACHE
		// makes each load fetch it from the device again.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// 添加WebViewClient
		webView.setWebViewClient(new MyWebViewClient());
		// 添加setWebChromeClient
		webView.setWebChromeClient(new WebChromeClient() {
			// 显示进度
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress * 100);
				// 如果进度条完成则关闭
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
				}
			}
		});

		// back
		activity_config_top_title_back_button = (ImageView) findViewById(R.id.activity_config_top_title_back_button);
		activity_config_top_title_back_button.setOnClickListener(this);

		activity_config_top_cfg_button = (ImageView) findViewById(R.id.activity_config_top_cfg_button);
		activity_config_top_cfg_button.setOnClickListener(this);

		// 视频属性
		svv_layout1 = (LinearLayout) tab03.findViewById(R.id.linearLayout2);
		svv_layout2 = (LinearLayout) tab03.findViewById(R.id.linearLayout3);
		svv_layout1_video1 = (LinearLayout) tab03
				.findViewById(R.id.linearLayout_video1);
		svv_layout1_video2 = (LinearLayout) tab03
				.findViewById(R.id.linearLayout_video2);
		svv_layout1_video3 = (LinearLayout) tab03
				.findViewById(R.id.linearLayout_video3);
		svv_layout1_video4 = (LinearLayout) tab03
				.findViewById(R.id.linearLayout_video4);

		svv[0] = (SCT_VideoView) tab03.findViewById(R.id.surfaceView1);
		svv[1] = (SCT_VideoView) tab03.findViewById(R.id.surfaceView2);
		svv[2] = (SCT_VideoView) tab03.findViewById(R.id.surfaceView3);
		svv[3] = (SCT_VideoView) tab03.findViewById(R.id.surfaceView4);

		svv_title[0] = (TextView) tab03.findViewById(R.id.tvVideoName1);
		svv_title[1] = (TextView) tab03.findViewById(R.id.tvVideoName2);
		svv_title[2] = (TextView) tab03.findViewById(R.id.tvVideoName3);
		svv_title[3] = (TextView) tab03.findViewById(R.id.tvVideoName4);

		svv_env[0] = (ImageView) tab03.findViewById(R.id.ibVideoEnv1);
		svv_env[1] = (ImageView) tab03.findViewById(R.id.ibVideoEnv2);
		svv_env[2] = (ImageView) tab03.findViewById(R.id.ibVideoEnv3);
		svv_env[3] = (ImageView) tab03.findViewById(R.id.ibVideoEnv4);
		svv_env[0].setVisibility(View.GONE);
		svv_env[1].setVisibility(View.GONE);
		svv_env[2].setVisibility(View.GONE);
		svv_env[3].setVisibility(View.GONE);

		svv_audio[0] = (ImageView) tab03.findViewById(R.id.ibVideoAudio1);
		svv_audio[1] = (ImageView) tab03.findViewById(R.id.ibVideoAudio2);
		svv_audio[2] = (ImageView) tab03.findViewById(R.id.ibVideoAudio3);
		svv_audio[3] = (ImageView) tab03.findViewById(R.id.ibVideoAudio4);

		svv_config[0] = (ImageView) tab03.findViewById(R.id.ibVideoConfig1);
		svv_config[1] = (ImageView) tab03.findViewById(R.id.ibVideoConfig2);
		svv_config[2] = (ImageView) tab03.findViewById(R.id.ibVideoConfig3);
		svv_config[3] = (ImageView) tab03.findViewById(R.id.ibVideoConfig4);

		svv_play[0] = (ImageView) tab03.findViewById(R.id.video_play_ImageView1);
		svv_play[1] = (ImageView) tab03.findViewById(R.id.video_play_ImageView2);
		svv_play[2] = (ImageView) tab03.findViewById(R.id.video_play_ImageView3);
		svv_play[3] = (ImageView) tab03.findViewById(R.id.video_play_ImageView4);

		svv_play_bg[0] = (ImageView) tab03.findViewById(R.id.video_play_bg_ImageView1);
		svv_play_bg[1] = (ImageView) tab03.findViewById(R.id.video_play_bg_ImageView2);
		svv_play_bg[2] = (ImageView) tab03.findViewById(R.id.video_play_bg_ImageView3);
		svv_play_bg[3] = (ImageView) tab03.findViewById(R.id.video_play_bg_ImageView4);

		// A video view's tag stays null until do_go_video tags it with sdp. Long-press, the config
		// button and the audio button all check the tag, so they do nothing until a feed has been
		// set up.
		for (int i = 0; i < svv.length; i++) {
			svv[i].setTag(null);
			final int index = i;
			
			svv[i].setICoallBack(new ICoallBack() {
				@Override
				public void doLongPressEvent() {
					if (svv[index].getTag() != null) {
						System.out.println(index + " "+ System.currentTimeMillis());
						// A device type matching either of these strings gets the type 1 list with
						// lock items; any other type gets type 0, with the stay arm and two door
						// items.
						if (sdp.getDevice_type().equalsIgnoreCase("_HI3515C_MED") || sdp.getDevice_type().equalsIgnoreCase("_HI3518A")) {
							OperationDialog(1, index);
						} else {
							OperationDialog(0, index);
						}
					}
				}

				@Override
				public void doToast(String message) {
					 Toast.makeText(ConfigActivity.this, message, Toast.LENGTH_SHORT).show();
				}

			});

			svv_config[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (svv[index].getTag() != null) {
						System.out.println(index + " "+ System.currentTimeMillis());
						if (sdp.getDevice_type().equalsIgnoreCase("_HI3515C_MED") || sdp.getDevice_type().equalsIgnoreCase("_HI3518A")) {
							OperationDialog(1, index);
						} else {
							OperationDialog(0, index);
						}
					}
				}
			});

			// The audio button's tag holds a Boolean on/off state, which the click handler unboxes
			// to choose between the stop prompt and the start prompt.
			svv_audio[i].setTag(false);
			svv_audio[i].setImageResource(R.drawable.video_ico_yuyin02);

			svv_audio[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (svv[index].getTag() != null) {
						if ((boolean) svv_audio[index].getTag()) {
							Builder builder = new AlertDialog.Builder(
									ConfigActivity.this);
							builder.setMessage("关闭语音吗？");
							builder.setTitle("提示");
							builder.setPositiveButton(
									"确认",
									new android.content.DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();

											// Audio is stopped and started through snt rather than
											// the video view, so the icon and tag are the only
											// per-slot record of its state.
											snt.do_config_audio_work_stop();
											svv_audio[index].setTag(false);
											svv_audio[index]
													.setImageResource(R.drawable.video_ico_yuyin02);
											Toast.makeText(ConfigActivity.this,
													"语音关闭了", Toast.LENGTH_SHORT).show();
										}
									});

							builder.setNegativeButton(
									"取消",
									new android.content.DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});

							builder.create().show();
						} else {
							Builder builder = new AlertDialog.Builder(
									ConfigActivity.this);
							builder.setMessage("打开语音吗？");
							builder.setTitle("提示");
							builder.setPositiveButton(
									"确认",
									new android.content.DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											snt.do_config_audio_work_start(sdp);
											svv_audio[index].setTag(true);
											svv_audio[index]
													.setImageResource(R.drawable.video_ico_yuyin01);
											Toast.makeText(ConfigActivity.this,
													"语音开始了", Toast.LENGTH_SHORT).show();
										}
									});

							builder.setNegativeButton(
									"取消",
									new android.content.DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							builder.create().show();
						}
					}
				}
			});// end onClick

			// The play overlay is only visible when the device asked for the second password, so
			// this click always opens that password dialog.
			svv_play[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					doCreateAuthDialog(sdp);
				}
			});

		}

		tab_security_back_img = (ImageView) findViewById(R.id.activity_config_bottom_settings_img);
		tab_security_video_img = (ImageView) findViewById(R.id.activity_config_bottom_video_img);
		tab_security_alarm_img = (ImageView) findViewById(R.id.activity_config_bottom_alarm_img);

		tab_security_back_img.setOnClickListener(this);
		tab_security_video_img.setOnClickListener(this);
		tab_security_alarm_img.setOnClickListener(this);

		// 视频属性设置
		// 图像类型
		init_video_type_spinner(tab03);

		// 图像速度
		init_video_speed_spinner(tab03);

		// 显示比例
		init_video_show_spinner(tab03);

		video_config_layout = (LinearLayout) tab03
				.findViewById(R.id.video_config_layout);

		video_config_textview = (TextView) tab03
				.findViewById(R.id.video_config_textview);
		video_config_textview.setVisibility(View.GONE);

		video_config_layout.setVisibility(View.VISIBLE);

		// Scaling starts at position 2, the same default the alarm tab restores.
		spinner_video_show.setSelection(2);
	}

	/**
	 * Sets all three bottom images to their inactive state, so the caller only has to highlight
	 * the one tab it opened.
	 */
	private void resetImg() {
		tab_security_back_img.setImageResource(R.drawable.security_to_main);
		tab_security_video_img.setImageResource(R.drawable.security_btn_02);
		tab_security_alarm_img.setImageResource(R.drawable.security_btn_03);
	}

	// 完成后操作
	private void device_saved_ok(String usersaved) {
		// Devices are stored per user in a preferences file named with the user's name. The set
		// from getStringSet is copied before adding, because Android requires callers not to
		// modify that returned set. Adding an id that is already stored leaves the set unchanged.
		// The upload flag is then set to false in a separate commit.
		Set<String> device_id_set = new HashSet<String>();

		SharedPreferences spf = getSharedPreferences("ktad_user_devices_" + usersaved, MODE_PRIVATE);
		device_id_set = new HashSet<String>(spf.getStringSet("DEVICES", device_id_set));
		device_id_set.add(device_id);

		SharedPreferences user = getSharedPreferences("ktad_user_devices_"+ usersaved, MODE_PRIVATE);
		user.edit().putStringSet("DEVICES", device_id_set).commit();

		user.edit().putBoolean("DEVICES_UPLOAD_OK", false).commit();

	}

	// 单设备
	private void DoOneVideo() {
		// The progress dialog opened here is closed by the handler when init_connect_process posts
		// its result.
		ktad_app.start_pd(this, "", "正在加载.....");
		new Thread(init_connect).start();
	}

	/**
	 * Maps connection results 1, 2 and 3 to messages 11, 22 and 33; any other value sends 0, which
	 * only closes the progress dialog.
	 */
	private void init_connect_process() {
		int connect_result = snt.do_config_video_process(sdp);
		Message msg = new Message();
		msg.what = 0;
		if (connect_result == 1) {
			msg.what = 11;
		} else if (connect_result == 2) {
			msg.what = 22;
		} else if (connect_result == 3) {
			msg.what = 33;
		}
		handler.sendMessage(msg);
	}

	/**
	 * Shows only the first video slot, resets its audio state to off, and tags slot 0 with sdp,
	 * which enables the control buttons. With auth_required, only the play overlay is shown and no
	 * stream starts; otherwise the camera index is stored and streaming begins.
	 */
	private void do_go_video(int camera_index, int type, boolean auth_required) {

		svv_layout1.setVisibility(View.VISIBLE);
		svv_layout2.setVisibility(View.GONE);

		svv_layout1_video2.setVisibility(View.GONE);

		svv_audio[0].setTag(false);
		svv_audio[0].setImageResource(R.drawable.video_ico_yuyin02);

		svv_title[0].setText(sdp.getDevice_name());
		svv[0].setTag(sdp);

		if (auth_required) {
			svv_audio[0].setVisibility(View.GONE);
			svv_config[0].setVisibility(View.GONE);
			svv_play[0].setVisibility(View.VISIBLE);
			svv_play_bg[0].setVisibility(View.VISIBLE);
		} else {
			svv_audio[0].setVisibility(View.VISIBLE);
			svv_config[0].setVisibility(View.VISIBLE);
			svv_play[0].setVisibility(View.GONE);
			svv_play_bg[0].setVisibility(View.GONE);

			sdp.setVideo_index(camera_index);
			svv[0].initConfig(sdp);
			svv[0].do_display_video_start();
		}
		if (mViewPager.getCurrentItem() != 2) {
			mViewPager.setCurrentItem(2);
		}
	}

	/**
	 * The buttons are created with null listeners, and their click listeners are replaced after
	 * show(), because getButton only returns them once the dialog is shown. Since these listeners
	 * replace the default handling, both buttons dismiss the dialog explicitly.
	 */
	private void doCreateAuthDialog(SCT_DeviceParams sdp) {
		final View auth_view = LayoutInflater.from(this).inflate(
				R.layout.ktad_do_auth, null);

		do_auth_dialog = new AlertDialog.Builder(this).setTitle("密码认证")
				.setView(auth_view).setPositiveButton("确定", null)
				.setNegativeButton("取消", null).create();

		do_auth_dialog.show();

		do_auth_dialog.getButton(DialogInterface.BUTTON_POSITIVE)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The password is stored in the field before the thread starts, because
						// do_2_auth_check reads auth_2_password rather than taking it as a
						// parameter.
						auth_2_password = ((EditText) auth_view
								.findViewById(R.id.auth_password)).getText()
								.toString();
						do_auth_dialog.dismiss();
						new Thread(do_2_auth_check).start();
						ktad_app.start_pd(ConfigActivity.this, "", "正在认证.....");
					}
				});

		do_auth_dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						do_auth_dialog.dismiss();
					}
				});
	}

	/**
	 * Reuses the login layout with everything but the password field hidden, limited to 10 digits.
	 * The confirm button checks for a minimum of 6 characters; a shorter entry only shows a toast,
	 * so the user must open the menu again.
	 */
	private void doCreateElockPwdDialog(final SCT_VideoView _svv,
			final int type) {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.ktad_login_dialog, null);
		final EditText password = (EditText) view
				.findViewById(R.id.txt_password);
		password.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		password.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_VARIATION_PASSWORD);

		view.findViewById(R.id.txt_loginerror).setVisibility(View.GONE);
		view.findViewById(R.id.username).setVisibility(View.GONE);
		view.findViewById(R.id.password).setVisibility(View.GONE);
		view.findViewById(R.id.txt_username).setVisibility(View.GONE);
		view.findViewById(R.id.txt_toregister).setVisibility(View.GONE);
		view.findViewById(R.id.checkBox1).setVisibility(View.GONE);
		Builder ad = new AlertDialog.Builder(this);
		ad.setView(view);
		ad.setTitle("请输入开锁密码");
		do_auth_dialog = ad.create();
		do_auth_dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						elock_password = password.getText().toString();
						if (elock_password.length() < 6) {
							Toast.makeText(ConfigActivity.this, "密码长度至少是6",
									Toast.LENGTH_LONG).show();
						} else {
							// Passing the length check leads to a second confirmation in
							// DoOperationCmd before the lock command is sent.
							DoOperationCmd(_svv, type);
						}
					}
				});
		do_auth_dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						do_auth_dialog.cancel();
					}
				});
		do_auth_dialog.show();
	}

	// 操作选择框
	private void OperationDialog(int type, int video_index) {
		// Lists the control items for the given type. A click reads the chosen row's class from
		// operation_mHashMaps and runs it against the pressed slot if that slot is tagged, or
		// against slot 0 if not. Class 5 first asks for the lock password. For example,
		// long-pressing slot 0 of a type 1 device and choosing row 3 runs DoOperationCmd(svv[0],
		// 8).
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.ktad_video_list,
				(ViewGroup) findViewById(R.id.layout_videolistview));

		operation_list_mAdapter = new SimpleAdapter(this,
				getOperationListData(type), R.layout.ktad_video_list_item,
				new String[] { "image", "title" }, new int[] {
						R.id.list_item_icon, R.id.list_item_content });

		final int selected_index = video_index;

		Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);

		builder.setAdapter(operation_list_mAdapter,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// This stays correct because operation_mHashMaps is the same list just
						// given to this dialog's adapter; building another list before the click
						// would change what each row means.
						int operation_class = (int) operation_mHashMaps.get(
								which).get("class");
						if (operation_class == 3) {
							if (svv[selected_index].getTag() != null) {
								DoOperationCmd(svv[selected_index],
										operation_class);
							} else {
								DoOperationCmd(svv[0], operation_class);
							}
						} else if (operation_class == 4) {
							if (svv[selected_index].getTag() != null) {
								DoOperationCmd(svv[selected_index],
										operation_class);
							} else {
								DoOperationCmd(svv[0], operation_class);
							}
						} else if (operation_class == 5) {
							if (svv[selected_index].getTag() != null) {
								doCreateElockPwdDialog(
										svv[selected_index],
										operation_class);
							} else {
								doCreateElockPwdDialog(svv[0], operation_class);
							}
						} else if (operation_class == 6) {
							if (svv[selected_index].getTag() != null) {
								DoOperationCmd(svv[selected_index],
										operation_class);
							} else {
								DoOperationCmd(svv[0], operation_class);
							}
						} else if (operation_class == 7) {
							if (svv[selected_index].getTag() != null) {
								DoOperationCmd(svv[selected_index],
										operation_class);
							} else {
								DoOperationCmd(svv[0], operation_class);
							}
						} else if (operation_class == 8) {
							// 电锁进入通知-开
							if (svv[selected_index].getTag() != null) {
								DoOperationCmd(svv[selected_index],
										operation_class);
							} else {
								DoOperationCmd(svv[0], operation_class);
							}
						} else if (operation_class == 9) {
							// 电锁进入通知-关
							if (svv[selected_index].getTag() != null) {
								DoOperationCmd(svv[selected_index],
										operation_class);
							} else {
								DoOperationCmd(svv[0], operation_class);
							}
						} else if (operation_class == 0) {
							// 外出布防
							if (svv[selected_index].getTag() != null) {
								DoOperationCmd(svv[selected_index],
										operation_class);
							} else {
								DoOperationCmd(svv[0], operation_class);
							}
						} else if (operation_class == 1) {
							// 留守布防
							if (svv[selected_index].getTag() != null) {

								DoOperationCmd(svv[selected_index],
										operation_class);
							} else {
								DoOperationCmd(svv[0], operation_class);
							}
						} else if (operation_class == 2) {
							// 撤防
							if (svv[selected_index].getTag() != null) {
								DoOperationCmd(svv[selected_index],
										operation_class);
							} else {
								DoOperationCmd(svv[0], operation_class);
							}
						}
					}

				});

		AlertDialog alertDialog = builder.create();
		alertDialog.setInverseBackgroundForced(true);
		alertDialog.setTitle("控制项");
		alertDialog.show();

		// The cancel and dismiss listeners only log; closing the menu sends no command.
		alertDialog.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				System.out.println("a Back button pressed?");
			}
		});

		alertDialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				System.out.println("b Back button pressed?");
			}
		});

	}

	/**
	 * Posts the form on a worker thread and returns the response with the username in a 1002
	 * message, so the handler records the device under the name that was actually sent.
	 */
	private void do_url_device_cfg_save(final String username,
			final String wifi_ssid, final String wifi_password,
			final String wifi_ENCRYPT_ENABLE_selected,
			final String wifi_WPA_MODE_selected, final String tf_init) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("save_device", String.valueOf(1));
				paramMap.put("username", username);
				paramMap.put("wifi_ssid", wifi_ssid);
				paramMap.put("wifi_password", wifi_password);
				paramMap.put("wifi_encrypt", wifi_ENCRYPT_ENABLE_selected);
				paramMap.put("wifi_wpa", wifi_WPA_MODE_selected);
				paramMap.put("tf_init", tf_init);

				// 调用获取接口
				String customerinforesult = submitHttpRequestForString(
						local_json_config_url, paramMap, ConfigActivity.this);
				Message msg = handler.obtainMessage();
				msg.what = 1002;
				Bundle bundle = new Bundle();
				bundle.putString("result", customerinforesult);
				bundle.putString("username", username);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}).start();
	}

	// 提交数据
	private String submitHttpRequestForString(String url,
			Map<String, String> paramMap, Context context) {

		// Sends the parameters as a URL-encoded POST form, with 15 s connect and read timeouts. It
		// returns the response lines joined without line breaks for HTTP 200, "" for any other
		// status, and "-1" for any exception.
		try {
			URL urlObject = new URL(url); // 取得资源对象
			HttpURLConnection httpURLConnection = (HttpURLConnection) urlObject
					.openConnection(); // 生成连接对象
			httpURLConnection.setRequestMethod("POST"); // 设置提交方式为POST
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setUseCaches(false);

			httpURLConnection.setConnectTimeout(15000); // 设置连接超时为15秒
			httpURLConnection.setReadTimeout(15000); // 设置读取超时为15秒
			httpURLConnection.setInstanceFollowRedirects(true);
			httpURLConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");

			DataOutputStream outputStream = new DataOutputStream(
					httpURLConnection.getOutputStream());

			// 把参数转为表单格式
			StringBuffer paramBuffer = new StringBuffer();
			if (paramMap != null) {
				Object[] keys = paramMap.keySet().toArray();

				// Each pair is written as key=value& with only the value encoded, so {tf_init="0"}
				// becomes "tf_init=0&". The order follows the HashMap's key order.
				for (int i = 0; i < keys.length; i++) {
					paramBuffer
							.append(keys[i])
							.append("=")
							.append(URLEncoder.encode(paramMap.get(keys[i]),
									"UTF-8")).append("&");
				}
			}

			// writeBytes writes one byte per char. That is enough here because URL encoding leaves
			// only ASCII in the values and the keys are ASCII literals.
			outputStream.writeBytes(paramBuffer.toString());

			outputStream.flush();
			outputStream.close();

			String result = "";
			if (httpURLConnection.getResponseCode() == 200) {
				// 提交成功

				InputStreamReader in = new InputStreamReader(
						httpURLConnection.getInputStream());
				BufferedReader bf = new BufferedReader(in);
				String inputline;
				while ((inputline = bf.readLine()) != null) {
					result += inputline;
				}
				bf.close();

			}
			httpURLConnection.disconnect();

			return result;

		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			return "-1";
		} catch (Exception e) {
			e.printStackTrace();
			return "-1";
		}
	}

	/**
	 * Shows the scanned networks from the same list object as device_wifi_list, so clearing or
	 * refilling that list followed by notifyDataSetChanged redraws the rows.
	 */
	public class MyWifiAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		private List<HashMap<String, Object>> list;

		public MyWifiAdapter(Context context,
				List<HashMap<String, Object>> list) {
			super();
			this.inflater = LayoutInflater.from(context);
			this.list = list;
		}

		// wifi 数量
		@Override
		public int getCount() {
			// Reflects the shared list's current size, so the row count drops to zero as soon as a
			// scan clears the list.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * The QUALITY value must be an Integer for the casts. Its absolute value picks the icon:
		 * above 90 gives signal 4, above 70 gives 3, above 60 gives 2, above 50 gives 1, and
		 * anything else gives 0. For example, 75 gives 3, and -65 has absolute value 65, which
		 * gives 2.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = inflater.inflate(R.layout.ktad_wifi_list_item, null);

			HashMap<String, Object> scanResult = list.get(position);

			TextView textView = (TextView) view.findViewById(R.id.device_wifi_textView);
			textView.setText((String) scanResult.get("ESSID"));

			TextView signalStrenth = (TextView) view.findViewById(R.id.device_wifi_signal_strenth);
			signalStrenth.setText(String.valueOf((int) scanResult.get("QUALITY")));

			ImageView imageView = (ImageView) view.findViewById(R.id.devicce_wifi_imageView);

			int level = (int) scanResult.get("QUALITY");
			if (Math.abs(level) > 90) {
				imageView.setImageDrawable(getResources().getDrawable(R.drawable.stat_sys_wifi_signal_4));
			} else if (Math.abs(level) > 70) {
				imageView.setImageDrawable(getResources().getDrawable(R.drawable.stat_sys_wifi_signal_3));
			} else if (Math.abs(level) > 60) {
				imageView.setImageDrawable(getResources().getDrawable(R.drawable.stat_sys_wifi_signal_2));
			} else if (Math.abs(level) > 50) {
				imageView.setImageDrawable(getResources().getDrawable(R.drawable.stat_sys_wifi_signal_1));
			} else {
				imageView.setImageDrawable(getResources().getDrawable(R.drawable.stat_sys_wifi_signal_0));
			}

			return view;
		}
	}

}
