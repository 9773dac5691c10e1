// Stand-in for DevicePackManager of the Contec PM10 SDK jar (com.contec.jar.pm10, PM10 hand-held
// ECG recorder), written from PM10_Client_Thread's calls only; the format below is this
// stand-in's own.
//
// Frame, both directions: [code][length high][length low][payload: length bytes]
// Commands: see DeviceCommand (0x72 set clock, 0x60 info, 0x7F waveform, 0x40 delete).
// Replies (code = frame byte 0):
//   0xF2 clock set
//   0xE0 record count, payload countH countL -> mCount
//   0xE1 analysis of one record; frame bytes:
//        [3..8] yy MM dd HH mm ss (yy = year - 2000)   [9] heart rate
//        [10..13] waveform length in 4 groups of 7 bits, high group first (each byte < 0x80)
//        [14..] analysis codes (0..13)
//        -> mDeviceData.mYear .. mSec, Plus, mResult
//   0xFF waveform, payload 16-bit samples, low byte first -> mDeviceData.CaseData
//   0xC0 records deleted
// arrangeMessage keeps a frame split over reads until the rest arrives and decodes every whole
// frame; it returns the last one whole (code at [0]), or {0} when none is complete yet.
package com.contec.jar.pm10;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class DevicePackManager {
	public int mCount = 0;
	public DeviceData mDeviceData = new DeviceData();
	private ByteArrayOutputStream pending = new ByteArrayOutputStream();

	public byte[] arrangeMessage(byte[] buf, int count) {
		byte[] result = {0};
		if (count > 0)
			pending.write(buf, 0, count);
		byte[] data = pending.toByteArray();
		int pos = 0;
		while (data.length - pos >= 3) {
			int end = pos + 3 + (((data[pos + 1] & 0xff) << 8) | (data[pos + 2] & 0xff));
			if (data.length < end)
				break;
			result = Arrays.copyOfRange(data, pos, end);
			switch (result[0] & 0xff) {
			case 0xE0:
				mCount = ((result[3] & 0xff) << 8) | (result[4] & 0xff);
				break;
			case 0xE1:
				mDeviceData.mYear = 2000 + result[3];
				mDeviceData.mMonth = result[4];
				mDeviceData.mDay = result[5];
				mDeviceData.mHour = result[6];
				mDeviceData.mMin = result[7];
				mDeviceData.mSec = result[8];
				mDeviceData.Plus = result[9] & 0xff;
				mDeviceData.mResult = Arrays.copyOfRange(result, 14, result.length);
				break;
			case 0xFF:
				mDeviceData.CaseData = Arrays.copyOfRange(result, 3, result.length);
				break;
			}
			pos = end;
		}
		pending.reset();
		pending.write(data, pos, data.length - pos);
		return result;
	}
}
