// Stand-in for DeviceCommand of the Contec CMS50D-J SDK jar (com.contec.cms50dj_jar, SpO208/SpO201
// pulse oximeter with pedometer), written from CMS50D_Client_Thread's calls only. Builds the
// command frames described in DevicePackManager.
package com.contec.cms50dj_jar;

import java.util.Calendar;

public class DeviceCommand {

	/** 0x01: confirm the device. */
	public static byte[] deviceConfirmCommand() {
		return pack(0x01);
	}

	/** 0x02: set the device clock to now. */
	public static byte[] correctionDateTime() {
		Calendar c = Calendar.getInstance();
		return pack(0x02, c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}

	/** 0x09: pedometer settings: height cm, weight kg, sex, age, daily step target, unit, beep. */
	public static byte[] setPedometerInfo(String _height, String _weight, int _sex, int _age, int _target,
			int _unit, int _beep) {
		return pack(0x09, Integer.parseInt(_height), Integer.parseInt(_weight), _sex, _age, _target >> 8, _target,
				_unit, _beep);
	}

	/** 0x03: send the stored SpO2 records. */
	public static byte[] getDataFromDevice() {
		return pack(0x03);
	}

	/** 0x04: SpO2 packet received, send the next. */
	public static byte[] dataUploadSuccessCommand() {
		return pack(0x04);
	}

	/** 0x05: send the pedometer day records. */
	public static byte[] dayPedometerDataCommand() {
		return pack(0x05);
	}

	/** 0x06: day packet received, send the next. */
	public static byte[] dayPedometerDataSuccessCommand() {
		return pack(0x06);
	}

	/** 0x07: send the pedometer minute records. */
	public static byte[] minPedometerDataCommand() {
		return pack(0x07);
	}

	/** 0x08: minute packet received, send the next. */
	public static byte[] minPedometerDataSuccessCommand() {
		return pack(0x08);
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
