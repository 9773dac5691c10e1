// Stand-in for DevicePackManager of the Contec WT100 SDK jar (cn.com.contec.jar.wt100, WT01
// weighing scale), written from WT01_Client_Thread's calls only; the format below is this
// stand-in's own.
//
// Frame, both directions: [code][length high][length low][payload: length bytes]
// Commands (DeviceCommand):  0x01 set clock      payload yy MM dd HH mm ss (yy = year - 2000)
//                            0x02 send records   payload 1 byte: version from reply 3
//                            0x03 delete records no payload
// Replies; "result" is the code:
//   3  clock set, payload 1 byte: scale version, returned as "version"
//   4  clock not set
//   2  records, payload n x 9 bytes: num yy MM dd HH mm ss weightH weightL
//      (weight in 0.01 kg, unsigned 16 bits), appended to m_DeviceDatas
//   6  no records stored
//   7  the scale could not read its records
//   5  records deleted
// arrangeMessage keeps a frame split over reads until the rest arrives and decodes every whole
// frame; "result" is the code of the last one, "0" when none is complete yet, "-2" when the
// stream has ended (count < 0).
package cn.com.contec.jar.wt100;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DevicePackManager {
	public List<WTDeviceDataJar> m_DeviceDatas = new ArrayList<WTDeviceDataJar>();
	private ByteArrayOutputStream pending = new ByteArrayOutputStream();

	public HashMap<String, String> arrangeMessage(byte[] buf, int count) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("result", count < 0 ? "-2" : "0");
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
			if (code == 3)
				result.put("version", String.valueOf(data[start] & 0xff));
			else if (code == 2)
				for (int i = start; i + 9 <= start + len; i += 9)
					m_DeviceDatas.add(new WTDeviceDataJar(data, i));
			result.put("result", String.valueOf(code));
			pos = start + len;
		}
		pending.reset();
		pending.write(data, pos, data.length - pos);
		return result;
	}
}
