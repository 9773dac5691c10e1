// Stand-in for the measurement holder of the Contec CONTEC08A SDK jar (com.contec.jar.contec08a):
// the list NIBP0_Client_Thread reads after reply 0x46 (record layout in DevicePackManager).
package com.contec.jar.contec08a;

import java.util.ArrayList;

public class DeviceData {
	public ArrayList<byte[]> mData_blood = new ArrayList<byte[]>();
}
