// Stand-in for WTDeviceDataJar of the Contec WT100 SDK jar (cn.com.contec.jar.wt100): one stored
// weighing, with the fields WT01_Client_Thread reads. Decoded from a 9-byte record (see
// DevicePackManager).
package cn.com.contec.jar.wt100;

public class WTDeviceDataJar {
	public int mNum;
	public int m_iYear;
	public int m_iMonth;
	public int m_iDay;
	public int m_iHour;
	public int m_iMinute;
	public int m_iSecond;
	/** weight in 0.01 kg, high and low byte of an unsigned 16-bit value */
	public byte mResult_H;
	public byte mResult_L;

	WTDeviceDataJar(byte[] data, int off) {
		mNum = data[off] & 0xff;
		m_iYear = data[off + 1];
		m_iMonth = data[off + 2];
		m_iDay = data[off + 3];
		m_iHour = data[off + 4];
		m_iMinute = data[off + 5];
		m_iSecond = data[off + 6];
		mResult_H = data[off + 7];
		mResult_L = data[off + 8];
	}
}
