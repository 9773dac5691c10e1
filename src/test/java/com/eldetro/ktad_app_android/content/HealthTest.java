/*
 * Drives the health section of MainActivity: the list of monitored people, their report pages,
 * renaming, and each person's list of Bluetooth meters, which are scanned for, paired, clock-set
 * and removed. Bluetooth runs on Robolectric's shadows: meter builds bonded devices,
 * openHealthDevice enables the adapter with a bonded set and opens the first person's device list,
 * and link prepares an RFCOMM socket whose input feeder plays the meter's replies while read
 * collects what the app wrote to its output sink. Found and bond-changed broadcasts are sent by
 * hand, with the main looper idled after each. menu, rowText, meter and openHealthDevice are
 * public static so other test classes can reuse them; ConfigTest and InfoTest call menu.
 */
package com.eldetro.ktad_app_android.content;

import static com.eldetro.ktad_app_android.AppTestSupport.confirm;
import static com.eldetro.ktad_app_android.AppTestSupport.login;
import static com.eldetro.ktad_app_android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.ktad_app_android.AppTestSupport;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.special.ResideMenu.ResideMenuItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthTest {

	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	@Test
	public void cardTapShowsMedicalPageAndBackReturnsToList() {
		MainActivity main = login("demo", "demo123");
		((ECApplication) main.getApplication()).bluetooth_medical_data_receiver_enable = false;
		menu(main, "健康");
		ListView list = main.findViewById(R.id.health_list);
		assertEquals("张三", rowText(list, 0, R.id.c_health_list_item_title));
		// Row 0's info line holds the id number that the report URL below carries as sct_user.
		assertEquals("110101195001011234", rowText(list, 0, R.id.c_health_list_item_info));

		shadowOf(list).performItemClick(0);
		WebView web = main.findViewById(R.id.health_webView1);
		String url = shadowOf(web).getLastLoadedUrl();
		// The URL is checked by prefix because the test does not fix the value of the s parameter
		// after it.
		assertTrue(url, url.startsWith("http://medical.server.example:80/m/datareport.jsp?sct_user=110101195001011234&s="));
		// The report replaces the list on screen; health_back swaps them back and hides the page.
		assertEquals(View.GONE, list.getVisibility());

		main.findViewById(R.id.health_back).performClick();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, web.getVisibility());
	}

	@Test
	public void userRenamedByLongPressKeepsNameAndOpensDevices() {
		MainActivity main = login("demo", "demo123");
		menu(main, "健康");
		ListView list = main.findViewById(R.id.health_list);
		assertEquals("用户2", rowText(list, 1, R.id.c_health_list_item_title));

		// The long-click listener is called directly with row 1's child view, position and id both
		// 1.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// find takes the first EditText anywhere in the dialog's window, the name field.
		find(dialog.getWindow().getDecorView(), EditText.class).setText("奶奶");
		confirm();
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("奶奶", rowText(list, 1, R.id.c_health_list_item_title));

		shadowOf(list).performItemClick(1);
		ShadowLooper.idleMainLooper();
		assertEquals("奶奶", ((TextView) main.findViewById(R.id.health_title)).getText().toString());
		// Row 1 maps to med user id 002, and row 2 below to 003, so the id follows the row, not
		// the name.
		assertEquals("002", ((ECApplication) main.getApplication()).get_cur_med_userid());

		menu(main, "健康");
		// Opening 健康 again rebuilds the list, and the new name is still shown.
		assertEquals("奶奶", rowText((ListView) main.findViewById(R.id.health_list), 1, R.id.c_health_list_item_title));

		// The list is looked up again because the earlier reference belongs to the screen from
		// before it reopened.
		list = main.findViewById(R.id.health_list); // a name with a comma, after the screen opens again
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
		find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), EditText.class).setText("李,四");
		confirm();
		menu(main, "健康");
		shadowOf((ListView) main.findViewById(R.id.health_list)).performItemClick(2);
		ShadowLooper.idleMainLooper();
		// A name containing a comma comes back whole after another reopen.
		assertEquals("李,四", ((TextView) main.findViewById(R.id.health_title)).getText().toString());
		assertEquals("003", ((ECApplication) main.getApplication()).get_cur_med_userid());
	}

	@Test
	public void scanFindsAndPairsMetersSyncingTheirTimeAndLongPressRemovesOrPairs() throws IOException {
		MainActivity main = login("demo", "demo123");
		// The preference file demo_001-NIBP03A1 holds the last saved reading, which row 0 renders
		// as 血压 [120 / 80 mmhg] with its saved time as the info line.
		main.getSharedPreferences("demo_001-NIBP03A1", 0).edit().putString("nibp_GaoYa", "120")
				.putString("nibp_DiYa", "80").putString("nibp_ShiJian", "2024-05-01 08:30:00").commit();
		ListView list = openHealthDevice(main, meter("00:11:22:33:44:01", "NIBP03A1"), meter("00:11:22:33:44:09", "MyPhone"));
		// Two bonded devices give two rows, the NIBP meter and the 添加设备 row, so MyPhone is not
		// listed.
		assertEquals(2, list.getCount());
		assertEquals("血压 [120 / 80 mmhg]", rowText(list, 0, R.id.c_health_list_item_title));
		assertEquals("2024-05-01 08:30:00", rowText(list, 0, R.id.c_health_list_item_info));
		assertEquals("添加设备", rowText(list, 1, R.id.c_health_list_item_title));
		new Instrumentation().callActivityOnPause(main); // the user leaves the app and comes back
		new Instrumentation().callActivityOnResume(main);
		ShadowLooper.idleMainLooper();

		// scan: a new scale is found, paired, and its clock set (WT100: 0x01 yy MM dd HH mm ss)
		shadowOf(list).performItemClick(1);
		// Tapping 添加设备 asks first; confirming starts discovery.
		confirm();
		assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
		// A found device without a name is ignored, so the count stays at 2.
		broadcast(main, BluetoothDevice.ACTION_FOUND, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:0A")); // no name
		assertEquals(2, list.getCount());
		BluetoothDevice scale = meter("00:11:22:33:44:05", "WT01B2");
		// The scale starts unpaired, and setCreatedBond(true) lets the app's pairing request
		// succeed, which the BOND_BONDED check confirms.
		shadowOf(scale).setBondState(BluetoothDevice.BOND_NONE);
		shadowOf(scale).setCreatedBond(true);
		// The scale's replies are queued before it is found, since the pairing exchange reads them
		// in the background.
		BluetoothSocket link = link(scale, 3, 0, 1, 1);
		broadcast(main, BluetoothDevice.ACTION_FOUND, scale);
		assertEquals(BluetoothDevice.BOND_BONDED, scale.getBondState());
		// The bond-state broadcast is sent by hand; it triggers the 添加成功 toast and the clock
		// frame.
		broadcast(main, BluetoothDevice.ACTION_BOND_STATE_CHANGED, scale);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		// Nine bytes are read (code, 0, length 6, then yy MM dd HH mm ss) but only the first six
		// are compared, since the time of day may change between the write and the call to
		// today().
		assertArrayEquals(today(1), Arrays.copyOf(read(link, 9), 6));
		assertEquals("体重", rowText(list, 1, R.id.c_health_list_item_title));

		// long-press on a paired meter removes it
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
		// Confirming the removal unpairs the scale; the following broadcast removes its row,
		// leaving the NIBP meter and 添加设备.
		confirm();
		assertEquals(BluetoothDevice.BOND_NONE, scale.getBondState());
		broadcast(main, BluetoothDevice.ACTION_BOND_STATE_CHANGED, scale);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, list.getCount());

		// a thermometer that refused the first pairing stays listed; long-press pairs it (TEMP: 0x01 check, 0x02 clock)
		BluetoothDevice thermo = meter("00:11:22:33:44:06", "TEMP01C3");
		// Without setCreatedBond the first pairing is refused, yet the found thermometer is still
		// listed, as 耳温.
		shadowOf(thermo).setBondState(BluetoothDevice.BOND_NONE);
		broadcast(main, BluetoothDevice.ACTION_FOUND, thermo);
		assertEquals("耳温", rowText(list, 1, R.id.c_health_list_item_title));
		shadowOf(thermo).setCreatedBond(true);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
		// No replies are queued this time; the thread below feeds 8,0,0,9,0,0 only after the latch
		// is released or ten seconds pass.
		BluetoothSocket slow = link(thermo); // it answers once the pairing is shown (or after 10 s)
		CountDownLatch shown = new CountDownLatch(1);
		AtomicBoolean late = new AtomicBoolean();
		new Thread(() -> {
			try {
				// late is true only if the ten-second wait ran out before the test released the
				// latch.
				late.set(!shown.await(10, TimeUnit.SECONDS));
				for (int b : new int[] { 8, 0, 0, 9, 0, 0 })
					shadowOf(slow).getInputStreamFeeder().write(b);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
		confirm();
		broadcast(main, BluetoothDevice.ACTION_BOND_STATE_CHANGED, thermo);
		// Released only after confirming and sending the bond broadcast, so the replies arrive
		// after pairing and the app has to wait for them; late staying false shows the release
		// came in time.
		shown.countDown();
		assertFalse(late.get());
		// The app first writes the three-byte check 1,0,0, then a nine-byte clock frame with code
		// 2.
		assertArrayEquals(new byte[] { 1, 0, 0 }, read(slow, 3));
		assertArrayEquals(today(2), Arrays.copyOf(read(slow, 9), 6));
	}

	@Test
	public void bondedMeterTapLoadsItsHistoryPage() {
		MainActivity main = login("demo", "demo123");
		ListView list = openHealthDevice(main, meter("00:11:22:33:44:04", "BG01D4"));
		shadowOf(list).performItemClick(0);
		WebView web = main.findViewById(R.id.health_webView1);
		// Tapping the meter's row loads its history list, with dataindex=0 and sct_user=demo_001
		// in the URL.
		assertEquals("http://portal.example/m/datalist.jsp?dataindex=0&sct_user=demo_001", shadowOf(web).getLastLoadedUrl());
		main.findViewById(R.id.health_back).performClick();
		// The first back returns from the page to the device list.
		assertEquals(View.VISIBLE, list.getVisibility());
		main.findViewById(R.id.health_back).performClick(); // leaving the page lets go of its reading receiver
		ShadowLooper.idleMainLooper();
		// No receiver registered for BG01_DATA may be HealthDevice or a class nested in it,
		// matched by class-name prefix.
		assertTrue(shadowOf(main.getApplication()).getReceiversForIntent(new Intent("BG01_DATA")).stream()
				.noneMatch(r -> r.getClass().getName().startsWith(HealthDevice.class.getName())));
	}

	/** A bonded Bluetooth device with this address and name. */
	public static BluetoothDevice meter(String address, String name) {
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		shadowOf(device).setName(name);
		shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
		return device;
	}

	/** With Bluetooth on and these devices bonded, opens 健康, picks 用户1 and returns HealthDevice's list. */
	public static ListView openHealthDevice(MainActivity main, BluetoothDevice... bonded) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		// setBondedDevices replaces the adapter's bonded set with exactly these devices.
		shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(Arrays.asList(bonded)));
		menu(main, "健康");
		// Row 0 is 用户1; its tap opens the device list, which reuses the health_list id, so the
		// view is looked up again after idling.
		shadowOf((ListView) main.findViewById(R.id.health_list)).performItemClick(0);
		ShadowLooper.idleMainLooper();
		return main.findViewById(R.id.health_list);
	}

	/** Taps the side-menu item with this title. */
	public static void menu(MainActivity main, String title) {
		// Walks the whole window for side-menu items and compares each item's first TextView;
		// every item with this title is clicked, and an unknown title clicks nothing.
		for (ResideMenuItem item : all(main.getWindow().getDecorView(), ResideMenuItem.class)) {
			if (find(item, TextView.class).getText().toString().equals(title))
				item.performClick();
		}
		// Idling lets the screen the click opens settle before callers look up its views.
		ShadowLooper.idleMainLooper();
	}

	public static String rowText(ListView list, int row, int id) {
		ShadowLooper.idleMainLooper();
		// Robolectric does not lay out views on its own, so the list is measured and laid out at
		// 480x800 to create its row children; row indexes a child view, so only rows that fit that
		// height can be read.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	private static void broadcast(MainActivity main, String action, BluetoothDevice device) {
		// The device travels in EXTRA_DEVICE, as a Bluetooth broadcast carries it; idling delivers
		// the intent to registered receivers.
		main.sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		ShadowLooper.idleMainLooper();
	}

	/** The meter's side of the next RFCOMM link to it, with its replies already sent. */
	private static BluetoothSocket link(BluetoothDevice device, int... replies) throws IOException {
		ShadowBluetoothDevice.reset();
		// 00001101-0000-1000-8000-00805F9B34FB is the standard Serial Port Profile UUID.
		BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
		for (int b : replies)
			shadowOf(socket).getInputStreamFeeder().write(b);
		return socket;
	}

	private static byte[] read(BluetoothSocket socket, int n) throws IOException {
		// The output sink holds the bytes the app wrote to the meter.
		InputStream in = shadowOf(socket).getOutputStreamSink();
		waitUntil(() -> { // the pairing's exchange runs in the background
			try {
				// An IOException counts as not ready yet, so the wait keeps polling.
				return in.available() >= n;
			} catch (IOException e) {
				return false;
			}
		});
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++)
			b[i] = (byte) in.read();
		return b;
	}

	/** The start of a clock-setting frame: code, payload length 6, yy MM dd of today. */
	private static byte[] today(int code) {
		Calendar c = Calendar.getInstance();
		// The year is stored as an offset from 2000 and Calendar's zero-based month is raised by
		// one, so a MONTH of 0 is written as 1.
		return new byte[] { (byte) code, 0, 6, (byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
				(byte) c.get(Calendar.DAY_OF_MONTH) };
	}

	private static <T extends View> T find(View root, Class<T> cls) {
		// The first match in a depth-first walk that checks the root before its children; with no
		// match get(0) throws.
		return all(root, cls).get(0);
	}

	private static <T extends View> java.util.List<T> all(View root, Class<T> cls) {
		java.util.List<T> found = new java.util.ArrayList<T>();
		// The root itself counts first, then each child subtree in order.
		if (cls.isInstance(root))
			found.add(cls.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(all(((ViewGroup) root).getChildAt(i), cls));
		return found;
	}
}
