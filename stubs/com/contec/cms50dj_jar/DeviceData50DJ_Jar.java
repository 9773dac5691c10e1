// Stand-in for DeviceData50DJ_Jar of the Contec CMS50D-J SDK jar (com.contec.cms50dj_jar): the
// SpO2 records received so far, each a byte[8] (layout in DevicePackManager).
package com.contec.cms50dj_jar;

import java.util.ArrayList;
import java.util.List;

public class DeviceData50DJ_Jar {
	private List<byte[]> mSp02DataList = new ArrayList<byte[]>();

	public List<byte[]> getmSp02DataList() {
		return mSp02DataList;
	}
}
