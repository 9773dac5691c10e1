// Stand-in for the record holder of the Contec PM10 SDK jar (com.contec.jar.pm10): the analysis
// and waveform of the record last received, as PM10_Client_Thread reads them (layout in
// DevicePackManager).
package com.contec.jar.pm10;

public class DeviceData {
	public int mYear;
	public int mMonth;
	public int mDay;
	public int mHour;
	public int mMin;
	public int mSec;
	/** heart rate, bpm */
	public int Plus;
	/** analysis codes, each an index into bluetooth.Constants.cn_mResultString */
	public byte[] mResult = new byte[0];
	/** waveform samples, 16 bits each, low byte first */
	public byte[] CaseData = new byte[0];
}
