/*
 * Robolectric tests that play a Bluetooth health meter against the app. measure logs in, opens the
 * meter's row, starts the BluetoothDeviceConnectService that MainActivity asked for, and connects
 * a shadow meter to the service's server socket. It then replays a fixed reply script to the app's
 * commands. Each test then checks the SharedPreferences kept for that meter and, through uploads,
 * the readings posted to the health server.
 */
package com.healthcare.bluetooth;

import static com.eldetro.ktad_app_android.AppTestSupport.login;
import static com.eldetro.ktad_app_android.AppTestSupport.waitUntil;
import static com.eldetro.ktad_app_android.content.HealthTest.meter;
import static com.eldetro.ktad_app_android.content.HealthTest.openHealthDevice;
import static com.eldetro.ktad_app_android.content.HealthTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.eldetro.ktad_app_android.AppTestSupport;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.tormedor.bwgk_app_android.R.raw;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Each kind of meter connects to the service MainActivity starts and sends its stored readings. */
@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {

	/**
	 * The rule's health server collects each posted reading as a map of its request fields.
	 */
	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	/**
	 * Player shadows are added by the create listener while waitUntil reads the list, so a
	 * copy-on-write list avoids concurrent-modification errors.
	 */
	private final List<ShadowMediaPlayer> sounds = new CopyOnWriteArrayList<ShadowMediaPlayer>();
	private MainActivity main;

	@Test
	public void bloodPressure() throws IOException {
		measure("NIBP03A1", "血压 [120 / 80 mmhg]", new int[][] { { 0x01, 0x48, 0, 0 }, { 0x02, 0x30, 0, 0 },
				{ 0x03, 0x40, 0, 0 }, { 0x01, 0x48, 0, 0 },
				{ 0x04, 0x46, 0, 23, 1, 0, 130, 85, 70, 98, 24, 5, 1, 7, 0, 0, 0, 120, 80, 72, 93, 24, 5, 1, 8, 30, 0 },
				{ 0x05 } });
		assertEquals("120", saved("NIBP03A1").getString("nibp_GaoYa", ""));
		// uploads sorts the strings, so the reading 120/80 comes first because "0|120" sorts
		// before "0|130".
		assertEquals("[0|120|80|2024-05-01 08:30:00, 0|130|85|2024-05-01 07:00:00]", uploads("NIBP03A1", 2));
	}

	@Test
	public void bloodPressureOfMonitorWithoutClockSetting() throws IOException {
		// 0x31: the monitor's clock can't be set; its readings are still fetched
		measure("NIBP04B7", "血压 [120 / 80 mmhg]", new int[][] { { 0x01, 0x48, 0, 0 }, { 0x02, 0x31, 0, 0 },
				{ 0x01, 0x48, 0, 0 }, { 0x04, 0x46, 0, 12, 1, 0, 120, 80, 72, 93, 24, 5, 1, 8, 30, 0 }, { 0x05 } });
		// This meter gets a different answer to its second command, and the script has no step for
		// the clock-setting command.
		assertEquals("[0|120|80|2024-05-01 08:30:00]", uploads("NIBP04B7", 1));
	}

	@Test
	public void spo2AndSteps() throws IOException {
		// two SpO2 packets (0x06: more follow, acknowledged by 0x04), then the pedometer's day and minute data
		measure("SpO208E5", "血氧 [98% / 72bpm]", new int[][] { { 0x01, 1, 0, 0 }, { 0x02, 2, 0, 0 }, { 0x09, 8, 0, 0 },
				{ 0x03, 6, 0, 8, 24, 5, 1, 7, 0, 0, 96, 130 }, { 0x04, 5, 0, 8, 24, 5, 1, 8, 30, 0, 98, 72 },
				{ 0x05, 0x0C, 0, 9, 24, 5, 1, 0x13, 0x88, 0, 100, 0, 80 },
				{ 0x07, 0x10, 0, 9, 24, 5, 1, 8, 9, 0, 5, 0, 100 } });
		assertEquals("98", saved("SpO208E5").getString("spo2_BaoHeDu", ""));
		// Sorted as strings, "4|96" comes before "4|98"; the pedometer steps in the script are not
		// expected among the posted readings.
		assertEquals("[4|96|130|2024-05-01 07:00:00, 4|98|72|2024-05-01 08:30:00]", uploads("SpO208E5", 2));
	}

	@Test
	public void heartRateAndEcg() throws IOException {
		measure("PM10F6", "心率 [75 bpm]", new int[][] { { 0x72, 0xF2, 0, 0 }, { 0x60, 0xE0, 0, 2, 0, 1 },
				{ 0x60, 0xE1, 0, 13, 24, 5, 1, 8, 30, 0, 75, 0, 0, 0, 4, 1, 6 },
				{ 0x7F, 0xFF, 0, 4, 0xF4, 1, 0xF4, 1 }, { 0x40, 0xC0, 0, 0 } });
		SharedPreferences saved = saved("PM10F6");
		// The analysis text is saved, and it is also posted as data1 of the reading.
		assertEquals("疑似心跳稍快 疑似偶发早搏", saved.getString("pm10_FenXiJieGuo", ""));
		assertEquals("500,500,", saved.getString("BoXingShuJu", ""));
		assertEquals("[2|75|疑似心跳稍快 疑似偶发早搏|2024-05-01 08:30:00]", uploads("PM10F6", 1));
	}

	@Test
	public void weight() throws IOException {
		measure("WT01B2", "体重 [65.5 kg]", new int[][] { { 0x01, 3, 0, 1, 1 }, { 0x01, 3, 0, 1, 1 },
				{ 0x02, 2, 0, 18, 1, 24, 5, 1, 7, 0, 0, 0x19, 0xC8, 2, 24, 5, 1, 8, 30, 0, 0x19, 0x96 }, { 0x03, 5, 0, 0 } });
		assertEquals("65.5", saved("WT01B2").getString("wt_TiZhongZhi", ""));
		// "3|65.5" sorts before "3|66.0", which puts the later reading first.
		assertEquals("[3|65.5|2024-05-01 08:30:00, 3|66.0|2024-05-01 07:00:00]", uploads("WT01B2", 2));
	}

	@Test
	public void glucose() throws IOException {
		measure("BG01D4", "血糖 [5.6 mmol/l]", new int[][] { { 0x01, 0x81, 0, 0 },
				{ 0x02, 0x82, 0, 8, 24, 5, 1, 8, 30, 0, 0, 56 }, { 0x03, 0x83, 0, 0 } });
		assertEquals("5.6", saved("BG01D4").getString("bg_XueTangZhi", ""));
		assertEquals("[1|5.6|2024-05-01 08:30:00]", uploads("BG01D4", 1));
	}

	@Test
	public void temperature() throws IOException {
		measure("TEMP01C3", "耳温 [36.5 ℃]", new int[][] { { 0x01, 8, 0, 0 }, { 0x02, 9, 0, 0 },
				{ 0x03, 0x0A, 0, 8, 24, 5, 1, 8, 30, 0, 1, 109 }, { 0x04, 0x0B, 0, 0 } });
		assertEquals("36.5", saved("TEMP01C3").getString("eft_1__WenDuZhi", ""));
		assertEquals("[5|36.5|2024-05-01 08:30:00]", uploads("TEMP01C3", 1));
	}

	/**
	 * With user 1's meter list open, the meter connects to the service MainActivity started and
	 * plays script: for each row it awaits a command with code row[0] and answers with the rest.
	 * Then the meter's row shows title and the tip sound plays.
	 */
	private void measure(String name, String title, int[][] script) throws IOException {
		// The list opened below belongs to the user that this login selects.
		main = login("demo", "demo123");
		// ShadowMediaPlayer can prepare a source only if media info has been registered for it;
		// here the tip sound gets a duration of 200 ms and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + raw.tip),
				new ShadowMediaPlayer.MediaInfo(200, 0));
		// Each MediaPlayer the app creates is recorded, so the check at the end can see whether
		// the tip sound started.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
		ListView list = openHealthDevice(main, meter("00:11:22:33:44:55", name));

		// Robolectric records service starts without running them, so the service is built from
		// MainActivity's intent; startCommand passes flags 0 and start id 1.
		Intent started = shadowOf(main).getNextStartedService();
		assertEquals(BluetoothDeviceConnectService.class.getName(), started.getComponent().getClassName());
		BluetoothDeviceConnectService service = Robolectric.buildService(BluetoothDeviceConnectService.class, started).create().startCommand(0, 1).get();
		// The service opens its server socket on its own thread, so the meter can connect only
		// once the field is set.
		waitUntil(() -> ReflectionHelpers.getField(service, "serverSocket") != null);
		BluetoothServerSocket server = ReflectionHelpers.getField(service, "serverSocket");
		// deviceConnected plays the remote meter and returns a socket whose two streams the test
		// drives.
		BluetoothSocket link = shadowOf(server).deviceConnected(meter("00:11:22:33:44:55", name));

		// Each app command is one code byte, an unsigned 16-bit big-endian length, and that many
		// payload bytes; for example, length bytes 0x00 0x04 make the test skip 4 payload bytes.
		DataInputStream commands = new DataInputStream(shadowOf(link).getOutputStreamSink());
		OutputStream replies = shadowOf(link).getInputStreamFeeder();
		for (int[] step : script) {
			// Reading from the pipe would block, so the test waits until a command has been
			// written.
			waitUntil(() -> available(commands) > 0);
			assertEquals(step[0], commands.readUnsignedByte());
			commands.readFully(new byte[commands.readUnsignedShort()]);
			// Replies are written byte by byte; write(int) keeps the low 8 bits, so values such as
			// 130 go out as one byte.
			for (int i = 1; i < step.length; i++)
				replies.write(step[i]);
			replies.flush();
		}
		// The row title and a started tip sound together show that the app has finished taking in
		// the readings.
		waitUntil(() -> rowText(list, 0, R.id.c_health_list_item_title).equals(title) && !sounds.isEmpty()
				&& sounds.get(0).getState() == ShadowMediaPlayer.State.STARTED);
		assertEquals(raw.tip, sounds.get(0).getSourceResId());
		assertEquals("2024-05-01 08:30:00", rowText(list, 0, R.id.c_health_list_item_info));
	}

	/**
	 * Wraps the IOException in an unchecked one so it can be called inside waitUntil lambdas.
	 */
	private static int available(InputStream in) {
		try {
			return in.available();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private SharedPreferences saved(String name) {
		// Each meter gets its own preferences file, named after the account and the meter name;
		// mode 0 is private.
		return main.getSharedPreferences("demo_001-" + name, 0);
	}

	/** Once n readings of this meter are posted: each as datatype|data0[|data1]|datetime, sorted. */
	private String uploads(String name, int n) {
		// Waits for at least n readings, then checks every one, so a reading posted under any
		// other path, code or device fails the test.
		waitUntil(() -> servers.health.readings.size() >= n);
		List<String> posted = new ArrayList<String>();
		for (Map<String, String> m : servers.health.readings) {
			assertEquals("/data/senddata.jsp demo_001 " + name, m.get("path") + " " + m.get("authorizationcode") + " " + m.get("deviceid"));
			// data1 appears only for readings that carry two values, such as blood pressure and
			// SpO2.
			posted.add(m.get("datatype") + "|" + m.get("data0") + (m.containsKey("data1") ? "|" + m.get("data1") : "") + "|" + m.get("datetime"));
		}
		// Sorting makes the result independent of the order in which readings were sent.
		Collections.sort(posted);
		return posted.toString();
	}
}
