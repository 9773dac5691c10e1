/*
 * Tests device Wi-Fi setup in ConfigActivity, reached from the login screen's config button. A
 * second DeviceServer runs per test on the host named by ktad.device.ap.host, port 80, with id
 * dev009, next to the rule's servers. The helpers share one flow: openFromLogin opens the screen,
 * scanAndPickFirst fills the SSID from the device's scan, and save types both passwords and
 * returns the toast. The tests check what the device receives, what the cloud and shared
 * preferences hold afterwards, scan failure, the leave prompt, password validation, the settings
 * web page, and the video and talk tabs.
 */
package com.eldetro.ktad_app_android;

import static com.eldetro.ktad_app_android.AppTestSupport.confirm;
import static com.eldetro.ktad_app_android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldetro.android.ytx.ECApplication;
import com.rentaro.af.audio.TalkTest;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import device.DeviceServer;

/** Device Wi-Fi setup against a device in AP mode (ktad.device.ap.host, port 80). */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

	/**
	 * The cloud, device and health servers from AppTestSupport run for every test. The test of the
	 * saved device restarts the cloud.
	 */
	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	/**
	 * The AP-mode device the screen talks to. Each test gets a new one and stops it afterwards.
	 */
	private DeviceServer ap;

	@Before
	public void startApDevice() throws IOException {
		// The id dev009 is the one the upload test later looks for in the cloud and in the app's
		// device list.
		ap = DeviceServer.start(System.getProperty("ktad.device.ap.host"), 80, AppTestSupport.DEVICE_PASSWORD);
		ap.id = "dev009";
	}

	@After
	public void stopApDevice() {
		ap.stop();
		// Removes the microphone source that the video and talk test installs, so it does not
		// carry over into later tests.
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void scanListsDeviceNetworksAndSavedDeviceIsUploadedAtNextLogin() throws IOException {
		ConfigActivity config = openFromLogin();
		// The scan list shows the device's two networks in the order the device reports them.
		ListView list = scanAndPickFirst(config);
		assertEquals("HomeWiFi", row(list, 0).getText().toString());
		assertEquals("Neighbour", row(list, 1).getText().toString());
		((EditText) config.findViewById(R.id.device_wifi_password)).setText("secret123");
		((EditText) config.findViewById(R.id.device_wifi_password_again)).setText("secret123");
		config.findViewById(R.id.setting_save_button).performClick();

		// The device server records the posted form once the save request arrives.
		waitUntil(() -> ap.wifiSettings != null);
		Map<String, String> posted = new HashMap<String, String>();
		// The expected form is written as space-separated key=value pairs. Each value must be
		// non-empty and free of "=", or split("=")[1] throws; for example "tf_init=0" yields the
		// key tf_init and the value 0.
		for (String kv : "save_device=1 username=demo wifi_ssid=HomeWiFi wifi_password=secret123 wifi_encrypt=1 wifi_wpa=WPA2 tf_init=0".split(" "))
			posted.put(kv.split("=")[0], kv.split("=")[1]);
		// Map equality demands exactly these keys and values, no more and no fewer.
		assertEquals(posted, ap.wifiSettings);
		waitUntil(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("保存成功"));

		// the first sign-in after the save finds the cloud down: the device waits for the next one
		servers.cloud.stop();
		// Only the password is typed. The user name is left as the screen shows it after
		// openFromLogin saved demo.
		WelcomeActivity offline = AppTestSupport.startApp();
		((EditText) offline.findViewById(R.id.login_password)).setText("demo123");
		offline.findViewById(R.id.login_denglu).performClick();
		// With the cloud stopped the login fails with this toast, and the saved device stays
		// pending.
		waitUntil(() -> "非法用户".equals(ShadowToast.getTextOfLatestToast()));
		// Assigning the field makes the rule's after() stop the new cloud instead of the one
		// already stopped.
		servers.cloud = CloudServer.start(80);
		ECApplication app = (ECApplication) AppTestSupport.login("demo", "demo123").getApplication();
		// The second login uploaded the pending device to the cloud account of demo.
		assertTrue(servers.cloud.users.get("demo").devices.containsKey("dev009"));
		// In the app's device list the uploaded device sits at index 2, behind the account's
		// earlier entries.
		assertEquals("dev009", app.getAnfang_Devices().get(2).device_id);
		assertTrue(app.getAnfang_Devices().get(2).title.startsWith("主机["));
		// The pending set is emptied after a successful upload, so the next login does not send
		// the device again. A missing key would make getStringSet return null and fail here.
		assertTrue("uploaded once", app.getSharedPreferences("ktad_user_devices_demo", 0).getStringSet("DEVICES", null).isEmpty());
	}

	@Test
	public void secondSavedDeviceIsStoredWithTheFirst() throws IOException {
		// Seeds dev008 as saved but not yet uploaded. commit() writes synchronously, so the
		// activity reads the value.
		RuntimeEnvironment.getApplication().getSharedPreferences("ktad_user_devices_demo", 0).edit()
				.putStringSet("DEVICES", new HashSet<String>(Arrays.asList("dev008"))).putBoolean("DEVICES_UPLOAD_OK", false).commit();
		ConfigActivity config = openFromLogin();
		scanAndPickFirst(config);
		save(config, "secret123", "secret123");
		waitUntil(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("保存成功"));
		// what the app reads back after a restart
		String stored = new String(Files.readAllBytes(new File(config.getDataDir(), "shared_prefs/ktad_user_devices_demo.xml").toPath()), "UTF-8");
		assertTrue(stored, stored.contains("dev008") && stored.contains("dev009"));
	}

	@Test
	public void scanReplyWithoutNetworkListSaysScanFailed() throws IOException {
		// setProperty returns the old value, which is restored right after the screen opens.
		// Passing null would throw, so the property must already be set.
		String apHost = System.setProperty("ktad.device.ap.host", "127.0.0.4"); // a device that finds no network
		ConfigActivity config = openFromLogin();
		System.setProperty("ktad.device.ap.host", apHost);
		HttpServer none = HttpServer.create(new InetSocketAddress("127.0.0.4", 80), 0);
		none.createContext("/", x -> {
			byte[] b = "{\"id\":\"dev009\",\"wifi_list\":null}".getBytes("UTF-8");
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		none.start();
		try {
			config.findViewById(R.id.device_wifi_ssid).performClick();
			confirm();
			waitUntil(() -> "wifi 扫描失败！请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// stop(0) frees the port at once, even when the wait failed.
			none.stop(0);
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		ConfigActivity config = openFromLogin();
		// Both key-down and key-up are sent, as a real back press does. Leaving must wait for the
		// dialog.
		config.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		config.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(config.isFinishing());
		assertEquals("确认离开吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		confirm();
		assertTrue(config.isFinishing());
	}

	@Test
	public void saveNamesWhatIsWrongWithThePassword() {
		ConfigActivity config = openFromLogin();
		// Each save checks one rule in turn: no SSID, empty password, fewer than 8 characters (7
		// here), missing repeat, mismatch.
		assertEquals("请先设置要连接的WIFI！", save(config, "", ""));
		scanAndPickFirst(config);
		assertEquals("需输入 wifi 密码！", save(config, "", ""));
		assertEquals("wifi 密码长度不能小于8！", save(config, "1234567", "1234567"));
		assertEquals("需再次输入 wifi 密码！", save(config, "12345678", ""));
		assertEquals("wifi 密码输入不一致！", save(config, "12345678", "12345679"));
		// No invalid save got as far as the device.
		assertNull(ap.wifiSettings);
	}

	@Test
	public void professionalSettingsLoadDevicePageInWebView() {
		ConfigActivity config = openFromLogin();
		config.findViewById(R.id.activity_config_top_cfg_button).performClick();
		// Item 1 of the config menu dialog is the professional settings entry.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 专业设置
		assertEquals(View.VISIBLE, config.findViewById(R.id.config_webview_layout).getVisibility());
		WebView web = config.findViewById(R.id.config_setting_webView1);
		// The page URL is built from the AP host property, port 80 and /cfg.html.
		assertEquals("http://" + System.getProperty("ktad.device.ap.host") + ":80/cfg.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void videoAndTalkTabsReachDeviceAfterItsSecondPassword() {
		ConfigActivity config = openFromLogin();
		config.findViewById(R.id.activity_config_bottom_video_img).performClick();
		View play = config.findViewById(R.id.video_play_ImageView1);
		// The play button appears when the device asks for its second password.
		waitUntil(() -> play.getVisibility() == View.VISIBLE); // the device asks for its second password
		play.performClick();
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.auth_password)).setText(AppTestSupport.DEVICE_PASSWORD);
		confirm();
		waitUntil(() -> play.getVisibility() == View.GONE);
		((Spinner) config.findViewById(R.id.Spinner_Video_Type)).setSelection(1);
		waitUntil(() -> ap.commands.contains("video_type?type=D1"));

		// Supplies audio samples to AudioRecord so the talk tab has microphone input to send.
		ShadowAudioRecord.setSourceProvider(new TalkTest.Microphone());
		View audio = config.findViewById(R.id.ibVideoAudio1);
		// The first click and confirm start talking. The device then receives audio, and the
		// second click and confirm stop it.
		audio.performClick();
		confirm();
		waitUntil(() -> ap.talkReceived.size() > 0);
		audio.performClick();
		confirm();
	}

	/** The login screen's config button, for the user an earlier login left saved. */
	private static ConfigActivity openFromLogin() {
		// commit() writes synchronously, so the login screen sees the user name when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("ktad_login_paramas", 0).edit().putString("USERNAME", "demo").commit();
		WelcomeActivity welcome = AppTestSupport.startApp();
		welcome.findViewById(R.id.login_config).performClick();
		// Confirms the dialog that the config button opens before the activity starts.
		confirm();
		return (ConfigActivity) AppTestSupport.nextActivity(welcome, ConfigActivity.class);
	}

	/** Starts the scan from the SSID field and picks the first network. */
	private static ListView scanAndPickFirst(ConfigActivity config) {
		config.findViewById(R.id.device_wifi_ssid).performClick();
		confirm();
		ListView list = config.findViewById(R.id.device_wifi_listView);
		// Waits for exactly two rows, the two networks the device reports.
		waitUntil(() -> list.getAdapter().getCount() == 2);
		// Clicks position 0 with a freshly built row view, then confirms the dialog the pick
		// opens.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		confirm();
		return list;
	}

	private static TextView row(ListView list, int position) {
		// The row is built from the adapter rather than taken from the list's children, which need
		// not be laid out.
		return list.getAdapter().getView(position, null, list).findViewById(R.id.device_wifi_textView);
	}

	/** Types the two passwords, saves, and returns the message shown. */
	private static String save(ConfigActivity config, String password, String again) {
		((EditText) config.findViewById(R.id.device_wifi_password)).setText(password);
		((EditText) config.findViewById(R.id.device_wifi_password_again)).setText(again);
		config.findViewById(R.id.setting_save_button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}
}
