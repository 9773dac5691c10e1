// Stand-in for DeviceCommand of the Contec WT100 SDK jar (cn.com.contec.jar.wt100, WT01 weighing
// scale), written from WT01_Client_Thread's calls only. Builds the command frames described in
// DevicePackManager.
package cn.com.contec.jar.wt100;

import java.util.Calendar;

public class DeviceCommand {

	/** 0x01: set the scale clock to now. */
	public static byte[] command_VerifyTime() {
		Calendar c = Calendar.getInstance();
		return pack(0x01, c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}

	/** 0x02: ask for the stored records; version is the one the scale reported with reply 3. */
	public static byte[] command_requestData(String version) {
		return pack(0x02, Integer.parseInt(version));
	}

	/** 0x03: delete the stored records. */
	public static byte[] command_delData() {
		return pack(0x03);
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
