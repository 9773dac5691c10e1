/*
 * Drives SCT_network_tool against local HTTP servers and against the cloud that the AppTestSupport
 * rule serves. The first test sends a login reply that stops early and expects 2 with no device
 * parameters. The second test points a device's web port at a page with no file tables and expects
 * empty video and audio lists. The third test walks the SMS-code check through a first login, a
 * check older than an hour, a new second phone and the switched-off setting; in it, getDeviceInfo
 * gives 4 when a code is asked for and 1 otherwise.
 */
package com.rentaro.af.net;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.eldetro.ktad_app_android.AppTestSupport;
import com.rentaro.af.config.SCT_Phones_Saved;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Vector;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Login reply, SMS-code and page-address rules of the cloud protocol, and the device's record page. */
@RunWith(RobolectricTestRunner.class)
public class SCT_network_toolTest {

	/**
	 * JUnit makes a new test instance for each test, so each test gets its own rule and cloud
	 * users to edit.
	 */
	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	@Test
	public void replyCutBeforeItsEndLogsNobodyIn() throws Exception {
		HttpServer cut = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		cut.createContext("/live_url.jsp", ex -> {
			byte[] reply = "<html>\r\nvoip=8001000000000001\r\ndevice_id=dev001\r\ndevice_name=5a6i5Y6F5Li75py6\r\n".getBytes(UTF_8);
			// The length matches, so HTTP delivers the whole body; only the reply text stops
			// short, ending after device_name.
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		cut.start();
		try {
			SCT_network_tool tool = new SCT_network_tool("127.0.0.1", cut.getAddress().getPort(), "demo", "demo123");
			// the tool tries three times, pausing 5 s after each; interrupts cut the pauses short
			int[] ret = new int[1];
			Thread login = new Thread(() -> ret[0] = tool.getDeviceInfo(RuntimeEnvironment.getApplication()));
			login.start();
			// Each round interrupts the current pause and waits 20 ms, so the loop ends soon after
			// the login thread does.
			while (login.isAlive()) {
				login.interrupt();
				login.join(20);
			}
			assertEquals(2, ret[0]);
			assertEquals(0, tool.do_getDeviceParams_count());
		} finally {
			cut.stop(0);
		}
	}

	@Test
	public void recordPageWithoutFileTablesGivesNoFiles() throws Exception {
		HttpServer device = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		device.createContext("/live_record.asp", ex -> {
			byte[] reply = "<html><body>没有SD卡</body></html>".getBytes("GB2312");
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		device.start();
		try {
			// The cloud now reports this server's port as the device's web port, so the record
			// request lands here.
			servers.cloud.users.get("demo").devices.get("dev001").fields.put("device_web_port", String.valueOf(device.getAddress().getPort()));
			SCT_network_tool tool = new SCT_network_tool("sv1.homeapp.example", "demo", "demo123");
			assertEquals(1, tool.getDeviceInfo(RuntimeEnvironment.getApplication()));
			HashMap<String, Vector<HashMap<String, String>>> files = tool.do_get_record_files(tool.do_getDeviceParams(0), false, "");
			assertEquals(0, files.get("video_files").size() + files.get("audio_files").size());
		} finally {
			device.stop(0);
		}
	}

	@Test
	public void smsCodeAskedOnFirstLoginAfterAnHourAndForANewPhone_notWhenSwitchedOff() {
		validate(login(4));
		login(1); // same phones, checked within the hour
		RuntimeEnvironment.getApplication().getSharedPreferences("smsuser_SmsAuthDb", 0).edit()
				.putLong("SCT_USER_PHONE_TIME", System.currentTimeMillis() - 3600001).commit();
		validate(login(4));
		// A second phone the app has not saved yet makes the next login ask for a code.
		servers.cloud.users.get("smsuser").phone2 = "13700000004";
		SCT_network_tool tool = login(4);
		validate(tool);
		SCT_Phones_Saved phones = tool.ReadUserPhone(); // as Settings' 关闭 row saves it
		phones.setPhone_sms_enable(false);
		tool.WriteUserPhone(phones);
		login(1);
	}

	private static SCT_network_tool login(int expected) {
		SCT_network_tool tool = new SCT_network_tool("sv1.homeapp.example", "smsuser", "sms12345");
		assertEquals(expected, tool.getDeviceInfo(RuntimeEnvironment.getApplication()));
		return tool;
	}

	/** Asks the server for the code and types it in. */
	private void validate(SCT_network_tool tool) {
		assertEquals(101, tool.do_sms_code().getError_code());
		assertEquals(1, tool.do_smscode_validate(servers.cloud.users.get("smsuser").smsCode));
	}
}
