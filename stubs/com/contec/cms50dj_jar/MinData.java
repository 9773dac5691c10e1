// Stand-in for MinData of the Contec CMS50D-J SDK jar (com.contec.cms50dj_jar): one block of
// pedometer minute records (layout in DevicePackManager).
package com.contec.cms50dj_jar;

import java.util.ArrayList;
import java.util.List;

public class MinData {
	/** yy MM dd HH the block starts at */
	public byte[] mStartDate;
	public byte mEndTime;
	/** one byte[4] per entry: calorieH calorieL stepsH stepsL */
	public List<byte[]> mMinDataList = new ArrayList<byte[]>();
}
