// Stand-in for DevicePackManager of the Contec CMS50D-J SDK jar (com.contec.cms50dj_jar,
// SpO208/SpO201 pulse oximeter with pedometer), written from CMS50D_Client_Thread's calls only;
// the format below is this stand-in's own.
//
// Frame, both directions: [code][length high][length low][payload: length bytes]
// Commands: see DeviceCommand (0x01 .. 0x09).
// Replies; arrangeMessage returns the code:
//   0x01 device confirmed
//   0x02 clock set, 0x03 clock not set
//   0x08 pedometer settings stored, 0x09 refused
//   SpO2 (after getDataFromDevice), payload n x 8 bytes: yy MM dd HH mm ss spo2 pulse,
//     appended to getDeviceData50dj().getmSp02DataList():
//     0x06 packet, more follow (app answers dataUploadSuccessCommand), 0x05 last packet,
//     0x04 no SpO2 records, 0x07 transfer failed, 0x14 (20) busy, ask again
//   Pedometer days, payload n x 9 bytes: yy MM dd stepsH stepsL targetCalH targetCalL calH calL,
//     appended to getM_DeviceDataPedometers().getmPedometerDataDayList():
//     0x0A packet, more follow, 0x0C last packet, 0x0B busy, ask again, 0x0D transfer failed,
//     0x11 no day records
//   Pedometer minutes, payload one block: yy MM dd HH (start), end, then n x 4 bytes
//     calorieH calorieL stepsH stepsL, appended as a MinData to getmPedometerDataMinList():
//     0x0E packet, more follow, 0x10 last packet, 0x0F busy, ask again, 0x12 no minute records,
//     0x13 transfer failed
// arrangeMessage keeps a frame split over reads until the rest arrives and decodes every whole
// frame; it returns the code of the last one, 0 when none is complete yet and -2 when the
// stream has ended (count < 0).
package com.contec.cms50dj_jar;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class DevicePackManager {
	private DeviceData50DJ_Jar mDeviceData50dj = new DeviceData50DJ_Jar();
	private DeviceDataPedometerJar m_DeviceDataPedometers = new DeviceDataPedometerJar();
	private ByteArrayOutputStream pending = new ByteArrayOutputStream();

	public DeviceData50DJ_Jar getDeviceData50dj() {
		return mDeviceData50dj;
	}

	public DeviceDataPedometerJar getM_DeviceDataPedometers() {
		return m_DeviceDataPedometers;
	}

	public int arrangeMessage(byte[] buf, int count) {
		int result = count < 0 ? -2 : 0;
		if (count > 0)
			pending.write(buf, 0, count);
		byte[] data = pending.toByteArray();
		int pos = 0;
		while (data.length - pos >= 3) {
			int len = ((data[pos + 1] & 0xff) << 8) | (data[pos + 2] & 0xff);
			int start = pos + 3;
			int end = start + len;
			if (data.length < end)
				break;
			result = data[pos];
			switch (result) {
			case 0x05:
			case 0x06:
				for (int i = start; i + 8 <= end; i += 8)
					mDeviceData50dj.getmSp02DataList().add(Arrays.copyOfRange(data, i, i + 8));
				break;
			case 0x0A:
			case 0x0C:
				for (int i = start; i + 9 <= end; i += 9)
					m_DeviceDataPedometers.getmPedometerDataDayList().add(Arrays.copyOfRange(data, i, i + 9));
				break;
			case 0x0E:
			case 0x10:
				MinData block = new MinData();
				block.mStartDate = Arrays.copyOfRange(data, start, start + 4);
				block.mEndTime = data[start + 4];
				for (int i = start + 5; i + 4 <= end; i += 4)
					block.mMinDataList.add(Arrays.copyOfRange(data, i, i + 4));
				m_DeviceDataPedometers.getmPedometerDataMinList().add(block);
				break;
			}
			pos = end;
		}
		pending.reset();
		pending.write(data, pos, data.length - pos);
		return result;
	}
}
