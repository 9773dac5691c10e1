// Stand-in for DeviceCommand of the Contec CONTEC08A SDK jar (com.contec.jar.contec08a, NIBP03/04
// blood pressure monitor), written from NIBP0_Client_Thread's calls only. Builds the command
// frames described in DevicePackManager.
package com.contec.jar.contec08a;

import java.util.Calendar;

public class DeviceCommand {

	/** 0x02: ask whether the monitor's clock can be set. */
	public static final byte[] correct_time_notice = pack(0x02);

	/** 0x01: handshake. */
	public static byte[] REQUEST_HANDSHAKE() {
		return pack(0x01);
	}

	/** 0x03: set the monitor's clock to now. */
	public static byte[] Correct_Time() {
		Calendar c = Calendar.getInstance();
		return pack(0x03, c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}

	/** 0x04: send the stored measurements. */
	public static byte[] REQUEST_BLOOD_PRESSURE() {
		return pack(0x04);
	}

	/** 0x05: measurements received. */
	public static byte[] REPLAY_CONTEC08A() {
		return pack(0x05);
	}

	/** 0x06: delete the stored measurements. */
	public static byte[] DELETE_BP() {
		return pack(0x06);
	}

	private static byte[] pack(int code, int... payload) {
		byte[] frame = new byte[3 + payload.length];
		frame[0] = (byte) code;
		frame[1] = (byte) (payload.length >> 8);
		frame[2] = (byte) payload.length;
		for (int i = 0; i < payload.length; i++)
			frame[3 + i] = (byte) payload[i];
		return frame;
	}
}
