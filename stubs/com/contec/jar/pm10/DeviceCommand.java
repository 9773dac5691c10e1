// Stand-in for DeviceCommand of the Contec PM10 SDK jar (com.contec.jar.pm10, PM10 hand-held ECG
// recorder), written from PM10_Client_Thread's calls only. Builds the command frames described in
// DevicePackManager.
package com.contec.jar.pm10;

import java.util.Calendar;

public class DeviceCommand {

	/** 0x72: set the recorder's clock to now. */
	public static byte[] SET_TIME() {
		Calendar c = Calendar.getInstance();
		return pack(0x72, c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}

	/** 0x60: type 0 asks for the number of records, type 2 for the analysis of record index (from 1). */
	public static byte[] GET_DATA_INFO(int type, int index) {
		return pack(0x60, type, index >> 8, index);
	}

	/** 0x7F: send the waveform of record index (from 1). */
	public static byte[] GET_DATA(int index) {
		return pack(0x7F, index >> 8, index);
	}

	/** 0x40: delete records; type 0 deletes all (index unused), type 1 record index only. */
	public static byte[] DELETE_DATA(int type, int index) {
		return pack(0x40, type, index >> 8, index);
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
