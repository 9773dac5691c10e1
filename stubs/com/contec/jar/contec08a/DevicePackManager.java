// Stand-in for DevicePackManager of the Contec CONTEC08A SDK jar (com.contec.jar.contec08a,
// NIBP03/04 blood pressure monitor), written from NIBP0_Client_Thread's calls only; the format
// below is this stand-in's own.
//
// Frame, both directions: [code][length high][length low][payload: length bytes]
// Commands (DeviceCommand): 0x01 handshake, 0x02 ask if the clock can be set,
//   0x03 set clock (payload yy MM dd HH mm ss, yy = year - 2000), 0x04 send measurements,
//   0x05 measurements received (no reply), 0x06 delete measurements.
// Replies, by the step (arrangeMessage's type) that awaits them:
//   type 0  0x48 handshake done
//   type 3  0x30 clock can be set, 0x31 cannot; 0x40 clock set, 0x41 not set
//   type 1  0x46 measurements, payload: user number, then n x 11 bytes:
//           systolicH systolicL diastolic pulse mean yy MM dd HH mm ss
//           -> Flag_User and mDeviceData.mData_blood (one byte[11] per measurement)
//   type 5  0x50 measurements deleted, 0x51 not deleted
// arrangeMessage keeps a frame split over reads until the rest arrives, decodes every whole
// frame and returns the code of the last one that belongs to the awaited step; frames of other
// steps are dropped, and 0 means no such frame yet.
package com.contec.jar.contec08a;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class DevicePackManager {
	private static final int[][] REPLIES = {{0x48}, {0x46}, {}, {0x30, 0x31, 0x40, 0x41}, {}, {0x50, 0x51}};

	public static byte Flag_User = 0;
	public DeviceData mDeviceData = new DeviceData();
	private ByteArrayOutputStream pending = new ByteArrayOutputStream();

	public byte arrangeMessage(byte[] buf, int count, int type) {
		byte result = 0;
		if (count > 0)
			pending.write(buf, 0, count);
		byte[] data = pending.toByteArray();
		int pos = 0;
		while (data.length - pos >= 3) {
			int len = ((data[pos + 1] & 0xff) << 8) | (data[pos + 2] & 0xff);
			int start = pos + 3;
			if (data.length - start < len)
				break;
			int code = data[pos];
			for (int awaited : REPLIES[type]) {
				if (code != awaited)
					continue;
				if (code == 0x46) {
					Flag_User = data[start];
					mDeviceData.mData_blood.clear();
					for (int i = start + 1; i + 11 <= start + len; i += 11)
						mDeviceData.mData_blood.add(Arrays.copyOfRange(data, i, i + 11));
				}
				result = (byte) code;
			}
			pos = start + len;
		}
		pending.reset();
		pending.write(data, pos, data.length - pos);
		return result;
	}
}
