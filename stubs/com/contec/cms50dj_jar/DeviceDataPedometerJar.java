// Stand-in for DeviceDataPedometerJar of the Contec CMS50D-J SDK jar (com.contec.cms50dj_jar): the
// pedometer day records (byte[9] each) and minute blocks (MinData) received so far (layouts in
// DevicePackManager).
package com.contec.cms50dj_jar;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataPedometerJar {
	private List<byte[]> mPedometerDataDayList = new ArrayList<byte[]>();
	private List<MinData> mPedometerDataMinList = new ArrayList<MinData>();

	public List<byte[]> getmPedometerDataDayList() {
		return mPedometerDataDayList;
	}

	public List<MinData> getmPedometerDataMinList() {
		return mPedometerDataMinList;
	}
}
