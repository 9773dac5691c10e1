package com.rentaro.af.video;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video thread's reading of the device stream: what it hands the view, and when it hangs up. */
@RunWith(RobolectricTestRunner.class)
public class SCT_VideoSocketThreadTest {

	/**
	 * doDraw runs on the video thread while the test thread reads the list, so the list must
	 * handle concurrent use.
	 */
	private final List<SCT_VideoData> frames = new CopyOnWriteArrayList<SCT_VideoData>();

	@Test
	public void liveHeaderGivesLabelAlarmStateAndSize_badSizeHangsUp() throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		stream.write(head(0x06, "    5000")); // recording, stay armed; the frame spans two reads
		stream.write(new byte[5000]);
		stream.write(head(0x01, "       3"));
		stream.write("abc".getBytes(ISO_8859_1));
		// "    3abc" is no number, so the app hangs up, and the "def" frame after it is never
		// shown.
		stream.write(head(0x00, "    3abc"));
		stream.write(head(0x00, "       3"));
		stream.write("def".getBytes(ISO_8859_1));
		play(false, stream.toByteArray());

		assertEquals(2, frames.size());
		assertEquals("2024-05-01 08:00:00", frames.get(0).jpg_string);
		assertEquals(5000, frames.get(0).jpg_data.length);
		assertEquals(2, frames.get(0).arm_or_disarm);
		assertEquals(1, frames.get(0).recording_run);
		assertEquals(1, frames.get(1).arm_or_disarm);
		assertEquals(0, frames.get(1).recording_run);
		assertArrayEquals("abc".getBytes(ISO_8859_1), frames.get(1).jpg_data);
	}

	@Test
	public void recordFrameIsShownOnlyWhenItsSizeMatches_damagedLineHangsUp() throws Exception {
		play(true, ("\r\n" + cmd(5) + "YWJj\r\nZGU=\r\n" // "abc" + "de"
				+ cmd(9) + "eHl6\r\n" // "xyz", not the 9 bytes announced
				+ cmd(3) + "@@@@\r\neHl6\r\n" + cmd(3)).getBytes(ISO_8859_1));

		assertEquals(1, frames.size());
		assertArrayEquals("abcde".getBytes(ISO_8859_1), frames.get(0).jpg_data);
	}

	/** 23-byte label, flag byte, 8-byte size. */
	private static byte[] head(int flags, String size) {
		// The 19-char label is padded to 24, then byte 23 becomes the flag byte, so a head is 32
		// bytes and size must be exactly 8 chars.
		byte[] head = String.format("%-24s%s", "2024-05-01 08:00:00", size).getBytes(ISO_8859_1);
		head[23] = (byte) flags;
		return head;
	}

	private static String cmd(int size) {
		// For example, cmd(5) is "CMD:2024-05-01 08:30:00", five spaces, "00000005", CRLF.
		return "CMD:" + String.format("%-23s %08d", "2024-05-01 08:30:00", size) + "\r\n";
	}

	/** Runs the app's video thread against a device that sends stream, until the app hangs up. */
	private void play(boolean record, byte[] stream) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SCT_VideoSocketThread thread = new SCT_VideoSocketThread(context, new SCT_VideoView(context, null) {
			@Override
			public void doDraw(SCT_VideoData vd) {
				frames.add(vd);
			}
		});
		try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			thread.set_VIDEO_IP_PORT_ID_CAMERA(record, "127.0.0.1", device.getLocalPort(), "dev001", 1);
			thread.start();
			try (Socket s = device.accept()) {
				// If the app never hangs up, the read fails after 10 s instead of blocking the
				// test.
				s.setSoTimeout(10000);
				s.getOutputStream().write(stream);
				InputStream in = s.getInputStream();
				while (in.read() >= 0) // the request lines, then the end the app's hang-up makes
					;
			}
		} finally {
			// Stop the thread whether or not the exchange failed.
			thread.setRunning(false);
			thread.join(5000);
		}
	}
}
